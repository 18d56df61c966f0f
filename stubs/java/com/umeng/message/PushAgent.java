// Stand-in for the Umeng SDK (com.umeng), not the SDK itself: a plain stand-in, nothing remote.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Keeps what it is given; registration never reaches a push server and reports failure on the main looper. */
public class PushAgent {
    private static PushAgent instance;

    private IUmengRegisterCallback registerCallback;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private int displayNotificationNumber;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        registerCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure("-1", "推送服务不可用"));
    }

    public IUmengRegisterCallback getRegisterCallback() {
        return registerCallback;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }
}
