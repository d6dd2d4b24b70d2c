package kr.co.dorranix.upso.prj_upso_01_2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "kr.co.dorranix.upso.prj_upso_01_2";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.95";
  public static final int VERSION_CODE = 3;
}
