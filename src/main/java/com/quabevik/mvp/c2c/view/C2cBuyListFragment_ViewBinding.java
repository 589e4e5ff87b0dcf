/*
 * Finds the fragment's list, refresh layout and non-page parent by id in the given root view and
 * writes them into the fragment's fields; unbind later nulls the same three fields. Each lookup
 * uses findRequiredViewAsType, which throws if the id is absent or the view has another type,
 * naming the field in the message.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

public class C2cBuyListFragment_ViewBinding implements Unbinder {
  private C2cBuyListFragment target;

  public C2cBuyListFragment_ViewBinding(C2cBuyListFragment target, View source) {
    this.target = target;

    target.rvC2cBuyList = Utils.findRequiredViewAsType(source, R.id.rv_c2c_buy_list, "field 'rvC2cBuyList'", RecyclerView.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", SmartRefreshLayout.class);
    target.rlNonPageParent = Utils.findRequiredViewAsType(source, R.id.rl_non_page_parent, "field 'rlNonPageParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    C2cBuyListFragment target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvC2cBuyList = null;
    target.refreshList = null;
    target.rlNonPageParent = null;
  }
}
