/*
 * Holds one parsed page of function explanations: a code, a reported total and records that each
 * carry one content string.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of function explanations.
 */
public class FunctionExplainBean {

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
         * Stored apart from records; it is not derived from the size of that list.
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

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
