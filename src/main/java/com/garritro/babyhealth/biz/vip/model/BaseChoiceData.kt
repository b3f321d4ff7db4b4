/*
 * Shared fields for every featured-module item; each subclass must supply itemType as its integer
 * type code.
 */
package com.garritro.babyhealth.biz.vip.model

abstract class BaseChoiceData<SkipModel> {
    var title: String? = null
    var moduleType = -1//精选module的type
    var description: String? = null
    open var skipModel: SkipModel? = null
    var iconUrl: String? = null
    var skipTitle: String? = null
    var statisticPosition = 0
    abstract fun itemType(): Int
}
