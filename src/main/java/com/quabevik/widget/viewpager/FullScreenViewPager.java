package com.quabevik.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewPager (inside a scroll view) as tall as the content of its current page: each page's view
 * is handed over with setObjectForPosition, resetHeight switches to a page's height.
 */
public class FullScreenViewPager extends ViewPager {
    /**
     * Page views are keyed by position. Entries are only replaced, never removed.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();
    private int current;

    public FullScreenViewPager(Context context) {
        super(context);
    }

    public FullScreenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        // requestLayout makes onMeasure run again, now with the new page's height.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = pageViews.get(current);
        // Until a view is registered for the current position, the pager measures as a plain
        // ViewPager.
        if (view != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // The page is measured at the pager's inner width with no height limit, to get its
            // natural height. For example, 800 px of page plus 10 px top and bottom padding fixes
            // the pager at 820 px.
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = view.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
