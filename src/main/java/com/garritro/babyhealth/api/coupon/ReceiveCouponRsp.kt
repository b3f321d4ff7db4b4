/*
 * Holds the result of claiming a coupon: the coupon's id and type, a numeric claim status with an
 * optional status detail, a group image and a skip target.
 */
package com.garritro.babyhealth.api.coupon

import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.v66.SkipModel

/**
 * 根据活动id和券种,领取优惠券
 * */
class ReceiveCouponRsp : BaseResponseData() {
    var couponId: String? = null
    var couponType = 0
    var childCode: String? = null
    var receiveStatus = 0
    var couponGroupPic: String? = null
    var receiveStatusData: ReceiveStatusData? = null
    var proPkgId = 0
    var skipModel: SkipModel? = null
}
