/*
 * Wraps an int status code and a result of five int switches for comments, likes, attention,
 * rewards and notices.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the notification switches.
 */
public class NotificationBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Each switch is an int, not a boolean, and no on or off values are defined here; an
         * absent switch reads 0. There are no setters, so a changed switch is not recorded in this
         * object.
         */
        private int commentSwitch;
        private int likeSwitch;
        private int attentionSwitch;
        private int rewardSwitch;
        private int noticeSwitch;

        public int getCommentSwitch() {
            return commentSwitch;
        }

        public int getLikeSwitch() {
            return likeSwitch;
        }

        public int getAttentionSwitch() {
            return attentionSwitch;
        }

        public int getRewardSwitch() {
            return rewardSwitch;
        }

        public int getNoticeSwitch() {
            return noticeSwitch;
        }
    }
}
