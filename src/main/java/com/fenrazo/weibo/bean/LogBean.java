/*
 * Mutable holder for a log record, the id of the article it belongs to, and a decrypted copy of
 * the record. All three strings start null and are set and read only through plain accessors.
 */
package com.fenrazo.weibo.bean;

public class LogBean {
    private String a_oId;//保存日志所在文章的id
    private String record;//日志内容
    private String redesc;//解密内容
    public String getRedesc() {
        return redesc;
    }

    public void setRedesc(String redesc) {
        this.redesc = redesc;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getA_oId() {
        return a_oId;
    }

    public void setA_oId(String a_oId) {
        this.a_oId = a_oId;
    }
}
