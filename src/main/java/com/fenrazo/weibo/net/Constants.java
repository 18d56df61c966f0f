/*
 * Holds app-wide keys and flags: platform app ids, setting-key strings, video duration bounds and
 * mutable static state shared across screens.
 */
package com.fenrazo.weibo.net;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {

    //app_id
    public static final String APP_ID="YOUR_WX_APP_ID";

    //QQ分享
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    // 快手广告
    public static final String POS_ID = "YOUR_POS_ID";

    /**
     * Unlike the finals, these are plain mutable statics that default to false and can be read and
     * written from anywhere in the app.
     */
    public static boolean hasShare;
    public static boolean hasGift;

    public static final String MAX_VIDEO_DURATION = "maxVideoDuration";
    public static final String MIN_VIDEO_DURATION = "minVideoDuration";

    /**
     * The WeChat API handle is kept in a static so any screen can reach it; it stays null until
     * some code assigns it.
     */
    public static IWXAPI api;

    public static final int VIDEO_DURATION_SETTING_MAX = 60;
    public static final int VIDEO_DURATION_SETTING_MIN = 5;


    // 关于播放网络
    public static final String PLAY_NETWORK = "network";
    public static final String PLAY_MUTE = "mute";
    // 加载广告个数
    public static final String LOAD_AD_COUNT = "load_ad_count";
    // 详情页是否开启
    public static final String ENABLE_DETAIL_PAGE = "enable_detail_page";
    // 详情页 视频进度条
    public static final String NEED_PROGRESS = "need_progress";
    // 详情页 静音播放
    public static final String DETAIL_PAGE_MUTED = "detail_page_muted";
    // 不感兴趣选项
    public static final String NONE_OPTION = "none_option";
    // 是否开启用户控制
    public static final String ENABLE_USER_CONTROL = "enable_user_control";
    // 插屏 是否需要封面
    public static final String NEED_COVER = "need_cover";

    /**
     * Key names for extras handed to a message-showing screen: title, message and thumbnail data.
     */
    public static class ShowMsgActivity {
        public static final String STitle = "showmsg_title";
        public static final String SMessage = "showmsg_message";
        public static final String BAThumbData = "showmsg_thumb_data";
    }
}
