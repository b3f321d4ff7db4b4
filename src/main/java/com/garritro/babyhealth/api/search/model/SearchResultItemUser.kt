/*
 * Presents SearchUserInfo data as a search result row in the user module, with type code 5.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.babyhealth.api.search.SearchUserInfo

open class SearchResultItemUser : SearchUserInfo(), SearchResultItem {
    override fun moduleName(): String {
        return "用户"
    }

    override fun type(): Int {
        return 5
    }

    override var meautitle: String? = null
    override var inCategory = false
    override var first = false
    override var last = false
}
