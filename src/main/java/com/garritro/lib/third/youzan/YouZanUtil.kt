/*
 * Initialises the Youzan SDK and ends its login, both with one app key. initSdk initialises only
 * when the SDK is not yet ready. initAfterUserAgree initialises on a background thread once the
 * user has agreed, applying TBS settings first, and logout ends the Youzan login.
 */
package com.garritro.lib.third.youzan

import android.app.Activity
import android.app.Application
import android.content.Context

import com.garritro.lib.annotation.Insert
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.util.InitUtil
import com.garritro.lib.util.Util
import com.tencent.smtt.sdk.QbSdk
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdkx5.YouZanSDKX5Adapter

/**
 * 有赞工具类
 */
object YouZanUtil {

    /**
     * Shared by both init paths.
     */
    private val APP_KEY: String = "YOUR_YOUZAN_CLIENT_ID"

    /**
     * 初始化有赞sdk
     */
    fun initSdk(application: Application) {
        try {
            if (!YouzanSDK.isReady()) {
                YouzanSDK.init(application, APP_KEY, YouZanSDKX5Adapter())
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * 调用退出有赞商城登录
     */
    @Insert(sorceInKotlinObject = true, target = Util::class)
    fun logout(context: Context?) {
        try {
            // A null context falls back to BaseApplication.getContext().
            YouzanSDK.userLogout(context ?: BaseApplication.getContext())
        } catch (t: Throwable) {
            t.printStackTrace()
        }

    }

    /**
     * 同意隐私协议后，初始化有赞sdk
     */
    @Insert(sorceInKotlinObject = true, target = InitUtil::class)
    fun initAfterUserAgree(activity: Activity) {
        if (Util.isUserAgree()) {
            // Runs off the calling thread and skips the isReady check that initSdk makes; nothing
            // happens unless the user has agreed.
            Thread {
                try {
                    val map: HashMap<String, Any> = HashMap()
                    map["use_speedy_classloader"] = true
                    // Applied before the SDK init, on the same thread.
                    QbSdk.initTbsSettings(map)

                    val application: Application = activity.application
                    val appKey: String = APP_KEY
                    //初始化SDK
                    YouzanSDK.init(application, appKey, YouZanSDKX5Adapter())
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }.start()
        }
    }

}
