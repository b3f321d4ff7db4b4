/*
 * Lets the user pick a link to attach to content and returns it through setResult with the extra
 * "content". onCreate asks the view model for categories, and each category list it emits opens a
 * choice dialog. The chosen category's bizNo then decides the flow: "CONSULT" returns at once,
 * "DISTRIBUTION" shows a search header with stored keyword history and recently used links and
 * puts search results in a fragment, and any other value loads and pages links from the view
 * model. bizNo stays null until a category is picked, and it steers refresh, paging, theme colors
 * and what finish() saves.
 */
package com.garritro.babyhealth.biz.coup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.CoupLinkCategoryInfo
import com.garritro.babyhealth.api.coup.CoupTag
import com.garritro.babyhealth.biz.babylisten.BabyListenUtil
import com.garritro.babyhealth.biz.coup.adapter.CoupLinkAdapter
import com.garritro.babyhealth.biz.coup.adapter.CoupTagAdapter
import com.garritro.babyhealth.biz.coup.fragment.CoupGoodsFragment
import com.garritro.babyhealth.biz.coup.model.CoupLinkCategoryViewModel
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo
import com.garritro.babyhealth.databinding.CoupLinkCategoryBinding
import com.garritro.babyhealth.databinding.CoupLinkHeaderBinding
import com.garritro.lib.jetpack.activity.BaseViewModelActivity
import com.garritro.lib.ui.skin.SkinCompatManager
import com.garritro.lib.ui.skin.SkinCompatResources
import com.garritro.lib.ui.skin.SkinUtil
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.ui.view.FlexBoxKeywordAdapter
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.handmark.pulltorefresh.library.PullToRefreshBase

@Route(path = "/coup/link_category")
class CoupLinkCategoryActivity : BaseViewModelActivity<CoupLinkCategoryBinding, CoupLinkCategoryViewModel>(), PullToRefreshBase.OnRefreshListener2<ListView>, SkinCompatManager.ModeChangeListener {

    companion object {
        /**
         * Preference key holding the keyword history as JSON. It is only written in finish() and
         * read in updateHeaderView(), both of which happen only in DISTRIBUTION mode.
         */
        const val SEARCH_HISTORY_KEY = "goods_search_history"

        const val USED_LINK_LIST_KEY = "link_used_list"

        /**
         * Upper bound on usedLinks. When the list already holds 10 entries, the entry at index 9
         * is dropped before the new pick goes in at index 0, so the size stays 10.
         */
        const val MAX_USED_LINKS = 10
    }

    /**
     * Filled by ARouter from the "content" extra. It is only checked for emptiness, when the user
     * picks the dialog's last option.
     */
    @JvmField
    @Autowired(name = "content")
    var selectUgcContent: String? = null

    /**
     * Set only when the user picks a category in the dialog. Before that it is null, so refresh()
     * reloads categories instead of links.
     */
    private var bizNo: String? = null

    /**
     * Keyword history, newest first, with no repeated keywords. tagAdapter is built on this same
     * list, so changes show after notifyDataSetChanged.
     */
    val tags = ArrayList<CoupTag>()

    private lateinit var headerBinding: CoupLinkHeaderBinding

    private var tagAdapter: FlexBoxKeywordAdapter<CoupTag>? = null

    /**
     * Links picked in DISTRIBUTION mode, newest first. It is loaded from storage in
     * updateHeaderView and saved again on each new pick.
     */
    val usedLinks = ArrayList<UgcLinkInfo>()

    private var linkAdapter: CoupLinkAdapter? = null

    private lateinit var pullRefreshView: BaseRefreshListView

    override fun getViewModelClass(): Class<CoupLinkCategoryViewModel> {
        return CoupLinkCategoryViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.coup_link_category
    }

    override fun getTitleString(): String {
        return " "
    }

    /**
     * finish() also runs when the dialog is cancelled or the "insert nothing" option is picked, so
     * the history is saved on every exit that goes through it.
     */
    override fun finish() {
        super.finish()
        if ("DISTRIBUTION" == bizNo) {
            ProfileUtil.setKeyValue(SEARCH_HISTORY_KEY, Util.getJson(tags))
        }
        SkinUtil.removeModeChangeListener(this)
    }

    override fun initLeftButton(leftButton: Button?) {
        leftButton?.setBackgroundResource(R.drawable.selector_close_record)
        super.initLeftButton(leftButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel?.getCategoryList_2()
        // Every emission of categoryList opens a new dialog, including the ones caused by
        // refresh() while no category is chosen.
        viewModel?.categoryList?.observe(this, {
            showCategoryDialog(this, it)
        })
        mActionBar.show(false)
        pullRefreshView = dataBinding.pullRefreshList
        pullRefreshView.setRefreshMode(if (isDistribution()) PullToRefreshBase.Mode.DISABLED else PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO)
        pullRefreshView.setOnRefreshListener(this)
        applyThemeColors()
        SkinUtil.addModeChangeListener(this)
        val listView = pullRefreshView.refreshableView as ListView
        listView.selector = ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null)
        listView.setOnItemClickListener { parent, view, position, id ->
            val index = position - listView.headerViewsCount
            val info = linkAdapter?.getItem(index)
            info?.let {
                if (isDistribution()) {
                    // Keep the most recently used links first, capped at MAX_USED_LINKS
                    var isNew = true
                    for (entry in usedLinks) {
                        if (entry.id == it.id) {
                            isNew = false
                            break
                        }
                    }
                    if (isNew) {
                        // A link that is already in the list is neither moved nor saved again;
                        // only a new link is put at the front and written to storage.
                        if (usedLinks.size == MAX_USED_LINKS) {
                            usedLinks.removeAt(MAX_USED_LINKS - 1)
                        }
                        usedLinks.add(0, it)
                        ProfileUtil.setKeyValue(USED_LINK_LIST_KEY, Util.getJson(usedLinks))
                    }
                }
                val data = Intent()
                // Links that have no bizNo get the current category's bizNo, so the caller always
                // receives one.
                if (TextUtils.isEmpty(it.bizNo)) {
                    it.bizNo = bizNo
                }
                data.putExtra("content", it)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
        linkAdapter = CoupLinkAdapter(mContext)
        headerBinding = CoupLinkHeaderBinding.inflate(layoutInflater)
        listView.addHeaderView(headerBinding.root)
        listView.adapter = linkAdapter
        // New items are appended rather than replacing the list, so pages add up. submitSearch
        // clears the adapter before a new keyword query.
        viewModel?.linkList?.observe(this) {
            if (isDistribution()) {
                headerBinding.searchHistory.visibility = View.GONE
                headerBinding.line.visibility = View.INVISIBLE
                headerBinding.lastUse.visibility = View.GONE
            }
            linkAdapter?.addItems(it)
            linkAdapter?.notifyDataSetChanged()
        }
        // Either way the pull is ended with onRefreshComplete. The flag only picks the footer
        // state, load more or no more data.
        viewModel?.hasNext?.observe(this) {
            if (it) {
                pullRefreshView.setLoadMore()
            } else {
                pullRefreshView.setLoadNoData()
            }
            pullRefreshView.onRefreshComplete()
        }
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {

    }

    /**
     * Loads the next page for the current category. DISTRIBUTION mode never pages, because its
     * content comes from local storage and the fragment.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        if (!isDistribution()) {
            viewModel?.getLinks(bizNo)
        }
    }

    override fun onModeChanged(isNight: Boolean) {
        applyThemeColors()
    }

    /**
     * Before a category is chosen this reloads categories, which opens the dialog again through
     * the observer. After that it fetches links for bizNo.
     */
    override fun refresh() {
        super.refresh()
        if (TextUtils.isEmpty(bizNo)) {
            viewModel?.getCategoryList_2()
        } else {
            viewModel?.getLinks(bizNo)
        }
    }

    private fun isDistribution(): Boolean {
        return "DISTRIBUTION" == bizNo
    }

    /**
     * items holds one slot per category plus a trailing extra option. With 3 categories there are
     * 4 items, and value 3 is the extra option.
     */
    private fun showCategoryDialog(activity: CoupLinkCategoryActivity, list: ArrayList<CoupLinkCategoryInfo>) {
        val items = arrayOfNulls<String>(list.size + 1)
        for (i in list.indices) {
            items[i] = list[i].name
        }
        // Last option: insert nothing
        items[list.size] = "不插入"
        val dialog = BabyListenUtil.showTimerDialog(activity.mContext, items, object : BabyListenUtil.SelectListener {
            override fun onValueSelected(value: Int) {
                if (value == items.size - 1) {
                    // A non-empty selectUgcContent gives RESULT_OK with an empty Intent. Otherwise
                    // no result is set before finishing.
                    if (!TextUtils.isEmpty(selectUgcContent)) {
                        setResult(RESULT_OK, Intent())
                    }
                    finish()
                    return
                }
                val info = list[value]
                // bizNo is stored before branching, so isDistribution() and the later refresh and
                // paging calls use the chosen category.
                bizNo = info.bizNo
                if ("CONSULT" == bizNo) {
                    val data = Intent()
                    // CONSULT needs no list. It returns a new UgcLinkInfo that carries only bizNo
                    // and the category's default link title.
                    val linkInfo = UgcLinkInfo()
                    linkInfo.bizNo = bizNo
                    linkInfo.title = info.defaultLink?.title
                    data.putExtra("content", linkInfo)
                    setResult(RESULT_OK, data)
                    finish()
                } else {
                    headerBinding.searchView.visibility = View.VISIBLE
                    if ("DISTRIBUTION" == bizNo) {
                        // DISTRIBUTION turns off paging and fills the header from local storage
                        // instead of loading links.
                        pullRefreshView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO)
                        updateHeaderView()
                    } else {
                        viewModel?.getLinks(info.bizNo)
                    }
                    mActionBar.show(true)
                    mActionBar.setTitle(info.name)
                }
            }

            override fun cancel() {
                finish()
            }
        })
        dialog.setOnCancelListener {
            finish()
        }
    }

    /**
     * Wires the search box, keyword history and recently used links in the header. It is called
     * once, when the DISTRIBUTION category is chosen.
     */
    private fun updateHeaderView() {
        applyThemeColors()
        headerBinding.searchView.visibility = if (TextUtils.isEmpty(bizNo)) View.GONE else View.VISIBLE
        headerBinding.noticeView.visibility = View.VISIBLE
        headerBinding.notice.setText(R.string.link_goods_tip)
        headerBinding.searchEditor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The search button is shown only while the trimmed input is non-empty.
                headerBinding.search.visibility = if (TextUtils.isEmpty(s.toString().trim())) View.GONE else View.VISIBLE
            }

        })
        headerBinding.search.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                submitSearch()
            }
        }
        // Searches when Enter is released. Returning false lets the editor still handle the key
        // itself.
        headerBinding.searchEditor.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_UP) {
                submitSearch()
            }
            return@setOnKeyListener false
        }
        headerBinding.clearText.setOnClickListener {
            // Only the in-memory history is cleared here. Storage is overwritten by finish()
            // later.
            tags.clear()
            tagAdapter?.notifyDataSetChanged()
            headerBinding.searchHistory.visibility = View.GONE
        }
        val keyValue = ProfileUtil.getKeyValue(SEARCH_HISTORY_KEY)
        if (!TextUtils.isEmpty(keyValue)) {
            // The stored JSON is parsed with Gson. A null or empty result leaves the history
            // section hidden.
            val list: ArrayList<CoupTag>? = Gson().fromJson(keyValue, object : TypeToken<List<CoupTag>>() {}.type)
            if (!list.isNullOrEmpty()) {
                tags.addAll(list)
                headerBinding.searchHistory.visibility = View.VISIBLE
            }
        }
        // Tapping a history tag fills the input and searches it
        tagAdapter = CoupTagAdapter(tags, R.layout.coup_tag) { view ->
            val tag = view.tag as CoupTag
            headerBinding.searchEditor.setText(tag.keyword)
            headerBinding.searchEditor.clearFocus()
            submitSearch()
        }
        // Keyword tags flow left to right, wrap onto new rows and are centered vertically within
        // each row.
        val layoutManager = FlexboxLayoutManager(mContext)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.CENTER
        headerBinding.historyKeywordView.layoutManager = layoutManager

        headerBinding.historyKeywordView.adapter = tagAdapter
        val linkKeyValue = ProfileUtil.getKeyValue(USED_LINK_LIST_KEY)
        if (!TextUtils.isEmpty(linkKeyValue)) {
            // Stored links are added both to usedLinks, so new picks are checked against them, and
            // to the adapter, so they show in the list.
            val list: ArrayList<UgcLinkInfo>? = Gson().fromJson(linkKeyValue, object : TypeToken<ArrayList<UgcLinkInfo>>() {}.type)
            if (!list.isNullOrEmpty()) {
                headerBinding.lastUse.visibility = View.VISIBLE
                usedLinks.addAll(list)
                linkAdapter?.addItems(list)
                linkAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun submitSearch() {
        // Text is trimmed, so input made only of spaces shows the search hint toast instead of
        // searching.
        val text = headerBinding.searchEditor.editableText.toString().trim()
        if (!TextUtils.isEmpty(text)) {
            if (isDistribution()) {
                // Move the keyword to the front of the search history
                val keyword = CoupTag(text)
                // The loop breaks right after removing the match, so the list is never changed
                // while iterating continues. For example, searching b in [a,b,c] gives [b,a,c].
                // The history has no size limit.
                for (tag in tags) {
                    if (tag.keyword == text) {
                        tags.remove(tag)
                        break
                    }
                }
                tags.add(0, keyword)
                tagAdapter?.notifyDataSetChanged()
                Util.hideSoftInputKeyboard(mContext)
                // In DISTRIBUTION mode the results appear in CoupGoodsFragment inside the body
                // container, which is made visible.
                replace(R.id.body, CoupGoodsFragment.newInstance(text))
                dataBinding.body.visibility = View.VISIBLE
            } else {
                // Other categories search through the view model. The adapter is cleared first,
                // because the linkList observer only appends.
                linkAdapter?.clear()
                viewModel?.keyword = text
                viewModel?.getLinks(bizNo)
            }
        } else {
            ToastUtil.show(mContext, R.string.search_hint)
        }
    }

    private fun applyThemeColors() {
        // The background color depends on the mode. It is also called on night mode changes so the
        // skin drawable is loaded again.
        val backgroundRes = if (isDistribution()) R.color.c3 else R.color.c2
        pullRefreshView.loadMoreLayout.contentView.setBackgroundResource(backgroundRes)
        pullRefreshView.setBackground(SkinCompatResources.getInstance().getDrawable(backgroundRes))
    }

}
