package com.garritro.lib.router.service;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.RouterApiReq;
import com.garritro.lib.util.Util;

@Route(path = "/api/req")
public class RouterServiceApi implements BaseRouterService,
        APIBase.ResponseListener<APIEmptyResponseData> {

    @Override
    public void handle(Context context, String url) {
        // '/api/req?api=url'
        String api = Util.getQueryParameter(url, "api");
        // show loading dialog, default false
        String showLoading = Util.getQueryParameter(url, "loading");

        // Only "true" or "1" turn loading on; an absent or empty value, or something like "yes",
        // leaves it off.
        boolean isShowLoading = "true".equals(showLoading) || "1".equals(showLoading);

        if (!TextUtils.isEmpty(api) && api.startsWith("http")) {
            APIBaseRequest<APIEmptyResponseData> request = new RouterApiReq(api);

            if (isShowLoading) {
                // A dialog needs an Activity, so any other context, including null, is replaced by
                // the top activity that is not yet destroyed.
                if (!(context instanceof Activity)) {
                    context = Util.getTopUnDestroyActivity();
                }
            } else {
                // With loading off, the request is always given a null context.
                context = null;
            }

            request.request(context, this);
        }
    }

    @Override
    public void onSuccess(APIEmptyResponseData data, String code, String msg, String exceptionMessage, boolean emptyResult) {

    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onFailureWithException(String msg, Exception exp) {
        ResponseErrorNotifier.notifyError(this, msg, exp);
    }

    @Override
    public void init(Context context) {

    }
}
