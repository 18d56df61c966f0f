/*
 * Callbacks a player reports for completion, playing, pause and error.
 */
package com.fenrazo.weibo.view.myvideo;

public interface OnMyListener {
    void onAutoCompletion();

    void onStatePlaying();

    void onStatePause();

    void onError();
}
