/*
 * Requests the city list for expert mechanisms; the reply is typed as
 * ConsultGetHospitalCityRspData with its list of city names.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig

class ConsultGetHospitalCity : APIBaseRequest<ConsultGetHospitalCityRspData>() {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertMechanism/cityList"
    }
}
