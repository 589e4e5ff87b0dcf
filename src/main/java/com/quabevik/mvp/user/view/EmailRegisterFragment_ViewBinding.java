/*
 * ButterKnife binding for EmailRegisterFragment. The constructor looks up each required view in
 * the inflated layout and stores it in the fragment's fields. It attaches debouncing click
 * listeners to the resend label, the terms line and the register button, all of which call the
 * fragment's onClick. It keeps those three clickable views so that unbind can detach their
 * listeners after clearing every bound field and the target.
 */
package com.quabevik.mvp.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quabevik.R;

public class EmailRegisterFragment_ViewBinding implements Unbinder {
  private EmailRegisterFragment target;

  private View viewSecond;

  private View viewItem;

  private View viewRegister;

  public EmailRegisterFragment_ViewBinding(final EmailRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etRegisterEmail = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'etRegisterEmail'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    // findRequiredView throws, naming the description string, when the id is missing from the
    // layout; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_register_second, "field 'tvRegisterSecond' and method 'onClick'");
    target.tvRegisterSecond = Utils.castView(view, R.id.tv_register_second, "field 'tvRegisterSecond'", TextView.class);
    viewSecond = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", EditText.class);
    target.etRegisterInviterUid = Utils.findRequiredViewAsType(source, R.id.et_register_inviter_uid, "field 'etRegisterInviterUid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_item, "field 'tvRegisterItem' and method 'onClick'");
    target.tvRegisterItem = Utils.castView(view, R.id.tv_register_item, "field 'tvRegisterItem'", TextView.class);
    viewItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.animationRegister = Utils.findRequiredViewAsType(source, R.id.animation_register, "field 'animationRegister'", LottieAnimationView.class);
    target.rlRegisterParent = Utils.findRequiredViewAsType(source, R.id.rl_register_parent, "field 'rlRegisterParent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EmailRegisterFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterEmail = null;
    target.etRegisterCode = null;
    target.tvRegisterSecond = null;
    target.etRegisterPwd = null;
    target.etRegisterInviterUid = null;
    target.tvRegisterItem = null;
    target.tvRegister = null;
    target.animationRegister = null;
    target.rlRegisterParent = null;

    // Detaching the listeners drops the references the anonymous listeners hold back to the
    // fragment.
    viewSecond.setOnClickListener(null);
    viewSecond = null;
    viewItem.setOnClickListener(null);
    viewItem = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
