/*
 * Returns a code and a list of recharge entries, each a title with a money value kept as a string,
 * so parsing it as a number is left to the caller.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of the recharge options.
 */
public class TopupBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String title;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}
