/*
 * Tracks the list's scroll state and calls notifyDataSetChanged on the adapter when a fling
 * settles to idle. adapter must be set before a fling ends.
 */
package com.elvalio.itelmobiledialer.util;

import android.widget.AbsListView;

import listadapter.BaseListAdapter;

/**
 * Refreshes the adapter once a fling comes to rest.
 */
public final class ScrollRefreshListener implements AbsListView.OnScrollListener {

    public BaseListAdapter adapter;
    /**
     * Holds the previous state; it is updated after the checks, so the idle check compares against
     * the state before this call.
     */
    public int scrollState;
    public boolean userScrolling;

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            userScrolling = true;
        }
        else if ((scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
                && this.scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING
                && userScrolling
                ) {

            userScrolling = false;
            adapter.notifyDataSetChanged();
        }

        this.scrollState = scrollState;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
