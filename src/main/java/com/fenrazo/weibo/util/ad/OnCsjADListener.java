/*
 * Receives a native ad load result: an error code and message, or the loaded TTNativeAd list.
 */
package com.fenrazo.weibo.util.ad;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

public interface OnCsjADListener {
    void onError(int code, String message);

    void onAdLoad(List<TTNativeAd> lists);
}
