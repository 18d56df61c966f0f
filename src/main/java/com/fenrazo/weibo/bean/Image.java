package com.fenrazo.weibo.bean;

/**
 * A picture of a {@link Folder}, known by its file path.
 */
public class Image {

    public String path;
}
