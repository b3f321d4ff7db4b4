/*
 * Requests hot search keywords, passing a size, and reads the reply as a list of
 * ConsultSearchKeyword items.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class ConsultGetHotSearchKeyword(val size: Int) : APIBaseRequest<ConsultGetHotSearchKeyword.ConsultHotKeywordRspData>() {
    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertSearch/getHotSearchKey"
    }

    inner class ConsultHotKeywordRspData : BaseResponseData() {
        var list: List<ConsultSearchKeyword>? = null
            private set

        override fun isEmpty(): Boolean {
            // A null list and an empty list both count as empty here.
            return list == null || list!!.isEmpty()
        }
    }
}
