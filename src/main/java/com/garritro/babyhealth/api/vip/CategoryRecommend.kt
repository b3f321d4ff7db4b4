/*
 * Ad entry from GetAdList.AdInfo, tagged TYPE_RECOMMEND. It reports statisticsPosition, which
 * defaults to 1, as its position.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.commercial.GetAdList

class CategoryRecommend : GetAdList.AdInfo(), ContentType {

    override val type = CategoryContentRspData.TYPE_RECOMMEND

    var statisticsPosition = 1

    override fun position(): Int {
        return statisticsPosition
    }
}
