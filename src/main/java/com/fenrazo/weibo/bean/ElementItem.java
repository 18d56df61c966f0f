/*
 * Wraps one entry of a video feed: either content copied from a WomenBean.ResultBean, or one of
 * three kinds of ad object. Each constructor sets type and fills only its own fields. The other
 * fields keep their defaults, so check type before reading them.
 */
package com.fenrazo.weibo.bean;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

public class ElementItem {
    public   String imageUri;
    public  String videoUri;
    public  int pageView; //播放量
    public   String pingnum;
    public  String author;
    public   String title;
    public  int duration; //时长
    public   String userLikeFlag;
    public TTNativeAd ad;
    public TTNativeExpressAd mTTNad;
    public NativeExpressADView nativeExpressADView;
    public int position;
    public String id;
    public String authorId;
    public String tablename;

    /**
     * 0 means content and 1 means any of the three ad kinds; which ad field was set tells those
     * apart.
     */
    public int type;
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;


    public ElementItem(WomenBean.ResultBean element) {
        type = TYPE_DATA;
        // Appending an empty string turns the value into text, so a null title becomes the string
        // "null" rather than null; pingnum is built the same way.
        title = element.getTitle() + "";
        videoUri = element.getVideoUrl();
        imageUri = element.getImg();
        pingnum = element.getCommentNum() + "";
        author = element.getAuthorName();
        pageView = element.getPageView();
        duration = element.getDuration();
        authorId = element.getAuthorId();
        tablename = element.getTableName();
        id = element.getId();
    }

    public ElementItem(TTNativeAd ttNativeAd) {
        type = TYPE_AD;
        ad = ttNativeAd;
    }

    public ElementItem(NativeExpressADView adView) {
        type = TYPE_AD;
        nativeExpressADView = adView;
    }

    public ElementItem(TTNativeExpressAd ttNativeExpressAd) {
        type = TYPE_AD;
        mTTNad = ttNativeExpressAd;
    }
}
