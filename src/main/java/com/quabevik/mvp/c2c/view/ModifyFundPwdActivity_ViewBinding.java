/*
 * Connects ModifyFundPwdActivity's annotated fields and its onClick method to views in a layout.
 * The constructor finds each view by id, checks its type, stores it in the matching activity
 * field, and attaches listeners that forward clicks to target.onClick. unbind reverses all of this
 * once.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class ModifyFundPwdActivity_ViewBinding implements Unbinder {
  private ModifyFundPwdActivity target;

  /**
   * These three clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131231109;

  private View view2131231563;

  private View view2131231776;

  public ModifyFundPwdActivity_ViewBinding(ModifyFundPwdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyFundPwdActivity_ViewBinding(final ModifyFundPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, and the message names the field
    // involved.
    target.etModifyFundPwd = Utils.findRequiredViewAsType(source, R.id.et_modify_fund_pwd, "field 'etModifyFundPwd'", EditText.class);
    target.etModifyFUndPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_modify_fund_pwd_confirm, "field 'etModifyFUndPwdConfirm'", EditText.class);
    target.etModifyFundPwdVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_modify_fund_pwd_verification_code, "field 'etModifyFundPwdVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modift_fund_pwd_verification_code, "field 'tvModifyFundPwdVerificationCode' and method 'onClick'");
    target.tvModifyFundPwdVerificationCode = Utils.castView(view, R.id.tv_modift_fund_pwd_verification_code, "field 'tvModifyFundPwdVerificationCode'", TextView.class);
    view2131231776 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap sends onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvModifyFundPwdPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_fund_pwd_phone, "field 'tvModifyFundPwdPhone'", TextView.class);
    target.llModifyFundPwdParent = Utils.findRequiredViewAsType(source, R.id.ll_modify_fund_pwd_parent, "field 'llModifyFundPwdParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_c2c_modify_fund_pwd_save, "method 'onClick'");
    view2131231563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyFundPwdActivity target = this.target;
    // The target is cleared before the fields are reset, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the activity's countdown handler sees a null label and stops
    // rescheduling.
    target.etModifyFundPwd = null;
    target.etModifyFUndPwdConfirm = null;
    target.etModifyFundPwdVerificationCode = null;
    target.tvModifyFundPwdVerificationCode = null;
    target.tvModifyFundPwdPhone = null;
    target.llModifyFundPwdParent = null;

    view2131231776.setOnClickListener(null);
    view2131231776 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
    view2131231563.setOnClickListener(null);
    view2131231563 = null;
  }
}
