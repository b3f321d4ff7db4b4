/*
 * Fetches the list of consult categories; each category is parsed into a HotTabData entry inside
 * the reply's categoryList.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class ConsultCategoryListReq: APIBaseRequest<ConsultCategoryListReq.ConsultCategoryListResponseData>() {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE+"/doctor/categoryList"
    }

    class ConsultCategoryListResponseData: BaseResponseData(){
        var categoryList: List<HotTabData>? = null
    }


    /**
     * One category entry as read from categoryList; its sort and status ints are kept as given.
     */
    class HotTabData(var id: String?,var categoryName: String?,var sort: Int,var status: Int)
}
