package com.fenrazo.weibo.bean;

/**
 * Response envelope of a plain request.
 */
public class LoginBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
