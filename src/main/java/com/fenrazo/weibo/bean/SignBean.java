package com.fenrazo.weibo.bean;

/**
 * Response envelope of the sign-in state.
 */
public class SignBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int days;
        private int isSign;

        public int getDays() {
            return days;
        }

        public int getIsSign() {
            return isSign;
        }
    }
}
