/*
 * Collects the fields of a new dynamic through setters only; with no getters, the values are read
 * out by something that accesses the private fields directly, as a serializer does.
 */
package com.fenrazo.weibo.bean;

/**
 * Request body of a new dynamic.
 */
public class DynameBean {

    private String title;
    private String img;
    private String video;
    private String label;
    private String labelId;
    private String address;
    private String uid;
    /**
     * Stays 0 when setRequireFlag is never called, while every string field left unset stays null.
     */
    private int requireFlag;
    private String photo;
    private String song;
    private String dynamicContent;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRequireFlag(int requireFlag) {
        this.requireFlag = requireFlag;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setSong(String song) {
        this.song = song;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }
}
