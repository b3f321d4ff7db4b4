/*
 * Request that claims a coupon for an activity and a group, sent to the receive-coupon path and
 * answered with ReceiveCouponRsp.
 */
package com.garritro.babyhealth.api.coupon

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig

class ReceiveCoupon(var activityId: String?, var groupId: Int) : APIBaseRequest<ReceiveCouponRsp>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/coupon/receiveCoupon"
    }
}
