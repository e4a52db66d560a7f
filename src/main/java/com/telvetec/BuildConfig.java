package com.telvetec;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvetec";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Production";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.6";
  public static final String APP_TYPE = "Production";
  public static final String Website_url = "https://dining-app.example/";
  public static final String BASE_API = "https://api.dining-app.example/index.php/api/";
  public static final String BASE_APP = "https://api.dining-app.example/index.php/app/";
}
