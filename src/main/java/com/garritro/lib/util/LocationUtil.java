/*
 * Keeps the latest known location in a lazily created, process-wide instance, and offers stateless
 * helpers for GPS and for checking city names. updateLatestLocation stores province, city,
 * district and coordinates, and the getters read them back. Before the first update, the strings
 * are null and the coordinates are 0.0. The GPS helpers check whether the GPS provider is on and
 * open the system location settings. The default LocationListener callbacks pass themselves and
 * their arguments to LocationNotifier, so an implementer only overrides the forms it needs.
 */
package com.garritro.lib.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationUtil {
    private static final String TAG = "LocationUtil";

    /**
     * 省份
     */
    private String province;
    /**
     * 地级市
     */
    private String city;
    /**
     * 区县
     */
    private String distinct;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;

    /**
     * Callback with three shapes. The detailed form and the success/message form forward to
     * LocationNotifier by default. The short form does nothing by default.
     */
    public interface LocationListener {

        default void onReceiveLocation(String countryCode, String countryName, String province, String city, String district,
                               String adcode, String town, double latitude, double longitude) {
            LocationNotifier.notifyLocationReceived(this, countryCode, countryName, province, city, district, adcode, town, latitude, longitude);
        }

        default void onReceiveLocation(boolean success, String message) {
            LocationNotifier.notifyLocationResult(this, success, message);
        }

        /** The short form: city, province and the position. */
        default void onReceiveLocation(String city, String province, double latitude, double longitude) {
        }
    }

    private static LocationUtil singleLocationUtil;

    /**
     * Creates the instance on first use. The null test is repeated inside the lock so that two
     * threads that both pass the outer test still create only one object.
     */
    public static LocationUtil getInstance() {
        if (singleLocationUtil == null) {
            synchronized (LocationUtil.class) {
                if (singleLocationUtil == null) {
                    singleLocationUtil = new LocationUtil();
                }
            }
        }
        return singleLocationUtil;
    }

    /**
     * Matches only the full names with the trailing 市 suffix, so "北京市" returns true but "北京"
     * returns false. A null name returns false, because equals is called on the literals.
     */
    public static boolean isDirectlyCity(String cityName) {
        String[] ss = new String[]{
                "北京市",
                "上海市",
                "天津市",
                "重庆市"};

        // The bound 4 is the length of ss, so adding a name to the array means changing this bound
        // too.
        for (int i = 0; i < 4; i++) {
            if (ss[i].equals(cityName)) {
                return true;
            }
        }
        return false;
    }


    private LocationUtil() {

    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistinct() {
        return distinct;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void ReadLocation(Context context, final LocationListener listener) {
    }

    /**
     * Checks only the GPS provider, so network-based location being on does not make this true.
     */
    public boolean isGPSEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the location-source settings screen. NEW_TASK is set so the call also works from a
     * non-Activity context.
     */
    public void openGPSSetting(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Reuses the same intent and flags and falls back to the general settings screen when
            // no activity handles the location screen. If that also fails, the exception is only
            // printed.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes longitude before latitude, unlike the field order. Both are stored under their own
     * names and passed to StatisticsUtil as latitude first.
     */
    public void updateLatestLocation(String province, String city, String district, double longitude, double latitude) {
        LogUtil.i(TAG, "updateLatestLocation " + province + city + district + " " + longitude + "--" + latitude);
        this.province = province;
        this.city = city;
        this.distinct = district;
        this.latitude = latitude;
        this.longitude = longitude;
        StatisticsUtil.setGeoLocation(latitude, longitude);
    }

}
