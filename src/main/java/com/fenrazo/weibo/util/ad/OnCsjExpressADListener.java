/*
 * Receives express ad events: a load error with code and message, the loaded TTNativeExpressAd
 * list, and the ad's close and show.
 */
package com.fenrazo.weibo.util.ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public interface OnCsjExpressADListener {
    void onError(int code, String message);

    void onAdLoad(List<TTNativeExpressAd> lists);

    void onAdClose();

    void onAdShow();
}
