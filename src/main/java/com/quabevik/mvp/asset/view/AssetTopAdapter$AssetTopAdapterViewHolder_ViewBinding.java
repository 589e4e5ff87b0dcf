/*
 * Binds a row view holder's three text views and root layout to the row layout, and routes taps on
 * the root layout to the holder's onClick. The constructor does the lookups and unbind undoes
 * them.
 */
package com.quabevik.mvp.asset.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;

public class AssetTopAdapter$AssetTopAdapterViewHolder_ViewBinding implements Unbinder {
  private AssetTopAdapter.AssetTopAdapterViewHolder target;

  private View rlAssetTopParentView;

  /**
   * Each lookup throws if the id is absent or the view has another type, so the row layout must
   * contain all four ids.
   */
  public AssetTopAdapter$AssetTopAdapterViewHolder_ViewBinding(final AssetTopAdapter.AssetTopAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvAssetTopName = Utils.findRequiredViewAsType(source, R.id.tv_asset_top_name, "field 'tvAssetTopName'", TextView.class);
    target.tvAassetTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_top_price, "field 'tvAassetTopPrice'", TextView.class);
    target.tvAssetTopPlatformPrice = Utils.findRequiredViewAsType(source, R.id.tv_asset_top_platform_price, "field 'tvAssetTopPlatformPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_asset_top_parent, "field 'rlAssetTopParetn' and method 'onClick'");
    target.rlAssetTopParetn = Utils.castView(view, R.id.rl_asset_top_parent, "field 'rlAssetTopParetn'", RelativeLayout.class);
    // The root view is also kept here, because unbind needs it to remove the listener after the
    // holder's field has been cleared.
    rlAssetTopParentView = view;
    // The debouncing listener passes each accepted tap to the holder's onClick, which dispatches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AssetTopAdapter.AssetTopAdapterViewHolder target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssetTopName = null;
    target.tvAassetTopPrice = null;
    target.tvAssetTopPlatformPrice = null;
    target.rlAssetTopParetn = null;

    rlAssetTopParentView.setOnClickListener(null);
    rlAssetTopParentView = null;
  }
}
