/*
 * Declares a request for one coupon's details, sent to the coupon info-by-code path under
 * APIConfig.BASE.
 */
package com.garritro.babyhealth.api.coupon

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class GetCouponInfoByCodeReq(var couponId: String) : APIBaseRequest<GetCouponInfoByCodeReq.GetCouponInfoByCodeResponse>() {

    class GetCouponInfoByCodeResponse : BaseResponseData() {
        /**
         * Null when the response has no detail; it reuses the item type from GetCouponList.
         */
        var userCouponDetail: GetCouponList.CouponItemInfo? = null
    }

    override fun getUrl(): String {
        return APIConfig.BASE + "/coupon/getCouponInfoByCode"
    }
}
