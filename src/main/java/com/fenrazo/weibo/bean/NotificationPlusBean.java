/*
 * Holds five int switches, one each for attention, comment, like, notice and reward, read and
 * written through plain getters and setters with no validation.
 */
package com.fenrazo.weibo.bean;

public class NotificationPlusBean {

    /**
     * Each switch is a raw int that stays 0 until its setter is called. Nothing here limits it to
     * on and off values, so callers decide what each number means.
     */
    private int attentionSwitch;
    private int commentSwitch;
    private int likeSwitch;
    private int noticeSwitch;
    private int rewardSwitch;

    public int getAttentionSwitch() {
        return attentionSwitch;
    }

    public int getCommentSwitch() {
        return commentSwitch;
    }

    public int getLikeSwitch() {
        return likeSwitch;
    }

    public int getNoticeSwitch() {
        return noticeSwitch;
    }

    public int getRewardSwitch() {
        return rewardSwitch;
    }

    public void setAttentionSwitch(int attentionSwitch) {
        this.attentionSwitch = attentionSwitch;
    }

    public void setCommentSwitch(int commentSwitch) {
        this.commentSwitch = commentSwitch;
    }

    public void setLikeSwitch(int likeSwitch) {
        this.likeSwitch = likeSwitch;
    }

    public void setNoticeSwitch(int noticeSwitch) {
        this.noticeSwitch = noticeSwitch;
    }

    public void setRewardSwitch(int rewardSwitch) {
        this.rewardSwitch = rewardSwitch;
    }
}
