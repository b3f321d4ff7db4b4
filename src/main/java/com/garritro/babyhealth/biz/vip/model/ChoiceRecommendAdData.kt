/*
 * Recommended ad module item wrapping one ad list response, always reporting the fixed item type
 * 15.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.api.v66.SkipModel

class ChoiceRecommendAdData : BaseChoiceData<SkipModel>() {
    var adData: GetAdList.GetAdListResponseData? = null
    override fun itemType(): Int {
        return 15
    }
}
