/*
 * Shows one expert consult chat, picked by mGroupId, and also handles an incoming voice call for
 * that consult. Messages arrive from server pages (requestChatMessages), from the local database
 * (LoadDbTask) and from live or offline IM events. All of them pass through mergeMessages into the
 * shared messages list, which drops duplicates by id and sorts by timestamp before the adapter
 * redraws. Outgoing text and image messages start in addOutgoingMessage and settle in
 * MySendMessageCallBack. Consult detail responses drive applyConsultStatus, and callViewModel
 * carries the call state that the call views and the two timers read and write; onCreate must run
 * first because it builds chatAdapter, headerView and conversation.
 */
package com.garritro.babyhealth.biz.consult

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ListView

import androidx.databinding.Observable

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.chatmsg.GetChatMessages
import com.garritro.babyhealth.api.consult.CancelConsultReq
import com.garritro.babyhealth.api.consult.CloseConsultReq
import com.garritro.babyhealth.api.consult.ConsultChatMessagesReq
import com.garritro.babyhealth.api.consult.ConsultDetailsReq
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter
import com.garritro.babyhealth.biz.consult.im.BaseIMMessageParams
import com.garritro.babyhealth.biz.consult.im.BaseImHelper
import com.garritro.babyhealth.biz.consult.im.ChatType
import com.garritro.babyhealth.biz.consult.im.ConversationManager
import com.garritro.babyhealth.biz.consult.im.IMCallBack
import com.garritro.babyhealth.biz.consult.im.ImBaseActivity
import com.garritro.babyhealth.biz.consult.im.event.ConsultFinishEvent
import com.garritro.babyhealth.biz.consult.im.event.IMGroupEvent
import com.garritro.babyhealth.biz.consult.im.event.IMLoginStatusEvent
import com.garritro.babyhealth.biz.consult.im.event.IMNewMessageEvent
import com.garritro.babyhealth.biz.consult.im.ry.RyIMMessage
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowBase
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel
import com.garritro.babyhealth.biz.consult.model.Conversation
import com.garritro.babyhealth.biz.consult.widget.ConsultBottomDialog
import com.garritro.babyhealth.biz.consult.widget.ConsultChatHeaderView
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.ActivityConsultNewChatBinding
import com.garritro.biz.upload.UploadResultListener
import com.garritro.biz.upload.UploadUtil
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.APIEmptyResponseData
import com.garritro.lib.api.storage.UploadMediaInfo
import com.garritro.lib.permission.PermissionUtil
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.third.CallRingingUtil
import com.garritro.lib.third.RingingMode
import com.garritro.lib.third.RongCallProxy
import com.garritro.lib.third.RyCallUtil
import com.garritro.lib.third.exoplayer.ExoMediaPlayer
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.LockTimer
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MusicFocusSingleUtil
import com.garritro.lib.util.NotificationUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.TextWatcherUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnPlayerEventListener

import io.rong.calllib.IRongCallListener
import io.rong.calllib.RongCallCommon
import io.rong.calllib.RongCallSession

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The routing path opens this screen. The Autowired fields below take their values from the extras
 * named in each annotation, and onNewIntent later overwrites them by hand.
 */
@Route(path = "/consult/expertchat")
class ConsultNewChatActivity : ImBaseActivity<ActivityConsultNewChatBinding>() {

    /**
     * Each helper takes the activity as an argument and forwards to a private member, so code
     * outside the class can reach adapter, view model, header, helper and status logic without
     * those members becoming public.
     */
    companion object {
        /**
         * These request codes tell apart the two startActivityForResult flows handled in
         * onActivityResult: the long-press message menu and the photo picker.
         */
        private const val REQUEST_CODE_MESSAGE_DETAIL = 3001
        /**
         * Passed as the delay of the input text watcher that switches between the more button and
         * the send button.
         */
        private const val INPUT_TEXT_WATCHER_DELAY = 500
        private const val REQUEST_CODE_SELECT_PHOTO = 3000
        private val TAG: String = ConsultNewChatActivity::class.java.simpleName

        // Reached by ConsultDetailResponseListener, which answers the consult detail request.
        fun loadMoreMessagesOf(activity: ConsultNewChatActivity, isLoadDirectionToOld: Boolean) = activity.loadMoreMessages(isLoadDirectionToOld)

        fun getChatAdapter(activity: ConsultNewChatActivity) = activity.chatAdapter

        fun getCallViewModel(activity: ConsultNewChatActivity) = activity.callViewModel

        fun getStatusText(activity: ConsultNewChatActivity, status: Int) = activity.statusToText(status)

        fun getHeaderView(activity: ConsultNewChatActivity) = activity.headerView

        /**
         * Kept so that applyConsultStatus and the appraise button can choose between opening the
         * existing rating detail (non-empty url) and starting a new rating for the group.
         */
        fun setRedirectUrl(activity: ConsultNewChatActivity, redirectUrl: String?) {
            activity.redirectUrl = redirectUrl
        }

        fun getImHelper(activity: ConsultNewChatActivity) = activity.baseImHelper

        fun applyConsultStatusOf(activity: ConsultNewChatActivity, data: ConsultDetailsReq.ExpertConsultData?) = activity.applyConsultStatus(data)
    }

    /**
     * This is the backing list given to ConsultChatAdapter in onCreate, so it must be changed in
     * place and never reassigned. mergeMessages keeps it sorted ascending by timestamp, so index 0
     * is the oldest loaded message and the last index the newest one.
     */
    private var messages: MutableList<GetChatMessages.ChatMessage> = ArrayList()
    /**
     * Staging buffer for server pages. Older pages are inserted at the front and newer pages
     * appended, and endRefresh merges the buffer into messages and clears it. loadMoreMessages
     * also clears it before each load.
     */
    private val pendingMessages: MutableList<GetChatMessages.ChatMessage> = ArrayList()
    /**
     * Holds startts and endts, the timestamp range of stored messages for this group. SaveDbTask
     * widens it and persists it, and loadMoreMessages compares startts with the oldest shown
     * message to choose between database and server.
     */
    private var conversation: Conversation? = null
    private lateinit var chatAdapter: ConsultChatAdapter
    /**
     * Created lazily with one thread, so image uploads run one at a time in the order they were
     * queued. onDestroy shuts it down and clears it.
     */
    private var executor: ExecutorService? = null
    /**
     * Set on every bubble long-press; read when the message menu returns result code 1, to copy
     * that message's text.
     */
    private var selectedMessage: GetChatMessages.ChatMessage? = null
    private lateinit var headerView: ConsultChatHeaderView
    private var rightButton: Button? = null
    private var bottomDialog: ConsultBottomDialog? = null
    private var redirectUrl: String? = null
    /**
     * Fires every second to re-apply the report title. Creation is guarded by a null check so that
     * repeated status updates never stack timers. It is cancelled by applyStatusTitle, by the task
     * itself once the consult ends, and by onDestroy.
     */
    private var titleTimer: Timer? = null
    /**
     * At most one player exists at a time. playingMessage marks the row that owns it, and its url
     * decides whether a bubble tap toggles the current playback or starts a new one.
     */
    private var audioPlayer: ExoMediaPlayer? = null
    private var playingMessage: GetChatMessages.ChatMessage? = null
    private var audioManager: AudioManager? = null
    /**
     * Created once when a call connects, and ticks createRemainTimeTask every second; hangupCall
     * cancels it and clears it.
     */
    private var callTimer: Timer? = null
    /**
     * Shared state between the data-bound call view, the floating call view, the report view and
     * both timers. Its property callback in onCreate updates the action bar when call or floating
     * flags change.
     */
    private val callViewModel = ConsultCallViewModel()
    /**
     * Both transient and permanent focus loss pause playback. Other focus changes are ignored, so
     * regaining focus does not resume audio.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focus ->
        if (focus == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focus == AudioManager.AUDIOFOCUS_LOSS) {
            pauseAudio()
        }
    }
    /**
     * Handed to sendStart for every outgoing or resent message. When it fires, the only effect
     * here is a redraw of the list.
     */
    private val lockTimerCallback = LockTimer.LockTimerCallback { notifyAdapterChanged() }

    /**
     * A non-null value means an incoming call is pending or active. hangupCall clears it, and
     * onNewIntent adopts a new session only while it is null.
     */
    @Autowired(name = "session")
    @JvmField
    var mCallSession: RongCallSession? = null

    /**
     * Chooses what a granted permission does: true calls RyCallUtil.onPermissionGranted, false
     * only hides the keyboard.
     */
    @Autowired(name = "permission")
    @JvmField
    var mCallPermission: Boolean = false

    /**
     * The consult group id. Every detail, message, cancel and close request, every database query,
     * and the IM filtering of new messages are keyed by it.
     */
    @Autowired(name = "id")
    @JvmField
    var mGroupId: String? = null

    /**
     * Any non-empty value makes handleReceivedCall go straight to requestMicPermission, which
     * accepts the call once permission is granted.
     */
    @Autowired(name = "needAutoAnswer")
    @JvmField
    var needAutoAnswer: String? = null

    /**
     * onRightButtonClick fills these and the bottom dialog's cancel action reads them. When
     * neither status branch matches, the values from the previous opening are kept.
     */
    private var cancelDialogTitle: String = ""
    private var cancelDialogRightText: String = ""

    /**
     * position is an index into messages, and the ListView counts header rows first, so the header
     * count is added. With one header view, position 4 selects list row 5.
     */
    private fun scrollListTo(position: Int) {
        val headerViewsCount = dataBinding?.chatList?.refreshableView?.headerViewsCount ?: 0
        LogUtil.i(TAG, "refreshSeekTo position[$position] headerCount[$headerViewsCount]")
        dataBinding?.chatList?.refreshableView?.setSelection(position + headerViewsCount)
    }

    /**
     * Lazily creates the single-thread pool. It is only called on the main thread, from message
     * sending.
     */
    private fun getExecutor(): ExecutorService? {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1)
        }
        return executor
    }

    /**
     * The image has to be uploaded before sending because the IM message needs the remote url that
     * the upload returns, so the whole step runs on the executor.
     */
    private fun sendImageMessage(message: GetChatMessages.ChatMessage) {
        getExecutor()!!.execute { uploadImageAndSend(message) }
    }

    /**
     * Runs on the executor thread. On upload success the remote url is written onto the IM message
     * and it is sent with the usual callback. On failure the same callback's onError runs, so the
     * row ends up in the failed state just like a failed send. Exceptions thrown synchronously are
     * printed and swallowed.
     */
    private fun uploadImageAndSend(message: GetChatMessages.ChatMessage) {
        try {
            LogUtil.e(TAG, " img [" + message.imgpath + "]")
            UploadUtil.uploadMedia(mContext, "app_consult", UploadMediaInfo(0, message.imgpath), true,
                object : UploadResultListener {
                    override fun complete(success: Boolean, msg: String?, path: String?, url: String?) {
                        LogUtil.e(TAG, "success [$success] msg [$msg] path [$path] url [$url]")
                        if (success) {
                            message.emMessage.setRemoteUrl(url)
                            baseImHelper.sendMessage(message.emMessage, MySendMessageCallBack(message))
                        } else {
                            MySendMessageCallBack(message).onError(-1, "")
                        }
                    }
                })
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the IM params in a chat row, marks it as sent by the current user with status 1,
     * starts its send timer, then dispatches an image upload or a direct send and saves the row
     * locally before any result arrives. A null input returns null, which distinctAddAndSort
     * ignores.
     */
    private fun addOutgoingMessage(emMessage: BaseIMMessageParams?): GetChatMessages.ChatMessage? {
        var message: GetChatMessages.ChatMessage? = null
        emMessage?.let {
            message = GetChatMessages.ChatMessage(it)
            message!!.setFrom(UserInforUtil.getUserId().toString())
            message!!.setStatus(1)
            message!!.sendStart(lockTimerCallback)

            if (it.isImageMessage()) {
                sendImageMessage(message!!)
            } else {
                baseImHelper.sendMessage(it, MySendMessageCallBack(message!!))
            }
            StatisticsUtil.onGioEvent("expertconsult_detail_sent", "type", if (it.isImageMessage()) "" else "")

            baseImHelper.saveMessage(message, true, true)
        }

        return message
    }

    /**
     * IM callbacks can arrive on any thread, so both outcomes switch to the UI thread before
     * touching the row or the adapter. The row's stored status is updated to 0 on success and 2 on
     * failure.
     */
    private inner class MySendMessageCallBack(private val message2: GetChatMessages.ChatMessage) : IMCallBack {
        override fun onError(code: Int, error: String) {
            runOnUiThread {
                LogUtil.i(TAG, "SendMessageCallBack onError mMessage[$message2]")
                message2.sendStop()
                baseImHelper.updateMessage(message2, 2)
                refreshChatList()
                // notify about unsent messages when the app is in the background
                if (!baseImHelper.hasForegroundActivies()) {
                    val sendFailCount = YxyUserDatabaseUtil.getSendFailCount(mContext, message2.groupId)
                    LogUtil.i(TAG, "SendMessageCallBack onError count[$sendFailCount]")
                    if (sendFailCount > 0L) {
                        val intent = RouterUtil.getExpertChatIntent(mContext, message2.groupId)
                        NotificationUtil.notify(mContext, intent, 0, mContext.getString(R.string.app_name),
                            "" + sendFailCount + "\u6761\u6d88\u606f\u672a\u53d1\u9001\u6210\u529f\uff0c\u70b9\u51fb\u67e5\u770b",
                            Util.parseInt(message2.groupId))
                    }
                }
            }
        }

        /**
         * For a resent row whose timestamp still equals the IM message time, the row moves to its
         * resend time. Example: timestamp 1000, msgTime 1000, resendTime 5000 gives timestamp
         * 5000, and msgTime 5000 if the ids differ. sortMessages then moves the row to the end
         * before the list refreshes.
         */
        override fun onSuccess() {
            runOnUiThread {
                message2.sendStop()
                if (message2.emMessage != null && message2.resendTime > 0L
                    && message2.timestamp == message2.emMessage.msgTime) {
                    message2.timestamp = message2.resendTime
                    if (message2.emMessage.msgId != message2.msgId) {
                        message2.emMessage.msgTime = message2.resendTime
                    }
                }
                baseImHelper.updateMessage(message2, 0)
                sortMessages(messages)
                refreshChatList()
            }
        }

    }

    /**
     * Re-fetches the consult detail with a listener built with false, so no message load follows.
     * Used after a call connects and after cancel or close succeeds.
     */
    private fun reloadConsultDetail() {
        requestConsultDetail(false)
    }

    /**
     * A null input does nothing. Title and report view update first, then the status code sets
     * visibility. 101 shows input and hides the right button only for report consults. 102 shows
     * input and the right button. 103 and 104 hide input, appraise and the right button. 105 shows
     * appraise, with its text chosen by whether redirectUrl is set. Other codes leave visibility
     * unchanged.
     */
    private fun applyConsultStatus(data: ConsultDetailsReq.ExpertConsultData?) {
        if (data == null) {
            return
        }
        applyStatusTitle(data)
        bindReportView(data)
        when (data.status) {
            101 -> {
                dataBinding?.inputLayout?.visibility = View.VISIBLE
                dataBinding?.appraiseButton?.visibility = View.GONE
                rightButton?.let {
                    if (data.isReport) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                    }
                }
            }
            102 -> {
                dataBinding?.inputLayout?.visibility = View.VISIBLE
                dataBinding?.appraiseButton?.visibility = View.GONE
                rightButton?.visibility = View.VISIBLE
            }
            103, 104 -> {
                dataBinding?.inputLayout?.visibility = View.GONE
                dataBinding?.appraiseButton?.visibility = View.GONE
                rightButton?.visibility = View.GONE
            }
            105 -> {
                dataBinding?.inputLayout?.visibility = View.GONE
                dataBinding?.appraiseButton?.visibility = View.VISIBLE
                if (Util.isNotEmpty(redirectUrl)) {
                    dataBinding?.appraiseButton?.text = "\u67e5\u770b\u6211\u7684\u8bc4\u4ef7"
                } else {
                    dataBinding?.appraiseButton?.text = "\u8bc4\u4ef7\u672c\u6b21\u54a8\u8be2"
                }
                rightButton?.visibility = View.GONE
            }
        }
    }

    /**
     * For report consults, codes 101 and 102 start the one-second title timer if none is running.
     * Codes 103 to 105 set titleString once and stop the timer; other codes change nothing.
     * Non-report consults show doctor name and title name joined by a space, for example "Li
     * Professor".
     */
    private fun applyStatusTitle(data: ConsultDetailsReq.ExpertConsultData?) {
        if (data != null) {
            if (data.isReport) {
                when (data.status) {
                    101, 102 -> {
                        if (titleTimer == null) {
                            titleTimer = Timer()
                            titleTimer!!.schedule(createTitleRefreshTask(), 0L, 1000L)
                        }
                    }
                    103, 104, 105 -> {
                        setTitle(data.titleString)
                        titleTimer?.let {
                            it.cancel()
                            titleTimer = null
                        }
                    }
                }
            } else {
                val name = "${data.doctorName} ${data.titleName}"
                setTitle(name)
            }
        }
    }

    /**
     * Only report consults push data into the report state view; the view is left alone otherwise.
     */
    private fun bindReportView(data: ConsultDetailsReq.ExpertConsultData?) {
        if (data != null && data.isReport) {
            dataBinding?.reportStateView?.setData(data)
        }
    }

    /**
     * mContext is passed only while no call is active; during a call the request gets null
     * instead. isGetMessage goes both to the listener and, negated, to the request.
     */
    private fun requestConsultDetail(isGetMessage: Boolean) {
        ConsultDetailsReq(mGroupId).request(if (callViewModel.isCalling) null else mContext, true,
            !isGetMessage, true, ConsultDetailResponseListener(isGetMessage, this))
    }

    /**
     * direction is 1 only for a newer-direction fetch after a known timestamp, otherwise 3.
     * Examples: (0,false) gives 3, (1700,false) gives 1, (anything,true) gives 3.
     */
    private fun requestChatMessages(timestamp: Long, old: Boolean) {
        val direction = if (!old && timestamp > 0L) 1 else 3

        ConsultChatMessagesReq(mGroupId, timestamp, direction).request(null, object : APIBase.ResponseListener<ConsultChatMessagesReq.ConsultChatMessagesResponse> {
            override fun onSuccess(data: ConsultChatMessagesReq.ConsultChatMessagesResponse?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                if (isBusinessSuccess && data != null) {
                    val list = convertMessages(data.list)
                    LogUtil.i(TAG, "getDataFromServer size[${list.size}]")
                    // Older pages go to the front of the buffer. While the oldest shown message is
                    // still older than the page's first entry, the method recurses from that
                    // entry's timestamp. Example: oldest shown 100, page starts at 300, so it
                    // requests from 300 again; the next page starts at 80, so it ends. An empty
                    // page after filtering, or an empty messages list, also ends the loop.
                    if (old) {
                        if (list.isNotEmpty()) {
                            val endMessage = list[0]
                            if (endMessage != null && messages.size > 0) {
                                val startMessage = messages[0]
                                if (startMessage != null && startMessage.timestamp < endMessage.timestamp) {
                                    pendingMessages.addAll(0, list)
                                    requestChatMessages(endMessage.timestamp, old)
                                } else {
                                    pendingMessages.addAll(0, list)
                                    endRefresh(old)
                                }
                            } else {
                                pendingMessages.addAll(0, list)
                                endRefresh(old)
                            }
                        } else {
                            endRefresh(old)
                        }
                    } else {
                        if (list.isNotEmpty()) {
                            pendingMessages.addAll(list)
                        }

                        endRefresh(old)

                        // Newer pages scroll to the bottom after a 200 ms post delay, through
                        // scrollOnRefresh.
                        dataBinding?.chatList?.refreshableView?.postDelayed({ scrollOnRefresh() }, 200L)
                    }

                    // Every non-empty page is saved in the background whatever the direction.
                    // Building SaveDbTask also widens the conversation range on this thread.
                    if (list.isNotEmpty()) {
                        SaveDbTask(list).execute()
                    }
                } else {
                    // A business failure or null data only stops the pull indicator, and
                    // pendingMessages stays as it was. In every outcome the loading dialog is
                    // dismissed.
                    dataBinding?.chatList?.onRefreshComplete()
                }

                DialogUtil.dismissLoadingDialog(mContext)
            }

            override fun onFailure(code: Int, result: String?) {
                dataBinding?.chatList?.onRefreshComplete()
                DialogUtil.dismissLoadingDialog(mContext)
            }
        })
    }

    /**
     * Keeps only entries flagged isToMe, in server order, converting each into a chat row. An
     * empty input gives an empty list.
     */
    fun convertMessages(list: List<ConsultChatMessagesReq.ChatMessageData>): MutableList<GetChatMessages.ChatMessage> {
        val messages = ArrayList<GetChatMessages.ChatMessage>()
        if (Util.getCount(list) > 0) {
            list.forEach {
                if (it.isToMe) {
                    messages.add(GetChatMessages.ChatMessage(it))
                }
            }
        }
        return messages
    }

    /**
     * The scroll target is computed before the merge. For older loads it is the last staged row,
     * for newer loads the last row overall. Example: 10 shown and 5 staged gives 4 for old and 14
     * for new. The clamp handles rows that replaced duplicates: if merging leaves 12 rows, 14
     * becomes 11.
     */
    private fun endRefresh(old: Boolean) {
        LogUtil.i(TAG, "endRefresh old[$old]")
        if (pendingMessages.size > 0) {
            LogUtil.i(TAG, "endRefresh temp[${pendingMessages.size}] msg[${messages.size}]")
            val scrollIndex = if (old) {
                pendingMessages.size - 1
            } else {
                messages.size + pendingMessages.size - 1
            }
            mergeMessages(messages, pendingMessages)
            pendingMessages.clear()

            notifyAdapterChanged()

            scrollListTo(if (scrollIndex < messages.size) scrollIndex else messages.size - 1)
            // The newest row is recorded as the group's last message. Any exception here is
            // printed and does not stop the refresh from completing.
            try {
                ConversationManager.getInstance().updateLastMessage(mGroupId, messages[messages.size - 1])
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        dataBinding?.chatList?.onRefreshComplete()
    }

    /**
     * Resend path for a row's status tap. It uses the attached IM message, or else the one found
     * by msgId, or else rebuilds one from the stored fields. A rebuilt message keeps the original
     * timestamp, stamps a resend time, and rewrites the id in the database and on the row so later
     * status updates match. If nothing can be built, nothing happens.
     */
    fun sendSavedMessage(message: GetChatMessages.ChatMessage?) {
        var emMessage: BaseIMMessageParams? = message?.emMessage
        if (emMessage == null) {
            emMessage = baseImHelper.getEMMessage(message!!.msgId)
            if (emMessage == null) {
                // msgType 2 rebuilds an image message from imgpath; any other type rebuilds a text
                // message from msg.
                if (2 == message.msgType) {
                    emMessage = baseImHelper.createImageMessage(ChatType.GroupConsult, message.imgpath, message.groupId)
                } else {
                    emMessage = baseImHelper.createTextMessage(ChatType.GroupConsult, message.msg, message.groupId)
                }
                if (emMessage != null) {
                    emMessage.msgTime = message.timestamp
                    message.resendTime = System.currentTimeMillis()
                    message.emMessage = emMessage
                    YxyUserDatabaseUtil.updateChatMessageId(mContext, message.msgId, emMessage.getMsgId())
                    message.msgId = emMessage.getMsgId()
                }
            }
        }
        // Status is reset to CREATE so the helper sends it as new. The row gets a fresh resend
        // time, a send timer and status 1, and is saved with the last flag false, unlike the true
        // used for first sends.
        if (emMessage != null) {
            emMessage.mStatus = BaseIMMessageParams.Status.CREATE
            val resendMessage = message!!
            resendMessage.emMessage = emMessage
            resendMessage.resendTime = System.currentTimeMillis()
            resendMessage.sendStart(lockTimerCallback)
            if (emMessage.isImageMessage()) {
                sendImageMessage(resendMessage)
            } else {
                baseImHelper.sendMessage(emMessage, MySendMessageCallBack(resendMessage))
            }
            resendMessage.setStatus(1)
            baseImHelper.saveMessage(resendMessage, true, false)
            notifyAdapterChanged()
        }
    }

    /**
     * The constructor runs on the calling (main) thread and widens conversation's range using the
     * list's first and last timestamps, with startts 0 treated as unset. Example: startts 0, endts
     * 700, list 500 to 900 gives startts 500 and endts 900. The background step saves the rows and
     * persists conversation only if the save reports success.
     */
    inner class SaveDbTask constructor(private val tempList: List<GetChatMessages.ChatMessage>?) : AsyncTask<Any, Any, Any>() {

        init {
            tempList?.let {
                if (!it.isEmpty()) {
                    val firstTimestamp = it[0].timestamp
                    val endTimestamp = it[it.size - 1].timestamp
                    if (firstTimestamp < (conversation?.startts ?: 0L)
                            || 0L == (conversation?.startts ?: 0L)) {
                        conversation?.startts = firstTimestamp
                    }
                    if (endTimestamp > (conversation?.endts ?: 0L)) {
                        conversation?.endts = endTimestamp
                    }
                }
            }
        }

        override fun doInBackground(vararg params: Any?): Any? {
            if (!tempList.isNullOrEmpty()) {
                if (YxyUserDatabaseUtil.saveChatMessage(mContext, tempList, true)) {
                    conversation?.save(mContext)
                }
            }

            return null
        }
    }

    /**
     * Reads stored rows for this group from loadFromTimestamp, with isAscending passed through. A
     * non-empty result is merged and the list jumps to the last row of that block, using the size
     * left after mergeMessages has dropped filtered entries. A null or empty result falls back to
     * an older-direction server request from the same timestamp.
     */
    inner class LoadDbTask constructor(private val loadFromTimestamp: Long, private val isAscending: Boolean) : AsyncTask<Any, Any, Any>() {
        private var returnList: MutableList<GetChatMessages.ChatMessage>? = null

        override fun doInBackground(vararg params: Any?): Any? {
            returnList = YxyUserDatabaseUtil.getChatMessageList(mContext, mGroupId, loadFromTimestamp, isAscending)
            return null
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            if (returnList != null) {
                if (returnList!!.size > 0) {
                    dataBinding?.chatList?.onRefreshComplete()
                    mergeMessages(messages, returnList!!)
                    notifyAdapterChanged()
                    scrollListTo(returnList!!.size - 1)
                    return
                }
            }

            requestChatMessages(loadFromTimestamp, true)
        }
    }

    /**
     * Finishing during a call hangs up both the remote call and the local call state, so leaving
     * through any path ends the call.
     */
    override fun finish() {
        super.finish()
        if (callViewModel.isCalling) {
            RyCallUtil.hangUpCall()
            hangupCall()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the application was recycled the screen closes before any view, adapter or
        // conversation is set up.
        if (BaseApplication.isRecycled()) {
            finish()
            return
        }

        // The IM helper singleton is told which group is open before any message handling starts.
        BaseImHelper.getInstance(this).setGroupId(mGroupId)
        audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Only the two property ids below trigger an action bar update, switched to the UI thread
        // because the view model can change off it.
        callViewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                LogUtil.i(TAG, "onPropertyChanged propertyId[$propertyId]")
                // binding property ids that affect the calling and floating state
                if (propertyId == 12 || propertyId == 59) {
                    LogUtil.i(TAG, "onPropertyChanged isCalling[${callViewModel.isCalling}] isFloating[${callViewModel.isFloating}]")
                    runOnUiThread { updateActionBarForCall() }
                }
            }

        })

        dataBinding?.model = callViewModel
        dataBinding?.callView?.setData(callViewModel)
        // Folding only sets isFloating; tapping the floating view clears it again.
        dataBinding?.callView?.setFoldOnClick {
            callViewModel.isFloating = true
        }
        dataBinding?.callView?.setAnswerOnClick {
            requestMicPermission()
        }
        dataBinding?.callView?.setHangUpOnClick {
            RyCallUtil.hangUpCall()
            hangupCall()
        }
        // The toggled flag is applied to the call engine now, and applied again on connect and on
        // answer, so the engine follows the view model.
        dataBinding?.callView?.setMacOnClick {
            val macOn = !callViewModel.isMacOn
            callViewModel.isMacOn = macOn

            RyCallUtil.setEnableLocalAudio(macOn)
        }
        dataBinding?.callView?.setSpeakerOnClick {
            val speakerOn = !callViewModel.isSpeakerOn
            callViewModel.isSpeakerOn = speakerOn

            RyCallUtil.setEnableSpeakerphone(speakerOn)
        }

        dataBinding?.callFloatView?.setData(callViewModel)
        dataBinding?.callFloatView?.setOnClickListener {
            Util.hideSoftInputKeyboard(mContext)
            callViewModel.isFloating = false
        }
        dataBinding?.chatList?.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START, BaseRefreshListView.PullStyle.MANUAL)

        dataBinding?.reportStateView?.setViewModel(callViewModel)
        // Each report entry opens its skip model only when the JSON string is non-empty, behind a
        // double-click guard.
        dataBinding?.reportStateView?.setReportGrowOnClickListener(WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener {
            if (!TextUtils.isEmpty(callViewModel.consultData?.growthQuizDetailSkipModel)) {
                ComponentModelUtil.openSkipFromJson(mContext, callViewModel.consultData?.growthQuizDetailSkipModel)
            }
        }))
        dataBinding?.reportStateView?.setReportDevOnClickListener(WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener {
            if (!TextUtils.isEmpty(callViewModel.consultData?.developQuizDetailSkipModel)) {
                ComponentModelUtil.openSkipFromJson(mContext, callViewModel.consultData?.developQuizDetailSkipModel)
            }
        }))

        dataBinding?.chatList?.setEventSource(BaseRefreshListView.EventSource.MANUAL)
        dataBinding?.chatList?.setScrollEmptyView(false)
        dataBinding?.chatList?.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
                loadMoreMessages(true)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {

            }

        })

        // The header starts hidden and is reachable through getHeaderView. It is the reason
        // scrollListTo adds the header count.
        headerView = ConsultChatHeaderView(mContext)
        headerView.visibility = View.GONE

        dataBinding?.chatList?.refreshableView?.addHeaderView(headerView)
        // Returning false leaves the touch unconsumed, so the list still scrolls and clicks while
        // the keyboard hides.
        dataBinding?.chatList?.refreshableView?.setOnTouchListener { _, _ ->
            Util.hideSoftInputKeyboard(mContext)
            false
        }

        dataBinding?.editText?.requestFocus()

        // Touching the input collapses the image panel and the floating view's bottom-more state;
        // returning false lets the edit text still take focus.
        dataBinding?.editText?.setOnTouchListener { _, _ ->
            dataBinding?.chatSelectImgLayout?.visibility = View.GONE
            dataBinding?.callFloatView?.showBottomMore(false)
            false
        }
        // Non-empty text shows send and hides more; empty text does the opposite.
        dataBinding?.editText?.addTextChangedListener(TextWatcherUtil.CustomTextWatcher(INPUT_TEXT_WATCHER_DELAY, true) { sequence ->
            if (!TextUtils.isEmpty(sequence)) {
                dataBinding?.moreButton?.visibility = View.GONE
                dataBinding?.sendButton?.visibility = View.VISIBLE
            } else {
                dataBinding?.moreButton?.visibility = View.VISIBLE
                dataBinding?.sendButton?.visibility = View.GONE
            }
        })

        // The field is cleared first, then the text goes through addOutgoingMessage, which sends
        // and saves it, is merged into messages, and the list scrolls to the end.
        dataBinding?.sendButton?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                val content = dataBinding?.editText?.text.toString()
                if (!TextUtils.isEmpty(content)) {
                    dataBinding?.editText?.setText("")
                    val textMessage = createTextChatMessage(content, mGroupId)
                    distinctAddAndSort(messages, textMessage)
                    refreshChatList()
                }
            }
        }

        // The image panel and the floating view's bottom-more state are toggled together so they
        // stay in step; the keyboard is hidden either way.
        dataBinding?.moreButton?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (dataBinding?.chatSelectImgLayout?.visibility == View.VISIBLE) {
                    dataBinding?.chatSelectImgLayout?.visibility = View.GONE
                    dataBinding?.callFloatView?.showBottomMore(false)
                } else {
                    dataBinding?.chatSelectImgLayout?.visibility = View.VISIBLE
                    dataBinding?.callFloatView?.showBottomMore(true)
                }
                Util.hideSoftInputKeyboard(mContext)
            }
        }

        // The chosen photo comes back through onActivityResult under REQUEST_CODE_SELECT_PHOTO.
        dataBinding?.chatSelectImgView?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                startActivityForResult(CaptureImageSelectActivity.createIntentWithEvent(mContext, 1, true, null, "dialogue"),
                    REQUEST_CODE_SELECT_PHOTO)
            }
        }

        // A stored redirectUrl opens the existing rating; otherwise a new rating for this group
        // opens.
        dataBinding?.appraiseButton?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (Util.isNotEmpty(redirectUrl)) {
                    RouterUtil.openRatingDetail(redirectUrl)
                } else {
                    RouterUtil.openConsultRating(mGroupId)
                }
            }
        }

        // The manager's conversation is reused when one exists. Otherwise a new one starts with
        // both bounds 0, which SaveDbTask treats as an unset start. It is not registered with the
        // manager here.
        conversation = ConversationManager.getInstance().getConversation(mGroupId)
        if (conversation == null) {
            conversation = Conversation()
            conversation!!.setGroupid(mGroupId)
            conversation!!.startts = 0L
            conversation!!.endts = 0L
        }

        // The adapter receives messages itself, so every in-place merge becomes visible after a
        // notify.
        chatAdapter = ConsultChatAdapter(mContext, messages)
        chatAdapter.setItemClickListener(object : ChatRowBase.MessageListItemClickListener {
            // When logged in, the saved row is resent. Otherwise a login is started and an error
            // toast shown, with no resend. refresh() runs in both cases.
            override fun onStatusClick(message: GetChatMessages.ChatMessage?) {
                if (ButtonClickUtil.isFastDoubleClick(message)) {
                    return
                }
                if (baseImHelper.isLoggedIn) {
                    sendSavedMessage(message)
                } else {
                    baseImHelper.login()
                    ToastUtil.show(mContext, R.string.consult_send_message_unlogin_err)
                }
                refresh()
            }

            override fun onAvatarClick(username: String?) {
                RouterUtil.openPersonalDynamic(username)
            }

            // Message type 13 toggles playback and redraws. Returning false leaves the default
            // bubble handling in place.
            override fun onBubbleClickIntercept(chatView: ChatRowBase, message: GetChatMessages.ChatMessage): Boolean {
                // type 13 is an audio message
                if (message.msgType == 13) {
                    try {
                        playAudioMessage(message)
                        notifyAdapterChanged()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                return false
            }

            // The selection is stored on every long-press, but the menu opens only for the user's
            // own messages of type 1.
            override fun onBubbleLongClick(message: GetChatMessages.ChatMessage?) {
                selectedMessage = message
                if (message != null && message.msgType == 1 && message.isSender) {
                    RouterUtil.openConsultChatMenu(this@ConsultNewChatActivity, REQUEST_CODE_MESSAGE_DETAIL, message.msgType)
                }
            }
        })

        dataBinding?.chatList?.setAdapter(chatAdapter)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dataBinding?.chatList?.setTransitionEffectNone()

        // Order here: mark existing messages read, request detail with a message load, then handle
        // any call session delivered in the launch extras.
        markMessagesRead()
        requestConsultDetail(true)
        handleReceivedCall()
    }

    /**
     * The action bar is hidden only during a call that is not floating. Swipe-back is disabled for
     * the whole call, floating or not.
     */
    private fun updateActionBarForCall() {
        if (baseActionBar != null) {
            if (callViewModel.isCalling && !callViewModel.isFloating) {
                baseActionBar.visibility = View.GONE
            } else {
                baseActionBar.visibility = View.VISIBLE
            }
            setSwipeBackEnable(!callViewModel.isCalling)
        }
    }

    /**
     * Marks read up to the newest loaded message's timestamp, or up to the current time when none
     * is loaded.
     */
    private fun markMessagesRead() {
        var timestamp = DateTimeUtil.getCurrentTimestamp()
        if (Util.getCount(messages) > 0) {
            timestamp = messages[messages.size - 1].timestamp
        }
        baseImHelper?.markAllMessagesAsRead(mGroupId, timestamp)
    }

    /**
     * For the same group, a new call session is adopted only if none is pending, then the activity
     * is pushed onto the helper's stack. For another group, an existing call keeps this screen and
     * shows a toast; otherwise this screen finishes and the new intent is started.
     */
    override fun onNewIntent(intent: Intent) {
        val groupId = intent.getStringExtra("")
        LogUtil.i(TAG, "onNewIntent groupId[$groupId]")
        if (mGroupId == groupId) {
            val callSession = intent.getParcelableExtra<RongCallSession>("session")
            LogUtil.i(TAG, "onNewIntent callSession[$callSession]")
            if (callSession != null && callSession.callId != null) {
                LogUtil.i(TAG, "onNewIntent mCallSession[$mCallSession]")
                if (mCallSession == null) {
                    mCallSession = callSession
                    mCallPermission = intent.getBooleanExtra("permission", false)
                    needAutoAnswer = intent.getStringExtra("needAutoAnswer")
                    handleReceivedCall()
                }
            }
            super.onNewIntent(intent)
            baseImHelper.pushActivity(this)
        } else {
            if (mCallSession != null) {
                runOnUiThread {
                    showCallInProgressToast()
                }
                super.onNewIntent(intent)
            } else {
                finish()
                startActivity(intent)
            }
        }
    }

    /**
     * Does nothing without a session. It starts ringing and marks the call active. With
     * auto-answer it requests the microphone and accepts; otherwise it only requests permissions
     * and leaves answering to the call view. The proxy listener set here is cleared in onDestroy.
     */
    private fun handleReceivedCall() {
        LogUtil.i(TAG, "onReceivedCall mCallSession[$mCallSession] autoAnswer[$needAutoAnswer]")
        mCallSession?.let {
            startIncomingRinging(it)
            callViewModel.isCalling = true

            if (!TextUtils.isEmpty(needAutoAnswer)) {
                requestMicPermission()
            } else {
                requestPermissions(null, object : PermissionUtil.PermissionListener {
                    override fun granted() {
                        LogUtil.i(TAG, "granted mCallPermission[$mCallPermission]")
                        if (mCallPermission) {
                            RyCallUtil.onPermissionGranted()
                        } else {
                            Util.hideSoftInputKeyboard(mContext)
                        }
                    }

                    override fun denied(deniedList: MutableList<String>?) {
                        LogUtil.i(TAG, "denied mCallPermission[$mCallPermission]")
                        DialogUtil.showCustomAlertDialog(mContext,
                            "\u63a5\u542c\u4e13\u5bb6\u8bed\u97f3\u54a8\u8be2\u9700\u8981\u60a8\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ea6\u514b\u98ce\u6743\u9650\u3002\u662f\u5426\u524d\u5f80\u5f00\u542f\uff1f",
                            "\u5f00\u542f\u9ea6\u514b\u98ce\u6743\u9650", "", View.OnClickListener { v -> showMicDeniedCancel(v) }, "", View.OnClickListener { v -> showMicDeniedSettings(v) })
                    }

                    // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S), so it is
                    // requested only there.
                    override fun getRequestPermissions(): Array<String> {
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            arrayOf<String>(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
                        } else {
                            arrayOf<String>(Manifest.permission.RECORD_AUDIO)
                        }
                    }

                })
            }

            RongCallProxy.getInstance().setCallListener(object : IRongCallListener {
                override fun onCallOutgoing(callSession: RongCallSession?, localVideo: SurfaceView?) {
                    LogUtil.i(TAG, "onCallOutgoing callSession[$callSession]")
                }

                // Runs once the call connects. It ends the waiting state, starts a single
                // countdown timer, stops ringing, re-applies the mic and speaker flags, sets up
                // audio routing, and reloads the detail after one second.
                override fun onCallConnected(callSession: RongCallSession?, localVideo: SurfaceView?) {
                    LogUtil.i(TAG, "onCallConnected callSession[$callSession]")

                    callViewModel.isWaiting = false

                    if (callTimer == null) {
                        callTimer = Timer()
                        callTimer!!.schedule(createRemainTimeTask(), 0L, 1000L)
                    }

                    stopRinging()
                    RyCallUtil.setEnableLocalAudio(callViewModel.isMacOn)
                    RyCallUtil.setEnableSpeakerphone(callViewModel.isSpeakerOn)
                    RyCallUtil.initAudioRouterManager(mContext)
                    dataBinding?.callView?.postDelayed({
                        reloadConsultDetail()
                    }, 1000L)
                }

                // A call that never became active (activeTime 0 or less) counts as an unconnected
                // attempt. firstCallTime is filled only when it is still unset and a start time
                // exists, notConnectedNum grows by one, and the report view redraws. hangupCall
                // then resets local state either way.
                override fun onCallDisconnected(callSession: RongCallSession?, reason: RongCallCommon.CallDisconnectedReason?) {
                    LogUtil.i(TAG, "onCallDisconnected callSession[$callSession] reason[$reason]")

                    ToastUtil.show("")

                    LogUtil.i(TAG, "onCallDisconnected activeTime[${callSession?.activeTime}]")
                    if (callSession != null) {
                        try {
                            if (callViewModel.consultData != null && callSession.activeTime <= 0L) {
                                LogUtil.i(TAG, "onCallDisconnected startTime[${callSession.startTime}]")
                                val data = callViewModel.consultData!!
                                if (data.firstCallTime <= 0L && callSession.startTime > 0L) {
                                    data.firstCallTime = callSession.startTime
                                }
                                data.notConnectedNum += 1

                                bindReportView(data)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    hangupCall()
                }

                override fun onRemoteUserInvited(userId: String?, mediaType: RongCallCommon.CallMediaType?) {
                    LogUtil.i(TAG, "onRemoteUserInvited userId[$userId]")
                }

                override fun onRemoteUserRinging(userId: String?) {
                    LogUtil.i(TAG, "onRemoteUserRinging userId[$userId]")
                }

                override fun onRemoteUserJoined(userId: String?, mediaType: RongCallCommon.CallMediaType?, userType: Int, remoteVideo: SurfaceView?) {
                    LogUtil.i(TAG, "onRemoteUserJoined userId[$userId]")
                }

                override fun onRemoteUserAccept(userId: String?, mediaType: RongCallCommon.CallMediaType?) {
                    LogUtil.i(TAG, "onRemoteUserAccept userId[$userId]")
                }

                override fun onRemoteUserLeft(userId: String?, reason: RongCallCommon.CallDisconnectedReason?) {
                    LogUtil.i(TAG, "onRemoteUserLeft userId[$userId]")
                }

                override fun onMediaTypeChanged(userId: String?, mediaType: RongCallCommon.CallMediaType?, video: SurfaceView?) {
                    LogUtil.i(TAG, "onMediaTypeChanged userId[$userId]")
                }

                // Any call error shows its code and resets local call state.
                override fun onError(errorCode: RongCallCommon.CallErrorCode?) {
                    LogUtil.i(TAG, "onError errorCode[$errorCode]")
                    ToastUtil.show("" + (errorCode?.value ?: ""))
                    hangupCall()
                }

                override fun onRemoteUserPublishVideoStream(userId: String?, streamId: String?, tag: String?, surfaceView: SurfaceView?) {
                    LogUtil.i(TAG, "onRemoteUserPublishVideoStream userId[$userId]")
                }

                override fun onRemoteUserUnpublishVideoStream(userId: String?, streamId: String?, tag: String?) {
                    LogUtil.i(TAG, "onRemoteUserUnpublishVideoStream userId[$userId]")
                }

                override fun onFirstRemoteVideoFrame(userId: String?, height: Int, width: Int) {
                    LogUtil.i(TAG, "onFirstRemoteVideoFrame userId[$userId]")
                }

                override fun onAudioLevelSend(audioLevel: String?) {
                }

                override fun onAudioLevelReceive(audioLevel: HashMap<String, String>?) {
                }

                override fun onNetworkReceiveLost(userId: String?, lossRate: Int) {
                }

                override fun onNetworkSendLost(lossRate: Int, delay: Int) {
                }

                override fun onRemoteCameraDisabled(userId: String?, disabled: Boolean) {
                    LogUtil.i(TAG, "onRemoteCameraDisabled userId[$userId]")
                }

                override fun onRemoteMicrophoneDisabled(userId: String?, disabled: Boolean) {
                    LogUtil.i(TAG, "onRemoteMicrophoneDisabled userId[$userId]")
                }
            })
        }
    }

    /**
     * Closes the denial dialog and explains by toast that the microphone permission is needed.
     */
    private fun showMicDeniedCancel(view: View) {
        DialogUtil.cancelDialog(view)
        ToastUtil.show("\u63a5\u542c\u4e13\u5bb6\u8bed\u97f3\u54a8\u8be2\u9700\u8981\u60a8\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ea6\u514b\u98ce\u6743\u9650!")
    }

    /**
     * Closes the denial dialog and opens this app's system settings page.
     */
    private fun showMicDeniedSettings(view: View) {
        DialogUtil.cancelDialog(view)
        Util.showInstalledAppDetails(mContext, 9302, mContext.packageName)
    }

    /**
     * Runs on the Timer thread once per second and decrements remainTime until it reaches 0, where
     * it stays. Only a tick that lands exactly on 60 pauses chat audio and plays the one-minute
     * warning. Example: 61 becomes 60 and warns; a countdown message that sets 30 skips the
     * warning.
     */
    private fun createRemainTimeTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                if (callViewModel.remainTime > 0L) {
                    callViewModel.remainTime = callViewModel.remainTime - 1L

                    if (callViewModel.remainTime == 60L) {
                        runOnUiThread { pauseAudio() }
                        CallRingingUtil.getInstance().callOneMinuteLeft(mContext)
                    }
                }
            }

        }
    }

    /**
     * Only RyIMMessage carries the countdown. Its content field t is parsed and overwrites
     * remainTime, which the timer task then keeps decrementing.
     */
    private fun processCountdownMessage(message: BaseIMMessageParams) {
        if (message is RyIMMessage) {
            val countdown = Util.parseLong(message.ryExtraMessage?.content?.t)
            LogUtil.i(TAG, "processCountdownMessage countdown[$countdown]")
            callViewModel.remainTime = countdown
        }
    }

    /**
     * Chat audio is paused first so it does not play over the ringtone.
     */
    private fun startIncomingRinging(session: RongCallSession) {
        pauseAudio()
        CallRingingUtil.getInstance().startRinging(this, RingingMode.Incoming_Custom)
    }

    /**
     * Tapping the row that is already playing toggles pause and resume. Any other row destroys the
     * old player, builds a new one with error and event handlers, clears the old row's flag, stops
     * other music and starts. Audio focus and the playing flag are set later, once the player
     * reports it is prepared.
     */
    private fun playAudioMessage(message: GetChatMessages.ChatMessage) {
        if (playingMessage != null && TextUtils.equals(message.url, playingMessage!!.url)) {
            // same message: toggle pause and resume
            if (audioPlayer != null && audioPlayer!!.isPlaying) {
                audioPlayer!!.pause()
                playingMessage?.setAudioPlaying(false)
            } else {
                playingMessage?.setAudioPlaying(true)
                audioPlayer?.resume()
            }
            return
        }

        if (audioPlayer != null) {
            audioPlayer!!.stop()
            audioPlayer!!.destroy()
            audioPlayer = null
        }
        audioPlayer = ExoMediaPlayer()
        audioPlayer!!.setOnErrorEventListener { _, _ -> releaseAudioPlayer() }
        audioPlayer!!.setOnPlayerEventListener { eventCode, _ -> onAudioPlayerEvent(eventCode) }
        playingMessage?.setAudioPlaying(false)
        val source = DataSource()
        source.setUri(Uri.parse(message.url))
        audioPlayer!!.setDataSource(source)
        MusicFocusSingleUtil.isStopMusic(applicationContext, true)
        audioPlayer!!.start()
        playingMessage = message
    }

    /**
     * Called on playback error or completion, and expects a live player. It clears the row flag,
     * redraws and gives up audio focus.
     */
    private fun releaseAudioPlayer() {
        audioPlayer!!.destroy()
        audioPlayer = null
        if (playingMessage != null) {
            playingMessage!!.setAudioPlaying(false)
            playingMessage = null
            notifyAdapterChanged()
        }
        abandonAudioFocus()
    }

    /**
     * Prepared requests focus and marks the row as playing; completion releases everything. Other
     * event codes are ignored.
     */
    private fun onAudioPlayerEvent(eventCode: Int) {
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED) {
            requestAudioFocus()
            if (playingMessage != null) {
                playingMessage!!.setAudioPlaying(true)
                notifyAdapterChanged()
            }
        } else if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE) {
            releaseAudioPlayer()
        }
    }

    /**
     * Marks messages read, releases the player, closes a visible bottom dialog, interrupts queued
     * uploads, hangs up, stops ringing, stops the title timer and detaches the call listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        markMessagesRead()

        if (audioPlayer != null) {
            audioPlayer!!.destroy()
            audioPlayer = null
        }
        if (playingMessage != null) {
            playingMessage!!.setAudioPlaying(false)
            playingMessage = null
        }
        if (bottomDialog != null) {
            if (bottomDialog!!.isShowing) {
                bottomDialog!!.dismiss()
                bottomDialog = null
            }
        }

        try {
            if (executor != null) {
                executor!!.shutdownNow()
                executor = null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        RyCallUtil.hangUpCall()
        stopRinging()

        if (titleTimer != null) {
            titleTimer!!.cancel()
            titleTimer = null
        }

        RongCallProxy.getInstance().setCallListener(null)
    }

    /**
     * Exact string match against mGroupId.
     */
    override fun isCurrentConsult(consultId: String): Boolean {
        return consultId == mGroupId
    }

    override fun onLoginStatusEvent(event: IMLoginStatusEvent) {
        when (event.messageType) {
            1 -> {
                runOnUiThread { }
            }

            2 -> {
                runOnUiThread { ToastUtil.show(mContext, "") }
            }
        }
    }

    /**
     * Both event types finish the screen only when they name this group; they differ only in the
     * toast text.
     */
    override fun onGroupEvent(event: IMGroupEvent) {
        when (event.messageType) {
            1 -> {
                runOnUiThread {
                    if (mGroupId == event.groupId) {
                        ToastUtil.show(mContext, R.string.you_are_group)
                        finish()
                    }
                }
            }

            2 -> {
                runOnUiThread {
                    if (mGroupId == event.groupId) {
                        ToastUtil.show(mContext, R.string.the_current_group)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Type 1 carries one message and type 2 a batch. Both are handled on the UI thread because
     * they change messages and the adapter.
     */
    override fun onNewMessageEvent(event: IMNewMessageEvent) {
        when (event.messageType) {
            1 -> {
                val newMessage = event.newIMMessage as BaseIMMessageParams
                runOnUiThread { onNewIMMessage(newMessage) }
            }

            2 -> {
                val offlineMessages = event.offlineIMMessages
                if (offlineMessages != null && !offlineMessages.isEmpty()) {
                    runOnUiThread { onOfflineMessages(offlineMessages) }
                }
            }
        }
    }

    /**
     * Valid messages for this group are merged. Intent messages first set consultState and
     * re-apply status from the cached consultData, so the visible status code comes from that
     * cache. Valid messages for other groups become notifications. Invalid countdown messages
     * update the remaining call time.
     */
    private fun onNewIMMessage(message: BaseIMMessageParams) {
        if (baseImHelper.isValidMessage(message)) {
            val to = message.getTo()
            if (!TextUtils.isEmpty(to) && to == mGroupId) {
                if (message.isIntentMessage()) {
                    val consultData = callViewModel.consultData
                    if (consultData != null) {
                        callViewModel.consultState = message.getExtraType()
                        applyConsultStatus(consultData)
                    }
                }
                distinctAddAndSort(messages, GetChatMessages.ChatMessage(message))
                refreshChatList()
            } else {
                baseImHelper.showNotification(message)
            }
        } else if (message.isCallCountdownMessage()) {
            LogUtil.i(TAG, "IM_NEW_MESSAGE countdown message[$message]")
            processCountdownMessage(message)
        }
    }

    /**
     * Uses the same filter as live messages, but other groups' messages post no notification and
     * countdown messages are only logged. The list refreshes once at the end, and only if
     * something was merged.
     */
    private fun onOfflineMessages(list: List<*>) {
        var changed = false
        for (item in list) {
            val params = item as BaseIMMessageParams
            if (baseImHelper.isValidMessage(params)) {
                val to = params.getTo()
                if (!TextUtils.isEmpty(to) && to == mGroupId) {
                    if (params.isIntentMessage()) {
                        val consultData = callViewModel.consultData
                        if (consultData != null) {
                            callViewModel.consultState = params.getExtraType()
                            applyConsultStatus(consultData)
                        }
                    }
                    distinctAddAndSort(messages, GetChatMessages.ChatMessage(params))
                    changed = true
                }
                continue
            }
            if (params.isCallCountdownMessage()) {
                LogUtil.i(TAG, "IM_OFFLINE_MESSAGE countdown emMessage[$params]")
            }
        }
        if (changed) {
            refreshChatList()
        }
    }

    /**
     * The reference is kept so applyConsultStatus can show or hide it.
     */
    override fun initRightButton(button: Button?) {
        super.initRightButton(button)
        rightButton = button
        if (rightButton != null) {
            rightButton!!.text = ""
        }
    }

    /**
     * A new bottom dialog is built on each click. Waiting consults and status 102 each set their
     * own item text and confirm title; the cancel item then closes the sheet and opens the
     * confirmation with the stored strings.
     */
    override fun onRightButtonClick(view: View) {
        super.onRightButtonClick(view)

        val data = callViewModel.consultData
        if (data != null && !ButtonClickUtil.isFastDoubleClick(view)) {
            bottomDialog = ConsultBottomDialog(mContext)
            if (data.isStatusWaiting) {
                bottomDialog!!.updateText("\u53d6\u6d88\u672c\u6b21\u54a8\u8be2")
                cancelDialogTitle = "\u786e\u5b9a\u8981\u653e\u5f03\u672c\u6b21\u54a8\u8be2\u5417\uff1f"
                cancelDialogRightText = ""
            } else {
                if (data.status == 102) {
                    bottomDialog!!.updateText("\u7ed3\u675f\u672c\u6b21\u54a8\u8be2")
                    cancelDialogTitle = "\u8bf7\u786e\u8ba4\u5f97\u5230\u8001\u5e08\u7684\u56de\u590d\u5efa\u8bae\u540e\uff0c\u518d\u7ed3\u675f\u672c\u6b21\u54a8\u8be2\u54e6~"
                    cancelDialogRightText = ""
                }
            }
            bottomDialog!!.setCancelConsultListener(object : ConsultBottomDialog.CancelConsultListener {
                override fun onCancelConsult() {
                    bottomDialog!!.dismiss()
                    showCancelDialog(cancelDialogTitle, cancelDialogRightText)
                }
            })
            bottomDialog!!.showDialog()
        }
    }

    /**
     * During a call, returning true consumes back and asks first. Confirming cancels the dialog
     * kept in the view's tag and finishes, and finish then hangs up. Outside a call, false lets
     * default back handling run.
     */
    override fun showBackDialog(): Boolean {
        if (callViewModel.isCalling) {
            DialogUtil.simpleMsgCancelConfirmDialog(mContext,
                "\u79bb\u5f00\u672c\u9875\u901a\u8bdd\u5c06\u6302\u65ad\uff0c\u786e\u5b9a\u79bb\u5f00\u5417\uff1f", View.OnClickListener { v ->
                    if (v.tag != null && v.tag is Dialog) {
                        (v.tag as Dialog).cancel()
                    }
                    finish()
                })
            return true
        }
        return false
    }

    /**
     * The title timer calls this from its own thread, so the update is posted to the UI thread.
     */
    override fun setTitle(resId: Int) {
        runOnUiThread {
            super@ConsultNewChatActivity.setTitle(resId)
        }
    }

    /**
     * Empty titles are ignored, so a blank titleString never clears the current title.
     */
    override fun setTitle(title: CharSequence) {
        if (TextUtils.isEmpty(title)) {
            return
        }
        runOnUiThread {
            super@ConsultNewChatActivity.setTitle(title)
        }
    }

    /**
     * Builds a group-consult text message and routes it through addOutgoingMessage, which sends it
     * and returns the row, or null.
     */
    private fun createTextChatMessage(msg: String?, groupId: String?): GetChatMessages.ChatMessage? {
        return addOutgoingMessage(baseImHelper.createTextMessage(ChatType.GroupConsult, msg, groupId))
    }

    private fun createImageChatMessage(path: String?, groupId: String?): GetChatMessages.ChatMessage? {
        return addOutgoingMessage(baseImHelper.createImageMessage(ChatType.GroupConsult, path, groupId))
    }

    override fun getContentView(): Int {
        return R.layout.activity_consult_new_chat
    }

    override fun getTitleString(): Any {
        return " "
    }

    /**
     * Redraws without scrolling, unlike refreshChatList, which also jumps to the last row when any
     * exist.
     */
    fun notifyAdapterChanged() {
        chatAdapter.notifyDataSetChanged()
    }

    fun refreshChatList() {
        chatAdapter.notifyDataSetChanged()
        if (chatAdapter.count > 0) {
            scrollListTo(chatAdapter.count - 1)
        }
    }

    /**
     * Menu result 1 copies the selected text and result 2 refreshes. A successful photo pick sends
     * only the first photo with a non-empty path. When not logged in, a login starts and the photo
     * is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (REQUEST_CODE_MESSAGE_DETAIL == requestCode) {
            if (resultCode == 1) {
                Util.copyToClipBoard(mContext, selectedMessage?.msg)
            } else if (resultCode == 2) {
                refresh()
            }
        } else if (REQUEST_CODE_SELECT_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            val posPhotos = data!!.getParcelableArrayListExtra<PosPhotoBean>("selected_photo")
            if (posPhotos != null && posPhotos.size > 0) {
                val photo = posPhotos[0]
                if (photo != null && !TextUtils.isEmpty(photo.path)) {
                    if (baseImHelper.isLoggedIn) {
                        distinctAddAndSort(messages, createImageChatMessage(photo.path, mGroupId))
                        refreshChatList()
                    } else {
                        baseImHelper.login()
                        ToastUtil.show(mContext, R.string.consult_send_message_unlogin_err)
                    }
                }
            }
        }
    }

    private fun requestAudioFocus() {
        audioManager?.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    private fun abandonAudioFocus() {
        audioManager?.abandonAudioFocus(audioFocusListener)
    }

    /**
     * Pauses only when something is actually playing, clearing the row flag so its bubble redraws.
     */
    private fun pauseAudio() {
        if (audioPlayer != null
            && audioPlayer!!.isPlaying) {
            audioPlayer!!.pause()
            if (playingMessage != null) {
                playingMessage!!.setAudioPlaying(false)
                notifyAdapterChanged()
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Only an event with isFinish set closes the
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsultFinishEvent(event: ConsultFinishEvent?) {
        if (event != null && event.isFinish) {
            finish()
        }
    }

    /**
     * Ascending by timestamp. Kotlin's sortWith on a JVM list is stable, so rows with equal
     * timestamps keep their relative order.
     */
    private fun sortMessages(list: MutableList<GetChatMessages.ChatMessage>?) {
        list?.sortWith(Comparator { o1, o2 -> Util.longCompare(o1.timestamp, o2.timestamp) })
    }

    /**
     * Changes both lists. When sList is empty, others is copied in unfiltered. Otherwise incoming
     * rows without an id or of type 7 are removed from others, and each kept id removes matching
     * or null rows from sList. Example: sList [a id1 t10, b id2 t20] and others [b2 id2 t25, c no
     * id] result in [a, b2].
     */
    private fun mergeMessages(sList: MutableList<GetChatMessages.ChatMessage>, others: MutableList<GetChatMessages.ChatMessage>) {
        if (Util.getCount(others) > 0) {
            if (sList.isEmpty()) {
                sList.addAll(others)
            } else {
                val iterator = others.iterator()
                while (iterator.hasNext()) {
                    val message = iterator.next()
                    // incoming entries without an id or of type 7 are dropped, the rest replace entries with the same id
                    if (message != null && !TextUtils.isEmpty(message.msgId) && 7 != message.msgType) {
                        val existingIterator = sList.iterator()
                        while (existingIterator.hasNext()) {
                            val existing = existingIterator.next()
                            if (existing == null || message.msgId == existing.msgId) {
                                existingIterator.remove()
                            }
                        }
                    } else {
                        iterator.remove()
                    }
                }

                sList.addAll(others)
            }
        }

        sortMessages(sList)
    }

    /**
     * Merges one row through the same rules as a page, so a row whose id already exists replaces
     * the old entry and the list stays sorted.
     */
    private fun distinctAddAndSort(sList: MutableList<GetChatMessages.ChatMessage>, addBean: GetChatMessages.ChatMessage?) {
        if (addBean != null) {
            LogUtil.i(TAG, "distinctAddAndSort id[${addBean.msgId}]")
            mergeMessages(sList, mutableListOf(addBean))
        }
    }

    /**
     * The last adapter row is selected with the header offset, and focus is requested before and
     * after so the ListView applies the selection.
     */
    private fun scrollOnRefresh() {
        val position = chatAdapter.count - 1
        val listView = dataBinding?.chatList?.refreshableView
        val headerViewsCount = listView?.headerViewsCount ?: 0
        LogUtil.i(TAG, "getDataFromServer position[$position] headerCount[$headerViewsCount]")
        dataBinding?.chatList?.refreshableView?.requestFocusFromTouch()
        dataBinding?.chatList?.refreshableView?.setSelection(position + headerViewsCount)
        dataBinding?.chatList?.refreshableView?.requestFocus()
    }

    /**
     * Older loads read the database when the oldest shown row is newer than startts. Example:
     * startts 500 with first row 900 runs LoadDbTask(900), while first row 500 requests the server
     * from 500. Newer loads ask the server from 0, which uses direction 3.
     */
    private fun loadMoreMessages(isLoadDirectionToOld: Boolean) {
        pendingMessages.clear()
        LogUtil.i(TAG, "loadMoreMsg isLoadDirectionToOld[$isLoadDirectionToOld]")
        if (isLoadDirectionToOld) {
            val start = conversation?.startts ?: 0L
            if (messages.size > 0) {
                val first = messages[0]
                if (first != null && first.timestamp > start) {
                    LoadDbTask(first.timestamp, false).execute()
                    return
                }
            }
            requestChatMessages(start, isLoadDirectionToOld)
        } else {
            requestChatMessages(0L, isLoadDirectionToOld)
        }
    }

    private fun stopRinging() {
        CallRingingUtil.getInstance().stopRinging()
    }

    /**
     * Resets the view model to its idle defaults: mic on, speaker off, waiting. It clears the
     * session so onNewIntent can adopt another call, restores normal audio mode and stops the
     * countdown. Remote hang-up is left to the callers.
     */
    private fun hangupCall() {
        LogUtil.i(TAG, "hangupCall mAudioManager[$audioManager]")

        callViewModel.isCalling = false
        callViewModel.isFloating = false
        callViewModel.isWaiting = true
        callViewModel.isMacOn = true
        callViewModel.isSpeakerOn = false

        mCallSession = null
        mCallPermission = false

        RyCallUtil.unInitAudioRouterManager(mContext)

        stopRinging()

        try {
            audioManager?.mode = AudioManager.MODE_NORMAL
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        if (callTimer != null) {
            callTimer!!.cancel()
            callTimer = null
        }
    }

    private fun showCallInProgressToast() {
        ToastUtil.show("\u901a\u8bdd\u4e2d\uff0c\u65e0\u6cd5\u67e5\u770b\u5176\u4ed6\u54a8\u8be2\u6d88\u606f")
    }

    /**
     * The confirm action checks the status flags at tap time: waiting sends a cancel request,
     * consulting sends a close request, and any other state does nothing.
     */
    private fun showCancelDialog(title: String, rightText: String) {
        DialogUtil.showCustomAlertDialog(mContext, "",
            title, "", View.OnClickListener { v -> DialogUtil.cancelDialog(v) }, rightText, View.OnClickListener { v ->
                DialogUtil.cancelDialog(v)

                val data = callViewModel.consultData
                if (data != null) {
                    when {
                        data.isStatusWaiting -> {
                            cancelConsultRequest()
                        }
                        data.isStatusConsulting -> {
                            closeConsultRequest()
                        }
                    }
                }
            })
    }

    /**
     * Success, business-level or not, reloads the detail so the status views update; failures are
     * ignored.
     */
    private fun cancelConsultRequest() {
        CancelConsultReq(mGroupId).request(mContext, object : APIBase.ResponseListener<APIEmptyResponseData> {
            override fun onSuccess(data: APIEmptyResponseData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                reloadConsultDetail()
            }

            override fun onFailure(code: Int, result: String?) {
            }
        })
    }

    private fun closeConsultRequest() {
        CloseConsultReq(mGroupId).request(mContext, object : APIBase.ResponseListener<APIEmptyResponseData> {
            override fun onSuccess(data: APIEmptyResponseData?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                reloadConsultDetail()
            }

            override fun onFailure(code: Int, result: String?) {
            }
        })
    }

    override fun isFloatingWindowFilter(): Boolean {
        return true
    }

    /**
     * Maps each status code through one when branch, with an else branch for any other code; it is
     * reached from outside through getStatusText.
     */
    private fun statusToText(status: Int): String {
        val text = when (status) {
            101 -> {
                ""
            }
            102 -> {
                ""
            }
            103 -> {
                ""
            }
            104 -> {
                ""
            }
            105 -> {
                ""
            }
            else -> {
                ""
            }
        }

        return text
    }

    /**
     * On grant, it applies permission handling, accepts the call, then pushes the current mic and
     * speaker flags to the engine. On denial, it shows the settings prompt with two extra false
     * flags.
     */
    private fun requestMicPermission() {
        requestPermissions(null, object : PermissionUtil.PermissionListener {
            override fun granted() {
                LogUtil.i(TAG, "granted mCallPermission[$mCallPermission]")
                if (mCallPermission) {
                    RyCallUtil.onPermissionGranted()
                } else {
                    Util.hideSoftInputKeyboard(mContext)
                }

                RyCallUtil.acceptCall()
                RyCallUtil.setEnableLocalAudio(callViewModel.isMacOn)
                RyCallUtil.setEnableSpeakerphone(callViewModel.isSpeakerOn)
            }

            override fun denied(deniedList: MutableList<String>?) {
                LogUtil.i(TAG, "denied mCallPermission[$mCallPermission]")
                DialogUtil.showCustomAlertDialog(mContext,
                    "\u63a5\u542c\u4e13\u5bb6\u8bed\u97f3\u54a8\u8be2\u9700\u8981\u60a8\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f\u9ea6\u514b\u98ce\u6743\u9650\u3002\u662f\u5426\u524d\u5f80\u5f00\u542f\uff1f",
                    "\u5f00\u542f\u9ea6\u514b\u98ce\u6743\u9650", "", View.OnClickListener { v -> showMicDeniedCancel(v) }, "", View.OnClickListener { v -> showMicDeniedSettings(v) }, false, false)
            }

            override fun getRequestPermissions(): Array<String> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    arrayOf<String>(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
                } else {
                    arrayOf<String>(Manifest.permission.RECORD_AUDIO)
                }
            }

        })
    }

    /**
     * Runs on the timer thread and reads consultData on every tick, so new detail responses show
     * up within a second. Once the consult is done, cancelled or drawn back, the timer cancels
     * itself.
     */
    private fun createTitleRefreshTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                callViewModel.consultData?.let {
                    if (it.isReport) {
                        setTitle(it.titleString)

                        if (it.isStatusDone || it.isStatusCancel || it.isStatusDrawback) {
                            if (titleTimer != null) {
                                titleTimer!!.cancel()
                                titleTimer = null
                            }
                        }
                    }
                }
            }

        }
    }

}
