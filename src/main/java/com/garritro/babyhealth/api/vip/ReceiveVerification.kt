/*
 * Requests member verification from the mall gateway using the optional verificationGroupId and
 * mechanismId. The result describes the merchant, the store and its opening hours, plus the coupon
 * code and its validity window.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

/**
 * 金牌爸妈会员验证
 *
 * @Description : 金牌爸妈会员验证
 */

class ReceiveVerification(var verificationGroupId: String? = null, var mechanismId: String? = null) : APIBaseRequest<ReceiveVerification.MemberVerification>() {
    /**
     * The URL is the MALL_GATEWAY prefix plus the fixed verification path.
     */
    override fun getUrl(): String= APIConfig.MALL_GATEWAY + "/verification/receiveVerification"
    /**
     * Declared inner, so each instance keeps a reference to its enclosing ReceiveVerification;
     * both validity times are Long values that default to 0.
     */
    inner class MemberVerification : BaseResponseData() {
        /**
         * 商户名
         */
        var memberName: String? = null
        /**
         * 商户id
         */
        var memberId: String? = null
        /**
         * 商户手机号码
         */
        var memberMobile: String? = null
        /**
         * 券码
         */
        var code: String? = null
        /**
         * 门店名
         */
        var mechanismName: String? = null

        /**
         * 门店ID
         */
        var mechanismId:String? = null
        /**
         * 门店地址
         */
        var address:String? = null
        /**
         * 营业开始时间
         */
        var businessStart:String? = null
        /**
         * 营业结束时间
         */
        var businessEnd:String? = null

        /**
         * 券码生效时间
         */
        var validityStartTime = 0L
        /**
         * 券码过期时间
         */
        var validityEndTime = 0L


    }
}
