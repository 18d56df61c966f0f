/*
 * Callback a player fires when a video finishes playing.
 */
package com.fenrazo.weibo.view.myvideo;

public interface OnVideoCompleListener {
    void onAutoCompletion();

}
