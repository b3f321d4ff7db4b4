/*
 * Paged search response that carries a typed list of result items.
 */
package com.garritro.babyhealth.api.search.model

import com.garritro.lib.api.base.NewCommonPageData

open class SearchResultPageData<T : SearchResultItem> : NewCommonPageData() {

    var list: List<T>? = null

    var needInitFirstIndex = false

    /**
     * Empty only when no further page exists and the list is null or empty.
     */
    override fun isEmpty(): Boolean {
        return !hasNext() && list.isNullOrEmpty()
    }
}
