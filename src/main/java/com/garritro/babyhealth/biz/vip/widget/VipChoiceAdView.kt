/*
 * Shows a full-width, auto-scrolling ad banner as one section of the VIP choice list, under the
 * shared header from VipChoiceBaseView. initContentView sizes the banner once, and initContent
 * fills it and wires display and click statistics. visibleChanged starts or stops auto-scroll, and
 * those callbacks arrive only while the view is attached and registered with the adapter.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import com.garritro.babyhealth.biz.vip.adapter.VipChoiceAdapter
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendAdData
import com.garritro.babyhealth.databinding.LayoutVipChoiceAdBinding
import com.garritro.lib.util.AdClickListener
import com.garritro.lib.util.AdClickUtil2
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

class VipChoiceAdView(context: Context) : VipChoiceBaseView(context), VipChoiceAdapter.AttachFragmentChangeListener {

    companion object {
        const val TAG = "VipChoiceAdView"
    }

    private lateinit var layoutBinding: LayoutVipChoiceAdBinding

    override fun initContentView() {
        layoutBinding = LayoutVipChoiceAdBinding.inflate(LayoutInflater.from(context))
        // Banner width is the screen width less 15dp, and its height keeps a 350:100 ratio; for
        // example, a width of 1050px gives 1050 * 100 / 350 = 300px, using integer division.
        val width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 15)
        UIUtil.setLinearLayoutParams(layoutBinding.adView, width, width * 100 / 350)
        addView(layoutBinding.root)
    }

    override fun <T> initContent(data: BaseChoiceData<T>){
        if (data is ChoiceRecommendAdData) {
            val data = data as ChoiceRecommendAdData
            // When the ad list is null or empty nothing is set up, so the banner keeps whatever
            // pages and listeners it already had.
            if (Util.getCount(data.adData?.adInfoList) > 0) {
                layoutBinding.adView.setAutoScroll(true)
                layoutBinding.adView.initSpecialPagerView(Util.getCount(data.adData?.adInfoList), data.adData?.adInfoList)
                // Reported positions are one-based, so the first page is logged as "1".
                layoutBinding.adView.setOnPageChangeListener { position ->
                    StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "vipTabBanner", "爆光", (position + 1).toString(), data.adData?.adInfoList?.get(position)?.sn)
                }
                layoutBinding.adView.setAdClickListener(object : AdClickListener {
                    override fun onAdClick(id: String, title: String, sn: String, pageIndex: Int) {
                        StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "vipTabBanner", "点击", pageIndex.toString(), sn)
                    }

                    // Falls back to the listener's default single-argument handling
                    override fun onAdClick(sn: String?) {
                        AdClickUtil2.onAdClick(this, sn)
                    }

                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows the window lifecycle and is undone in onDetachedFromWindow, so a
        // detached banner stops receiving visibleChanged and no longer starts or stops scrolling.
        adapter?.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter?.removeListener(this)
    }

    override fun visibleChanged(visible: Boolean) {
        LogUtil.i(TAG, "visibleChanged visible[$visible]")
        if (visible) {
            layoutBinding.adView.autoScroll()
        } else {
            layoutBinding.adView.stopAutoScroll()
        }
    }
}
