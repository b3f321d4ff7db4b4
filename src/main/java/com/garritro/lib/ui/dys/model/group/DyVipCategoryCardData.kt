/*
 * Card data that adds one optional "more" text field to DyCardData.
 */
package com.garritro.lib.ui.dys.model.group

import com.garritro.lib.ui.dys.model.base.DyTextData

/**
VIP分类卡片
 */
class DyVipCategoryCardData : DyCardData() {

    var vipCategoryMore: DyTextData? =null
}
