/*
 * One category entry with a title, a nested list and "more" text, all nullable; isSelect starts
 * false.
 */
package com.garritro.lib.ui.dys.model.group

import com.garritro.lib.ui.dys.model.base.DyBaseData
import com.garritro.lib.ui.dys.model.base.DyListData
import com.garritro.lib.ui.dys.model.base.DyTextData

class DyVipCategoryItemData : DyBaseData(){

    var  title:DyTextData? =null

    var  list:DyListData? =null

    var more:DyTextData? =null

    var  isSelect:Boolean=false
}
