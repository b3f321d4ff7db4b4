/*
 * Builds the mixed discovery results page from one SearchDiscovery response. bindPageData either
 * jumps to a topic detail page or fills the inherited adapter in a fixed order. That order is: the
 * top ads, one special-module item, then each section's ads followed by its category items, the
 * recommended words, the trailing knowledge list, and finally the pager state. Ads for every
 * section come from the single adInfoList and are picked by module key just before that section,
 * so the order of calls sets where the ads appear.
 */
package com.garritro.babyhealth.biz.search.fragment

import com.garritro.babyhealth.api.search.model.SearchDiscovery
import com.garritro.babyhealth.api.search.model.SearchResultItem
import com.garritro.babyhealth.api.search.model.SearchResultItemAd
import com.garritro.babyhealth.api.search.model.SearchResultItemRecommendWord
import com.garritro.babyhealth.api.search.model.SearchResultItemShortcut
import com.garritro.babyhealth.api.search.repository.SearchRepositoryDiscovery
import com.garritro.babyhealth.biz.search.adapter.SearchResultAdapter
import com.garritro.babyhealth.biz.search.event.TopicHitEvent
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.router.RouterUtil

class SearchResultFragmentDiscovery :
        SearchResultFragment<SearchResultItem, SearchDiscovery, SearchRepositoryDiscovery>() {

    /**
     * The repository is created by reflection, so the repository class needs a public no-argument
     * constructor; otherwise construction of the fragment throws.
     */
    override var repository: SearchRepositoryDiscovery? = SearchRepositoryDiscovery::class.java.newInstance()

    // Adds the ads placed in the given module, labelled with the module's display name
    private fun applyAdModuleName(list: List<SearchResultItemAd>?, module: String, moduleCn: String){
        // A null or empty list adds nothing. Matching ads keep their order from adInfoList, and
        // the label is written onto the shared ad objects themselves.
        if (!list.isNullOrEmpty()) {
            list?.filter {
                it.moduleName == module
            }?.run {
                forEach{
                    it.moduleNameCn = moduleCn
                }
                // If no ad matches the module key, nothing is added. For example, with ads for
                // "search_find_pgc_up" only, a call for "search_find_coup_up" adds nothing.
                if(isNotEmpty()){
                    adapter.addItems(this)
                }
            }
        }
    }

    /**
     * Marks the section's first and last items, then tags every item with the section title and
     * inCategory. A one-item list gets both first and last set on that item. When needInitPosition
     * is false the items are added unchanged; every call here passes true.
     */
    private fun <T : SearchResultItem> addCategoryItems(adapter: SearchResultAdapter<T>, list: List<T>?, meautitle: String, needInitPosition: Boolean = true) {
        if (!list.isNullOrEmpty()) {
            if (needInitPosition) {
                list.first().apply {
                    first = true
                    // Inside apply, first refers to the receiver's property, while last is set
                    // explicitly through list.last().
                    list.last().last = true
                }
                list.forEach {
                    it.meautitle = meautitle
                    it.inCategory = true
                }
            }
            adapter.addItems(list)
        }
    }

    override fun bindPageData(data: SearchDiscovery?) {
        data?.run {
            // A non-empty topicId short-circuits: the event is posted, the topic page opens, and
            // nothing is added to the adapter. The refresh view is also not updated.
            if(!topicId.isNullOrEmpty()){
                EventBusUtil.post(TopicHitEvent())
                RouterUtil.openTopicDetail(topicId,"search_discovery")
                return
            }
            applyAdModuleName(adInfoList,"search_find_special_up","搜索-顶部")
            specialModule?.run {
                // Only the first present branch is shown. For example, if both material and
                // searchUser are set, only material is added.
                when{
                    !shortcuts.isNullOrEmpty() -> {
                        adapter.addItem(SearchResultItemShortcut(specialModule?.shortcuts))
                    }
                    material != null -> {
                        adapter.addItem(material!!)
                    }
                    searchUser != null -> {
                        adapter.addItem(searchUser!!)
                    }
                    chatbotReplyDetail != null -> {
                        adapter.addItem(chatbotReplyDetail!!)
                    }
                }
            }
            // This is an unchecked cast, so the generic addCategoryItems can accept the fragment's
            // adapter.
            val resultAdapter = adapter as SearchResultAdapter<SearchResultItem>
            applyAdModuleName(adInfoList,"search_find_vippgc_up","搜索-会员专区")
            addCategoryItems(resultAdapter, vipPgcList,"会员专区", true)
            applyAdModuleName(adInfoList,"search_find_pgc_up","搜索-知识栏")
            addCategoryItems(resultAdapter, pgcList,"知识", true)
            applyAdModuleName(adInfoList,"search_find_keyword_up","搜索-可能关心")
            // The whole recommend list is wrapped into a single adapter item, and only when it is
            // non-empty.
            searchRecommendList?.run {
                if(isNotEmpty()){
                    val word = SearchResultItemRecommendWord()
                    word.searchRecommendList = this
                    adapter.addItem(word)
                }
            }
            applyAdModuleName(adInfoList,"search_find_coup_up","搜索-妙招栏")
            addCategoryItems(resultAdapter, coupList,"妙招", true)
            applyAdModuleName(adInfoList,"search_find_recipe_up",  "搜索-食谱栏")
            addCategoryItems(resultAdapter, recipeList,"食谱", true)
            applyAdModuleName(adInfoList,"search_find_user_up",   "搜索-用户栏")
            addCategoryItems(resultAdapter, userList,"用户", true)
            applyAdModuleName(adInfoList,"search_find_footpgc_up", "搜索-知识列表")
            footPgcList?.let{
                if(it.isNotEmpty()){
                    // These items are copied into a new list and added without first/last flags or
                    // a section title.
                    resultAdapter.addItems(ArrayList<SearchResultItem>(it))
                }
            }
            // hasNext decides whether the list shows load-more or no-data before the refresh is
            // completed.
            refreshListView?.run{
                if(hasNext()){
                    setLoadMore()
                }else{
                    setLoadNoData()
                }
                onRefreshComplete()
            }
            // A single full refresh runs after all the additions above.
            adapter?.notifyDataSetChanged()
        }
    }
}
