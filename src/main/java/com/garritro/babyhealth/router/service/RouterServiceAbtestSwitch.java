/*
 * Handles the /abtest/switch route by reading the integer "type" query parameter from the URI and
 * writing it to the saved profile, the statistics layer and the shared request data; init does
 * nothing, so all work happens in each handle call.
 */
package com.garritro.babyhealth.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.router.service.BaseRouterService;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

/**
 * 切换ABTEST的开关
 *
 */
@Route(path = "/abtest/switch")
public class RouterServiceAbtestSwitch implements BaseRouterService {

    private static final String LOG_TAG = "RouterServiceAbtestSwitch";

    @Override
    public void init(Context context) {
    }

    @Override
    public void handle(Context context, String uriString) {
        int abType = Util.parseInt(Util.getUrlParameter(uriString, "type"));
        LogUtil.i(LOG_TAG, "process path[" + uriString + "] value[" + abType + "]");
        // AbTestUtil.initAbTest later falls back to this saved value but replaces any type below
        // 26 with 26 or 27, and AbTestUtil's in-memory type is not changed by this call.
        ProfileUtil.setAbTestType(abType);
        StatisticsUtil.setAbTestType(abType);
        BaseRequestData.getInstance().setAbType(abType);
    }

}
