/*
 * Holds a comment's text with belongId, parentId and tableName strings and an img string. Four of
 * the fields are public and also have getters and setters.
 */
package com.fenrazo.weibo.bean;

public class PingBean {

    /**
     * Because these fields are public, they can be changed directly as well as through the
     * setters, and neither path checks for null.
     */
    public String belongId;
    public String comment;
    private String img;
    public String parentId;
    public String tableName;

    public String getBelongId() {
        return belongId;
    }

    public String getComment() {
        return comment;
    }

    public String getParentId() {
        return parentId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
