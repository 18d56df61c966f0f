package com.fenrazo.weibo.bean;

/**
 * Response envelope of a plain request.
 */
public class LoginBean {

    private int code;
    private String message;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }
}
