/*
 * Reached as getResult().getAliPayUrl() and getResult().getPayPayInfo().getTradeNo(), and each
 * step can return null.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of a recharge order: the Alipay order string and the trade number.
 */
public class MmMoneyRecordBean {

    private boolean success;
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * aliPayUrl holds the order string as one opaque value; nothing here parses it.
         */
        private String aliPayUrl;
        private PayPayInfoBean payPayInfo;

        public String getAliPayUrl() {
            return aliPayUrl;
        }

        public PayPayInfoBean getPayPayInfo() {
            return payPayInfo;
        }

        public static class PayPayInfoBean {

            /**
             * tradeNo is a String and is not parsed here.
             */
            private String tradeNo;

            public String getTradeNo() {
                return tradeNo;
            }
        }
    }
}
