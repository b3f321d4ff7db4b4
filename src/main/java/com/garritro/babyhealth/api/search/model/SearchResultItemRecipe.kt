/*
 * Reuses the coupon row and its inherited flags but reports type 4 and module name "食谱".
 */
package com.garritro.babyhealth.api.search.model

/**
 * @Description 食谱
 */
class SearchResultItemRecipe : SearchResultItemCoup(), SearchResultItem {

    override fun moduleName(): String {
        return "食谱"
    }

    override fun type(): Int {
        return 4
    }
}
