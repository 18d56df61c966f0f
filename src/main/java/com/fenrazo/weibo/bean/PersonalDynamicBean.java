/*
 * Wraps an int status code and one page of an author's works: a total and records each giving id,
 * table name, int type, title, text content, photo and video cover, tag name and id, a star count
 * and flag, share URL, requirement and visibility flags, and author. star and starFlag are the
 * only fields with setters, so a holder can change them in place without a new response.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of an author's works.
 */
public class PersonalDynamicBean {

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
         * Returned as held, null when unassigned; its size need not equal total.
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
            /**
             * type is an int whose values are not defined in this class.
             */
            private int type;
            private String title;
            private String dynamicContent;
            /**
             * photo and videoImgUrl are separate, and either may be null.
             */
            private String photo;
            private String videoImgUrl;
            private String label;
            private String labelId;
            private int star;
            private int starFlag;
            private String shareUrl;
            private int requireFlag;
            private boolean visibleFlag;
            private String authorId;
            private String authorName;

            public String getId() {
                return id;
            }

            public String getTableName() {
                return tableName;
            }

            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getDynamicContent() {
                return dynamicContent;
            }

            public String getPhoto() {
                return photo;
            }

            public String getVideoImgUrl() {
                return videoImgUrl;
            }

            public String getLabel() {
                return label;
            }

            public String getLabelId() {
                return labelId;
            }

            public int getStar() {
                return star;
            }

            /**
             * Sets the count alone; starFlag is not touched, so a change of star from 4 to 5
             * leaves starFlag as it was until setStarFlag is called.
             */
            public void setStar(int star) {
                this.star = star;
            }

            public int getStarFlag() {
                return starFlag;
            }

            /**
             * Sets the flag alone; star keeps its value.
             */
            public void setStarFlag(int starFlag) {
                this.starFlag = starFlag;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            /**
             * Returns the stored int requireFlag, not a boolean, so callers compare it with a
             * number.
             */
            public int isRequireFlag() {
                return requireFlag;
            }

            public boolean isVisibleFlag() {
                return visibleFlag;
            }

            public String getAuthorId() {
                return authorId;
            }

            public String getAuthorName() {
                return authorName;
            }
        }
    }
}
