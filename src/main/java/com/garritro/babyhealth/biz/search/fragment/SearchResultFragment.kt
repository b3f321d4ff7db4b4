/*
 * Abstract base for one search-results tab: it runs paged keyword searches through a
 * fragment-scoped SearchViewModel and a repository that each subclass supplies, and shows the
 * results in a pull-to-refresh list. Typed searches, pull-down, and changes to the shared stage
 * all reset paging to page 1 before asking the view model to search. Pull-up asks for the next
 * page. Results arrive on resultLive and go to bindPageData, which appends the items and sets the
 * list footer. The state LiveData drives the loading dialog and the error and empty views. The
 * activity-scoped SearchStatusViewModel is shared by every tab in the activity.
 */
package com.garritro.babyhealth.biz.search.fragment

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ListView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.search.model.SearchResultItem
import com.garritro.babyhealth.api.search.model.SearchResultPageData
import com.garritro.babyhealth.api.search.repository.SearchRepository
import com.garritro.babyhealth.biz.search.adapter.SearchResultAdapter
import com.garritro.babyhealth.biz.search.util.recordSearchQuit
import com.garritro.babyhealth.biz.search.util.trackReSearchClick
import com.garritro.babyhealth.biz.search.util.trackRelatedSearchClick
import com.garritro.babyhealth.biz.search.util.trackSearchTabClick
import com.garritro.babyhealth.biz.search.util.trackShowAllColumns
import com.garritro.babyhealth.biz.search.util.SpecialListener
import com.garritro.babyhealth.biz.search.viewmodel.SearchStatusViewModel
import com.garritro.babyhealth.biz.search.viewmodel.SearchViewModel
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase

abstract class SearchResultFragment<T : SearchResultItem, E : SearchResultPageData<T>, V : SearchRepository<E>> :
    BaseRefreshFragment<T, E>(), SpecialListener {
    companion object {

        /**
         * Lives in the companion, so all result tabs in the process share one counter; it grows by
         * one each time a first page arrives and is sent with the success event.
         */
        var searchSuccessCount: Int = 0
    }

    /**
     * The last keyword searched; performSearch compares against it to skip repeat searches while
     * results are on screen.
     */
    var keyword: String? = null
    private var userInfo: BaseResponseData.AbUserInfo? = null
    private var offsetPx: Int = 0

    var searchViewModel: SearchViewModel<E, V>? = null

    /**
     * The setter also pushes the value to the adapter as tabName; createAdapter passes pageName to
     * a newly built adapter as well.
     */
    var pageName: String? = null
        set(value) {
            field = value
            (adapter as? SearchResultAdapter<*>)?.tabName = value
        }

    open val sourceTag: String?
        get() = null

    private var fromSource: String? = null

    /**
     * Tab index read from the "index" argument, -1 if absent. Only tab 0 becomes the adapter's
     * listener and reacts to onSpecialSelected. The stage observer compares it with selectedIndex.
     */
    var position: Int = -1

    open var repository: V? = null

    /**
     * activityViewModels gives every fragment in the same activity one shared instance.
     */
    val statusViewModel: SearchStatusViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The flag is set before the base setup runs; searches in this class start from
        // performSearch, pull-down or the stage observer.
        setUseInitialRefresh(false)
        super.onActivityCreated(savedInstanceState)
        refreshListView.setRefreshMode(pullMode, pullStyle)
    }

    override fun onListScrolled(
        view: AbsListView?,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int,
        pagePosition: Int
    ) {
        super.onListScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount, pagePosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.position = arguments?.getInt("index", -1) ?: -1
        this.pageName = arguments?.getString("pagename")
        // Scoped to this fragment, so each tab owns its own SearchViewModel and LiveData. The cast
        // to the generic type is unchecked.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java) as SearchViewModel<E, V>
        offsetPx = Util.dpToPixel(activity, 60)
    }

    /**
     * Puts the fragment and the repository back on page 1 and clears the adapter only when it
     * holds items. It also hides refreshView.
     */
    fun resetSearchState() {
        page = 1
        repository?.pageNumber = page
        adapter?.run {
            if (!isItemsEmpty) {
                clear()
                notifyDataSetChanged()
            }
        }

        refreshView.run {
            visibility = View.GONE
        }
    }

    override fun onSpecialSelected(name: String) {
        if (position == 0) {
            statusViewModel.keywordLive.value = name
            trackSearchTabClick(statusViewModel.keywordLive.value, keyword, "查看全部")
            trackShowAllColumns()
        }
    }

    /**
     * The source is recorded even when no request follows. A request is only made when the list is
     * empty or the keyword differs. Example: with results for "a" shown, performSearch("a") only
     * tracks a re-search, while performSearch("b") clears the list and fetches page 1 for "b".
     * Nothing happens if the adapter is null.
     */
    fun performSearch(keyword: String, index: Int, from: String = "用户输入") {
        updateFrom(from)
        adapter?.run {
            if (!isItemsEmpty) {
                trackReSearchClick(keyword, fromSource)
            }
            if (isItemsEmpty || this@SearchResultFragment.keyword != keyword) {
                this@SearchResultFragment.keyword = keyword
                this@SearchResultFragment.position = index
                (this@SearchResultFragment.adapter as SearchResultAdapter<T>).keyword = keyword
                this@SearchResultFragment.resetSearchState()
                // State 1 makes the observer show the loading dialog.
                searchViewModel?.state?.value = 1
                searchViewModel?.search(keyword, this@SearchResultFragment.repository)
            }
        }
    }

    /**
     * Reflection needs a public no-argument constructor on R; newInstance throws otherwise.
     */
    inline fun <reified R : V> createRepository(): R {
        return R::class.java.newInstance()
    }

    override fun createAdapter(): BaseRefreshAdapter<T>? {
        return SearchResultAdapter<T>(context, pageName).apply {
            // Only the first tab receives onSpecialSelected callbacks.
            if (position == 0) listener = this@SearchResultFragment
        }
    }

    /**
     * Pull-down always restarts from page 1 with the current keyword; without a repository no
     * request is sent.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        super.onPullDownToRefresh(refreshView)
        this.resetSearchState()
        this.repository?.run {
            pageNumber = page
            searchViewModel?.state?.value = 1
            searchViewModel?.search(this@SearchResultFragment.keyword, this@run)
        }
    }

    /**
     * Unlike pull-down, this does not set state 1, so loading more pages shows no dialog.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        super.onPullUpToRefresh(refreshView)
        this.repository?.run {
            pageNumber = page
            searchViewModel?.search(this@SearchResultFragment.keyword, this@run)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every tab sets the new userType and clears itself, but only the tab matching
        // selectedIndex fetches again right away.
        statusViewModel.stage.observe(viewLifecycleOwner) { type ->
            repository?.userType = type
            resetSearchState()
            if (statusViewModel.selectedIndex == position) {
                onPullDownToRefresh(refreshListView)
            }
        }

        searchViewModel?.state?.observe(viewLifecycleOwner, Observer {
            // A null state counts as 0 and matches no branch. States 3 and 4 differ only in the
            // flag passed to showConnectExceptionView.
            when (it ?: 0) {
                1 -> {
                    DialogUtil.showLoadingDialog(activity)
                }
                2 -> {
                    DialogUtil.dismissLoadingDialog(activity)
                }
                3 -> {
                    DialogUtil.dismissLoadingDialog(activity)
                    showConnectExceptionView(false)
                }
                4 -> {
                    DialogUtil.dismissLoadingDialog(activity)
                    showConnectExceptionView(true)
                }
                5 -> {
                    DialogUtil.dismissLoadingDialog(activity)
                    showEmptyContentView()
                }
            }
        })
        searchViewModel?.userInfoLive?.observe(viewLifecycleOwner) {
            updateUserInfo(it)
        }

        searchViewModel?.resultLive?.observe(viewLifecycleOwner, Observer {
            bindPageData(it)
            // Only a first page counts as a successful search, so loading more pages does not
            // raise searchSuccessCount.
            if (page == 1) {
                recordSearchQuit("搜索成功")
                searchSuccessCount++
                StatisticsUtil.onGioSearchSuccessEvent(pageName, keyword, fromSource, userInfo?.sceneCode, userInfo?.groupNum, searchSuccessCount)
            }
        })
    }

    /**
     * Results reach this fragment through resultLive, so the base request callback is left empty.
     */
    override fun onSuccess(
        data: E?,
        url: String?,
        action: String?,
        info: String?,
        cache: Boolean
    ) {
    }

    override fun showEmptyContentView() {
        adapter?.run {
            // The placeholder is shown only when nothing is listed, so a later page that comes
            // back empty keeps the existing results.
            if (isItemsEmpty) {
                setRefreshViewContent(
                    R.drawable.tip_no_search_result,
                    "找不到相关内容，换个关键词吧"
                )
            }
        }
    }

    override fun createRequest(): APIBaseRequest<*>? {
        return null
    }

    override fun getTitleString(): Any? {
        return null
    }

    override fun onWordSelected(word: String, index: Int) {
        statusViewModel.titleLive.value = word
        // The keyword is saved first because performSearch overwrites it, and the tracking call
        // needs both the old and the new word.
        val originalKeyword = keyword
        performSearch(word, position, from = "可能关心")
        trackRelatedSearchClick(
            index,
            originalKeyword,
            word,
            userInfo?.sceneCode,
            userInfo?.groupNum
        )
    }

    private fun updateUserInfo(userInfo: BaseResponseData.AbUserInfo?) {
        this.userInfo = userInfo
        (adapter as? SearchResultAdapter<*>)?.userInfo = userInfo
    }

    /**
     * The source is stored for tracking and also handed to the adapter as query.
     */
    private fun updateFrom(from: String?) {
        this.fromSource = from
        (adapter as? SearchResultAdapter<*>)?.query = from
    }

    /**
     * A null pageData does nothing, not even onRefreshComplete. Items are appended, not replaced,
     * so callers clear the list through resetSearchState before loading page 1. If
     * needInitFirstIndex is set, the first item of each delivered page is flagged. Every item is
     * tagged with sourceTag. An empty list still updates the footer from hasNext.
     */
    open fun bindPageData(pageData: E?) {
        pageData?.let {
            it.list?.run {
                if (this.isNotEmpty()) {
                    if (it.needInitFirstIndex) first().first = true
                    forEach { item ->
                        item.meautitle = sourceTag
                    }
                    val items = this
                    adapter?.run {
                        addItems(items)
                        notifyDataSetChanged()
                    }
                }
            }
            refreshListView?.run {
                if (it.hasNext()) {
                    setLoadMore()
                } else {
                    setLoadNoData()
                }
                onRefreshComplete()
            }
        }
    }
}
