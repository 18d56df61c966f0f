package com.fenrazo.weibo.util;

/**
 * log输出类 of the older code: d, e and w write through utils.LogU, so both share its switch,
 * tag and chunking.
 */
public class LogU {

    public static void d(String info) {
        com.fenrazo.weibo.utils.LogU.logDebug(info);
    }

    public static void e(String info) {
        com.fenrazo.weibo.utils.LogU.logError(info);
    }

    public static void w(String info) {
        com.fenrazo.weibo.utils.LogU.logWarn(info);
    }
}
