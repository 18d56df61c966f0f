/*
 * Gives a dynamics list one row type over three sources: an ad view, a bare marker row, or a
 * record from either DiscoverV3Bean or DynamelistBean whose fields are copied into public fields
 * here. The DiscoverV3Bean constructor copies every field it reads and keeps the record in bean;
 * the DynamelistBean constructor copies only the nine fields that record has and leaves bean null.
 * Callers can read either the public fields or the getters, which return the same values.
 */
package com.fenrazo.weibo.bean;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * One row of a dynamics list. type 0 is a dynamic copied from a record, 1 an ad view, 2 the extra
 * head item; bean keeps the record a dynamic came from (null for the other types).
 */
public class DynamicItemBean {

    public int type;
    public NativeExpressADView ad;
    public DiscoverV3Bean.ResultBean.RecordsBean bean;
    public String id;
    public String tableName;
    public String title;
    public String img;
    public String authorId;
    public String authorName;
    public String authorAvatar;
    public int likeNum;
    public int commentNum;
    public int shareNum;
    public String commentFlag;
    public boolean visibleFlag;
    public boolean memberFlag;
    public String userLikeFlag;
    public String label;
    public String labelId;
    public String createTime;
    public String address;
    public List<DiscoverV3Bean.ResultBean.RecordsBean.CommentVOListBean> commentVOList;

    /**
     * Takes any type as given, with no check; ad, bean and all copied fields stay null, 0 or
     * false, so a type-2 head row built here carries no data.
     */
    public DynamicItemBean(int type) {
        this.type = type;
    }

    public DynamicItemBean(NativeExpressADView ad) {
        this.type = 1;
        this.ad = ad;
    }

    /**
     * Dereferences bean at once, so a null record throws NullPointerException. Counters are copied
     * by value: after a like raises likeNum here from 4 to 5, bean.getLikeNum() still returns 4.
     * commentVOList is copied as a reference, so both objects share one list.
     */
    public DynamicItemBean(DiscoverV3Bean.ResultBean.RecordsBean bean) {
        this.type = 0;
        this.bean = bean;
        id = bean.getId();
        tableName = bean.getTableName();
        title = bean.getTitle();
        img = bean.getImg();
        authorId = bean.getAuthorId();
        authorName = bean.getAuthorName();
        authorAvatar = bean.getAuthorAvatar();
        likeNum = bean.getLikeNum();
        commentNum = bean.getCommentNum();
        shareNum = bean.getShareNum();
        commentFlag = bean.getCommentFlag();
        visibleFlag = bean.isVisibleFlag();
        memberFlag = bean.isMemberFlag();
        userLikeFlag = bean.getUserLikeFlag();
        label = bean.getLabel();
        labelId = bean.getLabelId();
        createTime = bean.getCreateTime();
        address = bean.getAddress();
        commentVOList = bean.getCommentVOList();
    }

    /**
     * Sets no authorId, commentFlag, label, labelId, createTime, address or commentVOList and
     * leaves bean null, so getBean() on such a row returns null and its flags read false.
     */
    public DynamicItemBean(DynamelistBean.ResultBean.RecordsBean record) {
        this.type = 0;
        id = record.getId();
        tableName = record.getTableName();
        title = record.getTitle();
        img = record.getImg();
        authorName = record.getAuthorName();
        authorAvatar = record.getAuthorAvatar();
        likeNum = record.getLikeNum();
        commentNum = record.getCommentNum();
        shareNum = record.getShareNum();
    }

    public DiscoverV3Bean.ResultBean.RecordsBean getBean() {
        return bean;
    }

    public String getId() {
        return id;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public String getCommentFlag() {
        return commentFlag;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    public boolean isMemberFlag() {
        return memberFlag;
    }

    public String getLabelId() {
        return labelId;
    }
}
