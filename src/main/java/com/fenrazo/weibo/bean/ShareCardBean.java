/*
 * Gathers what a share card shows about a post and its author. It is built either from a
 * DetailsBean.ResultBean or rebuilt from a Parcel. The DetailsBean constructor copies the values
 * across, turns the page view value into text and leaves duration null. The card can then pass
 * between Android components and be read back through the getters.
 */
package com.fenrazo.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Share card data passed as a Parcelable. The parcel holds five strings, then three ints, then
 * three strings, then the member flag as a byte, and writeToParcel and readFromParcel must keep
 * that exact order.
 */
public class ShareCardBean implements Parcelable {

    private String AuthorName;
    private String AuthorId;
    private String AuthorAvatar;
    private String tag;
    private String title;
    private int shareCount;
    private int zanCount;
    private int commentCount;
    private String time;
    private String pageView;
    private String duration;
    private boolean memberFlag;

    /**
     * Android finds this static CREATOR to turn a Parcel back into an instance. createFromParcel
     * hands the Parcel to the constructor below, and newArray returns an array filled with nulls.
     */
    public static final Parcelable.Creator<ShareCardBean> CREATOR= new Parcelable.Creator<ShareCardBean>() {

        @Override
        public ShareCardBean createFromParcel(Parcel source) {
            return new ShareCardBean(source);
        }

        @Override
        public ShareCardBean[] newArray(int size) {
            return new ShareCardBean[size];
        }
    };
    /**
     * Called from createFromParcel. All reading is left to readFromParcel, so the read order is
     * defined in one place.
     */
    public ShareCardBean(Parcel source){
        //注意此处的读值顺序，应当是和writeToParcel()方法中一致的
        readFromParcel(source);
    }

    public String getAuthorAvatar() {
        return AuthorAvatar;
    }

    public String getAuthorId() {
        return AuthorId;
    }

    public String getAuthorName() {
        return AuthorName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDuration() {
        return duration;
    }

    public String getPageView() {
        return pageView;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getTag() {
        return tag;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getZanCount() {
        return zanCount;
    }


    /**
     * The three ints sit between the strings. Reading shareCount with readString, or moving it,
     * would shift every later value. memberFlag comes out true for any nonzero byte.
     */
    public void readFromParcel(Parcel in){
        this.AuthorName = in.readString();
        this.AuthorId = in.readString();
        this.AuthorAvatar = in.readString();
        this.tag = in.readString();
        this.title = in.readString();
        this.shareCount = in.readInt();
        this.zanCount = in.readInt();
        this.commentCount = in.readInt();
        this.time = in.readString();
        this.pageView = in.readString();
        this.duration = in.readString();
        this.memberFlag = in.readByte() != 0;
    }


    /**
     * Maps detail data onto the card: getWbid becomes AuthorId, getLabel becomes tag and
     * getLikeNum becomes zanCount, and string concatenation turns the page view value into text,
     * so 120 becomes "120". bean must not be null, because calling its getters on null throws
     * NullPointerException. duration has no source here and is set to null, which writeString and
     * readString carry through a Parcel unchanged.
     */
    public ShareCardBean(DetailsBean.ResultBean bean) {
         AuthorAvatar = bean.getAuthorAvatar();
         AuthorId = bean.getWbid();
         AuthorName = bean.getAuthorName();
         pageView = bean.getPageView()+"";
         commentCount = bean.getCommentNum();
         shareCount = bean.getShareNum();
         zanCount = bean.getLikeNum();
         title = bean.getTitle();
         time = bean.getCreateTime();
         tag = bean.getLabel();
         memberFlag = bean.isMemberFlag();
         duration = null;
    }

    public boolean isMemberFlag() {
        return memberFlag;
    }

    public void setAuthorAvatar(String authorAvatar) {
        AuthorAvatar = authorAvatar;
    }

    public void setAuthorId(String authorId) {
        AuthorId = authorId;
    }

    public void setAuthorName(String authorName) {
        AuthorName = authorName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setMemberFlag(boolean memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setPageView(String pageView) {
        this.pageView = pageView;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so no special content flag
     * applies.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //注意此处的写值顺序
        dest.writeString(this.AuthorName);
        dest.writeString(this.AuthorId);
        dest.writeString(this.AuthorAvatar);
        dest.writeString(this.tag);
        dest.writeString(this.title);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.zanCount);
        dest.writeInt(this.commentCount);
        dest.writeString(this.time);
        dest.writeString(this.pageView);
        dest.writeString(this.duration);
        // Stores the boolean as byte 1 or 0 to match the readByte() != 0 test in readFromParcel,
        // and it must stay the last value written.
        dest.writeByte(this.memberFlag ? (byte) 1 : (byte) 0);


    }


}
