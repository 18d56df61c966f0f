// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect), not the SDK itself: a plain stand-in, never authorised.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /** Nothing is authorised, so no profile is fetched: the request reports cancel. */
    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }
}
