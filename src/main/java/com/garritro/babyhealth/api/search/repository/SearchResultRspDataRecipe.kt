/*
 * Concrete Serializable page type that binds SearchResultPageData to recipe items for
 * SearchRecipeRepository.
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.babyhealth.api.search.model.SearchResultItemRecipe
import com.garritro.babyhealth.api.search.model.SearchResultPageData

import java.io.Serializable

class SearchResultRspDataRecipe : SearchResultPageData<SearchResultItemRecipe>(), Serializable {
}
