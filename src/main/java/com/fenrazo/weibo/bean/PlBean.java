/*
 * Holds one page of comments in three levels: an envelope with code, message and success, a result
 * with total, page count and records, and under each top comment a nested list of replies. A top
 * comment carries id, author id, avatar, nickname, username, text, image, time, a member flag and
 * a viewer like flag; a reply adds an int level and the parent's nickname, username and member
 * flag. Lists are returned as held, and any level may be null.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of comments with their replies.
 */
public class PlBean {

    /**
     * code and success are both kept and not related here, so a caller decides which to test.
     */
    private int code;
    private String message;
    private boolean success;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int total;
        /**
         * pages is a separate int from total; this class does not compute one from the other or
         * check either against the size of records.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String authorId;
            private String avatar;
            private String nickname;
            private String username;
            private String comment;
            private String img;
            private String createTime;
            /**
             * memberFlag and userLikeFlag are strings, not booleans, so tests against them compare
             * text.
             */
            private String memberFlag;
            private String userLikeFlag;
            /**
             * null when not supplied and possibly empty, so code looping over replies must handle
             * both cases.
             */
            private List<MmCommentSonVOListBean> mmCommentSonVOList;

            public String getId() {
                return id;
            }

            public String getAuthorId() {
                return authorId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsername() {
                return username;
            }

            public String getComment() {
                return comment;
            }

            public String getImg() {
                return img;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMemberFlag() {
                return memberFlag;
            }

            public String getUserLikeFlag() {
                return userLikeFlag;
            }

            /**
             * Returns the held list itself, so adding a reply to it shows up wherever this record
             * is used.
             */
            public List<MmCommentSonVOListBean> getMmCommentSonVOList() {
                return mmCommentSonVOList;
            }

            public static class MmCommentSonVOListBean {

                /**
                 * A reply has its own id, separate from the id of the top comment that holds it.
                 */
                private String id;
                private String username;
                private String nickname;
                private String avatar;
                private String comment;
                private String img;
                private String createTime;
                /**
                 * level is an int whose values are not defined here, and reads 0 when absent.
                 */
                private int level;
                private String memberFlag;
                /**
                 * The parent's nickname, username and member flag travel inside the reply itself,
                 * so a reply can show whom it answers without searching other records; each may be
                 * null.
                 */
                private String parentNickname;
                private String parentUsername;
                /**
                 * parentMemberFlag is a string like memberFlag, so it is compared as text.
                 */
                private String parentMemberFlag;

                public String getId() {
                    return id;
                }

                public String getUsername() {
                    return username;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getComment() {
                    return comment;
                }

                public String getImg() {
                    return img;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getLevel() {
                    return level;
                }

                public String getMemberFlag() {
                    return memberFlag;
                }

                public String getParentNickname() {
                    return parentNickname;
                }

                public String getParentUsername() {
                    return parentUsername;
                }

                public String getParentMemberFlag() {
                    return parentMemberFlag;
                }
            }
        }
    }
}
