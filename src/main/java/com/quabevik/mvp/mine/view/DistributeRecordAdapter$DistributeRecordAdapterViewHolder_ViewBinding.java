/*
 * Connects a DistributeRecordAdapter row holder to the four TextViews in its item view, and later
 * detaches them. The constructor looks up each view by id in source and assigns it to the matching
 * holder field. unbind clears the same four fields and can run only once: it nulls target first
 * and throws IllegalStateException on a second call.
 */
package com.quabevik.mvp.mine.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class DistributeRecordAdapter$DistributeRecordAdapterViewHolder_ViewBinding implements Unbinder {
  private DistributeRecordAdapter.DistributeRecordAdapterViewHolder target;

  @UiThread
  public DistributeRecordAdapter$DistributeRecordAdapterViewHolder_ViewBinding(DistributeRecordAdapter.DistributeRecordAdapterViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only the description used in the error raised when the view is
    // missing or is not a TextView.
    target.tvDistributeRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_distribute_record_title, "field 'tvDistributeRecordTitle'", TextView.class);
    target.tvDistributeRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_distribute_record_time, "field 'tvDistributeRecordTime'", TextView.class);
    target.tvDistributeRecordAmount = Utils.findRequiredViewAsType(source, R.id.tv_distribute_record_amount, "field 'tvDistributeRecordAmount'", TextView.class);
    target.tvDistributeRecordLabel = Utils.findRequiredViewAsType(source, R.id.tv_distribute_record_label, "field 'tvDistributeRecordLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributeRecordAdapter.DistributeRecordAdapterViewHolder target = this.target;
    // Copying target into a local before nulling it lets the fields still be cleared, while any
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistributeRecordTitle = null;
    target.tvDistributeRecordTime = null;
    target.tvDistributeRecordAmount = null;
    target.tvDistributeRecordLabel = null;
  }
}
