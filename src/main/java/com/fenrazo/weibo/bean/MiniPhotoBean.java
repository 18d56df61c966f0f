/*
 * Pairs a MiniBean.ResultBean with an int type tag. Both come from the constructor and can be
 * replaced later through the setters, with no check on either value.
 */
package com.fenrazo.weibo.bean;

public class MiniPhotoBean {
    private MiniBean.ResultBean bean;
    private int type;

    public MiniPhotoBean(MiniBean.ResultBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public MiniBean.ResultBean getBean() {
        return bean;
    }

    public int getType() {
        return type;
    }

    public void setBean(MiniBean.ResultBean bean) {
        this.bean = bean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
