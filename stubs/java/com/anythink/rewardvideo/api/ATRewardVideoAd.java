// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a rewarded video that is filled at once
// and, when shown, plays nothing visible and reports a whole watch (play start, play end, reward, closed).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

import java.util.Map;

/** Every callback comes on the main looper, as the SDK's do. */
public class ATRewardVideoAd {
    private ATRewardVideoExListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATRewardVideoAd(Activity activity, String placementId) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    /** The ad is filled at once: ready, then onRewardedVideoAdLoaded. */
    public void load() {
        post(() -> {
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** A loaded ad shows once, in the SDK's order: play start, play end, reward, closed; then it is used up. */
    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATRewardVideoExListener l = listener;
        if (l == null) return;
        ATAdInfo info = new ATAdInfo();
        post(() -> l.onRewardedVideoAdPlayStart(info));
        post(() -> l.onRewardedVideoAdPlayEnd(info));
        post(() -> l.onReward(info));
        post(() -> l.onRewardedVideoAdClosed(info));
    }
}
