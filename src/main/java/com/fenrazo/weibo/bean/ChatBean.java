/*
 * Holds one message row: its type, time, content, title and an optional head image url. The type
 * is one of four int constants, and ChatAdapter maps each constant to an icon.
 */
package com.fenrazo.weibo.bean;

public class ChatBean {
    /**
     * Values for message_type; ChatAdapter matches on exactly these four, so a new type needs a
     * matching case there to get an icon.
     */
    public static final int SYSTEM=0;
    public static final int WALLET=1;
    public static final int INTERACT=2;
    public static final int CHAT=3;
    /**
     * The only constructor always overwrites this default, so SYSTEM stays only if the caller
     * passes it.
     */
    private int message_type=SYSTEM;
    private String time;
    private String content;
    private String title;
    /**
     * Not set by the constructor, so it stays null until setHeadUrl is called.
     */
    private String headUrl;

    public ChatBean(int message_type,String time,String content,String title) {
       this.message_type=message_type;
       this.time=time;
       this.content=content;
       this.title=title;
    }

    public String getContent() {
        return this.content;
    }

    public String getHeadUrl() {
        return this.headUrl;
    }

    public int getMessage_type() {
        return this.message_type;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setHeadUrl(String str) {
        this.headUrl = str;
    }

    public void setMessage_type(int i) {
        this.message_type = i;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
