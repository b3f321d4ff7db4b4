/*
 * Router service for the host-switch route. handle reads the "type" query parameter and sets the
 * global old-host flag only when type equals "1". It also saves the raw type under the "HostType"
 * key so the choice persists.
 */
package com.garritro.lib.router

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.lib.router.service.BaseRouterService
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.util.QiniuSharedPreferencesUtil
import com.garritro.lib.util.Util

/**
 * 切换环境
 */
@Route(path = "/rootdomain/switch")
open class RouterServiceHostSwitch : BaseRouterService {

    override fun init(context: Context?) {
    }

    override fun handle(context: Context?, path: String?) {
        val type = Util.getQueryParameter(path, "type")
        val flag = "1" == type
        Log.i("HostSwitch", "RouterServiceHostSwitch path : $path, isUseOldHost : $flag")
        Util.sIsUseOldHost = flag
        // Falls back to the application context when the caller passes none.
        QiniuSharedPreferencesUtil.init(context?:BaseApplication.getContext()).saveStringConfig("HostType", type)
    }
}
