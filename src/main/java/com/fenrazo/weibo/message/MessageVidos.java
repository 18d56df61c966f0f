/*
 * Holds one video id; create simply forwards to the constructor.
 */
package com.fenrazo.weibo.message;

public class MessageVidos {
    public int videoId = 0;
    public MessageVidos(int id){
        videoId = id;
    }
    public static MessageVidos create(int id){
        return new MessageVidos(id);
    }
}
