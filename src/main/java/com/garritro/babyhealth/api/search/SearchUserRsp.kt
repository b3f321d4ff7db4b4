/*
 * Holds one page of user search results.
 */
package com.garritro.babyhealth.api.search

import com.garritro.babyhealth.api.search.model.SearchResultItemUser
import com.garritro.babyhealth.api.search.model.SearchResultPageData

/**
 * 搜索用户结果
 */
class SearchUserRsp : SearchResultPageData<SearchResultItemUser>() {

    var userList: List<SearchResultItemUser>? = null

    /**
     * Counts as empty only with no next page and a null or empty userList, so hasNext alone keeps
     * it non-empty.
     */
    override fun isEmpty(): Boolean {
        return !hasNext() && (userList == null || userList!!.isEmpty())
    }
}
