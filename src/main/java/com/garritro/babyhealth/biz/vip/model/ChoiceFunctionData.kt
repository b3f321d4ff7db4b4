/*
 * Shortcut module item carrying a list of operation icons from the home tool list, always
 * reporting item type 1.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.lib.api.v66.SkipModel

/**
 * 快捷方式
 * */
class ChoiceFunctionData : BaseChoiceData<SkipModel>() {
    var operationIcons: List<HomeIndexData.HomeToolListData>? = null
    override fun itemType(): Int {
        return 1
    }
}
