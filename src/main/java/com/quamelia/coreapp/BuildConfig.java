package com.quamelia.coreapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quamelia.lateraltrainer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lateraltrainer";
  public static final String FLAVOR_brand = "lateraltrainer";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.1.0";
}
