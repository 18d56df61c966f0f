/*
 * Holds one parsed page of dynamics as a success flag, a total and records with a work's id, table
 * name, title, image, author name and avatar and three counters. DynamicItemBean's second
 * constructor turns each record into a type-0 row. Fields are private with getters only, so they
 * are filled by direct field access.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of dynamics.
 */
public class DynamelistBean {

    /**
     * False unless the data sets it, so a reply without the flag reads as a failure.
     */
    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int total;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Has no author id, comment list or flags, so a row built from it leaves those
         * DynamicItemBean fields at null, false or 0 and its bean at null.
         */
        public static class RecordsBean {

            private String id;
            private String tableName;
            private String title;
            private String img;
            private String authorName;
            private String authorAvatar;
            private int likeNum;
            private int commentNum;
            private int shareNum;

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

            public int getLikeNum() {
                return likeNum;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public int getShareNum() {
                return shareNum;
            }
        }
    }
}
