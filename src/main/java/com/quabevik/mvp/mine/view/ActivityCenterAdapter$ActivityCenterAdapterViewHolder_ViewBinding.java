/*
 * Finds the required image view in the item view, stores it on the holder and sends debounced
 * clicks on it to the holder's onClick. The view is also kept here so that unbind can detach the
 * click listener. Unbind clears the holder's field and the listener and may run only once.
 */
package com.quabevik.mvp.mine.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class ActivityCenterAdapter$ActivityCenterAdapterViewHolder_ViewBinding implements Unbinder {
  private ActivityCenterAdapter.ActivityCenterAdapterViewHolder target;

  private View ivActivityCenterView;

  public ActivityCenterAdapter$ActivityCenterAdapterViewHolder_ViewBinding(
      final ActivityCenterAdapter.ActivityCenterAdapterViewHolder target, View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, the lookup fails and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_activity_center, "field 'ivActivityCenter' and method 'onClick'");
    target.ivActivityCenter = Utils.castView(view, R.id.iv_activity_center, "field 'ivActivityCenter'", ImageView.class);
    ivActivityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCenterAdapter.ActivityCenterAdapterViewHolder target = this.target;
    // The first unbind sets target to null, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivActivityCenter = null;

    // Removing the listener drops the anonymous class's reference to the holder that was captured
    // in the constructor.
    ivActivityCenterView.setOnClickListener(null);
    ivActivityCenterView = null;
  }
}
