package com.quabevik.widget.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.quabevik.widget.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown above the content while it is pulled down or refreshing.
 */
public interface RefreshHeader {

    /**
     * Laid out just above the content and moved along with it.
     */
    @NonNull
    View getView();

    /**
     * Called on every state change, footer-side states included.
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
