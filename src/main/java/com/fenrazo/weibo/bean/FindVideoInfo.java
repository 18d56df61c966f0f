package com.fenrazo.weibo.bean;

/**
 * A video found in the media store. Two infos are equal when their file paths are equal.
 */
public class FindVideoInfo {

    public int id;
    public String path;
    public long size;
    public String displayName;
    public String title;
    public String mimeType;
    public long duration;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FindVideoInfo)) {
            return false;
        }
        String otherPath = ((FindVideoInfo) o).path;
        return path == null ? otherPath == null : path.equals(otherPath);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
