/*
 * Paged request to the VIP gateway for lectures under a first and last node tag id; its
 * CommonPageRequest base is built with the values 1 and 10.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.CommonPageRequest

class GetLectureListByTag(val firstNodeTagId: String?, val lastNodeTagId: String?) : CommonPageRequest<LectureListTagRspData>(1, 10) {


    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/vip/getLectureListByTag"
    }
}
