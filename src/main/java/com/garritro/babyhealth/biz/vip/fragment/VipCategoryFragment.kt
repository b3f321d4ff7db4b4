/*
 * Shows a two-pane category browser: a left list of top-level categories and a pull-to-refresh
 * content list whose header holds the selected category's ids and sub-categories. The fragment
 * only connects views to CategoryViewModel: clicks and pulls call its load methods, and observers
 * of its LiveData fill the shared categories list and the content adapter. The header's
 * firstCategoryId and lastCategoryId are the state that every later content, lecture and audio
 * request reads. Category loading starts from visibility or resume through trackStopEvent, which
 * also records a statistics event with the launch origin.
 */
package com.garritro.babyhealth.biz.vip.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.CategoryAudioInfo
import com.garritro.babyhealth.api.vip.CategoryInfo
import com.garritro.babyhealth.api.vip.ContentType
import com.garritro.babyhealth.biz.vip.adapter.SubCategoryAdapter
import com.garritro.babyhealth.biz.vip.adapter.VipCategoryAdapter
import com.garritro.babyhealth.biz.vip.adapter.VipCategoryContentAdapter
import com.garritro.babyhealth.biz.vip.adapter.VipCategoryContentAdapter.LoadListener
import com.garritro.babyhealth.biz.vip.util.VipCategoryUtil
import com.garritro.babyhealth.biz.vip.viewmodel.CategoryViewModel
import com.garritro.babyhealth.biz.vip.widget.VipCategoryHeaderView
import com.garritro.lib.ui.BaseFragment
import com.garritro.lib.ui.skin.SkinCompatManager
import com.garritro.lib.ui.skin.SkinCompatResources
import com.garritro.lib.ui.skin.SkinUtil
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.babyhealth.databinding.VipCategoryBinding
import com.handmark.pulltorefresh.library.PullToRefreshBase

/**
 * Receives pull events from the refresh list and skin mode changes; both listeners are registered
 * in onViewCreated.
 */
class VipCategoryFragment : BaseFragment<VipCategoryBinding>(),
    PullToRefreshBase.OnRefreshListener2<ListView?>, SkinCompatManager.ModeChangeListener {
    /**
     * This same list instance is handed to VipCategoryAdapter, so it is changed in place and never
     * replaced.
     */
    private val categories = mutableListOf<CategoryInfo>()
    private lateinit var adapter: VipCategoryAdapter
    private var viewModel: CategoryViewModel? = null
    private lateinit var header: VipCategoryHeaderView
    private lateinit var pullRefreshView: BaseRefreshListView
    private lateinit var contentAdapter: VipCategoryContentAdapter<ContentType>
    /**
     * Category to preselect on a categories emission; it is set to an empty string once matched,
     * so later emissions skip the search.
     */
    private var categoryId: String? = null
    private var from = 0
    private var firstVisibleHandled = false
    private lateinit var categoryInfo: CategoryInfo
    /**
     * Requests categories only while none are held, so repeated visibility or resumes do not
     * reload them, but the stop event is sent every time with the from argument.
     */
    private fun trackStopEvent() {
        if (categories.isEmpty()) {
            viewModel?.loadCategories(categoryId)
        }
        StatisticsUtil.onGioEvent("subject_classification_stop", "From", from)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Once the visibility callback has fired, onResume() no longer tracks. onResume() only covers the case
        // where L3 never ran.
        firstVisibleHandled = true
        if (isVisibleToUser) {
            trackStopEvent()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation and keeps its
        // LiveData values.
        viewModel = ViewModelProvider(this).get(
            CategoryViewModel::class.java
        )
        // Keys match those written by newInstance; without arguments categoryId stays null and
        // from stays 0.
        arguments?.let {
            categoryId = it.getString("id")
            from = it.getInt("from")
        }
    }

    /**
     * Pairs with addModeChangeListener in onViewCreated, since onModeChanged touches
     * pullRefreshView, which belongs to this view.
     */
    override fun onDestroyView() {
        SkinUtil.removeModeChangeListener(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!firstVisibleHandled) {
            trackStopEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLifecycleOwner(viewLifecycleOwner)
        val context = this@VipCategoryFragment.activity
        adapter = VipCategoryAdapter(context, categories)
        val first = binding.categoryFirst
        first.adapter = adapter
        // The listener reads header and contentAdapter, which are assigned further down; this
        // works because clicks can only arrive after onViewCreated has returned.
        first.onItemClickListener = OnItemClickListener { _, _, position, _ ->
            if (adapter.selectedPosition == position) {
                return@OnItemClickListener
            }
            // Reached only for a new row; the early return above keeps a repeat tap from clearing
            // and reloading the content.
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()
            val item = adapter.getItem(position) as CategoryInfo?
            item?.let { category ->
                categoryInfo = category
                // Old content is dropped before the request, so results for the new category are
                // not appended to the previous ones.
                contentAdapter.clear()
                header.firstCategoryId = category.id
                // Both ids are set to the top-level id; later refresh, audio and lecture requests
                // read them back from the header.
                header.lastCategoryId = category.id
                // With null or empty children the header gets a null sub adapter.
                category.children?.takeIf { it.isNotEmpty() }?.let {
                    header.setSubAdapter(SubCategoryAdapter(it))
                } ?: header.setSubAdapter(null)
                viewModel?.loadContent(category.id, category.id)
                VipCategoryUtil.setTitle(categoryInfo.label)
            }
        }
        header = VipCategoryHeaderView(context)
        header.viewModel = viewModel
        pullRefreshView = binding.pullRefreshList
        pullRefreshView.setRefreshMode(
            PullToRefreshBase.Mode.PULL_FROM_END,
            BaseRefreshListView.PullStyle.AUTO
        )
        pullRefreshView.setOnRefreshListener(this)
        pullRefreshView.loadMoreLayout.contentView
            .setBackgroundResource(R.color.c2)
        pullRefreshView.setBackground(
            SkinCompatResources.getInstance().getDrawable(R.color.c2)
        )
        // Removed again in onDestroyView.
        SkinUtil.addModeChangeListener(this)
        val subList = pullRefreshView.refreshableView
        subList.selector = ResourcesCompat.getDrawable(
            context.resources,
            R.color.transparent,
            null
        )
        // Added before the adapter is set, because older ListView versions require header views to
        // be added first.
        subList.addHeaderView(header)
        contentAdapter = VipCategoryContentAdapter(context)
        // Adapter refreshes and item clicks both reuse the header's current ids; the double-click
        // check drops rapid repeat taps before an audio request is made.
        contentAdapter!!.loadListener = (object : LoadListener {
            override fun refresh() {
                viewModel?.loadContent(header.firstCategoryId, header.lastCategoryId)
            }

            override fun onItemClick(view: View) {
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    viewModel?.loadAudioList(
                        header.firstCategoryId, header.lastCategoryId
                    )
                }
            }
        })
        subList.adapter = contentAdapter
        viewModel?.categories?.observe(viewLifecycleOwner) { list ->
            LogUtil.i(LOG_TAG, "category loaded")
            // With categoryId "b" and ids [a, b, c], the loop stops at position 1, selects it and
            // blanks categoryId. With no match, position reaches 3, which equals the size, so it
            // falls back to 0. With categoryId null or empty, position stays 0 and
            // selectedPosition is left unchanged.
            var position = 0
            // select the category passed in the arguments once, then fall back to the first one
            if (!categoryId.isNullOrEmpty()) {
                for (category in list) {
                    if (category.id == categoryId) {
                        categoryId = ""
                        adapter.selectedPosition = position
                        break
                    }
                    position++
                }
                if (position == list.size) {
                    position = 0
                    adapter.selectedPosition = position
                }
            }
            // This replaces the previous contents, and the adapter holds this same list, so
            // notifyDataSetChanged() is enough to redraw it.
            categories.clear()
            categories.addAll(list)
            adapter.notifyDataSetChanged()
            // The header is reset to the chosen category, but no content request is made here.
            val item = Util.getItem(list, position)
            item?.let {
                categoryInfo = it
                header.firstCategoryId = it.id
                header.lastCategoryId = it.id
                it.children?.takeIf { l -> l.isNotEmpty() }?.let { children ->
                    header.setSubAdapter(SubCategoryAdapter(children))
                } ?: header.setSubAdapter(null)
            }
        }
        // A true value clears the content adapter so the next contentTypes emission starts a fresh
        // list; false or null keeps the existing items so new ones are appended.
        viewModel?.contentLoaded?.observe(viewLifecycleOwner, Observer { resetList: Boolean? ->
            LogUtil.i(LOG_TAG, "resetList = $resetList")
            if (resetList == true) {
                contentAdapter!!.clear()
            }
        })
        viewModel?.contentTypes?.observe(viewLifecycleOwner
        ) { list ->
            LogUtil.i(LOG_TAG, "list changed " + list?.size)
            list?.let {
                // Checked before adding, so only the first page after a clear scrolls the list
                // back to the top.
                val scroll = contentAdapter!!.isItemsEmpty
                contentAdapter!!.addItems(list)
                contentAdapter!!.notifyDataSetChanged()
                if (scroll) {
                    pullRefreshView.refreshableView.setSelection(0)
                }
                // A result made of exactly one item of type 8 hides the no-more-data footer; any
                // other result shows it.
                if (list.size == 1 && list[0].type == 8) {
                    pullRefreshView.setIsShowNoMoreDataLayout(false)
                } else {
                    pullRefreshView.setIsShowNoMoreDataLayout(true)
                }
            }
        }
        // Sets the footer to load-more or no-data after each page and ends the pull animation;
        // this is the only place here that calls onRefreshComplete.
        viewModel?.hasNext?.observe(viewLifecycleOwner) { hasNext: Boolean? ->
            LogUtil.i(LOG_TAG, "hasNext = $hasNext")
            if (hasNext == true) {
                pullRefreshView.setLoadMore()
            } else {
                pullRefreshView.setLoadNoData()
            }
            pullRefreshView.onRefreshComplete()
        }
        // Newly loaded audio is inserted at the index of the first content item whose type is 7,
        // so the new entries land just before that item.
        viewModel?.audioContentTypes?.observe(viewLifecycleOwner) { list ->
            LogUtil.i(LOG_TAG, "load more audio list = " + list?.size)
            if (!list.isNullOrEmpty()) {
                for ((index, type) in contentAdapter!!.items.withIndex()) {
                    if (type.type == 7) {
                        // continue the statistics numbering from the audio item before this entry
                        var statisticsPosition = 0
                        // For example, if the item before it reports position() 3 and two audio
                        // items arrive, they get statisticsPosition 4 and 5; otherwise the
                        // numbering starts at 1.
                        if (contentAdapter!!.items[index - 1] is CategoryAudioInfo) {
                            statisticsPosition = (contentAdapter!!.items[index - 1]).position()
                        }
                        for (audioInfo in list) {
                            (audioInfo as CategoryAudioInfo).statisticsPosition = ++statisticsPosition
                        }
                        contentAdapter!!.insertItems(list, index)
                        var noMore = false
                        // If audioHasNext is null or holds null, noMore stays false and the type 7
                        // item is kept; only an explicit false removes it.
                        viewModel?.audioHasNext?.let {
                            noMore = it.value == false
                        }
                        if (noMore) {
                            LogUtil.i(LOG_TAG, "no more audio data")
                            contentAdapter!!.items.remove(type)
                        }
                        contentAdapter!!.notifyDataSetChanged()
                        // Only the first type 7 item is handled per emission.
                        return@observe
                    }
                }
            }
        }
    }

    /**
     * Passes the current categoryId, which is an empty string once the initial preselection has
     * matched.
     */
    override fun refresh() {
        super.refresh()
        viewModel?.loadCategories(categoryId)
    }

    override fun getContentView(): Int = R.layout.vip_category

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView?>?) {}
    /**
     * Only pulling from the end is enabled, so this is the paging path; it requests the next
     * lecture page for the header's ids, and the hasNext observer then ends the spinner.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView?>?) {
        viewModel?.loadLectureList(
            header.firstCategoryId, header.lastCategoryId
        )
    }

    /**
     * Fetches c2 again through SkinCompatResources, the same call used at setup, so the background
     * is refreshed after a mode switch.
     */
    override fun onModeChanged(isNight: Boolean) {
        pullRefreshView.setBackground(
            SkinCompatResources.getInstance().getDrawable(R.color.c2)
        )
    }

    companion object {
        private const val LOG_TAG = "VipCategoryFragment"
        const val TAB_FIRST = 0
        const val TAB_SUB = 1

        /**
         * Stores id and from under the keys that onCreate reads; a null id leaves nothing to
         * preselect.
         */
        @JvmStatic
        fun newInstance(id: String?, from: Int): VipCategoryFragment {
            val args = Bundle()
            args.putString("id", id)
            args.putInt("from", from)
            val fragment = VipCategoryFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
