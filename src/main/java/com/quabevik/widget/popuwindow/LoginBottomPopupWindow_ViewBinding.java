/*
 * Binds seven views of the inflated popup layout to LoginBottomPopupWindow's fields and clears
 * them again. The constructor looks up each id in source and casts the view to the given type.
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, and names the
 * field in its message. unbind() may run only once per binding.
 */
package com.quabevik.widget.popuwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class LoginBottomPopupWindow_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null here means the bindings were already cleared.
   */
  private LoginBottomPopupWindow target;

  public LoginBottomPopupWindow_ViewBinding(LoginBottomPopupWindow target, View source) {
    this.target = target;
    target.tvLoginSecondVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_second_verification_title, "field 'tvLoginSecondVerificationTitle'", TextView.class);
    target.tvLoginSecondVerificationTip = Utils.findRequiredViewAsType(source, R.id.tv_login_second_verification_tip, "field 'tvLoginSecondVerificationTip'", TextView.class);
    target.tvLoginSecondVerificationSecond = Utils.findRequiredViewAsType(source, R.id.tv_login_second_verification_second, "field 'tvLoginSecondVerificationSecond'", TextView.class);
    target.tvLoginSecondVerificationComplete = Utils.findRequiredViewAsType(source, R.id.tv_login_second_verification_complete, "field 'tvLoginSecondVerificationComplete'", TextView.class);
    // This is the only EditText lookup; all the other fields bind TextViews.
    target.etLoginSecondVerificatiionCode = Utils.findRequiredViewAsType(source, R.id.et_login_second_verification_code, "field 'etLoginSecondVerificatiionCode'", EditText.class);
    target.tvLoginSecondVerificatiionCannel = Utils.findRequiredViewAsType(source, R.id.tv_login_second_verification_cannel, "field 'tvLoginSecondVerificatiionCannel'", TextView.class);
    target.tvLoginSecondVerificationAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_second_verification_account, "field 'tvLoginSecondVerificationAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginBottomPopupWindow target = this.target;
    // A second unbind() fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding lets go of the popup object.
    this.target = null;

    target.tvLoginSecondVerificationTitle = null;
    target.tvLoginSecondVerificationTip = null;
    target.tvLoginSecondVerificationSecond = null;
    target.tvLoginSecondVerificationComplete = null;
    target.etLoginSecondVerificatiionCode = null;
    target.tvLoginSecondVerificatiionCannel = null;
    target.tvLoginSecondVerificationAccount = null;
  }
}
