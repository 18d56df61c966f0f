package com.fenrazo.weibo.bean;

/**
 * Response envelope whose result is the switch value "0" or "1".
 */
public class VipSwitchBean {

    private String result;

    public String getResult() {
        return result;
    }
}
