package com.fenrazo.weibo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenrazo.weibo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mm15";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "2.5.4";
  // Fields from product flavor: mm15
  public static final String channel = "15";
}
