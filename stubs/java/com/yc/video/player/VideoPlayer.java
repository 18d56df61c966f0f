// Stand-in for YCVideoPlayer 3.x (com.yc.video), which no registry serves: a player view that decodes and
// renders nothing here. It keeps the URL and the controller, and its play state, which it reports to its
// listener and controller: start goes to preparing, then (on the next turn of the main loop) prepared and
// playing; pause to paused, resume back to playing, release to idle. Duration and video size stay 0.
package com.yc.video.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.surface.InterSurfaceView;
import com.yc.video.ui.view.BasisVideoController;

public class VideoPlayer extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    protected int[] mVideoSize = {0, 0};
    protected InterSurfaceView mRenderView;
    protected int mCurrentScreenScaleType;
    private String url;
    private BasisVideoController controller;
    private OnVideoStateListener stateListener;
    private int playState = STATE_IDLE;

    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            if (playState == STATE_PREPARING) {
                setPlayState(STATE_PREPARED);
                setPlayState(STATE_PLAYING);
            }
        }
    };

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(playState);
        }
    }

    public void setScreenScaleType(int screenScaleType) {
        mCurrentScreenScaleType = screenScaleType;
        if (mRenderView != null) {
            mRenderView.setScaleType(screenScaleType);
        }
    }

    public void setOnStateChangeListener(OnVideoStateListener listener) {
        stateListener = listener;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        if (stateListener != null) {
            stateListener.onPlayStateChanged(state);
        }
    }

    public void start() {
        if (playState == STATE_IDLE && url != null) {
            setPlayState(STATE_PREPARING);
            post(prepared);
        } else if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        removeCallbacks(prepared);
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    public long getDuration() {
        return 0;
    }

    public int[] getVideoSize() {
        return mVideoSize;
    }

    /** The decoder reported the video's size. */
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        mVideoSize[0] = videoWidth;
        mVideoSize[1] = videoHeight;
        if (mRenderView != null) {
            mRenderView.setScaleType(mCurrentScreenScaleType);
            mRenderView.setVideoSize(videoWidth, videoHeight);
        }
    }

    /** Back handled by the player (leaving full screen); it never goes full screen here. */
    public boolean onBackPressed() {
        return false;
    }
}
