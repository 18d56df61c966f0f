package com.fenrazo.weibo.bean;

/**
 * Request body of a tip: the work, its table, the author and the amount.
 */
public class AwardVideoBean {

    private String id;
    private String tableName;
    private String authorId;
    private int money;

    public void setId(String id) {
        this.id = id;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
