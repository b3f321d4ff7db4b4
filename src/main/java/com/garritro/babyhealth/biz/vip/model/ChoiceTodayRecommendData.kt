/*
 * Holds the data for the today-recommend section as a nullable list of ad entries.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.api.v66.SkipModel

class ChoiceTodayRecommendData : BaseChoiceData<SkipModel>() {
    //Android精选中今日推荐
    var list: List<GetAdList.AdInfo>? = null

    /**
     * 16 equals CHOICE_TYPE_TODAY_RECOMMEND, which VipChoiceHelper maps to VipTodayRecommendView.
     */
    override fun itemType(): Int {
        return 16
    }
}
