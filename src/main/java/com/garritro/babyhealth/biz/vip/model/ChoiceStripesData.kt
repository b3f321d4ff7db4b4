/*
 * Holds the data for a looping banner-strip section as a nullable list of VipStripeBean items.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.biz.vip.model.VipStripeBean
import com.garritro.lib.api.v66.SkipModel

/**
 * 评测单循环推推荐条
 */
class ChoiceStripesData : BaseChoiceData<SkipModel>() {
    /**
     * 条幅
     */
    var stripes: List<VipStripeBean>? = null
    /**
     * 8 equals CHOICE_TYPE_TOPIC, which VipChoiceHelper maps to VipChoiceStripeView.
     */
    override fun itemType(): Int {
        return 8
    }
}
