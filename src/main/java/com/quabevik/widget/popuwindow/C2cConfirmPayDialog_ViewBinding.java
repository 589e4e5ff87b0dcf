/*
 * Attaches the confirm-pay dialog's layout to the dialog object. It stores the payment-time
 * TextView and sends clicks on the close icon and the pay button to the dialog's onClick, which
 * branches on view id. The lookups fail at once if any of the three views is missing from the
 * layout. unbind detaches both listeners and clears all references; calling it twice throws.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cConfirmPayDialog_ViewBinding implements Unbinder {
  private C2cConfirmPayDialog target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View ivC2cConfirmCloseView;

  private View tvC2cConfirmPayView;

  @UiThread
  public C2cConfirmPayDialog_ViewBinding(final C2cConfirmPayDialog target, View source) {
    this.target = target;

    View view;
    target.tvC2cConfirmPayTime = Utils.findRequiredViewAsType(source, R.id.tv_c2c_confrim_pay_time, "field 'tvC2cConfirmPayTime'", TextView.class);
    // Only the click handler is bound for this view, so the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_c2c_confirm_close, "method 'onClick'");
    ivC2cConfirmCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_confirm_pay, "method 'onClick'");
    tvC2cConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    C2cConfirmPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cConfirmPayTime = null;

    // Listeners are removed before the fields are cleared, so neither view keeps the dialog
    // reachable.
    ivC2cConfirmCloseView.setOnClickListener(null);
    ivC2cConfirmCloseView = null;
    tvC2cConfirmPayView.setOnClickListener(null);
    tvC2cConfirmPayView = null;
  }
}
