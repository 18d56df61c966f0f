/*
 * Describes one work behind a boolean success flag: result gives ids, video and audio urls, author
 * name and avatar, createTime, int likeNum, commentNum and pageView, and the user's like and
 * follow flags as strings. Fields have getters only, so the object is read-only to callers.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of one video work.
 */
public class VideoWomenBean {

    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String tableName;
        private String title;
        private String videoUrl;
        private String audioUrl;
        private String authorId;
        private String authorName;
        private String authorAvatar;
        /**
         * Kept as text; no date parsing happens in this class.
         */
        private String createTime;
        /**
         * Ints here, 0 when absent, whereas the feed beans keep like counts as strings.
         */
        private int likeNum;
        private int commentNum;
        private int pageView;
        /**
         * String flags, not booleans, so callers compare their text; both stay null when absent.
         */
        private String userLikeFlag;
        private String userAttentionAuthorFlag;

        public String getId() {
            return id;
        }

        public String getTableName() {
            return tableName;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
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
