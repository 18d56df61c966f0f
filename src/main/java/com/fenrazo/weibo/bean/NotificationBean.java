package com.fenrazo.weibo.bean;

/**
 * Response envelope of the notification switches.
 */
public class NotificationBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int commentSwitch;
        private int likeSwitch;
        private int attentionSwitch;
        private int rewardSwitch;
        private int noticeSwitch;

        public int getCommentSwitch() {
            return commentSwitch;
        }

        public void setCommentSwitch(int commentSwitch) {
            this.commentSwitch = commentSwitch;
        }

        public int getLikeSwitch() {
            return likeSwitch;
        }

        public void setLikeSwitch(int likeSwitch) {
            this.likeSwitch = likeSwitch;
        }

        public int getAttentionSwitch() {
            return attentionSwitch;
        }

        public void setAttentionSwitch(int attentionSwitch) {
            this.attentionSwitch = attentionSwitch;
        }

        public int getRewardSwitch() {
            return rewardSwitch;
        }

        public void setRewardSwitch(int rewardSwitch) {
            this.rewardSwitch = rewardSwitch;
        }

        public int getNoticeSwitch() {
            return noticeSwitch;
        }

        public void setNoticeSwitch(int noticeSwitch) {
            this.noticeSwitch = noticeSwitch;
        }
    }
}
