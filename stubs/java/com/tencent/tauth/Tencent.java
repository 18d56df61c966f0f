// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not the SDK itself: a plain stand-in, never authorised.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/** Login and share never reach QQ: each tells its listener, on the main looper, that it was cancelled. */
public class Tencent {
    /** Request codes of the screens the real SDK opens; the stand-in opens none. */
    private static final int[] REQUEST_CODES = {10100, 10103, 10104, 11101, 11103};

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    private static void cancel(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        cancel(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        cancel(listener);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** A result for one of the SDK's request codes reports cancel; others are not the SDK's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        for (int code : REQUEST_CODES) {
            if (code == requestCode) {
                if (listener != null) {
                    listener.onCancel();
                }
                return true;
            }
        }
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
        return true;
    }
}
