/*
 * Builds the VIP tab "today recommend" block by inflating a container layout and filling it with
 * one item view per ad. initContentView must run before initContent because initAds uses the
 * lateinit binding; otherwise the access throws. Only ChoiceTodayRecommendData is handled, and
 * each ad is tagged with moduleName before it is shown.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceTodayRecommendData
import com.garritro.babyhealth.databinding.LayoutVipTodayRecommendBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.util.Util

/**
 * vipTab页 今日推荐
 */
open class VipTodayRecommendView
constructor(context: Context) : VipChoiceBaseView(context) {
    private lateinit var layoutBinding: LayoutVipTodayRecommendBinding

    // Open with a default value, so subclasses can supply another module name; it is written into
    // every ad's source params.
    open var moduleName: String? = "vip_choice_today"


    // If the count check fails, nothing changes, so the old items and visibility from an earlier
    // bind remain.
    private fun initAds(ads: List<GetAdList.AdInfo>?) {
        if (Util.getCountGreaterThanZero(ads)) {
            // Clearing first lets a repeated bind replace the items rather than append duplicates.
            layoutBinding.todayLayout.removeAllViews()
            layoutBinding.todayLayout.visibility = View.VISIBLE

            for (i in 0 until Util.getCount(ads)) {
                val data = Util.getItem(ads, i)
                if (data != null) {
                    // Tags the ad with "vip_zone", "module" and the module name before it is
                    // bound, so the item's click uses the tagged data.
                    data.addSourceDataParams("vip_zone", "module", moduleName)
                    val view = VipTodayRecommendItemView(context)
                    view.setData(data)
                    layoutBinding.todayLayout.addView(view)
                }
            }

        }
    }

    // Any other BaseChoiceData subtype is ignored without error.
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceTodayRecommendData) {
            initAds(data.list)
        }
    }

    override fun initContentView() {
        // Inflated without a parent and then added as a child.
        layoutBinding = LayoutVipTodayRecommendBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root)
    }

}
