/*
 * Loads a BeiZi splash ad into a caller-supplied container and relays the SDK's callbacks to an
 * AdUtil.AdListener. It also provides entry points to cancel the ad and to initialise the SDK. The
 * one SplashAd lives in an object-level field, so the load callback can show it and
 * cancelBeiZiAdView can cancel it later. Each entry point catches any Throwable and only prints
 * it.
 */
package com.garritro.lib.third.beizi.ad

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup

import com.beizi.fusion.AdListener
import com.beizi.fusion.BeiZis
import com.beizi.fusion.SplashAd
import com.garritro.lib.annotation.Insert
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.util.AdUtil
import com.garritro.lib.util.InitUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.Util

/**
 * 倍孜广告, 直接覆盖AdUtil
 *
 */
object BeiZiAdUtil {

    private const val TAG = "BeiZiAdUtil"

    /**
     * This field is shared by onAdLoaded and cancelBeiZiAdView. Each addBeiZiAdView call replaces
     * it, so cancelling only reaches the most recently created ad.
     */
    private var splashAd : SplashAd? = null

    /**
     * 加载第三方 SDK 广告
     *
     * @param context   上下文
     * @param viewGroup 广告父容器控件
     * @param adInfo    广告对象
     * @param listener  广告监听器
     */
    @Insert(replace = true, sorceInKotlinObject = true, target = AdUtil::class)
    fun addBeiZiAdView(context: Context?, viewGroup: ViewGroup?, adInfo: GetAdList.AdInfo?, listener: AdUtil.AdListener?) {
        LogUtil.i(TAG, "addBeiZiAdView view[$viewGroup] ad[$adInfo] listener[$listener]")
        // The call is refused unless context, container and ad info are all present, the
        // third-party code is flagged as a splash ad (a null flag counts as not splash) and the
        // Android ad id is non-empty. When refused, the listener gets onAdFailed and nothing is
        // loaded.
        if (null == context || null == viewGroup || null == adInfo || adInfo.thirdAdCode?.isSplash != true || TextUtils.isEmpty(adInfo.thirdAdCode?.id?.android)) {
            LogUtil.i(TAG, "addBeiZiAdView return")
            listener?.onAdFailed("param error!")
            return
        }
        try {
            LogUtil.i(TAG, "addBeiZiAdView ad id[" + adInfo.thirdAdCode?.id?.android + "]")

            // SDK events map onto the app listener as follows: shown becomes exposure, closed
            // becomes close, clicked becomes click, and a load failure becomes a failure message
            // carrying the error code. Tick events are ignored.
            val adListener : AdListener = object: AdListener {
                override fun onAdShown() {
                    LogUtil.i(TAG, "onAdShown")
                    listener?.onAdExposure()
                }

                override fun onAdTick(millisUnitFinished: Long) {
                }

                override fun onAdClosed() {
                    LogUtil.i(TAG, "onAdClosed")
                    listener?.onAdClose()
                }

                override fun onAdClicked() {
                    LogUtil.i(TAG, "onAdClick")
                    listener?.onAdClick()
                }

                override fun onAdFailedToLoad(errCode: Int) {
                    LogUtil.i(TAG, "onAdFailedToLoad errorCode[$errCode]")
                    listener?.onAdFailed("onAdFailedToLoad errorCode[$errCode]")
                }

                // The ad is shown here, once the SDK reports it loaded, not straight after loadAd.
                // Because it reads the shared field, a cancel that already cleared the field means
                // nothing is shown, yet onAdLoaded is still passed to the listener.
                override fun onAdLoaded() {
                    try {
                        LogUtil.i(TAG, "onAdLoaded")
                        splashAd?.show(viewGroup)
                        listener?.onAdLoaded()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            // The field is assigned before loadAd so that the callback's splashAd?.show sees this
            // instance.
            splashAd = SplashAd(context, null, adInfo.thirdAdCode?.id?.android, adListener, 5000)
            // The requested size is the screen size in dp, truncated to Int, with 100 subtracted
            // from the height; a 360×780 dp screen requests 360×680.
            splashAd?.loadAd(ScreenUtil.getScreenWidthDp(context).toInt(), ScreenUtil.getScreenHeightDp(context).toInt() - 100);
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 移除广告控件
     *
     * @param context 上下文
     */
    @Insert(replace = true, sorceInKotlinObject = true, target = AdUtil::class)
    fun cancelBeiZiAdView(context : Context?) {
        try {
            // The context may be null here. If cancel throws, the next line is skipped and the
            // field keeps the old ad.
            splashAd?.cancel(context)
            splashAd = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the value stored under BEIZI_APP_ID through Util.getApplicationMetaData and passes it,
     * possibly null, to BeiZis.init. Any failure is printed and swallowed.
     */
    @Insert(sorceInKotlinObject = true, target = InitUtil::class)
    fun initAfterUserAgree(activity: Activity?) {
        try {
            val appId : String? = Util.getApplicationMetaData(activity, "BEIZI_APP_ID")
            LogUtil.i(TAG, "initAfterUserAgree appId[$appId]")
            BeiZis.init(activity, appId)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
