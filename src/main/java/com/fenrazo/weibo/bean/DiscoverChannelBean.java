/*
 * Holds the parsed reply for the discover channels: a numeric code plus a list of channels, each
 * with a name, a style string and its own list of works. Only getters exist and no constructor or
 * setter writes the private fields, so values reach them by direct field access such as a
 * reflective mapper, and any field absent from the data keeps its Java default.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the discover channels, each with its works.
 */
public class DiscoverChannelBean {

    private int code;
    /**
     * Null until filled; getResult hands back this same list, not a copy, so a change made through
     * it is seen by every holder.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String uID;
        private String categoryName;
        private String styleType;
        /**
         * Same rule as the outer result: null when absent and returned without copying.
         */
        private List<ListBean> list;

        public String getUID() {
            return uID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getStyleType() {
            return styleType;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String tableName;
            private String title;
            private String img;
            private int type;
            private String categoryType;
            /**
             * Kept as an int, unlike visibleFlag and memberFlag beside it; DynameBean also carries
             * requireFlag as an int.
             */
            private int requireFlag;
            private boolean visibleFlag;
            private String authorId;
            private String authorName;
            private String authorAvatar;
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

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public String getCategoryType() {
                return categoryType;
            }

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

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public boolean isMemberFlag() {
                return memberFlag;
            }
        }
    }
}
