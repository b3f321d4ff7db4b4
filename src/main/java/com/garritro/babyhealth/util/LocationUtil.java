/*
 * Provides one-shot location lookups through the Baidu LocationClient. ReadLocation queues a
 * listener and, when no client exists, creates, configures and starts one. When the SDK calls
 * MyLocationListenner.onReceiveLocation, the queued listeners get the city, province and
 * coordinates if the result is complete. The queue is then cleared and the client is stopped and
 * dropped, so the next ReadLocation starts a fresh lookup. The client and the listener queue are
 * static and shared by all callers.
 */
package com.garritro.babyhealth.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

/**
 * 定位工具类
 */
public class LocationUtil {

    private static LocationUtil singleLocationUtil;

    private static LocationClient mLocClient;

    private LocationUtil() {
    }

    /**
     * Creates the single instance lazily, and checks again inside the class lock so that
     * concurrent first calls create only one.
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

    //读取定位
    public void ReadLocation(Context context, LocationListener listener) {
        // A client exists only while a lookup is pending. If one is running, the listener just
        // joins the queue and is served by that result.
        if (mLocClient == null) {
            try {
                mLocClient = new LocationClient(context);
                MyLocationListenner myListener = new MyLocationListenner(context);
                mLocClient.registerLocationListener(myListener); // 注册监听函数
                LocationClientOption option = new LocationClientOption();
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
                option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
                // A scan span of 0 asks the SDK for a single fix rather than periodic updates,
                // which fits stopping the client after the first callback.
                option.setScanSpan(0); // 设置发起定位请求的间隔时间
                option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
                option.setOpenGps(true); // 打开GPS
                option.setLocationNotify(true);
                option.setIsNeedLocationDescribe(true);// 返回的定位结果包含地址描述信息
                option.setIsNeedLocationPoiList(true);// 返回的定位结果包含POI列表
                option.setIgnoreKillProcess(false);
                option.SetIgnoreCacheException(false);
                option.setEnableSimulateGps(false);
                mLocClient.setLocOption(option);
                mLocClient.start();

            } catch (Throwable e) {
                e.printStackTrace();
                // On failure the client is reset to null so that the next call retries. The
                // listener is still queued and waits for a later successful lookup.
                mLocClient = null;
            }
        }
        // Added even when a client already exists, and duplicates are kept, so a listener added
        // twice is called twice.
        mLocationListenerList.add(listener);
    }

    private static ArrayList<LocationListener> mLocationListenerList = new ArrayList<>();

    /**
     * The four province names that onReceiveLocation checks; for these the district is reported as
     * the city.
     */
    private String[] Zhixiashi = {"北京市", "上海市", "天津市", "重庆市"};

    public boolean isGPSEnabled(Context context) {
        LocationManager locationmanager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider; network-based location is not considered.
        return locationmanager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void openGPSSetting(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        // NEW_TASK lets this start an activity from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the general settings screen when no activity handles the location
            // settings action.
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public interface LocationListener {
        void onReceiveLocation(String city, String province, double lat, double lon);
    }

    public class MyLocationListenner implements BDLocationListener {

        private Context mContext;

        public MyLocationListenner(Context context) {
            mContext = context;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            // When the queue is empty nothing is delivered, but the client is still stopped below.
            if (location != null && Util.getCount(mLocationListenerList) > 0) {
                String city = "";//市级
                String province = "";//省级

                // Listeners are called only when there is a network connection and city, country,
                // district and province are all non-null. Otherwise the queue is cleared below
                // with no callback.
                if (Util.hasNetwork(mContext) && (location.getCity() != null) && (location.getCountry() != null) && (location.getDistrict() != null) && (location.getProvince() != null)) {
                    // 直辖市取区县，其他取城市
                    if (location.getProvince().equals(Zhixiashi[0]) || location.getProvince().equals(Zhixiashi[1]) || location.getProvince().equals(Zhixiashi[2]) || location.getProvince().equals(Zhixiashi[3])) {
                        city = location.getDistrict();
                    } else {
                        city = location.getCity();
                    }
                    province = location.getProvince();
                    for (LocationListener locationListener : mLocationListenerList) {
                        if (locationListener != null)
                            locationListener.onReceiveLocation(city, province, location.getLatitude(), location.getLongitude());
                    }
                }
                // Cleared whether or not any listener was called, so each queued entry is handled
                // by at most one result.
                mLocationListenerList.clear();

            }
            // Stopping the client and setting it to null makes the next ReadLocation create a new
            // one.
            if (mLocClient != null) {
                try {
                    mLocClient.stop();
                    mLocClient = null;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        }
    }


}
