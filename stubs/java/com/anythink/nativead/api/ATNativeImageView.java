// Stand-in for the AnyThink ad SDK (com.anythink), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only an ad's images come here, and no ad is ever filled, so there is nothing to load. */
    public void setImage(String url) {
    }
}
