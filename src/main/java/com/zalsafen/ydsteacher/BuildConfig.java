package com.zalsafen.ydsteacher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalsafen.ydsteacher";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "www";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.8";
  public static final String CHANNEL = "default";
  public static final String HOST_URL = "http://api.example/";
  public static final String apiVersion = "v1.0";
}
