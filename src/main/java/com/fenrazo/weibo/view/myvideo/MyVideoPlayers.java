/*
 * Extends the JzvdStd player view with its own start/pause handling, listener callbacks, audio
 * focus and looping playback. A tap on the start layout acts on the current state: it starts,
 * pauses, resumes or replays. Starting a network URL off Wi-Fi may first show the Wi-Fi dialog.
 * Both the error state and auto-completion call restartPlay, which starts the video again and then
 * reports onAutoCompletion to the listener. The two listener fields and the audio-focus listener
 * are static, so every instance shares them and the latest setter wins. startVideo requests
 * transient audio focus and reset gives it up.
 */
package com.fenrazo.weibo.view.myvideo;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class MyVideoPlayers extends JzvdStd {
    public ImageView thumb;
    public ImageView iv_temp;
    /**
     * Shared by all instances; goVideoOnPlayOnResume acts only while this is -1 or 0.
     */
    public static int isResume = -1;
    /**
     * Seconds subtracted from the position getVideoTime reports.
     */
    private int seekOffset = 0;
    /**
     * The last URL restartPlay set up; when it matches the current URL, restartPlay only calls
     * startVideo instead of calling setUp again.
     */
    private String url = "";

    public HashMap<String, String> getHeader() {
        return header;
    }

    public HashMap<String, String> header = new HashMap<>();
    private boolean isStopTracking;
    /**
     * Static, so one listener serves every player; each call to setOnVideoListener replaces the
     * previous one.
     */
    private static OnMyListener onMyListener;
    private Map<String, Integer> timeMap = new HashMap<>();

    /**
     * Static and shared like onMyListener; it is called before the superclass handles
     * auto-completion.
     */
    public static OnVideoCompleListener OnVideoCompleListener;

    public MyVideoPlayers(Context context) {
        super(context);
        this.context = context;
    }

    public MyVideoPlayers(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static void setOnVideoCompleListener(OnVideoCompleListener listener) {
        OnVideoCompleListener = listener;
    }

    public static void setOnVideoListener(OnMyListener listener) {
        onMyListener = listener;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        // Both bars stay hidden whatever visibility values the caller passed.
        loadingProgressBar.setVisibility(View.INVISIBLE);
        bottomProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        titleTextView.setVisibility(GONE);
        LinearLayout start = findViewById(R.id.start_layout);
        thumb = findViewById(R.id.thumb);
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == Jzvd.STATE_NORMAL) {
                    // The Wi-Fi dialog appears only for a URL that starts with neither "file" nor
                    // "/", with no Wi-Fi connection, and only if it has not been shown yet.
                    if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                            !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                            !JZUtils.isWifiConnected(getContext()) &&
                            !WIFI_TIP_DIALOG_SHOWED) {
                        showWifiDialog();
                        return;
                    }
                    startVideo();
                } else if (state == Jzvd.STATE_PLAYING) {
                    Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                    mediaInterface.pause();
                    // Pausing the media directly skips the superclass click path, so onStatePause
                    // is called here to update the UI and notify the listener.
                    onStatePause();
                } else if (state == Jzvd.STATE_PAUSE) {
                    mediaInterface.start();
                    onStatePlaying();
                } else if (state == Jzvd.STATE_AUTO_COMPLETE) {
                    startVideo();
                }
            }
        });
    }

    public void setTempVisibility(ImageView iv) {
        iv_temp = iv;
    }

    /**
     * Seeks to mSeekTimePosition and sets the bar to a percentage of the duration, e.g. 30000 of
     * 120000 gives 25. A zero duration is divided as 1 to avoid division by zero.
     */
    public void zan() {
        if (mediaInterface == null || progressBar == null)
            return;
        mediaInterface.seekTo(mSeekTimePosition);
        long duration = getDuration();
        int progress = (int) (mSeekTimePosition * 100 / (duration == 0 ? 1 : duration));
        progressBar.setProgress(progress);
    }

    public boolean isPlay() {
        // Idle and preparing count as playing here, not only STATE_PLAYING.
        return state == Jzvd.STATE_PREPARING || state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_IDLE;
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        if (onMyListener != null)
            onMyListener.onError();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (onMyListener != null)
            onMyListener.onStatePause();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        thumb.setVisibility(GONE);
        if (bottomContainer != null) {
            bottomContainer.setVisibility(VISIBLE);
        }
        if (onMyListener != null)
            onMyListener.onStatePlaying();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (thumb != null) {
            thumb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStateError() {
        // An error does not end playback: restartPlay retries, and the listener receives
        // onAutoCompletion, not onError.
        thumb.setVisibility(GONE);
        super.onStateError();
        restartPlay();
        if (onMyListener != null)
            onMyListener.onAutoCompletion();
    }

    @Override
    public void onStateAutoComplete() {
        if (OnVideoCompleListener != null) {
            OnVideoCompleListener.onAutoCompletion();
        }
        super.onStateAutoComplete();
        // The video replays after each completion, so it loops until something else stops it.
        restartPlay();
        if (onMyListener != null)
            onMyListener.onAutoCompletion();
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);
        // getParent() must be a View that has been measured; its size decides the display type.
        double parentHeight = ((View) getParent()).getMeasuredHeight();
        double parentWidth = ((View) getParent()).getMeasuredWidth();
        double aspectRatio = width / (double) height;
        // When the video is smaller than the parent both ways and wider than 0.65, its height is
        // scaled to the parent width: 640x360 in a 1080-wide parent gives 360*1080/640 = 607.
        // Tall, small videos fill the parent. Videos larger in either dimension use the original
        // size. A video that equals the parent in one dimension and exceeds neither leaves the
        // display type unchanged.
        if ((width < parentWidth && height < parentHeight)) {
            if (aspectRatio > 0.65) {
                if (textureView != null) {
                    int screenHeight = (int) (height * parentWidth / width);
                    textureView.setVideoSize((int) parentWidth, screenHeight);
                    LogU.logWarn("JZVD" + "   parentWidth=" + parentWidth + ",  screenHeight=" + screenHeight);
                }
                setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL);
            } else {
                setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
            }
        } else if (width > parentWidth || height > parentHeight) {
            setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ORIGINAL);
        }

    }

    @Override
    public void setUp(String url, String title, int screen, Class mediaPlayerClass) {
        super.setUp(url, title, screen, mediaPlayerClass);
    }

    /**
     * getCurrentUrl must return a String for the casts. With title "ss", m3u8 URLs use the default
     * media class and other URLs use JZMediaExo. Other titles use the default. url is updated
     * before setUp, so the next restart of the same URL only calls startVideo.
     */
    private void restartPlay() {
        if (!TextUtils.isEmpty(url) && url.equals(jzDataSource.getCurrentUrl())) {
            startVideo();
        } else {
            if (jzDataSource.title.equals("ss")) {
                url = (String) jzDataSource.getCurrentUrl();
                if (url.contains(".m3u8")) {
                    JZDataSource dataSource = new JZDataSource(url, jzDataSource.title);
                    setUp(dataSource, Jzvd.SCREEN_NORMAL);
                } else {
                    setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                }
            } else {
                url = (String) jzDataSource.getCurrentUrl();
                setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, Jzvd.SCREEN_NORMAL);
            }
            startVideo();
        }
    }


    @Override
    public void startVideo() {
        // In fullscreen a new fullscreen player of this class takes the same data source, and this
        // view only moves to preparing.
        if (JzvdStd.SCREEN_FULLSCREEN == screen) {             //系统全屏
            Jzvd.startFullscreenDirectly(context, MyVideoPlayers.class, jzDataSource);
            onStatePreparing();
        } else {
            // Without a media interface class nothing starts and no audio focus is requested.
            if (mediaInterfaceClass == null) {
                return;
            }
            super.startVideo();
            mAudioManager.requestAudioFocus(onMyAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

    }

    @Override
    public void reset() {
        // super.reset() runs only on the main looper. Other threads repost this method through
        // JZFix.mHandler. Audio focus is abandoned on every call, including the reposted one.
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
        ((AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE))
                .abandonAudioFocus(onMyAudioFocusChangeListener);
    }

    /**
     * size becomes the height of the restored layout. The view is re-added to the last container
     * before pop(), because pop removes the entry getLast() returns.
     */
    public void gotoScreenNormal(int size) {
        gobakFullscreenTime = System.currentTimeMillis();//退出全屏的时间
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vg.removeView(this);
        CONTAINER_LIST.getLast().removeAllViews();
        CONTAINER_LIST.getLast().addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size));
        CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(getContext());
        JZUtils.setRequestedOrientation(getContext(), Jzvd.NORMAL_ORIENTATION);
        JZUtils.showSystemUI(getContext());
    }

    /**
     * mediaInterface must be a JZMediaIjkplay or the cast throws. The headers go to it and are not
     * stored in the header field.
     */
    public void setHeader(HashMap<String, String> header) {
        JZMediaIjkplay media = (JZMediaIjkplay) mediaInterface;
        media.setmHeaders(header);
    }

    public static AudioManager.OnAudioFocusChangeListener onMyAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            // Permanent loss releases every player. Transient loss pauses only the
                            // current one, and only if it is playing, by simulating a tap on its
                            // start button.
                            Jzvd.releaseAllVideos();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            try {
                                JZFix.mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == Jzvd.STATE_PLAYING) {
                                            Jzvd.CURRENT_JZVD.startButton.performClick();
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
     * Set by every constructor; the fullscreen start uses it.
     */
    private Context context;

    /**
     * When paused, it resumes Jzvd.CURRENT_JZVD, which may be another instance, and clears
     * ON_PLAY_PAUSE_TMP_STATE. In any other state it calls startVideo on this instance.
     */
    public void goVideoOnPlayOnResume() {
        if (isResume == -1 || isResume == 0) {
            if (state == Jzvd.STATE_PAUSE) {
                if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.mediaInterface != null) {
                    Jzvd.CURRENT_JZVD.onStatePlaying();
                    Jzvd.CURRENT_JZVD.mediaInterface.start();
                    Jzvd.ON_PLAY_PAUSE_TMP_STATE = Jzvd.STATE_NORMAL;
                }

            } else {
                startVideo();
            }
        }
    }

    /**
     * Converts bar progress into a time using the duration divided by 1000. Progress 40 with
     * duration 90000 gives 40*90/100 = 36, minus seekOffset. Negative results clamp to 0, and any
     * null dependency returns 0.
     */
    public int getVideoTime() {
        int pos = 0;
        if (mediaInterface != null && progressBar != null && jzDataSource != null) {
            long duration = mediaInterface.getDuration() / 1000;
            int newPosition = (int) (progressBar.getProgress() * duration / 100);
            pos = newPosition - seekOffset;
            return pos > 0 ? pos : 0;
        }
        return pos;
    }
}
