package com.fenrazo.weibo.bean;

/**
 * Response envelope of a task request.
 */
public class TaskListBean {
}
