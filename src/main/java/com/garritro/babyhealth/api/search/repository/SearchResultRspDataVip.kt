/*
 * Concrete Serializable page type that binds SearchResultPageData to VIP items for
 * SearchRepositoryVip.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.babyhealth.api.search.model.SearchResultItemVip
import com.garritro.babyhealth.api.search.model.SearchResultPageData

import java.io.Serializable

class SearchResultRspDataVip : SearchResultPageData<SearchResultItemVip>(), Serializable {
}
