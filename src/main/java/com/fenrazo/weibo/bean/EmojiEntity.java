/*
 * Pairs an emoji name with its code point stored as an int; getUnicode turns the code point into
 * text on each call.
 */
package com.fenrazo.weibo.bean;

public class EmojiEntity {

    private String name;
    private int unicode;

    public String getName() {
        return name;
    }

    public String getUnicode() {
        // A code point above 0xFFFF yields a two-char surrogate pair; a negative or out-of-range
        // value makes Character.toChars throw IllegalArgumentException.
        return String.valueOf(Character.toChars(unicode));
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnicode(int unicode) {
        this.unicode = unicode;
    }

    @Override
    public String toString() {
        return "EmojiEntity{" +
                "name='" + name + '\'' +
                ", unicode=" + unicode +
                '}';
    }

}
