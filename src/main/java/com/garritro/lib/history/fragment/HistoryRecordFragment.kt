/*
 * Shows the history list with pull-to-refresh. Type 1 pages through the VIP server endpoint, and
 * other types read local records from HistoryUtil. Pulling down resets page to 1 and pulling up
 * increments it; onSuccess clears historyList on page 1, appends each page, and marks the end of
 * the data when a page holds fewer than PAGE_SIZE items. historyList mirrors the loaded rows so
 * that item clicks can map a position to a record. Clearing shows a confirmation and then a
 * loading dialog, which onDeleteAllSuccessEvent dismisses when a clear-all HistoryDeleteEvent
 * reaches the main thread through the EventBus registration made in onCreate.
 */
package com.garritro.lib.history.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.history.R
import com.garritro.lib.history.adapter.HistoryAdapter
import com.garritro.lib.history.api.GetVipHistoryRecordList
import com.garritro.lib.history.events.HistoryDeleteEvent
import com.garritro.lib.history.model.HistoryRecordInfo
import com.garritro.lib.history.util.HistoryUtil
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryRecordFragment : BaseRefreshFragment<HistoryRecordInfo, List<HistoryRecordInfo>>() {

    private var type = 0
    private var showTopRightButton = true

    protected fun getType(): Int {
        return type
    }

    protected fun setType(type: Int) {
        this.type = type
    }

    /**
     * Type 0 is the only type that newInstance gives the clear button.
     */
    val isAllType: Boolean
        get() = type == 0

    val isVipType: Boolean
        get() = type == 1

    override fun getTitleString(): Any {
        return R.string.history_title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // newInstance always writes both keys. For a Bundle without them, getBoolean gives
            // false and getInt gives 0.
            showTopRightButton = arguments?.getBoolean("show_top_right_button") ?: true
            type = arguments?.getInt("type") ?: 0
        }
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun createAdapter(): BaseRefreshAdapter<HistoryRecordInfo> {
        return HistoryAdapter(activity)
    }

    override fun initRightButton(rightButton: Button) {
        super.initRightButton(rightButton)
        if (showTopRightButton) {
            rightButton.text = getString(R.string.clear)
            rightButton.visibility = View.VISIBLE
        } else {
            rightButton.visibility = View.GONE
        }
    }

    private val historyList = arrayListOf<HistoryRecordInfo>()

    /**
     * Delay before local results are delivered, posted through the list view.
     */
    private val delayMillis = 500L

    private var isPullUp: Boolean = false

    fun loadData(isPullUp: Boolean) {
        this.isPullUp = isPullUp
        if (isVipType) {
            GetVipHistoryRecordList(page)
                .request(activity, this, object : APIBase.ResponseListener<GetVipHistoryRecordList.GetVipHistoryRecordListRsp> {
                    override fun onSuccess(data: GetVipHistoryRecordList.GetVipHistoryRecordListRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                        // Results are handled only when the call succeeded in business terms, the
                        // fragment is still attached and data is present. Otherwise page 1 shows
                        // the empty view, and a later page steps page back so the next pull-up
                        // asks for it again. For example, if page 3 fails, page returns to 2, and
                        // the next pull-up requests 3 again.
                        if (isBusinessSuccess && activity != null && data != null) {
                            this@HistoryRecordFragment.onSuccess(data.historyRecords, result, code, msg, true)
                        } else if (activity != null) {
                            if (page == 1) {
                                onEmptyResult()
                            } else {
                                page--
                                finishRefresh()
                            }
                        }
                    }

                    // Unlike onSuccess, this path does not check whether the fragment is still
                    // attached.
                    override fun onFailure(code: Int, result: String?) {
                        if (page == 1) {
                            onEmptyResult()
                        } else {
                            page--
                            finishRefresh()
                        }
                    }
                })
        } else {
            // The local read runs at once on the calling thread; only the delivery of its result
            // is delayed.
            val items = HistoryUtil.getRecords(PAGE_SIZE, page)
            refreshListView?.postDelayed({
                onSuccess(items, "", "", "", true)
            }, delayMillis)
        }
    }

    /**
     * No request object is supplied here; loading goes through loadData instead.
     */
    override fun createRequest(): APIBaseRequest<*>? {
        return null
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (activity == null || ButtonClickUtil.isFastDoubleClick(view)) {
            return
        }

        // The list position counts header views, so they are subtracted. For example, with one
        // header, position 1 becomes item 0.
        val head = refreshListView!!.refreshableView.headerViewsCount
        val itemIndex = position - head
        if (itemIndex < 0 || itemIndex >= getItemCount() || Util.getCount(historyList) <= 0) {
            return
        }

        val historyInfo = historyList[itemIndex]
        if (isVipType) {
            // VIP records open their skipModel. Local types 0 to 5 each open their own detail
            // screen, and any other type does nothing.
            ComponentModelUtil.openSkip(activity, historyInfo.skipModel)
        } else {
            when (historyInfo.type) {
                0 -> RouterUtil.openKnowledgeDetailWithRefer(null, historyInfo.id, 0, "event_history")
                1 -> RouterUtil.openCoupDetailSimple(null, historyInfo.id, false, "event_history")
                2 -> RouterUtil.openAudioDetailById(Util.parseInt(historyInfo.id))
                3 -> RouterUtil.openLectureIntro(Util.parseInt(historyInfo.id), null, "event_history")
                4 -> RouterUtil.openCourseDetail(Util.parseInt(historyInfo.id), "event_history")
                5 -> RouterUtil.openTopicDetail(historyInfo.id, "event_history")
            }
        }
    }

    public override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        page = 1
        loadData(false)
    }

    public override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        page++
        loadData(true)
    }

    override fun onRightButtonClick(v: View) {
        super.onRightButtonClick(v)
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }

        // The confirmation dialog appears only when records are loaded.
        if (Util.getCount(historyList) > 0) {
            DialogUtil.showCustomAlertDialog(activity, getString(R.string.clearall), null, getString(R.string.cancel),
                { DialogUtil.cancelDialog(it) },
                getString(R.string.ok), {
                    HistoryUtil.clearAll()
                    DialogUtil.cancelDialog(it)
                    DialogUtil.showLoadingDialog(activity)
                })
        }
    }

    override fun onSuccess(data: List<HistoryRecordInfo>?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        if (null != refreshListView) {
            // Page 1 replaces the collected records, and later pages append to them.
            if (page == 1) {
                historyList.clear()
            }
            if (null != data) {
                historyList.addAll(data)
                setItems(data)
                // For example, a page of 12 records against a PAGE_SIZE of 30 tells the list that
                // no more data remains.
                if (Util.getCount(data) < PAGE_SIZE) {
                    refreshListView?.setLoadNoData()
                }
            } else {
                // Null data shows the empty view on any page, not only on page 1.
                onEmptyResult()
            }
        }
    }

    override fun onEmptyResult() {
        // Hides the list itself and shows the tip image and message in its place.
        val empty = refreshListView!!.refreshableView as ListView
        empty.visibility = View.GONE
        setRefreshViewContent(R.drawable.tip_to_record, "还没有浏览记录呢")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAllSuccessEvent(event: HistoryDeleteEvent?) {
        // Resets both the records and the page counter, so the next pull-up starts again from page
        // 1.
        if (null != event && event.isClearAll()) {
            Util.clear(historyList)
            page = 1
            onEmptyResult()
            DialogUtil.dismissLoadingDialog(activity)
        }
    }

    companion object {

        const val PAGE_SIZE = 30

        fun newInstance(type: Int): HistoryRecordFragment {
            val historyRecordFragment = HistoryRecordFragment()
            val bundle = Bundle()
            // Only type 0 shows the clear button.
            bundle.putBoolean("show_top_right_button", type == 0)
            bundle.putInt("type", type)
            historyRecordFragment.arguments = bundle
            return historyRecordFragment
        }
    }

}
