package com.fenrazo.weibo.user;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenrazo.weibo.MyApplication;

/**
 * 穿山甲 SDK 入口: the SDK is initialised on the first get(), with the application context.
 */
public class TTAdManagerHolder {

    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            TTAdSdk.init(MyApplication.getInstance(), new TTAdConfig.Builder()
                    .appId("YOUR_PANGLE_APP_ID")
                    .build());
            sInit = true;
        }
        return TTAdSdk.getAdManager();
    }
}
