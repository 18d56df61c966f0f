/*
 * Renders a native ad into one inflated layout that is reused on every call. createView inflates
 * the layout once and detaches it from any earlier parent. renderAdView first clears every slot,
 * then either shows only the SDK media view for express ads or fills the icon, ad-choice logo,
 * media, title, body, call-to-action and advertiser slots. While filling, it collects the views
 * that should react to clicks in mClickViews. getClickableViews returns that list for the SDK's
 * prepare call, so the list is only current after renderAdView has run.
 */
package com.fenrazo.weibo.utils.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fenrazo.weibo.R;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * The single inflated ad layout, created on the first createView and returned again on later
     * calls.
     */
    public View adView;
    public Context mContext;
    /**
     * Views to register as clickable for the ad rendered last; cleared at the start of
     * renderAdView and refilled during it.
     */
    public List<View > mClickViews = new ArrayList<>();

    //  the type of this ad view, as passed to createView.
    public int viewType;

    /**
     * mContext, not the context given to createView, is used to build the icon and main-image
     * views in renderAdView.
     */
    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int type) {
        // Inflate only once, so every later ad reuses the same layout and its child views.
        if (this.adView == null) {
            this.adView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        viewType = type;

        // The reused view may still sit in the container of an earlier ad, and a view can have
        // only one parent, so it is detached before being handed back.
        if (adView.getParent() != null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        return adView;
    }

    public List<View> getClickableViews() {
        return mClickViews;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd nativeAd) {
        mClickViews.clear();
        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView textView = view.findViewById(R.id.native_ad_body);
        TextView ctaView = view.findViewById(R.id.native_ad_cta);
        TextView advertiserView = view.findViewById(R.id.native_ad_advertiser);
        FrameLayout mediaView = view.findViewById(R.id.native_ad_media);
        FrameLayout iconView = view.findViewById(R.id.native_ad_iconview);
        LinearLayout logoLayout = view.findViewById(R.id.logo_layout);
        ATNativeImageView logoView = view.findViewById(R.id.native_ad_logo);

        // Asked for before the slots are cleared, using the current width of the media frame; that
        // width is 0 if the frame has not been laid out yet. A null result is handled only in the
        // non-express branch.
        View mediaViewCustom = nativeAd.getAdMediaView(mediaView, mediaView.getWidth());

        // clear the last status .
        titleView.setText("");
        textView.setText("");
        ctaView.setText("");
        advertiserView.setText("");
        titleView.setText("");
        // Views added by the previous render are removed so that icons and media do not pile up
        // across ads.
        mediaView.removeAllViews();
        iconView.removeAllViews();
        logoView.setImageDrawable(null);

        // Express ads bring their whole creative in the media view, so the other slots are hidden.
        // The advertiser text is only emptied, and nothing is added to mClickViews.
        if (nativeAd.isNativeExpress()) {
            logoLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            ctaView.setVisibility(View.GONE);
            logoView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);

            // The SDK view may still be attached from an earlier render and must be detached
            // before it is added here.
            if (mediaViewCustom.getParent() != null) {
                ((ViewGroup ) mediaViewCustom.getParent()).removeView(mediaViewCustom);
            }
            mediaView.addView(mediaViewCustom, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            return;
        }

        // An earlier express render may have hidden these slots, so they are made visible again.
        logoLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
        logoView.setVisibility(View.VISIBLE);
        iconView.setVisibility(View.VISIBLE);

        View iconViewCustom = nativeAd.getAdIconView();

        ATNativeImageView imageView = new ATNativeImageView(mContext);

        // An icon view supplied by the SDK is added as it is and is not made clickable; otherwise
        // the icon URL is loaded into a new image view, which is made clickable.
        if (iconViewCustom == null) {
            // set the icon image .
            iconView.addView(imageView);
            imageView.setImage(nativeAd.getIconImageUrl());
            mClickViews.add(imageView);
        } else {
            iconView.addView(iconViewCustom);
        }

        // The logo is only set when a URL is present; otherwise it stays empty from the reset
        // above.
        if (!TextUtils.isEmpty(nativeAd.getAdChoiceIconUrl())) {
            //you can set adChoice Icon
            logoView.setImage(nativeAd.getAdChoiceIconUrl());
        }

        if (mediaViewCustom != null) {
            // you layout has custom MediaView.
            if (mediaViewCustom.getParent() != null) {
                ((ViewGroup)mediaViewCustom.getParent()).removeView(mediaViewCustom);
            }

            mediaView.addView(mediaViewCustom, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            // you have not custom MediaView.
            ATNativeImageView mainImageView = new ATNativeImageView(mContext);
            // Without an SDK media view, the main image URL fills the whole media frame
            // (MATCH_PARENT both ways) and is made clickable.
            mainImageView.setImage(nativeAd.getMainImageUrl());

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mainImageView.setLayoutParams(lp);
            mediaView.addView(mainImageView, lp);

            mClickViews.add(mainImageView);
        }

        titleView.setText(nativeAd.getTitle());
        textView.setText(nativeAd.getDescriptionText());
        ctaView.setText(nativeAd.getCallToActionText());
        // The advertiser row is shown only for a non-empty source and is removed from layout
        // (GONE) otherwise.
        if (!TextUtils.isEmpty(nativeAd.getAdFrom())) {
            advertiserView.setText(nativeAd.getAdFrom() == null ? "" : nativeAd.getAdFrom());
            advertiserView.setVisibility(View.VISIBLE);
        } else {
            advertiserView.setVisibility(View.GONE);
        }

        // In the non-express case the title, body and call-to-action are always clickable, in
        // addition to any icon or main image added above.
        mClickViews.add(titleView);
        mClickViews.add(textView);
        mClickViews.add(ctaView);

    }
}
