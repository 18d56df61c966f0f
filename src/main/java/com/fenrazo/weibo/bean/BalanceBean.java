package com.fenrazo.weibo.bean;

/**
 * Response envelope of the wallet: coin balance, cash and card number.
 */
public class BalanceBean {

    private int code;
    private String message;
    private long timestamp;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String wb;
        private String change;
        private String wbRandCard;

        public String getWb() {
            return wb;
        }

        public String getChange() {
            return change;
        }

        public String getWbRandCard() {
            return wbRandCard;
        }
    }
}
