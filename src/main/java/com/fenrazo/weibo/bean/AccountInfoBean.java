/*
 * List item that is either a year label or an income record, told apart by type: the String
 * constructor sets type 1 and stores the year, while the record constructor sets type 0 and stores
 * the record, leaving the other field null.
 */
package com.fenrazo.weibo.bean;

public class AccountInfoBean {
    private IncomeBean.ResultBean.RecordsBean recordsBean;
    private String year;
    private int type;//1日期  0数据

    public IncomeBean.ResultBean.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    public AccountInfoBean(IncomeBean.ResultBean.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
        type = 0;
    }

    public AccountInfoBean(String year) {
        type = 1;
        this.year = year;
    }

    public int getType() {
        return type;
    }

    public String getYear() {
        return year;
    }

    public void setRecordsBean(IncomeBean.ResultBean.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
