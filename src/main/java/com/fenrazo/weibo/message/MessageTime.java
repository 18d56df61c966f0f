/*
 * Sticky EventBus event from TaskTimeService carrying remaining countdown seconds.
 */
package com.fenrazo.weibo.message;

public class MessageTime {
    public int seconds;

    public MessageTime(int seconds) {
        this.seconds = seconds;
    }
}
