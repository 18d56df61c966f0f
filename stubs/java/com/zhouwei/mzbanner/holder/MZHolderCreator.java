// Stand-in for MZBannerView (com.zhouwei.mzbanner), which no registry serves: makes the holder of a page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
