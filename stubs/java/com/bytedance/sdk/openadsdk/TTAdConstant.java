// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the SDK itself: a plain stand-in, no ad is ever filled.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
