/*
 * One-method callback that MyVideoPlayers runs when a progress bar touch is released.
 */
package com.fenrazo.weibo.user.video;

public interface OnBottomClickListener {
    void onBottomClick();
}
