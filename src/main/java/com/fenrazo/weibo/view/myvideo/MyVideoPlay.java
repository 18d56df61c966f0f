/*
 * Extends the JzvdStd video player view with looping, a tap area that toggles play and pause,
 * thumbnail visibility per state, and a display type chosen from the video size. Audio focus is
 * handled by one static listener shared by all instances: startVideo requests transient focus with
 * it and reset abandons it. Static listeners receive completion, pause and play events from every
 * instance. On completion, looping re-runs setUp when the URL differs from the one last
 * remembered, then starts playback again.
 */
package com.fenrazo.weibo.view.myvideo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.LogU;

import java.util.HashMap;
import java.util.Map;

public class MyVideoPlay extends JzvdStd {
    public ImageView iv_temp;
    /**
     * Shared by every instance. A permanent loss releases all videos. A transient loss posts a
     * simulated tap on the current player's start button. A gain or a loss that allows ducking
     * does nothing.
     */
    public static AudioManager.OnAudioFocusChangeListener onMyAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:

                    releaseAllVideos();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    try {
                        JZFix.mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
                                // Only a player that is playing gets the tap, so a paused or
                                // preparing player is left as it is.
                                if (currentJzvd != null && currentJzvd.state == MyVideoPlay.STATE_PLAYING) {
                                    currentJzvd.startButton.performClick();
                                }
                            }
                        });
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        LogU.logError("JZVD_AUDIOFOCUS_LOSS_TRANSIENT_error=" + e.getLocalizedMessage());
                    }
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
            }
        }
    };
    /**
     * Static, so a single listener serves every instance, and each call to setOnVideoListener
     * replaces the previous one.
     */
    private static OnMyListener onMyListener;
    public ImageView thumb;
    private boolean isStopTracking;
    /**
     * The URL that restartPlay last set up. It stays empty until the first restart, so the first
     * loop always takes the setUp path.
     */
    private String url = "";
    public boolean isLoop = true;
    private Map<String, Integer> timeMap = new HashMap<>();
    /**
     * The context this instance was constructed with. The fullscreen start uses it.
     */
    private Context context;

    public MyVideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public MyVideoPlay(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * If the remembered URL matches the current source, playback simply starts again; otherwise
     * the source is set up anew and then started. The title "ss" selects the engine: m3u8 URLs go
     * through a JZDataSource and others use JZMediaExo. Any other title uses the plain setUp.
     * jzDataSource and its title must be non-null here.
     */
    private void restartPlay() {
        if (!TextUtils.isEmpty(url) && url.equals((String) jzDataSource.getCurrentUrl())) {
            startVideo();
        } else {
            if (jzDataSource.title.equals("ss")) {
                url = (String) jzDataSource.getCurrentUrl();
                if (url.contains(".m3u8")) {
                    setUp(new JZDataSource(url, jzDataSource.title), MyVideoPlay.SCREEN_NORMAL);
                } else {
                    setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, SCREEN_NORMAL, JZMediaExo.class);
                }
            } else {
                url = (String) jzDataSource.getCurrentUrl();
                setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, SCREEN_NORMAL);
            }
            startVideo();
        }
    }

    /**
     * Static field with the same name as its type, shared by all instances; a new setter call
     * overwrites it.
     */
    public static OnVideoCompleListener OnVideoCompleListener;

    public static void setOnVideoCompleListener(OnVideoCompleListener onVideoCompleListener) {
        OnVideoCompleListener = onVideoCompleListener;
    }

    public static void setOnVideoListener(OnMyListener onMyListener) {
        MyVideoPlay.onMyListener = onMyListener;
    }

    /**
     * Whole seconds played, derived as percent progress times whole-second duration over 100.
     * Example: progress 50 and duration 125999 ms give 125 s, then 50*125/100 = 62. A missing
     * player, source or progress bar, or any result of 0 or less, returns 0.
     */
    public int getVideoTime() {
        int videoTime = 0;
        if (mediaInterface != null && progressBar != null && jzDataSource != null) {
            videoTime = (int) ((progressBar.getProgress() * (mediaInterface.getDuration() / 1000)) / 100);
            videoTime = videoTime - 0;
            if (videoTime > 0) {
                return videoTime;
            }
        }
        return 0;
    }

    /**
     * Acts only when MyVideoPlayers.isResume equals 1. When this view is paused it resumes the
     * current player and clears the pending play/pause state; in any other state it starts
     * playback from the beginning.
     */
    public void goVdsOnPlayOnResume() {
        //在onResume时播放
        if (MyVideoPlayers.isResume == 1) {
            if (state == STATE_PAUSE) {
                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                if (jzvd != null && jzvd.mediaInterface != null) {
                    jzvd.onStatePlaying();
                    // Same static current player as jzvd above, so the start goes to the player
                    // that was just marked playing.
                    MyVideoPlay.CURRENT_JZVD.mediaInterface.start();
                    ON_PLAY_PAUSE_TMP_STATE = Jzvd.STATE_NORMAL;
                }
            } else {
                startVideo();
            }
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        titleTextView.setVisibility(GONE);
        LinearLayout ll_video_play = findViewById(R.id.ll_video_play);
        thumb = findViewById(R.id.thumb);
        // Tapping the video area drives the state machine: normal starts, playing pauses, paused
        // resumes and auto-complete restarts. Any other state, such as preparing, ignores the tap.
        ll_video_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_NORMAL) {
                    // Local sources, whose URL begins with "file" or "/", skip the Wi-Fi check. A
                    // remote URL with no Wi-Fi shows the dialog once, until WIFI_TIP_DIALOG_SHOWED
                    // is set.
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file")
                            && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !JZUtils.isWifiConnected(MyVideoPlay.this.getContext())
                            && !WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                        return;
                    }
                    startVideo();
                } else if (state == STATE_PLAYING) {
                    Log.d("JZVD", "pauseVideo [" + hashCode() + "] ");
                    mediaInterface.pause();
                    onStatePause();
                } else if (state == STATE_PAUSE) {
                    mediaInterface.start();
                    onStatePlaying();
                } else if (state == STATE_AUTO_COMPLETE) {
                    startVideo();
                }
            }
        });
    }

    public boolean isPlay() {
        // STATE_IDLE also counts as playing.
        return state == MyVideoPlay.STATE_PREPARING || state == MyVideoPlay.STATE_PLAYING || state == MyVideoPlay.STATE_IDLE;
    }

    /**
     * For m3u8 URLs the media is started right after preparation, in addition to whatever the base
     * class does.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        if (jzDataSource != null) {
            String url = jzDataSource.getCurrentUrl().toString();
            if (!TextUtils.isEmpty(url) && url.contains(".m3u8")) {
                mediaInterface.start();
            }
        }
    }

    /**
     * Order matters: the completion listener fires before the base handling, the loop restart runs
     * next, and onMyListener is told last, after any restart has begun.
     */
    @Override
    public void onStateAutoComplete() {
        if (OnVideoCompleListener != null) {
            OnVideoCompleListener.onAutoCompletion();
        }
        super.onStateAutoComplete();
        if (isLoop) {
            restartPlay();
        }
        if (onMyListener != null) {
            onMyListener.onAutoCompletion();
        }
    }

    @Override
    public void onStateNormal() {
        // Only this state guards against a null thumb. The playing and preparing handlers assume
        // init has already bound it.
        super.onStateNormal();
        if (thumb != null) {
            thumb.setVisibility(VISIBLE);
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
    public void onStatePlaying() {
        super.onStatePlaying();
        thumb.setVisibility(GONE);
        if (bottomContainer != null) {
            bottomContainer.setVisibility(VISIBLE);
        }
        if (onMyListener != null) {
            onMyListener.onStatePlaying();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        thumb.setVisibility(VISIBLE);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        // Assumes the parent is a View that has already been measured; an unmeasured parent
        // reports 0 and sends any positive size to the last branch.
        double viewHeight = ((View) getParent()).getMeasuredHeight();
        double viewWidth = ((View) getParent()).getMeasuredWidth();
        // For example, a 640x360 video in a 1080x1920 parent gives ratio 1.78. The texture becomes
        // 1080 wide and 360*1080/640 = 607 high. A 720x1280 video gives 0.5625, so display type
        // FILL_PARENT is used. A size equal to the parent in a dimension with neither larger matches no branch
        // and leaves the type unchanged. A height of 0 gives an infinite or NaN ratio, not an
        // exception.
        double ratio = (1.0 * width) / height;
        if (width < viewWidth && height < viewHeight) {
            if (ratio > 0.65) {
                if (this.textureView != null) {
                    // 按父布局宽度等比缩放
                    this.textureView.setVideoSize((int) viewWidth, (int) (((1.0 * height) * viewWidth) / width));
                }
                // The display type is set through a static call, so it affects players beyond this
                // instance.
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL);
            } else {
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
            }
        } else if (width > viewWidth || height > viewHeight) {
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL);
        }
    }

    @Override
    public void reset() {
        // The base reset runs only on the main looper. From any other thread this method is posted
        // to JZFix.mHandler and re-enters from there.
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
        // Audio focus is abandoned straight away in both branches, before a posted reset has run,
        // and again when the posted call re-enters.
        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(onMyAudioFocusChangeListener);
        LogU.logDebug("JZVD_vds_reset()");
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // Whatever visibilities are passed in, the loading spinner and bottom progress bar end up
        // invisible.
        loadingProgressBar.setVisibility(View.INVISIBLE);
        bottomProgressBar.setVisibility(View.INVISIBLE);
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    /**
     * Only stores the image; nothing shown here changes its visibility.
     */
    public void setTempVisibility(ImageView iv_temp) {
        this.iv_temp = iv_temp;
    }

    @Override
    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        super.setUp(url, title, screen, mediaInterfaceClass);
    }

    @Override
    public void startVideo() {
        if (screen == SCREEN_FULLSCREEN) {
            // Fullscreen goes through startFullscreenDirectly with this view's context, then marks
            // this view as preparing.
            startFullscreenDirectly(context, MyVideoPlay.class, jzDataSource);
            onStatePreparing();
        } else {
            // Without a media engine class, which setUp supplies, the call returns silently and
            // requests no audio focus.
            if (mediaInterfaceClass == null) return;
            super.startVideo();

            //重新请求音频焦点
            mAudioManager.requestAudioFocus(onMyAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }
}
