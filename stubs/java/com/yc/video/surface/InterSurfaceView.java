// Stand-in for YCVideoPlayer 3.x (com.yc.video), which no registry serves: the surface a player renders
// into. The stand-in player renders nothing, so it has none.
package com.yc.video.surface;

public interface InterSurfaceView {

    void setScaleType(int scaleType);

    void setVideoSize(int videoWidth, int videoHeight);
}
