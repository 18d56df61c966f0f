/*
 * Carries a success flag and one record for a picture work: author id, name and avatar, image,
 * title, creation time, like, comment and view counts, and two per-viewer flag strings. Its fields
 * match the joke envelope one for one, yet the two are separate types, so neither can be passed
 * where the other is expected. Fields are read-only and default to false, null or 0.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of one picture work.
 */
public class MirrorBean {

    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String authorId;
        private String authorName;
        private String authorAvatar;
        private String img;
        private String title;
        private String createTime;
        /**
         * The counts are ints, so a missing count reads as 0.
         */
        private int likeNum;
        private int commentNum;
        private int pageView;
        /**
         * These two flags are strings whose values are not defined here.
         */
        private String userLikeFlag;
        private String userAttentionAuthorFlag;

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getPageView() {
            return pageView;
        }

        public String getUserLikeFlag() {
            return userLikeFlag;
        }

        public String getUserAttentionAuthorFlag() {
            return userAttentionAuthorFlag;
        }
    }
}
