/*
 * Backs the search keyword screen: coroutines in viewModelScope fetch hot keywords, suggestions
 * and feedback configuration, then publish results through LiveData fields and the bindable
 * showHistory flag. loadHotKeywords combines the network response with cached history read on the
 * IO dispatcher and derives a load state from both, while loadFeedbackConfig writes into a
 * SearchStatusViewModel supplied by the caller.
 */
package com.garritro.babyhealth.biz.search.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garritro.babyhealth.api.consult.ConsultGetHotSearchKeyword
import com.garritro.babyhealth.api.consult.ConsultSearchKeyword
import com.garritro.babyhealth.api.search.GetSearchHotKeywords
import com.garritro.babyhealth.api.search.GetsSuggest
import com.garritro.babyhealth.api.search.repository.SearchFeedbackConfig
import com.garritro.babyhealth.api.search.repository.SearchFeedbackConfigRsp
import com.garritro.lib.api.APIBaseResponse
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel
import com.garritro.lib.util.FileUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchKeywordViewModel : ObservableViewModel() {
    val hotKeywords = MutableLiveData<MutableList<ConsultSearchKeyword>>()
    val historyKeywords = MutableLiveData<MutableList<ConsultSearchKeyword>>()
    val suggestList = MutableLiveData<MutableList<GetsSuggest.Suggest>>()
    val emptyState = MutableLiveData(false)

    // 是否展示 搜索记录界面
    @get:Bindable
    var showHistory = true
        set(value) {
            field = value
            // The notification fires after the backing field is set, so observers reading
            // showHistory get the new value.
            notifyPropertyChanged(68)
        }

    // 拉取搜索反馈配置
    fun loadFeedbackConfig(api: SearchFeedbackConfig, vm: SearchStatusViewModel) {
        viewModelScope.launch {
            // If the response or its data is null, the status view model is left as it was.
            val response = api.request() as APIBaseResponse<SearchFeedbackConfigRsp>?
            if (response?.data != null) {
                val statusViewModel = vm
                statusViewModel.keyword = response.data.feedbackUrl
                // moreLive and hasMore both follow whether the feedback URL is non-empty, so an
                // empty string sets both to false just like null.
                statusViewModel.moreLive.value = !statusViewModel.keyword.isNullOrEmpty()
                statusViewModel.hasMore = !statusViewModel.keyword.isNullOrEmpty()
            }
        }
    }

    // 首页 网络拉取 热搜和历史
    fun loadHotKeywords(api: GetSearchHotKeywords, path: String, records : MutableList<String>) {
        viewModelScope.launch {
            // The state is set to 1 before any request, so observers see it while the load runs.
            state.value = 1
            // 请求网络 过滤 热搜数据
            val response = api.request() as APIBaseResponse<ConsultGetHotSearchKeyword.ConsultHotKeywordRspData>?
            // 请求本地记录 过滤 历史搜索数据
            historyKeywords.value = getHistory(path, records)
            // History is assigned before this check because the code-5 branch reads it. For
            // example, code 5 with two history entries gives state 2, and with none the state
            // stays 5.
            var resultState = api.checkState(response)
            // 网络请求返回为空
            if(resultState == 5){
                // 且 历史记录为空
                if(historyKeywords.value.isNullOrEmpty()){
                    state.value = resultState
                } else {
                    state.value = 2
                }
            } else {
                state.value = resultState
            }
            // When hasData is false, hotKeywords keeps its previous value, and showHistory below
            // is derived from that.
            if(api.hasData(resultState)) {
                hotKeywords.value = response!!.data.list as MutableList<ConsultSearchKeyword>
            }
            // 存在热搜记录时显示 搜索记录界面
            showHistory = !hotKeywords.value.isNullOrEmpty()
            // true显示 搜索历史
            emptyState.value = !historyKeywords.value.isNullOrEmpty()
        }
    }

    // 网络拉取联想词
    fun loadSuggest(api: GetsSuggest) {
        viewModelScope.launch {
            val response = api.request() as APIBaseResponse<GetsSuggest.GetsSuggestRsp>?
            if (response?.data != null) {
                // Suggestions are replaced only when data is present; a request without data
                // leaves the last list in place.
                suggestList.value = response.data.suggestList as MutableList<GetsSuggest.Suggest>
            }
        }
    }

    // 切换线程拉取历史记录
    private suspend fun getHistory(path: String, records: MutableList<String>) : MutableList<ConsultSearchKeyword>? {
        // Reads the file on Dispatchers.IO and returns null for a missing or empty cache, which
        // makes emptyState false in loadHotKeywords.
        return withContext(Dispatchers.IO) {
            // 本地访问string
            val history = FileUtil.readSearchCache(path)
            // The caller's records list is appended to on the IO thread, and each call appends the
            // whole history again.
            if (history != null && history.isNotEmpty()) {
                // 将 历史记录 加入记录统计list
                records.addAll(history)
                // 转换为关键词列表
                val mList = mutableListOf<ConsultSearchKeyword>()
                for (item in history) {
                    val searchHistory = ConsultSearchKeyword(0, 0, item)
                    mList.add(searchHistory)
                }
                mList
            } else {
                null
            }
        }
    }
}
