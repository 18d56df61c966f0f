/*
 * Treats a click as a repeat if it comes under 1000 ms after the last accepted click, using static
 * state shared by all callers.
 */
package com.fenrazo.weibo.utils;

//防止重复点击工具类
public class ClickHelper {

    public static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
