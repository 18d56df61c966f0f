// Stand-in for YCVideoPlayerLib (org.yczbj.ycvideoplayerlib), which no registry serves: told when
// the play/pause button was tapped; isPlaying is the state before the tap.
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnPlayOrPauseListener {

    void onPlayOrPauseClick(boolean isPlaying);
}
