package com.fenrazo.weibo.bean;

import java.util.List;

/**
 * Response envelope of a list of jokes or photos.
 */
public class JokeBean {

    private String message;
    private boolean success;
    private List<ResultBean> result;

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
    }
}
