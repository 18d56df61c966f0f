/*
 * Extends JzvdStd into a looping player that reports playback events through static listeners
 * shared by every instance, and that manages audio focus. Completion and error both go through
 * restartPlay, which sets up the current source again the first time it is seen and otherwise only
 * calls startVideo. A speed chosen with setPlaySpeed is reapplied each time playback enters the
 * playing state. Every URL passed to the four-argument setUp is rewritten by the application's
 * proxy cache server, using the static application context. startVideo requests transient audio
 * focus with a static listener that reset abandons, and two tap targets toggle play and pause
 * through onClick.
 */
package com.fenrazo.weibo.user.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.myvideo.JZFix;
import com.fenrazo.weibo.view.myvideo.JZMediaExo;
import com.fenrazo.weibo.util.LogU;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.HashMap;

/**
 * 播放器拓展
 */
public class MyVideoPlayers extends JzvdStd {

    private LinearLayout ll_start;
    private ImageView ll_starts;
    private ImageView iv_start;
    /**
     * When true, the progress bar touch listener from setProgressClick consumes touches and
     * reports each release; when false, touches pass on.
     */
    public boolean isStopTracking;
    /**
     * Static gate for goVideoOnPlayOnResume: only -1, the default, and 0 let it resume or start
     * playback.
     */
    public static int isResume = -1;
    public RelativeLayout rl_touch_help;
    private int playPosition = 0;
    private String url = "";
    /**
     * Static, so it holds the application context of the most recently constructed player.
     */
    private static Context context;
    private float videoSpeed = 1.0F;
    /**
     * These listeners are static, so setting one replaces it for every MyVideoPlayers instance at
     * once.
     */
    private static OnMyListener onMyListener;
    public static OnVideoCompleListener OnVideoCompleListener;
    public static OnBottomClickListener onBottomClickListener;

    public MyVideoPlayers(Context context) {
        super(context);
        MyVideoPlayers.context = context.getApplicationContext();
    }

    public MyVideoPlayers(Context context, AttributeSet attrs) {
        super(context, attrs);
        MyVideoPlayers.context = context.getApplicationContext();
    }

    public static void setOnVideoListener(OnMyListener onMyListener) {
        MyVideoPlayers.onMyListener = onMyListener;
    }

    public static void setOnVideoCompleListener(OnVideoCompleListener listener) {
        OnVideoCompleListener = listener;
    }

    public static void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        MyVideoPlayers.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Does nothing when progressBar is null. The touch handler calls the listener passed here, not
     * the static onBottomClickListener, and only on ACTION_UP while isStopTracking is true.
     */
    public void setProgressClick(OnBottomClickListener onBottomClickListener) {
        if (progressBar != null)
            progressBar.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogU.e(TAG + "  setOnTouchListener");
                    if (event.getAction() == MotionEvent.ACTION_UP && isStopTracking) {
                        onBottomClickListener.onBottomClick();
                    }
                    return isStopTracking;
                }
            });
    }

    /**
     * Sets headers on the data source that is current at call time.
     */
    public void setHeaderMap(HashMap<String, String> header) {
        jzDataSource.headerMap = header;
    }


    @Override
    public void init(Context context) {
        super.init(context);

        rl_touch_help = findViewById(R.id.rl_touch_help);
        ll_start = findViewById(R.id.ll_start);
        ll_starts = findViewById(R.id.ll_starts);
        iv_start = findViewById(R.id.iv_start);


        Glide.with(this)
                .load(R.mipmap.stop)
                .into(iv_start);

        resetPlayView();

        rl_touch_help.setOnClickListener(this);
        ll_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first for every view, and then the two added ids are
        // handled.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_start) {
            // ll_start tap: iv_start is shown only after a pause, and resetPlayView runs last so
            // ll_starts matches the new state.
            if (isPlay()) {
                goOnPlayOnPause();
                iv_start.setVisibility(VISIBLE);
            } else if (state == Jzvd.STATE_PAUSE) {
                goOnPlayOnResume();
                iv_start.setVisibility(GONE);
            } else {
                startVideo();
                iv_start.setVisibility(GONE);
            }
            resetPlayView();
        } else if (id == R.id.rl_touch_help) {
            // rl_touch_help tap: resetPlayView runs before the toggle, so the explicit ll_starts
            // calls decide its final visibility. Example: a tap while paused resumes and hides
            // ll_starts.
            resetPlayView();
            if (isPlay()) {
                goOnPlayOnPause();
                ll_starts.setVisibility(VISIBLE);
            } else if (state == Jzvd.STATE_PAUSE) {
                goOnPlayOnResume();
                ll_starts.setVisibility(GONE);
            } else {
                startVideo();
                ll_starts.setVisibility(GONE);
            }
        }
    }

    /**
     * Optional image that is hidden each time playback reaches the playing state; null means there
     * is nothing to hide.
     */
    ImageView iv_temp;

    public void setTempVisibility(ImageView iv) {
        iv_temp = iv;
    }

    @Override
    public void reset() {
        // Off the main thread, the reset is posted to JZFix.mHandler as a new call to reset; audio
        // focus is abandoned here and again when that posted call runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.reset();
        } else {
            JZFix.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            });
        }
        // Gives up the focus that startVideo requested with the same static listener.
        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onMyAudioFocusChangeListener);
    }

    /**
     * Applied immediately while playing. In every case it is stored for the next onStatePlaying.
     */
    public void setPlaySpeed(float speed) {
        videoSpeed = speed;
        if (mediaInterface != null && state == Jzvd.STATE_PLAYING) {
            mediaInterface.setSpeed(speed);
        }
    }


    /**
     * Static, so abandonAudioFocus in reset matches the listener that any instance passed to
     * requestAudioFocus. Focus changes other than the two loss cases are ignored.
     */
    public static AudioManager.OnAudioFocusChangeListener onMyAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 用户切到其他播放器
                    Jzvd.releaseAllVideos();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // this refers to the anonymous listener, so the logged hash is the same for
                    // every instance.
                    LogUtils.e("JZVD_state=" + Jzvd.CURRENT_JZVD.state + ",AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "]");
                    // 用户切到其他音频播放器
                    try {
                        // The state is checked again when the Runnable runs, because the current
                        // player may have changed since the focus loss; only a player that is
                        // still playing then gets a start button click.
                        JZFix.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (CURRENT_JZVD != null && CURRENT_JZVD.state == STATE_PLAYING)
                                    CURRENT_JZVD.startButton.performClick();
                            }
                        });
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        LogUtils.e("JZVD_AUDIOFOCUS_LOSS_TRANSIENT_error=" + e.getLocalizedMessage());
                    }
                    break;
            }
        }
    };


    @Override
    public void onStateError() {
        // Errors take the same looping path as completion, and onMyListener hears about them
        // through onAutoCompletion; the onError override below sends the separate error callback.
        thumbImageView.setVisibility(GONE);
        super.onStateError();
        //循环播放
        restartPlay();

        if (onMyListener != null) {
            onMyListener.onAutoCompletion();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();

        if (iv_temp != null)
            iv_temp.setVisibility(GONE);

        if (bottomContainer != null)
            bottomContainer.setVisibility(VISIBLE);

        // Reapplies the stored speed on every entry to playing, including after a restart or a
        // resume.
        if (mediaInterface != null) {
            mediaInterface.setSpeed(videoSpeed);
        }
        if (onMyListener != null) {
            onMyListener.onStatePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onMyListener != null) {
            onMyListener.onStatePause();
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (onMyListener != null) {
            onMyListener.onError();
        }
    }

    @Override
    public void onAutoCompletion() {

        // The one-method completion listener is told first, before the speed reset and the
        // restart.
        if (OnVideoCompleListener != null)
            OnVideoCompleListener.onAutoCompletion();

        // Speed returns to normal before the replay, so onStatePlaying then applies 1.0.
        videoSpeed = 1.0f;
        thumbImageView.setVisibility(GONE);
        super.onAutoCompletion();
        //循环播放
        restartPlay();

        if (onMyListener != null) {
            onMyListener.onAutoCompletion();
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // Whatever values the caller passes, the loading spinner ends up invisible and the bottom
        // progress bar gone.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        loadingProgressBar.setVisibility(INVISIBLE);
        bottomProgressBar.setVisibility(GONE);
    }

    private void restartPlay() {
        // An empty url skips the fast path, so the first restart always sets up. url is read back
        // after setUp, so it holds whatever URL setUp left current, such as a proxy URL, and the
        // next restart matches it and only calls startVideo.
        if (!TextUtils.isEmpty(url) && url.equals(jzDataSource.getCurrentUrl())) {
            startVideo();
        } else {
            if (jzDataSource.title.equals("ss")) {
                url = (String) jzDataSource.getCurrentUrl();
                // Under title "ss", .m3u8 sources go through the JZDataSource setUp without an
                // engine class, and other sources use JZMediaExo.
                if (url.contains(".m3u8")) {
                    setUp(new JZDataSource(url, jzDataSource.title), Jzvd.SCREEN_NORMAL);
                } else {
                    setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                }
            } else {
                setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, Jzvd.SCREEN_NORMAL);
            }
            url = (String) jzDataSource.getCurrentUrl();
            startVideo();
        }
    }


    @Override
    public void startVideo() {
        // Fullscreen hands this class and the data source to startFullscreenDirectly and puts this
        // view into preparing; audio focus is requested only on the normal path. resetPlayView at
        // the end overrides either branch's ll_starts setting.
        if (screen == SCREEN_FULLSCREEN) {
            startFullscreenDirectly(getContext(), MyVideoPlayers.class, jzDataSource);

            onStatePreparing();

            ll_starts.setVisibility(VISIBLE);
        } else {
            super.startVideo();
            mAudioManager.requestAudioFocus(onMyAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            ll_starts.setVisibility(GONE);
        }

        resetPlayView();
    }


    @Override
    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        // Both branches pass the url through the proxy cache server, so the title does not change
        // the result.
        if (title.equals("")) {
            super.setUp(MyApplication.getProxyCacheServer(context).getProxyUrl(url), title, screen, mediaInterfaceClass);
        } else {
            super.setUp(MyApplication.getProxyCacheServer(context).getProxyUrl(url), title, screen, mediaInterfaceClass);
        }
    }

    public void goVideoOnPlayOnResume() {
        if (ll_starts != null)
            ll_starts.setVisibility(GONE);

        // Example: isResume 1 leaves playback alone and only hides ll_starts. When paused, it is
        // CURRENT_JZVD, not necessarily this view, that is resumed, and only if it has a media
        // interface.
        if (MyVideoPlayers.isResume == -1 || MyVideoPlayers.isResume == 0) {
            if (state == Jzvd.STATE_PAUSE) {
                if (CURRENT_JZVD != null) {
                    if (CURRENT_JZVD.mediaInterface != null) {
                        CURRENT_JZVD.onStatePlaying();
                        CURRENT_JZVD.mediaInterface.start();
                        ON_PLAY_PAUSE_TMP_STATE = Jzvd.STATE_NORMAL;
                    }
                }
            } else {
                // Any state other than pause starts this view's video.
                startVideo();
            }
        }
    }

    private void resetPlayView() {
        if (isPlay()) {
            ll_starts.setVisibility(GONE);
        } else {
            ll_starts.setVisibility(VISIBLE);
        }
    }

    public boolean isPlay() {
        // Preparing, playing and idle count as playing, so ll_starts is hidden in those states.
        return state == Jzvd.STATE_PREPARING || state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_IDLE;
    }
}
