/*
 * Fetches the user's VIP status through a mine-index request, stores it in the profile and
 * optionally reports it to a callback. The stored flag is only updated on a successful, non-null
 * response.
 */
package com.garritro.babyhealth.biz.vip;

import android.content.Context;

import com.garritro.babyhealth.api.mine.MineIndexData;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.util.ProfileUtil;

public class CheckVipUtil {

    /**
     * Same request without a callback, so only the stored profile flag changes.
     */
    public static void requestVipStatus(Context context) {
        requestVipStatus(context, null);
    }

    public static void requestVipStatus(Context context, OnResponseListener listener) {
        new MineIndexData().request(context, new APIBase.ResponseListener<MineIndexData.MineIndexDataResponse>() {
            @Override
            public void onSuccess(MineIndexData.MineIndexDataResponse response, String url, String errorCode,
                                  String errorMsg, boolean isSuccess) {
                // A failed or empty response leaves the stored flag untouched and the listener is
                // not called.
                if (!isSuccess || response == null) {
                    return;
                }
                ProfileUtil.setIsVip(context, response.isVip());

                if (listener != null) {
                    listener.onVipChecked(response.isVip());
                }
            }

            // Request failures are ignored, so a listener gets no callback at all in that case.
            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    public interface OnResponseListener{
        void onVipChecked(boolean isVip);
    }

}
