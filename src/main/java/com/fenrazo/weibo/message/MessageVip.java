/*
 * Holds a single vip flag set from the constructor argument.
 */
package com.fenrazo.weibo.message;

public class MessageVip {
    public boolean vip;
    public MessageVip(boolean isVip){
        vip = isVip;
    }
}
