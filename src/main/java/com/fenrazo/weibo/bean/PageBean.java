package com.fenrazo.weibo.bean;

/**
 * Paging state that a list adapter carries; none of its callers reads any field yet.
 */
public class PageBean {
}
