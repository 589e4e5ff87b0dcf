package com.quabevik.widget.smartrefresh.layout.listener;

/**
 * Both refresh and load-more.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
