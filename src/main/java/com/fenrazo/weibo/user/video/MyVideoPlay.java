/*
 * A video player view built on JzvdStd that adds a tap-to-toggle overlay, adjustable playback
 * speed, replay on completion, and audio focus handling. Static listeners are shared by all
 * instances and are notified from the state callbacks onStatePlaying, onStatePause and
 * onAutoCompletion. The four-argument setUp passes each URL through the application's proxy cache
 * server before handing it to the base class. startVideo requests transient audio focus, and one
 * shared focus listener pauses the current player on a transient loss and releases all videos on a
 * permanent loss. reset abandons that focus. init looks up the overlay views that onClick,
 * startVideo and resetPlayView use.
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

public class MyVideoPlay extends JzvdStd {
    /**
     * 播放完成监听
     */
    public static OnVideoCompleListener OnVideoCompleListener;
    /**
     * 播放暂停监听
     */
    private static OnMyListener onMyListener;
    public static OnBottomClickListener onBottomClickListener;

    /**
     * A single static object, so the abandonAudioFocus call in reset matches the listener that
     * startVideo registered on any instance.
     */
    public static AudioManager.OnAudioFocusChangeListener onMyAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // A permanent loss stops and releases every video rather than pausing.
                    releaseAllVideos();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    LogUtils.e("JZVD_state=" + CURRENT_JZVD.state + ",AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "]");
                    try {
                        // Posted to JZFix.mHandler, and the state is checked again inside the
                        // runnable because it may change before the runnable runs.
                        JZFix.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // pause a playing video while focus is temporarily lost
                                if (CURRENT_JZVD != null && CURRENT_JZVD.state == Jzvd.STATE_PLAYING) {

                                    // Reuses the start button's own click handling to pause the
                                    // current player.
                                    CURRENT_JZVD.startButton.performClick();
                                }
                            }
                        });
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        LogUtils.e("JZVD_AUDIOFOCUS_LOSS_TRANSIENT_error=" + e.getLocalizedMessage());
                    }
                    break;
                // Ducking and a regained focus are ignored, so playback continues unchanged.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
            }
        }
    };

    private ImageView iv_start;
    /**
     * Set by each constructor, and used by setUp and startVideo of this instance.
     */
    private Context context;
    private LinearLayout ll_start;
    /**
     * Public flag read by the progress bar touch listener from setProgressClick.
     */
    public boolean isStopTracking;
    public RelativeLayout rl_touch_help;
    private ImageView ll_starts;
    /**
     * The last URL that restartPlay set up. It is empty until the first completion.
     */
    private String url = "";

    public MyVideoPlay(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * 设置播放暂停回调监听
     *
     * @param onMyListener
     */
    public static void setOnVideoListener(OnMyListener onMyListener) {
        MyVideoPlay.onMyListener = onMyListener;
    }

    /**
     * 设置播放完成回调监听
     *
     * @param listener
     */
    public static void setOnVideoCompleListener(OnVideoCompleListener listener) {
        OnVideoCompleListener = listener;
    }

    public MyVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public void reset() {
        // super.reset runs only on the main thread; any other thread hands the call to
        // JZFix.mHandler. Audio focus is abandoned by every call, including the one that reposts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            //主线程
            super.reset();
        } else {
            JZFix.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            });
        }

        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onMyAudioFocusChangeListener);
        LogUtils.d("JZVD_vds_reset()");
    }


    ImageView iv_temp;

    /**
     * The view stored here is hidden by onStatePlaying once playback starts.
     */
    public void setTempVisibility(ImageView iv_temp) {
        this.iv_temp = iv_temp;

    }

    /**
     * Defaults to 1, and onAutoCompletion resets it to 1.
     */
    private float videoSpeed = 1f;

    /**
     * The speed is applied at once only while playing (STATE_PLAYING). In every case it is stored, and
     * onStatePlaying applies it.
     */
    public void setPlaySpeed(float videoSpeed) {
        this.videoSpeed = videoSpeed;
        if (mediaInterface != null && state == Jzvd.STATE_PLAYING) {
            mediaInterface.setSpeed(videoSpeed);
        }
    }

    public static void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        MyVideoPlay.onBottomClickListener = onBottomClickListener;
    }

    public void setProgressClick(final OnBottomClickListener bottomClickListener) {
        if (progressBar != null) {
            // The listener returns isStopTracking. When the flag is true the touch is consumed, so
            // the bar does not seek, and ACTION_UP fires the callback. When it is false the touch
            // reaches the bar as usual.
            progressBar.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    LogU.e("JZVD  setOnTouchListener");
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (isStopTracking)
                            bottomClickListener.onBottomClick();
                    }

                    // consume the touch while tracking is stopped
                    return isStopTracking;
                }
            });
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // Whatever visibilities the base class applied, the loading spinner stays invisible and
        // the bottom progress bar stays gone.
        loadingProgressBar.setVisibility(View.INVISIBLE);
        bottomProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (jzDataSource.getCurrentUrl().toString().contains(".m3u8")) {
            // m3u8 streams are started explicitly once prepared
            mediaInterface.start();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (iv_temp != null) {
            iv_temp.setVisibility(GONE);
        }

        if (bottomContainer != null) {
            bottomContainer.setVisibility(VISIBLE);
        }
        if (onMyListener != null) {
            onMyListener.onStatePlaying();
        }
        if (mediaInterface != null) {
            mediaInterface.setSpeed(videoSpeed);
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
    public void onAutoCompletion() {
        // Order matters: the completion listener fires first, the speed returns to 1, base
        // completion runs, and restartPlay replays. Only then does onMyListener hear of the
        // completion, when the replay has already begun.
        if (OnVideoCompleListener != null) {
            OnVideoCompleListener.onAutoCompletion();
        }
        videoSpeed = 1.0F;
        thumbImageView.setVisibility(GONE);
        super.onAutoCompletion();
        restartPlay();
        if (onMyListener != null) {
            onMyListener.onAutoCompletion();
        }
    }

    private void restartPlay() {
        // Fast path: when the remembered URL equals the current one, playback restarts without a
        // new setUp. For example, the first completion finds url empty and takes the setUp branch,
        // and later completions on the same source take this branch.
        if (!TextUtils.isEmpty(url) && url.equals((String) jzDataSource.getCurrentUrl())) {
            startVideo();

        } else {
            // Only the title "ss" chooses a media interface: m3u8 sources use the data-source
            // setUp, and others use JZMediaExo. Every other title uses the three-argument setUp.
            if (jzDataSource.title.equals("ss")) {
                url = (String) jzDataSource.getCurrentUrl();
                if (jzDataSource.getCurrentUrl().toString().contains(".m3u8")) {
                    setUp(new JZDataSource(url,
                            jzDataSource.title), Jzvd.SCREEN_NORMAL);
                } else {
                    setUp((String) jzDataSource.getCurrentUrl(),
                            jzDataSource.title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                }
            } else {
                setUp((String) jzDataSource.getCurrentUrl(),
                        jzDataSource.title, Jzvd.SCREEN_NORMAL);
            }
            // Records the URL that is current after setUp, so the next completion matches it.
            url = (String) jzDataSource.getCurrentUrl();
            startVideo();
        }

    }

    @Override
    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {

        // Both branches do the same thing: whatever the title, the URL is replaced by the proxy
        // cache server's URL for it.
        if (title.equals("")) {
            super.setUp(
                    MyApplication.getProxyCacheServer(context).getProxyUrl(url), title, screen, mediaInterfaceClass);
        } else {
            super.setUp(
                    MyApplication.getProxyCacheServer(context).getProxyUrl(url), title, screen, mediaInterfaceClass);
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        rl_touch_help = findViewById(R.id.rl_touch_help);
        ll_start = findViewById(R.id.ll_start);
        ll_starts = findViewById(R.id.ll_starts);
        iv_start = findViewById(R.id.iv_start);
        // Glide loads the stop image into iv_start.
        Glide.with(this).load(R.mipmap.stop).into(iv_start);
        // Sets ll_starts to match the initial state.
        resetPlayView();
        rl_touch_help.setOnClickListener(this);
        ll_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first for every view, including the two overlay views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_start:
                // Play-like states pause, STATE_PAUSE resumes, and any other state starts fresh.
                if (isPlay()) {
                    goOnPlayOnPause();
                    iv_start.setVisibility(View.VISIBLE);
                } else if (state == Jzvd.STATE_PAUSE) {
                    goOnPlayOnResume();
                    iv_start.setVisibility(View.GONE);
                } else {
                    startVideo();
                    iv_start.setVisibility(View.GONE);
                }
                // This runs after the state change, so ll_starts ends up matching the new state.
                resetPlayView();
                break;
            case R.id.rl_touch_help://播放/暂停切换
                // Here resetPlayView runs before the state change, so the explicit ll_starts
                // visibility below decides the final state.
                resetPlayView();
                if (isPlay()) {
                    goOnPlayOnPause();
                    ll_starts.setVisibility(View.VISIBLE);
                } else if (state == Jzvd.STATE_PAUSE) {
                    goOnPlayOnResume();
                    ll_starts.setVisibility(View.GONE);
                } else {
                    startVideo();
                    ll_starts.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void startVideo() {
        // In fullscreen, this opens a fullscreen copy of the data source instead of playing
        // inline. Audio focus is requested only on the inline path.
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            startFullscreenDirectly(context, MyVideoPlay.class, jzDataSource);
            onStatePreparing();
            ll_starts.setVisibility(VISIBLE);
        } else {
            super.startVideo();
            mAudioManager.requestAudioFocus(onMyAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            ll_starts.setVisibility(GONE);
        }
        // Brings ll_starts in line with the state that the branch above left.
        resetPlayView();
    }

    public void goVdsOnPlayOnResume() {
        if (ll_starts != null) {
            ll_starts.setVisibility(GONE);
        }
        // Nothing happens unless MyVideoPlayers.isResume is 1. STATE_PAUSE resumes the current player
        // directly and clears ON_PLAY_PAUSE_TMP_STATE. Any other state restarts.
        if (MyVideoPlayers.isResume == 1) {
            if (state == Jzvd.STATE_PAUSE) {
                // The resume acts on CURRENT_JZVD, while the STATE_PAUSE check reads this
                // instance's state.
                if (Jzvd.CURRENT_JZVD != null && CURRENT_JZVD.mediaInterface != null) {
                    CURRENT_JZVD.onStatePlaying();
                    CURRENT_JZVD.mediaInterface.start();
                    ON_PLAY_PAUSE_TMP_STATE = Jzvd.STATE_NORMAL;
                }
            } else {
                startVideo();
            }
        }
    }

    /**
     * ll_starts is shown only outside the play-like states: STATE_PAUSE shows it and STATE_IDLE
     * hides it. It needs init to have found the view first.
     */
    private void resetPlayView() {

        if (isPlay()) {
            ll_starts.setVisibility(GONE);
        } else {
            ll_starts.setVisibility(VISIBLE);
        }
    }

    /**
     * For the overlay, preparing, playing and idle all count as playing.
     */
    public boolean isPlay() {
        return state == Jzvd.STATE_PREPARING || state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_IDLE;
    }

}
