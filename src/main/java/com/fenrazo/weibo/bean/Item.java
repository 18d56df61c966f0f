/*
 * Models one row of a feed that mixes videos and native ads: type is TYPE_DATA for a video and
 * TYPE_AD for an ad, and readers branch on getType compared against getTypeData or getTypeAd. Two
 * constructors map video records from the VideoPlayBean and VideosBean responses, and a third
 * wraps a NativeUnifiedADData. A video row leaves ad null and an ad row leaves every video field
 * null, so readers must check type before using either side. Several constructed values go through
 * + "", which turns null into the text "null".
 */
package com.fenrazo.weibo.bean;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class Item {

    // 把视频和广告整合在一个列表， 那么需要定义type标识
    private static final int TYPE_DATA = 0;
    /**
     * Both constants are private; getTypeAd and getTypeData expose them for comparison with type.
     */
    private static final int TYPE_AD = 1;
    public int type;

    public String title;
    public String videoUri;
    public String imageUri;
    /**
     * likenum and pingnum hold counts as strings, not numbers.
     */
    public String likenum;
    public String pingnum;
    public String author;
    private String authorUsername;
    public String authorId;
    private String enshrineType;
    private String shareUrl;
    public String id;
    public String videoimg;
    public String tablename;
    public String userLikeFlag;
    public String attentionType;

    private int requireFlag;
    private boolean visibleFlag;
    private boolean memberFlag;
    /**
     * No constructor sets position; it stays 0 until setPosition is called.
     */
    public int position;

    public NativeUnifiedADData ad;

    // 普通视频
    public Item(VideoPlayBean.ResultBean.RecordsBean recordsBean) {
        this.type = TYPE_DATA;
        // Appending "" turns a null title into the four-letter string "null" rather than leaving
        // it null, and turns any other value into its text, so a value of 12 becomes "12".
        this.title = recordsBean.getTitle() + "";
        this.videoUri = recordsBean.getVideoUrl();
        // imageUri takes getAvatar, while the separate getVideoImgUrl value goes to videoimg.
        this.imageUri = recordsBean.getAvatar();
        this.likenum = recordsBean.getLikeNum() + "";
        this.pingnum = recordsBean.getCommentNum() + "";
        this.author = recordsBean.getAuthorName();
        this.authorUsername = recordsBean.getAuthorUsername();
        this.enshrineType = recordsBean.getEnshrineType();
        this.shareUrl = recordsBean.getShareUrl();
        this.id = recordsBean.getId();
        this.videoimg = recordsBean.getVideoImgUrl() + "";
        this.authorId = recordsBean.getAuthorId();
        this.tablename = recordsBean.getTableName();
        this.userLikeFlag = recordsBean.getLikeType();
        this.attentionType = recordsBean.getAttentionType();

        // These three flags are filled only by this constructor; the VideosBean and ad
        // constructors leave them at 0 and false.
        this.requireFlag = recordsBean.getRequireFlag();
        this.visibleFlag = recordsBean.isVisibleFlag();
        this.memberFlag = recordsBean.isMemberFlag();

    }

    public NativeUnifiedADData getAd() {
        return ad;
    }

    public String getAttentionType() {
        return attentionType;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorUsername() {
        return authorUsername;
    }

    public String getEnshrineType() {
        return enshrineType;
    }

    public String getId() {
        return id;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getLikenum() {
        return likenum;
    }

    public String getPingnum() {
        return pingnum;
    }

    public int getPosition() {
        return position;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTablename() {
        return tablename;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserLikeFlag() {
        return userLikeFlag;
    }

    /**
     * Returns videoimg under a name different from its field and its setter.
     */
    public String getVideoImgUrl() {
        return videoimg;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public boolean isMemberFlag() {
        return memberFlag;
    }

    /**
     * Returns the int requireFlag despite the is prefix.
     */
    public int isRequireFlag() {
        return requireFlag;
    }

    public boolean isVisibleFlag() {
        return visibleFlag;
    }

    public void setAd(NativeUnifiedADData ad) {
        this.ad = ad;
    }

    public void setAttentionType(String attentionType) {
        this.attentionType = attentionType;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setAuthorUsername(String authorUsername) {
        this.authorUsername = authorUsername;
    }

    public void setEnshrineType(String enshrineType) {
        this.enshrineType = enshrineType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setLikenum(String likenum) {
        this.likenum = likenum;
    }

    public void setMemberFlag(boolean memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setPingnum(String pingnum) {
        this.pingnum = pingnum;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRequireFlag(int requireFlag) {
        this.requireFlag = requireFlag;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTablename(String tablename) {
        this.tablename = tablename;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserLikeFlag(String userLikeFlag) {
        this.userLikeFlag = userLikeFlag;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public void setVisibleFlag(boolean visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    // 旧版视频列表 (VideosBean): star is the like count, likeType the user's like flag
    public Item(VideosBean.ResultBean resultBean) {
        // authorUsername, enshrineType and shareUrl are not filled here and stay null.
        this.type = TYPE_DATA;
        this.id = resultBean.getId();
        this.tablename = resultBean.getTableName();
        this.title = resultBean.getTitle() + "";
        this.videoUri = resultBean.getVideoUrl();
        this.videoimg = resultBean.getVideoImgUrl() + "";
        this.imageUri = resultBean.getAvatar();
        this.author = resultBean.getAuthorName();
        this.authorId = resultBean.getAuthorId();
        // Assigned without + "", so a null star stays null here while a null comment count becomes
        // "null".
        this.likenum = resultBean.getStar();
        this.pingnum = resultBean.getCommentNum() + "";
        this.userLikeFlag = resultBean.getLikeType();
        this.attentionType = resultBean.getAttentionType();
    }

    // 广告视频
    public Item(NativeUnifiedADData adObject) {
        // Only type and ad are set; every video field stays null, so this row carries its data
        // only through ad.
        this.type = TYPE_AD;
        this.ad = adObject;
    }

    public static int getTypeAd() {
        return TYPE_AD;
    }

    public static int getTypeData() {
        return TYPE_DATA;
    }

}
