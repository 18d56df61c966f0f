package com.fenrazo.weibo.bean;

/**
 * Response envelope of a task list request.
 */
public class TasksListBean {
}
