// Stand-in for YCVideoPlayerLib (org.yczbj.ycvideoplayerlib), which no registry serves: the controls over
// a player: a back button, the title, a play/pause button and a loading spinner while the video prepares.
// A tap on the player shows the controls; while playing they hide again after the hide time.
package org.yczbj.ycvideoplayerlib.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.yczbj.ycvideoplayerlib.inter.listener.OnCompletedListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnPlayOrPauseListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoControlListener;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class VideoPlayerController extends FrameLayout implements View.OnClickListener {
    private final LinearLayout top;
    private final TextView back;
    private final TextView title;
    private final TextView playPause;
    private final ProgressBar loading;
    private VideoPlayer player;
    private long hideTime = 8000;
    private int loadingType;
    private OnVideoBackListener backListener;
    private OnVideoControlListener controlListener;
    private OnCompletedListener completedListener;
    private OnPlayOrPauseListener playOrPauseListener;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            top.setVisibility(GONE);
            playPause.setVisibility(GONE);
        }
    };

    public VideoPlayerController(Context context) {
        super(context);
        top = new LinearLayout(context);
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setOnClickListener(this);
        top.addView(back);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        top.addView(title);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playPause = new TextView(context);
        playPause.setTextColor(Color.WHITE);
        playPause.setOnClickListener(this);
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(this);
    }

    public void setHideTime(long hideTime) {
        this.hideTime = hideTime;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /** The look of the loading indicator; both types show the same spinner here. */
    public void setLoadingType(int type) {
        loadingType = type;
    }

    public void setOnVideoBackListener(OnVideoBackListener listener) {
        backListener = listener;
    }

    public void setOnVideoControlListener(OnVideoControlListener listener) {
        controlListener = listener;
    }

    /**
     * This stub stores the listener but never calls it, since nothing here plays a video to its
     * end; the library calls it when playback completes.
     */
    public void setOnCompletedListener(OnCompletedListener listener) {
        completedListener = listener;
    }

    public void setOnPlayOrPauseListener(OnPlayOrPauseListener listener) {
        playOrPauseListener = listener;
    }

    /** Called by the player this controller is set on. */
    public void setVideoPlayer(VideoPlayer player) {
        this.player = player;
    }

    /** Called by the player when its play state (VideoPlayer.STATE_*) changes. */
    public void onPlayStateChanged(int playState) {
        loading.setVisibility(playState == VideoPlayer.STATE_PREPARING ? VISIBLE : GONE);
        playPause.setText(playState == VideoPlayer.STATE_PLAYING ? "暂停" : "播放");
        showControls();
    }

    private void showControls() {
        top.setVisibility(VISIBLE);
        playPause.setVisibility(VISIBLE);
        removeCallbacks(hide);
        if (player != null && player.isPlaying()) {
            postDelayed(hide, hideTime);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            if (backListener != null) {
                backListener.onBackClick();
            }
        } else if (v == playPause && player != null) {
            boolean playing = player.isPlaying();
            if (playOrPauseListener != null) {
                playOrPauseListener.onPlayOrPauseClick(playing);
            }
            if (playing) {
                player.pause();
            } else {
                player.start();
            }
        } else if (v == this) {
            showControls();
        }
    }
}
