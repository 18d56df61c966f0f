// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFail(new AdError(AdError.NO_FILL, AdError.NO_FILL_DESC)));
    }

    /** No ad is ever loaded, so there is none to hand out. */
    public NativeAd getNativeAd() {
        return null;
    }
}
