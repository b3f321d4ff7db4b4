/*
 * Requests a paged list of expert mechanisms, filtered by nullable city, brand and coordinate
 * strings. The reply carries paging fields, the mechanisms and a city list.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.CommonPageRequest

class ConsultGetHospitalList(val cityName: String?, val brandId: String?, val longitude: String?, val latitude: String?) : CommonPageRequest<ConsultGetHospitalList.ConsultGetHospitalListRspData>(1, 10) {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertMechanism/mechanismList"
    }

    inner class ConsultGetHospitalListRspData : BaseResponseData() {

        var hasNext: Boolean = false
            private set
        var totalCount: Int = 0
            private set

        var mechanismList: List<MechanismList>? = null
            private set

        var cityList: List<String>? = null
            private set

        override fun isEmpty(): Boolean {
            // Empty when totalCount is 0, or when the list exists but has no items. A null list
            // with totalCount 5 counts as not empty.
            return (totalCount == 0 || (mechanismList?.isEmpty() ?: false))
        }
    }
}
