/*
 * Holds what a payment dialog needs: the author's avatar and name, a wb amount and three prices,
 * one for the work, one for membership and one for the author. The member and author prices each
 * come with their own message text. All amounts are ints, so a missing one reads as 0.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the prices to unlock a work, take membership or pay an author.
 */
public class AuthorPayDataBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String avatar;
        private String name;
        /**
         * wb is an int here, while BalanceBean keeps its wb as a String.
         */
        private int wb;
        private int payWorksMoney;
        private int payMemberMoney;
        private String payMemberMsg;
        private int payAuthorMoney;
        private String payAuthorMsg;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public int getWb() {
            return wb;
        }

        public int getPayWorksMoney() {
            return payWorksMoney;
        }

        public int getPayMemberMoney() {
            return payMemberMoney;
        }

        public String getPayMemberMsg() {
            return payMemberMsg;
        }

        public int getPayAuthorMoney() {
            return payAuthorMoney;
        }

        public String getPayAuthorMsg() {
            return payAuthorMsg;
        }
    }
}
