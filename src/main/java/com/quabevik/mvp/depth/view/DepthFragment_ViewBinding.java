/*
 * Links DepthFragment's two lists and its depth chart to their views in the inflated layout by id,
 * and clears those fields on unbind. findRequiredViewAsType fails when a view is missing or is of
 * another type.
 */
package com.quabevik.mvp.depth.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.klinechart.DepthMap;

public class DepthFragment_ViewBinding implements Unbinder {
  private DepthFragment target;

  @UiThread
  public DepthFragment_ViewBinding(DepthFragment target, View source) {
    this.target = target;

    target.rvDepthBidList = Utils.findRequiredViewAsType(source, R.id.rv_depth_bid_list, "field 'rvDepthBidList'", RecyclerView.class);
    target.rvDepthAsksList = Utils.findRequiredViewAsType(source, R.id.rv_depth_asks_list, "field 'rvDepthAsksList'", RecyclerView.class);
    target.dmDepthChat = Utils.findRequiredViewAsType(source, R.id.dm_depth_chat, "field 'dmDepthChat'", DepthMap.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepthFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which lets a repeated unbind be detected.
    this.target = null;

    target.rvDepthBidList = null;
    target.rvDepthAsksList = null;
    target.dmDepthChat = null;
  }
}
