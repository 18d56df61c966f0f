/*
 * Receives MyVideoPlayers playback events: completion or error, error, playing and pause.
 */
package com.fenrazo.weibo.user.video;

public interface OnMyListener {
    void onAutoCompletion();

    void onError();

    void onStatePlaying();

    void onStatePause();
}
