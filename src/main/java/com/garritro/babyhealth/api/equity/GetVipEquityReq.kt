/*
 * Requests the VIP equity list from the VIP gateway rather than from the general base URL. The
 * response wraps an optional list of VipEquityInfo entries. Each entry describes one benefit with
 * display text, an icon, a button label, a sort order and jump targets kept as raw JSON strings.
 * Entries are Serializable, so they can be passed on whole.
 */
package com.garritro.babyhealth.api.equity

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import java.io.Serializable

class GetVipEquityReq : APIBaseRequest<GetVipEquityReq.GetVipEquityRsp>() {
    class GetVipEquityRsp : BaseResponseData() {
        /**
         * Declared as a val that starts null, so callers must treat a missing list as null.
         */
        val list: List<VipEquityInfo>? = null
    }


    class VipEquityInfo : Serializable {
        /**
         * 权益id
         */
        var id: String? = null

        /**
         *  关联的code
         */
        var relCode: String? = null

        /**
         * 权益状态
         * 1.未领取
         */
        var state: Int = 0

        /**
         * 权益类型
         */
        var type: Int = 0

        /**
         * 权益名称
         */
        var title: String? = null

        /**
         * 权益描述
         */
        var details: String? = null

        /**
         * 权益图标
         */
        var picUrl: String? = null

        /**
         * 按钮
         */
        var btnLabel: String? = null

        /**
         * 权益排序
         */
        var sort: Int = 0

        /**
         * 应用内跳转 Json返回
         */
        var appSkipModel: String? = null

        /**
         * 微信跳转 Json返回
         */
        var weixinSkipModel: String? = null

        /**
         * True only for state 1, the one value the field comments name; every other value,
         * including the default 0, returns false.
         */
        fun isUnreceived(): Boolean {
            return state == 1
        }
    }

    override fun getUrl(): String {
        // Uses VIP_GATEWAY, unlike the other requests here, which use BASE.
        return APIConfig.VIP_GATEWAY + "/equity/getVipEquity"
    }
}
