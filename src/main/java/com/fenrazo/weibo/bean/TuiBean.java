/*
 * Holds two strings, record and redesc, each read and replaced through a plain getter and setter
 * with no checks.
 */
package com.fenrazo.weibo.bean;

public class TuiBean {

    private String record;
    private String redesc;

    public String getRecord() {
        return record;
    }

    public String getRedesc() {
        return redesc;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setRedesc(String redesc) {
        this.redesc = redesc;
    }
}
