/*
 * Identifies one collected entry by the id it belongs to and the name of its source table, both
 * plain strings with getters and setters.
 */
package com.fenrazo.weibo.bean;

public class UserCollectionBean {

    private String belongId;
    private String srcTableName;

    public String getBelongId() {
        return belongId;
    }

    public String getSrcTableName() {
        return srcTableName;
    }

    public void setBelongId(String belongId) {
        this.belongId = belongId;
    }

    public void setSrcTableName(String srcTableName) {
        this.srcTableName = srcTableName;
    }
}
