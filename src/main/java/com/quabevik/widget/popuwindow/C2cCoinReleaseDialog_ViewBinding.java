/*
 * Wires a C2cCoinReleaseDialog to its layout. The constructor finds the amount EditText and two
 * clickable views under the given root, stores the input on the dialog, and sends both clicks to
 * the dialog's onClick. unbind must run after the constructor and only once; it removes the
 * listeners and references so the dialog and its views can be released.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cCoinReleaseDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is caught and rejected.
   */
  private C2cCoinReleaseDialog target;

  private View ivC2cConfirmCloseView;

  private View tvC2cConfirmPayView;

  @UiThread
  public C2cCoinReleaseDialog_ViewBinding(final C2cCoinReleaseDialog target, View source) {
    this.target = target;

    View view;
    target.etC2cCoinRelease = Utils.findRequiredViewAsType(source, R.id.et_c2c_coin_release, "field 'etC2cCoinRelease'", EditText.class);
    // Both listeners pass the tapped View through unchanged, so the dialog's onClick must tell
    // close from pay by view id.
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
    C2cCoinReleaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etC2cCoinRelease = null;

    // The listener is detached before the field is cleared, so the view stops holding the
    // anonymous listener, which in turn holds the dialog.
    ivC2cConfirmCloseView.setOnClickListener(null);
    ivC2cConfirmCloseView = null;
    tvC2cConfirmPayView.setOnClickListener(null);
    tvC2cConfirmPayView = null;
  }
}
