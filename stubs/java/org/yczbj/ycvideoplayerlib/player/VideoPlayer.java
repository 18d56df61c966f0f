// Stand-in for YCVideoPlayerLib (org.yczbj.ycvideoplayerlib), which no registry serves: a player view that
// decodes and renders nothing here. It keeps the URL, headers, type, speed and controller, and its play
// state, which it reports to the controller: start goes to preparing, then (on the next turn of the main
// loop) prepared and playing; pause to paused, start again back to playing, release to idle.
package org.yczbj.ycvideoplayerlib.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;

import java.util.Map;

public class VideoPlayer extends FrameLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;

    private int playerType;
    private String url;
    private Map<String, String> headers;
    private boolean continueFromLastPosition = true;
    private float speed = 1f;
    private VideoPlayerController controller;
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
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setController(VideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setVideoPlayer(this);
        controller.onPlayStateChanged(playState);
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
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

    public void release() {
        removeCallbacks(prepared);
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }
}
