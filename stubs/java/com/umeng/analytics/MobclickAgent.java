// Stand-in for the Umeng SDK (com.umeng), not the SDK itself: a plain stand-in, nothing remote.
package com.umeng.analytics;

import android.content.Context;

/** Page and process events are not recorded or sent. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }
}
