/*
 * Holds the parsed list of giftable items: a code and entries with id, picture, name and price.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the gifts that can be given.
 */
public class GiftBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String giftPhoto;
        private String giftName;
        /**
         * Kept as a string, so any total or comparison needs parsing first, and a value that does
         * not parse must be handled there.
         */
        private String giftPrice;

        public String getId() {
            return id;
        }

        public String getGiftPhoto() {
            return giftPhoto;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPrice() {
            return giftPrice;
        }
    }
}
