/*
 * Common item for the VIP purchase page, whose item type is simply dataType.
 */
package com.garritro.babyhealth.biz.vip.model

/**
 * 购买vip页面公共数据
 * */
open class BaseVipBuyData {
    var dataType = 0//数据类型
    var secondType = 0
    var imgUrl: String? = null
    var isShow = 0 //0 不显示  1显示
    fun itemType(): Int {
        return dataType
    }

    fun show(): Boolean {
        // Any value other than 1, including the default 0, hides the item.
        return isShow == 1
    }
}
