package com.fenrazo.weibo.bean;

/**
 * Response envelope of a coin request.
 */
public class MmMoney {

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

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
