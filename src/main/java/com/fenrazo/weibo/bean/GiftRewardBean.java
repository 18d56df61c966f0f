/*
 * Holds the parsed gifts one work received, grouped by giver: a code and entries with the giver's
 * avatar and nickname and a list of gift names with their quantities.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the gifts a work received.
 */
public class GiftRewardBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String avatar;
        private String nickname;
        private List<GiftListBean> giftList;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public static class GiftListBean {

            private String giftName;
            /**
             * Count of one gift from this giver, 0 when missing; a per-giver total is the sum over
             * giftList, e.g. quantities 3 and 1 give 4.
             */
            private int quantity;

            public String getGiftName() {
                return giftName;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
