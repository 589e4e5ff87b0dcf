package com.quabevik.widget.smartrefresh.layout.constant;

/**
 * The states of a refresh layout, told to its header and footer.
 */
public enum RefreshState {
    /**
     * A pull runs PullDown → ReleaseToRefresh → Refreshing → RefreshFinish → None; load-more has
     * the matching states.
     */
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish;

    /** Refreshing or loading: the layout waits for finishRefresh / finishLoadMore. */
    public boolean isOpening() {
        return this == Refreshing || this == Loading;
    }
}
