/*
 * Extends the JzvdStd video player so that a finished video starts again, and adds two tap targets
 * that toggle play and pause. init finds the extra views and wires both click handlers. Those
 * handlers, startVideo and resetPlayView all keep the ll_starts overlay in step with isPlay.
 * onAutoCompletion uses the url field to tell whether the current source was already set up once.
 * setUp uses a proxy cache URL when the title is empty, and reset hands off to JZFix.mHandler when
 * it is called off the main thread.
 */
package com.fenrazo.weibo.user.video;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.view.myvideo.JZFix;
import com.fenrazo.weibo.view.myvideo.JZMediaExo;

/**
 * 播放器拓展
 */
public class MyVideoPlayer extends JzvdStd {

    private LinearLayout ll_start;
    private ImageView ll_starts;
    private ImageView iv_start;
    public RelativeLayout rl_touch_help;
    /**
     * Last source URL that onAutoCompletion set up. It is empty until the first completion, so
     * that completion takes the setUp path unless the current URL is itself empty.
     */
    private String url = "";
    private Context context;

    public MyVideoPlayer(Context context) {
        super(context);
        this.context = context;
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void reset() {
        // Off the main thread, the work is posted to JZFix.mHandler as a new call to reset, which
        // reaches super.reset once it runs on the main looper.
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
    }

    //循环播放
    @Override
    public void onAutoCompletion() {
        thumbImageView.setVisibility(GONE);
        super.onAutoCompletion();
        // Example: on the first completion url is empty and the current source is "a", so "a" is
        // set up and stored; the next completion matches "a" and only calls startVideo.
        if (url.equals(jzDataSource.getCurrentUrl())) {
            startVideo();
        } else {
            // Title "ss" selects the JZMediaExo engine. Other titles use the three-argument setUp.
            // url is stored after setUp, so the next completion takes the short path.
            if (jzDataSource.title.equals("ss")) {
                setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            } else {
                setUp((String) jzDataSource.getCurrentUrl(), jzDataSource.title, Jzvd.SCREEN_NORMAL);
            }
            url = (String) jzDataSource.getCurrentUrl();
            startVideo();
        }
    }

    @Override
    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        // This first call always uses the raw url; the branch below then calls setUp again, with a
        // proxy URL from the application's cache server when the title is empty and the raw url
        // otherwise.
        super.setUp(url, title, screen, mediaInterfaceClass);
        if (title.equals("")) {
            super.setUp(MyApplication.getProxyCacheServer(context).getProxyUrl(url), title, screen, mediaInterfaceClass);
        } else {
            super.setUp(url, title, screen, mediaInterfaceClass);
        }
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

        // Sets ll_starts from the state at init time; isPlay counts STATE_IDLE as playing, so the
        // overlay starts hidden when idle.
        resetPlayView();

        rl_touch_help.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs before the toggle, so the explicit ll_starts calls below decide its
                // final visibility. Example: a tap while playing pauses and shows ll_starts.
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
        });


        ll_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // iv_start is shown only after a pause; resetPlayView runs last here, so ll_starts
                // follows the new state rather than the tap.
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
            }
        });

    }


    @Override
    public void startVideo() {
        // Fullscreen hands this class and the same data source to startFullscreenDirectly and puts
        // this view into preparing; resetPlayView at the end then overrides either branch's
        // ll_starts setting according to isPlay.
        if (screen == SCREEN_FULLSCREEN) {//1
            startFullscreenDirectly(context, MyVideoPlayer.class, jzDataSource);
            onStatePreparing();

            ll_starts.setVisibility(VISIBLE);
        } else {
            super.startVideo();
            ll_starts.setVisibility(GONE);
        }

        resetPlayView();
    }


    private void resetPlayView() {
        if (isPlay()) {
            ll_starts.setVisibility(GONE);
        } else {
            ll_starts.setVisibility(VISIBLE);
        }
    }


    public boolean isPlay() {
        // Preparing, playing and idle count as playing; pause, completion, error and any other
        // state do not.
        return state == Jzvd.STATE_PREPARING || state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_IDLE;
    }
}
