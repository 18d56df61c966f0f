/*
 * Calls the subclass's onLoadMore when a list scroll comes to rest with its last item fully
 * visible and the last scroll step moved toward later items. onScrolled records the direction on
 * every step, and onScrollStateChanged checks it once scrolling goes idle.
 */
package com.fenrazo.weibo.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用于分页数据，监听列表的触底事件，以加载更多数据。
 */

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public boolean isScrollingDown = false;


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);


        // The cast requires a LinearLayoutManager or a subclass of it; any other layout manager
        // throws ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE

                && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager
                .getItemCount() - 1) {

            // An idle state reached by scrolling back up, or with no movement at all, does not
            // load more.
            if (isScrollingDown) {//RecyclerView滑到底部了
                onLoadMore();
            }

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The last dy seen wins. A positive dy means movement toward later items.
        isScrollingDown = dy > 0;

    }

    public abstract void onLoadMore();


}
