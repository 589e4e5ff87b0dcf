/*
 * Looks up the notice screen's views by id, stores them in the activity's fields and routes taps
 * on both toolbar icons to the activity's onClick; unbind reverses this. Each lookup fails with
 * its description string if the id is missing from the layout. Click listeners are debounced, so
 * rapid repeat taps are dropped.
 */
package com.quabevik.mvp.c2c.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.smartrefresh.layout.SmartRefreshLayout;

public class C2cNoticeActivity_ViewBinding implements Unbinder {
  private C2cNoticeActivity target;

  private View viewIvToolbarRight;

  private View viewIvToolbarLeft;

  public C2cNoticeActivity_ViewBinding(C2cNoticeActivity target) {
    // Searches the whole window, so the content view must be set before binding; initData calls
    // setContentView first for this reason.
    this(target, target.getWindow().getDecorView());
  }

  public C2cNoticeActivity_ViewBinding(final C2cNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The right icon is both a field and a click target, so the found view is kept in view to
    // attach the listener after the cast.
    target.ivToolbarRight = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onClick'"), R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    viewIvToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvC2cNotice = Utils.findRequiredViewAsType(source, R.id.rv_c2c_notice, "field 'rvC2cNotice'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refresh_list, "field 'refreshList'", SmartRefreshLayout.class);
    // The left icon has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    viewIvToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C2cNoticeActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarRight = null;
    target.rvC2cNotice = null;
    target.tvToolbarTitle = null;
    target.refreshList = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewIvToolbarRight.setOnClickListener(null);
    viewIvToolbarRight = null;
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
  }
}
