/*
 * Butter Knife binding for WithdrawalVerificationPopupWindow: the constructor fills twelve
 * TextView and EditText fields from the inflated view by id, and unbind sets the same twelve to
 * null, failing if it is called twice.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

/**
 * Holds the target only between construction and unbind; it is null afterwards.
 */
public class WithdrawalVerificationPopupWindow_ViewBinding implements Unbinder {
  private WithdrawalVerificationPopupWindow target;

  /**
   * Must run on the UI thread, as annotated; every lookup is required, so a layout that lacks any
   * of the twelve ids or gives one the wrong type throws IllegalStateException here.
   */
  @UiThread
  public WithdrawalVerificationPopupWindow_ViewBinding(WithdrawalVerificationPopupWindow target,
      View source) {
    this.target = target;

    // Title and tip are read first, then three groups follow by id prefix: email, SMS and Google.
    target.tvWithdrawalVerificationTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_verification_title, "field 'tvWithdrawalVerificationTitle'", TextView.class);
    target.tvWithdrawalVerificationTip = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_verification_tip, "field 'tvWithdrawalVerificationTip'", TextView.class);
    // The email group holds an account TextView, a code EditText and
    // tvWithdrawalVerificationSecond; the SMS group below has the same three kinds of view.
    target.tvWithdrawalEmailVerifcationAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_email_verification_account, "field 'tvWithdrawalEmailVerifcationAccount'", TextView.class);
    target.etWithdrawalEmailVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_email_verification_code, "field 'etWithdrawalEmailVerificationCode'", EditText.class);
    target.tvWithdrawalVerificationSecond = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_verification_second, "field 'tvWithdrawalVerificationSecond'", TextView.class);
    target.tvWithdrawalSmsVerificationAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_sms_verification_account, "field 'tvWithdrawalSmsVerificationAccount'", TextView.class);
    target.etWithdrawalSmsVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_sms_verification_code, "field 'etWithdrawalSmsVerificationCode'", EditText.class);
    target.tvWithdrawalSmsVerificationSecond = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_sms_verification_second, "field 'tvWithdrawalSmsVerificationSecond'", TextView.class);
    // The Google group has only an account TextView and a code EditText, with no second view.
    target.tvWithdrawalGoogleVerificationAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_google_verification_account, "field 'tvWithdrawalGoogleVerificationAccount'", TextView.class);
    target.etWithdrawalGoogleVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_google_verification_code, "field 'etWithdrawalGoogleVerificationCode'", EditText.class);
    // The last two are the complete and cannel text views.
    target.tvWithdrawalComplete = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_complete, "field 'tvWithdrawalComplete'", TextView.class);
    target.tvWithdrawalCannel = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_cannel, "field 'tvWithdrawalCannel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets this.target be cleared before the fields are nulled.
    WithdrawalVerificationPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so this set matches the constructor's one
    // for one.
    target.tvWithdrawalVerificationTitle = null;
    target.tvWithdrawalVerificationTip = null;
    target.tvWithdrawalEmailVerifcationAccount = null;
    target.etWithdrawalEmailVerificationCode = null;
    target.tvWithdrawalVerificationSecond = null;
    target.tvWithdrawalSmsVerificationAccount = null;
    target.etWithdrawalSmsVerificationCode = null;
    target.tvWithdrawalSmsVerificationSecond = null;
    target.tvWithdrawalGoogleVerificationAccount = null;
    target.etWithdrawalGoogleVerificationCode = null;
    target.tvWithdrawalComplete = null;
    target.tvWithdrawalCannel = null;
  }
}
