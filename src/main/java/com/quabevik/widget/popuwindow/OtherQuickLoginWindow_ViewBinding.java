/*
 * Binds four TextViews of the inflated layout to OtherQuickLoginWindow's fields: three numbered
 * options and a cancel entry. On unbind() they are set back to null. Each lookup throws if its id
 * is missing or the view is not a TextView, and the error message names the field.
 */
package com.quabevik.widget.popuwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class OtherQuickLoginWindow_ViewBinding implements Unbinder {
  private OtherQuickLoginWindow target;

  public OtherQuickLoginWindow_ViewBinding(OtherQuickLoginWindow target, View source) {
    this.target = target;
    target.tvOtherQuinckLogin1 = Utils.findRequiredViewAsType(source, R.id.tv_other_quinck_login_1, "field 'tvOtherQuinckLogin1'", TextView.class);
    target.tvOtherQuinckLogin2 = Utils.findRequiredViewAsType(source, R.id.tv_other_quinck_login_2, "field 'tvOtherQuinckLogin2'", TextView.class);
    target.tvOtherQuinckLogin3 = Utils.findRequiredViewAsType(source, R.id.tv_other_quinck_login_3, "field 'tvOtherQuinckLogin3'", TextView.class);
    target.tvOtherQuinckLoginCannel = Utils.findRequiredViewAsType(source, R.id.tv_other_quinck_login_cannel, "field 'tvOtherQuinckLoginCannel'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherQuickLoginWindow target = this.target;
    // The binding is single-use: after the first unbind() clears target, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before its fields are nulled, so a failure below cannot leave target set
    // for a retry.
    this.target = null;

    target.tvOtherQuinckLogin1 = null;
    target.tvOtherQuinckLogin2 = null;
    target.tvOtherQuinckLogin3 = null;
    target.tvOtherQuinckLoginCannel = null;
  }
}
