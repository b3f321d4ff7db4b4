/*
 * Concrete Serializable page type that binds SearchResultPageData to knowledge items for
 * SearchKnowledgeRepository.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.babyhealth.api.search.model.SearchResultItemKnowledge
import com.garritro.babyhealth.api.search.model.SearchResultPageData

import java.io.Serializable

class SearchResultRspData : SearchResultPageData<SearchResultItemKnowledge>(), Serializable {
}
