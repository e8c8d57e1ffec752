package com.bravoro.transfer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lhzzbl.hchjzs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ApkBuild";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.2";
  public static final Boolean ENVIRONMENT = true;
  public static final String APP_NAME = "互传换机助手";
  public static final String COMPANY = "样例软件工作室";
}
