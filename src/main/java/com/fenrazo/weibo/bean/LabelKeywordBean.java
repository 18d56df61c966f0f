/*
 * Wraps an int status code and a result with a total and one page of records, each giving a tag
 * name, a tag id string and the tag's work count.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of tags matching a keyword.
 */
public class LabelKeywordBean {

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
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * label is the display text and labelId the key; both are strings and may be null.
             */
            private String label;
            private String labelId;
            private int worksNum;

            public String getLabel() {
                return label;
            }

            /**
             * The getter is spelled getlabelId, with a lower-case l, and callers must use that
             * exact name.
             */
            public String getlabelId() {
                return labelId;
            }

            public int getWorksNum() {
                return worksNum;
            }
        }
    }
}
