/*
 * Carries one feed page: code and result on top, result with total and the page's records, and
 * each record with the video, its author, counts and per-user state. Unlike the other fields,
 * commentNum, likeType and attentionType have setters, so a record can be changed in place, and
 * setStar rewrites likeNum. Counts are strings, while requireFlag is an int and visibleFlag and
 * memberFlag are booleans.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of the video feed.
 */
public class VideoPlayBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int total;
        /**
         * Stays null unless filled, so check it before iterating.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String tableName;
            private String title;
            private String videoUrl;
            private String videoImgUrl;
            private String authorId;
            private String authorName;
            private String authorUsername;
            private String avatar;
            /**
             * Like count as a string; setStar also writes this field, so getLikeNum returns
             * whatever setStar last stored.
             */
            private String likeNum;
            /**
             * A string count; a caller that bumps it must parse, change and write it back through
             * setCommentNum.
             */
            private String commentNum;
            private String likeType;
            private String attentionType;
            private String enshrineType;
            private String shareUrl;
            /**
             * Int flag, 0 when absent; visibleFlag and memberFlag below are booleans, false when
             * absent.
             */
            private int requireFlag;
            private boolean visibleFlag;
            private boolean memberFlag;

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

            public String getAuthorUsername() {
                return authorUsername;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLikeNum() {
                return likeNum;
            }

            public String getCommentNum() {
                return commentNum;
            }

            /**
             * Replaces the stored count text as given, with no parsing or check.
             */
            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public String getLikeType() {
                return likeType;
            }

            /**
             * Overwrites likeType only; it does not touch likeNum, so a caller changing both also
             * calls setStar.
             */
            public void setLikeType(String likeType) {
                this.likeType = likeType;
            }

            public String getAttentionType() {
                return attentionType;
            }

            public void setAttentionType(String attentionType) {
                this.attentionType = attentionType;
            }

            public String getEnshrineType() {
                return enshrineType;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            /** The like count (star) is likeNum: one value under both names. */
            public void setStar(String star) {
                this.likeNum = star;
            }

            public int getRequireFlag() {
                return requireFlag;
            }

            public boolean isVisibleFlag() {
                return visibleFlag;
            }

            public boolean isMemberFlag() {
                return memberFlag;
            }
        }
    }
}
