/*
 * Wraps an int status code and a result with a total and one page of records, each giving a
 * description, an amount and a creation time, all as strings.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of coin records.
 */
public class MmDetailsBean {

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
         * The list is returned as held and is null when unassigned.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String description;
            /**
             * money is a String, not a number, so sums or sorting by amount need parsing first,
             * and any sign or decimal places come through as sent.
             */
            private String money;
            private String createTime;

            public String getDescription() {
                return description;
            }

            public String getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
