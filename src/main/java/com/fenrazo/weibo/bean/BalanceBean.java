/*
 * Holds the wallet result. Its wb, change and wbRandCard values are all strings, so any arithmetic
 * on them needs parsing first.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the wallet: coin balance, cash and card number.
 */
public class BalanceBean {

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
         * This is a String, unlike the int wb fields in AuthorPayDataBean and CardTopBean.
         */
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
