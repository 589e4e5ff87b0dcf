/*
 * Binds one list row's views to a PaySetCenterAdapterViewHolder: the icon, switch, parent layout,
 * label and account text. Clicks on the parent layout go to the holder's onClick, and unbind
 * clears every field and that listener. The adapter's holder constructor triggers this binding
 * with ButterKnife.bind.
 */
package com.quabevik.mvp.c2c.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class PaySetCenterAdapter$PaySetCenterAdapterViewHolder_ViewBinding implements Unbinder {
  private PaySetCenterAdapter.PaySetCenterAdapterViewHolder target;

  private View rlItemPaySetCenterParentView;

  @UiThread
  public PaySetCenterAdapter$PaySetCenterAdapterViewHolder_ViewBinding(
      final PaySetCenterAdapter.PaySetCenterAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivPaySetCenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_pay_set_center_icon, "field 'ivPaySetCenterIcon'", ImageView.class);
    target.switchPaySetCenter = Utils.findRequiredViewAsType(source, R.id.switch_pay_set_center, "field 'switchPaySetCenter'", Switch.class);
    // The parent layout is looked up once and used both as a field and as the click source; the
    // description names both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.rl_item_pay_set_center_parent, "field 'rlItemPaySetCenterParent' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout and throws otherwise.
    target.rlItemPaySetCenterParent = Utils.castView(view, R.id.rl_item_pay_set_center_parent, "field 'rlItemPaySetCenterParent'", RelativeLayout.class);
    rlItemPaySetCenterParentView = view;
    // Debouncing keeps a quick double tap from opening PaySetActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPaySetLabel = Utils.findRequiredViewAsType(source, R.id.tv_pay_set_label, "field 'tvPaySetLabel'", TextView.class);
    target.tvPaySetAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_set_account, "field 'tvPaySetAccount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaySetCenterAdapter.PaySetCenterAdapterViewHolder target = this.target;
    // Unbinding the same holder twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPaySetCenterIcon = null;
    target.switchPaySetCenter = null;
    target.rlItemPaySetCenterParent = null;
    target.tvPaySetLabel = null;
    target.tvPaySetAccount = null;

    // The listener is cleared before the reference is dropped, so the row view no longer holds the
    // holder.
    rlItemPaySetCenterParentView.setOnClickListener(null);
    rlItemPaySetCenterParentView = null;
  }
}
