/*
 * Response for loading more discover items: a success flag and a list of result groups. Each group
 * holds a list of items with an id, a table name, a title, an image, the author's name and avatar,
 * and like, comment and share counts. The classes expose only getters, so values come from
 * deserialization alone.
 */
package com.fenrazo.weibo.net;

import java.util.List;

/**
 * Response envelope of more discover items.
 */
public class DiscoverMoreBean {

    private boolean success;
    /**
     * result stays null when the response carries no result, so callers have to check it before
     * iterating.
     */
    private List<ResultBean> result;

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DiscoverItemListBean> discoverItemList;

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
            /**
             * The three counts are primitive ints and read as 0 when the response omits them.
             */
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
