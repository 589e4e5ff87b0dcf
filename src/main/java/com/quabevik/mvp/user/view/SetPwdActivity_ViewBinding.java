package com.quabevik.mvp.user.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quabevik.R;

/**
 * Binds SetPwdActivity's three panels and routes its six click targets to onClick. Every id is
 * required, so activity_forget_pwd holds the views of both modes.
 */
public class SetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the binding as spent, so a second unbind throws.
   */
  private SetPwdActivity target;

  /**
   * Click views are kept so unbind can take their listeners off. iv_toolbar_left has no field on
   * the target, so this is the only reference to it.
   */
  private View viewIvToolbarLeft;

  private View viewTvForgetConfirmReset;

  private View viewTvForgetPwdCodeSend;

  private View viewTvComplete;

  private View viewTvNext;

  private View viewTvForgetPwdCountryType;

  /**
   * Binds against the window's decor view, so setContentView must already have run. Otherwise
   * every required lookup below throws.
   */
  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text only
    // names the field in that error.
    target.llForgetPwdTwoParent = Utils.findRequiredViewAsType(source, R.id.ll_forget_pwd_two_parent, "field 'llForgetPwdTwoParent'", LinearLayout.class);
    target.llForgetPwdOneParent = Utils.findRequiredViewAsType(source, R.id.ll_forget_pwd_one_parent, "field 'llForgetPwdOneParent'", LinearLayout.class);
    target.llForgetPwdThreeParent = Utils.findRequiredViewAsType(source, R.id.ll_forget_pwd_three_parent, "field 'llForgetPwdThreeParent'", LinearLayout.class);
    target.etForgetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_new_pwd, "field 'etForgetNewPwd'", EditText.class);
    target.etForgetConfirmNewPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_new_pwd, "field 'etForgetConfirmNewPwd'", EditText.class);
    // A click target is looked up once, cast for its field and kept for unbind. The error text
    // names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_forget_confirm_reset, "field 'tvForgetConfirmReset' and method 'onClick'");
    target.tvForgetConfirmReset = Utils.castView(view, R.id.tv_forget_confirm_reset, "field 'tvForgetConfirmReset'", TextView.class);
    viewTvForgetConfirmReset = view;
    // The debouncing listener ignores a second click until the first has gone through, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six targets share one onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.etForgetPwdEmail = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_email, "field 'etForgetPwdEmail'", EditText.class);
    target.etForgetPwdCode = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_code, "field 'etForgetPwdCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_code_send, "field 'tvForgetPwdCodeSend' and method 'onClick'");
    target.tvForgetPwdCodeSend = Utils.castView(view, R.id.tv_forget_pwd_code_send, "field 'tvForgetPwdCodeSend'", TextView.class);
    viewTvForgetPwdCodeSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etForgetPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd, "field 'etForgetPwd'", EditText.class);
    target.etForgetPwd1 = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd1, "field 'etForgetPwd1'", EditText.class);
    target.animationForget = Utils.findRequiredViewAsType(source, R.id.animation_forget, "field 'animationForget'", LottieAnimationView.class);
    target.animationSetPwd = Utils.findRequiredViewAsType(source, R.id.animation_set_pwd, "field 'animationSetPwd'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etForgetOldPwd = Utils.findRequiredViewAsType(source, R.id.et_forget_old_pwd, "field 'etForgetOldPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd_country_type, "field 'tvForgetPwdCountryType' and method 'onClick'");
    target.tvForgetPwdCountryType = Utils.castView(view, R.id.tv_forget_pwd_country_type, "field 'tvForgetPwdCountryType'", TextView.class);
    viewTvForgetPwdCountryType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow gets a listener but no field, so its error text names only the method.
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
    // target is read and cleared before anything else, so a repeated call fails at once instead of
    // clearing fields twice.
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds these views, and any later use of these fields
    // meets null.
    target.llForgetPwdTwoParent = null;
    target.llForgetPwdOneParent = null;
    target.llForgetPwdThreeParent = null;
    target.etForgetNewPwd = null;
    target.etForgetConfirmNewPwd = null;
    target.tvForgetConfirmReset = null;
    target.etForgetPwdEmail = null;
    target.etForgetPwdCode = null;
    target.tvForgetPwdCodeSend = null;
    target.tvComplete = null;
    target.etForgetPwd = null;
    target.etForgetPwd1 = null;
    target.animationForget = null;
    target.animationSetPwd = null;
    target.tvNext = null;
    target.etForgetOldPwd = null;
    target.tvForgetPwdCountryType = null;

    // The listeners are removed because each one holds the target captured in the constructor.
    viewIvToolbarLeft.setOnClickListener(null);
    viewIvToolbarLeft = null;
    viewTvForgetConfirmReset.setOnClickListener(null);
    viewTvForgetConfirmReset = null;
    viewTvForgetPwdCodeSend.setOnClickListener(null);
    viewTvForgetPwdCodeSend = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvForgetPwdCountryType.setOnClickListener(null);
    viewTvForgetPwdCountryType = null;
  }
}
