/*
 * Describes one row of a photo detail list. The constructor that is used fixes the row kind in
 * type and fills only the fields that kind needs, and every other field keeps its Java default of
 * null or 0. Readers check getType() and then read the matching fields.
 */
package com.fenrazo.weibo.bean;

public class PhotoDetailBean {
    private String imgUrl;
    private  int requireFlag;
    private  int type;// 0为img 1 赞  2 评论  3 评论回复  4 喜爱
    private String zanType;
    private int zanCount;
    private int pingCount;

    private int total;

    private String collectionType;

    private PlBean.ResultBean.RecordsBean bean;

    public PhotoDetailBean(String imgUrl, int requireFlag) {
        this.imgUrl = imgUrl;
        this.requireFlag = requireFlag;
        this.type = 0;
    }
    /**
     * The marker argument is ignored. The extra int only gives this constructor a signature that
     * differs from the (String, int) image constructor.
     */
    public PhotoDetailBean(String zanType, int zanCount ,int marker) {
        this.zanCount = zanCount;
        this.zanType = zanType;
        this.type = 1;
    }
    /**
     * marker is ignored here too. Without it, this constructor would clash with the (int)
     * constructor that stores a total.
     */
    public PhotoDetailBean(int pingCount,int marker) {
        this.pingCount = pingCount;
        this.type = 2;
    }
    public PhotoDetailBean(PlBean.ResultBean.RecordsBean bean) {
        this.bean = bean;
        this.type = 3;
    }
    public PhotoDetailBean(String collectionType) {
        this.collectionType = collectionType;
        this.type = 4;
    }
    /**
     * Stores only total and sets type to 5. For example, PhotoDetailBean(12) gives type 5 and
     * total 12, and every other field stays unset.
     */
    public PhotoDetailBean(int total) {
        this.total = total;
        this.type = 5;
    }

    public PlBean.ResultBean.RecordsBean getBean() {
        return bean;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getRequireFlag() {
        return requireFlag;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public int getZanCount() {
        return zanCount;
    }

    public String getZanType() {
        return zanType;
    }

    public void setBean(PlBean.ResultBean.RecordsBean bean) {
        this.bean = bean;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPingCount(int pingCount) {
        this.pingCount = pingCount;
    }

    public void setRequireFlag(int requireFlag) {
        this.requireFlag = requireFlag;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public void setZanType(String zanType) {
        this.zanType = zanType;
    }
}
