package com.fenrazo.weibo.bean;

/**
 * Response envelope of an upload; the stored path comes back in message.
 */
public class UpLoadBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
