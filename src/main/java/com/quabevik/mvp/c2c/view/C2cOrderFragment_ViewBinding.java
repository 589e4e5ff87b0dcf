/*
 * ButterKnife binding for C2cOrderFragment. The constructor finds the list, the refresh layout and
 * the empty-state container in the inflated view by id and assigns them to the fragment.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls the three
 * fields and may be called only once.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

public class C2cOrderFragment_ViewBinding implements Unbinder {
  private C2cOrderFragment target;

  public C2cOrderFragment_ViewBinding(C2cOrderFragment target, View source) {
    this.target = target;

    target.rvC2cOrderList = Utils.findRequiredViewAsType(source, R.id.rv_c2c_order_list, "field 'rvC2cOrderList'", RecyclerView.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", SmartRefreshLayout.class);
    target.rlNonPageParent = Utils.findRequiredViewAsType(source, R.id.rl_non_page_parent, "field 'rlNonPageParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C2cOrderFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvC2cOrderList = null;
    target.refreshList = null;
    target.rlNonPageParent = null;
  }
}
