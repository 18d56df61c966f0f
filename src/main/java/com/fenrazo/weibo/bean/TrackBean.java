/*
 * Pages an author's works: the top level carries code and result, result carries total and this
 * page's records, and each record gives id, tableName, videoUrl and an int formatType.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of an author's works.
 */
public class TrackBean {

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
         * Stays null unless filled, so check it before iterating.
         */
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
            private String videoUrl;
            /**
             * An int, so it reads 0 when the response lacks it.
             */
            private int formatType;

            public String getId() {
                return id;
            }

            public String getTableName() {
                return tableName;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getFormatType() {
                return formatType;
            }
        }
    }
}
