/*
 * Write-only request: all ten fields have setters and none a getter, so a caller fills phone,
 * captcha, profile fields, openId, device and channel through the setters.
 */
package com.fenrazo.weibo.bean;

/**
 * Request body that binds a phone to a new WeChat user and logs in.
 */
public class WeChatLoginBean {

    private String username;
    private String captcha;
    private String address;
    private String avatar;
    private String nickname;
    private String openId;
    /**
     * Int, so it reads 0 if setSex is never called, unlike the string fields, which stay null.
     */
    private int sex;
    private String mobileType;
    private String channel;
    private String deviceId;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
