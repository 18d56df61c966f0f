/*
 * Holds an int status code and a list of mini-card works, each with id, table name, title, image,
 * author details and a visibility flag. Unlike the paged envelopes, result is the list itself,
 * with no total. visibleFlag is the only field with a setter, so a holder of a record can change
 * it in place after the response arrives.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the mini-card works.
 */
public class MiniBean {

    private int code;
    /**
     * null when no list was assigned, and may be empty.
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
        private String img;
        private String authorId;
        private String authorName;
        private String authorAvatar;
        private boolean visibleFlag;

        public String getId() {
            return id;
        }

        public String getTableName() {
            return tableName;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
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

        public boolean isVisibleFlag() {
            return visibleFlag;
        }

        /**
         * Changes this record in place, so every list holding the same object sees the new value.
         */
        public void setVisibleFlag(boolean visibleFlag) {
            this.visibleFlag = visibleFlag;
        }
    }
}
