// Stand-in for ImgSel's LogUtils (com.yuyh.library.imgsel), which no registry serves: the app uses it as
// its general logger; it writes to android.util.Log.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
