// Stand-in for YCVideoPlayerLib (org.yczbj.ycvideoplayerlib), which no registry serves: told when
// the video played to its end.
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnCompletedListener {

    void onCompleted();
}
