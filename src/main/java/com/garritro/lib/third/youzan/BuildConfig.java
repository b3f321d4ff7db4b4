package com.garritro.lib.third.youzan;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.lib.third.youzan";
    public static final String BUILD_TYPE = "release";
}
