/*
 * Looks up the detail screen's twelve view fields in the inflated layout and attaches click
 * listeners to both toolbar icons, each forwarding to the activity's onClick. unbind clears those
 * fields and detaches both listeners; calling it a second time throws.
 */
package com.quabevik.mvp.c2c.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class C2cAppealDetailActivity_ViewBinding implements Unbinder {
  private C2cAppealDetailActivity target;

  /**
   * Kept so unbind can remove the listener; the same view is also stored on the activity as
   * ivToolbarRight.
   */
  private View ivToolbarRightView;

  /**
   * The left icon has no activity field, so this reference is the only handle for detaching its
   * listener.
   */
  private View ivToolbarLeftView;

  public C2cAppealDetailActivity_ViewBinding(C2cAppealDetailActivity target) {
    // Using the decor view as root requires setContentView to have run first, which initData does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public C2cAppealDetailActivity_ViewBinding(final C2cAppealDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvC2cAppealdetailDirection = Utils.findRequiredViewAsType(source, R.id.tv_c2c_appeal_detail_direction, "field 'tvC2cAppealdetailDirection'", TextView.class);
    target.tvC2cAppealReason = Utils.findRequiredViewAsType(source, R.id.tv_c2c_appeal_reason, "field 'tvC2cAppealReason'", TextView.class);
    target.tvC2cAppealupCertificate = Utils.findRequiredViewAsType(source, R.id.tv_c2c_appeal_up_certificate, "field 'tvC2cAppealupCertificate'", TextView.class);
    target.ivC2cAppealDetailUp1 = Utils.findRequiredViewAsType(source, R.id.iv_c2c_appeal_detail_up_1, "field 'ivC2cAppealDetailUp1'", ImageView.class);
    target.ivC2cAppealDetailUp2 = Utils.findRequiredViewAsType(source, R.id.iv_c2c_appeal_detail_up_2, "field 'ivC2cAppealDetailUp2'", ImageView.class);
    target.ivC2cAppealDetailUp3 = Utils.findRequiredViewAsType(source, R.id.iv_c2c_appeal_detail_up_3, "field 'ivC2cAppealDetailUp3'", ImageView.class);
    target.ivC2cAppealDetailDown1 = Utils.findRequiredViewAsType(source, R.id.iv_c2c_appeal_detail_down_1, "field 'ivC2cAppealDetailDown1'", ImageView.class);
    target.ivC2cAppealDetailDown2 = Utils.findRequiredViewAsType(source, R.id.iv_c2c_appeal_detail_down_2, "field 'ivC2cAppealDetailDown2'", ImageView.class);
    target.ivC2cAppealDetailDown3 = Utils.findRequiredViewAsType(source, R.id.iv_c2c_appeal_detail_down_3, "field 'ivC2cAppealDetailDown3'", ImageView.class);
    target.tvC2cAppealDetailUpLabel = Utils.findRequiredViewAsType(source, R.id.tv_c2c_appeal_detail_up_label, "field 'tvC2cAppealDetailUpLabel'", TextView.class);
    // One lookup serves both the field and the click target. castView then checks that it is an
    // ImageView and throws otherwise.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onClick'");
    target.ivToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    ivToolbarRightView = view;
    // Debouncing collapses taps within the same main-thread cycle into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed only as View, so no cast is needed.
    target.viewC2cAppealDetailDive = Utils.findRequiredView(source, R.id.view_c2c_appeal_detail_dive, "field 'viewC2cAppealDetailDive'");
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    C2cAppealDetailActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvC2cAppealdetailDirection = null;
    target.tvC2cAppealReason = null;
    target.tvC2cAppealupCertificate = null;
    target.ivC2cAppealDetailUp1 = null;
    target.ivC2cAppealDetailUp2 = null;
    target.ivC2cAppealDetailUp3 = null;
    target.ivC2cAppealDetailDown1 = null;
    target.ivC2cAppealDetailDown2 = null;
    target.ivC2cAppealDetailDown3 = null;
    target.tvC2cAppealDetailUpLabel = null;
    target.ivToolbarRight = null;
    target.viewC2cAppealDetailDive = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity, which setting
    // target to null does not.
    ivToolbarRightView.setOnClickListener(null);
    ivToolbarRightView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
