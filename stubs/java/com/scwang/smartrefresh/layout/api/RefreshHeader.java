// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a header view
// that SmartRefreshLayout shows above its content while it is pulled and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** The pull moved: percent is offset / header height (1 = far enough to refresh). */
    void onMoving(float percent);

    /** The refresh started (true) or ended (false). */
    void onRefreshing(boolean refreshing);
}
