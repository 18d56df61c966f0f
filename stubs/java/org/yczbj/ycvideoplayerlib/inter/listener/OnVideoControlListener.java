// Stand-in for YCVideoPlayerLib (org.yczbj.ycvideoplayerlib), which no registry serves: told when
// a control of the controller was used.
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnVideoControlListener {

    void onVideoControlClick(int lastPosition);
}
