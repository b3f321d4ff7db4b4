/*
 * Requests the recordings of one consultation from a path appended to APIConfig.CONSULT_BASE. The
 * response carries doctor, child and timing details plus one entry per recorded call.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

class GetConsultRecordingReq(private val consultId: String) : APIBaseRequest<GetConsultRecordingReq.GetConsultRecordingResponse>() {
    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertConsult/getConsultRecording"
    }

    class GetConsultRecordingResponse : BaseResponseData() {
        var talkTime: Long = 0
        var firstConnectedTime: Long = 0
        var doctorId: String? = null
        var doctorName: String? = null
        var childId: String? = null
        var childName: String? = null
        var list : List<ConsultCallRecordInfo>? = null
    }

    /**
     * One recording entry; localDuration is kept as text rather than a number.
     */
    class ConsultCallRecordInfo{
        var url: String? = null
        var id : String? = null
        var localDuration : String? = null
    }
}
