/*
 * Shows a paged list of feeds for one tab, chosen by an "index" argument, and adds a header that
 * depends on the tab. Tab 0 loads month ranges into a header that opens a picker, and the chosen
 * range's key goes into each list request. Tab 3 loads talents into a header of rows.
 * onViewCreated must read tabIndex before the tab checks and before createRequest runs. Event-bus
 * handlers change the cached feeds and talents in place and then redraw the list.
 */
package com.garritro.babyhealth.biz.tool.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.GetAllCoupsReq
import com.garritro.babyhealth.api.coup.GetCoupTalent
import com.garritro.babyhealth.api.coup.GetCoupTalent.ChoicenessResponse
import com.garritro.babyhealth.api.coup.GetMoonRanges
import com.garritro.babyhealth.api.coup.GetMoonRanges.MoonRange
import com.garritro.babyhealth.api.home.GetChoicenessReq.TalentListData
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent
import com.garritro.babyhealth.biz.home.widget.HomeTalentItemView
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.SingleTextPickerUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Uses Feed as the item type and GetAllCoupsRsp as the response, and implements the picker
 * listener so that updateValue gets the index picked from the month header.
 */
open class BaseCoupFragment : BaseRefreshFragment<Feed, GetAllCoupsReq.GetAllCoupsRsp>(), SingleTextPickerUtil.OnSinglePickerUpdateListener {

    private var listView: ListView? = null
    private var monthSwitchView: TextView? = null
    private var moreTalentView: TextView? = null
    /**
     * Supplies the key sent by createRequest; while it is null the request sends an empty key.
     */
    private var currentMoonRange: MoonRange? = null
    private var moonRanges: List<MoonRange>? = null
    private var talentListLayout: LinearLayout? = null
    private var talentHeaderView: View? = null
    /**
     * Position in moonRanges and in the picker, kept in step with currentMoonRange by
     * showMonthSwitch and updateValue.
     */
    private var selectedMonthIndex = 0
    private var talentList: List<TalentListData>? = null

    @JvmField
	protected var tabIndex = 0

    override fun getTitleString(): Any? = null

    /**
     * Builds a names array that runs parallel to moonRanges, so picker index i maps back to
     * moonRanges[i]; a null entry leaves its name null.
     */
    private fun showMonthSwitch(moonRanges: List<MoonRange>?) {
        this.moonRanges = moonRanges
        if (Util.getCount(moonRanges) <= 0) {
            return
        }
        val moonRangeNames = arrayOfNulls<String>(Util.getCount(moonRanges))

        // Reset before the scan so that, when no range is flagged current, index 0 and the first
        // range are used. For ranges [A, B(current), C] the index becomes 1 and the header reads
        // B.
        selectedMonthIndex = 0

        for (i in moonRanges?.indices!!) {
            val moonRange = Util.getItem(moonRanges, i)
            if (null != moonRange) {
                if (moonRange.isCurrent) {
                    selectedMonthIndex = i
                    currentMoonRange = moonRange
                }
                moonRangeNames[i] = moonRange.name
            }
        }

        val switchHeader = LayoutInflater.from(activity).inflate(R.layout.layout_month_switch_view, null)
        listView?.addHeaderView(switchHeader)

        monthSwitchView = switchHeader.findViewById(R.id.month_switch)
        if (currentMoonRange == null) {
            currentMoonRange = Util.getItem(moonRanges, 0)
        }
        monthSwitchView?.text = currentMoonRange?.name ?: ""
        monthSwitchView?.setOnClickListener {
            val moonPicker = SingleTextPickerUtil(moonRangeNames)
            // The picker runs from 0 to size - 1 and starts at the current selection; its height
            // is 150dp in pixels, so a density of 3 gives 450. Its choice comes back through
            // updateValue.
            moonPicker.showSinglePicker(activity, selectedMonthIndex, 0, moonRangeNames.size - 1, "适龄月龄", (150 * resources.displayMetrics.density).toInt())
            moonPicker.setListener(this)
        }
    }

    companion object {
        private const val TAG = "BaseCoupFragment"

        @JvmStatic
        fun newInstance(index: Int): BaseCoupFragment = create(index)

        @JvmStatic
        fun create(index: Int): BaseCoupFragment = BaseCoupFragment().apply {
            val bundle = Bundle()
            bundle.putInt("index", index)
            setArguments(bundle)
        }
    }

    private val isFirstTab: Boolean
        get() = tabIndex == 0

    private val isTalentTab: Boolean
        get() = tabIndex == 3

    private fun updateMonthText() {
        monthSwitchView?.let {
            it.text = currentMoonRange?.name
        }
    }

    /**
     * Tags the adapter with the source page "coup_list".
     */
    override fun createAdapter(): FeedAdapter<Feed> = FeedAdapter<Feed>(activity).apply {
        setSourcePage("coup_list")
    }

    override fun onFailureWithException(url: String?, e: Exception?) {

    }

    override fun onSuccess(data: GetAllCoupsReq.GetAllCoupsRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        // Sets the feeds only while the activity is present and not finishing and data is
        // non-null; isBusinessSuccess is not checked here.
        if (getActivity() != null && !getActivity()?.isFinishing()!! && data != null) {
            setItems(data.feeds)
        }
    }

    /**
     * Clears the layout and adds the rows again on each call, so repeated updates do not stack
     * rows; a null or empty list hides the talent header and removes it from the list.
     */
    fun updateTalentList(talents: List<TalentListData>?) {
        if (Util.getCount(talents) > 0) {
            talentHeaderView?.visibility = View.VISIBLE
            talentListLayout?.removeAllViews()
            for (i in talents?.indices!!) {
                val item = HomeTalentItemView(activity)
                item.setTalentData(i, talents[i])
                talentListLayout?.addView(item)
            }
            // Logs a statistics event only when at least one talent row was built.
            StatisticsUtil.onEvent(activity, "selection", "热推达人pv")
        } else {
            talentHeaderView?.visibility = View.GONE
            listView?.removeHeaderView(talentHeaderView)
        }
    }

    /**
     * Pairs with the EventBusUtil.register call at the end of onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun createRequest(): APIBaseRequest<*> {
        // Stays empty when no month range is chosen; a range with a null key also becomes ""
        // below.
        var key: String? = ""
        if (currentMoonRange != null) {
            key = currentMoonRange?.key
        }
        return GetAllCoupsReq(tabIndex + 1, key ?: "", page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setScrollTracking(true)
        super.onViewCreated(view, savedInstanceState)
        val argument = getArguments()
        if (argument != null) {
            // Must run before the tab checks below and before createRequest, both of which depend
            // on tabIndex.
            tabIndex = argument.getInt("index", 0)
        }

        listView = refreshListView.refreshableView

        if (isFirstTab) {
            // Month ranges are requested only on the first tab; failures are ignored, which leaves
            // the list without a month header.
            GetMoonRanges(0).request(null, object : APIBase.ResponseListener<GetMoonRanges.GetMoonRangesRsp?> {

                override fun onFailure(code: Int, result: String?) {}

                override fun onSuccess(data: GetMoonRanges.GetMoonRangesRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                    // The header is built only when the call succeeded, the activity and listView
                    // are present, and at least one range came back.
                    if (isBusinessSuccess && activity != null && data != null && Util.getCount(data.moonRanges) > 0 && listView != null) {
                        moonRanges = data.moonRanges
                        showMonthSwitch(data.moonRanges)
                        if (monthSwitchView != null) {
                            updateMonthText()
                        }
                    }
                }
            })
        } else if (isTalentTab) {
            // The talent header is added before the request, so the response callback can fill
            // talentListLayout.
            talentHeaderView = LayoutInflater.from(activity).inflate(R.layout.layout_everyone_talents_header_view, null)
            talentListLayout = talentHeaderView?.findViewById(R.id.talent_list)
            moreTalentView = talentHeaderView?.findViewById(R.id.more_talent)
            listView?.addHeaderView(talentHeaderView)
            moreTalentView?.setOnClickListener {
                if (!ButtonClickUtil.isFastDoubleClick(it)) {
                    RouterUtil.openRecommendListDefault()
                }
            }
            GetCoupTalent().request(null, object : APIBase.ResponseListener<ChoicenessResponse?> {

                override fun onFailure(code: Int, result: String?) {}

                override fun onSuccess(data: ChoicenessResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                    if (listView != null && talentHeaderView != null && data != null) {
                        talentList = data.talentList
                        updateTalentList(talentList)
                    }
                }
            })
        }

        EventBusUtil.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateListItem(event: CourseNoteUpdateEvent?) {
        // Hands course note updates to CoupUtil together with the current adapter.
        CoupUtil.updateFeedList(event, adapter as FeedAdapter<Feed>?)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateListItemStatus(event: AddDeleteEvent?) {
        LogUtil.i(TAG, "updateListItemStatus event[$event]")
        if (event == null) {
            return
        }
        // type 4 carries a follow state change
        if (isTalentTab && event.type == 4 && Util.getCount(talentList) > 0) {
            // Only the first talent whose id matches resourceId gets the new follow flag; the
            // header is then rebuilt from talentList.
            for (i in talentList?.indices!!) {
                val talentListData = talentList!![i]
                if (talentListData != null && TextUtils.equals(talentListData.id, event.resourceId)) {
                    talentListData.setFollow(event.isAdd)
                    break
                }
            }
            if (listView != null && talentHeaderView != null) {
                updateTalentList(talentList)
            }
        }
        // In each feed, a type 4 event whose resourceId matches the author's memberId sets
        // followStatus to 1 or 0 and skips the feedId check. Otherwise, a feed whose feedId
        // matches is updated by type. For example, type 2 with isAdd true sets collection to true
        // and calls updateCollectionCount(true).
        if (Util.getCount(adapter!!.items) > 0) {
            for (i in adapter!!.items?.indices!!) {
                val feed = adapter!!.items!![i] as Feed?
                if (feed != null) {
                    val user = feed.user
                    if (user != null) {
                        if (TextUtils.equals(user.memberId, event.resourceId) && event.type == 4) {
                            user.followStatus = if (event.isAdd) 1 else 0
                            continue
                        }
                    }
                }
                // Feed-level changes apply only when the feed has a counter; without one, even
                // types 8 and 9 are skipped.
                if (feed != null && TextUtils.equals(feed.feedId, event.resourceId)) {
                    val counter = feed.counter
                    if (counter != null) {
                        // 1 and 6: like, 2: collection, 3: comment, 8: comment closed, 9: comment hidden
                        when (event.type) {
                            8 -> {
                                feed.isCommentClosed = event.isAdd
                                continue
                            }
                            9 -> {
                                feed.isCommentHide = event.isAdd
                                continue
                            }
                            1, 6 -> {
                                val content = feed.content
                                if (content != null) {
                                    content.praise = event.isAdd
                                }
                                counter.updateLikeCount(event.isAdd)
                                continue
                            }
                            2 -> {
                                val content2 = feed.content
                                if (content2 != null) {
                                    content2.collection = event.isAdd
                                }
                                counter.updateCollectionCount(event.isAdd)
                                continue
                            }
                            3 -> {
                                counter.updateCommentCount(event.isAdd)
                                continue
                            }
                            else -> {
                                // Any other type that matches the feedId is ignored.
                                continue
                            }
                        }
                    }
                }
            }
            // One redraw after the whole loop, whether or not any feed matched.
            notifyAdapterChanged()
        }
    }

    /**
     * value is the picker index and format is not used. The page goes back to 1 and the list
     * refreshes, so createRequest sends the new range's key; if getItem yields null, the text is
     * left unchanged and the request sends an empty key.
     */
    override fun updateValue(value: Int, format: String) {
        currentMoonRange = Util.getItem(moonRanges, value)
        selectedMonthIndex = value
        if (currentMoonRange != null) {
            updateMonthText()
        }
        page = 1
        refresh()
    }
}
