// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.anythink.nativead.unitgroup.api;

import android.view.View;

/** A network's native ad; this stand-in never fills one. */
public interface CustomNativeAd {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getIconImageUrl();

    String getMainImageUrl();

    String getAdChoiceIconUrl();

    String getAdFrom();

    View getAdIconView();

    View getAdMediaView(Object... args);

    boolean isNativeExpress();
}
