/*
 * Runs a keyword search in viewModelScope through a repository the caller passes in. It always
 * publishes the check state, and only when that state counts as data does it also publish the
 * payload, user info and paging flag.
 */
package com.garritro.babyhealth.biz.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garritro.babyhealth.api.search.model.SearchResultPageData
import com.garritro.babyhealth.api.search.repository.SearchRepository
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel
import kotlinx.coroutines.launch

class SearchViewModel<T : SearchResultPageData<*>, E : SearchRepository<T>> : ObservableViewModel() {

    val resultLive = MutableLiveData<T>()
    val userInfoLive = MutableLiveData<BaseResponseData.AbUserInfo>()


    fun search(keyword: String?, api: E?) {
        if (keyword == null) {
            return
        }
        viewModelScope.launch {
            val repository = api ?: return@launch
            repository.keyword = keyword
            val data = repository.request()
            val checkState = repository.checkState(data)
            state.value = checkState
            if (repository.hasData(checkState)) {
                // hasData must imply a non-null response, or the !! throws; user info is set
                // before resultLive so result observers can already read it.
                userInfoLive.value = data!!.data.abUserInfo
                resultLive.value = data.data
                hasNext.value = data.data.hasNext()
            }
        }

    }

}
