/*
 * Groups images under a name, path and cover; equals matches two folders by path, ignoring case.
 */
package com.fenrazo.weibo.bean;

import java.util.List;

public class Folder {

    public String name;
    public String path;
    public Image cover;
    public List<Image> images;
    /**
     * Only the boolean constructor changes isAll; the no-argument one keeps false.
     */
    public boolean isAll = false;

    public Folder() { }

    public Folder(boolean isAll) {
        this.isAll = isAll;
    }

    @Override
    public boolean equals(Object o) {
        // A non-Folder argument fails the cast, is printed, and falls back to identity comparison;
        // a null argument or a null path throws NullPointerException instead.
        try {
            Folder other = (Folder) o;
            return path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
