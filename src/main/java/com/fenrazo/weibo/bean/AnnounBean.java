/*
 * Holds a code and a result that wraps one page of announcement records. Each record carries an
 * id, a read flag, a title, the message content and a send time, all as strings.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of one page of announcements.
 */
public class AnnounBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String anntId;
            /**
             * readFlag is a String rather than a boolean, so readers compare its text instead of
             * testing it as true or false.
             */
            private String readFlag;
            private String title;
            private String msgContent;
            /**
             * sendTime stays the raw text that was received, and nothing here parses it into a
             * date.
             */
            private String sendTime;

            public String getAnntId() {
                return anntId;
            }

            public String getReadFlag() {
                return readFlag;
            }

            public String getTitle() {
                return title;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getSendTime() {
                return sendTime;
            }
        }
    }
}
