package com.quabevik.mvp.asset.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quabevik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the two top cards: position 0 the spot (coin) assets, position 1 the C2C assets.
 */
public class AssetTopViewPager extends FragmentPagerAdapter {

    private final List<AssetTopFragment> assetTopFragments = new ArrayList<>();

    private int position;

    public AssetTopViewPager(FragmentManager fm) {
        super(fm);
        assetTopFragments.add(new AssetTopFragment());
        assetTopFragments.add(new AssetTopFragment());
        // Position must be set before the fragment renders, and notifyUi does not run again when
        // it changes.
        assetTopFragments.get(0).setPosition(0);
        assetTopFragments.get(1).setPosition(1);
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
        for (AssetTopFragment fragment : assetTopFragments) {
            fragment.setisShow(isShow);
        }
    }

    public void setasset(double btcAsset) {
        // Each card shows only its own balance: the spot total goes to card 0 and the C2C total
        // to card 1, whichever page is on screen (the other card peeks in at the edge).
        assetTopFragments.get(0).setasset(btcAsset);
    }

    public void setC2cAsset(String btcAsset) {
        assetTopFragments.get(1).setC2cAsset(btcAsset);
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
