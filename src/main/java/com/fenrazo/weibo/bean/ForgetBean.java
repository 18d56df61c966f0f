package com.fenrazo.weibo.bean;

/**
 * Response envelope of the password reset.
 */
public class ForgetBean {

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
