/*
 * Wraps share content behind a boolean success flag; result holds title, msg, img and url, all
 * strings with getters only, so nothing in the class fills them.
 */
package com.fenrazo.weibo.bean;

/**
 * Response envelope of the share content.
 */
public class ShareBean {

    private boolean success;
    /**
     * Null unless filled; success being true does not guarantee it is set.
     */
    private ResultBean result;

    public boolean isSuccess() {
        return success;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String title;
        private String msg;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
