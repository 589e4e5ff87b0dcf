/*
 * Binds PaySetCenterActivity's views by id when ButterKnife.bind(this) is called. It fills the
 * list field, routes toolbar back-icon clicks to onClick, and undoes both in unbind.
 */
package com.quabevik.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class PaySetCenterActivity_ViewBinding implements Unbinder {
  private PaySetCenterActivity target;

  private View ivToolbarLeftView;

  @UiThread
  public PaySetCenterActivity_ViewBinding(PaySetCenterActivity target) {
    // With only the activity given, the window's decor view is the root searched for ids, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySetCenterActivity_ViewBinding(final PaySetCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout has no view with this id or its type does not match.
    target.rvPaySetCenterList = Utils.findRequiredViewAsType(source, R.id.rv_pay_set_center_list, "field 'rvPaySetCenterList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PaySetCenterActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaySetCenterList = null;

    // Clearing the listener drops its reference to the activity.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
