/*
 * Holds a message's text, title and time string plus a count and loading and needRefresh flags as
 * public mutable fields, each also reachable by getter except needRefresh, which has only a
 * setter.
 */
package com.fenrazo.weibo.message;

public class MessageRefresh {
    public String message;
    public String title;
    public String time;
    public int count;
    public boolean loading;

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getCount() {
        return count;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean needRefresh;

    /**
     * Sets only count; message, title and time stay null and both flags false until set.
     */
    public MessageRefresh(int count) {
        this.count = count;
    }


    /**
     * Leaves count at 0.
     */
    public MessageRefresh() {
    }
}
