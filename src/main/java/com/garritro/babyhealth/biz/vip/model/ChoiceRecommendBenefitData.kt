/*
 * Recommended benefit module item holding a list of VIP surprise goods, always reporting the fixed
 * item type 4.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.vip.GetVipSurprise
import com.garritro.lib.api.v66.SkipModel

/**
 * 推荐权益
 * */
class ChoiceRecommendBenefitData : BaseChoiceData<SkipModel>() {
    var goodsList: List<GetVipSurprise.Good>? = null
    override fun itemType(): Int {
        return 4
    }
}
