/*
 * Makes a coupon-style search result a list row of type 3 named "妙招", adding a read-only pkId and
 * default row flags.
 */
package com.garritro.babyhealth.api.search.model

open class SearchResultItemCoup : SearchResultCoup(), SearchResultItem {
    var pkId: String? = null
        private set

    override fun moduleName(): String {
        return "妙招"
    }

    override fun type(): Int {
        return 3
    }

    override var inCategory: Boolean = false

    override var first: Boolean = false

    override var last: Boolean = false
    override var meautitle : String? = null
}
