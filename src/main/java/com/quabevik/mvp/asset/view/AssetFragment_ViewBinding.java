/*
 * ButterKnife binding for AssetFragment: the constructor finds each bound view by id in the
 * inflated layout, casts it to the declared type and assigns the fragment's field, and it wires
 * the hide and clear icons to the fragment's onClick. unbind clears those fields and detaches both
 * click listeners. It must run after the layout is inflated, as ButterKnife.bind does in
 * onCreateView.
 */
package com.quabevik.mvp.asset.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabevik.R;
import com.quabevik.widget.WaveSideBar;

public class AssetFragment_ViewBinding implements Unbinder {
  private AssetFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231005;

  private View view2131231003;

  public AssetFragment_ViewBinding(final AssetFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout throws an exception naming the field, rather
    // than leaving the field null.
    target.elvAssetList = Utils.findRequiredViewAsType(source, R.id.elv_asset_list, "field 'elvAssetList'", ExpandableListView.class);
    target.wsbAssetBg = Utils.findRequiredViewAsType(source, R.id.wsb_asset_bg, "field 'wsbAssetBg'", WaveSideBar.class);
    target.llPageEmpty = Utils.findRequiredViewAsType(source, R.id.ll_page_empty, "field 'llPageEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_asset_hide, "field 'ivAssetHide' and method 'onClick'");
    target.ivAssetHide = Utils.castView(view, R.id.iv_asset_hide, "field 'ivAssetHide'", ImageView.class);
    view2131231005 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpAssetTopList = Utils.findRequiredViewAsType(source, R.id.vp_asset_top_list, "field 'vpAssetTopList'", ViewPager.class);
    target.rlAssetTopParent = Utils.findRequiredViewAsType(source, R.id.rl_asset_top_parent, "field 'rlAssetTopParent'", RelativeLayout.class);
    target.switchAsset = Utils.findRequiredViewAsType(source, R.id.switch_asset, "field 'switchAsset'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_asset_clear, "field 'ivAssetClear' and method 'onClick'");
    target.ivAssetClear = Utils.castView(view, R.id.iv_asset_clear, "field 'ivAssetClear'", ImageView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAssetSearch = Utils.findRequiredViewAsType(source, R.id.et_asset_search, "field 'etAssetSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AssetFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvAssetList = null;
    target.wsbAssetBg = null;
    target.llPageEmpty = null;
    target.ivAssetHide = null;
    target.vpAssetTopList = null;
    target.rlAssetTopParent = null;
    target.switchAsset = null;
    target.ivAssetClear = null;
    target.etAssetSearch = null;

    // Detaching the listeners drops their references to the fragment held by the views.
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
