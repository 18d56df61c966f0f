/*
 * Converts dp to px and back with the display's density factor.
 */
package com.fenrazo.weibo.utils;

import android.content.Context;

/**
 * dp 与 px 转换
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values: 10 dp at density 2.75 is 27.5,
        // which gives 28 px.
        return (int) (dp2pxFloat(context, dpValue) + 0.5f);
    }

    public static float dp2pxFloat(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    public static int px2dp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
