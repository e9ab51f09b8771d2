package com.selvirel.jalsavex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.selvirel.pillfindel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "low21";
  public static final int VERSION_CODE = 3714;
  public static final String VERSION_NAME = "7.1.3714.release";
}
