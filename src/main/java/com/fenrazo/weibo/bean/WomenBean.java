/*
 * Lists works behind a boolean success flag, each entry with id, tableName, title, videoUrl, img,
 * author id and name, and int commentNum, pageView and duration. Entries hold getters only, so the
 * list is read as delivered.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of a list of works of a category.
 */
public class WomenBean {

    private boolean success;
    /**
     * Null unless filled, even when success is true, since nothing here links the two.
     */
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
        private String videoUrl;
        private String img;
        private String authorId;
        private String authorName;
        private int commentNum;
        private int pageView;
        /**
         * An int, 0 when absent; the class holds no unit for it, so formatting is left to callers.
         */
        private int duration;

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

        public String getImg() {
            return img;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public int getPageView() {
            return pageView;
        }

        public int getDuration() {
            return duration;
        }
    }
}
