/*
 * Search tab for SearchResultItemCoup results. It builds its own SearchCoupRepository and tags
 * each item with a fixed sourceTag. It also watches the shared checked flag and reruns the current
 * search with the expert filter on or off.
 */
package com.garritro.babyhealth.biz.search.fragment

import android.os.Bundle
import android.view.View

import com.garritro.babyhealth.api.search.model.SearchResultItemCoup
import com.garritro.babyhealth.api.search.repository.SearchCoupRepository
import com.garritro.babyhealth.api.search.repository.SearchResultRspDataCoup

class SearchResultFragmentCoup :
    SearchResultFragment<SearchResultItemCoup, SearchResultRspDataCoup, SearchCoupRepository>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusViewModel.checkedLive.observe(viewLifecycleOwner) { onlyExpert ->
            repository?.isExpertOrBlogger = if (onlyExpert) 1 else 0
            // With no keyword yet, only the filter value is stored. Clearing the list first makes
            // performSearch fetch again even though the keyword is unchanged.
            keyword?.run {
                resetSearchState()
                repository?.pageNumber = page
                performSearch(this, position, "只看认证医生/博主")
            }
        }
    }

    override val sourceTag: String?
        get() = "妙招"

    /**
     * Built when the fragment is constructed, so the repository exists before any search runs.
     */
    override var repository: SearchCoupRepository? = createRepository<SearchCoupRepository>()
        set(value) {
            field = value
        }
}
