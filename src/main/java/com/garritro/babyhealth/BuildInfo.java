package com.garritro.babyhealth;

import java.util.Date;

/**
 * Facts about this build shown on the test switch screen.
 */
public final class BuildInfo {

    /** When this build was made (the time recorded in {@link BuildConfig#buildTime}). */
    public static final Date BUILD_TIME = BuildConfig.buildTime;

    private BuildInfo() {
    }
}
