// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    void showDislikeDialog();

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
