/*
 * Requests one page of doctors for a consult category and reads the reply as a list of ExpertInfo
 * with paging fields.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class ConsultCategoryDoctorListReq(var categoryId: String?, var pageNumber: Int, var pageSize: Int) : APIBaseRequest<ConsultCategoryDoctorListReq.ConsultCategoryDoctorListResponse>() {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/doctor/categoryDoctorList"
    }

    class ConsultCategoryDoctorListResponse : BaseResponseData() {

        var list: List<ExpertInfo>? = null
        /**
         * Starts false, like totalCount at zero, until a reply sets these fields.
         */
        var hasNext: Boolean = false
        var totalCount: Int = 0

    }
}
