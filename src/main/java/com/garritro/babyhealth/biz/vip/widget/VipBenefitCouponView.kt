/*
 * Shows the coupon section of the benefit page. The constructor sizes one coupon card from the
 * screen width, and initContentView inflates the container. initContent then clears the container
 * and passes the data to VipChoiceNewVipExpertConsultView.bindCouponItems with type 102.
 * initContent must run after initContentView, because binding is lateinit and reading it earlier
 * throws.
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

class VipBenefitCouponView(context: Context) : VipChoiceBaseView(context) {

    private lateinit var binding: LayoutVipChoiceWelfareBinding
    private var couponLayoutWidth = 0
    private var couponLayoutHeight = 0

    /**
     * A card spans the screen width minus 60dp and keeps an 80:315 height ratio, using integer
     * division. For example, on a 1080px screen where 60dp is 180px, a card is 900px wide and 900
     * * 80 / 315 = 228px high.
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
            // Any data that is not BenefitPageData is ignored. Removing the old children first
            // means repeated calls do not stack duplicate cards.
            binding.vipChoiceWelfareLayout.removeAllViews()
            binding.vipChoiceWelfareLayout.visibility = View.VISIBLE
            binding.vipChoiceWelfareLayout.setPadding(
                0, Util.dpToPixel(
                    context, 7
                ), 0, Util.dpToPixel(context, 15)
            )

            VipChoiceNewVipExpertConsultView.bindCouponItems(
                context, data as BenefitPageData<SkipModel>, binding.vipChoiceWelfareLayout,
                couponLayoutWidth, couponLayoutHeight, 102, "会员福利页"
            )
        }
    }

    override fun getLookMorePrefixStatistic() = ""
}
