/*
 * Carries eight user profile strings between Android components as a Parcelable. They are filled
 * through the setters or by readFromParcel. writeToParcel writes them in one fixed sequence and
 * readFromParcel reads them back in that same sequence, so the two methods must always change
 * together.
 */
package com.fenrazo.weibo.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalEditBean  implements Parcelable {

    private String address;
    private String authorName;
    private String avatar;
    private String background;
    private String birthday;
    private String briefIntroduction;
    private String sex;
    private String wbid;

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<PersonalEditBean> CREATOR= new Parcelable.Creator<PersonalEditBean>() {

        @Override
        public PersonalEditBean createFromParcel(Parcel source) {
            return new PersonalEditBean(source);
        }

        @Override
        public PersonalEditBean[] newArray(int size) {
            return new PersonalEditBean[size];
        }
    };
    /**
     * Called from CREATOR.createFromParcel. Reading is left to readFromParcel, so the same code
     * can also refill an existing instance.
     */
    public PersonalEditBean(Parcel source){
        //注意此处的读值顺序，应当是和writeToParcel()方法中一致的
        readFromParcel(source);
    }

    public String getAddress() {
        return address;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public String getSex() {
        return sex;
    }

    public String getWbid() {
        return wbid;
    }
    /**
     * Reads the strings by position only, because a Parcel carries no field names. If reading
     * authorName first while writeToParcel still writes address first, the address text would end
     * up in authorName.
     */
    public void readFromParcel(Parcel in){
        this.address = in.readString();
        this.authorName = in.readString();
        this.avatar = in.readString();
        this.background = in.readString();
        this.birthday = in.readString();
        this.briefIntroduction = in.readString();
        this.sex = in.readString();
        this.wbid = in.readString();

    }

    /**
     * Creates an empty instance, with every field null, to be filled through the setters before it
     * is parcelled.
     */
    public PersonalEditBean() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWbid(String wbid) {
        this.wbid = wbid;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //注意此处的写值顺序
        dest.writeString(this.address);
        dest.writeString(this.authorName);
        dest.writeString(this.avatar);
        dest.writeString(this.background);
        dest.writeString(this.birthday);
        dest.writeString(this.briefIntroduction);
        dest.writeString(this.sex);
        dest.writeString(this.wbid);
    }
}
