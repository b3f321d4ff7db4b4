/*
 * Calls the isHasConsult endpoint for an integer flag; hasConsult() treats only 1 as true, so the
 * default 0 or any other value reads as false.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class IsHasConsultReq : APIBaseRequest<IsHasConsultReq.IsHasConsultResponse>() {
    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertConsult/isHasConsult"
    }

    class IsHasConsultResponse : BaseResponseData() {
        var isHasConsult = 0

        fun hasConsult(): Boolean = isHasConsult == 1
    }
}
