/*
 * Places ads into a ViewGroup through one entry point: BeiZi and Baidu requests pass straight to
 * their own helpers, while the XunFei path only reports failure. Results come back through
 * AdListener callbacks, each with an empty default so implementers override only what they need.
 */
package com.garritro.lib.util

import android.content.Context
import android.view.ViewGroup

import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.third.baidu.ad.BaiduAdUtil
import com.garritro.lib.third.beizi.ad.BeiZiAdUtil

object AdUtil {

    fun addBeiZiAdView(context: Context?, viewGroup: ViewGroup?, adInfo: GetAdList.AdInfo?, adListener: AdListener?) {
        BeiZiAdUtil.addBeiZiAdView(context, viewGroup, adInfo, adListener)
    }

    fun addBaiduAdView(context: Context?, viewGroup: ViewGroup?, adInfo: GetAdList.AdInfo?, adListener: AdListener?) {
        BaiduAdUtil.addBaiduAdView(context, viewGroup, adInfo, adListener)
    }

    fun addXunFeiAdView(context: Context?, viewGroup: ViewGroup?, adInfo: GetAdList.AdInfo?, adListener: AdListener?) {
        // Posting to the view's queue delivers the failure later, on the UI thread, like a real
        // load result. With a null viewGroup the listener is never called.
        viewGroup?.post {
            if (adListener != null) {
                adListener.onAdFailed("not support!")
            }
        }
    }

    private fun notifyBeiZiAdNotSupported(adListener: AdListener?) {
        if (adListener != null) {
            adListener.onAdFailed("not support!")
        }
    }

    private fun notifyBaiduAdNotSupported(adListener: AdListener?) {
        if (adListener != null) {
            adListener.onAdFailed("not support!")
        }
    }

    /**
     * Only BeiZi has a cancel path here, delegated with the same nullable context.
     */
    fun cancelBeiZiAdView(context: Context?) {
        BeiZiAdUtil.cancelBeiZiAdView(context)
    }

    interface AdListener {

        /**
         * 广告加载完成
         */
        fun onAdLoaded(){}

        /**
         * 广告关闭
         */
        fun onAdClose() {}

        /**
         * 广告曝光
         */
        fun onAdExposure() {}

        /**
         * 广告点击
         */
        fun onAdClick() {}

        /**
         * 广告加载失败
         */
        fun onAdFailed(code: String?) {}

        fun onAdSwitch() {}


        fun onConfirm() {}
        fun onCancel() {}
        fun onDownloading(){}

        fun onDislikeItemClick(msg:String?){}
    }
}
