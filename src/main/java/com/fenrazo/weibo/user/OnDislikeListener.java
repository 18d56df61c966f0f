package com.fenrazo.weibo.user;

/**
 * Dislike callbacks of an express ad, each with the ad's position in its list.
 */
public interface OnDislikeListener {
    void onItemClick(int position);

    void onSelected(int position);

    void onCancel();
}
