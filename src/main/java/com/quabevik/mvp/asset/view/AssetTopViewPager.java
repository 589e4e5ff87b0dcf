package com.quabevik.mvp.asset.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only one fragment, fixed to position 0, so the pager shows a single coin card.
 */
public class AssetTopViewPager extends FragmentPagerAdapter {

    private final List<AssetTopFragment> assetTopFragments = new ArrayList<>();

    private int position;

    public AssetTopViewPager(FragmentManager fm) {
        super(fm);
        assetTopFragments.add(new AssetTopFragment());
        // Position must be set before the fragment renders, and notifyUi does not run again when
        // it changes.
        assetTopFragments.get(0).setPosition(0);
    }

    @Override
    public Fragment getItem(int position) {
        return assetTopFragments.get(position);
    }

    @Override
    public int getCount() {
        return Utils.checkList(assetTopFragments);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 90% of the pager width, so the next page peeks in at the edge.
        return 0.9f;
    }

    public void setIsShow(boolean isShow) {
        assetTopFragments.get(0).setisShow(isShow);
    }

    public void setasset(double btcAsset) {
        // The index comes from setPosition; any value other than 0 throws
        // IndexOutOfBoundsException because only one fragment exists.
        assetTopFragments.get(position).setasset(btcAsset);
    }

    public void setC2cAsset(String btcAsset) {
        assetTopFragments.get(position).setC2cAsset(btcAsset);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
