/*
 * Benefit-page module item that can carry goods, a mall voucher, expert consult coupons, fee
 * preferentials or audio topics. Its item type is moduleType shifted by deltaType, so the module
 * types reported here fall in a separate numeric range from the unshifted ones.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType
import com.garritro.babyhealth.api.vip.GetVipSurprise

class BenefitPageData<SkipModel> : BaseChoiceData<SkipModel>() {
    var goodsList: List<GetVipSurprise.Good>? = null
    var isNewVipModuleHeader = false
    var isNewVipModuleFooter = false
    var mallCouponInfo: MallCouponInfo? = null
    var deltaType = 100
    var newVipBenefitTitle: String? = null
    var expertConsultCoupons: List<ChoiceCouponItemData>? = null
    var feePreferentials: List<ChoiceFeePreferentialItemData>? = null
    var audioTopicList: List<GetmoreAudioknowlegesByType.AudioTopicData>? = null
    override fun itemType(): Int {
        // With the defaults, moduleType -1 and deltaType 100, this gives 99; a moduleType of 4
        // gives 104.
        return moduleType + deltaType
    }

    //商场代金卷
    inner class MallCouponInfo {
        /**
         * Because the class is inner, an instance can only be created through an existing
         * BenefitPageData.
         */
        var couponDescPic: String? = null
        /**
         * Values 0, 1 and 2 answer notReceive, hasReceived and hasUsed in turn; any other value
         * makes all three false.
         */
        var hasReceive = 0 //0未领取，1已领取，2已使用

        var userIdentity = 0

        fun notReceive(): Boolean {
            return hasReceive == 0
        }

        fun hasReceived(): Boolean {
            return hasReceive == 1
        }

        fun hasUsed(): Boolean {
            return hasReceive == 2
        }

    }
}
