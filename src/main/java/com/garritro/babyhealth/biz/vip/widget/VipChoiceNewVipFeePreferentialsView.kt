/*
 * Shows the fee-discount section of the VIP picks page. It computes a coupon row size once, then
 * passes BenefitPageData together with that size, type 12 and the page label to
 * VipBenefitFeePreferentialView.bindCouponItems; any other data adds nothing.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.widget.LinearLayout
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.BenefitPageData
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

/**
 * 新版本会员精选 费用优惠的view
 * */
open class VipChoiceNewVipFeePreferentialsView(context: Context) : VipChoiceNewVipBaseView(context) {
    var couponLayoutWidth: Int = 0
    var couponLayoutHeight: Int = 0

    init {
        couponLayoutWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 90)
        // Uses the same 285:72 ratio as the expert-consult rows; the class is open and the fields
        // are public, so they can be reassigned before content is built.
        couponLayoutHeight = couponLayoutWidth * 72 / 285
    }

    override fun lookMoreClicked(type: Int) {
        StatisticsUtil.onGioEvent("consultationfee_all_more","From","会员精选页")
    }

    override fun <SkipModel> initContentBody(
        data: BaseChoiceData<SkipModel>,
        contentBody: LinearLayout
    ) {
        if (data is BenefitPageData<*>) {
            VipBenefitFeePreferentialView.bindCouponItems(context,
                data,
                contentBody,
                couponLayoutWidth,
                couponLayoutHeight,
                12,
                "会员精选页")
        }
    }
}
