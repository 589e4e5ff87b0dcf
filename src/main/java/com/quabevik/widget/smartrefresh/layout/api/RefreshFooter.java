package com.quabevik.widget.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.quabevik.widget.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown below the content while it is pulled up or loading more.
 */
public interface RefreshFooter {

    /**
     * Laid out just below the content and moved along with it.
     */
    @NonNull
    View getView();

    /**
     * Called on every state change, header-side states included.
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Shows (true) or hides the "no more data" note. */
    void setNoMoreData(boolean noMoreData);
}
