/*
 * Shows the recommendation list on the VIP choice page, turning each ad entry into an
 * AdvertisementView stacked in the inflated layout's recommendLayout. initContent passes the ad
 * list from ChoiceRecommendKnowledgeData to initAds. initAds tags each ad with the module, builds
 * and configures its view, and wires the click analytics. moduleName is open, so a subclass can
 * change both the source tag and the analytics event name.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendKnowledgeData
import com.garritro.babyhealth.databinding.LayoutVipChoiceTodayRecommendBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util

/**
 * 会员[精选]-今日推荐
 */
open class VipChoiceTodayRecommendView(context: Context) : VipChoiceBaseView(context) {

    private lateinit var layoutBinding: LayoutVipChoiceTodayRecommendBinding

    /**
     * Used as the module value in each ad's source data and as the analytics event name. A null or
     * empty value turns off click logging.
     */
    open var moduleName : String? = "vip_choice_knowledge"

    protected fun initAds(adInfos: List<GetAdList.AdInfo>?) {
        // A null or empty list does nothing and leaves recommendLayout as it was.
        if (Util.getCountGreaterThanZero(adInfos)) {
            layoutBinding.recommendLayout.removeAllViews()
            layoutBinding.recommendLayout.visibility = View.VISIBLE
            val width = ScreenUtil.getScreenWidth(context)
            val margin = ScreenUtil.dip2px(context, 15)


            val count = Util.getCount(adInfos)
            // Positions count every list slot, null entries included. Logged ranks and divider
            // visibility therefore follow list indexes, not the items actually shown.
            for (position in 0 until count) {
                val adInfo = Util.getItem(adInfos, position)
                if (adInfo != null) {
                    adInfo.apply {
                        addSourceDataParams("vip_zone", "module", moduleName)
                        // extContent is cleared on the ad object itself before the ad is handed to
                        // the view.
                        extContent = null
                    }

                    val startPagePopWindow = AdvertisementView(context)
                    startPagePopWindow.setHideViewTopPadding(true)
                    startPagePopWindow.setDefaultColorId(R.color.c2)
                    startPagePopWindow.setShowBannerTag(false)
                    startPagePopWindow.setShowBannerTitle(true)
                    startPagePopWindow.setUseInVip(true)
                    startPagePopWindow.setBannerRoundCornerType(12)
                    startPagePopWindow.initADdata(adInfo, "")
                    startPagePopWindow.hideLeftTagView()
                    startPagePopWindow.setAdClickListener(object : AdvertisementView.AdvertimentClickListener {
                        override fun onAdInfoClick(adInfo: GetAdList.AdInfo?) {
                            adInfo?.let {
                                if (!moduleName.isNullOrEmpty()) {
                                    // Ranks are logged 1-based; for example, index 0 is logged as
                                    // the first position.
                                    StatisticsUtil.onGioEvent(moduleName, "position", "第${position + 1}位","contentID",it.entityId,"knowledgeTitle_var",it.title)
                                }
                            }

                        }

                        // The click is logged with the ad info above.
                        override fun onAdClick(adId: String?, adName: String?, adSn: String?, index: Int) {
                        }
                    })
                    layoutBinding.recommendLayout.addView(startPagePopWindow)
                    // Only slot 0 hides its top divider, so dividers appear between items. Each
                    // divider spans the screen width at 1dp, with the 15dp margin.
                    startPagePopWindow.topDivider.visibility = if (position > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    UIUtil.setLinearLayoutParams(startPagePopWindow.topDivider, width, Util.dpToPixel(context, 1), margin, 0, margin, margin)
                }
            }
        }
    }

    override fun <SkipModel : Any?> initContent(data: BaseChoiceData<SkipModel>) {
        if(data is ChoiceRecommendKnowledgeData) {
            initAds(data.adInfos)
        }
    }

    override fun initContentView() {
        // Inflated without a parent and then added, so the root takes its layout params from this
        // view.
        layoutBinding = LayoutVipChoiceTodayRecommendBinding.inflate(LayoutInflater.from(context))

        addView(layoutBinding.root)
    }
}
