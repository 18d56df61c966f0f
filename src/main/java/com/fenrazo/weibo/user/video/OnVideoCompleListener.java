/*
 * One-method callback that is told of completion before the player loops.
 */
package com.fenrazo.weibo.user.video;

public  interface OnVideoCompleListener {
    void onAutoCompletion();
}
