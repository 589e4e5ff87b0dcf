/*
 * Finds the settings screen's views in a layout tree, stores them in the activity's fields and
 * routes clicks on ten of them to the activity's single onClick(View). The constructor does all
 * binding at once and needs the content view already set, because every lookup is required and
 * fails when its id is missing. unbind reverses this: it clears the activity's view fields,
 * detaches the ten listeners and drops its own references. unbind may run only once per binding.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.button.switchbutton.FSwitchButton;

public class SetCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it so that a second unbind can be detected.
   */
  private SetCenterActivity target;

  /**
   * Each view that received a listener is kept, so unbind can detach it. This includes the last
   * three, which have no field on the activity.
   */
  private View fbSecuityFingerprintView;
  private View fbSecuityImageView;
  private View rlSecurityCertificationModifyPwdView;
  private View rlSecurityCertificationPhoneView;
  private View rlSecurityCertificationGoogleView;
  private View tvAboutUsQuiteView;
  private View rlSetCenterBindEmailParentView;
  private View ivToolbarLeftView;
  private View rlSetCenterLanguageView;
  private View rlSetCenterValuationView;

  /**
   * Binds against the window's decor view, which contains the whole content layout, so every id
   * can be found wherever it sits.
   */
  public SetCenterActivity_ViewBinding(SetCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetCenterActivity_ViewBinding(final SetCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not an FSwitchButton. A layout mismatch therefore fails
    // here instead of surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.fb_secuity_fingerprint, "field 'fbSecuityFingerprint' and method 'onClick'");
    target.fbSecuityFingerprint = Utils.castView(view, R.id.fb_secuity_fingerprint, "field 'fbSecuityFingerprint'", FSwitchButton.class);
    fbSecuityFingerprintView = view;
    // The debounced listener drops a click that arrives before the main thread re-enables clicking
    // after the previous one, so a double tap reaches onClick once. Every bound view calls the
    // same onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_secuity_image, "field 'fbSecuityImage' and method 'onClick'");
    target.fbSecuityImage = Utils.castView(view, R.id.fb_secuity_image, "field 'fbSecuityImage'", FSwitchButton.class);
    fbSecuityImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views are only stored in fields with no listener attached, so a click on them reaches
    // the activity only if the activity sets its own listener.
    target.tvSecurityCertificationPhone = Utils.findRequiredViewAsType(source, R.id.tv_security_certification_phone, "field 'tvSecurityCertificationPhone'", TextView.class);
    target.tvSecurityCertificationGoogle = Utils.findRequiredViewAsType(source, R.id.tv_security_certification_google, "field 'tvSecurityCertificationGoogle'", TextView.class);
    target.rlSecurityFingerprint = Utils.findRequiredViewAsType(source, R.id.rl_security_fingerprint, "field 'rlSecurityFingerprint'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_security_certification_modify_pwd, "field 'rlSecurityCertificationModifyPwd' and method 'onClick'");
    target.rlSecurityCertificationModifyPwd = Utils.castView(view, R.id.rl_security_certification_modify_pwd, "field 'rlSecurityCertificationModifyPwd'", RelativeLayout.class);
    rlSecurityCertificationModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security_certification_phone, "field 'rlSecurityCertificationPhone' and method 'onClick'");
    target.rlSecurityCertificationPhone = Utils.castView(view, R.id.rl_security_certification_phone, "field 'rlSecurityCertificationPhone'", RelativeLayout.class);
    rlSecurityCertificationPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security_certification_google, "field 'rlSecurityCertificationGoogle' and method 'onClick'");
    target.rlSecurityCertificationGoogle = Utils.castView(view, R.id.rl_security_certification_google, "field 'rlSecurityCertificationGoogle'", RelativeLayout.class);
    rlSecurityCertificationGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlSecurityCertificationImage = Utils.findRequiredViewAsType(source, R.id.rl_security_certification_image, "field 'rlSecurityCertificationImage'", RelativeLayout.class);
    // Binding a TextView here means the id must point to a TextView in the layout, or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_about_us_quite, "field 'tvAboutUsQuite' and method 'onClick'");
    target.tvAboutUsQuite = Utils.castView(view, R.id.tv_about_us_quite, "field 'tvAboutUsQuite'", TextView.class);
    tvAboutUsQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSetCenterLanguageLabel = Utils.findRequiredViewAsType(source, R.id.tv_set_center_language_label, "field 'tvSetCenterLanguageLabel'", TextView.class);
    target.tvSetCenterValuationLabel = Utils.findRequiredViewAsType(source, R.id.tv_set_center_valuation_label, "field 'tvSetCenterValuationLabel'", TextView.class);
    target.llSetCenterTitp1 = Utils.findRequiredViewAsType(source, R.id.ll_set_center_titp_1, "field 'llSetCenterTitp1'", LinearLayout.class);
    target.llSetCenterTitp2 = Utils.findRequiredViewAsType(source, R.id.ll_set_center_titp_2, "field 'llSetCenterTitp2'", LinearLayout.class);
    target.tvSetCenterBindEmail = Utils.findRequiredViewAsType(source, R.id.tv_set_center_bind_email, "field 'tvSetCenterBindEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_center_bind_email_parent, "field 'rlSetCenterBindEmailParent' and method 'onClick'");
    target.rlSetCenterBindEmailParent = Utils.castView(view, R.id.rl_set_center_bind_email_parent, "field 'rlSetCenterBindEmailParent'", RelativeLayout.class);
    rlSetCenterBindEmailParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The toolbar's left icon and the language and valuation rows get listeners but no activity
    // field, so this binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_center_language, "method 'onClick'");
    rlSetCenterLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_center_valuation, "method 'onClick'");
    rlSetCenterValuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local and nulled before any clearing, so a repeat call throws
    // IllegalStateException instead of working on an already-cleared activity.
    SetCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set is nulled. After unbind these fields are null, and any
    // later access from the activity must expect that.
    target.tvToolbarTitle = null;
    target.fbSecuityFingerprint = null;
    target.fbSecuityImage = null;
    target.tvSecurityCertificationPhone = null;
    target.tvSecurityCertificationGoogle = null;
    target.rlSecurityFingerprint = null;
    target.rlSecurityCertificationModifyPwd = null;
    target.rlSecurityCertificationPhone = null;
    target.rlSecurityCertificationGoogle = null;
    target.rlSecurityCertificationImage = null;
    target.tvAboutUsQuite = null;
    target.tvSetCenterLanguageLabel = null;
    target.tvSetCenterValuationLabel = null;
    target.llSetCenterTitp1 = null;
    target.llSetCenterTitp2 = null;
    target.tvSetCenterBindEmail = null;
    target.rlSetCenterBindEmailParent = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable. The stored references are then dropped as well.
    fbSecuityFingerprintView.setOnClickListener(null);
    fbSecuityFingerprintView = null;
    fbSecuityImageView.setOnClickListener(null);
    fbSecuityImageView = null;
    rlSecurityCertificationModifyPwdView.setOnClickListener(null);
    rlSecurityCertificationModifyPwdView = null;
    rlSecurityCertificationPhoneView.setOnClickListener(null);
    rlSecurityCertificationPhoneView = null;
    rlSecurityCertificationGoogleView.setOnClickListener(null);
    rlSecurityCertificationGoogleView = null;
    tvAboutUsQuiteView.setOnClickListener(null);
    tvAboutUsQuiteView = null;
    rlSetCenterBindEmailParentView.setOnClickListener(null);
    rlSetCenterBindEmailParentView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    rlSetCenterLanguageView.setOnClickListener(null);
    rlSetCenterLanguageView = null;
    rlSetCenterValuationView.setOnClickListener(null);
    rlSetCenterValuationView = null;
  }
}
