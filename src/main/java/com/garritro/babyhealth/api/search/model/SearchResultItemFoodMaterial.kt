/*
 * Wraps a food material detail as a search list row with type 8 and module name "能不能吃". The row
 * flags stay false and the title null until set.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.babyhealth.api.food.SearchMaterialReq

class SearchResultItemFoodMaterial : SearchMaterialReq.MaterialDetailInfo(), SearchResultItem {

    override fun moduleName(): String {
        return "能不能吃"
    }

    override fun type(): Int {
        return 8
    }

    override var inCategory: Boolean = false

    override var first: Boolean = false

    override var last: Boolean = false
    override var meautitle : String? = null
}
