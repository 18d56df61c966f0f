package com.fenrazo.weibo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具: one toast at a time, so a new message replaces the one still on screen.
 */
public class TToast {
    private static Toast toast;

    public static void show(Context context, String msg) {
        if (context == null) return;
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
