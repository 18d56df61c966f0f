/*
 * Holds the code and the bound Alipay account: its phone, account and name. There are only
 * getters, so an absent result stays null and callers must check it before reading the account
 * fields.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the bound Alipay account.
 */
public class AliBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String payPhone;
        private String alipayAccount;
        private String alipayName;

        public String getPayPhone() {
            return payPhone;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAlipayName() {
            return alipayName;
        }
    }
}
