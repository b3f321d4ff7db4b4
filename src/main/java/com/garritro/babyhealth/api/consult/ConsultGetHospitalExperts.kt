/*
 * Requests the doctors of one mechanism page by page. It reuses ConsultGetSelectExpert's reply
 * type, whose list and total also accept the doctorList and doctorTotal field names.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.CommonPageRequest

class ConsultGetHospitalExperts(val mechanismId: String) : CommonPageRequest<ConsultGetSelectExpert.ConsultGetSelectExpertRspData>(1, 10) {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertMechanism/doctorListByMechanismId"
    }
}
