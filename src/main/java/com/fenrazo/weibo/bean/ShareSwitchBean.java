/*
 * Pairs a boolean success flag with a result of two int switches, shareSwitch and giftSwitch,
 * which read as 0 when absent because int fields default to zero.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the share and gift switches.
 */
public class ShareSwitchBean {

    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int shareSwitch;
        private int giftSwitch;

        public int getShareSwitch() {
            return shareSwitch;
        }

        public int getGiftSwitch() {
            return giftSwitch;
        }
    }
}
