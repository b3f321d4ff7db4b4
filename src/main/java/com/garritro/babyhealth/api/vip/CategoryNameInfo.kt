/*
 * Open heading row that carries text, the TYPE_CATEGORY_NAME type and a fixed position of 1.
 * isFirst starts as false.
 */
package com.garritro.babyhealth.api.vip

open class CategoryNameInfo(val text: String) : ContentType {

    var isFirst = false

    override val type = CategoryContentRspData.TYPE_CATEGORY_NAME

    override fun position(): Int {
        return 1
    }
}
