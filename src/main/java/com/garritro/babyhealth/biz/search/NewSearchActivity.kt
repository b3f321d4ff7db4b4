/*
 * Runs the search screen: the title-bar edit box holds the keyword, typing asks the view model for
 * suggestions, and picking a suggestion, a hot or history keyword, pressing Enter or tapping the
 * right button all end in doSearch. doSearch saves the keyword to history, hides the helper panels
 * and asks the fragment on the current ViewPager page to search. Switching tabs repeats the search
 * on the newly selected fragment. Tabs and fragments are chosen from the audit switch, the
 * community flag and VIP status, and SearchStatusViewModel carries tab names, selected index and
 * recipe period to the fragments. History is read from and written to a cache file, and onCreate
 * must run its init steps in order because later steps read middle, tabNames and cachePath.
 */
package com.garritro.babyhealth.biz.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.ConsultSearchKeyword
import com.garritro.babyhealth.api.search.GetSearchHotKeywords
import com.garritro.babyhealth.api.search.GetsSuggest
import com.garritro.babyhealth.api.search.repository.SearchFeedbackConfig
import com.garritro.babyhealth.biz.knowledge.widget.AutopromptingAdapter
import com.garritro.babyhealth.biz.search.adapter.SearchPageAdapter
import com.garritro.babyhealth.biz.search.event.TopicHitEvent
import com.garritro.babyhealth.biz.search.fragment.SearchResultFragment
import com.garritro.babyhealth.biz.search.fragment.SearchResultFragmentCoup
import com.garritro.babyhealth.biz.search.fragment.SearchResultFragmentDiscovery
import com.garritro.babyhealth.biz.search.fragment.SearchResultFragmentKnowledge
import com.garritro.babyhealth.biz.search.fragment.SearchResultFragmentRecipe
import com.garritro.babyhealth.biz.search.fragment.SearchResultFragmentUser
import com.garritro.babyhealth.biz.search.fragment.SearchResultFragmentVip
import com.garritro.babyhealth.biz.search.util.trackBeforeSearch
import com.garritro.babyhealth.biz.search.util.trackHotSearchClick
import com.garritro.babyhealth.biz.search.util.trackQuitSearch
import com.garritro.babyhealth.biz.search.util.trackSearchTabClick
import com.garritro.babyhealth.biz.search.util.SearchUtil
import com.garritro.babyhealth.biz.search.viewmodel.SearchKeywordViewModel
import com.garritro.babyhealth.biz.search.viewmodel.SearchStatusViewModel
import com.garritro.babyhealth.databinding.NewSearchActivityBinding
import com.garritro.babyhealth.databinding.SearchTitleLayoutBinding
import com.garritro.babyhealth.util.RecipeUtil
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.jetpack.activity.BaseViewModelActivity
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FileUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.sys.BaseApplication
import com.growingio.android.sdk.autoburry.VdsAgent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers the screen with ARouter under this path so other code can open it by route.
 */
@Route(path = "/search/detail")
class NewSearchActivity : BaseViewModelActivity<NewSearchActivityBinding, SearchKeywordViewModel>(), TextWatcher, ViewPager.OnPageChangeListener {

    /**
     * Tab titles are shown in the strip, passed to each fragment as "pagename" and compared with
     * keywordLive values to switch pages.
     */
    private val TAB_KNOWLEDGE = "知识"

    private val TAB_DISCOVERY = "发现"

    private val TAB_VIP = "会员专区"

    private val TAB_COUP = "妙招"

    private val TAB_RECIPE = "食谱"

    private val TAB_USER = "用户"

    /**
     * 搜索页的标题(关键字跟custom编辑)
     */
    private lateinit var middle: SearchTitleLayoutBinding

    /**
     * 搜索联想列表的适配器
     */
    private lateinit var autoPromptAdapter: AutopromptingAdapter

    /**
     * Built in initViewPager; doSearch and onPageSelected reach the result fragments through its
     * getItem.
     */
    private lateinit var pageAdapter: SearchPageAdapter

    /**
     * 当前词
     */
    private var keyword: String? = null

    /**
     * 搜索状态的viewModel
     */
    private val searchStatusViewModel: SearchStatusViewModel by viewModels()

    /**
     * 自动联想列表
     */
    private val suggestions: MutableList<GetsSuggest.Suggest> = ArrayList()

    /**
     * 搜索结果页面
     */
    private val resultFragments: MutableList<SearchResultFragment<*, *, *>> = ArrayList()

    /**
     * tab列表
     */
    private var tabNames: MutableList<String> = ArrayList()

    /**
     * 搜索关键字缓存路径
     */
    private var cachePath = ""

    /**
     * 历史搜索记录
     */
    private var historyKeywords: MutableList<String> = ArrayList()

    /**
     * Set to true just before the keyword is put into the edit box in code, so the next
     * afterTextChanged does not request suggestions; afterTextChanged resets it to false.
     */
    private var suggestPicked: Boolean = false

    /**
     * The order in each tab list must match the order in which initViewPager creates fragments,
     * since both are indexed by page position.
     */
    private val knowledgeOnlyTabs = mutableListOf(TAB_KNOWLEDGE)

    private val vipTabs = mutableListOf(TAB_DISCOVERY, TAB_VIP, TAB_KNOWLEDGE, TAB_COUP, TAB_RECIPE)

    private val discoveryTabs = mutableListOf(TAB_DISCOVERY, TAB_KNOWLEDGE, TAB_COUP, TAB_RECIPE)

    private val allTabs = mutableListOf(TAB_DISCOVERY, TAB_VIP, TAB_KNOWLEDGE, TAB_COUP, TAB_RECIPE, TAB_USER)

    private val tabsWithoutVip = allTabs.filter { it != TAB_VIP }

    /**
     * 请求自动补全
     */
    private fun requestSuggest() {
        // keyword!! holds because the only caller, afterTextChanged, checks that keyword is
        // non-empty first.
        viewModel?.loadSuggest(GetsSuggest(keyword!!, 1))
    }

    private fun initAutoPrompt() {
        // updateSuggestList refills suggestions and then calls notifyDataSetChanged, so this
        // adapter reads the list the activity keeps.
        autoPromptAdapter = AutopromptingAdapter(mContext, suggestions)
        dataBinding.resultList.setAdapter(autoPromptAdapter)
        dataBinding.resultList.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                // The apply block runs only when a non-null item comes back for the tapped
                // position.
                Util.getItem(suggestions, position)?.apply {
                    keyword = suggestWord
                    // Set before the edit box is updated so that text change does not start a new
                    // suggestion request.
                    suggestPicked = true
                    if (!TextUtils.isEmpty(keyword)) {
                        Util.setSelection(middle.searchTitleEdit, keyword)
                    }
                    doSearch()
                    // Empties the list held by the LiveData in place; LiveData does not report
                    // this to observers, and doSearch has already hidden the suggestion list.
                    viewModel?.suggestList?.value?.clear()
                }
            }
        })

        viewModel?.suggestList?.observe(this, { list -> updateSuggestList(list) })
    }

    /**
     * Always empties suggestions first, so a response that arrives after the box was cleared shows
     * nothing: for example, three suggestions arriving with an empty box leave the list GONE and
     * empty.
     */
    private fun updateSuggestList(list: List<GetsSuggest.Suggest>?) {
        suggestions.clear()
        // 只有有联想结果且输入框不为空时才显示联想列表
        if ((list == null || list.isEmpty())) {
            dataBinding.resultList.visibility = View.GONE
        } else if (!TextUtils.isEmpty(middle.searchTitleEdit.text.toString())) {
            suggestions.addAll(list)
            dataBinding.resultList.visibility = View.VISIBLE
        } else {
            dataBinding.resultList.visibility = View.GONE
        }
        autoPromptAdapter.notifyDataSetChanged()
    }

    private fun initViewPager() {
        // Example: community off and a non-VIP user gives discoveryTabs, four names, and fragments
        // at positions 0 to 3; audit on gives one knowledge tab whatever the VIP state.
        val userVip = ProfileUtil.getIsVip(mContext)
        tabNames = when {
            BaseApplication.isAuditSwitchOn() -> knowledgeOnlyTabs
            BaseApplication.isCommunityOff() -> if (userVip) vipTabs else discoveryTabs
            else -> if (userVip) allTabs else tabsWithoutVip as MutableList<String>
        }
        // tabNames must be assigned before this block, because createFragment reads
        // tabNames[position] for each fragment added here.
        resultFragments.apply {
            if (BaseApplication.isAuditSwitchOn()) {
                add(createFragment(0, SearchResultFragmentKnowledge::class.java))
            } else if (BaseApplication.isCommunityOff()) {
                add(createFragment(0, SearchResultFragmentDiscovery::class.java))
                if (userVip) {
                    add(createFragment(1, SearchResultFragmentVip::class.java))
                    add(createFragment(2, SearchResultFragmentKnowledge::class.java))
                    add(createFragment(3, SearchResultFragmentCoup::class.java))
                    add(createFragment(4, SearchResultFragmentRecipe::class.java))
                }else{
                    add(createFragment(1, SearchResultFragmentKnowledge::class.java))
                    add(createFragment(2, SearchResultFragmentCoup::class.java))
                    add(createFragment(3, SearchResultFragmentRecipe::class.java))
                }
            } else {
                add(createFragment(0, SearchResultFragmentDiscovery::class.java))
                if (userVip) {
                    add(createFragment(1, SearchResultFragmentVip::class.java))
                    add(createFragment(2, SearchResultFragmentKnowledge::class.java))
                    add(createFragment(3, SearchResultFragmentCoup::class.java))
                    add(createFragment(4, SearchResultFragmentRecipe::class.java))
                    add(createFragment(5, SearchResultFragmentUser::class.java))
                } else {
                    add(createFragment(1, SearchResultFragmentKnowledge::class.java))
                    add(createFragment(2, SearchResultFragmentCoup::class.java))
                    add(createFragment(3, SearchResultFragmentRecipe::class.java))
                    add(createFragment(4, SearchResultFragmentUser::class.java))
                }
            }
        }
        //初始化并绑定ViewPager
        pageAdapter = SearchPageAdapter(resultFragments, tabNames, supportFragmentManager)
        dataBinding.viewPager.apply {
            addOnPageChangeListener(this@NewSearchActivity)
            adapter = pageAdapter
            // A limit equal to the tab count keeps every result fragment alive, so switching tabs
            // does not recreate them.
            offscreenPageLimit = tabNames.size
        }
        //页面绑定
        dataBinding.tabStrip.apply {
            this.disableEqualWeight()
            this.setViewPager(dataBinding.viewPager)
        }
        //根据用户身份选择孕期/婴孩获取食谱数据
        searchStatusViewModel.resultCount = when {
            UserInforUtil.isPregnant() -> 1
            RecipeUtil.getRecipeBabyMonth() >= 6 -> 1 + RecipeUtil.getAgeGroupIndex(RecipeUtil.getRecipeBabyMonth())
            else -> 0
        }
        dataBinding.recipeTopPeriod.apply {
            setOnItemClickListener { position, view ->
                searchStatusViewModel.resultCount = position
                doSearch()
            }
            resetState(searchStatusViewModel.resultCount)
        }
    }

    private fun <T : SearchResultFragment<*, *, *>> createFragment(
            position: Int,
            clz: Class<T>): T {
        // Class.newInstance needs a public no-argument constructor on each fragment class.
        val fragment = clz.newInstance()
        fragment.arguments = Bundle()
                .apply {
                    //初始化参数注入
                    putInt("index", position)
                    // position must be below tabNames.size, or this throws an
                    // IndexOutOfBoundsException.
                    putString("pagename", tabNames[position])
                }
        return fragment
    }

    /**
     * 初始化搜索栏
     */
    private fun initTitleBar() {
        mActionBar.setBackgroundResource(R.color.c2)
        //左右间距适配
        mActionBar.setTitleLayoutMargin(0, 0, 0, 0)
        //主体适配
        middle = SearchTitleLayoutBinding.inflate(layoutInflater)
        // middle is inflated here, so initTitleBar has to run before initAutoPrompt and the other
        // steps that read it.
        mActionBar.setMiddleLayout(middle.root)
        //机器人交互
        middle.searchRobot.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                if (!ButtonClickUtil.isFastDoubleClick(it)) {
                    RouterUtil.openQaChatDefault()
                }
            }
        }
        middle.searchTitleEdit.apply {
            addTextChangedListener(this@NewSearchActivity)
            // Shows the cursor on touch and returns false so the normal touch handling (focus,
            // cursor placement) still happens.
            setOnTouchListener { v, event ->
                setCursorVisible(true)
                false
            }
            // Checking only ACTION_UP gives one search per Enter press. Returning false leaves the
            // key event for the edit box as well.
            setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
                    //回车键事件
                    doSearch()
                }
                false
            }
        }
    }

    private fun initViewModelObservers() {
        //页面的信息传递
        searchStatusViewModel.apply {
            // Passes the same list that initViewPager just built, so initViewPager must run first.
            tags = tabNames
            childMode = UserInforUtil.isBabyStatus()
            //当前表示何页
            keywordLive.observe(this@NewSearchActivity, { keyword ->
                tabNames.forEachIndexed { index, s ->
                    if (s == keyword) {
                        dataBinding.viewPager.currentItem = index
                    }
                }
            })
            //导致搜索的关键字的搜索词
            titleLive.observe(this@NewSearchActivity, { title ->
                this@NewSearchActivity.keyword = title
                // The title is put into the edit box in code, so the suggestion request is skipped
                // for that change.
                suggestPicked = true
                Util.setSelection(middle.searchTitleEdit, this@NewSearchActivity.keyword)
            })
        }
        dataBinding.searchStatusViewModel = searchStatusViewModel

        //推荐和历史记录
        viewModel?.apply {
            // Hot keywords and saved history are loaded with cachePath, which onCreate sets before
            // this method runs.
            loadHotKeywords(GetSearchHotKeywords(6, 1), cachePath, this@NewSearchActivity.historyKeywords)
            loadFeedbackConfig(SearchFeedbackConfig(), searchStatusViewModel)
            dataBinding.topAndHistory.init(
                    this,
                    this@NewSearchActivity,
                    { view ->
                        (view.tag as ConsultSearchKeyword).apply {
                            this@NewSearchActivity.keyword = this.keyword
                            suggestPicked = true
                            Util.setSelection(middle.searchTitleEdit, keyword)
                            doSearch("热门推荐词")
                            //tracking
                            if (firstSearch) {
                                trackBeforeSearch(keyword, "热门推荐词")
                                firstSearch = false
                            }
                            // Reports the keyword's index plus one together with the title of the
                            // tab now shown.
                            trackHotSearchClick(index + 1, tabNames[dataBinding.viewPager.currentItem], keyword)
                        }
                    },
                    object : SearchUtil.HistoryListener {
                        // Clearing history empties both the in-memory list and the cache file, so
                        // onPause does not write the old entries back.
                        override fun onHistoryChanged() {
                            this@NewSearchActivity.historyKeywords.clear()
                            FileUtil.clearSearchCache(cachePath)
                        }
                    })

        }
    }

    /**
     * Only read and cleared by the hot-keyword click handler.
     */
    private var firstSearch = true

    /**
     * from labels the search source for the fragment and defaults to typed input. An empty keyword
     * only shows a hint toast. Otherwise history is updated, the keyboard and the helper panels
     * are hidden, and only the fragment on the current page searches; other tabs search when they
     * are selected.
     */
    private fun doSearch(from: String = "用户输入") {
        if (keyword.isNullOrEmpty()) {
            ToastUtil.show(mContext, R.string.search_hint)
        } else {
            //更新关键词列表
            updateHistory()
            Util.hideSoftInputKeyboard(mContext)
            refreshView.visibility = View.GONE
            dataBinding.topAndHistory.visibility = View.GONE
            dataBinding.resultList.visibility = View.GONE
            val index = dataBinding.viewPager.currentItem
            pageAdapter.getItem(index).performSearch(keyword!!,index,from)
        }
    }

    /**
     * Called from onPause so history survives the screen being stopped or the process being
     * killed.
     */
    private fun saveSearchCache() {
        FileUtil.writeSearchCache(historyKeywords, cachePath)
    }

    /**
     * Example: twelve entries without the keyword keep the first ten, and the keyword is then
     * added at the front, giving eleven. A keyword already present is moved to the front instead
     * of being listed twice. keyword!! holds because doSearch checks it first.
     */
    private fun updateHistory() {
        //删除当前搜索词,最多保留前10条
        historyKeywords = historyKeywords.filter { it != keyword }
                .filterIndexed { index, s -> index < 10 }
                .toMutableList()
        //添加当前关键词到索引0位置
        historyKeywords.add(0, keyword!!)
    }

    /**
     * Called from finish so the edit box, pager and LiveData stop calling back into an activity
     * that is closing.
     */
    private fun removeObservers() {
        middle.searchTitleEdit.removeTextChangedListener(this)
        dataBinding.viewPager.removeOnPageChangeListener(this)
        searchStatusViewModel.keywordLive.removeObservers(this)
        searchStatusViewModel.titleLive.removeObservers(this)
        viewModel?.suggestList?.removeObservers(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Trimmed input decides the state. Non-empty text hides the robot button and requests
     * suggestions unless the change came from code. Empty text shows the robot button and the
     * hot/history panel and hides suggestions. Resetting suggestPicked afterwards means only one
     * change is skipped.
     */
    override fun afterTextChanged(s: Editable?) {
        keyword = s?.toString()?.trim() ?: ""
        if (!keyword.isNullOrEmpty()) {
            middle.searchRobot.visibility = View.GONE
            if (!suggestPicked) {
                requestSuggest()
            }
        } else {
            middle.searchRobot.visibility = View.VISIBLE
            dataBinding.resultList.visibility = View.GONE
            dataBinding.topAndHistory.visibility = View.VISIBLE
        }
        suggestPicked = false
    }

    override fun finish() {
        super.finish()
        removeObservers()
        EventBusUtil.unregister(this)
    }

    /**
     * Makes the right title-bar button a "search" button; its clicks go through
     * onRightButtonClick.
     */
    override fun initRightButton(rightButton: Button?) {
        super.initRightButton(rightButton)
        rightButton?.setTextColor(UIUtil.getColor(mContext, R.color.c8))
        rightButton?.setText(R.string.search)
    }

    /**
     * The first back press closes a visible suggestion list. Only when no list is showing is the
     * quit tracked and the screen left.
     */
    override fun onBackPressed() {
        if(dataBinding.resultList.visibility == View.VISIBLE){
            dataBinding.resultList.visibility = View.GONE
        }else{
            trackQuitSearch(keyword)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取缓存路径
        cachePath = cacheDir.toString() + "/search_discovery"

        //初始化标题
        initTitleBar()

        //初始化自动补全
        initAutoPrompt()

        //初始化viewPager
        initViewPager()

        //初始化VM绑定
        initViewModelObservers()

        //提示文字点击跳转
        dataBinding.tipText.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                RouterUtil.openWebPageSimple("", searchStatusViewModel.keyword)
            }
        }

        // Checked once at creation, when the pager is still on page 0.
        setSwipeBackEnable(dataBinding.viewPager.currentItem == 0)

        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets a counter shared by all result fragments so the next search screen starts from
        // zero.
        SearchResultFragment.searchSuccessCount = 0
        EventBusUtil.unregister(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Stores the selected index in the shared view model, then runs the current keyword on the
     * newly shown fragment without a source argument. Nothing is searched while the keyword is
     * empty.
     */
    override fun onPageSelected(position: Int) {
        //记录当前选中页
        searchStatusViewModel.selectedIndex = position
        pageAdapter.getItem(position).run {
            if(!this@NewSearchActivity.keyword.isNullOrEmpty()){
                performSearch(this@NewSearchActivity.keyword!!, position)
            }
        }
        trackSearchTabClick(tabNames[position], keyword, "tab点击")
    }

    override fun onPause() {
        super.onPause()
        // 缓存搜索词
        saveSearchCache()
    }

    override fun onResume() {
        super.onResume()
        // The cursor is shown only when the box is empty, so it stays hidden while results are on
        // screen.
        middle.searchTitleEdit.setCursorVisible(keyword.isNullOrEmpty())
    }

    override fun onRightButtonClick(view: View?) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            doSearch()
        }
    }

    /**
     * Runs on the main thread because it changes view visibility, and brings back the hot/history
     * panel when a TopicHitEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun topicHitEvent(event: TopicHitEvent) {
        dataBinding.topAndHistory.visibility = View.VISIBLE
    }

    override fun getTitleString(): String {
        // Returns a blank title because the search box layout fills the middle of the action bar.
        return " "
    }

    override fun getViewModelClass(): Class<SearchKeywordViewModel> {
        return SearchKeywordViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.new_search_activity
    }
}
