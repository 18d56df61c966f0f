// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the layout as
// its listeners see it, with the calls the app makes on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after the given delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more now. */
    RefreshLayout finishLoadMore();
}
