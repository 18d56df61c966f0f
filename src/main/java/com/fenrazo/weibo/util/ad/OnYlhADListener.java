/*
 * Receives an ad's AdError failure or its close event, as initAward and initVideoAd in
 * TTYlhAdUtils forward them.
 */
package com.fenrazo.weibo.util.ad;

import com.qq.e.comm.util.AdError;

public interface OnYlhADListener {
    void onError(AdError error);

    void onADClose();
}
