package com.fenrazo.weibo.user;

/**
 * Dislike callbacks of a native (self-rendered) ad, each with the ad's position in its list.
 */
public interface OnDislikeActionListener {
    void onSelected(int position);

    void onItemClick(int position);

    void onCancel();
}
