/*
 * Looks up the IM group id for an order code; the reply is typed as ConsultGetIMGroupIdRspData.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig

class ConsultGetIMGroupId(val orderCode: String?) : APIBaseRequest<ConsultGetIMGroupIdRspData>() {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertOrder/getImGroupId"
    }
}
