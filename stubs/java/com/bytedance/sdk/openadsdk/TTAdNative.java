// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the SDK itself: a rewarded video is filled at
// once and, when shown, plays nothing visible and reports a whole watch (shown, reward verified, complete, closed);
// every other load is answered with no fill.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Every load tells its listener on the main looper: a rewarded video is filled, any other ad is not. */
public class TTAdNative {
    private static final int NO_FILL = 20001;
    private static final String NO_FILL_MSG = "没有广告填充";

    TTAdNative() {
    }

    private static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    /** Filled at once: onRewardVideoAdLoad, then onRewardVideoCached. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        RewardVideo ad = new RewardVideo(slot);
        post(() -> listener.onRewardVideoAdLoad(ad));
        post(listener::onRewardVideoCached);
    }

    /** Shows once, in the SDK's order: onAdShow, onRewardVerify (verified, the slot's reward), onVideoComplete, onAdClose. */
    private static final class RewardVideo implements TTRewardVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;
        private boolean shown;

        RewardVideo(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
            RewardAdInteractionListener l = listener;
            if (shown || l == null) return;
            shown = true;
            post(l::onAdShow);
            post(() -> l.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, ""));
            post(l::onVideoComplete);
            post(l::onAdClose);
        }
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
