package com.fenrazo.weibo.bean;

/**
 * Response envelope of a plain request.
 */
public class ParentBean {
}
