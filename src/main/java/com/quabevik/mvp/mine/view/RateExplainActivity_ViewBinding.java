/*
 * Finds the activity's list and title views by id and stores them in its fields. It also attaches
 * a click listener to the toolbar back view that forwards to the activity's onClick. The
 * one-argument constructor searches from the window's decor view. unbind clears the fields and the
 * listener, and can run only once.
 */
package com.quabevik.mvp.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class RateExplainActivity_ViewBinding implements Unbinder {
  private RateExplainActivity target;

  private View view2131231109;

  @UiThread
  public RateExplainActivity_ViewBinding(RateExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateExplainActivity_ViewBinding(final RateExplainActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, this throws instead of leaving the field
    // null.
    target.rvRateExplainList = Utils.findRequiredViewAsType(source, R.id.rv_rate_explain_list, "field 'rvRateExplainList'", RecyclerView.class);
    target.tvToolBartitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolBartitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    // The view is kept so unbind can detach the listener later.
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateExplainActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRateExplainList = null;
    target.tvToolBartitle = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
  }
}
