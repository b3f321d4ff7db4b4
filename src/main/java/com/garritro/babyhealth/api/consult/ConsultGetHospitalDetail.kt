/*
 * Requests one mechanism's detail by mechanismId. It is built as a paged request, passing 1 and 10
 * to CommonPageRequest.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.CommonPageRequest

class ConsultGetHospitalDetail(val mechanismId: String) : CommonPageRequest<ConsultGetHospitalDetailRspData>(1, 10) {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertMechanism/mechanismDetail"
    }
}
