package com.garritro.lib_third_vivo_push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garritro.lib_third_vivo_push";
  public static final String BUILD_TYPE = "release";
}
