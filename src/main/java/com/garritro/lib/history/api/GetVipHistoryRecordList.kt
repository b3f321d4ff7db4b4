/*
 * Describes the VIP gateway request for one page of history records, numbered by pageNo. Its
 * response type exposes the records list, which only the response class itself can assign.
 */
package com.garritro.lib.history.api

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.history.model.HistoryRecordInfo

class GetVipHistoryRecordList constructor(var pageNo: Int) : APIBaseRequest<GetVipHistoryRecordList.GetVipHistoryRecordListRsp>() {

    val pageSize = 30

    /**
     * This is an inner class, so each response object belongs to the request instance that created
     * it.
     */
    inner class GetVipHistoryRecordListRsp : BaseResponseData() {
        var historyRecords: List<HistoryRecordInfo>? = null
            private set
    }

    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/vip/getVipHistoryRecordList"
    }

}
