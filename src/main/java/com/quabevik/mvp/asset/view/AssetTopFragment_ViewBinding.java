/*
 * Binds the asset card fragment's seven views by id when ButterKnife.bind runs in onCreateView,
 * and clears them all on unbind.
 */
package com.quabevik.mvp.asset.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.R;

public class AssetTopFragment_ViewBinding implements Unbinder {
  private AssetTopFragment target;

  /**
   * Each lookup throws if its id is missing. The three plain views are found as View, and the rest
   * are cast to TextView or RelativeLayout.
   */
  public AssetTopFragment_ViewBinding(AssetTopFragment target, View source) {
    this.target = target;

    // No listeners are attached here; the fragment sets its own click listener in
    // onActivityCreated.
    target.tvAssetTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_top_price, "field 'tvAssetTopPrice'", TextView.class);
    target.tvAssetTopPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_top_platform_price, "field 'tvAssetTopPlatformPrice'", TextView.class);
    target.tvAssetTopName = Utils.findRequiredViewAsType(source, R.id.tv_asset_top_name, "field 'tvAssetTopName'", TextView.class);
    target.rlAssetTopParent = Utils.findRequiredViewAsType(source, R.id.rl_asset_top_parent, "field 'rlAssetTopParent'", RelativeLayout.class);
    target.viewAssetTop1 = Utils.findRequiredView(source, R.id.view_asset_top_1, "field 'viewAssetTop1'");
    target.viewAssetTop2 = Utils.findRequiredView(source, R.id.view_asset_top_2, "field 'viewAssetTop2'");
    target.viewAssetTop3 = Utils.findRequiredView(source, R.id.view_asset_top_3, "field 'viewAssetTop3'");
  }

  @Override
  public void unbind() {
    AssetTopFragment target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssetTopPrice = null;
    target.tvAssetTopPlatformPrice = null;
    target.tvAssetTopName = null;
    target.rlAssetTopParent = null;
    target.viewAssetTop1 = null;
    target.viewAssetTop2 = null;
    target.viewAssetTop3 = null;
  }
}
