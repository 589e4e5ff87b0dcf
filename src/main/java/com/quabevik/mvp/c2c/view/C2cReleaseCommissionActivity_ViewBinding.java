/*
 * Binds the release-commission screen's views from a layout root into the activity's fields and
 * routes taps on two text views to the activity's onClick. The constructor looks up each required
 * id under the source view and casts it to the field's type. The two clickable views are also kept
 * in this object's own fields, so unbind can still detach their listeners after it has nulled the
 * activity's fields. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.quabevik.mvp.c2c.view;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cReleaseCommissionActivity_ViewBinding implements Unbinder {
  private C2cReleaseCommissionActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind nulls the activity's field
   * before it removes this view's listener.
   */
  private View tvC2cReleaseCoinView;

  private View tvC2cReleaseCoinConfirmView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs or the required lookups fail.
   */
  public C2cReleaseCommissionActivity_ViewBinding(C2cReleaseCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public C2cReleaseCommissionActivity_ViewBinding(final C2cReleaseCommissionActivity target,
      View source) {
    this.target = target;

    View view;
    target.llC2cReleaseParent = Utils.findRequiredViewAsType(source, R.id.ll_c2c_release_parent, "field 'llC2cReleaseParent'", LinearLayout.class);
    target.ctlC2cReleaseCommissionTitle = Utils.findRequiredViewAsType(source, R.id.ctl_c2c_release_commission_title, "field 'ctlC2cReleaseCommissionTitle'", CollapsingToolbarLayout.class);
    target.tbC2cRelease = Utils.findRequiredViewAsType(source, R.id.tb_c2c_release, "field 'tbC2cRelease'", Toolbar.class);
    // The raw View is fetched first and cast afterwards because it serves both as the typed field
    // and as the listener holder. The description string names the field and the method so a
    // missing id gives a readable error.
    view = Utils.findRequiredView(source, R.id.tv_c2c_release_coin, "field 'tvC2cReleaseCoin' and method 'onClick'");
    target.tvC2cReleaseCoin = Utils.castView(view, R.id.tv_c2c_release_coin, "field 'tvC2cReleaseCoin'", TextView.class);
    tvC2cReleaseCoinView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etC2cReleaseTips = Utils.findRequiredViewAsType(source, R.id.et_c2c_release_tips, "field 'etC2cReleaseTips'", EditText.class);
    target.etC2cReleaseMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_c2c_release_max_price, "field 'etC2cReleaseMaxPrice'", EditText.class);
    target.etC2cReleaseMinPrice = Utils.findRequiredViewAsType(source, R.id.et_c2c_release_min_price, "field 'etC2cReleaseMinPrice'", EditText.class);
    target.etC2cReleaseAmount = Utils.findRequiredViewAsType(source, R.id.et_c2c_release_amount, "field 'etC2cReleaseAmount'", EditText.class);
    target.etC2cReleasePrice = Utils.findRequiredViewAsType(source, R.id.et_c2c_release_price, "field 'etC2cReleasePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_c2c_release_coin_confirm, "field 'tvC2cReleaseCoinConfirm' and method 'onClick'");
    target.tvC2cReleaseCoinConfirm = Utils.castView(view, R.id.tv_c2c_release_coin_confirm, "field 'tvC2cReleaseCoinConfirm'", TextView.class);
    tvC2cReleaseCoinConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swC2cReleaseEntrustSwitch = Utils.findRequiredViewAsType(source, R.id.sw_c2c_release_entrust_switch, "field 'swC2cReleaseEntrustSwitch'", Switch.class);
    target.tvC2cReleaseCommissionCurrReferencePrice = Utils.findRequiredViewAsType(source, R.id.tv_c2c_release_commission_curr_reference_price, "field 'tvC2cReleaseCommissionCurrReferencePrice'", TextView.class);
  }

  @Override
  public void unbind() {
    C2cReleaseCommissionActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llC2cReleaseParent = null;
    target.ctlC2cReleaseCommissionTitle = null;
    target.tbC2cRelease = null;
    target.tvC2cReleaseCoin = null;
    target.etC2cReleaseTips = null;
    target.etC2cReleaseMaxPrice = null;
    target.etC2cReleaseMinPrice = null;
    target.etC2cReleaseAmount = null;
    target.etC2cReleasePrice = null;
    target.tvC2cReleaseCoinConfirm = null;
    target.swC2cReleaseEntrustSwitch = null;
    target.tvC2cReleaseCommissionCurrReferencePrice = null;

    // Listeners are removed through the kept references, because the matching activity fields are
    // already null at this point.
    tvC2cReleaseCoinView.setOnClickListener(null);
    tvC2cReleaseCoinView = null;
    tvC2cReleaseCoinConfirmView.setOnClickListener(null);
    tvC2cReleaseCoinConfirmView = null;
  }
}
