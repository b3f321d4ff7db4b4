/*
 * Requests recommended doctors for a department. Its nested reply type is also used by the
 * hospital experts and search requests.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.google.gson.annotations.SerializedName

class ConsultGetSelectExpert(val departmentId: String) : APIBaseRequest<ConsultGetSelectExpert.ConsultGetSelectExpertRspData>() {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertDoctor/getRecommendsByDepartment"
    }

    /**
     * Gson reads list from either "list" or "doctorList".
     */
    inner class ConsultGetSelectExpertRspData(@SerializedName(value = "list", alternate = ["doctorList"]) val list: List<ExpertInfo>?): BaseResponseData() {
        var hasNext: Boolean = false
            private set
        @SerializedName(value = "totalCount", alternate = ["doctorTotal"])
        var totalCount: Int = 0
            private set

        override fun isEmpty(): Boolean {
            // Empty only when the list is present with no items and totalCount is 0; a null list
            // is never empty.
            return (list?.isEmpty()?:false) && totalCount == 0
        }
    }
}
