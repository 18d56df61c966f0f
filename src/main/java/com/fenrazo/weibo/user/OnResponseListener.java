/*
 * Receives a WeChat share result: success, user cancel, or failure message.
 */
package com.fenrazo.weibo.user;

/**
 * 微信分享结果回调.
 */
public interface OnResponseListener {
    void onSuccess();

    void onCancel();

    void onFail(String message);
}
