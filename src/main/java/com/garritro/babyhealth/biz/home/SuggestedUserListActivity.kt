/*
 * Shows a list of recommended users to follow, in one of two modes chosen by the routed isguide
 * flag. In normal mode, pages of twenty recommendations are fetched with AllRecommendsReq whenever
 * the user pulls up, appended to recommendItems and shown through SuggestedUserAdapter. In guide
 * mode the list comes only from the routed content object, paging is disabled, and the screen
 * shows a follow-all button, a footer and a right button that closes it. The adapter, the paging
 * code and the event subscriber all share the recommendItems list. The event bus is registered at
 * the end of onCreate and unregistered in onDestroy.
 */
package com.garritro.babyhealth.biz.home

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.AllRecommendsReq
import com.garritro.babyhealth.api.home.AllRecommendsReq.AllRecommendsResponseData
import com.garritro.babyhealth.api.home.BatchFollower
import com.garritro.babyhealth.api.home.RecommendsHomeReq.RecommendItemData
import com.garritro.babyhealth.api.home.RecommendsHomeReq.RecommendsHomeResponseData
import com.garritro.babyhealth.biz.home.adapter.SuggestedUserAdapter
import com.garritro.babyhealth.databinding.ActivitySuggestedUserListBinding
import com.garritro.lib.api.APIBase.ResponseListener
import com.garritro.lib.api.APIEmptyResponseData
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.view.BaseRefreshListView.PullStyle
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/follow/recommend_list")
class SuggestedUserListActivity : BaseActivity<ActivitySuggestedUserListBinding>() {
    /**
     * Stays 0 until guide-mode loading runs, and finish skips the show statistic while it is still
     * 0.
     */
    var startTime = 0L

    @JvmField
    @Autowired(name = "isguide") var isGuide: Boolean = false
    @JvmField
    @Autowired(name = "content") var mSuggestedUserData: RecommendsHomeResponseData? = null

    /**
     * Next page to ask for, starting at 1, and advanced only when a response actually carries a
     * list.
     */
    var page = 1
    /**
     * Backing list handed to the adapter: it is changed in place and then notifyDataSetChanged is
     * called, so swapping the reference would leave the adapter showing the old list.
     */
    val recommendItems =
        ArrayList<RecommendItemData>()
    var suggestedUserAdapter: SuggestedUserAdapter? = null
    /**
     * Rebuilt from the selected items on each follow-all press.
     */
    var selectedMemberIds: MutableList<String> = ArrayList()
    /**
     * Both start empty so that appending in guide mode produces a plain comma-joined string.
     */
    var memberIds: String? = ""
    var nickNames: String? = ""

    override fun getContentView(): Int {
        return R.layout.activity_suggested_user_list
    }

    override fun getTitleString(): Any {
        return "推荐关注"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the audit switch on, the screen closes before any binding or loading happens.
        if (BaseApplication.isAuditSwitchOn()) {
            finish()
            return
        }
        dataBinding.run {
            // Guide mode has a fixed list, so pulling is turned off; otherwise only pulling up
            // from the end loads the next page.
            pullRefreshView.setRefreshMode(if (isGuide) Mode.DISABLED else Mode.PULL_FROM_END,
                PullStyle.AUTO)
            pullRefreshView.setOnRefreshListener(object : OnRefreshListener2<ListView> {
                override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                }

                override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                    // Without a network no request is made, and a toast explains why.
                    if (!Util.hasNetwork(mContext)) {
                        ToastUtil.show(mContext, R.string.no_network)
                        return
                    }
                    loadRecommends()
                }

            })
            if (isGuide) {
                followAllBtn.visibility = View.VISIBLE
                followAllBtn.setOnClickListener { view ->
                    if (!Util.needLogin(mContext) && !ButtonClickUtil.isFastDoubleClick(view)) {
                        StatisticsUtil.onGioEvent("mainpage_attention_click")
                        followSelected()
                    }
                }
                // Inflated against the ListView for its layout params but not attached, since
                // addFooterView attaches it.
                val footView = LayoutInflater.from(mContext).inflate(R.layout.suggested_foot_view, pullRefreshView.refreshableView, false)
                pullRefreshView.refreshableView.addFooterView(footView)
            }
            suggestedUserAdapter = SuggestedUserAdapter(mContext, isGuide, recommendItems)
            pullRefreshView.refreshableView.adapter = suggestedUserAdapter
        }
        // Loads the first page in normal mode, or copies the routed data in guide mode.
        loadRecommends()
        EventBusUtil.register(this)
    }

    /**
     * In guide mode every exit after loading, whether skip, back or a successful follow, reports
     * the shown ids, nicknames and the time since startTime.
     */
    override fun finish() {
        super.finish()
        // Reports only in guide mode and only after loadRecommends has set startTime.
        if (isGuide && startTime > 0L) {
            val showTime = DateTimeUtil.getCurrentTimestamp() - startTime
            StatisticsUtil.onGioEvent("mainpage_attention_show", "id", memberIds,
                "contenttitle", nickNames, "Time", showTime)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    fun followSelected() {
        // Clearing first keeps ids from earlier presses out of the new request.
        if (selectedMemberIds.isNotEmpty()) {
            selectedMemberIds.clear()
        }
        if (Util.getCount(recommendItems) > 0) {
            for (data in recommendItems) {
                // Only items marked selected that have a non-null memberId are sent.
                if (data.isSelect) {
                    data.memberId?.let {
                        selectedMemberIds.add(it)
                    }
                }
            }
            if (selectedMemberIds.size > 0) {
                // No request is made when nothing is selected, and a failure leaves the screen
                // open with no message.
                BatchFollower(selectedMemberIds).request(mContext, object : ResponseListener<APIEmptyResponseData> {

                    override fun onSuccess(data: APIEmptyResponseData?, rawData: String?, errorCode: String?, errorMsg: String?, success: Boolean) {
                        // A successful follow returns RESULT_OK to the caller, and the finish call
                        // also sends the guide show statistic.
                        if (success) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }

                    override fun onFailure(errorCode: Int, errorMsg: String?) {
                    }
                })
            }
        }
    }

    override fun onRightButtonClick(view: View?) {
        super.onRightButtonClick(view)
        if (isGuide) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateStatus(event: AddDeleteEvent?) {
        event?.let {
            // Only events of type 4 are handled; the first item whose memberId equals resourceId
            // gets its follow flag set to 1 on add or 0 on delete.
            if (Util.getCount(recommendItems) > 0 && it.type == 4) {
                for (data in recommendItems) {
                    if (TextUtils.equals(data.memberId, it.resourceId)) {
                        data.follwerFlag = if (it.isAdd) 1 else 0
                        suggestedUserAdapter?.notifyDataSetChanged()
                        break
                    }
                }
            }
        }
    }

    override fun initRightButton(rightButton: Button?) {
        // The right button gets text only in guide mode, and onRightButtonClick closes the screen
        // only in that mode.
        rightButton?.text = if (isGuide) "跳过" else ""
        super.initRightButton(rightButton)
    }

    fun loadRecommends() {
        if (!isGuide) {
            AllRecommendsReq(page, 20).request(mContext, object : ResponseListener<AllRecommendsResponseData> {
                override fun onSuccess(data: AllRecommendsResponseData?,
                                       rawData: String?, errorCode: String?, errorMsg: String?, success: Boolean) {
                    // A failed or empty response leaves page and items unchanged, so the next pull
                    // asks for the same page again.
                    if (success && data != null) {
                        data.recommendList?.let {
                            page++
                            recommendItems.addAll(it)
                            suggestedUserAdapter?.notifyDataSetChanged()
                        }
                        // hasNext decides whether the list offers more loading or shows the
                        // no-data state.
                        if (data.hasNext) {
                            dataBinding.pullRefreshView.setLoadMore()
                        } else {
                            dataBinding.pullRefreshView.setLoadNoData()
                        }
                    }
                    // Called on success and on failure alike, so the refresh indicator always
                    // stops.
                    dataBinding.pullRefreshView.onRefreshComplete()
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    dataBinding.pullRefreshView.onRefreshComplete()
                }
            })
        } else {
            // Set even when mSuggestedUserData is null, in which case finish reports empty id and
            // nickname strings.
            startTime = DateTimeUtil.getCurrentTimestamp()
            mSuggestedUserData?.let {
                it.recommendList?.let { it1 ->
                    recommendItems.addAll(it1)
                }
                // Collect comma-separated member ids and nicknames for the show statistics
                var index = 0
                for (data in recommendItems) {
                    // toString turns a null memberId or nickName into the text "null".
                    var memberId = data.memberId.toString()
                    var nickName = data.nickName.toString()
                    // A comma follows every item except the last, so ids 11, 12 and 13 build
                    // "11,12,13".
                    if (index != recommendItems.size - 1) {
                        memberId += ","
                        nickName += ","
                    }
                    memberIds += memberId
                    nickNames += nickName
                    index++
                }
                suggestedUserAdapter?.notifyDataSetChanged()
            }
        }
    }
}
