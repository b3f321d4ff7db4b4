/*
 * Shows the detail page for one coup item identified by the routed id. It reads routing extras
 * into the annotated fields, requests the item through FindCoup, and places either a video or a
 * text detail fragment in R.id.body depending on the returned content. detailFragment is the
 * shared state most handlers act on: follow broadcasts, activity results and EventBus events each
 * forward to it or rebuild it. onCreate normalizes the extras before calling loadCoup. The
 * receiver and EventBus subscription registered there are released in finish and onDestroy. After
 * a text item is created or edited, a one-time publish-success panel is inflated from a ViewStub.
 */
package com.garritro.babyhealth.biz.coup

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub

import androidx.databinding.ViewDataBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.FindCoup
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.fragment.CoupDetailBaseFragment
import com.garritro.babyhealth.biz.coup.fragment.CoupDetailTextFragment
import com.garritro.babyhealth.biz.coup.fragment.CoupDetailVideoFragment
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.biz.coup.view.PublishSuccessView
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent
import com.garritro.babyhealth.biz.share.model.SharePlatform
import com.garritro.biz.task.UserTaskControl
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.comment.CommentListResponseData
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.comment.util.CommentUtil
import com.garritro.lib.constants.EventContants
import com.garritro.lib.db.table.AlertBoxInfo
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.model.UploadResultEvent
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.util.AlertBoxUtil
import com.garritro.lib.util.BaseBroadcastUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.FollowProcessListener
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ShareUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fields marked Autowired take their values from the routing extras under the name given in each
 * annotation.
 */
@Route(path = "/coup/detail")
class CoupPagerActivity : BaseActivity<ViewDataBinding>() {

    /**
     * Null until the first successful load. After that it holds the video or the text fragment,
     * and it is swapped for a fresh text fragment when a matching add/delete event arrives.
     */
    private var detailFragment : CoupDetailBaseFragment<*>? = null

    /**
     * Created near the end of onCreate and released in finish or onDestroy; onResume assumes it is
     * already set.
     */
    private var userTaskControl:UserTaskControl? = null

    /**
     * The stub is looked up in onCreate and inflated at most once, and publishSuccessView keeps
     * the inflated result.
     */
    private var publishSuccessView : PublishSuccessView? = null
    private var publishSuccessViewStub : ViewStub? = null

    override fun getContentView(): Int {
        return R.layout.activity_coup_pager
    }

    override fun getTitleString(): Any? {
        return null
    }

    override fun getLiveTipStatName(): String {
       return "妙招详情"
    }

    override fun isShowLiveHint(): Boolean {
        return true
    }

    /**
     * 当前是视频时过滤悬浮窗
     */
    override fun isFloatingWindowFilter(): Boolean {
        // The floating window is filtered whenever the loaded feed's content is a video; with no
        // fragment, no feed or non-video content, the base class decides.
        detailFragment?.getFeed()?.let {
            if (it.content?.typeVideo == true) {
                return true
            }
        }
        return super.isFloatingWindowFilter()
    }

    @Autowired(name = "api_type")
    @JvmField
    var mApiType : Int = 0
    @Autowired(name = "tabstick")
    @JvmField
    var mIsTabStick = false
    @Autowired(name = "timestamp")
    @JvmField
    var mTs:Long = 0L
    /**
     * When no id is given, onCreate derives pageIndex from this as start_ts + 1, so 5 gives 6,
     * while 0 leaves pageIndex at 1.
     */
    @Autowired(name = "start_ts")
    @JvmField
    var mStartTs:Long = 0L
    //来源, 用于统计
    @Autowired(name = "refer")
    @JvmField
    var mEventType:String? = null
    /**
     * Extras like this one also reach the detail fragment, because the whole intent.extras bundle
     * is passed to it.
     */
    @Autowired(name = "comment_data")
    @JvmField
    var mCommentInfo:CommentListResponseData.CommentInfo? = null
    @Autowired(name = "show_keyboard")
    @JvmField
    var mShowKeyboard = false
    //妙招id
    @Autowired(name = "id")
    @JvmField
    var mId:String? = null

    /**
     * Together with create_coup, decides whether a successful load posts a CourseNoteUpdateEvent
     * and whether the publish-success panel may appear.
     */
    @Autowired(name = "is_from_create_or_edit")
    @JvmField
    var mIsFromCreateOrEdit = false

    @Autowired(name = "create_coup")
    @JvmField
    var mIsAddCoup = false

    @Autowired(name = "type")
    @JvmField
    var mType: String? = null

    /**
     * Adjusted in onCreate: a positive value is reduced by one, and anything else becomes 1.
     */
    @Autowired(name = "index")
    @JvmField
    var mIndex = 0

    /**
     * When present, a successful load shows this alert box instead of the push-settings check and
     * the publish-success panel.
     */
    @Autowired(name = "content")
    @JvmField
    var alertBoxInfo: AlertBoxInfo? = null

    /**
     * Sent to FindCoup together with the id and the source.
     */
    @Autowired(name = "giftid")
    @JvmField
    var mGiftid: String? = null

    @Autowired(name = "starttime")
    @JvmField
    var mVideoStartTime: Int = 0

    @Autowired(name = "continue")
    @JvmField
    var mIsVideoGoOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Under the audit switch the page closes at once, before any load, registration or
        // UserTaskControl creation.
        if (BaseApplication.isAuditSwitchOn()) {
            finish()
            return
        }
        // A plain 'from' extra is used as the source only when 'refer' was not supplied.
        if (mEventType == null && intent.hasExtra("from")) {
            mEventType = intent.getStringExtra("from")
        }
        // For example, index 3 becomes 2, and index 0 or -1 becomes 1.
        if (mIndex > 0) {
            --mIndex
        } else {
            mIndex = 1 // 默认为1
        }

        // The stub is only looked up here; inflation waits for showPublishSuccessView.
        publishSuccessViewStub = findViewById<View>(R.id.publish_success_view) as ViewStub

        // With an id, type statistics are sent and the source falls back to 'scheme' if it is
        // still empty. Without an id, only pageIndex is set.
        if (!TextUtils.isEmpty(mId)) {
            if (!TextUtils.isEmpty(mType)) {
                // Only the type strings 'knowledge' and 'coup' produce a statistics event; any
                // other type sends none.
                if ("knowledge".equals(mType)) {
                    StatisticsUtil.onEvent(mContext, "knowledge", EventContants.getKnowledgeTypeEvent())
                } else if ("coup".equals(mType)) {
                    StatisticsUtil.onEvent(mContext, "coup", EventContants.getCoupTypeEvent())
                }
            }

            if (TextUtils.isEmpty(mEventType)) {
                mEventType = "scheme"
            }
        } else {
            // toInt keeps only the low 32 bits of mStartTs, so values above Int.MAX_VALUE wrap
            // before the +1.
            pageIndex = if (mStartTs != 0L) mStartTs.toInt() + 1 else 1
        }

        // The request runs after mEventType is settled, because it sends that source along with
        // the id.
        loadCoup()

        StatisticsUtil.onEvent(mContext, "coup", EventContants.getCoupDetailEvent())

        // Only the 'follow_related' action is registered, and followReceiver handles only that
        // action.
        val filter = IntentFilter()
        filter.addAction("follow_related")
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, followReceiver, filter)

        userTaskControl = UserTaskControl(mContext)

        // Registers for events when the page is created.
        EventBusUtil.register(this)

        StatisticsUtil.appTrackEvent("__cust_event_8")
    }

    /**
     * EventBus and the task control are released here only when the activity is not finishing,
     * since finish already releases them. Drafts are cleared and the follow receiver is
     * unregistered in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isFinishing) {
            EventBusUtil.unregister(this)
            userTaskControl?.release()
        }
        CommentUtil.getInstance().clearDrafts()
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, followReceiver)
    }

    override fun onLeftButtonClick(view: View) {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Schedules a task check 2000 ms after each resume.
        userTaskControl!!.scheduleCheckTask(2000L)
    }

    private var pageIndex = 1

    /**
     * Called from onCreate and from refresh. The same request creates the fragment on the first
     * success and only updates its feed on later ones.
     */
    private fun loadCoup() {
        FindCoup(mId, mEventType, mGiftid).request(mContext, this, object : APIBase.ResponseListener<FindCoup.FindCoupResponseData> {
            override fun onSuccess(data: FindCoup.FindCoupResponseData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                // A response that arrives after the activity started finishing is dropped.
                if (isFinishing) {
                    return
                }
                // Nothing happens when the business result fails or the coup is null; data itself
                // is assumed non-null on success.
                if (isBusinessSuccess) {
                    EventBusUtil.post(IntelligentFeedEvent(false))
                    data!!.coup?.let {
                        // Detail statistics are sent only for non-video content. The professional
                        // variant is added when the author's identity is a blogger, expert,
                        // official or institution.
                        it.content?.let { content ->
                            if (!content.typeVideo) {
                                //单个详情页统计
                                StatisticsUtil.onGioEventCoupDetail(
                                    content.resourceId,
                                    content.title,
                                    mEventType,
                                    content.shipCode,
                                    content.getStaticIncludeVideo(),
                                    it.user?.identity?.name
                                )
                                //专业号单独处理
                                if (it.user?.identity?.let { identity ->
                                        identity.isBlogger || identity.isExpert ||
                                            identity.isOfficial || identity.isInstitution
                                    } == true) {
                                    StatisticsUtil.onGioEventCoupDetailPro(
                                        content.resourceId,
                                        content.title,
                                        mEventType,
                                        content.shipCode,
                                        content.getStaticIncludeVideo(),
                                        it.user?.identity?.name
                                    )
                                }
                            }
                        }
                        // 判断是否来自创建或编辑页
                        if (mIsFromCreateOrEdit && (it.content?.typeText == true || it.content?.isServerVideoUrl() == true)) {
                            // Sent only for text content or when isServerVideoUrl() is true. The
                            // second argument is 0 when create_coup was set and 1 otherwise.
                            EventBusUtil.post(
                                CourseNoteUpdateEvent(
                                    it, if (mIsAddCoup) 0 else 1
                                )
                            )
                        }

                        // The first successful response fixes the fragment type. Later refreshes
                        // keep that fragment and pass it the new feed, even if the content type
                        // differs.
                        if (detailFragment == null) {
                            detailFragment = if (it.content?.typeVideo == true) {
                                // Both fragment kinds receive the full set of intent extras.
                                CoupDetailVideoFragment.newInstance(intent.extras)
                            } else {
                                CoupDetailTextFragment.newInstance(intent.extras)
                            }
                            detailFragment?.let { fragment ->
                                fragment.setFeed(it)
                                replace(R.id.body, detailFragment)
                            }
                        } else {
                            detailFragment?.setFeed(it)
                        }
                        // The item is saved to history on every successful load, refreshes
                        // included.
                        CoupUtil.saveToHistory(it)

                        // At most one follow-up is shown. The routed alert box wins if present;
                        // otherwise, for text created or edited here, the push-settings check
                        // runs. The publish-success panel appears only when
                        // checkShowPushSettingDialog returns false.
                        if (alertBoxInfo != null) {
                            AlertBoxUtil.addAlert(mContext, alertBoxInfo, null, false)
                        } else if (mIsFromCreateOrEdit && it.content?.typeText == true) {
                            //检测是否需要打开推送
                            if (!DialogUtil.checkShowPushSettingDialog(mContext, "发妙招后")) {
                                showPublishSuccessView(it)
                            }
                        }
                    }
                }
            }

            override fun onFailure(code: Int, result: String?) {}
        })
    }

    /**
     * Runs for broadcasts registered in onCreate; any action other than 'follow_related' is
     * ignored.
     */
    private val followReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (!TextUtils.isEmpty(intent?.action)) {
                when (intent?.action) {
                    "follow_related" -> {
                        handleFollowRelated(intent)
                    }
                }
            }
        }

    }

    /**
     * A missing 'is_followed' extra or a null intent counts as followed. The fragment is updated
     * only if it implements FollowProcessListener, and the last argument tells whether the uid is
     * the current member.
     */
    private fun handleFollowRelated(intent: Intent?) {
        val uid = intent?.getStringExtra("uid")
        val isFollowed = intent?.getBooleanExtra("is_followed", true) ?: true
        (detailFragment as? FollowProcessListener)?.updateFollowStatus(uid, isFollowed, UserInforUtil.getMemberStrId() == uid)
    }

    /**
     * Re-requesting keeps the existing fragment and only updates its feed, as loadCoup does after
     * the first load.
     */
    override fun refresh() {
        super.refresh()
        loadCoup()
    }

    /**
     * Passes this page's id to the fragment's onCommentDeleted after a comment result, to bring
     * the detail data up to date.
     */
    private fun refreshDetailData() {
        detailFragment?.onCommentDeleted(mId)
    }

    /**
     * Asks CoupUtil about the current feed, which is null before the first load.
     */
    fun canShareCoup(): Boolean {
        return CoupUtil.checkCommentAllowed(mContext, detailFragment?.getFeed())
    }

    /**
     * Also releases EventBus and the task control, which is why onDestroy skips that step when
     * finishing. The float-live volume broadcast is sent on every finish.
     */
    override fun finish() {
        super.finish()
        BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(mContext)
        EventBusUtil.unregister(this)
        userTaskControl?.release()
    }

    fun notifyDetailVisible() {
        detailFragment?.onListEmpty()
    }

    /**
     * ShareUtil sees every result first. The rest runs only on RESULT_OK, except that a non-OK
     * result for request 101 still refreshes the detail data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareUtil.onActivityResult(this, requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    detailFragment?.onCommentsCleared()
                }
                // 发表评论
                101 -> {
                    detailFragment?.let {
                        // On 101, the 'content' extra holds the comment as JSON. It is parsed into
                        // a Comment and passed to the fragment with the 'id' extra; without that
                        // extra nothing changes.
                        data!!.let { dataInent ->
                            if (dataInent.hasExtra("content")) {
                                val comment = Util.parseJson(dataInent.getStringExtra("content"),
                                    Comment::class.java)
                                val commentId = dataInent.getStringExtra("id")
                                it.onCommentAdded(comment, commentId)
                                refreshDetailData()
                            }
                        }
                    }
                }
                // On 2, the 'Action' extra decides the outcome. Action 1 closes the page when the
                // returned 'daylog' feed carries this page's id, action 2 refreshes the fragment,
                // and 0 or any other value does nothing.
                2 -> {
                    data?.let {
                        val action = it.getIntExtra("Action", 0)
                        val feed: Feed? = it.getSerializableExtra("daylog") as Feed?
                        detailFragment?.let { feedFragment ->
                            if (1 == action) {
                                if (feed!!.content!!.resourceId == mId) {
                                    finish()
                                }
                            } else if (2 == action) {
                                feedFragment.refresh()
                            }

                        }
                    }
                }
            }
        } else if (requestCode == 101) {
            refreshDetailData()
        }
    }

    /**
     * Back is swallowed while the fragment's canLoadMore() returns true. Otherwise the task
     * control may show a hint popup first, and the real back navigation runs from its callback.
     */
    override fun onBackPressed() {
        detailFragment?.let {
            if (it.canLoadMore()) {
                return
            }
        }
        if (userTaskControl != null) {
            userTaskControl?.showHintPopup {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    fun showPublishSuccessView(feed: Feed?) {
        // A ViewStub can be inflated only once, because it removes itself from the layout. This
        // view is therefore inflated on the first call only and reused afterwards.
        publishSuccessView = publishSuccessView ?: publishSuccessViewStub!!.inflate() as PublishSuccessView

        // The panel gets the feed, share content built from it, and a listener that ignores share
        // start, success and failure.
        publishSuccessView?.run {
            setInfo(feed,
                CoupUtil.buildShareContent(
                    mContext,
                    feed
                ), object : ShareUtil.ShareListener {
                    override fun onStart(platform: SharePlatform?) {

                    }

                    override fun onSuccess(platform: SharePlatform?) {

                    }

                    override fun onFail(error: ShareUtil.ShareError?, platform: SharePlatform?) {

                    }
                })
        }

    }

    // 订阅增删事件, 刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePraiseStatus(event: AddDeleteEvent?) {
        LogUtil.i(logTag, "updatePraiseStatus event[" + event + "]")
        // The fragment is rebuilt only for type 9 events whose resourceId matches this page's id;
        // a video fragment is left as it is.
        if (event != null && !TextUtils.isEmpty(event.resourceId) && event.type == 9
            && TextUtils.equals(mId, event.resourceId)) {
            LogUtil.i(logTag, "updatePraiseStatus isAdd[" + event.isAdd + "]")
            if (detailFragment is CoupDetailTextFragment) {
                // The new text fragment gets the same extras and the old fragment's feed, so the
                // page re-renders without a new request.
                val extras = intent.extras
                val feed = detailFragment?.getFeed()
                detailFragment = CoupDetailTextFragment.newInstance(extras)
                detailFragment?.setFeed(feed)
                replace(R.id.body, detailFragment)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadFinish(event: UploadResultEvent?) {
        // Any successful upload result closes this page, whatever was uploaded.
        event?.let {
            if (it.isSuccess) {
                finish()
            }
        }
    }

    companion object {
        /**
         * Tag used by the event log lines in updatePraiseStatus.
         */
        private const val logTag = "CoupPagerActivity"

        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_ERROR = 2
        const val STATE_EMPTY = 3
        const val STATE_LOADED = 2
    }

}
