/*
 * Lists the benefit page's goods as tappable cards. initContent inflates one VipWelfareItemBinding
 * per goodsList entry into the shared container. Each tap logs the card's position and title, then
 * opens its skipModel. layoutBinding is lateinit, so initContentView must run before initContent.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View

import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.databinding.LayoutVipChoiceWelfareBinding
import com.garritro.babyhealth.databinding.VipWelfareItemBinding
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class VipBenefitFreeTradeView(context: Context) : VipChoiceBaseView(context) {

    private lateinit var layoutBinding: LayoutVipChoiceWelfareBinding
    var moduleName: String? = "welfare"

    override fun initContentView() {
        layoutBinding = LayoutVipChoiceWelfareBinding.inflate(LayoutInflater.from(context))
        addView(layoutBinding.root)
    }

    @SuppressLint("SetTextI18n")
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is BenefitPageData<*>) {
            val welfarePageData = data as BenefitPageData<SkipModel>
            // When this check rejects goodsList, nothing is cleared or hidden, so cards from an
            // earlier call stay on screen. The !! below relies on this check passing.
            if (Util.getCountGreaterThanZero(welfarePageData.goodsList)) {
                layoutBinding.vipChoiceWelfareLayout.removeAllViews()
                layoutBinding.vipChoiceWelfareLayout.visibility = View.VISIBLE
                for ((i, good) in welfarePageData.goodsList!!.withIndex()) {
                    val goodBinding = VipWelfareItemBinding.inflate(LayoutInflater.from(context))
                    // The cover is cropped to 100dp, and 6dp is passed to ImageUtil as the
                    // rounding argument.
                    ImageUtil.displayRoundImage(Util.getCropImageUrl(good.coverPic, Util.dpToPixel(context, 100)), goodBinding.image, Util.dpToPixel(context, 6))
                    goodBinding.desc.text = "${good.salesCount}人已领取"
                    goodBinding.title.text = good.title
                    goodBinding.price.text = good.vipPrice
                    goodBinding.originalPrice.text = good.originalPrice
                    // OR-ing the flags keeps the paint's existing flags and adds strike-through to
                    // the original price.
                    goodBinding.originalPrice.paint.flags = goodBinding.originalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    goodBinding.toGet.text = "马上抢"
                    goodBinding.root.setOnClickListener(WithoutDoubleClickCheckListener {
                        // withIndex gives each card its own fixed 0-based i, which is logged
                        // 1-based; for example, the third item logs 第3位.
                        StatisticsUtil.onGioEvent("vipwelfare_welfare", "position", "第" + (i + 1) + "位", "knowledgeTitle_var", good.title)
                        YxyVipUtil.openSkipModel(context, good.skipModel)
                    })
                    layoutBinding.vipChoiceWelfareLayout.addView(goodBinding.root)
                }
            }
        }
    }

    /**
     * Only logs the event; the type argument is ignored.
     */
    override fun lookMoreClicked(type: Int) {
        StatisticsUtil.onGioEvent("vipwelfare_welfare_more")
    }
}
