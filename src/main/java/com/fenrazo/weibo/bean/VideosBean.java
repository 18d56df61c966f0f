/*
 * Lists feed entries directly in result, with no paging total; each entry gives the video, its
 * author, a star count, an int commentNum, and like and follow state. Only star and likeType have
 * setters, so those two can be changed in place while the rest stay read-only.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the video feed.
 */
public class VideosBean {

    private int code;
    /**
     * Null unless filled; check before iterating.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String tableName;
        private String title;
        private String videoUrl;
        private String videoImgUrl;
        private String authorId;
        private String authorName;
        private String avatar;
        /**
         * A string count; setStar replaces it without touching likeType.
         */
        private String star;
        /**
         * An int here, though star is a string, so the two counts are handled differently.
         */
        private int commentNum;
        private String likeType;
        private String attentionType;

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

        public String getVideoImgUrl() {
            return videoImgUrl;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getStar() {
            return star;
        }

        /**
         * Stores the text as given, with no parse or range check.
         */
        public void setStar(String star) {
            this.star = star;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getLikeType() {
            return likeType;
        }

        public void setLikeType(String likeType) {
            this.likeType = likeType;
        }

        public String getAttentionType() {
            return attentionType;
        }
    }
}
