/*
 * Wraps GetAdList requests so callers get results through a small two-method listener. Every
 * public loader funnels into requestAds, which picks the GetAdList constructor by whether aliases
 * is empty and sends the request through requestWithoutLoadingNetwork.
 */
package com.garritro.babyhealth.biz.advertisement.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;

import java.util.List;

public class AdDataUtil {

    public static final int DEFAULT_COUNT = 2;

    /**
     * 加载广告
     * @param listener 可选回调
     */
    public static void loadAds(String event, OnResponseListener listener) {
        // An empty aliases value selects the two-argument constructor, so the count of 0 is never
        // passed on.
        requestAds(event, null, "", 0, listener);
    }

    /**
     * 加载指定条数指定类型的广告
     * @param count 要获取的广告的个数
     * @param listener 可选回调
     */
    public static void loadAdsWithType(String event, String type, int count, OnResponseListener listener) {
        // The type string goes in as aliases with a null type list; if it is empty, the count is
        // dropped just as in loadAds.
        requestAds(event, null, type, count, listener);
    }

    public static void requestAds(String event, List<String> type, String aliases, int count, OnResponseListener listener) {
        GetAdList getAdList = null;
        if (TextUtils.isEmpty(aliases)) {
            getAdList = new GetAdList(event, type);
        } else {
            getAdList = new GetAdList(event, type, aliases, count);
        }
        getAdList.requestWithoutLoadingNetwork(null, new APIBase.ResponseListener<GetAdList.GetAdListResponseData>() {
            @Override
            public void onSuccess(@Nullable GetAdList.GetAdListResponseData data,
                    @Nullable String s, @Nullable String s1, @Nullable String s2, boolean b) {
                // Data reaches the listener only when the final flag is true and data is non-null;
                // otherwise neither listener method is called.
                if (b && data != null && listener != null) {
                    listener.onSuccess2(data);
                }
            }

            @Override
            public void onFailure(int i, @Nullable String s) {
                if (listener != null) {
                    listener.onFailure(i, s);
                }
            }

            @Override
            public void onFailureWithException(String message, Exception ex) {
                // Exceptions go to ResponseErrorNotifier and are not forwarded to the listener.
                ResponseErrorNotifier.notifyError(this, message, ex);
            }
        });
    }

    public static void loadAdsByList(List<String> type, OnResponseListener listener) {
        requestAds(null, type, "", 0, listener);
    }

    public interface OnResponseListener {
        void onSuccess2(@Nullable GetAdList.GetAdListResponseData data);

        void onFailure(int code, @Nullable String error);
    }

}
