/*
 * Coupon item shown in a featured module, adding group, picture, gift month and claim state to the
 * inherited coupon info.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.coupon.GetCouponList

public class ChoiceCouponItemData : GetCouponList.CouponItemInfo() {
    var groupId = 0

    var bigPic: String? = null

    /*0:未领取，1：已领取，2：已领完*/
    var hasReceived = 0

    var giftMonth = 0

    var couponActivityId: String? = null
    fun hasReceiveOut(): Boolean {
        return hasReceived == 2
    }

    fun hasReceived(): Boolean {
        return hasReceived == 1
    }

    fun validStatus(): Boolean {
        // couponStatus is inherited from the parent coupon info, and only 0 counts as valid.
        return couponStatus == 0
    }
}
