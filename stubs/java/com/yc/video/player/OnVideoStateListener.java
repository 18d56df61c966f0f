// Stand-in for YCVideoPlayer 3.x (com.yc.video), which no registry serves: told when the player's screen
// mode or its play state changes.
package com.yc.video.player;

public interface OnVideoStateListener {

    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
