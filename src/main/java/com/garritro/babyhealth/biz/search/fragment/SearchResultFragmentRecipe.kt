/*
 * Recipe search tab with a month filter. Each change of the status view model's stage sets the
 * repository's month range from SearchRecipeReq.MOONAGESTRS at that index, resets the search
 * state, and copies the fragment's page into the repository's page number.
 */
package com.garritro.babyhealth.biz.search.fragment

import android.os.Bundle
import android.view.View

import com.garritro.babyhealth.api.search.SearchRecipeReq
import com.garritro.babyhealth.api.search.model.SearchResultItemRecipe
import com.garritro.babyhealth.api.search.repository.SearchRecipeRepository
import com.garritro.babyhealth.api.search.repository.SearchResultRspDataRecipe

class SearchResultFragmentRecipe :
    SearchResultFragment<SearchResultItemRecipe, SearchResultRspDataRecipe, SearchRecipeRepository>() {

    override var repository: SearchRecipeRepository? = SearchRecipeRepository::class.java.newInstance()

    /**
     * integer!! throws on a null stage, and an index outside MOONAGESTRS throws as well. page is
     * read after resetSearchState, so any change it makes reaches the repository.
     */
    private fun onMonthChanged(fragment:SearchResultFragmentRecipe, integer: Int?) {
        fragment.repository?.run {
            monthRangeStr= SearchRecipeReq.MOONAGESTRS[integer!!]
        }
        fragment.resetSearchState()
        fragment.repository?.run {
            pageNumber = fragment.page
        }
    }

    override fun bindPageData(data: SearchResultRspDataRecipe?) {
        // needInitFirstIndex is set on every recipe response before the shared binding runs.
        data?.needInitFirstIndex=true
        super.bindPageData(data)
    }

    override val sourceTag: String? get() {
        return "食谱"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so month changes are no longer handled once the view is
        // destroyed.
        statusViewModel.stage.observe(viewLifecycleOwner, {
            onMonthChanged(this, it)
        })

    }
}
