/*
 * Request to claim the VIP choiceness coupon from the VIP gateway; it takes no parameters.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class ReceiveVipChoicenessCoupon : APIBaseRequest<ReceiveVipChoicenessCoupon.ReceiveVipChoicenessCouponRsp>() {
    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/vip/receiveVipChoicenessCoupon"
    }

    /**
     * The only field added to the base response is a message string.
     */
    inner class ReceiveVipChoicenessCouponRsp : BaseResponseData() {

        /**
         * 错误信息
         */
        var msg: String? = null

    }
}
