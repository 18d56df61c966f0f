/*
 * Wraps the com.qq.e ad library behind one shared instance that loads splash, banner, reward-video
 * and native template ads and places them into view containers the caller passes in. Most init
 * methods build an SDK ad object, set its video options and call loadAD. The work then continues
 * in asynchronous callbacks, which put the first returned view into the container and render it.
 * The native template views held in fields are replaced per kind, with a new load destroying the
 * previous view first, and removeAllAd releases what is still held. The show methods act only on
 * objects an earlier init call stored, and do nothing while those fields are null.
 */
package com.fenrazo.weibo.util.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.fenrazo.weibo.util.LogU;

import java.util.List;
import java.util.Map;

public class TTYlhAdUtils {
    /**
     * Created eagerly when the class loads, so getInstance hands every caller this same object and
     * the ad fields below are shared by all of them.
     */
    private static volatile TTYlhAdUtils ttYlhAdUtils = new TTYlhAdUtils();
    /**
     * Each of these fields holds the latest ad object of one kind; load callbacks overwrite them
     * and removeAllAd tears them down.
     */
    private NativeExpressADView videoNativeExpressADView;
    private UnifiedInterstitialAD iad;
    private NativeExpressADView nativeExpressADView;
    private RewardVideoAD mRewardVideoAD;
    private NativeExpressADView singleNativeExpressADView;
    private UnifiedBannerView unifiedBannerView;
    /**
     * Both flags are set to true by the reward-video callbacks; onVideoCached starts playback only
     * once mIsLoaded is true.
     */
    private boolean mIsCached;
    private boolean mIsLoaded;

    private TTYlhAdUtils() {
    }

    public static TTYlhAdUtils getInstance() {
        if (ttYlhAdUtils == null) {
            ttYlhAdUtils = new TTYlhAdUtils();
        }
        return ttYlhAdUtils;
    }

    /**
     * Creates a splash ad with the placement id, listener and fetch timeout. With isExpress true
     * the ad is only fetched and container is unused; otherwise the SDK fetches it and shows it in
     * container. No reference is kept, so later events reach only adListener.
     */
    public void fetchSplashAD(Activity activity, ViewGroup container, boolean isExpress, String posId, int timeout, SplashADListener adListener) {
        SplashAD splashAD = new SplashAD(activity, posId, adListener, timeout);
        if (isExpress) {
            splashAD.fetchAdOnly();
        } else {
            splashAD.fetchAndShowIn(container);
        }
    }

    /**
     * Builds a banner as wide as the display, adds it to mFrame_ad with FrameLayout params and
     * starts loading. A second call adds another banner view, and the field then refers only to
     * the newest one.
     */
    public void initVideoBannerAd(Activity activity, String posId, ViewGroup mFrame_ad, final UnifiedBannerADListener adListener) {
        unifiedBannerView = new UnifiedBannerView(activity, posId, adListener);

        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // Height is one sixth of the width, rounded: a 1080-pixel-wide display gives 1080 / 6.0 =
        // 180 pixels.
        int height = Math.round(point.x / 6.0f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(point.x, height);
        mFrame_ad.addView(unifiedBannerView, params);
        unifiedBannerView.loadAD();
    }


    /**
     * Calls loadAD again on the banner built by initVideoBannerAd to fetch a fresh ad into the
     * same view; does nothing before that method has run.
     */
    public void showVideoBanner() {
        if (unifiedBannerView != null) {
            unifiedBannerView.loadAD();
        }

    }

    /**
     * Creates a reward-video ad and starts loading it; the video plays by itself once the SDK has
     * reported both the load and the cached video. listener is called without a null check, so it
     * must not be null. Each call replaces mRewardVideoAD.
     */
    public void initAward(Context context, String posid, OnYlhADListener listener) {

        LogU.d("initAward");

        long startTime1 = SystemClock.elapsedRealtimeNanos();
        long startTime = SystemClock.elapsedRealtime();
        mRewardVideoAD = new RewardVideoAD(context, posid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Records the load so that onVideoCached knows it may show the ad.
                mIsLoaded = true;
            }

            @Override
            public void onVideoCached() {
                mIsCached = true;
                // Shows only after the load callback has run; the null check covers removeAllAd
                // having dropped the ad while the video was still caching.
                if (mIsLoaded && mRewardVideoAD != null) {
                    mRewardVideoAD.showAD();
                }
            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                // Close and error events are forwarded unchanged; the other reward callbacks are
                // left empty.
                listener.onADClose();
            }

            @Override
            public void onError(AdError adError) {
                listener.onError(adError);
            }
        });
        mRewardVideoAD.loadAD();
    }

    /**
     * Shows the stored reward video on demand, but only when isVideo is true, the ad has not been
     * shown yet, and more than one second remains before it expires.
     */
    public void showAward(boolean isVideo) {
        if (isVideo) {
            if (mRewardVideoAD != null) {
                // The 1000 ms margin rejects ads about to expire: with an expire timestamp of
                // 50000 and elapsedRealtime at 49500, 49500 < 49000 fails and the error is logged
                // instead.
                if (!mRewardVideoAD.hasShown() && SystemClock.elapsedRealtime() < mRewardVideoAD.getExpireTimestamp() - 1000) {
                    mRewardVideoAD.showAD();
                } else {
                    LogU.e("该广告已展示过或广告数据已过期");
                }
            }
        }
    }

    /**
     * Loads one full-width, auto-height native template ad into mFrame_ad and keeps it in
     * nativeExpressADView; a no-ad result is only logged.
     */
    public void initStreamerAd(Activity activity, String posId, final ViewGroup mFrame_ad) {

        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {

                LogU.d("initStreamerAd      onADLoaded");
                // Destroys the view from an earlier load before the field is overwritten, so the
                // old ad is released rather than left behind.
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }
                // Only the first view is used, matching the single ad requested by loadAD(1); the
                // list must hold at least one entry.
                nativeExpressADView = list.get(0);
                // 2: video ad pattern
                if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    nativeExpressADView.setMediaListener(mediaListener);
                }
                if (mFrame_ad.getChildCount() > 0) {
                    mFrame_ad.removeAllViews();
                }
                mFrame_ad.addView(nativeExpressADView);
                // render lays out the template; the outcome arrives in onRenderSuccess or
                // onRenderFail, both empty here.
                nativeExpressADView.render();

            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogU.d("initStreamerAd   onADClosed");
            }

            @Override
            public void onNoAD(AdError adError) {
                LogU.d("streamer    onNoAD=" + adError.getErrorCode() + "," + adError.getErrorMsg());
            }
        });

        // Videos autoplay only on Wi-Fi and start muted; every native template loader in this
        // class uses these same options.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        nativeExpressAD.loadAD(1);
    }

    /**
     * Shared media listener for streamer video ads; it logs loading, caching, errors and page open
     * and close, and ignores the other events.
     */
    private NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogU.d("onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {

        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            LogU.d("onVideoCached");
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            LogU.d("onVideoError=" + adError.getErrorCode() + "," + adError.getErrorMsg());
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogU.d("onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogU.d("onVideoPageClose");
        }
    };

    /**
     * Renders the stored streamer view again; does nothing until initStreamerAd has loaded one.
     */
    public void showStreamerAd() {
        if (nativeExpressADView != null) {
            nativeExpressADView.render();
        }
    }

    // 原生模板广告，最多拉取10条
    public void initFindsAd(Activity activity, String posId, int adCount, NativeExpressAD.NativeExpressADListener listener) {
        // The listener receives all loaded views and this method keeps no reference to them, so
        // placing, rendering and destroying them is the caller's job.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // FULL_WIDTH 充满屏幕宽度
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, posId, listener);
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI
                .setAutoPlayMuted(true).build());
        nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        // Clamps the request: 15 becomes 10 and -3 becomes 1, while 0 through 10 pass through
        // unchanged.
        if (adCount > 10) {
            adCount = 10;
        } else if (adCount < 0) {
            adCount = 1;
        }
        nativeExpressAD.loadAD(adCount);
    }

    //原生模板横幅广告
    public void initRvBannerAd(Activity activity, String posId, int adCount, NativeExpressAD.NativeExpressADListener listener) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); //原生模板横幅广告 FULL_WIDTH  是默认充满屏幕宽度
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, posId, listener);
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        // adCount goes straight to loadAD without the clamping initFindsAd applies; as there, the
        // loaded views reach only listener.
        nativeExpressAD.loadAD(adCount);
    }

    //原生模板单图广告   视频
    public void initSingleBanner(Activity activity, String posid, final ViewGroup mFrame_ad) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 原生模板单图广告  FULL_WIDTH
        // Replaces and destroys the previous single view on each load; the render, exposure, click
        // and overlay events are logged by MySingleNativeExpressADListener.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, posid, new MySingleNativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (singleNativeExpressADView != null) {
                    singleNativeExpressADView.destroy();
                }
                singleNativeExpressADView = list.get(0);
                if (mFrame_ad.getChildCount() > 0) {
                    mFrame_ad.removeAllViews();
                }
                // An Android View that already has a parent cannot be added to another ViewGroup,
                // so the view is detached first in case it is still attached elsewhere.
                if (singleNativeExpressADView.getParent() != null) {
                    ((ViewGroup) singleNativeExpressADView.getParent()).removeView(singleNativeExpressADView);
                }
                mFrame_ad.addView(singleNativeExpressADView);
                singleNativeExpressADView.render();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogU.d("onADClosed: ");
            }

            @Override
            public void onNoAD(AdError error) {
                LogU.d("aderr=" + error.getErrorCode() + "," + error.getErrorMsg());
            }
        });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        nativeExpressAD.loadAD(1);
    }

    // 移除单个条目
    public void removeSingleBanner(ViewGroup mFrame_ad) {
        // Empties the container and destroys the current single view; the field still refers to
        // that destroyed view afterwards.
        if (mFrame_ad.getChildCount() > 0) {
            mFrame_ad.removeAllViews();
        }
        if (singleNativeExpressADView != null) {
            singleNativeExpressADView.destroy();
        }
    }

    /**
     * Base listener that logs the render, exposure, click and overlay events. It leaves
     * onADLoaded, onADClosed and onNoAD to the anonymous subclasses in initSingleBanner and
     * initVideoAd. As an inner class it can reach the singleton's fields.
     */
    private abstract class MySingleNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
            LogU.d("onRenderFail");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            LogU.d("onRenderSuccess");
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            LogU.d("onADExposure");
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            LogU.d("onADClicked");
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            LogU.d("onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            LogU.d("onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            LogU.d("onADCloseOverlay");
        }
    }

    public interface OnAwardListener {
        void onError();
    }

    /**
     * Loads one native template ad into view, keeping it in videoNativeExpressADView and
     * destroying the previous one first. Unlike initStreamerAd, it forwards close and no-ad events
     * to listener, which must be non-null. Video ads get their own media listener, which logs
     * completion, errors and page close.
     */
    public void initVideoAd(Context context, String posid, final ViewGroup view, OnYlhADListener listener) {
        NativeExpressAD nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posid, new MySingleNativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (videoNativeExpressADView != null) {
                    videoNativeExpressADView.destroy();
                }
                videoNativeExpressADView = list.get(0);
                // 2: video ad pattern
                if (videoNativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    videoNativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {

                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                            LogU.e("onVideoComplete");
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                            LogU.e("onVideoError");

                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                            LogU.e("onVideoPageClose");
                        }
                    });
                }
                if (view.getChildCount() > 0) {
                    view.removeAllViews();
                }
                view.addView(videoNativeExpressADView);
                videoNativeExpressADView.render();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                listener.onADClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                // Logs the error code and message before passing the same error on to listener.
                LogU.e("initVideoAd AD_DEMO" + String.format("onADError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                listener.onError(adError);
            }
        });
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setVideoPlayPolicy(VideoOption.VideoPlayPolicy.AUTO);
        nativeExpressAD.loadAD(1);
    }

    /**
     * Releases the stored ads: the reward video is only dropped, the interstitial is closed, and
     * the three native views and the banner are destroyed. Apart from mRewardVideoAD, the fields
     * keep their references.
     */
    public void removeAllAd() {
        if (mRewardVideoAD != null) {
            // Clearing the field also cancels a pending auto-show, because onVideoCached checks
            // mRewardVideoAD for null.
            mRewardVideoAD = null;
        }
        if (iad != null) {
            iad.close();
        }
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (videoNativeExpressADView != null) {
            videoNativeExpressADView.destroy();
        }
        if (singleNativeExpressADView != null) {
            singleNativeExpressADView.destroy();
        }
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
        }

    }
    /**
     * Formats playback state, total duration and current position into one line. For example,
     * state 2, duration 15000 and position 3000 give state:2,duration:15000,position:3000. Returns
     * null when player is null.
     */
    private String getVideoInfo(AdData.VideoPlayer player) {
        if (player != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("state:")//视频状态
                    .append(player.getVideoState())
                    .append(",duration:")//视频总时长
                    .append(player.getDuration())
                    .append(",position:")//视频播放进度
                    .append(player.getCurrentPosition());
            return infoBuilder.toString();
        }
        return null;
    }

}
