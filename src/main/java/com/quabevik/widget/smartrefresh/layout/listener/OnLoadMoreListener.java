package com.quabevik.widget.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulled the end of the content up far enough and let go.
 */
public interface OnLoadMoreListener {
    /**
     * The layout that fired is passed in, so one listener can serve several layouts.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
