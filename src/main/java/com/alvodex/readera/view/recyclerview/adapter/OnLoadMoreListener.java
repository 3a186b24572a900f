package com.alvodex.readera.view.recyclerview.adapter;

/**
 * Told when the load-more footer of a RecyclerArrayAdapter comes into view.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
