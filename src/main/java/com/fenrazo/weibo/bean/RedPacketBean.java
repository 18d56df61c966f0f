/*
 * Nests three levels, each read only through getters: code and message on top, then result with
 * circleNum and the userGold list, whose entries each hold one int gold.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the red packet state: circles and the gold of each.
 */
public class RedPacketBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int circleNum;
        /**
         * Stays null unless filled from outside, since nothing here assigns it, so check it before
         * iterating.
         */
        private List<UserGoldBean> userGold;

        public int getCircleNum() {
            return circleNum;
        }

        public List<UserGoldBean> getUserGold() {
            return userGold;
        }

        public static class UserGoldBean {

            private int gold;

            public int getGold() {
                return gold;
            }
        }
    }
}
