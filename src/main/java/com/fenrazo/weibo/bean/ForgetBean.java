package com.fenrazo.weibo.bean;

/**
 * Response envelope of the password reset.
 */
public class ForgetBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
