// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.anythink.core.api;

import android.content.Context;

/** Init always succeeds and contacts nothing. */
public final class ATSDK {
    private static boolean networkLogDebug;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }
}
