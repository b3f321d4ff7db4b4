package com.garritro.babyhealth.helper;

/**
 * Builds the statistics label of a share: the platform (or page) name followed by "分享数".
 */
public final class StatisticsNameHelper {

    private StatisticsNameHelper() {
    }

    public static String getStatisticsName(String name) {
        return (name == null ? "" : name) + "分享数";
    }
}
