package com.quabevik.mvp.home.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quabevik.base.BaseFragment;

import java.util.List;

/**
 * The home tab's market pages, one MarketFragment per market title.
 */
public class MarketPageAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public MarketPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls getItem only when it first creates a page, so replacing fragments in
        // this list after setAdapter has no effect on pages already made.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
