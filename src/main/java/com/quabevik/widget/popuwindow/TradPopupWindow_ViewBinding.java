/*
 * Butter Knife view binding for TradPopupWindow: the constructor fills the close icon, parent
 * layout and list fields from the inflated view, and unbind nulls them.
 */
package com.quabevik.widget.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class TradPopupWindow_ViewBinding implements Unbinder {
  private TradPopupWindow target;

  @UiThread
  public TradPopupWindow_ViewBinding(TradPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or has the wrong view type, so
    // the layout must contain all three.
    target.ivAssetTradClose = Utils.findRequiredViewAsType(source, R.id.iv_asset_trad_close, "field 'ivAssetTradClose'", ImageView.class);
    target.llAssetTradParent = Utils.findRequiredViewAsType(source, R.id.ll_asset_trad_parent, "field 'llAssetTradParent'", LinearLayout.class);
    target.rvassetTradList = Utils.findRequiredViewAsType(source, R.id.rv_asset_trad_list, "field 'rvassetTradList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradPopupWindow target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAssetTradClose = null;
    target.llAssetTradParent = null;
    target.rvassetTradList = null;
  }
}
