/*
 * Requests the coupon info for the buy page from the VIP purchase endpoint. The reply nests a
 * VipBuyPageCouponInfoBean, and its sendType decides whether the get-coupon view is shown.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class GetBuyPageCouponInfo(var channelCode: String? = null) : APIBaseRequest<GetBuyPageCouponInfo.GetBuyPageCouponInfoRsp>() {

    val appType = 1

    override fun getUrl(): String {
        return APIConfig.VIPPURCHASE_BASE + "/getBuyPageCouponInfo"
    }


    inner class GetBuyPageCouponInfoRsp : BaseResponseData() {

        var vipBuyPageCouponInfo: VipBuyPageCouponInfoBean? = null
    }

    /**
     * 券信息字段
     */
    inner class VipBuyPageCouponInfoBean {

        var sendType = 0
        var showInfo: String? = null

        fun showGetCouponView(): Boolean {
            // Only sendType 2 gives true; the default 0 and any other value give false.
            return sendType == 2
        }
    }


}
