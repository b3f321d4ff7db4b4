/*
 * Loads a single Baidu Mobads express (banner) ad into a caller-supplied ViewGroup and initializes
 * the Baidu ad SDK. addBaiduAdView checks its inputs, builds a fresh BaiduNativeManager for the
 * ad's Android placement id, and requests an express ad. The resulting onNativeLoad callback takes
 * the first response, attaches listeners, renders it and swaps it into the container. SDK
 * callbacks are forwarded to the caller's AdUtil.AdListener and to StatisticsUtil under the ad's
 * sn. initAfterUserAgree builds a BDAdConfig with the WeChat app id taken from manifest meta-data,
 * calls init, then turns on four permission settings.
 */
package com.garritro.lib.third.baidu.ad

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.RequestParameters
import com.garritro.lib.annotation.Insert
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.ui.skin.SkinCompatManager
import com.garritro.lib.util.AdUtil
import com.garritro.lib.util.InitUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

/**
 * Holds no mutable state beyond the constant tag; every call creates its own manager and listener
 * objects, so calls do not share anything.
 */
object BaiduAdUtil {
    private const val TAG = "BaiduAdUtil"

    @Insert(target = AdUtil::class, replace = true, sorceInKotlinObject = true)
    fun addBaiduAdView(context: Context?, view: ViewGroup?, ad: GetAdList.AdInfo?, listener: AdUtil.AdListener?) {
        LogUtil.i(TAG, "addBaiduAdView view[" + view + "] ad[" + ad + "] listener[" + listener + "]")
        // The load is skipped, with a log line, when context, view or ad is null, when isBanner is
        // anything but true (null counts as false), or when the Android id is null or empty, since
        // TextUtils.isEmpty treats null as empty.
        if (context != null && view != null && ad != null && ad.thirdAdCode?.isBanner == true && !TextUtils.isEmpty(ad.thirdAdCode?.id?.android)) {
            try {
                LogUtil.i(TAG, "addBaiduAdView ad id[" + ad.thirdAdCode?.id?.android + "]")
                // A new manager is built on each call, keyed by the ad's Android id as the
                // placement.
                val mBaiduNativeManager = BaiduNativeManager(context, ad.thirdAdCode?.id?.android)
                val requestParameters = RequestParameters.Builder().downloadAppConfirmPolicy(1).build()
                // Results arrive asynchronously through this listener; the method itself returns
                // nothing, and only onNativeLoad touches the container view.
                val adListener: BaiduNativeManager.ExpressAdListener = object : BaiduNativeManager.ExpressAdListener {
                    override fun onNativeLoad(list: List<ExpressResponse>?) {
                        LogUtil.i(TAG, "onNativeLoad nativeResponses[$list]")
                        // When responses arrive, only element 0 is shown; any further responses
                        // are ignored.
                        if (Util.getCount(list) > 0) {
                            val expressResponse = list?.get(0)
                            expressResponse?.run {
                                try {
                                    // Callbacks from the SDK are bridged to the caller's listener
                                    // and to statistics keyed by ad.sn.
                                    setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                                        override fun onAdClick() {
                                            LogUtil.i(TAG, "onAdClick")
                                            listener?.onAdClick()
                                            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD, ad.sn, "点击")
                                        }

                                        override fun onAdExposed() {
                                            LogUtil.i(TAG, "onADExposed")
                                            listener?.onAdExposure()
                                            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD, ad.sn, "曝光")
                                        }

                                        override fun onAdRenderFail(adView: View, reason: String, code: Int) {
                                            LogUtil.i(TAG, "onAdRenderFail: $reason-$code")
                                            listener?.onAdFailed(reason)
                                        }

                                        // Render success only logs; the caller learns the ad was
                                        // shown through onAdExposure instead.
                                        override fun onAdRenderSuccess(adView: View, width: Float, height: Float) {
                                            LogUtil.i(TAG, "onAdRenderSuccess: $width, $height")
                                        }

                                        // A union click is reported exactly like onAdClick, with
                                        // the same statistics label, so the two cannot be told
                                        // apart downstream.
                                        override fun onAdUnionClick() {
                                            LogUtil.i(TAG, "onAdUnionClick")
                                            listener?.onAdClick()
                                            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD, ad.sn, "点击")
                                        }
                                    })
                                    // The privacy, permission and download-window callbacks are
                                    // log-only and are not forwarded.
                                    setAdPrivacyListener(object : ExpressResponse.ExpressAdDownloadWindowListener {
                                        override fun onADPrivacyClick() {
                                            LogUtil.i(TAG, "onADPrivacyClick")
                                        }

                                        override fun onADPermissionShow() {
                                            LogUtil.i(TAG, "onADPermissionShow")
                                        }

                                        override fun onADPermissionClose() {
                                            LogUtil.i(TAG, "onADPermissionClose")
                                        }

                                        override fun adDownloadWindowShow() {
                                            LogUtil.i(TAG, "AdDownloadWindowShow")
                                        }

                                        override fun adDownloadWindowClose() {
                                            LogUtil.i(TAG, "adDownloadWindowClose")
                                        }
                                    })
                                    setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
                                        override fun onDislikeWindowShow() {
                                            LogUtil.i(TAG, "onDislikeWindowShow")
                                        }

                                        // The dislike reason, which may be null, is passed on; the
                                        // ad view is not removed here, so any removal is up to the
                                        // listener.
                                        override fun onDislikeItemClick(reason: String?) {
                                            LogUtil.i(TAG, "onDislikeItemClick: $reason")
                                            LogUtil.i(TAG, "Dislike AD title: " + adData.title)
                                            listener?.onDislikeItemClick(reason)
                                        }

                                        override fun onDislikeWindowClose() {
                                            LogUtil.i(TAG, "onDislikeWindowClose")
                                        }
                                    })
                                    //渲染
                                    render()
                                    // Passes 1 when SkinCompatManager.getInstance().isSkinEnabled(context) is true,
                                    // otherwise 0.
                                    switchTheme(if (SkinCompatManager.getInstance().isSkinEnabled(context)) 1 else 0)
                                    // The local copy shadows the response's property; the view is
                                    // read after render and switchTheme have run.
                                    val expressAdView = expressAdView
                                    // Old children are cleared only once a response has arrived,
                                    // so a failed or empty load leaves whatever the container
                                    // already showed; afterwards it holds just this ad.
                                    view.removeAllViews()
                                    val layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)
                                    // bindInteractionActivity is called only for an Activity
                                    // context; with an application context the step is skipped.
                                    if (context is Activity) {
                                        LogUtil.i(TAG, "bindInteractionActivity")
                                        bindInteractionActivity(context)
                                    }
                                    view.addView(expressAdView, layoutParams)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    // onNoAd and onNativeFail both forward just the message to onAdFailed; the
                    // numeric code is only logged.
                    override fun onNoAd(code: Int, msg: String?) {
                        LogUtil.i(TAG, "onNoAd code[" + code + "] msg[" + msg + "]")
                        listener?.onAdFailed(msg)
                    }

                    override fun onVideoDownloadSuccess() {
                        LogUtil.i(TAG, "onVideoDownloadSuccess")
                    }

                    override fun onVideoDownloadFailed() {
                        LogUtil.i(TAG, "onVideoDownloadFailed")
                    }

                    override fun onLpClosed() {
                        LogUtil.i(TAG, "onLpClosed.")
                    }

                    override fun onNativeFail(code: Int, msg: String?) {
                        LogUtil.i(TAG, "onLoadFail errorCode[$code] message[$msg]")
                        listener?.onAdFailed(msg)
                    }
                }

                // The bid floor is set on the manager before the request is sent by loadExpressAd.
                mBaiduNativeManager.setBidFloor(100)
                mBaiduNativeManager.loadExpressAd(requestParameters, adListener)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            LogUtil.i(TAG, "addBaiduAdView return")
        }
    }

    /**
     * Builds and starts the SDK config from the given activity; a null activity is passed straight
     * through to the meta-data lookup and the builder.
     */
    @Insert(target = InitUtil::class, sorceInKotlinObject = true)
    fun initAfterUserAgree(activity: Activity?) {
        try {
            // The WeChat app id comes from the application's meta-data under WEIXIN_APP_ID and may
            // be null, which is handed to setWXAppid as is.
            val wxAppId: String? = Util.getApplicationMetaData(activity, "WEIXIN_APP_ID")
            LogUtil.i(TAG, "initAfterUserAgree debug[" + LogUtil.mDebug + "] wxAppId[" + wxAppId + "]")
            // SDK debug mode follows LogUtil.mDebug, HTTPS is enabled, and the download dialog
            // type and animation style are both set to 0.
            val config = BDAdConfig.Builder().setDialogParams(
                BDDialogParams.Builder().setDlDialogType(0)
                    .setDlDialogAnimStyle(0).build()).setHttps(true).setDebug(
                LogUtil.mDebug).setWXAppid(wxAppId).setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                // Success and failure of SDK init are only logged; nothing is reported back to the
                // caller.
                override fun success() {
                    LogUtil.i(TAG, "SDK初始化成功")
                }

                override fun fail() {
                    LogUtil.i(TAG, "SDK初始化失败")
                }
            }).build(activity)
            config.init()
            // The four permission flags are all set to true, and only after config.init() has been
            // called.
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionLocation(true)
            MobadsPermissionSettings.setPermissionStorage(true)
            MobadsPermissionSettings.setPermissionAppList(true)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
