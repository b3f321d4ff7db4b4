/*
 * Shows a paged list of audio topics in a tab without its own action bar, filled by
 * VipExpertCourseAdapter from AudioTopicListReq. The first load is not automatic: onResume and
 * setUserVisibleHint both call checkEmptyState, which requests a page only while the adapter holds
 * no items. Each response replaces the shown items through setItems. It also switches the footer
 * between load-more and no-data according to hasNext.
 */
package com.garritro.babyhealth.biz.vip.fragment

import android.os.Bundle
import android.view.View
import android.widget.ListView

import com.garritro.babyhealth.api.audio.AudioTopicListReq
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType
import com.garritro.babyhealth.biz.vip.adapter.VipExpertCourseAdapter
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.GIOInfo
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

class VipExpertCourseFragment : BaseRefreshFragment<GetmoreAudioknowlegesByType.AudioTopicData, AudioTopicListReq.AudioTopicListRsp>() {
    lateinit var mListView: ListView

    /**
     * Passes the current page and the fixed value 4 to the request, so each new call reflects the
     * page the base class holds at that moment.
     */
    override fun createAdapter(): BaseRefreshAdapter<GetmoreAudioknowlegesByType.AudioTopicData> = VipExpertCourseAdapter(activity)

    override fun createRequest(): APIBaseRequest<AudioTopicListReq.AudioTopicListRsp>? = AudioTopicListReq(page, 4);

    override fun getTitleString(): Any {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListView = refreshListView.refreshableView
        refreshListView.setIsShowNoMoreDataLayout(false)
        actionBar.visibility = View.GONE
    }

    /**
     * Left empty, so the first request comes only from checkEmptyState once the fragment is
     * visible.
     */
    override fun autoRefresh() {

    }

    /**
     * A null body still ends the refresh animation, because onRefreshComplete sits outside the
     * data block.
     */
    override fun onSuccess(data: AudioTopicListReq.AudioTopicListRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        refreshListView?.let { refreshListView->
            data?.run {
                setItems(audioTopicList)
                refreshListView.setIsNeedLoadMore(hasNext())
                if (hasNext()) {
                    refreshListView.setLoadMore()
                } else {
                    refreshListView.setLoadNoData()
                }
            }
            refreshListView.onRefreshComplete()
        }
    }

    companion object {
        fun newInstance(): VipExpertCourseFragment {
            val fragment = VipExpertCourseFragment()
            return fragment
        }
    }

    /**
     * Keeps the footer in load-more state so the list can ask again after an error.
     */
    override fun onFailure(code: Int, result: String?) {
        super.onFailure(code, result)
        refreshListView?.run {
            setLoadMore()
            onRefreshComplete()
        }
    }

    // loads the first page when nothing has been shown yet
    private fun checkEmptyState() {
        adapter?.run {
            if (Util.getCount(this.items) == 0) {
                requestPage(false)
            }
        }
    }

    /**
     * Both this and setUserVisibleHint call checkEmptyState, so the list loads whichever of the
     * two happens last while the tab is visible. Existing items stop a second load.
     */
    override fun onResume() {
        super.onResume()
        if (getUserVisibleHint()) {
            checkEmptyState()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            StatisticsUtil.onGioEvent(GIOInfo("expert_page"))
            checkEmptyState()
        }
    }
}
