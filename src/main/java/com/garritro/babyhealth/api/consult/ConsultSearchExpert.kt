/*
 * Searches experts by keyword as a paged request and reads the result with
 * ConsultGetSelectExpert's shared doctor reply type.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.CommonPageRequest

class ConsultSearchExpert(var keyWord: String?) : CommonPageRequest<ConsultGetSelectExpert.ConsultGetSelectExpertRspData>(1, 10) {

    override fun getUrl(): String {
        return APIConfig.CONSULT_BASE + "/expertSearch/search"
    }
}
