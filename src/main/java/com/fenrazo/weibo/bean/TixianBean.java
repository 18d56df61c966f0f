/*
 * Write-only: each of the three fields has a setter but no getter.
 */
package com.fenrazo.weibo.bean;

/**
 * Request body of a withdrawal to an Alipay account.
 */
public class TixianBean {

    /**
     * Boxed Double, so an amount never set stays null rather than 0.0.
     */
    private Double cashOutMoney;
    private String alipayAccount;
    private String alipayName;

    public void setCashOutMoney(Double cashOutMoney) {
        this.cashOutMoney = cashOutMoney;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }
}
