package com.fenrazo.weibo.bean;

/**
 * Response envelope whose result tells whether the token is still valid.
 */
public class CheckTokenBean {

    private int code;
    private String message;
    private boolean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isResult() {
        return result;
    }
}
