/*
 * Wraps an int status code and one result holding a tag's name and its author, work and view
 * counts, all read-only through getters.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of a tag's header.
 */
public class LabelBean {

    /**
     * Status comes as an int code rather than a success flag, and it reads 0 if never set.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String label;
        /**
         * The three counts are ints that default to 0 when absent.
         */
        private int authorNum;
        private int worksNum;
        private int pageView;

        public String getLabel() {
            return label;
        }

        public int getAuthorNum() {
            return authorNum;
        }

        public int getWorksNum() {
            return worksNum;
        }

        public int getPageView() {
            return pageView;
        }
    }
}
