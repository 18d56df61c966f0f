/*
 * Wraps an int status code and a result with cash as a double and a virtual balance as an int.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the user's coins and cash.
 */
public class MmMoney {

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
         * cash is a double, so a value such as 0.1 is binary floating point and may show rounding
         * when formatted.
         */
        private double cash;
        private int mmVirtualCurrency;

        public double getCash() {
            return cash;
        }

        public int getMmVirtualCurrency() {
            return mmVirtualCurrency;
        }
    }
}
