/*
 * Loads ads through the ad SDK, builds the AdSlot request parameters for them, and either hands
 * each result to a caller's listener or renders it into a given container. A single shared
 * instance keeps loaded ads in fields so a later call can show or release them: initAwardAd feeds
 * showAwardTTAd, initNewTTad and initNewTTad2 feed showNewTTAd, and removeAd and removeBannerAd
 * release what the fields hold. Self-rendered native ads go through showBannerAd, which wires
 * dislike handling via bindDislikeAction and touch areas via registerViewForInteraction. Template
 * (express) ads go through bindAdListener and bindDislike. Every load creates its ad native from
 * TTAdManagerHolder, and results arrive later on SDK callbacks.
 */
package com.fenrazo.weibo.util.ad;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.dialog.DislikeDialog;
import com.fenrazo.weibo.net.ShareApiService;
import com.fenrazo.weibo.user.OnDislikeActionListener;
import com.fenrazo.weibo.user.OnDislikeListener;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.user.TTAdManagerHolder;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TTAdUtils {

    /**
     * Set true only by onRewardVideoCached and reset to false by each new reward load and by
     * removeAd, so showAwardTTAd shows an ad only after its media has finished caching.
     */
    private boolean mIsLoaded;//广告物料是否加载完成的标志，类初始化时默认为false

    /**
     * Created eagerly when the class loads, so getInstance returns this same object on every call
     * in the shown code.
     */
    private static volatile TTAdUtils ttAdUtils = new TTAdUtils();
    /**
     * Reward video held from its load in initAwardAd until showAwardTTAd shows it; it is set to
     * null after showing, so each loaded ad plays at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Banner express ad from initBannerTTAd2; each load overwrites it, and removeAd destroys and
     * clears it.
     */
    private TTNativeExpressAd mTTad;
    /**
     * Full-screen video stored by initNewTTad and set to null by showNewTTAd after it is shown
     * once.
     */
    private TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Interstitial express ad stored by initNewTTad2; showNewTTAd renders it, and the
     * render-success listener set in initNewTTad2 is what actually shows it.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    /**
     * Native ad loaded by initBannerTTad; removeBannerAd and removeAd destroy it but leave the
     * field pointing at the destroyed object.
     */
    public TTNativeAd ttNativeAd;

    private TTAdUtils() {
    }

    public static TTAdUtils getInstance() {
        if (ttAdUtils == null) {
            ttAdUtils = new TTAdUtils();
        }
        return ttAdUtils;
    }

    //创建一个参数设置对象，用来传入模板广告的一些参数 CodeId:广告id;
    public AdSlot getCustom(String id, int width, int height, int adType, int count) {
        // adType picks the extras: 2 adds deep-link support and an express view size, and any
        // other value sets only image size, native type and count. Example: getCustom(id, 600,
        // 300, 2, 1) gives a slot with image and express size 600x300, deep link on, native type 2
        // and one ad requested.
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(id);//广告位id
        builder.supportRenderControl();
        //用户接收广告的宽高
        builder.setImageAcceptedSize(width, height);
        if (adType == 1) {
        } else if (adType == 2) {
            builder.setSupportDeepLink(true);
            builder.setExpressViewAcceptedSize(width, height);
        }
        builder.setNativeAdType(adType);//设置广告类型
        builder.setAdCount(count);//请求广告数量
        return builder.build();
    }

    //创建奖励广告的AdSlot对象
    public AdSlot getAward(String codeId, int width, int height, String rewardName, int amount) {
        // Only code id, reward name, amount and size vary; the user id, media extra and
        // orientation 1 are the same for every reward request.
        return new AdSlot.Builder()
                .setCodeId(codeId)
                //奖励名称
                .setRewardName(rewardName)
                //奖励数量
                .setRewardAmount(amount)
                //广告位大小
                .setExpressViewAcceptedSize(width, height)
                //激励视频服务端验证的用户id
                .setUserID("29960")
                //扩展参数
                .setMediaExtra("media_extra")
                //视频的方向
                .setOrientation(1)
                .build();
    }

    /**
     * 模板广告属性设置，封装AdSlot对象
     *
     * @param CodeId
     * @param width
     * @param height
     * @param count
     */
    public AdSlot getTemplate(String CodeId, int width, int height, int count) {
        // Sets only an express view size, with no image size, and is used by initVideoAd,
        // initBannerTTAd2 and initBannerRVTTAd2.
        return new AdSlot.Builder()
                .setCodeId(CodeId)
                //设置支持DeepLink
                .setSupportDeepLink(true)
                //设置拉取的广告数量
                .setAdCount(count)
                //设置广告位大小
                .setExpressViewAcceptedSize(width, height)
                .build();
    }

    public AdSlot getNewTemplate(String codeId, int width, int height, int orientation) {
        // Requests no ad count and adds a video orientation; initNewTTad calls it with 500x700 and
        // orientation 1.
        return new AdSlot.Builder()
                .setCodeId(codeId)
                //设置支持DeepLink
                .setSupportDeepLink(true)
                //设置广告位大小
                .setExpressViewAcceptedSize(width, height)
                .setOrientation(orientation)//设置视频的方向
                .build();
    }

    //加载模板信息流广告，结果交给监听器处理
    public void initVideoAd(Context context, String codeId, int width, int height, int count, OnCsjExpressADListener listener) {
        // The whole list is passed to the listener unchanged, so the caller chooses which ads to
        // render.
        TTAdManagerHolder.get().createAdNative(context).loadNativeExpressAd(getTemplate(codeId, width, height, count), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils.d("getVideoAd_code=" + code + ",error=" + s);
                listener.onError(code, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null first entry ends the callback without calling either listener method, so
                // the caller hears nothing for that request.
                if (list.get(0) == null) {
                    return;
                }
                listener.onAdLoad(list);
            }
        });
    }

    //加载模板Banner广告并展示在mFrame_ad中
    public void initBannerTTAd2(Context context, ViewGroup mFrame_ad, String codeId, int width, int height, int count, OnDislikeListener onDislikeListener) {
        TTAdManagerHolder.get().createAdNative(context).loadBannerExpressAd(getTemplate(codeId, width, height, count), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils.d("initBannerTTAd2 code=" + code + ",error=" + s);
                // On failure the container is emptied, so no earlier ad stays visible in it.
                mFrame_ad.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list.get(0) == null) {
                    return;
                }
                mTTad = list.get(0);
                // The interaction listener is set before render so that onRenderSuccess, which
                // puts the rendered view into mFrame_ad, is already registered; position -1 is
                // passed through to the dislike listener.
                bindAdListener(context, mTTad, mFrame_ad, -1, onDislikeListener);//设置广告监听
                mTTad.render();//调用render开始渲染广告
            }
        });
    }

    //加载模板Banner广告，结果交给监听器处理
    public void initBannerRVTTAd2(Context context, String codeId, int width, int height, int count, OnCsjExpressADListener listener) {
        // Same request as initBannerTTAd2, but the loaded list goes to the listener, which then
        // does the binding and rendering itself.
        TTAdManagerHolder.get().createAdNative(context).loadBannerExpressAd(getTemplate(codeId, width, height, count), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils.d("initBannerTTAd2 code=" + code + ",error=" + s);
                listener.onError(code, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list.get(0) == null) {
                    return;
                }
                listener.onAdLoad(list);
            }
        });
    }


    public void initTTad(Context context, String codeId, int width, int height, int adType, int count, OnCsjADListener onCsjADListener) {
        // Requests self-rendered native ads with the getCustom slot and hands the full list to the
        // listener.
        TTAdManagerHolder.get().createAdNative(context).loadNativeAd(getCustom(codeId, width, height, adType, count), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils.d("initTTad  load error : " + code + ", " + s);
                onCsjADListener.onError(code, s);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                if (list.get(0) == null) {
                    return;
                }
                onCsjADListener.onAdLoad(list);
            }
        });
    }

    /**
     * 横幅广告
     */
    public void initBannerTTad(Context context, ViewGroup mFrame_ad, String codeId, int width, int height, int adType, int count) {
        // One slot is used for two requests: the banner load only logs errors, while the native
        // load renders its first ad into mFrame_ad.
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        //设置要请求的广告位
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(1) //原生广告类型固定为Banner
                .setAdCount(count)
                .build();
        //1. 加载Banner广告
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.d("initBannerTTad   load error : " + i + ",s= " + s);
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ttBannerAd) {
            }
        });
        //2. 获取信息流广告
        mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String msg) {
                LogUtils.d("initBannerTTad   load error : " + i + ", " + msg);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                if (ads.get(0) == null) {
                    return;
                }
                // Kept in a field so that removeBannerAd or removeAd can destroy it later.
                ttNativeAd = ads.get(0);
                // false selects layout native_ad2, which has no creative button; picking a dislike
                // reason or item empties the container, and cancelling leaves the ad in place.
                showBannerAd(ttNativeAd, context, mFrame_ad, 0, false, new OnDislikeActionListener() {
                    @Override
                    public void onSelected(int position) {
                        mFrame_ad.removeAllViews();
                    }

                    @Override
                    public void onItemClick(int position) {
                        mFrame_ad.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                    }
                });//绑定广告展示
            }
        });
    }


    //释放BannerAd资源
    public void removeBannerAd(ViewGroup mFrame_ad) {
        // A null container is tolerated, and the ad is destroyed only if one was loaded.
        if (mFrame_ad != null) {
            mFrame_ad.removeAllViews();
        }
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
    }


    /**
     * 横幅广告 2
     */
    public void showBannerAd(final TTNativeAd ttNativeAd, Context context, ViewGroup mFrame, int position, boolean removeDislike, OnDislikeActionListener listener) {
        // removeDislike true inflates native_ad with a creative button; false inflates native_ad2
        // and registers no creative view. The dislike image is looked up in both layouts.
        View view;
        if (removeDislike) {
            view = LayoutInflater.from(context).inflate(R.layout.native_ad, mFrame, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.native_ad2, mFrame, false);
        }
        if (view == null) {
            return;
        }
        // The view is inflated without attaching and then added after clearing, so the container
        // holds only this ad.
        mFrame.removeAllViews();
        mFrame.addView(view);
        TextView tvTitle = view.findViewById(R.id.tv_native_ad_title);
        tvTitle.setText(ttNativeAd.getTitle());

        TextView tvDesc = view.findViewById(R.id.tv_native_ad_desc);
        tvDesc.setText(ttNativeAd.getDescription());

        ImageView dislike = view.findViewById(R.id.img_native_dislike);
        Button mBtnCreative = null;
        if (removeDislike) {
            mBtnCreative = view.findViewById(R.id.btn_native_creative);
            mBtnCreative.setText(ttNativeAd.getButtonText());
        }

        // customize is always false here, so the SDK's default dislike dialog is used and the
        // context must be an Activity.
        bindDislikeAction(context, position, ttNativeAd, dislike, false, listener);
        if (removeDislike) {
            registerViewForInteraction(context, view, ttNativeAd, dislike, mBtnCreative);
        } else {
            registerViewForInteraction(context, view, ttNativeAd, dislike, null);//各个控件注册到sdk中
        }
    }


    //激励视频
    public void initAwardAd(Context context, String codeId, int width, int height, String rewardName, int rewardAmount, OnCsjExpressADListener listener) {
        // Listener gets onError, onAdShow and onAdClose; reward verification, completion, skip and
        // video errors are only logged.
        TTAdManagerHolder.get().createAdNative(context).loadRewardVideoAd(getAward(codeId, width, height, rewardName, rewardAmount), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("code=" + code + ",message=" + message);
                listener.onError(code, message);
            }

            @Override
            public void onRewardVideoCached() {
                // Marks the media as cached; until this runs showAwardTTAd refuses to show the
                // stored ad.
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                //获取到广告成功之后需要设置广告的监听器
                mIsLoaded = false;
                mttRewardVideoAd = ttRewardVideoAd;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.d("showVideoAd onAdShow");
                        listener.onAdShow();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.d("showVideoAd onAdClose");
                        listener.onAdClose();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.d("showVideoAd onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.d("showVideoAd onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int errorCode, String errorMsg) {
                        LogUtils.d("rewardVerify=" + rewardVerify + ",rewardAmount=" + rewardAmount +
                                ",rewardName=" + rewardName + ",code=" + errorCode + ",msg=" + errorMsg);
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.d("showVideoAd onSkippedVideo");
                    }
                });
            }
        });
    }

    public void showAwardTTAd(Activity activity) {
        // Needs both a stored ad and the cached flag; after showing, the ad is set to null, so a
        // second call only logs until initAwardAd loads again.
        if (mttRewardVideoAd != null && mIsLoaded) {
            //广告缓存完成后展示，只展示一次
            mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            LogUtils.d("showAwardTTAd 请先加载广告");
        }
    }


    //新的插屏广告，渲染成功后展示
    public void initNewTTad2(Context context, String codeId, int width, int height, int adType, int count, OnCsjExpressADListener listener) {
        // Uses getCustom, so adType 2 adds the express size. The ad is only stored and given a
        // listener here; it is rendered by showNewTTAd and shown from onRenderSuccess.
        TTAdManagerHolder.get().createAdNative(context).loadInteractionExpressAd(getCustom(codeId, width, height, adType, count), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String s) {
                LogUtils.d("initNewTTad2 code=" + code + ",msg=" + s);
                listener.onError(code, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list.get(0) == null) {
                    return;
                }
                ttNativeExpressAd = list.get(0);
                //设置广告监听
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        // Dismissal is reported as a close; render failure below is only logged,
                        // and the listener is not told.
                        listener.onAdClose();
                        LogUtils.d("initNewTTad2   onAdDismiss");
                    }

                    @Override
                    public void onAdClicked(View view, int i) {
                        LogUtils.d("initNewTTad2   onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        LogUtils.d("initNewTTad2   onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        LogUtils.d("initNewTTad2   onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        LogUtils.d("initNewTTad2   onRenderSuccess");
                        // Casts the context given to initNewTTad2, so that context must be an
                        // Activity or this throws ClassCastException.
                        ttNativeExpressAd.showInteractionExpressAd((Activity) context);
                    }
                });
            }
        });
    }


    //新的视屏广告展示
    public void showNewTTAd(Context context) {
        //全屏视频广告
        if (mttFullVideoAd != null) {
            // The video is shown once and the field is cleared, so repeated calls log until
            // initNewTTad loads another.
            mttFullVideoAd.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            mttFullVideoAd = null;
        } else {
            LogUtils.e("mttFullVideoAd==null");
        }

        //新插屏：渲染后在回调中展示
        if (ttNativeExpressAd != null) {
            // Not cleared after use, so each call renders the same interstitial again, and its
            // onRenderSuccess shows it again; both ad kinds may be shown by one call.
            ttNativeExpressAd.render();
        }
    }

    //新的全屏视频广告加载
    public void initNewTTad(Context context, OnCsjExpressADListener listener) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = getNewTemplate("YOUR_FULL_SCREEN_AD_CODE_ID", 500, 700, 1);
        //请求广告，对请求回来的广告做处理缓存
        TTAdManagerHolder.get().createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load failures are passed to the listener with the SDK's code and message.
                LogUtils.d("initNewTTad_请求广告失败_code=" + code + ",message=" + message);
                listener.onError(code, message);
            }

            //视频广告加载结果回调
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // No cached flag is kept here, unlike the reward path: the ad becomes showable by
                // showNewTTAd as soon as this stores it, even before onFullScreenVideoCached.
                LogUtils.d("onFullScreenVideoAdLoad  广告物料加载完成");
                // A null ad is only logged and the listener is not called.
                if (ad != null) {
                    mttFullVideoAd = ad;
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            LogUtils.d("onAdShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            LogUtils.d("onAdVideoBarClick");
                        }

                        @Override
                        public void onAdClose() {
                            LogUtils.d("onAdClose");
                            // Closing the video is the only interaction forwarded to the caller.
                            listener.onAdClose();
                        }

                        @Override
                        public void onVideoComplete() {
                            LogUtils.d("onVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            LogUtils.d("onSkippedVideo");
                        }
                    });
                } else {
                    LogUtils.d("initNewTTad 请先加载广告");
                }
            }

            /**
             * 视频广告物料加载完成的回调
             */
            @Override
            public void onFullScreenVideoCached() {
                LogUtils.d("onFullScreenVideoCached  广告视频/图片加载完成");
            }
        });
    }

    //下载类型的广告使用的下载监听器
    public static final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        // One shared static instance, registered by registerViewForInteraction and bindAdListener
        // only for ads of interaction type 4; only pause, failure and install are logged.
        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            LogUtils.d("onDownloadPaused");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            LogUtils.d("onDownloadFailed");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            LogUtils.d("onInstalled");
        }
    };

    //释放广告资源
    public void removeAd() {
        // Reward and full-screen videos are only dereferenced, while express ads are destroyed and
        // cleared. Afterwards showAwardTTAd only logs and showNewTTAd only logs for the video
        // until new loads.
        mIsLoaded = false;
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null;
        }
        if (ttNativeExpressAd != null) {
            ttNativeExpressAd.destroy();
            ttNativeExpressAd = null;
        }
        if (mTTad != null) {
            mTTad.destroy();
            mTTad = null;
        }
        if (ttNativeAd != null) {
            // ttNativeAd is destroyed but not set to null, as in removeBannerAd.
            ttNativeAd.destroy();
        }
    }


    /**
     * 注册View到TTNativeAd对象，使其具体对应的响应触摸区域
     */
    public void registerViewForInteraction(Context context, final View convertView, TTNativeAd ad, ImageView diskLike, Button btnCreative) {


        // images holds at most the main image view, added only when the first image is present and
        // valid; that image is loaded with Glide's default options.
        List<View> images = new ArrayList<>();
        if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
            TTImage image = ad.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView imageView = convertView.findViewById(R.id.iv_native_image);
                images.add(imageView);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_launcher_background);
                RequestOptions centerCrop = RequestOptions.circleCropTransform();
                options.transforms(new CenterCrop(), new RoundedCorners(10));
                //加载图片
                Glide.with(context).load(image.getImageUrl()).into(imageView);
            }
        }

        //显示icon
        TTImage icon = ad.getIcon();
        // The icon is loaded with a placeholder, a center crop and corners rounded with a radius
        // of 10.
        if (icon != null && icon.isValid()) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_launcher_background);
            RequestOptions centerCrop = RequestOptions.circleCropTransform();
            options.transforms(new CenterCrop(), new RoundedCorners(10));
            ImageView imageViewmg = convertView.findViewById(R.id.iv_native_icon);
            Glide.with(context).load(icon.getImageUrl()).apply(options).into(imageViewmg);
        }

        //AD标识logo
        ImageView imageViewmglogo = convertView.findViewById(R.id.iv_native_ad_logo);
        // Set on every call, so each layout passed in must contain iv_native_ad_logo.
        imageViewmglogo.setImageBitmap(ad.getAdLogo());

        //可以被点击的view, 把convertView放进来意味item可被点击
        List<View> clickViews = new ArrayList<>();
        // Adding the whole item view makes any tap on it count as an ad click.
        clickViews.add(convertView);


        // Only type 4 changes anything: the context, cast to an Activity, and the shared download
        // listener are attached. Types 2, 3 and 5 pass silently, and any other value is logged.
        int interactionType = ad.getInteractionType();
        switch (interactionType) {
            case 2:
                break;
            case 3:
                break;
            case 4://下载app
                ad.setActivityForDownloadApp((Activity) context);
                ad.setDownloadListener(mDownloadListener); // 注册下载监听器
                break;
            case 5:
                break;
            default:
                LogUtils.d("交互类型异常");
        }
        // Stays empty when btnCreative is null, as in the native_ad2 path, so only whole-view
        // clicks are registered.
        List<View> creativeViews = new ArrayList<>();
        //触发创意广告的view
        if (btnCreative != null) {
            creativeViews.add(btnCreative);
        }


        //convertView必须使用ViewGroup
        ad.registerViewForInteraction((ViewGroup) convertView, images, clickViews, creativeViews, diskLike, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.d("广告:" + ad.getTitle() + "被点击");
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                if (ad != null) {
                    LogUtils.d("广告:" + ad.getTitle() + "被创意按钮被点击");
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
            }
        });
    }

    /**
     * 设置广告的交互监听回调，渲染后把广告View放入容器，并绑定dislike
     */
    public void bindAdListener(Context context, TTNativeExpressAd ad, final ViewGroup mBannerContainer, int position, OnDislikeListener onDislikeListener) {
        // Both the click and render-success callbacks detach the rendered view from any parent and
        // make it the container's only child; a View that still has a parent cannot be added to
        // another one.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d("adrvfind_广告点击回调");
                // Empties the old parent before re-adding the view, so a click never leaves the
                // same view in two containers.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }

                mBannerContainer.removeAllViews();
                mBannerContainer.addView(view);

            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d("adrvfind_广告展示 render fail:");
            }


            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The view may already sit in a container from an earlier render, so it is
                // detached before it is added.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(view);
            }
        });
        // The default SDK dislike style is used, which requires the context to be an Activity.
        bindDislike(context, ad, false, position, onDislikeListener);
        // Only download-type ads (type 4) get the shared download listener.
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(mDownloadListener); // 注册下载监听器
    }

    public void bindDislikeAction(Context context, int position, TTNativeAd ad, View dislikeView, boolean customize, OnDislikeActionListener onDislikeActionListener) {


        // With customize true, the app's own DislikeDialog is built from the ad's dislike info; if
        // there are no filter words the method returns and the dislike view gets no click action.
        if (customize) {
            //使用自定义样式
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    onDislikeActionListener.onItemClick(position);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    LogUtils.d("点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dislikeDialog.show();
                }
            });
            return;
        }


        //使用默认dislike弹出样式
        TTAdDislike ttAdDislike = ad.getDislikeDialog((Activity) context);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int i, final String s, boolean enforce) {
                    LogUtils.d("删除广告        onSelected_i=" + i + ",value=" + s + ",enforce=" + enforce);
                    //用户选择不喜欢原因后，需要被移除该控件
                    onDislikeActionListener.onSelected(position);

                }

                @Override
                public void onCancel() {
                    onDislikeActionListener.onCancel();
                }

                @Override
                public void onShow() {
                    LogUtils.d("onshow");
                }
            });
        }
        // The click handler is bound even when no dialog was returned, and it checks for null
        // itself.
        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }

            }
        });
    }


    /**
     * 设置广告的不喜欢
     *
     * @param ad
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    public void bindDislike(Context context, TTNativeExpressAd ad, boolean customStyle, final int position, OnDislikeListener onDislikeListener) {
        // Express-ad version of bindDislikeAction: the custom path attaches a DislikeDialog to the
        // ad without binding any view, and returns early when the ad has no filter words.
        if (customStyle) {
            //使用自定义样式
            final DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(context, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    LogUtils.d("onItemClick");
                    onDislikeListener.onItemClick(position);
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    LogUtils.d("onClick");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // The default path registers the callback on the ad, and the context must be an Activity.
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, final String s, boolean enforce) {
                // Only the position is forwarded; for initBannerTTAd2 it is -1, and the listener
                // decides what to remove.
                onDislikeListener.onSelected(position);
            }

            @Override
            public void onCancel() {
                onDislikeListener.onCancel();
            }

            @Override
            public void onShow() {
                LogUtils.d("onshow");
            }
        });
    }

    public static void initGuang(Context context) {
        // Reads the saved token, defaulting to an empty string, and builds a new Retrofit client
        // with a Gson converter on every call.
        String token = SharedPreferencesUtils.getParam(context, "token", "").toString();
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.app-backend.example/service/").build();
        ShareApiService shareApiService = retrofit.create(ShareApiService.class);
        Call<NoDataBean> call = shareApiService.guangService(token, "15");
        // The request runs asynchronously through enqueue; the caller gets no result, and failures
        // are ignored.
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    NoDataBean body = response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
            }
        });
    }

}
