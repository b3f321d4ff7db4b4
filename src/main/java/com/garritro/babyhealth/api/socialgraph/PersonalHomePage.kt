/*
 * Request that carries a non-null member id to the personalHome endpoint and is typed to return
 * PersonalHomePageRspData.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class PersonalHomePage(val memberId: String) : NewAPIBaseRequest<PersonalHomePageRspData>() {
    override fun getUrl(): String {
        return APIConfig.BASE + "/socialGraph/personalHome"
    }
}
