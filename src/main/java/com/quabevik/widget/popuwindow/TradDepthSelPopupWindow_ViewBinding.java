/*
 * Butter Knife view binding for TradDepthSelPopupWindow: the constructor fills its single
 * RecyclerView field from the inflated view, and unbind clears it once, throwing if it is called a
 * second time.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class TradDepthSelPopupWindow_ViewBinding implements Unbinder {
  private TradDepthSelPopupWindow target;

  @UiThread
  public TradDepthSelPopupWindow_ViewBinding(TradDepthSelPopupWindow target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv_trad_depth_list is absent or is not a RecyclerView.
    target.rvTradDepthList = Utils.findRequiredViewAsType(source, R.id.rv_trad_depth_list, "field 'rvTradDepthList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradDepthSelPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTradDepthList = null;
  }
}
