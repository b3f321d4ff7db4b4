/*
 * Request for the list of UGC link categories; it takes no parameters, and the reply parses as
 * CoupLinkCategoryData.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

/*
* 获取UGC链接分类
*/
class CoupLinkCategory : NewAPIBaseRequest<CoupLinkCategoryData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/getUgcLinkCategories"
    }
}
