/*
 * Member-area search tab that changes nothing in SearchResultFragment's behaviour. It supplies
 * only its reflectively created repository and a fixed source tag.
 */
package com.garritro.babyhealth.biz.search.fragment

import com.garritro.babyhealth.api.search.model.SearchResultItemVip
import com.garritro.babyhealth.api.search.repository.SearchRepositoryVip
import com.garritro.babyhealth.api.search.repository.SearchResultRspDataVip

class SearchResultFragmentVip :
        SearchResultFragment<SearchResultItemVip, SearchResultRspDataVip, SearchRepositoryVip>() {

    override var repository: SearchRepositoryVip? = SearchRepositoryVip::class.java.newInstance()

    override val sourceTag: String? get() {
        return "会员专区"
    }
}
