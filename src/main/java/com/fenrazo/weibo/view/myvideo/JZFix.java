package com.fenrazo.weibo.view.myvideo;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler the players repost their reset through when it is called from another
 * thread.
 */
public class JZFix {
    public static Handler mHandler = new Handler(Looper.getMainLooper());
}
