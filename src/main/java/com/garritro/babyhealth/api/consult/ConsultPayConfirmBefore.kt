/*
 * Sends consult order details to the payConfirmBefore endpoint: child, doctor, text, pictures,
 * reception type and two report ids, all nullable. The reply carries a skipModel string.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig

class ConsultPayConfirmBefore(val currentChildId: String?,
                              val doctorId: String?,
                              val content: String?,
                              val pics: String?,
                              val receptionType: Int?,
                              val growthReportId: String?,
                              val developReportId: String?) : APIBaseRequest<ConsultPayConfirmBeforeRspData>() {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertOrder/payConfirmBefore"
    }
}
