package com.garritro.babyhealth.analytics;

/**
 * Page-view keys reported by the home fragments.
 */
public final class Constants {

    private Constants() {
    }

    /** Event id of the antenatal care home page view. */
    public static String getAntenatalPvKey() {
        return "preg_home";
    }
}
