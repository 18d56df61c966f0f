package com.fenrazo.weibo.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 格式化与键盘工具
 */
public class SystemUtils {

    /**
     * 数量显示: below 10000 as is, from 10000 in 万 with one decimal, e.g. "12345" gives "1.2w".
     * A value that is not a number shows as "0".
     */
    public static String formatCount(String count) {
        long num;
        try {
            num = Long.parseLong(count.trim());
        } catch (Exception e) {
            return "0";
        }
        if (num < 10000) {
            return String.valueOf(num);
        }
        return new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN).toPlainString() + "w";
    }

    /**
     * 保留两位小数, e.g. 1.5 gives "1.50".
     */
    public static String formatDecimal(double value) {
        return String.format(Locale.CHINA, "%.2f", value);
    }

    /**
     * 毫秒转时长 "mm:ss", or "hh:mm:ss" from one hour.
     */
    public static String formatDuration(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }

    /**
     * 密码为6-16位的字母和数字组合
     */
    public static boolean isValidPassword(String password) {
        return password != null && password.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
