package com.fenrazo.weibo.bean;

/**
 * Response envelope whose result is a plain string or null.
 */
public class NoDataBean {

    private int code;
    private String message;
    private boolean success;
    private String result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
