package com.fenrazo.weibo.bean;

/**
 * Response envelope of following an author.
 */
public class AuthorGuanBean {
}
