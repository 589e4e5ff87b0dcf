package com.quabevik.mvp.marketdetail.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quabevik.base.BaseFragment;

import java.util.List;

/**
 * Pages of a ViewPager given as a fixed list of fragments.
 */
public class MarketDetailPageAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public MarketDetailPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * The given instances are returned as they are. ViewPager asks only for positions below
     * getCount, so a null list never reaches getItem.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
