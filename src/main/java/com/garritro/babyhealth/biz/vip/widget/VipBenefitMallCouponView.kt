/*
 * Shows the mall-coupon section of the benefit page. The constructor computes the card size from
 * the screen width, and initContentView inflates the container. initContent clears the container
 * and passes the data, the size and the source label to
 * VipChoiceNewVipMallCouponView.addCouponView. initContent relies on initContentView having set
 * the lateinit binding.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.babyhealth.databinding.LayoutVipChoiceWelfareBinding
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.Util

class VipBenefitMallCouponView(context: Context) : VipChoiceBaseView(context) {

    private lateinit var binding: LayoutVipChoiceWelfareBinding
    private var couponLayoutWidth = 0
    private var couponLayoutHeight = 0

    /**
     * Width is the screen width minus 60dp, and height is width * 80 / 315 rounded down, so 900px
     * wide gives 228px high.
     */
    init {
        val availableWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 60)
        couponLayoutWidth = availableWidth
        couponLayoutHeight = availableWidth * 80 / 315
    }

    override fun initContentView() {
        binding = LayoutVipChoiceWelfareBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is BenefitPageData<*>) {
            binding.vipChoiceWelfareLayout.removeAllViews()
            binding.vipChoiceWelfareLayout.visibility = View.VISIBLE
            binding.vipChoiceWelfareLayout.setPadding(
                0, Util.dpToPixel(
                    context, 7
                ), 0, Util.dpToPixel(context, 15)
            )

            VipChoiceNewVipMallCouponView.addCouponView(
                context, data as BenefitPageData<SkipModel>, binding.vipChoiceWelfareLayout,
                couponLayoutWidth, couponLayoutHeight, "会员福利页"
            )
        }
    }

    /**
     * View-all taps send no statistics event from this view.
     */
    override fun lookMoreClicked(type: Int) {}
}
