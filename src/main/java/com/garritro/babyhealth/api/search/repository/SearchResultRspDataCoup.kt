/*
 * Concrete Serializable page type that binds SearchResultPageData to coup items for
 * SearchCoupRepository.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.babyhealth.api.search.model.SearchResultItemCoup
import com.garritro.babyhealth.api.search.model.SearchResultPageData

import java.io.Serializable

class SearchResultRspDataCoup : SearchResultPageData<SearchResultItemCoup>(), Serializable {
}
