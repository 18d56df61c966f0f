/*
 * Holds an int status code and one page of a channel's works: a total and records each giving ids,
 * title, cover image and a separate video cover, tag, place and time, a link type, requirement,
 * visibility and member flags, and author details. Records are read-only; nothing in the class
 * assigns a field, so absent strings read null, ints 0 and booleans false.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of a channel's works.
 */
public class MoreBean {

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
            private String title;
            private String img;
            /**
             * videoImgUrl is separate from img, so a list cell can show either, and either may be
             * null.
             */
            private String videoImgUrl;
            private String label;
            private String address;
            private String createTime;
            /**
             * linkType is an int whose values are not defined in this class.
             */
            private int linkType;
            private int requireFlag;
            private boolean visibleFlag;
            /**
             * visibleFlag and memberFlag are booleans that default to false when not set.
             */
            private boolean memberFlag;
            private String authorId;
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

            public String getVideoImgUrl() {
                return videoImgUrl;
            }

            public String getLabel() {
                return label;
            }

            public String getAddress() {
                return address;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getLinkType() {
                return linkType;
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

            public boolean isMemberFlag() {
                return memberFlag;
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
        }
    }
}
