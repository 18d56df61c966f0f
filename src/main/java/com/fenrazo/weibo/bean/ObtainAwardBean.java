/*
 * Wraps an int status code and a result reporting what a claim added (addGold,
 * addMmVirtualCurrency) beside gold, virtual currency, withdrawal card and fragment counts, plus a
 * type and a gold cost.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of a claimed reward.
 */
public class ObtainAwardBean {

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
         * The add fields are held apart from gold and mmVirtualCurrency; this class does not sum
         * them.
         */
        private int addGold;
        private int addMmVirtualCurrency;
        private String type;
        private int gold;
        /**
         * goldCost is a String while gold is an int, so comparing the two needs parsing first.
         */
        private String goldCost;
        private int mmVirtualCurrency;
        /**
         * withdrawalCard and withdrawalCardFragments are separate ints; nothing here converts
         * fragments into cards.
         */
        private int withdrawalCard;
        private int withdrawalCardFragments;

        public int getAddGold() {
            return addGold;
        }

        public int getAddMmVirtualCurrency() {
            return addMmVirtualCurrency;
        }

        public String getType() {
            return type;
        }

        public int getGold() {
            return gold;
        }

        public String getGoldCost() {
            return goldCost;
        }

        public int getMmVirtualCurrency() {
            return mmVirtualCurrency;
        }

        public int getWithdrawalCard() {
            return withdrawalCard;
        }

        public int getWithdrawalCardFragments() {
            return withdrawalCardFragments;
        }
    }
}
