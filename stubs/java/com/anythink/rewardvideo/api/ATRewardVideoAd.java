// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private ATRewardVideoExListener listener;
    private Map<String, Object> localExtra;

    public ATRewardVideoAd(Activity activity, String placementId) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            ATRewardVideoExListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> l.onRewardedVideoAdFailed(new AdError(AdError.NO_FILL, AdError.NO_FILL_DESC)));
        }
    }

    /** Nothing is ever loaded. */
    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}
