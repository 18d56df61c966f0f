/*
 * Holds the parsed discover categories: a success flag and a list of categories, each with a name,
 * an int category type and its items. Items carry the same nine fields as a DynamelistBean record,
 * but DynamicItemBean has no constructor taking them, so turning one into a list row needs its own
 * copying. Fields are private with getters only and unset ones keep their defaults.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the discover categories and their items.
 */
public class FindBean {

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

        private String categoryName;
        /**
         * An int here, while DiscoverChannelBean.ListBean keeps categoryType as a String, so
         * values from the two replies are not directly comparable.
         */
        private int categoryType;
        private List<DiscoverItemListBean> discoverItemList;

        public String getCategoryName() {
            return categoryName;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public List<DiscoverItemListBean> getDiscoverItemList() {
            return discoverItemList;
        }

        public static class DiscoverItemListBean {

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
