/*
 * Keeps one shared native ad slot that loads an ad for a placement and shows it at the bottom of a
 * caller's FrameLayout. loadAd stores the activity and container, creates a new renderer and a new
 * loader with the width and height as local extras, and reuses or creates the ad view. It then
 * calls attachAdView, which adds the view if needed and starts the request. The loader's success
 * callback runs showLoadedAd, which swaps in the new ad, sets the click, impression and close
 * callbacks, renders it and registers its clickable views. destroy drops the ad and every
 * reference, so the next loadAd starts with a new view.
 */
package com.fenrazo.weibo.utils.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.LogU;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息流广告
 */
public class NativeInfoAd {
    /**
     * Created on first use by getInstance; every caller shares the fields below.
     */
    public static NativeInfoAd instance = null;
    public NativeDemoRender renderer = null;

    /**
     * Kept across loadAd calls until destroy clears it, so later loads reuse the same view.
     */
    public ATNativeAdView adView;
    /**
     * The ad currently shown; it is destroyed when a different ad replaces it or in destroy.
     */
    public NativeAd loadedAd;
    public Activity activity;
    public FrameLayout container;
    public String tag = "NativeInfoAd";
    public ATNative nativeLoader;

    public static NativeInfoAd getInstance() {
        if (instance == null)
            instance = new NativeInfoAd();
        return instance;
    }
    /**
     * Height of the ad view in pixels, derived from heightDp in loadAd; used both for the loader's
     * extras and for the layout height.
     */
    public int adHeight = 0;
    /**
     * 加载广告
     */
    public void loadAd(Activity ctx, FrameLayout container, String placementId, int heightDp) {
        // The activity is stored before the container check, so a call with a null container still
        // replaces it but loads nothing.
        this.activity = ctx;
        if (container == null)
            return;
        this.container = container;
        DensityUtils.dp2px(activity, 10.0F);
        adHeight = DensityUtils.dp2px(activity, heightDp);
        // The ad is always sized to the full screen width in pixels.
        int ad_width = this.activity.getResources().getDisplayMetrics().widthPixels;
        renderer = new NativeDemoRender(activity);
        //Initiate a ATNative object with the current Context, placement ID and self-implemented listener
        nativeLoader = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogU.logDebug("anythink    load success");
                // Renders as soon as the loader reports success.
                showLoadedAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError error) {
                LogU.logDebug("load fail="+error.getDesc()+","+error.getCode()+","+error.getFullErrorInfo());
            }
        });
        // The intended width and height of the ad view in pixels are passed to the loader under
        // key_width and key_height.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", ad_width); //view width
        localMap.put("key_height", adHeight);//view height
        nativeLoader.setLocalExtra(localMap);

        // On the first load the view is attached in attachAdView. On later loads the old content
        // is cleared, and the view is added back if it was detached, for example by a close click.
        if (adView == null) {
            adView = new ATNativeAdView(activity);
        } else {
            adView.removeAllViews();
            if (adView.getParent() == null) {
                container.addView(adView, new FrameLayout.LayoutParams(ad_width, adHeight, Gravity.BOTTOM));
            }
        }
        adView.setPadding(0, 0, 0, 0);
        attachAdView();
    }

    /**
     * 展示广告
     */
    public void attachAdView() {
        // The parent check stops the view from being added twice, which would throw.
        if (adView != null && adView.getParent() == null && container != null) {
            int container_width = activity.getResources().getDisplayMetrics().widthPixels;
            // ui大小控制
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(container_width, adHeight);
            layoutParams.gravity = Gravity.BOTTOM;
            container.addView(adView, layoutParams);
        }
        // The request starts only after the view is placed. nativeLoader must already exist, so
        // loadAd has to run before this.
        nativeLoader.makeAdRequest();
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        // Clearing adView makes the next loadAd build a new view. The activity, container and
        // loader are released as well.
        if (loadedAd != null) {
            loadedAd.destroy();
            loadedAd = null;
        }
        activity = null;
        container = null;
        nativeLoader = null;
        if (renderer != null) {
            renderer = null;
        }
        if (adView != null) {
            adView = null;
        }
    }

    // Render the loaded ad into the ad view
    public void showLoadedAd() {
        // Before loadAd or after destroy, a late success callback does nothing.
        if (nativeLoader == null || adView == null) {
            return;
        }
        NativeAd nativeAd = nativeLoader.getNativeAd();
        // The old ad is destroyed only if a different object comes back, so an ad that is still
        // shown is not destroyed. A null result also releases the old ad and renders nothing.
        if (loadedAd != null && loadedAd != nativeAd) {
            loadedAd.destroy();
        }
        loadedAd = nativeAd;
        if (loadedAd != null) {
            // set ad callback
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    // this ad video view end play.
                    LogU.logDebug( "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }

                /**This callback method is triggered when an ad is clicked.*/
                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    LogU.logDebug("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    // video started
                    LogU.logDebug("native ad onAdVideoStart" );
                }
                /*** This callback is triggered when the ad impression is complete. */
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    LogU.logDebug("native ad onAdImpressed:\n" + entity.toString());
                }
            });
            // A close click detaches the ad view from its parent; the next loadAd adds it back.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                //close button click
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                    LogU.logDebug("native ad onAdCloseButtonClick");
                    // remove the ad view from its parent
                     if (view.getParent() != null) {
                         ((ViewGroup)view.getParent()).removeView(view);
                     }
                }
            });
            // The renderer fills mClickViews during renderAdView, so prepare must come after it.
            // Any exception is only logged, which can leave the view partly filled.
            try {
                nativeAd.renderAdView(adView, renderer);
                adView.setVisibility(View.VISIBLE);
                nativeAd.prepare(adView, renderer.getClickableViews(), null);
            } catch (Exception e) {
                LogU.logDebug("Exception" + e.getLocalizedMessage());
            }
        }
    }

}
