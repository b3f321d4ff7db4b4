/*
 * Builds a VIP selection tab: a pull-to-refresh list with a header showing a live banner, the
 * member card, rights and service images and a paged grid of tool icons. Each page response in
 * onSuccess rebinds the whole header and rebuilds choiceDataList from scratch in a fixed order,
 * then hands it to setItems. Ads are fetched separately on pull-down and merged into the same list
 * at position 0 by processAdData. Reloads come from pull-down, an empty adapter when the tab
 * becomes visible, EventBus events, StatusChangeHelper callbacks and location fixes that change
 * the stored coordinates, which createRequest sends with the next request.
 */
package com.garritro.babyhealth.biz.vip.fragment

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.ListView

import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.bcourse.VipCourseInfo
import com.garritro.babyhealth.api.vip.GetNewVipChoiceness
import com.garritro.babyhealth.api.vip.GetNewVipChoicenessRsp
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil
import com.garritro.babyhealth.biz.vip.adapter.VipChoiceAdapter
import com.garritro.babyhealth.biz.vip.adapter.VipChoiceToolAdapter
import com.garritro.babyhealth.biz.vip.model.AppointStateEvent
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendAdData
import com.garritro.babyhealth.biz.vip.model.ChoiceRecommendCourseData
import com.garritro.babyhealth.biz.vip.model.ChoiceStripesData
import com.garritro.babyhealth.biz.vip.model.ChoiceUserData
import com.garritro.babyhealth.biz.vip.model.VipChoiceHelper
import com.garritro.babyhealth.biz.vip.model.VipChoiceNewVipCloseEvent
import com.garritro.babyhealth.biz.vip.model.VipTabRefreshEvent
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.LayoutVipChoicenessHeaderBinding
import com.garritro.biz.vip.model.VipStripeBean
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.api.v66.SkipModel
import com.garritro.lib.constants.EventContants
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.model.user.Member
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.OnScrollYListener
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.util.GIOInfo
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LocationUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.StatusChangeHelper
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.handmark.pulltorefresh.library.PullToRefreshBase

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Rows are typed as BaseChoiceData of SkipModel and each page response as GetNewVipChoicenessRsp.
 * The adapter created in createAdapter is kept in choiceAdapter so visibility changes can be
 * forwarded to it.
 */
class VipChoicenessFragment : BaseRefreshFragment<BaseChoiceData<SkipModel>, GetNewVipChoicenessRsp>() {

    private var visibleToUser = false

    /**
     * Built and started in onViewCreated; visibility and resume calls are forwarded to it so its
     * status callbacks can drive onStatusChanged.
     */
    private var statusChangeHelper: StatusChangeHelper? = null

    private var choiceAdapter: VipChoiceAdapter? = null

    private var listView: ListView? = null

    /**
     * The row list owned by this fragment. onSuccess clears and refills it, while processAdData
     * and the close event edit it in place before pushing it to the adapter again.
     */
    private val choiceDataList: MutableList<BaseChoiceData<SkipModel>> = ArrayList()

    /**
     * Kept after onSuccess so the green tip click handlers can read its jump model later;
     * onSuccess also stores the response's coupons on it.
     */
    private var userData: ChoiceUserData? = null
    /**
     * Set only by the ad callback and deliberately not cleared by onSuccess, so an ad loaded
     * earlier is re-inserted at the head of every rebuilt list.
     */
    private var adData: ChoiceRecommendAdData? = null
    private var headerBinding: LayoutVipChoicenessHeaderBinding? = null
    /**
     * Remembered so the previous listener can be removed before a new one is added on the next
     * response.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Stored as strings from Double.toString so refreshLocation can compare a new fix against
     * them; createRequest sends them as they are.
     */
    private var latitude = ""
    private var longitude = ""

    override fun createRequest(): APIBaseRequest<*> {
        // The new-VIP flag comes from a stored preference that onVipChoiceNewVipCloseEvent turns
        // off, so after a close the next request asks without it.
        return GetNewVipChoiceness(ProfileUtil.isNeedVipChoiceNew(activity), LocationUtil.getInstance().getProvince(), LocationUtil.getInstance().getCity(), latitude, longitude)
    }

    override fun createAdapter() : BaseRefreshAdapter<BaseChoiceData<SkipModel>>? {
        choiceAdapter = VipChoiceAdapter(activity)
        return choiceAdapter
    }

    /**
     * Pull-to-refresh is started by the user, not automatically.
     */
    override fun getPullStyle(): BaseRefreshListView.PullStyle {
        return BaseRefreshListView.PullStyle.MANUAL
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header must be added to this inner ListView, so it is fetched before addHeaderView
        // runs.
        listView = refreshListView.refreshableView
        addHeaderView(view)

        statusChangeHelper = StatusChangeHelper(activity).apply {
            onCreate()
        }
        // Forwards all seven flags unchanged; onStatusChanged decides which of them justify a
        // reload.
        statusChangeHelper?.setStatusChangeListener { notifyServerStatusChange, notifySystemTime, notifyOtherLogin, notifyBabyChanged, notifyUserStateChange, notifyLocationChanged, notifyNetworkChanged -> onStatusChanged(notifyServerStatusChange, notifySystemTime, notifyOtherLogin, notifyBabyChanged, notifyUserStateChange, notifyLocationChanged, notifyNetworkChanged) }

        listView?.setOnScrollListener(object : OnScrollYListener() {

            override fun dispatchScrollState(view: AbsListView, scrollState: Int) {
                super.dispatchScrollState(view, scrollState)
                // Only a MainTabVipFragment parent receives the scroll state, which it uses to set
                // the alpha of its close control; any other parent is ignored.
                if (parentFragment is MainTabVipFragment) {
                    (parentFragment as MainTabVipFragment).setCloseAlpha(scrollState)
                }
            }

            // Left empty; only scroll state changes matter here.
            override fun onScrollYChanged(scrollY: Int) {
            }
        })
        StatisticsUtil.onGioEvent("vipchosen")

        // Registers for events when the view is created.
        EventBusUtil.register(this)
    }

    override fun onSuccess(rsp: GetNewVipChoicenessRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        // The response can arrive after the host activity has gone, so nothing is bound to a
        // finishing or detached activity.
        if (activity == null || activity!!.isFinishing) {
            return
        }

        // A null response ends the refresh indicator but leaves the previous rows and header in
        // place, since clearing only happens below.
        if (rsp == null) {
            finishRefresh()
            return
        }

        // Both the adapter and the local list are emptied so the rows below are rebuilt from this
        // response alone.
        clearAdapterItems()
        choiceDataList.clear()
        userData = rsp.vipInfo
        // A missing vipInfo is treated as neither VIP nor expired VIP, which selects the
        // non-member header layout below.
        val isVip = userData?.isVip ?: false
        val isVipInvalid = userData?.isVipInvalid ?: false
        if (rsp.live != null) {
            headerBinding?.liveLayout?.visibility = View.VISIBLE
            if (rsp.live!!.isLiveRun) {
                headerBinding?.liveIcon?.visibility = View.VISIBLE
                // The animation is started only when not already running and stopped only when
                // running, so repeated responses neither restart nor double-stop it.
                if (headerBinding?.liveIcon?.background is AnimationDrawable && !(headerBinding?.liveIcon?.background as AnimationDrawable).isRunning) {
                    (headerBinding?.liveIcon?.background as AnimationDrawable).start()
                }
            } else {
                headerBinding?.liveIcon?.visibility = View.GONE
                if (headerBinding?.liveIcon?.background is AnimationDrawable && (headerBinding?.liveIcon?.background as AnimationDrawable).isRunning) {
                    (headerBinding?.liveIcon?.background as AnimationDrawable).stop()
                }
            }

            // Null name or value shows an empty text rather than leaving the previous response's
            // text behind.
            headerBinding?.liveState?.text = if (rsp.live?.name == null) "" else rsp.live?.name
            headerBinding?.liveTitle?.text = if (rsp.live?.value == null) "" else rsp.live?.value
            headerBinding?.liveLayout?.setOnClickListener(WithoutDoubleClickCheckListener { openLive(rsp, it) })
            // Closing hides the live banner only until the next response with a live entry makes
            // it visible again.
            headerBinding?.liveClose?.setOnClickListener(WithoutDoubleClickCheckListener { hideLiveView(it) })
        } else {
            headerBinding?.liveLayout?.visibility = View.GONE
        }
        if (userData != null && headerBinding != null) {
            ImageUtil.displayImage(userData?.headIcon, headerBinding?.header, R.drawable.default_head)
            headerBinding?.nick?.text = userData?.nickName ?: ""
            if (isVip) {
                // setCompoundDrawables draws nothing without bounds, so the icon's bounds are set
                // to its intrinsic minimum size first.
                val drawable: Drawable? = resources.getDrawable(R.drawable.main_vip_header_vip_icon)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    headerBinding?.nick?.setCompoundDrawables(null, null, drawable, null)
                }
            } else {
                // Clears the VIP icon left by an earlier response when the user is no longer VIP.
                headerBinding?.nick?.setCompoundDrawables(null, null, null, null)
            }
        }
        // An empty or missing picture hides the rights image; otherwise it is shown and opens the
        // rights jump model.
        if (TextUtils.isEmpty(rsp.stripeRights?.getPic())) {
            headerBinding?.vipRights?.visibility = View.GONE
        } else {
            headerBinding?.vipRights?.visibility = View.VISIBLE
            ImageUtil.displayImage(rsp.stripeRights?.getPic(), headerBinding?.vipRights)
            headerBinding?.vipRights?.setOnClickListener(WithoutDoubleClickCheckListener { onRightsClick(rsp, it) })
        }

        // Registered for every user, but openSaveMoneyPage acts only for current or expired
        // members.
        headerBinding?.infoLayout?.setOnClickListener(WithoutDoubleClickCheckListener { openSaveMoneyPage(isVip, isVipInvalid, it) })
        // Users who are neither VIP nor expired VIP get the pulsing tip button and no service or
        // bottom area. Members and expired members get the saved amount, time and renew area, plus
        // the service image when it has a picture.
        if (!isVip && !isVipInvalid) {
            headerBinding?.infoButton?.visibility = View.VISIBLE
            headerBinding?.infoButton?.text = userData?.greenTip?.getTitle() ?: ""
            headerBinding?.infoButton?.setOnClickListener(WithoutDoubleClickCheckListener { onGreenTipIconClick(it) })
            val animation: Animation = AnimationUtils.loadAnimation(activity, R.anim.zoom_repeat)
            headerBinding?.infoButton?.animation = animation
            animation.start()
            headerBinding?.vipService?.visibility = View.GONE
            headerBinding?.infoBottomLayout?.visibility = View.GONE
        } else {
            // The repeating zoom animation set in the other branch is cleared so it does not keep
            // running on a hidden button.
            headerBinding?.infoButton?.clearAnimation()
            headerBinding?.infoButton?.visibility = View.GONE
            headerBinding?.infoBottomLayout?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(rsp.stripeServer?.getPic())) {
                headerBinding?.vipService?.visibility = View.GONE
            } else {
                headerBinding?.vipService?.visibility = View.VISIBLE
                ImageUtil.displayImage(rsp.stripeServer?.getPic(), headerBinding?.vipService)
                headerBinding?.vipService?.setOnClickListener(WithoutDoubleClickCheckListener { onServiceClick(rsp, it) })
            }


            // The saved total is formatted as a price and then animated by the view's own start.
            headerBinding?.saved?.text = Util.getPriceString(rsp.totalSaved)
            headerBinding?.saved?.setPointAnim(true)
            headerBinding?.saved?.setPianyilian(0)
            headerBinding?.saved?.start()
            headerBinding?.time?.text = userData?.timeDesc
            headerBinding?.time?.setOnClickListener(WithoutDoubleClickCheckListener { openDefaultPage(it) })
            headerBinding?.renew?.setOnClickListener(WithoutDoubleClickCheckListener { onGreenTipClick(it) })
        }

        // The tool pager is shown only when there is at least one rights icon; otherwise the whole
        // tool area is hidden.
        if (Util.getCountGreaterThanZero(rsp.rightsIcons)) {
            headerBinding?.toolLayout?.visibility = View.VISIBLE
            val homeToolAdapter = VipChoiceToolAdapter(activity, rsp.rightsIcons)
            headerBinding?.viewPager?.adapter = homeToolAdapter
            // One icon row is 43dp of icon plus 12sp of label, converted to pixels; vertical is
            // the 10dp gap between rows. The pager starts at one row high.
            val lineHeight: Int = ScreenUtil.dip2px(context, 43) + ScreenUtil.sp2px(context, 12f)
            val vertical: Int = ScreenUtil.dip2px(context, 10)
            val pageCount: Int = homeToolAdapter.getCount()
            UIUtil.setLinearLayoutHeight(headerBinding?.viewPager, lineHeight)
            LogUtil.i(TAG, "onSuccess pageCount[$pageCount]")
            // Without removing the old listener, every reload would stack another listener that
            // still refers to an earlier response's icon count.
            pageChangeListener?.let { headerBinding?.viewPager?.removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Marks the selected indicator dot and unmarks every other one, then resizes the
                // pager to fit that page's rows when there is more than one page.
                override fun onPageSelected(position: Int) {
                    headerBinding?.indicator?.updateViewByPosition(position, true)
                    for (i in 0 until pageCount) {
                        if (i != position) {
                            headerBinding?.indicator?.updateViewByPosition(i, false)
                        }
                    }
                    LogUtil.i(TAG, "onPageSelected position[$position]")
                    if (pageCount > 1) {
                        if (position == 0) {
                            UIUtil.setLinearLayoutHeight(headerBinding?.viewPager, lineHeight)
                        } else if (position == pageCount - 1) {
                            // The formula treats the first page as holding 5 icons and each middle
                            // page 15, then rounds the remainder up to whole rows of 5. With 28
                            // icons and 3 pages: count = 23, (23 - 15 + 4) / 5 = 2 rows, so the
                            // height is 2 * lineHeight + vertical.
                            val count = Util.getCount(rsp.rightsIcons) - 5
                            val lastLineCount = (count - 15 * (pageCount - 2) + 5 - 1) / 5
                            LogUtil.i(TAG, "onPageSelected lastLineCount[$lastLineCount]")
                            // A result of zero or less leaves the height from the previous page
                            // unchanged.
                            if (lastLineCount > 0) {
                                UIUtil.setLinearLayoutHeight(headerBinding?.viewPager, lineHeight * lastLineCount + vertical * (lastLineCount - 1))
                            }
                        } else {
                            // Middle pages are sized for three rows with two gaps between them.
                            UIUtil.setLinearLayoutHeight(headerBinding?.viewPager, lineHeight * 3 + vertical * 2)
                        }
                    }
                }
            }
            headerBinding?.viewPager?.addOnPageChangeListener(pageChangeListener!!)
            // The indicator is shown only for more than one page and is re-initialised with the
            // new page count on every response.
            if (pageCount > 1) {
                headerBinding?.indicator?.visibility = View.VISIBLE
                headerBinding?.indicator?.init(pageCount)
            } else {
                headerBinding?.indicator?.visibility = View.GONE
            }
        } else {
            headerBinding?.toolLayout?.visibility = View.GONE
        }

        LogUtil.i(TAG, "onSuccess adData[$adData]")
        // An ad block loaded earlier always goes first, so processAdData's insertion at index 0
        // and this order agree.
        if (adData != null) {
            choiceDataList.add(adData!!)
        }

        //今日推荐
        if (rsp.todayRecommend != null) {
            choiceDataList.add(rsp.todayRecommend!!)
        }

        // Coupons ride on the user data object rather than becoming rows of their own.
        userData?.coupons = rsp.userCouponDetails?.toMutableList()
        if (rsp.knowledgeRecommend != null) {
            //宝宝百科推荐
            choiceDataList.add(rsp.knowledgeRecommend!!)
        }
        if (rsp.activityRecommend != null) {
            //活动推荐
            choiceDataList.add(rsp.activityRecommend!!)
        }
        // The benefit block is placed high in the list for VIP users and, further down, after the
        // courses for everyone else, so it appears exactly once.
        if (isVip && rsp.benefitRecommend != null) {
            //权益推荐
            choiceDataList.add(rsp.benefitRecommend!!)
        }
        if (rsp.expertsLesson != null) {
            //专家课
            choiceDataList.add(rsp.expertsLesson!!)
        }
        if (rsp.audioRecommend != null) {
            //音频推荐
            choiceDataList.add(rsp.audioRecommend!!)
        }
        if (rsp.lectureRecommend != null) {
            //讲座推荐
            choiceDataList.add(rsp.lectureRecommend!!)
        }
        //精品课程
        if (rsp.courseRecommend != null) {
            // Each course becomes its own row; see addCourseInfos.
            addCourseInfos(rsp.courseRecommend)
        }
        if (!isVip && rsp.benefitRecommend != null) {
            //权益推荐
            choiceDataList.add(rsp.benefitRecommend!!)
        }
        if (rsp.themeFocus != null) {
            //主题聚焦
            addStripes(rsp.themeFocus)
        }
        // Every row, the ad row included, gets the same small VIP icon URL from this response.
        for (item in choiceDataList) {
            item?.iconUrl = rsp.smallVipUrl
        }
        setItems(choiceDataList)
    }

    override fun autoRefresh() {
        // Only resets the refresh view's top margin; no request is started from here.
        setRefreshViewTopMargin(0)
    }

    /**
     * Moves the current ad block to the head of the list. Any ad rows already present are removed
     * first, so there is never more than one, and the adapter is notified only when something was
     * removed or inserted.
     */
    private fun processAdData() {
        LogUtil.i(TAG, "processAdData mChoiceDataList[$choiceDataList]")
        val iterator = choiceDataList.listIterator()
        var changed = false
        while (iterator.hasNext()) {
            if (iterator.next() is ChoiceRecommendAdData) {
                iterator.remove()
                changed = true
            }
        }

        LogUtil.i(TAG, "processAdData adData[$adData]")
        if (adData != null) {
            choiceDataList.add(0, adData!!)
            changed = true
        }

        LogUtil.i(TAG, "processAdData changed[$changed]")
        if (changed) {
            notifyAdapterChanged()
        }
    }

    /**
     * Splits one course block into one row per course, each holding a single-item list. Only the
     * first row carries the block's title, skip title and skip model, so the heading is drawn
     * once. With three courses the rows get statisticPosition 0, 1 and 2; a null course is skipped
     * but still uses up its index.
     */
    private fun addCourseInfos(courseRecommend: ChoiceRecommendCourseData?) {
        if (courseRecommend != null && Util.getCountGreaterThanZero(courseRecommend.courseInfos)) {
            val count = courseRecommend.courseInfos!!.size
            for (index in 0 until count) {
                val item = Util.getItem(courseRecommend.courseInfos, index)
                if (item != null) {
                    val newRecommendCourseData = ChoiceRecommendCourseData()
                    newRecommendCourseData.statisticPosition = index
                    if (index == 0) {
                        newRecommendCourseData.title = courseRecommend.title
                        newRecommendCourseData.skipTitle = courseRecommend.skipTitle
                        newRecommendCourseData.skipModel = courseRecommend.skipModel
                    }
                    val newVipCourseInfos = ArrayList<VipCourseInfo>()
                    newVipCourseInfos.add(item)
                    newRecommendCourseData.courseInfos = newVipCourseInfos
                    choiceDataList.add(newRecommendCourseData)
                }
            }
        }
    }

    /**
     * Works like addCourseInfos for theme stripes: one row per stripe, heading data only on the
     * first, statisticPosition equal to the stripe's index in the source list.
     */
    private fun addStripes(stripesData: ChoiceStripesData?) {
        if (stripesData != null && Util.getCountGreaterThanZero(stripesData.stripes)) {
            val count = stripesData.stripes!!.size
            for (index in 0 until count) {
                val item = Util.getItem(stripesData.stripes, index)
                if (item != null) {
                    val newChoiceStripesData = ChoiceStripesData()
                    newChoiceStripesData.statisticPosition = index
                    if (index == 0) {
                        newChoiceStripesData.title = stripesData.title
                        newChoiceStripesData.skipTitle = stripesData.skipTitle
                        newChoiceStripesData.skipModel = stripesData.skipModel
                    }
                    val newVipCourseInfos = ArrayList<VipStripeBean>()
                    newVipCourseInfos.add(item)
                    newChoiceStripesData.stripes = newVipCourseInfos
                    choiceDataList.add(newChoiceStripesData)
                }
            }
        }
    }

    /**
     * A non-null member reloads the page and also reads the location, which can trigger a second
     * reload if the coordinates changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateChange(member: Member?) {
        if (member != null) {
            requestPage(false)
            refreshLocation()
        }
    }

    /**
     * The view argument is unused; hiding lasts only until the next response shows the banner
     * again.
     */
    private fun hideLiveView(v: View) {
        headerBinding?.liveLayout?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointStateEvent(event: AppointStateEvent?) {
        // Only a successful appointment reloads; a failed or null event changes nothing.
        if (event != null && event.isAppointSuccess) {
            requestPage(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipChoiceNewVipCloseEvent(vipChoiceNewVipCloseEvent: VipChoiceNewVipCloseEvent?) {
        // Acts only for a real close with rows present. The preference is switched off first so
        // later requests stop asking for the new-VIP content, then rows of item types 11 to 14 are
        // removed locally without waiting for a reload.
        if (activity != null && vipChoiceNewVipCloseEvent != null && vipChoiceNewVipCloseEvent.isClose && Util.getCountGreaterThanZero(choiceDataList)) {
            var changed = false
            ProfileUtil.setNeedVipChoiceNew(activity, false)
            val iterator = choiceDataList.iterator()
            while (iterator.hasNext()) {
                val data = iterator.next()
                if (data != null && (data.itemType() == 11 || data.itemType() == 12 || data.itemType() == 13 || data.itemType() == 14)) {
                    iterator.remove()
                    changed = true
                }
            }
            if (changed) {
                setItems(choiceDataList)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipTabRefreshEvent(tabRefreshEvent: VipTabRefreshEvent?) {
        // Only the "choiceness" type matters here, and it does not reload directly:
        // refreshLocation reloads only when the location fix differs from the stored coordinates.
        if (tabRefreshEvent != null && Util.getCount(tabRefreshEvent.types) > 0) {
            val typesCount = tabRefreshEvent.types.size
            for (index in 0 until typesCount) {
                val type = tabRefreshEvent.types[index]
                if ("choiceness" == type) {
                    refreshLocation()
                    break
                }
            }
        }
    }

    override fun getPullMode(): PullToRefreshBase.Mode {
        return PullToRefreshBase.Mode.PULL_FROM_START
    }

    /**
     * Besides the base refresh, pull-down is the only path in this class that loads ads, and it
     * also re-reads the location.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        super.onPullDownToRefresh(refreshView)
        if (parentFragment is MainTabVipFragment) {
            (parentFragment as MainTabVipFragment).showOperationAlert()
        }
        refreshLocation()
        loadAdData()
    }

    /**
     * Used when the tab becomes visible: it loads only if the adapter holds no items, so an
     * already filled tab is not reloaded by switching back to it.
     */
    private fun refreshWhenAdapterEmpty() {
        if (adapter != null && Util.getCount(adapter.items) == 0) {
            requestPage(false)
            if (parentFragment is MainTabVipFragment) {
                (parentFragment as MainTabVipFragment).showOperationAlert()
            }
            refreshLocation()
        }
    }

    private fun loadAdData() {
        // The ad callback runs independently of the page response and may arrive before or after
        // it; either way the ad ends up first through processAdData or onSuccess.
        AdDataUtil.loadAds("vip_choice_banner", object : AdDataUtil.OnResponseListener {
            override fun onSuccess2(data: GetAdList.GetAdListResponseData?) {
                if (activity == null || activity!!.isFinishing) {
                    return
                }
                // Each ad is tagged with the "vip_zone" source before being wrapped. An empty or
                // null result clears adData, so processAdData then removes any ad row still in the
                // list.
                if (data != null && Util.getCount(data.getAdInfoList()) > 0) {
                    for (adInfo in data.getAdInfoList()) {
                        adInfo.addSourceDataParams("vip_zone")
                    }
                    adData = ChoiceRecommendAdData()
                    adData!!.adData = data
                } else {
                    adData = null
                }
                processAdData()
            }

            // A failed ad load keeps whatever adData was already set.
            override fun onFailure(code: Int, result: String?) {}
        })
    }

    private fun addHeaderView(v: View) {
        // Inflated with no parent so it can be added as a ListView header; if inflation or the
        // list is missing, no header is added and all later header bindings are skipped by the
        // null-safe calls.
        headerBinding = DataBindingUtil.inflate<LayoutVipChoicenessHeaderBinding>(LayoutInflater.from(activity), R.layout.layout_vip_choiceness_header, null, false)
        if (headerBinding != null && listView != null) {
            listView!!.addHeaderView(headerBinding!!.root)
        }
    }

    /**
     * Visibility is forwarded to both the adapter and the status helper. Becoming visible also
     * sends the two statistics events and loads the page when it is still empty.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setAdapterUserVisible(isVisibleToUser)

        statusChangeHelper?.setUserVisibleHint(isVisibleToUser)

        visibleToUser = isVisibleToUser
        if (isVisibleToUser) {
            StatisticsUtil.onGioEvent(GIOInfo("vipchosen"))
            StatisticsUtil.onEvent(activity, "vipchoice", EventContants.getVipChoiceLabel(activity))
            refreshWhenAdapterEmpty()
        }
    }

    /**
     * Hidden and resumed states are tracked separately from setUserVisibleHint; only the status
     * helper is told about hiding, not the adapter.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        visibleToUser = !hidden

        statusChangeHelper?.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        visibleToUser = true

        statusChangeHelper?.onResume()
        setAdapterUserVisible(true)
    }

    override fun onPause() {
        super.onPause()
        visibleToUser = false
        setAdapterUserVisible(false)
    }

    private fun setAdapterUserVisible(isVisibleToUser: Boolean) {
        if (choiceAdapter != null) {
            choiceAdapter!!.dispatchVisibleChanged(isVisibleToUser)
        }
    }

    /**
     * Unregisters in the view callback that matches the registration in onViewCreated, so a
     * recreated view registers again cleanly.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBusUtil.unregister(this)
    }

    override fun getTitleString(): Any? {
        return null
    }

    /**
     * Needs both an attached activity and location permission; without either nothing happens and
     * the stored coordinates stay as they are.
     */
    private fun refreshLocation() {
        if (activity != null && VipChoiceHelper.hasLocationPermission(activity)) {
            LocationUtil.getInstance().ReadLocation(activity, object : LocationUtil.LocationListener {
                override fun onReceiveLocation(country: String?, province: String?, city: String?, district: String?, street: String?, town: String?, address: String?, latitude: Double, longitude: Double) {
                    val longitudeStr = longitude.toString()
                    val latitudeStr = latitude.toString()
                    LogUtil.d(TAG, "onReceiveLocation mLatitude: " + this@VipChoicenessFragment.latitude + ", mLongitude: " + this@VipChoicenessFragment.longitude + ", longitude: " + longitude + ", latitude: " + latitude)
                    // Reloads only when either coordinate string differs from the stored one, so
                    // repeated identical fixes do not issue new requests.
                    if (this@VipChoicenessFragment.latitude != latitudeStr || this@VipChoicenessFragment.longitude != longitudeStr) {
                        this@VipChoicenessFragment.latitude = latitudeStr
                        this@VipChoicenessFragment.longitude = longitudeStr
                        this@VipChoicenessFragment.requestPage(false)
                    }
                }

                // Without a fix the page stays as it is.
                override fun onReceiveLocation(success: Boolean, message: String?) {
                }
            })
        }
    }

    private fun onRightsClick(rsp: GetNewVipChoicenessRsp, view: View) {
        StatisticsUtil.onGioMainTabVipBenefitsClickEvent()
        ComponentModelUtil.openSkipFromJson(activity, rsp.stripeRights?.getJumpSkipModel())
    }

    /**
     * Non-members and members without an expired state get no action from this click.
     */
    private fun openSaveMoneyPage(vip: Boolean, vipInvalid: Boolean, view: View) {
        if (vip || vipInvalid) {
            RouterUtil.openWebPageSimple("", APIConfig.VIP_CULULATIVE_SAVE_MONEY)
        }
    }

    private fun openDefaultPage(view: View) {
        RouterUtil.openMemberDetail()
    }

    private fun openLive(rsp: GetNewVipChoicenessRsp, view: View) {
        // When the live entry has no type, 1 is passed.
        RouterUtil.openLiveDetailType(rsp.live?.id, rsp.live?.type ?: 1)
    }

    private fun onGreenTipClick(view: View) {
        // Both green tip handlers open the same jump model; with no user data they pass null.
        ComponentModelUtil.openSkipFromJson(activity, if (userData == null) null else userData?.greenTip?.getJumpSkipModel())
    }

    private fun onGreenTipIconClick(view: View) {
        ComponentModelUtil.openSkipFromJson(activity, if (userData == null) null else userData?.greenTip?.getJumpSkipModel())
    }

    private fun onServiceClick(rsp: GetNewVipChoicenessRsp, view: View) {
        StatisticsUtil.onGioMainTabVipServiceClickEvent()
        ComponentModelUtil.openSkipFromJson(activity, rsp.stripeServer?.getJumpSkipModel())
    }

    /**
     * 其他地方触发的状态变更
     */
    private fun onStatusChanged(notifyServerStatusChange: Boolean, notifySystemTime: Boolean, notifyOtherLogin: Boolean, notifyBabyChanged: Boolean, notifyUserStateChange: Boolean, notifyLocationChanged: Boolean, notifyNetworkChanged: Boolean) {
        //notifyLocationChanged 不刷新 精选数据
        if (notifyServerStatusChange || notifySystemTime || notifyBabyChanged || notifyOtherLogin || notifyNetworkChanged) {
            // Reloads first and then reads the location, so a changed fix can cause one more
            // reload with the new coordinates.
            requestPage(false)
            refreshLocation()
        }
    }

    companion object {
        /**
         * Log tag used by all LogUtil calls in this class.
         */
        const val TAG = "VipChoicenessFragment"
    }
}
