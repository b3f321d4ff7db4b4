/*
 * Exposes the recommended-word list as a search row of type 11 named "推荐词", with the row flags and
 * title left for the caller to set.
 */
package com.garritro.babyhealth.api.search.model

class SearchResultItemRecommendWord : SearchRecommendWord(), SearchResultItem {

    override fun moduleName(): String {
        return "推荐词"
    }

    override fun type(): Int {
        return 11
    }

    override var inCategory: Boolean = false

    override var first: Boolean = false

    override var last: Boolean = false
    override var meautitle : String? = null
}
