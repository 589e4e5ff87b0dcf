/*
 * Binds the result screen's two texts, icon and go-home button onto the activity's fields and
 * sends clicks on the go-home button and the left toolbar view to its onClick(View). The clickable
 * views are also kept here so unbind() can detach their listeners after clearing the activity's
 * fields.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class IdentitySuccessActivity_ViewBinding implements Unbinder {
  private IdentitySuccessActivity target;

  private View tvIdentityGoHomeView;

  private View ivToolbarLeftView;

  /**
   * Searches from the decor view, so the activity must already have set its content view;
   * initData() sets it before binding.
   */
  public IdentitySuccessActivity_ViewBinding(IdentitySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentitySuccessActivity_ViewBinding(final IdentitySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvIdentitySuccessStatus = Utils.findRequiredViewAsType(source, R.id.tv_identity_success_status, "field 'tvIdentitySuccessStatus'", TextView.class);
    target.tvIdentitySuccessDetail = Utils.findRequiredViewAsType(source, R.id.tv_identity_success_detail, "field 'tvIdentitySuccessDetail'", TextView.class);
    // Go-home is both an activity field and a click target, and onClick tells it apart from the
    // toolbar view by id.
    view = Utils.findRequiredView(source, R.id.tv_identity_go_home, "field 'tvIdentityGoHome' and method 'onClick'");
    target.tvIdentityGoHome = Utils.castView(view, R.id.tv_identity_go_home, "field 'tvIdentityGoHome'", TextView.class);
    tvIdentityGoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIdentitySuccessIcon = Utils.findRequiredViewAsType(source, R.id.iv_identity_success_icon, "field 'ivIdentitySuccessIcon'", ImageView.class);
    // The left toolbar view has no activity field, so only this binding's reference is kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call finds the target already null and throws. Activity fields are nulled before the
   * listeners, which capture the activity, are removed.
   */
  @Override
  public void unbind() {
    IdentitySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIdentitySuccessStatus = null;
    target.tvIdentitySuccessDetail = null;
    target.tvIdentityGoHome = null;
    target.ivIdentitySuccessIcon = null;

    tvIdentityGoHomeView.setOnClickListener(null);
    tvIdentityGoHomeView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
