/*
 * Displays one paged list of links that loads more pages when pulled from the end. Each request is
 * a GetCoupLinks call with "DISTRIBUTION", 30 items per page, the current keyword and the sort
 * type. The parent can replace the keyword with setKeyword and then call refresh. Tapping an item
 * records it in the host's recently used list, which is capped at 10 and saved as JSON. The item
 * is then returned as the "content" result and the host activity finishes. An empty first page
 * shows a no-result tip instead of the list.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.GetCoupLinks
import com.garritro.babyhealth.api.coup.GetCoupLinksData
import com.garritro.babyhealth.biz.coup.CoupLinkCategoryActivity
import com.garritro.babyhealth.biz.coup.adapter.CoupLinkAdapter
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.Util
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.handmark.pulltorefresh.library.PullToRefreshBase

class CoupLinkGoodsFragment : BaseRefreshFragment<UgcLinkInfo, GetCoupLinksData>() {

    /**
     * Read from the "type" argument, defaulting to 0, and sent with every request.
     */
    private var sort: Int = 0
    /**
     * Read fresh each time createRequest builds a request, so a keyword set later applies to the
     * next load.
     */
    private var keyword: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setRefreshViewTopMargin(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keyword = arguments?.getString("content")
        sort = arguments?.getInt("type", 0) ?: 0
    }

    override fun createAdapter(): BaseRefreshAdapter<UgcLinkInfo> {
        return CoupLinkAdapter(activity)
    }

    override fun createRequest(): APIBaseRequest<*> {
        // The page number comes from the base class and advances as more pages load.
        return GetCoupLinks("DISTRIBUTION", page, 30, keyword, sort)
    }

    private fun applyColorScheme() {
        setLoadMoreBackground(R.color.c3)
        setRefreshLayoutBackground(R.color.c3)
    }

    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)

        // The list position counts header views, so they are subtracted; with one header, position
        // 3 maps to item 2. A null item does nothing.
        adapter.getItem(position - refreshListView.refreshableView.headerViewsCount)?.run {
            val activity = this@CoupLinkGoodsFragment.activity
            // Under any other host activity the tap has no effect.
            if (activity is CoupLinkCategoryActivity) {
                val links = activity.usedLinks
                var addLink = true
                // Links are matched by id, and an already recorded link keeps its place instead of
                // moving to the front.
                for (link in links) {
                    if (link.id == this.id) {
                        addLink = false
                        break
                    }
                }
                if (addLink) {
                    // When the list holds exactly 10 links the last one is dropped before the new
                    // link goes in at index 0.
                    if (links.size == 10) {
                        links.removeAt(9)
                    }
                    links.add(0, this)
                    // The whole list is saved after each addition so it survives restarts.
                    ProfileUtil.setKeyValue("link_used_list", Util.getJson(links))
                }
                val intent = Intent()
                // An empty bizNo on the tapped item itself is set to "DISTRIBUTION", matching the
                // request type, before the item is put into the result.
                if (TextUtils.isEmpty(bizNo)){
                    bizNo = "DISTRIBUTION"
                }
                intent.putExtra("content", this)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    override fun getPullMode(): PullToRefreshBase.Mode {
        return PullToRefreshBase.Mode.PULL_FROM_END
    }

    override fun getTitleString(): Any? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyColorScheme()
    }

    override fun onSuccess(data: GetCoupLinksData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        val activity = this@CoupLinkGoodsFragment.activity
        // Only the first page can show the empty tip. An empty later page falls through to
        // setItems.
        if (isBusinessSuccess && activity != null && this.page == 1) {
            val list = data?.list
            // A null list is not treated as empty and still reaches setItems.
            if (list != null && list.isEmpty()) {
                setRefreshViewContent(R.drawable.tip_no_search_result, activity.resources.getString(R.string.no_search_result))
                return
            }
        }
        setItems(data?.list)
    }

    /**
     * Does not reload by itself; the caller has to call refresh afterwards.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    companion object {

        fun newInstance(type: Int, keyword: String?): CoupLinkGoodsFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putString("content", keyword)
            val fragment = CoupLinkGoodsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
