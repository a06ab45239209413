package com.fenlerel.solarmangerenduser;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenlerel.solarmangerenduser";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "solar";
  public static final int VERSION_CODE = 137;
  public static final String VERSION_NAME = "1.5.18";
}
