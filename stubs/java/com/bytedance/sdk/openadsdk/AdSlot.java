// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), not the SDK itself: an ad request that keeps
// only the reward's name and amount, which the rewarded-video stand-in reports when it is watched.
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the Builder's reward name and amount; the other setters store nothing here, unlike
 * the Pangle SDK, whose slot keeps the code id, sizes and the rest.
 */
public class AdSlot {
    private String rewardName;
    private int rewardAmount;

    private AdSlot() {
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder supportRenderControl() {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
