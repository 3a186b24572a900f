package com.alvodex.readera.view.recyclerview.swipe;

/**
 * Told when the user pulls an EasyRecyclerView down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
