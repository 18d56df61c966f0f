/*
 * Carries a share URL, title, avatar URL, author name, wbid and member flag across Android
 * components as a Parcelable. writeToParcel writes the five strings and then the flag as a byte,
 * and readFromParcel reads them back in the same sequence, so the two methods must change
 * together. The no-argument constructor gives an empty instance to fill with the setters.
 */
package com.fenrazo.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareCardUserInfoBean implements Parcelable {

    private String shareUrl;
    private String title;
    private String auatarUrl;
    private String authorName;
    private String wbid;
    private boolean memberFlag;

    /**
     * Android uses this CREATOR field to recreate instances from a Parcel, and every slot of the
     * array from newArray starts out null.
     */
    public static final Parcelable.Creator<ShareCardUserInfoBean> CREATOR= new Parcelable.Creator<ShareCardUserInfoBean>() {

        @Override
        public ShareCardUserInfoBean createFromParcel(Parcel source) {
            return new ShareCardUserInfoBean(source);
        }

        @Override
        public ShareCardUserInfoBean[] newArray(int size) {
            return new ShareCardUserInfoBean[size];
        }
    };

    public ShareCardUserInfoBean() {
    }

    public ShareCardUserInfoBean(Parcel source){
        //注意此处的读值顺序，应当是和writeToParcel()方法中一致的
        readFromParcel(source);
    }

    public String getAuatarUrl() {
        return auatarUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWbid() {
        return wbid;
    }

    public boolean isMemberFlag() {
        return memberFlag;
    }
    /**
     * Values are matched by position alone, so reading title before shareUrl would swap those two
     * strings. The final byte becomes true for any nonzero value.
     */
    public void readFromParcel(Parcel in){
        this.shareUrl = in.readString();
        this.title = in.readString();
        this.auatarUrl = in.readString();
        this.authorName = in.readString();
        this.wbid = in.readString();
        this.memberFlag = in.readByte() != 0;
    }

    public void setAuatarUrl(String auatarUrl) {
        this.auatarUrl = auatarUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setMemberFlag(boolean memberFlag) {
        this.memberFlag = memberFlag;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWbid(String wbid) {
        this.wbid = wbid;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //注意此处的写值顺序
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeString(this.auatarUrl);
        dest.writeString(this.authorName);
        dest.writeString(this.wbid);
        // Writes 1 for true and 0 for false, which readFromParcel maps back with != 0.
        dest.writeByte(this.memberFlag ? (byte) 1 : (byte) 0);
    }
}
