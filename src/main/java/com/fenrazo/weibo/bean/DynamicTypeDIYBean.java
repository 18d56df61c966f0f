package com.fenrazo.weibo.bean;

/**
 * One entry of the publish-type list: a top-level category (its own type, 0 opens its children) or
 * a child category, which is always chosen directly.
 */
public class DynamicTypeDIYBean {

    private int type;
    private String name;
    private String icon;
    private String uid;

    public DynamicTypeDIYBean(DynamicTypeBean.ResultBean resultBean) {
        type = resultBean.getType();
        name = resultBean.getName();
        icon = resultBean.getIcon();
        uid = resultBean.getUid();
    }

    public DynamicTypeDIYBean(String name, String icon, String uid) {
        // A child has no children of its own, so it never takes the type 0 that expands.
        type = 1;
        this.name = name;
        this.icon = icon;
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUid() {
        return uid;
    }
}
