package com.quabevik.widget.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.quabevik.widget.smartrefresh.layout.constant.RefreshState;
import com.quabevik.widget.smartrefresh.layout.listener.OnLoadMoreListener;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshListener;
import com.quabevik.widget.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A pull-to-refresh and load-more container, as its listeners and owners see it.
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Load-more is off until a load-more listener is set or this turns it on. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Also turns load-more on, unless setEnableLoadMore decided it. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** With no more data, pulling up shows a note and loads nothing. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Ends a refresh: the header slides away. */
    RefreshLayout finishRefresh();

    /**
     * Delay in ms; negative counts as 0.
     */
    RefreshLayout finishRefresh(int delayed);

    /**
     * The flag does not change the result: it ends the refresh like finishRefresh().
     */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a load-more: the footer slides away. */
    RefreshLayout finishLoadMore();

    /**
     * Delay in ms; negative counts as 0.
     */
    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    /**
     * Ends the load-more, then sets no more data.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Opens the header and calls the refresh listener, as a pull would; false when it can't now. */
    boolean autoRefresh();

    /** Opens the footer and calls the load-more listener; false when it can't now. */
    boolean autoLoadMore();

    RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();
}
