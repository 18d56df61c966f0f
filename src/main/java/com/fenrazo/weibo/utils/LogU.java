/*
 * Writes messages to Logcat at debug, error or warning level and splits long text into pieces of
 * at most maxLength characters. The three methods use the same loop and share the static enabled,
 * maxLength and tag settings.
 */
package com.fenrazo.weibo.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * log输出类
 */
public class LogU {

    /**
     * When false, none of the three methods writes anything.
     */
    public static boolean enabled = true;

    public static int maxLength = 2000;

    public static String tag = "TAG---";

    public static void logDebug(String info) {
        if(enabled) {
            // Null and empty messages are skipped.
            if (!TextUtils.isEmpty(info)) {
                int strLength = info.length();
                int start = 0;
                int end = maxLength;
                // Example with maxLength 2000 and 4500 characters: [0,2000) goes out under tag
                // TAG---0 and [2000,4000) under TAG---1, then the last 500 under the plain tag. At
                // most 100 pieces are written, so text past 200,000 characters is dropped.
                for (int i = 0; i < 100; i++) {
                    //剩下的字符串小于maxLength的时候，一次性输出
                    if (strLength <= end) {
                        Log.d(tag, info.substring(start, strLength));
                        break;
                    }
                    //否则循环打印maxLength的字符串
                    Log.d(tag + i, info.substring(start, end));
                    start = end;
                    end = end + maxLength;
                }
            }
        }
    }

    public static void logError(String info) {
        if(enabled) {
            if (!TextUtils.isEmpty(info)) {
                int strLength = info.length();
                int start = 0;
                int end = maxLength;
                for (int i = 0; i < 100; i++) {
                    //剩下的字符串小于maxLength的时候，一次性输出
                    if (strLength <= end) {
                        Log.e(tag, info.substring(start, strLength));
                        break;
                    }
                    //否则循环打印maxLength的字符串
                    Log.e(tag + i, info.substring(start, end));
                    start = end;
                    end = end + maxLength;
                }
            }
        }
    }

    public static void logWarn(String info) {
        if(enabled) {
            if (!TextUtils.isEmpty(info)) {
                int strLength = info.length();
                int start = 0;
                int end = maxLength;
                for (int i = 0; i < 100; i++) {
                    //剩下的字符串小于maxLength的时候，一次性输出
                    if (strLength <= end) {
                        Log.w(tag, info.substring(start, strLength));
                        break;
                    }
                    //否则循环打印maxLength的字符串
                    Log.w(tag + i, info.substring(start, end));
                    start = end;
                    end = end + maxLength;
                }
            }
        }
    }

}
