/*
 * Returns a code with a result of two ints, days and isSign; isSign is an int flag rather than a
 * boolean, so it reads 0 when absent.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the sign-in state.
 */
public class SignBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int days;
        private int isSign;

        public int getDays() {
            return days;
        }

        public int getIsSign() {
            return isSign;
        }
    }
}
