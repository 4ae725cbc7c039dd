package com.zalberia.electricitynurse;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zalberia.dianzi";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.0.0";
  public static final String appid_2 = "YOUR_APP_ID";
}
