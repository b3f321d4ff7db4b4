/*
 * Card data that adds three optional fields to the list it inherits from DyDataWithList.
 */
package com.garritro.lib.ui.dys.model.group

import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.base.DyTextData

/**
带标题、更多和 ind 的卡片数据
 */
open class DyCardWithTitleInd : DyDataWithList(){


    var title: DyTextData? =null

    var  more: DyTextData? =null

    var ind: DyBaseData? =null

}
