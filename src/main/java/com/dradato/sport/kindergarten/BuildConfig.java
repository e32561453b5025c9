package com.dradato.sport.kindergarten;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dradato.sport.kindergarten";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "project";
  public static final int VERSION_CODE = 112;
  public static final String VERSION_NAME = "1.0.0";
  public static final String BASE_URL = "https://api.kindergarten.example/platform/";
  public static final Boolean LOG_SWITCH = true;
}
