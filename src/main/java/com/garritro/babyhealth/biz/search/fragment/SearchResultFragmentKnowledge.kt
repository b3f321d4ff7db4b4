/*
 * Knowledge search tab that keeps SearchResultFragment's behaviour as it is. It supplies only a
 * reflectively created SearchKnowledgeRepository and a fixed source tag.
 */
package com.garritro.babyhealth.biz.search.fragment

import com.garritro.babyhealth.api.search.model.SearchResultItemKnowledge
import com.garritro.babyhealth.api.search.repository.SearchKnowledgeRepository
import com.garritro.babyhealth.api.search.repository.SearchResultRspData

class SearchResultFragmentKnowledge :
        SearchResultFragment<SearchResultItemKnowledge, SearchResultRspData, SearchKnowledgeRepository>() {

    override var repository: SearchKnowledgeRepository? = SearchKnowledgeRepository::class.java.newInstance()

    override val sourceTag: String? get() {
        return "知识"
    }
}
