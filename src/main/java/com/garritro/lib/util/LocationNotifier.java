/*
 * Holds two hooks for a LocationUtil.LocationListener: one takes a resolved place (region names
 * and codes, address and coordinates), the other a success flag and message. Both bodies are
 * empty.
 */
package com.garritro.lib.util;

public final class LocationNotifier {

    public static void notifyLocationReceived(LocationUtil.LocationListener listener, String country, String province,
                                               String city, String cityCode, String district, String district_code,
                                               String address, double latitude, double longitude) {
        // 无动作
    }

    public static void notifyLocationResult(LocationUtil.LocationListener listener, boolean success, String msg) {
        // 无动作
    }

}
