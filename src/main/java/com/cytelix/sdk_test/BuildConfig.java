package com.cytelix.sdk_test;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.jiusiwanxin.qh";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "anahaimuJiusiwanxin";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_channel = "jiusiwanxin";
  public static final String FLAVOR_host = "anahaimu";
}
