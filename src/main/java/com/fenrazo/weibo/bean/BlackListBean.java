/*
 * Holds a code and a result wrapping one page of blocked authors. Each record gives only the
 * author's id, name and avatar, and there is no total field.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of blocked authors.
 */
public class BlackListBean {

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
         * The record list stays null if the result carries no records, so callers check it before
         * iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String authorId;
            private String authorName;
            private String avatar;

            public String getAuthorId() {
                return authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
