/*
 * Header view for a user's home page: it inflates a data-bound layout, wires every click handler
 * once in init, and fills the layout from a PersonalHomePageRspData in setData. The handlers read
 * the user info and page data back from the binding when they are tapped, so they act on whatever
 * setData last stored; before that, handlers that need the user info skip their work or pass null.
 * setData also stores the follow listener and sets showSignDialog, which updateSign can later
 * recompute. The publish view forwards to the callback given through setLocateListener.
 */
package com.garritro.babyhealth.biz.mine.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.CreatorCenterInfo
import com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData
import com.garritro.babyhealth.biz.mine.adapter.CreatorCenterAdapter
import com.garritro.babyhealth.biz.mine.adapter.ExtInfoAdapter
import com.garritro.babyhealth.biz.mine.adapter.FastEntryAdapter
import com.garritro.babyhealth.biz.mine.util.LocateListener
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.RelateUserImageBinding
import com.garritro.babyhealth.databinding.UserHomepageHeaderBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.adapter.UserTagAdapter
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.FollowProcessListener
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.TextImageSpanUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * 创作顶部
 */
class UserHomePageHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * 是否显示个人简介弹框，如果文字不够展示省略号
     */
    private var showSignDialog = false

    /**
     * Created once in init and attached to this view; the click handlers and setData all read and
     * write their state through it.
     */
    val dataBinding: UserHomepageHeaderBinding
    /**
     * Stored by setData and passed to FollowUtil when the follow button is tapped; it is null
     * until setData runs.
     */
    private var listener: FollowProcessListener? = null
    /**
     * Set through setLocateListener; a publish tap is dropped while this is null.
     */
    private var locateListener: LocateListener? = null


    init {
        // attachToParent is true, so the inflated layout becomes a child of this RelativeLayout.
        // It must run before the listeners below, which reach their views through the binding.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.user_homepage_header, this, true)
        dataBinding.back.setOnClickListener {
            Util.finish(it.context)
        }
        dataBinding.share.setOnClickListener {
            // The user data center comes from the page data, so it is null until setData has
            // stored a page.
            MineUtil.showShareUserEditDialog(it.context, dataBinding.getCreatorUserInfo(), dataBinding.getPersonalHomePage()?.userDataCenter, null)
        }
        dataBinding.selfLabel.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            StatisticsUtil.onEvent(it.context, "myspace", "我的动态页-修改资料")
            RouterUtil.openMyUserInfo()
        }
        dataBinding.personalPageImage.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            // The cover dialog is offered only when the user info is present, the user is the page
            // owner, and isUserIdentityLevel is false. The owner check is repeated with its own
            // null guard.
            if (dataBinding.getCreatorUserInfo() != null && !dataBinding.getCreatorUserInfo()!!.isUserIdentityLevel
                    && dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.isYourself) {
                // The dialog is shown only from an Activity context; any other context ignores the
                // tap.
                if (context is Activity) {
                    DialogUtil.simpleImageSwithDialog("更换我的主页封面", context,
                            { v: View ->
                                DialogUtil.cancelDialog(v)
                                // The confirm button closes the dialog first, then opens the cover
                                // picker with the current cover image and the argument 2.
                                RouterUtil.openHeaderBgSelect(dataBinding.getCreatorUserInfo()?.getPersonalPageImg(), 2)
                            }
                    ) { v: View -> DialogUtil.cancelDialog(v) }
                }
            }
        }
        // The labelled lambda lets return@label leave only this listener.
        dataBinding.headIcon.setOnClickListener(label@{
            val v:View = it
            if (ButtonClickUtil.isFastDoubleClick(v)) return@label
            // 自己进入我的动态页，无需举报拉黑
            if (dataBinding.getCreatorUserInfo() != null && !dataBinding.getCreatorUserInfo()!!.isYourself) {
                // Report and block are offered only for someone else's page, and only when
                // Util.needLogin returns false.
                if (!Util.needLogin(v.context)) {
                    DialogUtil.showAlertDialog(v.context, null, arrayOf("举报", "拉黑")) { _: DialogInterface, which: Int ->
                        when (which) {
                            0 -> RouterUtil.openReportDialog(v.context, dataBinding.getCreatorUserInfo()?.memberId)
                            1 -> ToastUtil.show("已拉黑")
                        }
                    }
                }
            }
        })
        dataBinding.officialCertificationLayout.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Uses the first label with busType 1, the same labels that setData leaves out of the
            // tag list. If there is no such label, or no user info, null is passed.
            ComponentModelUtil.openSkipFromJson(it.context, dataBinding.getCreatorUserInfo()?.userLabels
                ?.filter { label-> label.busType == 1 }
                ?.firstOrNull()
                ?.skipModel)
        }
        // An anonymous function is used here, so a bare return leaves the listener.
        dataBinding.follow.setOnClickListener(fun(view: View) {
            if (ButtonClickUtil.isFastDoubleClick(view)) return
            val memberId = dataBinding.getCreatorUserInfo()?.memberId
            // Whether the user is currently followed comes from followStatus == 1, while the event
            // name passed below is chosen from the isFollowed property. Both are read at tap time.
            val isFollowed = dataBinding.getCreatorUserInfo()?.followStatus == 1
            val eventParams = StatisticsUtil.getGioFollowProps(dataBinding.getCreatorUserInfo()?.memberId,
                dataBinding.getCreatorUserInfo()?.nickName,
                dataBinding.getCreatorUserInfo()?.identifyName,
                "个人主页")
            // Passes the listener stored by setData, which is null if setData has not run.
            FollowUtil.followProcess(context,
                memberId,
                isFollowed,
                view,
                listener,
                "myspace", if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.isFollowed) "别人动态页-取消关注成功" else "别人动态页-关注成功",
                eventParams)
        })
        dataBinding.sign.setOnClickListener(label@{
            if (ButtonClickUtil.isFastDoubleClick(it)) return@label
            // The flag holds the result of the last sign layout from setData or updateSign. While
            // it is false, taps on the sign do nothing.
            if (showSignDialog) {
                MineUtil.showUserHomePageDialog(it.context, dataBinding.getCreatorUserInfo(), dataBinding.getPersonalHomePage()?.userDataCenter, null)
                // 用户主页-个人介绍点击
                MineUtil.trackUserHomeClick(dataBinding.getCreatorUserInfo(), "个人介绍")
            }
        })
        dataBinding.fansView.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            StatisticsUtil.onEvent(it.context, "myspace", if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.isYourself) "我的动态页-我的粉丝" else "别人动态页-ta的粉丝")
            // The second argument is 1 for the fans list; the follows handler below passes 0.
            RouterUtil.openFollowFans(dataBinding.getCreatorUserInfo()?.memberId, 1)
        }
        dataBinding.followsView.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            StatisticsUtil.onEvent(it.context, "myspace", if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.isYourself) "我的动态页-我的关注" else "别人动态页-ta的关注")
            RouterUtil.openFollowFans(dataBinding.getCreatorUserInfo()?.memberId, 0)
        }
        dataBinding.consultIcon.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            RouterUtil.openDoctorDetail(dataBinding.getCreatorUserInfo()?.doctorId, "user_homepage")
            // 用户主页-咨询按钮点击
            MineUtil.trackUserHomeClick(dataBinding.getCreatorUserInfo(), "咨询按钮")
        }
        dataBinding.moreIconTitle.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) return@setOnClickListener
            // The page owner is checked here with self(), while other handlers use isYourself.
            if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.self()) {
                MineUtil.showPcNoticeDialog(it.context, dataBinding.getPersonalHomePage()?.creatorDataCenter?.moreIconInfo)
                // 用户主页-电脑端按钮点击
                MineUtil.trackUserHomeClick(dataBinding.getCreatorUserInfo(), "电脑端按钮")
            }
        }
        dataBinding.publishView.setOnClickListener {
            if (ButtonClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // The publish view always asks for position 0.
            locateListener?.onLocate(0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Replaces the parent's height spec with AT_MOST and a size of Int.MAX_VALUE shr 2
        // (536870911). The header can then measure its full content height whatever limit the
        // parent sets. The shift keeps the size inside the 30 bits that MeasureSpec leaves below
        // its two mode bits.
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * The binding variables are assigned first, so every check below reads the new user info. Each
     * list is rebuilt only when its flag or data is present; otherwise the list keeps whatever
     * adapter it had from an earlier call.
     */
    fun setData(data: PersonalHomePageRspData, listener: FollowProcessListener) {
        this.listener = listener
        dataBinding.creatorUserInfo = data.userInfo
        dataBinding.userDataCenterInfo = data.userDataCenter
        dataBinding.personalHomePage = data
        // The tag list is configured only when isContainTags is true. Its items wrap onto new rows
        // starting at the left edge.
        if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.isContainTags) {
            val layoutManager = FlexboxLayoutManager(dataBinding.tagList.context)
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START
            layoutManager.alignItems = AlignItems.FLEX_START
            dataBinding.tagList.layoutManager = layoutManager
            // Labels with busType 1 are filtered out here; they are the ones behind the official
            // certification click.
            val adapter = UserTagAdapter(dataBinding.getCreatorUserInfo()?.userLabels?.filter { it.busType != 1 }?.toMutableList())
            dataBinding.tagList.adapter = adapter
        }

        // 添加推荐用户的部分
        if (data.haveRecommendUser) {
            // Clearing first stops repeated calls from stacking duplicate avatars. It also takes
            // out the suffix view, which is added back after the loop.
            dataBinding.recommendUserLayout.removeAllViews()
            // haveRecommendUser is trusted to mean the list is non-null; a null list throws at the
            // !!.
            data.graphRecommendUsers!!.forEach { users ->
                val recommendBinding = DataBindingUtil.inflate<RelateUserImageBinding>(LayoutInflater.from(dataBinding.recommendUserLayout.context), R.layout.relate_user_image, dataBinding.recommendUserLayout, false)
                recommendBinding.users = users
                // Each avatar captures its own users entry and opens that member's page only when
                // memberId is non-null.
                recommendBinding.image.setOnClickListener(label@{
                    val v:View = it
                    if (ButtonClickUtil.isFastDoubleClick(v)) return@label
                    users.memberId?.let { it1 -> RouterUtil.openPersonalDynamic(it1) }
                })
                // Forces the users values into the child views now, before the view is attached.
                recommendBinding.executePendingBindings()
                // Each user view is appended at the end, so the users keep their list order.
                dataBinding.recommendUserLayout.addView(recommendBinding.root)
            }
            // The suffix always ends up last. For example, with three users the children are
            // avatars 0 to 2 and then the suffix at index 3.
            dataBinding.recommendUserLayout.addView(dataBinding.recommendUserSuffix)
        }
        if (data.haveExtInfo) {
            val layoutManager = LinearLayoutManager(dataBinding.extInfoList.context, LinearLayoutManager.HORIZONTAL, false)
            dataBinding.extInfoList.isNestedScrollingEnabled = false
            dataBinding.extInfoList.layoutManager = layoutManager
            dataBinding.extInfoList.adapter = ExtInfoAdapter(data.userExtensionLocationInfo, dataBinding.getCreatorUserInfo())
        }
        // 展示运营分类数据item组件
        val creatorDataCenter = data.creatorDataCenter

        // Creator statistics appear only when the data center and both its all-time and yesterday
        // data are present, which makes the !! reads below safe.
        if (creatorDataCenter != null && creatorDataCenter.creatorAllData != null && creatorDataCenter.creatorYesterdayData != null) {
            val flexboxLayoutManager = FlexboxLayoutManager(dataBinding.creatorDataList.context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.FLEX_START
            // Titles 0 to 5 pair with fans, publish, look, like, comment and collection counts in
            // that order. The array needs at least six entries, or the lookups throw.
            val titles = dataBinding.creatorDataList.context.resources.getStringArray(R.array.creator_category)
            val creatorCenterInfoList: MutableList<CreatorCenterInfo> = ArrayList()
            creatorCenterInfoList.add(CreatorCenterInfo(titles[0], creatorDataCenter.creatorAllData!!.fansCount, creatorDataCenter.creatorYesterdayData!!.fansCount))
            creatorCenterInfoList.add(CreatorCenterInfo(titles[1], creatorDataCenter.creatorAllData!!.publishCount, creatorDataCenter.creatorYesterdayData!!.publishCount))
            creatorCenterInfoList.add(CreatorCenterInfo(titles[2], creatorDataCenter.creatorAllData!!.lookCount, creatorDataCenter.creatorYesterdayData!!.lookCount))
            creatorCenterInfoList.add(CreatorCenterInfo(titles[3], creatorDataCenter.creatorAllData!!.likeCount, creatorDataCenter.creatorYesterdayData!!.likeCount))
            creatorCenterInfoList.add(CreatorCenterInfo(titles[4], creatorDataCenter.creatorAllData!!.commentCount, creatorDataCenter.creatorYesterdayData!!.commentCount))
            creatorCenterInfoList.add(CreatorCenterInfo(titles[5], creatorDataCenter.creatorAllData!!.collectionCount, creatorDataCenter.creatorYesterdayData!!.collectionCount))
            dataBinding.creatorDataList.layoutManager = flexboxLayoutManager
            dataBinding.creatorDataList.isNestedScrollingEnabled = false
            // Tapping a statistic opens the PC notice only on the user's own page.
            dataBinding.creatorDataList.adapter = CreatorCenterAdapter(creatorCenterInfoList
            ) { v: View? ->
                if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.self()) {
                    MineUtil.showPcNoticeDialog(v!!.context, data.creatorDataCenter?.moreIconInfo)
                }
            }
        }
        // 动态快捷入口
        if (data.haveFastEntry) {
            val flexboxLayoutManager = FlexboxLayoutManager(dataBinding.fastEntryList.context)
            // NOWRAP keeps every quick entry on one row, and SPACE_EVENLY spreads them with equal
            // gaps.
            flexboxLayoutManager.flexWrap = FlexWrap.NOWRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.SPACE_EVENLY
            flexboxLayoutManager.alignItems = AlignItems.CENTER
            dataBinding.fastEntryList.isNestedScrollingEnabled = false
            dataBinding.fastEntryList.layoutManager = flexboxLayoutManager
            dataBinding.fastEntryList.adapter = FastEntryAdapter(data.creatorDataCenter?.creatorEntranceConfData, dataBinding.getCreatorUserInfo())
        }
        // The sign may use the screen width minus 30dp. For example, if dpToPixel turns 30dp into
        // 90px on a 1080px-wide screen at density 3, the limit is 990px.
        val maxTextViewWidth: Int = (ScreenUtil.getScreenWidth(dataBinding.sign.context) - Util.dpToPixel(dataBinding.sign.context, 30))
        val drawable: Drawable? = ResourcesCompat.getDrawable(dataBinding.sign.context.resources, R.drawable.down_more_ind, null)
        // maxSignLine falls back to 1 when the user info or its value is null. The returned flag
        // decides whether a sign tap opens the dialog.
        showSignDialog = TextImageSpanUtil.setTextViewCheckAddImageTag(dataBinding.sign, dataBinding.getCreatorUserInfo()?.signContent, drawable, dataBinding.getCreatorUserInfo()?.maxSignLine ?: 1, maxTextViewWidth, true, true, true)
        val tipTextParams = dataBinding.identityLevelTip.layoutParams as RelativeLayout.LayoutParams
        // The identity tip is placed left of modify_info on the user's own page, and left of
        // follow otherwise. The rule is written straight into the existing params.
        tipTextParams.rules[RelativeLayout.LEFT_OF] = if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.isYourself) R.id.modify_info else R.id.follow
        val tagFlexBoxParams = dataBinding.tagList.layoutParams as RelativeLayout.LayoutParams
        // The tag list sits left of the consult button for consult users, and left of share
        // otherwise.
        tagFlexBoxParams.rules[RelativeLayout.LEFT_OF] = if (dataBinding.getCreatorUserInfo() != null && dataBinding.getCreatorUserInfo()!!.isConsultUser) R.id.consult else R.id.share
    }

    /**
     * Passing null clears the callback, so publish taps are ignored.
     */
    fun setLocateListener(locateListener: LocateListener?) {
        this.locateListener = locateListener
    }

    /**
     * Lays out new sign text the same way setData does, using the stored user's maxSignLine, and
     * recomputes showSignDialog. It does not change signContent in the bound user info, so a later
     * setData shows the stored text again.
     */
    fun updateSign(content: String?) {
        val maxTextViewWidth: Int = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 30)
        val drawable: Drawable? = ResourcesCompat.getDrawable(context.resources, R.drawable.down_more_ind, null)
        showSignDialog = TextImageSpanUtil.setTextViewCheckAddImageTag(dataBinding.sign, content, drawable, dataBinding.getCreatorUserInfo()?.maxSignLine ?: 1, maxTextViewWidth, true, true, true)
    }

}
