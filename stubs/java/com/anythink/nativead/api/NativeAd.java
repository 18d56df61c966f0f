// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/** A loaded ad; this stand-in never loads one. */
public interface NativeAd {
    void setNativeEventListener(ATNativeEventListener listener);

    void setDislikeCallbackListener(ATNativeDislikeListener listener);

    void renderAdView(ATNativeAdView view, ATNativeAdRenderer<?> renderer);

    void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams params);

    void destroy();
}
