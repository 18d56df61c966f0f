package com.fenrazo.weibo;

import com.fenrazo.weibo.view.imgsel.ImgSelConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared between screens. Nothing here is persisted; a new process starts from
 * these defaults.
 */
public class MyConstants {
    /**
     * WeChat API, registered by MyApplication (payment screens register their own before paying).
     */
    public static IWXAPI wxApi;

    // 会员状态
    public static boolean isVip = false;
    public static boolean isShowVip = false;

    // The mini-card dialog shows once per process.
    public static boolean miniDialogShown = false;

    /**
     * Set before a share menu opens: 0 a work (reported with ShareUtils.pendingShareId and
     * pendingShareContent), 2 an author or app card.
     */
    public static int shareType = 0;

    // 发布动态时选择的类型uid
    public static String typeUid;

    // 激励视频剩余冷却秒数, counted down by TaskTimeService
    public static int taskTime = 0;
    public static int taskVideoPosition = 0;

    public static int appState = 0;

    // 推荐列表第一页是否带头部条目
    public static boolean showExtraItem = false;

    public static boolean isDebug = false;

    // 媒体选择: 配置, 已选路径, 计数
    public static ImgSelConfig imgSelConfig;
    public static List<String> selectedPaths = new ArrayList<>();
    public static int e = 0;
}
