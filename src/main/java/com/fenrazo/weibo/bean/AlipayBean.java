/*
 * Write-only request body. Its three setters fill the account, the name and the phone, and there
 * are no getters, so the values are only read when the object is serialized for sending.
 */
package com.fenrazo.weibo.bean;

/**
 * Request body that binds an Alipay account.
 */
public class AlipayBean {

    private String alipayAccount;
    private String alipayName;
    private String payPhone;

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }
}
