/*
 * Runs one consult's group chat screen. It first shows messages cached in the local database, then
 * merges in server pages fetched either forward (newer) or backward (history), and sends text and
 * image messages through the IM helper. mMessages is the single list the adapter draws from and is
 * merged and sorted in place. mTempList collects server pages across chained requests until
 * endRefresh merges them. mConversation records the cached time range. Broadcasts and server
 * replies update mConsultInfo, and updateConsultStatusUi then redraws the bottom bar and title
 * from it. Image messages are uploaded on a one-thread executor before being sent.
 */
package com.garritro.babyhealth.biz.consult;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.consultorder.ConsultResubmit;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;
import com.garritro.babyhealth.biz.consult.im.BaseIMMessageParams;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.consult.im.ChatType;
import com.garritro.babyhealth.biz.consult.im.ConversationManager;
import com.garritro.babyhealth.biz.consult.im.IMCallBack;
import com.garritro.babyhealth.biz.consult.im.ImBaseActivity;
import com.garritro.babyhealth.biz.consult.im.event.IMGroupEvent;
import com.garritro.babyhealth.biz.consult.im.event.IMLoginStatusEvent;
import com.garritro.babyhealth.biz.consult.im.event.IMNewMessageEvent;
import com.garritro.babyhealth.biz.consult.im.widget.ChatRowBase;
import com.garritro.babyhealth.biz.consult.model.Conversation;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.biz.photo.CaptureImageSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LockTimer;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Route(path = "/consult/chat")
public class ConsultChatActivity extends ImBaseActivity {

    private static final String TAG = ConsultChatActivity.class.getSimpleName();

    @Override
    public int getContentView() {
        return R.layout.activity_consult_chat;
    }

    @Override
    public Object getTitleString() {
        // A single space rather than a real title; updateConsultStatusUi later sets the title from
        // the consult's state.
        return " ";
    }

    /**
     * The injector passes this field's value as the default, so 2 remains when the "chattype"
     * extra is missing.
     */
    @Autowired(name = "chattype")
    protected int mChatType = 2;

    /**
     * The same id serves as the IM group id, the key for local database queries, and the value
     * that broadcasts and group events are matched against.
     */
    @Autowired(name = "id")
    // consultId groupId
    protected String mConsultId;

    private BaseRefreshListView chatListView = null;

    private EditText inputEditText = null;
    private Button moreButton = null;
    private Button sendButton = null;

    private Button appraiseButton = null;
    private View bottomLayout = null;
    private View contentView;
    /**
     * Request codes that onActivityResult uses to tell the image picker result apart from the
     * message action menu result.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3000;
    private static final int REQUEST_CODE_MESSAGE_ACTION = 3001;

    private ConsultChatAdapter adapter = null;

    // loaded message count
    private int mLoadedCount = 0;
    /**
     * When true, the next smooth-scroll finish or endRefresh moves the list once and then clears
     * the flag. It is set before a history load and when the screen opens with no cached messages.
     */
    private boolean mPendingScroll = false;

    private ClipboardManager clipboardManager = null;

    @Autowired(name = "consultinfo")
    protected MyConsults.ConsultInfo mConsultInfo = null;

    /**
     * The adapter's backing list. After onCreate it is only changed in place, never replaced, so
     * adapter notifications always describe this same list.
     */
    private List<GetChatMessages.ChatMessage> mMessages = null;

    /**
     * startts and endts bound the message time range already stored locally. A startts of 0 means
     * no lower bound is known yet.
     */
    private Conversation mConversation = null;

    /**
     * Keeps forward loads from overlapping. Every path that ends a forward request clears it.
     */
    private boolean mIsLoadingNew = false;

    @Autowired(name = "title")
    protected String mTitle = null;

    @Autowired(name = "content")
    protected String mContent = null;

    @Autowired(name = "imagelist")
    protected ArrayList<PosPhotoBean> mImageList = null;

    @Autowired(name = "message")
    protected String mPopMessage = null;

    private Handler mHandler = new Handler();
    /**
     * Holds the delay of the latest staggered image post in onCreate.
     */
    private int mDelay = 0;

    /**
     * Handles consult broadcasts only when the consult id carried by the intent equals mConsultId.
     * When a branch needs mConsultInfo and it is null, the info is taken from the database, or
     * else a placeholder is built from the id. The branch then patches the fields and redraws
     * through updateConsultStatusUi.
     */
    private BroadcastReceiver mConsultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // A full consult update copies only the score and the two status fields into an
                // existing object, so the other fields already loaded stay as they were.
                if (action.equals("BroadcastConsultUpdate")) {
                    MyConsults.ConsultInfo consultInfo = (MyConsults.ConsultInfo) intent.getSerializableExtra("content");
                    if (consultInfo != null && consultInfo.getOrderNo() != null && consultInfo.getOrderNo().equals(mConsultId)) {
                        if (mConsultInfo != null) {
                            mConsultInfo.setUsefulScore(consultInfo.getUsefulScore());
                            mConsultInfo.setStatus(consultInfo.getStatus());
                            mConsultInfo.setQstatus(consultInfo.getQstatus());
                        } else {
                            mConsultInfo = consultInfo;
                        }
                        updateConsultStatusUi();
                    }
                } else if (action.equals("BroadcastConsultUpdateStatus")) {
                    String consultId = intent.getStringExtra("ConsultId");
                    // -1 is the "missing" default, and such broadcasts are ignored.
                    int consultStatus = intent.getIntExtra("ConsultStatus", -1);
                    if (!TextUtils.isEmpty(consultId) && -1 != consultStatus && consultId.equals(mConsultId)) {
                        if (mConsultInfo == null) {
                            mConsultInfo = YxyUserDatabaseUtil.getConsultInfo(mContext, mConsultId);
                            if (mConsultInfo == null) {
                                mConsultInfo = new MyConsults.ConsultInfo();
                                mConsultInfo.setOrderNo(mConsultId);
                                mConsultInfo.setUsefulScore(-1);
                            }
                        }
                        mConsultInfo.setStatus(consultStatus);
                        // Once the new status counts as in progress, qstatus is reset to 0.
                        if (mConsultInfo.isDoing()) {
                            mConsultInfo.setQstatus(0);
                        }
                        updateConsultStatusUi();
                    }
                } else if (action.equals("BroadcastConsultUserRemove") || action.equals("BroadcastConsultGroupRemove")) {
                    String consultId = intent.getStringExtra("ConsultId");
                    if (!TextUtils.isEmpty(consultId) && consultId.equals(mConsultId)) {
                        if (mConsultInfo == null) {
                            mConsultInfo = YxyUserDatabaseUtil.getConsultInfo(mContext, mConsultId);
                            if (mConsultInfo == null) {
                                mConsultInfo = new MyConsults.ConsultInfo();
                                mConsultInfo.setOrderNo(mConsultId);
                                mConsultInfo.setUsefulScore(-1);
                            }
                        }
                        mConsultInfo.setStatus(1);
                        updateConsultStatusUi();
                    }
                } else if (action.equals("BroadcastConsultImLogin")) {
                    // After an IM login, fetch any messages newer than the ones shown.
                    loadMoreMessages(false);
                } else if (action.equals("BroadcastConsultUsefulScore")) {
                    String consultId = intent.getStringExtra("ConsultId");
                    // -100 marks a missing score extra; -1 cannot serve here because the
                    // placeholder info above uses -1 as a real score.
                    int usefulScore = intent.getIntExtra("ConsultUsefulScore", -100);
                    if (!TextUtils.isEmpty(consultId) && -100 != usefulScore && consultId.equals(mConsultId)) {
                        if (mConsultInfo == null) {
                            mConsultInfo = YxyUserDatabaseUtil.getConsultInfo(mContext, mConsultId);
                            if (mConsultInfo == null) {
                                mConsultInfo = new MyConsults.ConsultInfo();
                                mConsultInfo.setOrderNo(mConsultId);
                            }
                        }
                        mConsultInfo.setUsefulScore(usefulScore);
                        if (mConsultInfo.isDoing()) {
                            mConsultInfo.setQstatus(0);
                        }
                        updateConsultStatusUi();
                    }
                }
            }
        }
    };

    /**
     * Accumulates server pages between chained requests. History pages are inserted at index 0 so
     * the list stays oldest first. It is cleared at the start of each loadMoreMessages call and
     * again after endRefresh merges it.
     */
    private List<GetChatMessages.ChatMessage> mTempList = new ArrayList<GetChatMessages.ChatMessage>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the audit switch on the screen closes at once. The return skips all view setup,
        // receiver registration and loading.
        if (BaseApplication.isAuditSwitchOn()) {
            finish();
            return;
        }

        // Falls back to the locally stored consult when none arrived through the intent.
        if (mConsultInfo == null) {
            mConsultInfo = YxyUserDatabaseUtil.getConsultInfo(mContext, mConsultId);
        }

        // Only an in-progress consult registers its id as the IM helper's current group.
        if (mConsultInfo != null && mConsultInfo.isDoing()) {
            BaseImHelper.getInstance(this).setGroupId(mConsultId);
        }

        chatListView = findViewById(R.id.consult_chat_list);

        bottomLayout = findViewById(R.id.consult_chat_bottom_layout);
        inputEditText = findViewById(R.id.consult_chat_edit);
        moreButton = findViewById(R.id.consult_chat_more);
        sendButton = findViewById(R.id.consult_chat_send);

        appraiseButton = findViewById(R.id.consult_chat_appraise);

        contentView = findViewById(R.id.content);

        // Only pulling from the start is enabled, and it triggers onPullDownToRefresh, which loads
        // history.
        chatListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START, BaseRefreshListView.PullStyle.MANUAL);
        chatListView.setEventSource(BaseRefreshListView.EventSource.MANUAL);
        // 取消空白item展示
        chatListView.setScrollEmptyView(false);
        // Always-scroll transcript mode keeps the list pinned to the bottom when data changes.
        // History loads switch back to normal mode so that prepended rows do not pull the view
        // away from where the user is reading.
        setListTranscriptMode(true);
        chatListView.setOnLoadMoreListener(new BaseRefreshListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignores load-more requests while a load is already showing or the footer reports
                // no more data.
                if (chatListView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING && chatListView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
                    chatListView.setLoadingMore();
                    loadMoreMessages(false);
                }
            }
        });
        chatListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Normal transcript mode is set before loading, so prepending history does not
                // jump the list to the bottom.
                setListTranscriptMode(false);
                loadMoreMessages(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMoreMessages(false);
            }
        });
        // Any touch on the list hides the keyboard. Returning false lets the list still handle the
        // scroll.
        chatListView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Util.hideSoftInputKeyboard(mContext);
                return false;
            }
        });
        chatListView.setSmoothScrollFinishedListener(new PullToRefreshBase.OnSmoothScrollFinishedListener() {

            @Override
            public void onSmoothScrollFinished() {
                // After a history load, selecting mLoadedCount keeps the previously visible first
                // row in place. For example, with 20 older messages loaded, row 20 is the row that
                // was on top before.
                if (mPendingScroll) {
                    mPendingScroll = false;
                    chatListView.getRefreshableView().setSelection(mLoadedCount);
                }
            }
        });

        inputEditText.requestFocus();
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setListTranscriptMode(true);
                return false;
            }
        });
        // The watcher is built with 500 and true and reports text changes. A non-empty input shows
        // the send button in place of the more button, and empty text swaps them back.
        inputEditText.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(500, true, new TextWatcherUtil.OnTextWatcherChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                if (!TextUtils.isEmpty(s)) {
                    moreButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                }
            }
        }));

        // Initial cached messages are read with timestamp 0 and the inclusive flag false. A null
        // result is turned into an empty list so later code can always use mMessages.
        mMessages = YxyUserDatabaseUtil.getChatMessageList(mContext, mConsultId, 0, false);
        if (mMessages == null) {
            mMessages = new ArrayList<GetChatMessages.ChatMessage>();
        }

        // With nothing cached, the first endRefresh will jump to the end of whatever arrives.
        if (Util.getCount(mMessages) == 0) {
            mPendingScroll = true;
        }

        sortMessagesByTime(mMessages);

        // Reuses the manager's conversation for this group, or starts one with an unknown range of
        // 0 to 0.
        mConversation = ConversationManager.getInstance().getConversation(mConsultId);
        if (mConversation == null) {
            mConversation = new Conversation();
            mConversation.setGroupid(mConsultId);
            mConversation.setStartts(0);
            mConversation.setEndts(0);
        }

        adapter = new ConsultChatAdapter(mContext, mMessages);
        adapter.setItemClickListener(new ChatRowBase.MessageListItemClickListener() {
            @Override
            public void onStatusClick(GetChatMessages.ChatMessage messageObj) {
                // A fast double tap is ignored, so a failed message is not resent twice.
                if (ButtonClickUtil.isFastDoubleClick(null)) {
                    return;
                }
                setListTranscriptMode(false);
                // A resend happens only while logged in. Otherwise a login is started and an error
                // toast shown, and the list is refreshed in both cases.
                if (mImHelper.isLoggedIn()) {
                    resendMessage(messageObj);
                } else {
                    mImHelper.login();
                    ToastUtil.show(mContext, R.string.consult_send_message_unlogin_err);
                }
                refresh();
            }

            @Override
            public void onAvatarClick(String userId) {

            }

            @Override
            public boolean onBubbleClickIntercept(ChatRowBase chatRow, GetChatMessages.ChatMessage message) {
                return false;
            }

            @Override
            public void onBubbleLongClick(GetChatMessages.ChatMessage message) {
                mSelectedMessage = message;
                // The action menu opens only for messages of type 1 that the current user sent.
                // The message is kept in mSelectedMessage so onActivityResult can act on it.
                if (message != null && message.getMsgType() == 1 && message.isSender()) {
                    RouterUtil.openConsultChatMenu((BaseActivity) mContext, REQUEST_CODE_MESSAGE_ACTION, message.getMsgType());
                }
            }
        });
        chatListView.setAdapter(adapter);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        chatListView.setTransitionEffectNone();

        updateConsultStatusUi();

        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastConsultUpdate");
        filter.addAction("BroadcastConsultUpdateStatus");
        filter.addAction("BroadcastConsultUsefulScore");
        filter.addAction("BroadcastConsultImLogin");
        filter.addAction("BroadcastConsultUserRemove");
        filter.addAction("BroadcastConsultGroupRemove");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, mConsultReceiver, filter);

        // Marks messages read up to the newest cached one before any server load adds more.
        markMessagesRead();
        // An empty cache shows the loading footer and fetches the newest messages from the server.
        if (mMessages.size() == 0) {
            chatListView.setLoadingMore();
            loadMoreMessages(false);
        }

        // The title, content and images passed in the intent are sent only on a fresh creation. A
        // recreated activity has a non-null savedInstanceState and skips them, so nothing is sent
        // twice.
        if (null == savedInstanceState && !TextUtils.isEmpty(mTitle)) {
            addAndSortMessage(mMessages, createGroupTextMessage(mTitle, mConsultId));
        }
        // Content and images are sent 200 ms later, after the title message.
        chatListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null == savedInstanceState && !TextUtils.isEmpty(mContent)) {
                    addAndSortMessage(mMessages, createGroupTextMessage(mContent, mConsultId));
                }
                if (null == savedInstanceState && Util.getCount(mImageList) > 0) {
                    for (int i = 0; i < Util.getCount(mImageList); i++) {
                        final PosPhotoBean posPhotoBean = Util.getItem(mImageList, i);
                        // Image sends are staggered 300 ms apart so they are queued in order. For
                        // example, the third image (i = 2) is posted after 900 ms.
                        mDelay = (i + 1) * 300;
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                addAndSortMessage(mMessages, createImageMessage(posPhotoBean.getPath(), mConsultId));
                            }
                        }, mDelay);
                        if (i == 4 || i == Util.getCount(mImageList) - 1) {
                            mDelay = 0;
                        }
                    }
                }
                scrollToBottom();
            }
        }, 200);
        // The pop message dialog wins. The notification settings prompt appears only when there is
        // no pop message, content was sent, and notifications are disabled for the app.
        if (!TextUtils.isEmpty(mPopMessage)) {
            DialogUtil.showCustomAlertDialog(mContext, mPopMessage, null, null, null, "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    if (v.getTag() != null && v.getTag() instanceof Dialog) {
                        ((Dialog) v.getTag()).cancel();
                    }
                }
            });
        } else if (!TextUtils.isEmpty(mContent) && !Util.isNotificationEnabled(getApplicationContext())) {
            BabyhealthDialogUtil.showNotificationSettingDialog(this);
        }
    }

    /**
     * Sorts ascending by timestamp, so index 0 is the oldest message and the last index the
     * newest. Collections.sort is stable, so messages with equal timestamps keep their relative
     * order.
     */
    private void sortMessagesByTime(List<GetChatMessages.ChatMessage> messages) {
        Collections.sort(messages, new Comparator<GetChatMessages.ChatMessage>() {
            @Override
            public int compare(GetChatMessages.ChatMessage lhs, GetChatMessages.ChatMessage rhs) {
                return Util.longCompare(lhs.getTimestamp(), rhs.getTimestamp());
            }
        });
    }

    /**
     * true selects TRANSCRIPT_MODE_ALWAYS_SCROLL and false selects TRANSCRIPT_MODE_NORMAL. It does
     * nothing before the list view exists.
     */
    private void setListTranscriptMode(boolean mode) {
        if (chatListView != null && chatListView.getRefreshableView() != null) {
            chatListView.getRefreshableView().setTranscriptMode(mode ? ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL : ListView.TRANSCRIPT_MODE_NORMAL);
        }
    }

    /**
     * The read mark is the newest loaded message's timestamp, or the current time when no messages
     * are loaded.
     */
    private void markMessagesRead() {
        long ts = DateTimeUtil.getCurrentTimestamp();
        if (Util.getCount(mMessages) > 0) {
            ts = mMessages.get(mMessages.size() - 1).getTimestamp();
        }
        if (mImHelper != null) {
            mImHelper.markAllMessagesAsRead(mConsultId, ts);
        }
    }

    /**
     * Wraps a single message in a list so it passes through the same de-duplication as server
     * pages. A null message, such as from createAndSendMessage when the IM helper built nothing,
     * is ignored.
     */
    private void addAndSortMessage(List<GetChatMessages.ChatMessage> messages, GetChatMessages.ChatMessage message) {
        if (message != null) {
            LogUtil.i(TAG, "distinctAddAndSort id[" + message.getMsgId() + "]");
            List<GetChatMessages.ChatMessage> update = new ArrayList<GetChatMessages.ChatMessage>();
            update.add(message);
            mergeMessages(messages, update);
        }
    }

    /**
     * Merges update into base by message id and keeps base sorted. Invalid updates (null, empty id
     * or type 7) are removed from the update list itself, so the caller's list is changed too. For
     * each valid update, base entries with the same id and any null entries are removed. Then all
     * remaining updates are appended and the list is re-sorted. Example: base [A id1 t10, B id2
     * t20] with update [B' id2 t25] becomes [A, B'].
     */
    private void mergeMessages(List<GetChatMessages.ChatMessage> base, List<GetChatMessages.ChatMessage> update) {
        int size = Util.getCount(update);

        if (base == null) {
            base = new ArrayList<GetChatMessages.ChatMessage>();
            if (size > 0) {
                base.addAll(update);
            }
        } else {
            if (size > 0) {
                Iterator<GetChatMessages.ChatMessage> itUpdate = update.iterator();
                while (itUpdate.hasNext()) {
                    GetChatMessages.ChatMessage updateMsg = itUpdate.next();
                    if (updateMsg == null || TextUtils.isEmpty(updateMsg.getMsgId()) || 7 == updateMsg.getMsgType()) {
                        itUpdate.remove();
                        continue;
                    }

                    Iterator<GetChatMessages.ChatMessage> it = base.iterator();
                    while (it.hasNext()) {
                        GetChatMessages.ChatMessage msg = it.next();
                        if (msg == null) {
                            it.remove();
                        } else {
                            if (updateMsg.getMsgId().equals(msg.getMsgId())) {
                                it.remove();
                            }
                        }
                    }
                }
                base.addAll(update);
            }
        }

        sortMessagesByTime(base);
    }

    /**
     * The scroll target is chosen before merging. A history page aims at its own last index, for
     * example 14 for a page of 15 older messages, which is the row just before the previously
     * oldest one. A forward load into a non-empty list aims one past the selected item. ListView
     * reports INVALID_POSITION (-1) when nothing is selected, which gives 0. The list only moves
     * if a pull refresh is still showing.
     */
    private void endRefresh(boolean isHistory) {
        if (mTempList != null && mTempList.size() > 0) {
            int position;
            if (isHistory) {
                position = mTempList.size() - 1;
            } else {
                if (mMessages.size() != 0) {
                    position = chatListView.getRefreshableView().getSelectedItemPosition() + 1;
                } else {
                    position = mTempList.size() - 1;
                }
            }

            mergeMessages(mMessages, mTempList);
            mTempList.clear();

            notifyAdapterChanged();

            // Clamps the target to the last row once duplicates have been removed by the merge.
            if (position >= mMessages.size()) {
                position = mMessages.size() - 1;
            }
            if (chatListView.isRefreshing()) {
                scrollToPosition(position);
            }

            // The conversation manager gets the newest message as the last message. Any throwable
            // here is logged so that the refresh indicator below is still closed.
            try {
                ConversationManager.getInstance().updateLastMessage(mConsultId, mMessages.get(mMessages.size() - 1));
            } catch (Throwable throwable) {
                LogUtil.e(TAG, "endRefresh e[" + throwable + "]");
            }
        }
        // A pending scroll to index Util.getCount(mMessages), one past the last row, shows the end
        // of the list.
        if (mPendingScroll) {
            mPendingScroll = false;
            scrollToPosition(Util.getCount(mMessages));
        }
        LogUtil.i(TAG, "endRefresh");
        // The pull indicator is closed on every path through this method, including when there was
        // nothing to merge.
        chatListView.onRefreshComplete();

    }

    /**
     * Requests one page relative to tts. History requests, and forward requests starting from 0,
     * use "lt". Chained forward requests pass the newest timestamp received and use "gt". Pages
     * are added to mTempList, and either another request follows or endRefresh merges everything.
     * A response without the result flag or data only closes the indicator and clears
     * mIsLoadingNew for forward loads.
     */
    private void loadMessagesFromServer(final long tts, final boolean isHistory) {
        String condition = (isHistory || tts == 0 ? "lt" : "gt");
        new GetChatMessages(mConsultId, tts, condition).post(new APIBase.ResponseListener<GetChatMessages.GetChatMessagesResponseData>() {

            @Override
            public void onSuccess(GetChatMessages.GetChatMessagesResponseData data, String url, String cacheKey, String msg, boolean resultCathe) {
                if (resultCathe && data != null) {
                    // When no consult info is known yet, it is built from the response's status
                    // and score, and the UI is redrawn at once.
                    if (mConsultInfo == null) {
                        mConsultInfo = new MyConsults.ConsultInfo();
                        mConsultInfo.setOrderNo(mConsultId);
                        mConsultInfo.setStatus(data.getStatus());
                        mConsultInfo.setUsefulScore(data.getUsefulScore());
                        updateConsultStatusUi();
                    }
                    List<GetChatMessages.ChatMessage> messages = data.getChatMsgs();
                    if (messages != null) {
                        if (isHistory) {
                            if (messages.size() > 0) {
                                // mLoadedCount records the page size so the smooth-scroll listener
                                // can restore the reading position.
                                mLoadedCount = messages.size();
                                GetChatMessages.ChatMessage firstMsg = messages.get(0);
                                if (firstMsg != null && mMessages != null && mMessages.size() > 0) {
                                    GetChatMessages.ChatMessage lastMsg = mMessages.get(0);
                                    // History keeps being requested while the page's oldest
                                    // message is still newer than the oldest message shown. For
                                    // example, with local oldest at t=100, a page starting at
                                    // t=150 triggers another request with tts 150, while a page
                                    // starting at t=80 ends the load.
                                    if (lastMsg == null || lastMsg.getTimestamp() >= firstMsg.getTimestamp()) {
                                        mTempList.addAll(0, messages);
                                        endRefresh(isHistory);
                                    } else {
                                        mTempList.addAll(0, messages);
                                        loadMessagesFromServer(firstMsg.getTimestamp(), isHistory);
                                    }
                                } else {
                                    mTempList.addAll(0, messages);
                                    endRefresh(isHistory);
                                }
                            } else {
                                // An empty history page ends the load: earlier chained pages are
                                // merged if any were collected, otherwise the indicator is closed
                                // and the scroll offset reset.
                                if (mTempList.size() > 0) {
                                    endRefresh(isHistory);
                                } else {
                                    mLoadedCount = 0;
                                    chatListView.onRefreshComplete();
                                }
                            }
                        } else {
                            LogUtil.i(TAG, "getDataFromServer size[" + messages.size() + "]");
                            // With messages already shown, each non-empty forward page is merged
                            // and another request follows from that page's newest timestamp.
                            // Forward loads therefore run until an empty page arrives. With
                            // nothing shown, one page is merged and loading stops.
                            if (messages.size() > 0) {
                                GetChatMessages.ChatMessage lastMsg = messages.get(messages.size() - 1);
                                if (lastMsg != null && mMessages != null && mMessages.size() > 0) {
                                    mTempList.addAll(messages);
                                    LogUtil.i(TAG, "getDataFromServer isRefreshing[" + chatListView.isRefreshing() + "]");
                                    if (chatListView.isRefreshing()) {
                                        GetChatMessages.ChatMessage endMsg = mMessages.get(mMessages.size() - 1);
                                        // During a user pull, when the local newest message is
                                        // still newer than the page's newest, endRefresh is
                                        // skipped so the indicator stays up while chaining
                                        // continues.
                                        if (endMsg != null && endMsg.getTimestamp() > lastMsg.getTimestamp()) {
                                            LogUtil.i(TAG, "getDataFromServer not onRefreshComplete");
                                        } else {
                                            endRefresh(isHistory);
                                        }
                                    } else {
                                        endRefresh(isHistory);
                                    }
                                    // The next chained request goes out whether or not this page
                                    // was merged above.
                                    loadMessagesFromServer(lastMsg.getTimestamp(), isHistory);
                                } else {
                                    mIsLoadingNew = false;
                                    mTempList.addAll(messages);
                                    endRefresh(isHistory);
                                }
                            } else {
                                LogUtil.i(TAG, "getDataFromServer mTempList.size[" + mTempList.size() + "]");
                                mIsLoadingNew = false;
                                if (mTempList.size() > 0) {
                                    endRefresh(isHistory);
                                } else {
                                    LogUtil.i(TAG, "getDataFromServer no data");
                                    if (chatListView.isRefreshing()) {
                                        scrollToBottom();
                                    }
                                    chatListView.onRefreshComplete();
                                }
                            }
                        }
                        // Every non-empty page, in either direction, is also written to the local
                        // database in the background.
                        if (messages.size() > 0) {
                            new SaveDbTask(messages).execute();
                        }
                    } else {
                        if (!isHistory) {
                            mIsLoadingNew = false;
                        }
                        chatListView.onRefreshComplete();
                    }
                } else {
                    if (!isHistory) {
                        mIsLoadingNew = false;
                    }
                    chatListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString) {
                // A failure shows the server text as a toast. endRefresh still merges any pages
                // collected by earlier chained requests.
                ToastUtil.show(mContext, responseString);
                if (!isHistory) {
                    mIsLoadingNew = false;
                } else {
                    mLoadedCount = 0;
                }
                endRefresh(isHistory);
            }
        });
    }

    private ExecutorService mExecutor;

    /**
     * Created lazily with a single thread, so image uploads run one at a time in the order they
     * were submitted. onDestroy shuts it down and clears it.
     */
    private ExecutorService getExecutor() {
        if (null == mExecutor) {
            mExecutor = Executors.newFixedThreadPool(1);
        }

        return mExecutor;
    }

    private void init() {
        // Nothing
    }

    /**
     * Clears earlier partial pages first. A history load reads from the local database while the
     * oldest shown message is newer than the conversation's startts. For example, with startts
     * 1000 and oldest shown at 1500, the database is read from 1500 with the inclusive flag false,
     * and the server is asked only once the cache is exhausted. A forward load is skipped while
     * one is already running.
     */
    private void loadMoreMessages(boolean isHistory) {
        mTempList.clear();
        if (isHistory) {
            mPendingScroll = true;
            long startTs = mConversation.getStartts();
            if (mMessages != null && mMessages.size() > 0) {
                mLoadedCount = mMessages.size();
                GetChatMessages.ChatMessage first = mMessages.get(0);
                if (first != null && first.getTimestamp() > startTs) {
                    new LoadDbTask(first.getTimestamp(), false).execute();
                    return;
                }
            }
            loadMessagesFromServer(startTs, isHistory);
        } else {
            LogUtil.i(TAG, "loadMoreMsg mIsLoadingNew[" + mIsLoadingNew + "]");
            if (!mIsLoadingNew) {
                mIsLoadingNew = true;
                loadMessagesFromServer(0, isHistory);
            }
        }
    }

    /**
     * Unknown or in-progress consults show the input bar without the appraise button and make sure
     * the IM helper is logged in. Other states show the appraise button, labelled by checking
     * pause, then cannot-score, then already-scored, then the default. appraiseOnClick picks its
     * action in the same order.
     */
    private void updateConsultStatusUi() {
        if (mConsultInfo == null || mConsultInfo.isDoing()) {
            bottomLayout.setVisibility(View.VISIBLE);
            appraiseButton.setVisibility(View.GONE);
            if (!mImHelper.isLoggedIn()) {
                mImHelper.login();
            } else {
                init();
            }
        } else {
            if (mConsultInfo != null) {
                bottomLayout.setVisibility(View.VISIBLE);
                appraiseButton.setVisibility(View.VISIBLE);
                if (mConsultInfo.isPause()) {
                    appraiseButton.setText("重新提交");
                } else if (mConsultInfo.cannotUsefulScore()) {
                    appraiseButton.setText("建议反馈");
                } else if (mConsultInfo.isUsefulScore()) {
                    appraiseButton.setText("我的评价");
                } else {
                    appraiseButton.setText("评价本次咨询");
                }
                Util.hideSoftInputKeyboard(mContext);
            }
        }
        // The title follows the consult state. Without consult info, the newest message's type
        // decides: 5 gives the stop title, 6 the pause title, and anything else the in-progress
        // title.
        if (mConsultInfo != null) {
            if (mConsultInfo.isDoing()) {
                setTitle(R.string.consult_chat_title_doing);
            } else if (mConsultInfo.isPause()) {
                setTitle(R.string.consult_chat_title_pause);
            } else {
                setTitle(R.string.consult_chat_title_stop);
            }
        } else {
            if (mMessages != null && mMessages.size() > 0) {
                GetChatMessages.ChatMessage message = mMessages.get(mMessages.size() - 1);
                if (message != null) {
                    int msgType = message.getMsgType();
                    switch (msgType) {
                        case 5:
                            setTitle(R.string.consult_chat_title_stop);
                            break;
                        case 6:
                            setTitle(R.string.consult_chat_title_pause);
                            break;
                        default:
                            setTitle(R.string.consult_chat_title_doing);
                            break;
                    }
                } else {
                    setTitle(R.string.consult_chat_title_doing);
                }
            } else {
                setTitle(R.string.consult_chat_title_doing);
            }
        }
    }

    /**
     * The first call passes false. When the server answers that the user must wait, the dialog's
     * continue button calls again with true. When the work is free, the local consult becomes
     * status 2, qstatus 1 and score -1, is written to the database and broadcast, and the UI is
     * redrawn. Failures are ignored.
     */
    private void resubmitConsult(final boolean isConfirm) {
        new ConsultResubmit(mConsultId, isConfirm).request(mContext, new APIBase.ResponseListener<ConsultResubmit.ConsultResubmitResponseData>() {
            @Override
            public void onSuccess(final ConsultResubmit.ConsultResubmitResponseData data, String url, String cacheKey, String msg, boolean resultCathe) {
                if (resultCathe && data != null) {
                    if (data.isWorkFree()) {
                        if (mConsultInfo != null) {
                            mConsultInfo.setStatus(2);
                            mConsultInfo.setQstatus(1);
                            mConsultInfo.setUsefulScore(-1);
                            YxyUserDatabaseUtil.updateConsultInfoStatus(mContext, mConsultId, 2, 1);
                            BroadcastUtil.sendConsultUpdate(mContext, mConsultInfo);
                        }
                        updateConsultStatusUi();
                    } else if (data.isNeedWait()) {
                        DialogUtil.showCustomAlertDialog(mContext, data.getMsg(),
                                null, "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatisticsUtil.onClick(v);
                                        if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                            ((Dialog) v.getTag()).cancel();
                                        }
                                    }
                                }, "继续", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatisticsUtil.onClick(v);
                                        if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                            ((Dialog) v.getTag()).cancel();
                                        }
                                        resubmitConsult(true);
                                    }
                                });
                    } else {
                        DialogUtil.showCustomAlertDialog(mContext, data.getMsg(),
                                null, null, null, "我知道了", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        StatisticsUtil.onClick(v);
                                        if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                            ((Dialog) v.getTag()).cancel();
                                        }
                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString) {

            }
        });
    }

    /**
     * Builds group-consult IM parameters for the text and sends them; it returns null when the
     * helper builds nothing.
     */
    public GetChatMessages.ChatMessage createGroupTextMessage(String text, String groupId) {
        return createAndSendMessage(mImHelper.createTextMessage(ChatType.GroupConsult, text, groupId));
    }

    public GetChatMessages.ChatMessage createImageMessage(String path, String groupId) {
        return createAndSendMessage(mImHelper.createImageMessage(ChatType.GroupConsult, path, groupId));
    }

    /**
     * The local copy records the current user as sender and starts its lock timer, whose overtime
     * callback redraws the list. Image messages go to the upload executor first and are sent after
     * uploading, while text goes straight to the IM helper. Either way the message is saved
     * locally with both flags true before the send finishes.
     */
    private GetChatMessages.ChatMessage createAndSendMessage(BaseIMMessageParams emMessage) {
        GetChatMessages.ChatMessage messageObj = null;

        if (emMessage != null) {
            messageObj = new GetChatMessages.ChatMessage(emMessage);
            messageObj.setFrom("" + UserInforUtil.getUserId());
            // 这里直接设置send，没有经过服务器
            messageObj.setStatus(1);
            messageObj.sendStart(mLockTimerCallback);

            if (emMessage.isImageMessage()) {
                sendImageInBackground(messageObj);
            } else {
                mImHelper.sendMessage(emMessage, new MySendMessageCallBack(messageObj));
            }

            mImHelper.saveMessage(messageObj, true, true);
        }

        return messageObj;
    }

    /**
     * ImageUploadTask uploads the image, and ImageUploadResultListener then sends the message or
     * reports an error through MySendMessageCallBack.
     */
    private void sendImageInBackground(GetChatMessages.ChatMessage message) {
        getExecutor().execute(new ImageUploadTask(this, message));
    }

    /**
     * Saves a page of server messages on a background thread. The constructor runs on the caller's
     * thread and widens the conversation range, assuming the page is oldest first. startts takes
     * the page's first timestamp when it is earlier or still 0, and endts only grows. The
     * conversation is saved only when the database reports the messages were stored.
     */
    class SaveDbTask extends AsyncTask {

        private List<GetChatMessages.ChatMessage> mMessages;

        public SaveDbTask(List<GetChatMessages.ChatMessage> messages) {
            mMessages = messages;
            if (mMessages.size() > 0) {
                long startTs = mMessages.get(0).getTimestamp();
                long endTs = mMessages.get(mMessages.size() - 1).getTimestamp();
                if (startTs < mConversation.getStartts() || 0 == mConversation.getStartts()) {
                    mConversation.setStartts(startTs);
                }
                if (endTs > mConversation.getEndts()) {
                    mConversation.setEndts(endTs);
                }
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            if (mMessages != null && mMessages.size() > 0) {
                if (YxyUserDatabaseUtil.saveChatMessage(mContext, mMessages, true)) {
                    mConversation.save(mContext);
                }
            }
            return null;
        }
    }

    /**
     * Reads cached messages in the background and merges them on the UI thread in onPostExecute.
     * Its own mMessages field shadows the activity's list, which is why the merge names
     * ConsultChatActivity.this.mMessages. mLoadedCount is set for the smooth-scroll listener, and
     * 0 when nothing was found.
     */
    class LoadDbTask extends AsyncTask {

        private long mFromTimestamp;

        private boolean mInclusive;

        private List<GetChatMessages.ChatMessage> mMessages = null;

        public LoadDbTask(long from, boolean inclusive) {
            mFromTimestamp = from;
            mInclusive = inclusive;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            mMessages = YxyUserDatabaseUtil.getChatMessageList(mContext, mConsultId, mFromTimestamp, mInclusive);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (mMessages != null && mMessages.size() > 0) {
                mergeMessages(ConsultChatActivity.this.mMessages, mMessages);
                mLoadedCount = mMessages.size();
                adapter.notifyDataSetChanged();
            } else {
                mLoadedCount = 0;
            }
            chatListView.onRefreshComplete();
        }
    }

    /**
     * Receives the IM send result for one local message. Each result is handled on the UI thread,
     * where the lock timer is stopped, the status stored and the list redrawn. Success stores
     * status 0, and error stores status 2.
     */
    class MySendMessageCallBack implements IMCallBack {

        private GetChatMessages.ChatMessage mMessage;

        public MySendMessageCallBack(GetChatMessages.ChatMessage message) {
            mMessage = message;
        }

        @Override
        public void onSuccess() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessage.sendStop();
                    if (2 == mMessage.getMsgType()) {
                        StatisticsUtil.onEvent(mContext, "dialogue", "添加图片成功数");
                    }
                    setListTranscriptMode(true);
                    // A resent message whose timestamp still equals its IM message time is moved
                    // to the resend time, so that after re-sorting it appears after messages sent
                    // in the meantime. The IM message time is changed too only when the two ids
                    // differ.
                    if (mMessage.getEmMessage() != null && mMessage.getResendTime() > 0 && mMessage.getTimestamp() == mMessage.getEmMessage().getMsgTime()) {
                        mMessage.setTimestamp(mMessage.getResendTime());
                        if (!mMessage.getEmMessage().getMsgId().equals(mMessage.getMsgId())) {
                            mMessage.getEmMessage().setMsgTime(mMessage.getResendTime());
                        }
                    }
                    mImHelper.updateMessage(mMessage, 0);
                    sortMessagesByTime(mMessages);
                    notifyAdapterChanged();
                }
            });
        }

        @Override
        public void onError(int code, String errorMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(TAG, "SendMessageCallBack onError mMessage[" + mMessage + "]");
                    mMessage.sendStop();
                    mImHelper.updateMessage(mMessage, 2);
                    notifyAdapterChanged();
                    if (!mImHelper.hasForegroundActivies()) {
                        // When no activity is in the foreground, the group's failed-send count is
                        // read and logged.
                        long count = YxyUserDatabaseUtil.getSendFailCount(mContext, mMessage.getGroupId());
                        LogUtil.i(TAG, "SendMessageCallBack onError count[" + count + "]");
                    }
                }
            });
        }
    }

    /**
     * Also requires mConsultInfo, so no group counts as current while the consult info is still
     * unknown.
     */
    public boolean isCurrentConsult(String consultId) {
        return (mConsultInfo != null && consultId != null && consultId.equals(mConsultId));
    }

    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToPosition(int position) {
        chatListView.getRefreshableView().setSelection(position);
    }

    /**
     * The input is cleared before sending, and empty text sends nothing. When not logged in, a
     * finished consult only shows the error and redraws its state, while an in-progress one also
     * starts a login.
     */
    public void sendOnClick(View v) {
        if (mImHelper.isLoggedIn()) {
            String content = inputEditText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                inputEditText.setText("");
                GetChatMessages.ChatMessage message = createGroupTextMessage(content, mConsultId);
                addAndSortMessage(mMessages, message);
                scrollToBottom();
            }
        } else {
            if (mConsultInfo != null && !mConsultInfo.isDoing()) {
                ToastUtil.show(mContext, R.string.consult_send_message_unlogin_err);
                updateConsultStatusUi();
            } else {
                mImHelper.login();
                ToastUtil.show(mContext, R.string.consult_send_message_unlogin_err);
            }
        }
    }

    public void moreOnClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            StatisticsUtil.onEvent(mContext, "dialogue", "添加图片按钮点击");
            // The picker is opened for a single image, and onActivityResult reads it back under
            // REQUEST_CODE_PICK_IMAGE.
            startActivityForResult(CaptureImageSelectActivity.createIntentWithEvent(mContext, 1, true, null, "dialogue"), REQUEST_CODE_PICK_IMAGE);
        }
    }

    public void appraiseOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v))
            return;

        // Does nothing until consult info is known. Otherwise it resubmits a paused consult, opens
        // feedback when scoring is not allowed, or opens the appraisal page.
        if (mConsultInfo != null) {
            if (mConsultInfo.isPause()) {
                StatisticsUtil.onEvent(mContext, "dialogue", "重新提交已暂停咨询的点击数");
                resubmitConsult(false);
            } else if (mConsultInfo.cannotUsefulScore()) {
                StatisticsUtil.onEvent(mContext, "dialogue", "跳转意见反馈");
                RouterUtil.openFeedbackChatDefault();
            } else {
                StatisticsUtil.onEvent(mContext, "dialogue", "评论本次咨询按钮点击");
                RouterUtil.openConsultAppraise(mConsultInfo.getOrderNo(), mConsultInfo.isUsefulScore());
            }
        }
    }

    /**
     * Selects the last row, then notifies the adapter so a message just added is drawn.
     */
    public void scrollToBottom() {
        if (adapter.getCount() > 0) {
            scrollToPosition(adapter.getCount() - 1);
        }
        notifyAdapterChanged();
    }

    /**
     * Looks for IM parameters for the message: first those attached to it, then a lookup by id,
     * and finally rebuilt ones from the stored image path or text. A rebuilt message keeps the
     * original timestamp as its IM time, and its new id replaces the old id both in the database
     * and on the message. The message is then reset to CREATE, given a new resend time, and sent
     * like a new one. It is saved with the last flag false. Nothing happens if no parameters could
     * be built.
     */
    public void resendMessage(GetChatMessages.ChatMessage messageObj) {
        BaseIMMessageParams msg = messageObj.getEmMessage();
        if (null == msg) {
            msg = mImHelper.getEMMessage(messageObj.getMsgId());

            if (msg == null) {
                if (2 == messageObj.getMsgType()) {
                    msg = mImHelper.createImageMessage(ChatType.GroupConsult, messageObj.getImgpath(), messageObj.getGroupId());
                } else {
                    msg = mImHelper.createTextMessage(ChatType.GroupConsult, messageObj.getMsg(), messageObj.getGroupId());
                }

                if (null != msg) {
                    msg.setMsgTime(messageObj.getTimestamp());
                    messageObj.setResendTime(System.currentTimeMillis());

                    messageObj.setEmMessage(msg);
                    YxyUserDatabaseUtil.updateChatMessageId(mContext, messageObj.getMsgId(), msg.getMsgId());
                    messageObj.setMsgId(msg.getMsgId());
                }
            }
        }
        if (null != msg) {
            msg.mStatus = BaseIMMessageParams.Status.CREATE;
            messageObj.setEmMessage(msg);
            messageObj.setResendTime(System.currentTimeMillis());
            messageObj.sendStart(mLockTimerCallback);

            if (msg.isImageMessage()) {
                sendImageInBackground(messageObj);
            } else {
                mImHelper.sendMessage(msg, new MySendMessageCallBack(messageObj));
            }

            messageObj.setStatus(1);
            mImHelper.saveMessage(messageObj, true, false);
            notifyAdapterChanged();
        }
    }


    @Override
    public boolean isCurrentGroup(String groupId) {
        return this.isCurrentConsult(groupId);
    }

    /**
     * Set on every bubble long click, and read when the action menu returns so its text can be
     * copied.
     */
    private GetChatMessages.ChatMessage mSelectedMessage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MESSAGE_ACTION) {
            // Result 1 copies the selected message's text to the clipboard, and result 2
            // refreshes.
            if (resultCode == 1) {
                clipboardManager.setText(mSelectedMessage.getMsg());
            } else if (resultCode == 2) {
                refresh();
            }
        } else if (REQUEST_CODE_PICK_IMAGE == requestCode && resultCode == RESULT_OK) {
            // Only the first selected photo is sent, and only when it has a non-empty path.
            ArrayList<PosPhotoBean> imageList = data.getParcelableArrayListExtra("selected_photo");
            if (null != imageList && imageList.size() > 0) {
                PosPhotoBean image = imageList.get(0);
                if (null != image && !TextUtils.isEmpty(image.getPath())) {
                    setListTranscriptMode(true);
                    if (mImHelper.isLoggedIn()) {
                        addAndSortMessage(mMessages, createImageMessage(image.getPath(), mConsultId));
                        scrollToBottom();
                    } else {
                        if (mConsultInfo != null && !mConsultInfo.isDoing()) {
                            ToastUtil.show(mContext, R.string.consult_send_message_unlogin_err);
                            updateConsultStatusUi();
                        } else {
                            mImHelper.login();
                            ToastUtil.show(mContext, R.string.consult_send_message_unlogin_err);
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks messages read up to the newest one loaded, stops receiving consult broadcasts and
     * stops the upload executor. shutdownNow interrupts running uploads and drops queued ones.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        markMessagesRead();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, mConsultReceiver);

        try {
            if (mExecutor != null) {
                mExecutor.shutdownNow();
                mExecutor = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * An intent for the same consult keeps this screen and registers it with the IM helper again.
     * An intent for another consult closes this screen and starts a new one with that intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        String consultId = intent.getStringExtra("id");
        if (mConsultId.equals(consultId)) {
            super.onNewIntent(intent);
            mImHelper.pushActivity(this);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * The content is hidden while paused only when the appraise button is showing; onResume makes
     * it visible again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (appraiseButton != null && appraiseButton.getVisibility() == View.VISIBLE) {
            contentView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNewMessageEvent(IMNewMessageEvent event) {

    }

    /**
     * Login events are handled on the UI thread. Type 1 runs init and type 2 shows a connection
     * failure toast.
     */
    @Override
    public void onLoginStatusEvent(final IMLoginStatusEvent event) {
        switch (event.getMessageType()) {
            case 1: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                });

            }
            break;
            case 2: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(mContext, "咨询连接失败");
                    }
                });
            }
            break;
        }
    }

    /**
     * Group events of type 1 or 2 for this consult's group show a message and close the screen.
     * Events for other groups are ignored.
     */
    @Override
    public void onGroupEvent(final IMGroupEvent event) {
        switch (event.getMessageType()) {
            case 1: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mConsultId.equals(event.getGroupId())) {
                            ToastUtil.show(mContext, R.string.you_are_group);
                            finish();
                        }
                    }
                });
            }
            break;
            case 2: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mConsultId.equals(event.getGroupId())) {
                            ToastUtil.show(mContext, R.string.the_current_group);
                            finish();
                        }
                    }
                });
            }
            break;
        }
    }

    /**
     * Every resume asks for newer messages. mIsLoadingNew stops this from starting a second
     * forward load while one is still running.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMoreMessages(false);
        if (contentView != null && contentView.getVisibility() != View.VISIBLE) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the list when a sending message's lock timer runs out.
     */
    private LockTimer.LockTimerCallback mLockTimerCallback = new LockTimer.LockTimerCallback() {
        @Override
        public void overtime() {
            notifyAdapterChanged();
        }
    };
}
