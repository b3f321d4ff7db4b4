/*
 * Shows a user's personal dynamic page. It builds a pager with a header view, asks
 * PersonalHomeViewModel for the home page, and on each loaded result fills the header, the
 * title-bar user view, the baby summary and the tab list. onCreate must build the pager, action
 * bar, publish button and header view before observeHomePage runs, because onHomePageLoaded uses
 * all of them. userTag is state shared by the title view, the follow click and the follow-status
 * callback. EventBus subscribers keep the header's bound user data in step with follow, avatar and
 * background changes posted from elsewhere.
 */
package com.garritro.babyhealth.biz.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo
import com.garritro.babyhealth.biz.coup.model.PersonalHomeViewModel
import com.garritro.babyhealth.biz.coup.util.PublishUtil
import com.garritro.babyhealth.biz.events.MusicFloatWindowVisibleEvent
import com.garritro.babyhealth.biz.home.event.UpdateUserHeaderBgEvent
import com.garritro.babyhealth.biz.mine.adapter.UserHomePageAdapter
import com.garritro.babyhealth.biz.mine.events.LocateEvent
import com.garritro.babyhealth.biz.mine.util.LocateListener
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.biz.mine.view.UserHomePageHeaderView
import com.garritro.babyhealth.biz.mine.view.UserMagicHeaderViewPager
import com.garritro.babyhealth.databinding.ActivityDynamicBinding
import com.garritro.babyhealth.ui.view.UserInfoTitleView
import com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData
import com.garritro.lib.constants.EventContants
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.jetpack.activity.BaseViewModelActivity
import com.garritro.lib.model.user.Child
import com.garritro.lib.model.user.Member
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.util.BabyDateUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.FollowProcessListener
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import java.util.Collections
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The Autowired fields below receive the route arguments named "id", "refer" and "title".
 */
@Route(path = "/mine/personaldynamic")
class DynamicActivity : BaseViewModelActivity<ActivityDynamicBinding, PersonalHomeViewModel>(), FollowProcessListener, LocateListener {

    companion object {
        private val TAG = DynamicActivity::class.java.simpleName
    }

    private lateinit var headView: UserHomePageHeaderView
    private lateinit var userInfoTitleView: UserInfoTitleView
    /**
     * Set in onCreate from mUid. It decides whether the publish button is shown and blocks the
     * follow intro on the user's own page.
     */
    private var isSelf = false
    /**
     * Header scroll offset in pixels (100dp, set in onCreate) at which the action bar switches to
     * its shown state.
     */
    private var scrollThreshold = 0
    private lateinit var pager: UserMagicHeaderViewPager
    private lateinit var pagerAdapter: UserHomePageAdapter

    /**
     * True when the loaded identityLevel is above 1. Only shouldShowFollowIntro reads it.
     */
    var isIdentityHigh: Boolean = false
        private set

    /**
     * Only markFollowChanged sets it. Once true, shouldShowFollowIntro returns false for the rest
     * of this activity.
     */
    private var followChanged: Boolean = false

    /**
     * An empty value shows the empty view; "0" is replaced in onCreate by the current member's id.
     */
    @Autowired(name = "id")
    @JvmField
    var mUid: String? = null

    @Autowired(name = "refer")
    @JvmField
    var mFromType: String? = null

    @Autowired(name = "title")
    @JvmField
    var mTitle: String? = null

    /**
     * Holds the viewed user's follow state, name, icon and identity. It is bound to the title
     * view, read by onFollowClick, and updateFollowStatus changes its followed flag.
     */
    val userTag = Feed.SimpleUserTagBean()

    /**
     * Rebuilt on every home page load.
     */
    private lateinit var tabs: MutableList<String>
    override fun autoUpdateResource(): Boolean {
        return super<FollowProcessListener>.autoUpdateResource()
    }

    /**
     * Always true for this page.
     */
    override fun checkShowIntroFollowOtherUsers(): Boolean = true

    override fun updateFollowResource(view: View?, isShowFollowed: Boolean) {
        super<FollowProcessListener>.updateFollowResource(view, isShowFollowed)
    }

    override fun getViewModelClass(): Class<PersonalHomeViewModel> {
        return PersonalHomeViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_dynamic
    }

    /**
     * A single space, so no title text shows; initActionBar puts userInfoTitleView in the middle
     * slot instead.
     */
    override fun getTitleString(): Any? {
        return " "
    }

    /**
     * Example: a 300 px threshold with sY 299 hides the bar and title, while sY 300 shows both.
     * The bar is shown again only when it is not already visible.
     */
    private fun updateActionBarForScroll(sY: Int) {
        if (mActionBar == null) {
            return
        }
        if (sY >= scrollThreshold) {
            mActionBar.getLeftButton().setBackgroundResource(R.drawable.back_user_home)
            mActionBar.getMiddleLayout().visibility = View.VISIBLE
            if (mActionBar.visibility != View.VISIBLE) {
                mActionBar.show(true)
            }
        } else {
            mActionBar.getMiddleLayout().visibility = View.GONE
            mActionBar.show(false)
        }
    }

    /**
     * Sorts the caller's list in place, newest first, and writes text for at most the first two
     * children. A pregnancy (gestationStatus 1) gives "胎宝宝 <week>", any other child "宝宝 <age>".
     * The text goes to the header view and to the bound creator info. A null or empty list leaves
     * the old text unchanged.
     */
    private fun updateBabyInfo(children: List<Child>?) {
        if (Util.getCount(children) > 0) {
            Collections.sort(children, childComparator)
            var babyInfoText = StringBuilder()
            children?.let {
                for (i in 0 until it.size) {
                    if (i < 2) {// 最多只展示两个
                        val child = it[i]
                        val babyType = if (child.gestationStatus == 1) "胎宝宝" else "宝宝"
                        val babyAge = if (child.gestationStatus == 1) BabyDateUtil.getPregnantWeek(child.birthday, DateTimeUtil.getCurrentTimestamp())
                            else BabyDateUtil.getCenterBabyBirthday(child.birthday, DateTimeUtil.getCurrentTimestamp())
                        // Only the first entry gets the four-space separator, so two children read
                        // "A    B".
                        babyInfoText.append(babyType).append(" ").append(babyAge).append(if (i == 0) "    " else "")
                    }
                }
            }
            headView.dataBinding.babyInfoView.text = babyInfoText.toString()
            headView.dataBinding.getCreatorUserInfo()?.babyInfo = babyInfoText.toString()
        }

    }

    /**
     * Copies the loaded user into userTag. The identity's skip model comes from the first label
     * with busType 1, if there is one. Each load replaces the follow click listener.
     */
    private fun bindUserInfo(userInfoData: CreatorUserInfoData) {
        // A null follow flag counts as not followed.
        userTag.followed = userInfoData.isFollowed() ?: false
        userTag.nickName = userInfoData.nickName
        userTag.ico = userInfoData.ico
        userTag.memberId = userInfoData.memberId
        val userIdentityInfo = UserIdentityInfo().apply {
            this.setColorValue(userInfoData.icoBorderColor)
            this.icon = userInfoData.identityIco
            userInfoData.userLabels?.filter { tag ->
                tag.busType == 1
            }.takeIf {
                Util.getCount(it) > 0
            }?.let {
                this.setSkipModel(it[0].skipModel)
            }
        }
        userTag.identity = userIdentityInfo
        userInfoTitleView.setUser(userTag)
        userInfoTitleView.setFollowOnClickListener { v ->
            onFollowClick(userInfoData, v)
        }
    }

    /**
     * The follow or unfollow direction comes from userTag.followStatus == 1, while the success
     * statistic label is picked from userTag.followed. The result comes back through
     * updateFollowStatus, since this activity is the listener passed in.
     */
    private fun onFollowClick(userInfoData: CreatorUserInfoData, v: View) {
        // 防止重复点击
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        FollowUtil.followProcess(mContext, userTag.memberId, userTag.followStatus == 1, v, this, "myspace", if (userTag.followed) {
            "别人动态页-取消关注成功"
        } else {
            "别人动态页-关注成功"
        }, StatisticsUtil.getGioFollowProps(userTag.memberId, userTag.nickName, "个人主页", userInfoData.identifyName))
    }

    private fun initView() {
        dataBinding.addCoup.closeAnimator(true)
        // The publish button is 84dp wide and labelled "发布".
        dataBinding.addCoup.initView(Util.dpToPixel(mContext, 84), "发布")
        dataBinding.addCoup.setOnClickListener(WithoutDoubleClickCheckListener { v ->
           onPublishClick(v)
        })
    }

    /**
     * The title view sits centred in the middle slot and stays hidden until the header scrolls
     * past scrollThreshold.
     */
    private fun initActionBar() {
        userInfoTitleView = UserInfoTitleView(mContext)
        mActionBar.middleLayout = userInfoTitleView
        val layoutParams = userInfoTitleView.layoutParams
        // The centring rule is set only when the params are RelativeLayout params.
        if (layoutParams != null && layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.rules[RelativeLayout.CENTER_IN_PARENT] = RelativeLayout.TRUE
        }
        mActionBar.middleLayout.visibility = View.GONE
        mActionBar.setBackgroundResource(R.color.c2)
        showTitleDivider(false)
        mActionBar.show(false)
    }

    private fun onPublishClick(v: View) {
        StatisticsUtil.onEvent(mContext, "myspace", EventContants.publishClick())
        PublishUtil.openEditPage(mContext, "", "", "", "coup", 0, true, null, true)
    }

    /**
     * Every non-null value emitted by viewModel.info runs onHomePageLoaded, including later
     * reloads from requestHomePage and refresh.
     */
    private fun observeHomePage() {
        requestHomePage(false)
        viewModel?.let { viewModel->
            viewModel.info?.observe(this, Observer<PersonalHomePageRspData?> { info->
                info?.let { onHomePageLoaded(it) }
            })
        }
    }

    private fun onHomePageLoaded(personalHomePageRspData: PersonalHomePageRspData) {
        headView.setData(personalHomePageRspData, this)
        personalHomePageRspData.userInfo?.let { userInfoData ->
            isIdentityHigh = userInfoData.identityLevel > 1
            // The page-view statistic is skipped for loads requested with pull = true.
            if (!pullToRefresh) {
                StatisticsUtil.onGioEvent("userhome",
                        "role", userInfoData.identifyName,
                        "type", if (userInfoData.isYourself) "看自己" else "看他人",
                        "content", userInfoData.nickName,
                        "contentID", userInfoData.memberId)
            }
            updateBabyInfo(personalHomePageRspData.children)
            bindUserInfo(userInfoData)
            // The tabs start in a fixed order and the kinds with no content are removed. "全部"
            // always stays; for example, with only videos the list is [全部, 视频].
            tabs = mutableListOf()
            tabs.add("热门")
            tabs.add("全部")
            tabs.add("视频")
            tabs.add("文章")
            if (!personalHomePageRspData.haveHotCoup) {
                tabs.remove("热门")
            }
            if (!personalHomePageRspData.haveVideo) {
                tabs.remove("视频")
            }
            if (!personalHomePageRspData.haveArticle) {
                tabs.remove("文章")
            }
            // mUid is non-null here because requestHomePage loads only when it is set.
            pagerAdapter = UserHomePageAdapter(mUid!!, supportFragmentManager, tabs)
            pager.setPagerAdapter(pagerAdapter)
            // A view can have one parent only, and adding an attached view throws, so the header
            // is detached before it is re-added on a reload.
            if (headView.parent is ViewGroup) {
                (headView.parent as ViewGroup?)?.removeView(headView)
            }
            pager.addHeaderView(headView)
            // Keeps every tab page alive, so switching tabs does not recreate pages.
            pager.viewPager.offscreenPageLimit = tabs.size
            // With the hot tab present, index 1 is "全部", so the page opens there. Without it,
            // index 0 is already "全部".
            if (personalHomePageRspData.haveHotCoup) {
                pager.viewPager.currentItem = 1
            }
            // Posted so the height is read after the header has been laid out.
            headView.post {
                adjustHeaderHeight()
            }

            // The publish button shows only on the user's own page, and never while the community
            // is switched off.
            if (BaseApplication.isCommunityOff()) {
                dataBinding.addCoup.visibility = View.GONE
            } else {
                dataBinding.addCoup.visibility = if (isSelf) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Pins the header's layout height to its measured pixel height.
     */
    private fun adjustHeaderHeight() {
        val params = headView.layoutParams
        params.height = headView.height
    }


    private val childComparator = Comparator<Child> { child1, child2 -> compareChildren(child1, child2) }

    /**
     * Passes o2 before o1, so the order is newest first; createAt decides only when the
     * sortTimestamp values compare equal.
     */
    private fun compareChildren(o1: Child, o2: Child): Int {
        val longCompare = Util.longCompare(o2.sortTimestamp, o1.sortTimestamp)
        return if (longCompare == 0) Util.longCompare(o2.createAt, o1.createAt) else longCompare
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Under the audit switch the page closes before any view or load is set up.
        if (BaseApplication.isAuditSwitchOn()) {
            LogUtil.i(TAG, "onCreate isAuditSwitchOn")
            finish()
            return
        }

        pager = UserMagicHeaderViewPager(mContext)
        // Index 0 puts the pager beneath the other children of rootLayout, such as the publish
        // button.
        dataBinding.rootLayout.addView(pager, 0, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
        pager.setOnHeaderScrollListener { sY ->
            updateActionBarForScroll(sY)
        }
        // Returns before event registration and the first load, so nothing more is set up.
        if (TextUtils.isEmpty(mUid)) {
            showEmptyContentView()
            return
        }
        // "0" means the current member's own page.
        if ("0" == mUid) {
            mUid = UserInforUtil.getMemberStrId()
        }

        if (!TextUtils.isEmpty(mFromType)) {
            if (mFromType == "knowledge") {
                StatisticsUtil.onEvent(mContext, "knowledge", EventContants.knowledgeUserDynamic())
            } else if (mFromType == "coup") {
                StatisticsUtil.onEvent(mContext, "coup", EventContants.coupUserDynamic())
            }
        }
        isSelf = UserInforUtil.isSelf(mUid)
        adjustTitleLayout()
        initActionBar()
        initView()
        headView = UserHomePageHeaderView(mContext)
        headView.setLocateListener(this)
        scrollThreshold = ScreenUtil.dip2px(mContext, 100)
        // Registers for events before the first load.
        EventBusUtil.register(this)
        observeHomePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Shows the share icon and gives it a 10dp right margin when the params are FrameLayout
     * params.
     */
    override fun initRightButton(button: Button?) {
        button?.setBackgroundResource(R.drawable.user_share)
        super.initRightButton(button)
        var layoutParams = button?.layoutParams

        if (layoutParams != null && layoutParams is FrameLayout.LayoutParams ) {
            layoutParams.rightMargin =  Util.dpToPixel(mContext, 10)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicFloatVisibleChange(event: MusicFloatWindowVisibleEvent?) {
        // The publish button moves up to 114dp from the bottom while the music float window is
        // visible, and back to 40dp when it is hidden.
        if (event != null && dataBinding.addCoup.layoutParams is RelativeLayout.LayoutParams) {
            val params = dataBinding.addCoup.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = Util.dpToPixel(mContext, if (event.isVisible) 114 else 40)
            dataBinding.addCoup.layoutParams = params
        }
    }

    override fun onRightButtonClick(view: View) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // Shares from the data currently bound in the header, so earlier event updates are
            // included.
            MineUtil.showShareUserEditDialog(view.context, headView.dataBinding.getCreatorUserInfo(),
                    headView.dataBinding.getPersonalHomePage()?.userDataCenter, null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateHeaderImageEvent(event: UpdateUserHeaderBgEvent) {
        // Only background type 2 changes the personal page image.
        if (event.bgType == 2) {
            headView.dataBinding.getCreatorUserInfo()?.personalPageImg = event.bgUrl
        }
    }

    fun getCreatorUserInfo() : CreatorUserInfoData? {
        // Read from the view model, not from the header binding.
        return viewModel?.user
    }

    /**
     * Records the pull flag that onHomePageLoaded reads, then starts the load; nothing happens
     * while mUid is null.
     */
    fun requestHomePage(pull : Boolean) {
        mUid?.let {
            pullToRefresh = pull
            viewModel?.loadHomePage(it)
        }
    }

    override fun refresh() {
        super.refresh()
        requestHomePage(false)
    }

    private var pullToRefresh = false

    /**
     * Example: a 600 px visible header, 150 px floating height and 120 px tab strip give 600 − 150
     * − 120 = 330 px as the tab top offset. This offset is posted with the current page index.
     */
    override fun onLocate(tabPosition: Int) {
        val currentItem = pager.viewPager.currentItem

        val headerVisibleHeight = pager.getHeaderVisibleHeight()

        val tabMarginTop = headerVisibleHeight - pager.getFloatingHeight() - pager.getPagerSlidingTabStrip().height

        EventBusUtil.post(LocateEvent(currentItem, tabMarginTop))
    }

    // 更新关注／粉丝人数
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFollowFans(event: AddDeleteEvent) {
        // Only type 4 events apply. If the event targets the viewed user, their fan count changes;
        // otherwise, on one's own page, the follow count changes. A count of 0 stays at 0 on a
        // removal.
        if (event.type == 4) {
            headView.dataBinding.getUserDataCenterInfo()?.let { userDataCenterInfo ->
                if (event.resourceId == headView.dataBinding.getCreatorUserInfo()?.memberId) {
                    if (event.isAdd) {
                        userDataCenterInfo.fansCount = userDataCenterInfo.fansCount + 1
                    } else {
                        if (userDataCenterInfo.fansCount >= 1) {
                            userDataCenterInfo.fansCount = userDataCenterInfo.fansCount - 1
                        }
                    }
                } else if (headView.dataBinding.getCreatorUserInfo()?.isYourself == true) {
                    if (event.isAdd) {
                        userDataCenterInfo.followCount = userDataCenterInfo.followCount + 1
                    } else {
                        if (userDataCenterInfo.followCount >= 1) {
                            userDataCenterInfo.followCount = userDataCenterInfo.followCount - 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the header data and userTag.followed in step, so the next follow click and
     * shouldShowFollowIntro see the new state.
     */
    override fun updateFollowStatus(memberId: String?, isFollow: Boolean, hasHide: Boolean) {
        headView.dataBinding.getCreatorUserInfo()?.let {
            it.setFollow(isFollow)
        }
        userTag.followed = isFollow
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserHeadImage(member: Member?) {
        if (member != null) {
            headView.dataBinding.getCreatorUserInfo()?.ico = member.ico
            headView.dataBinding.getCreatorUserInfo()?.nickName = member.nickName
            headView.dataBinding.getCreatorUserInfo()?.signature = member.signature
            headView.updateSign(member.signature)
            // The default location text is used only when both province and city are missing or
            // blank.
            if (member.province?.trim().isNullOrEmpty() && member.city?.trim().isNullOrEmpty()) {
                headView.dataBinding.getCreatorUserInfo()?.location = getString(R.string.default_lbs)
            } else {
                headView.dataBinding.getCreatorUserInfo()?.location = "${member.province} ${member.city}"
            }
        }
    }

    /**
     * True only on another user's page that has a high identity, is not yet followed, and has seen
     * no follow change.
     */
    fun shouldShowFollowIntro():Boolean {
        return !isSelf && !followChanged && isIdentityHigh && !userTag.followed
    }

    fun syncPagerPosition() {
        // Falls back to index 0 when the inner view pager is null.
        pager.syncPagesPosition(pager.viewPager?.currentItem ?: 0)
    }

    fun markFollowChanged() {
        this.followChanged = true
    }
}
