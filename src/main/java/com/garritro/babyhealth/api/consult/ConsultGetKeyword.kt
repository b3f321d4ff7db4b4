/*
 * Fetches the search keywords into a list of ConsultKeyword. The nested reply sets its own rule
 * for what counts as an empty result.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.model.ConsultKeyword

class ConsultGetKeyword : APIBaseRequest<ConsultGetKeyword.ConsultGetKeywordRspData>() {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertSearch/getKeywords"
    }

    inner class ConsultGetKeywordRspData(val keyWordList: List<ConsultKeyword>?): BaseResponseData() {

        override fun isEmpty(): Boolean {
            // Only a list that is present but empty counts as empty; a null list gives false.
            return keyWordList?.isEmpty() ?: false
        }
    }
}
