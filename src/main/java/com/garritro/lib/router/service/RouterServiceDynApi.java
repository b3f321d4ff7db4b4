/*
 * Sends a DynReq for the api parameter of the routed URL and republishes the outcome as a
 * DynRspEvent on the event bus. Callers therefore listen on the bus rather than receive a return
 * value. Exception failures go to ResponseErrorNotifier and post no event.
 */
package com.garritro.lib.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.DynRspEvent;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

@Route(path = "/dyn/api")
public class RouterServiceDynApi implements BaseRouterService {

    private final static String TAG = "RouterServiceDynApi";

    @Override
    public void handle(Context context, String url) {
        String api = Util.getUrlParameter(url, "api");
        LogUtil.i(TAG, "process path[" + url + "]");

        new DynReq(api).request(context, new APIBase.ResponseListener<DynReq.DynResponseData>() {

            @Override
            public void onSuccess(DynReq.DynResponseData data, String errorCode, String errorMsg, String exceptionMessage, boolean emptyResult) {
                // The event's flag carries emptyResult from the response, paired with the data.
                EventBusUtil.post(new DynRspEvent(emptyResult, data));
            }

            @Override
            public void onFailure(int code, String msg) {
                // A plain failure posts false with null data, so subscribers must cope with a null
                // payload.
                EventBusUtil.post(new DynRspEvent(false, null));
            }

            @Override
            public void onFailureWithException(String msg, Exception exp) {
                ResponseErrorNotifier.notifyError(this, msg, exp);
            }
        });
    }

    @Override
    public void init(Context context) {

    }
}
