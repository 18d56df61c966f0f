package com.fenrazo.weibo.bean;

/**
 * Response envelope of a video request.
 */
public class VideoBean {
}
