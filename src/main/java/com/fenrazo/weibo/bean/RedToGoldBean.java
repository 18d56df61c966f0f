/*
 * Carries a numeric code and a result whose userGold and conversionRatio are both strings, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of a red packet turned into gold.
 */
public class RedToGoldBean {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String userGold;
        private String conversionRatio;

        public String getUserGold() {
            return userGold;
        }

        public String getConversionRatio() {
            return conversionRatio;
        }
    }
}
