package com.fenrazo.weibo.bean;

/**
 * Response envelope of the SMS code request.
 */
public class YzmBean {

    private int code;
    private String message;
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
