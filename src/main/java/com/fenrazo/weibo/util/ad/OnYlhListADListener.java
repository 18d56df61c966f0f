/*
 * Receives the outcome of a native template list load: an AdError, the loaded NativeExpressADView
 * list, or the close of a single view.
 */
package com.fenrazo.weibo.util.ad;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public interface OnYlhListADListener {
    void onError(AdError error);

    void onADLoaded(List<NativeExpressADView> lists);

    void onADClosed(NativeExpressADView nativeExpressADView);
}
