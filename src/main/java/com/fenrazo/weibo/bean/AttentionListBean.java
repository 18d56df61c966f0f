/*
 * Holds one page of followed authors or fans. The result pairs an int total with this page's
 * records, and each record has the author's id, name, avatar and introduction plus two boolean
 * flags. Every field is getter-only, so unset booleans read false and unset ints read 0.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of followed authors or fans.
 */
public class AttentionListBean {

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
         * total is held apart from records, so it can differ from the number of records on this
         * page.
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

            private String authorId;
            private String authorName;
            private String avatar;
            private String briefIntroduction;
            private boolean isAttention;
            private boolean memberFlag;

            public String getAuthorId() {
                return authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBriefIntroduction() {
                return briefIntroduction;
            }

            /**
             * The getter name repeats the prefix because the field itself is called isAttention.
             */
            public boolean isIsAttention() {
                return isAttention;
            }

            public boolean isMemberFlag() {
                return memberFlag;
            }
        }
    }
}
