/*
 * Wraps an int status code and a result holding a nested set of WeChat Pay order fields and a
 * membership expiry string. The nested values appid, partnerid, prepayid, noncestr, timestamp and
 * sign are kept exactly as received, as strings.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of a WeChat Pay order and the membership state.
 */
public class PayWxBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private WxPayDataBean wxPayData;
        /**
         * memberExpire is a String, not a date, and is null when unassigned.
         */
        private String memberExpire;

        public WxPayDataBean getWxPayData() {
            return wxPayData;
        }

        public String getMemberExpire() {
            return memberExpire;
        }

        public static class WxPayDataBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            /**
             * timestamp is a String, so it can be passed on without conversion.
             */
            public String getTimestamp() {
                return timestamp;
            }

            /**
             * Under WeChat Pay the sign covers the other order values, so none of them should be
             * altered before they are used together.
             */
            public String getSign() {
                return sign;
            }
        }
    }
}
