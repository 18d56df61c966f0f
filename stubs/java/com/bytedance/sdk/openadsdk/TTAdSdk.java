// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Init always succeeds and contacts nothing. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
