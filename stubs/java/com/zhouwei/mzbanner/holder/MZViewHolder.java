// Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry serves: creates a page's view and
// binds one item of the banner's list to it.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
