package com.quabevik.widget.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.quabevik.widget.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulled the content down far enough and let go (or autoRefresh ran).
 */
public interface OnRefreshListener {
    /**
     * The layout that fired is passed in, so one listener can serve several layouts.
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
