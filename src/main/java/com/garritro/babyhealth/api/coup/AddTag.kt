/*
 * Request that asks the server to add a tag named tagName, answered with AddTagData.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class AddTag(val tagName:String) : NewAPIBaseRequest<AddTagData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/addTag"
    }
}
