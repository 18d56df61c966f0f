// Stand-in for YCVideoPlayerLib (org.yczbj.ycvideoplayerlib), which no registry serves: told when
// the back button of the controller was tapped.
package org.yczbj.ycvideoplayerlib.inter.listener;

public interface OnVideoBackListener {

    void onBackClick();
}
