package com.quabevik.mvp.hometab.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The tab host's pager: pages change only through the bottom bar and the jump events, never by a
 * swipe (the tabs hold their own horizontal pagers and lists).
 */
public class HomeTabViewPager extends ViewPager {

    public HomeTabViewPager(Context context) {
        super(context);
    }

    public HomeTabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false never takes touches from the tabs, so their own pagers and lists still
     * scroll.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Touches reaching the pager itself are refused too, so no drag starts a page change.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
