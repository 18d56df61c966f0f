package com.fenrazo.weibo.bean;

/**
 * Response envelope of the message list.
 */
public class MessageListBean {
}
