/*
 * Holds one cash-out amount as a double, with a getter and setter.
 */
package com.fenrazo.weibo.bean;

public class AppletCashOutByMoneyModel {
    private double cashOutMoney;

    public double getCashOutMoney() {
        return cashOutMoney;
    }

    public void setCashOutMoney(double cashOutMoney) {
        this.cashOutMoney = cashOutMoney;
    }
}
