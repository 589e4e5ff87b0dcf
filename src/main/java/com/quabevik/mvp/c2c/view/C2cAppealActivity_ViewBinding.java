/*
 * Wires C2cAppealActivity's five view fields and its confirm button to the inflated layout, and
 * undoes that wiring in unbind.
 */
package com.quabevik.mvp.c2c.view;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cAppealActivity_ViewBinding implements Unbinder {
  private C2cAppealActivity target;

  private View tvC2cAppealConfirmView;

  public C2cAppealActivity_ViewBinding(C2cAppealActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // initData does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public C2cAppealActivity_ViewBinding(final C2cAppealActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, and names the field
    // in the message.
    target.ctlC2cAppealTitle = Utils.findRequiredViewAsType(source, R.id.ctl_c2c_appeal_title, "field 'ctlC2cAppealTitle'", CollapsingToolbarLayout.class);
    target.rvC2cAppealList = Utils.findRequiredViewAsType(source, R.id.rv_c2c_appeal_list, "field 'rvC2cAppealList'", RecyclerView.class);
    target.etC2cappealContent = Utils.findRequiredViewAsType(source, R.id.et_c2c_appeal_content, "field 'etC2cappealContent'", EditText.class);
    target.tbC2cAppeal = Utils.findRequiredViewAsType(source, R.id.tb_c2c_appeal, "field 'tbC2cAppeal'", Toolbar.class);
    target.tvC2cAppealReasonLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_appeal_reason_label, "field 'tvC2cAppealReasonLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_c2c_appeal_confirm, "method 'onClick'");
    tvC2cAppealConfirmView = view;
    // The debouncing listener collapses taps arriving within the same main-thread cycle into a
    // single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C2cAppealActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlC2cAppealTitle = null;
    target.rvC2cAppealList = null;
    target.etC2cappealContent = null;
    target.tbC2cAppeal = null;
    target.tvC2cAppealReasonLabel = null;

    // Removing the listener drops the anonymous class's reference to the activity, which clearing
    // target alone does not.
    tvC2cAppealConfirmView.setOnClickListener(null);
    tvC2cAppealConfirmView = null;
  }
}
