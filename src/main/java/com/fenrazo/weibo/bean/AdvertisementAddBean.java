/*
 * Plain data holder for an id, rd, channel, sign and an int type, each read and written through
 * its own getter and setter, with no checks and no defaults beyond null and zero.
 */
package com.fenrazo.weibo.bean;

public class AdvertisementAddBean {
    private String id;
    private String rd;
    private String channel;
    private String sign;
    private int type;

    public String getChannel() {
        return channel;
    }

    public String getId() {
        return id;
    }

    public String getRd() {
        return rd;
    }

    public String getSign() {
        return sign;
    }

    public int getType() {
        return type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setType(int type) {
        this.type = type;
    }
}
