/*
 * Base for the search APIs: holds the keyword, user type and paging state, while each subclass
 * supplies only its endpoint.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.babyhealth.api.search.model.SearchResultPageData
import com.garritro.lib.api.jetpack.BaseApi

/**
 * 搜索 api
 * */
abstract class SearchRepository<T : SearchResultPageData<*>> : BaseApi<T>() {

    var keyword = ""

    var userType = 0

    /**
     * Paging starts at 1, the page that processEmpty checks for.
     */
    var pageNumber = 1

    private val pageSize = 20

    /**
     * 仅第一页无数据时视为空
     * */
    override fun processEmpty(isEmpty: Boolean): Boolean {
        return pageNumber == 1 && isEmpty
    }
}
