/*
 * Holds one parsed page of recommended dynamics: a code, a total count and the page's records,
 * where each record carries the work, its author, counters, the viewer's like and follow flags and
 * a short list of comments. DynamicItemBean's record constructor copies each record field by field
 * into a list row and keeps the record itself as that row's bean. Fields are private with getters
 * only, so they are filled by direct field access and unset ones keep their defaults.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of recommended dynamics.
 */
public class DiscoverV3Bean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Stored apart from records and not derived from records.size(); a page holding 10 records
         * can carry a total of 57, so paging logic must not infer one from the other.
         */
        private int total;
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
            private String labelId;
            /**
             * The three counters are ints that default to 0 when missing; DynamicItemBean copies
             * them by value, so a later change on the row does not reach this record.
             */
            private int likeNum;
            private int commentNum;
            private int shareNum;
            /**
             * commentFlag, userLikeFlag and userAttentionAuthorFlag are strings, not booleans, so
             * any check on them is a string comparison.
             */
            private String commentFlag;
            private boolean visibleFlag;
            private boolean memberFlag;
            private String authorId;
            private String authorName;
            private String authorAvatar;
            private String userLikeFlag;
            private String userAttentionAuthorFlag;
            private String label;
            /**
             * Kept as the raw string; nothing here parses it into a date.
             */
            private String createTime;
            private String address;
            /**
             * Null when absent; DynamicItemBean stores this same list reference, so both objects
             * share one list.
             */
            private List<CommentVOListBean> commentVOList;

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

            public String getLabelId() {
                return labelId;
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

            public String getCommentFlag() {
                return commentFlag;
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

            public String getUserLikeFlag() {
                return userLikeFlag;
            }

            public String getUserAttentionAuthorFlag() {
                return userAttentionAuthorFlag;
            }

            public String getLabel() {
                return label;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getAddress() {
                return address;
            }

            public List<CommentVOListBean> getCommentVOList() {
                return commentVOList;
            }

            public static class CommentVOListBean {

                private String name;
                private String comment;

                public String getName() {
                    return name;
                }

                public String getComment() {
                    return comment;
                }
            }
        }
    }
}
