/*
 * Holds a parsed list of jokes or photos: a success flag and entries with id, table name, title,
 * image, author name and avatar, but no counters. Fields are private with getters only, so they
 * are filled by direct field access and unset ones stay null.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of a list of jokes or photos.
 */
public class JokeBean {

    /**
     * False unless the data sets it, so a reply without the flag reads as a failure.
     */
    private boolean success;
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String tableName;
        private String title;
        private String img;
        private String authorName;
        private String authorAvatar;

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

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorAvatar() {
            return authorAvatar;
        }
    }
}
