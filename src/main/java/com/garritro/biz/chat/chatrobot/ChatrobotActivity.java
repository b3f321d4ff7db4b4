/*
 * Runs a chat screen with a robot. Messages live in chatMsgList, which backs the adapter, and
 * every stored position is an index into that list. Opening or resetting the screen starts a chain
 * of requests: history page 1, then solved problems, then the welcome. Only the welcome step
 * schedules the one-time auto-send of mContent. The loading dialog is dismissed when the welcome
 * step ends, or earlier in a step's onFailure or closed path. Sending appends a user row and a
 * placeholder that the reply later fills in place. Spoken text goes through ASRUtil
 * text-to-speech, while audio URLs play through one shared ExoMediaPlayer tracked by
 * playingPosition, playingDetailIndex and isPlaying, with VoiceThread polling progress.
 */
package com.garritro.biz.chat.chatrobot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.api.chat.ChatMsgSendReq;
import com.garritro.biz.chat.api.chat.ChatWelcomeReq;
import com.garritro.biz.chat.api.chat.HistoryChatContentReq;
import com.garritro.biz.chat.api.chat.ProblemSolvedReq;
import com.garritro.biz.chat.chatrobot.adapter.ChatrobotAdapter;
import com.garritro.biz.chat.chatrobot.event.SendMessageEvent;
import com.garritro.biz.chat.chatrobot.event.SkipOutEvent;
import com.garritro.biz.chat.chatrobot.event.VoicePlayEvent;
import com.garritro.biz.chat.chatrobot.model.ActivityBean;
import com.garritro.biz.chat.chatrobot.model.ChatContentBean;
import com.garritro.biz.chat.chatrobot.model.ChatDetailBean;
import com.garritro.biz.chat.chatrobot.model.ChatMsgInfo;
import com.garritro.biz.chat.chatrobot.model.HistoryChatContentBean;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.biz.chat.chatrobot.model.ReplyContentBean;
import com.garritro.biz.chat.chatrobot.utils.ChatContentUtils;
import com.garritro.biz.chat.widget.ChatBottomView;
import com.garritro.biz.chat.widget.ChatRestLayout;
import com.garritro.biz.chat.widget.ChatRowText;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.third.exoplayer.ExoMediaPlayer;
import com.garritro.lib.third.xunfeiyun.VoiceEvent;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ASRUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.BitmapUtils;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageLoadingNotifier;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import helper.PermissionListenerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path. ChatrobotActivity$$ARouter$$Autowired fills mFrom and
 * mContent from the launch intent when its inject is called.
 */
@Route(path = "/qachat/mainchat")
public class ChatrobotActivity extends BaseActivity implements ChatBottomView.VoiceTouchListener, ASRUtil.ASRListener,
        ChatRowText.PlayVoiceListener, ChatBottomView.SendMsgListener, PullToRefreshBase.OnRefreshListener {
    private static final String TAG = "ChatrobotActivity";

    /**
     * Name of the internal-storage file holding the cached chat background. onCreate reads it, and
     * loadWelcome overwrites it after downloading a new background.
     */
    private static final        String CHAT_BG_FILE_NAME = "chat_bg";

    /**
     * sendType value for rows typed or spoken by the user.
     */
    public static final int SEND_TYPE_USER = 1;
    /**
     * sendType value for every other row: loading placeholders, replies, activity rows, solved
     * answers and the welcome.
     */
    public static final int SEND_TYPE_ROBOT = 2;

    /**
     * mFrom value for the feedback entry; onCreate compares the values 1 and 2 as literals.
     */
    public static final int FROM_FEEDBACK = 3;

    private BaseRefreshListView messageList;

    public ChatrobotAdapter adapter;
    /**
     * Shared by the adapter and every callback here. Indices kept in currentVoicePosition,
     * playingPosition and VoicePlayEvent refer into it, so rows inserted before an index change
     * which row it names.
     */
    private List<ChatMsgInfo> chatMsgList = new ArrayList<>();
    private LinearLayout inputContainer;
    private ImageView chatBgImage;
    private ChatBottomView bottomView;
    /**
     * Set just before addUserMsg, which reads it for the user row's time and timestamp.
     */
    private long lastSendTime;
    /**
     * Checkbox of the row whose text is being spoken, kept so it can be unchecked when another row
     * starts or speech stops.
     */
    private CheckBox currentVoiceCheckBox;
    /**
     * Row being spoken by text-to-speech; -1 when none. voiceStateHandler puts it back to -1 after
     * any stop, pause or finish event.
     */
    private int currentVoicePosition = -1;
    /**
     * Row whose audio URL the media player holds; -1 when none. It is cleared on completion or on
     * a player error.
     */
    private int playingPosition = -1;
    private ExoMediaPlayer mediaPlayer;
    /**
     * True only from prepare or resume until pause, completion or error. VoiceThread keeps polling
     * only while it holds.
     */
    private boolean isPlaying = false;
    /**
     * pageIndex is the next history page to request. It starts at 1, grows only after a non-empty
     * page, and resetChat puts it back to 1.
     */
    private int pageSize = 20, pageIndex = 1;
    /**
     * Time anchor for history paging. It is set on the first load and kept until resetChat clears
     * it, so later pages use the same anchor.
     */
    private long historyTime;
    /**
     * Held only inside loadWelcome between building the welcome row and appending it, then set
     * back to null.
     */
    private ChatMsgInfo welcomeInfo;
    /**
     * Index of the detail inside playingPosition's row that is loaded. Together the two identify
     * the current audio, so a different detail in the same row counts as a new track.
     */
    private int playingDetailIndex = -1;
    /**
     * Overlay shown whenever a response reports closed; the VIP broadcasts hide it again.
     */
    private ChatRestLayout restLayout;

    @Autowired(name = "from")
    public int mFrom;
    @Autowired(name = "content")
    public String mContent;


    /**
     * Copied into each row at build time by buildChatMsg. Rows built before loadWelcome sets it
     * keep the value that was current then.
     */
    private String robotHeadUrl;
    private AudioManager audioManager;

    /**
     * Either VIP action restarts the load chain from page 1 and hides the closed overlay; other
     * actions are ignored.
     */
    private BroadcastReceiver vipBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()){
                    case "VipActivateSuccess":
                    case "VipPhoneBindResult":
                        resetChat();
                        if (restLayout != null){
                            restLayout.hide();
                        }
                        break;
                }
            }
        }

    };

    /**
     * EventBusUtil.unregister is also called from finish, so on a normal close it runs in both
     * places.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, vipBroadcastReceiver);
        EventBusUtil.unregister(this);
    }

    /**
     * Only transient or permanent focus loss pauses playback; other changes such as regaining
     * focus do nothing, so playback does not resume by itself.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange){
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    pauseCurrentVoice();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A press stops both media playback and text-to-speech before recording, and recording starts
     * only once the permission is granted. A release stops recording, and the recognized text
     * arrives in onASRResult.
     */
    @Override
    public void onVoiceTouch(boolean press) {
        if (press) {
            pauseCurrentVoice();
            ASRUtil.onStopSpeaking();
            requestRecordPermission();
        } else {
            ASRUtil.stopRecord();
        }
    }



    @Override
    public Object getTitleString() {
        return "示例AI健康小管家";
    }

    @Override
    public int getContentView() {
        return R.layout.lib_biz_activity_chatrobot;
    }

    @Override
    public void onASRVolumeChanged(int volume, byte[] data) {

    }

    @Override
    public void onASRBeginOfSpeech() {
        LogUtil.d(TAG, "onASRBeginOfSpeech ");
    }

    /**
     * When the recognizer detects the end of speech, recording stops without waiting for release
     * and the voice button UI is reset.
     */
    @Override
    public void onASREndOfSpeech() {
        ASRUtil.stopRecord();
        if (bottomView != null){
            bottomView.changeVoiceStartUi();
        }
    }

    @Override
    public void onASRError(int errCode, String errMsg) {
        // Shows only the text before the first "(": "Network busy(detail)" becomes "Network busy",
        // and a message without "(" is shown whole.
        ToastUtil.show(mContext, errMsg.split("\\(")[0]);
    }

    @Override
    public void onASRInit(int errCode, int totalVol) {
        LogUtil.d(TAG, "onASRInit " + totalVol);
    }

    /**
     * An empty result only shows a toast. Otherwise the text is shown in the input box and sent
     * like typed text.
     */
    @Override
    public void onASRResult(String resultData) {
        LogUtil.d(TAG, "onASRResult " + resultData + " this " + this);
        if (TextUtils.isEmpty(resultData)){
            ToastUtil.show(mContext, "您好像没有说话哦.");
        }else {
            bottomView.setInputContent(resultData);
            sendText(resultData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ASR and EventBus are set up and the adapter is bound to chatMsgList before loading
        // starts, because the load callbacks mutate that list and notify the adapter.
        super.onCreate(savedInstanceState);

        ASRUtil.init(mContext);
        EventBusUtil.register(this);

        messageList = findViewById(R.id.msg_list);
        inputContainer = findViewById(R.id.feedback_input_ll);
        chatBgImage = findViewById(R.id.chat_list_bg_iv);

        adapter = new ChatrobotAdapter(mContext, chatMsgList);
        adapter.setPlayVoiceListener2(this);
        messageList.setAdapter(adapter);

        initInputView();
        // Only pulling down from the top triggers onRefresh, which loads the next older history
        // page.
        messageList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        messageList.setOnRefreshListener(this);
        messageList.removeFootView();

        restLayout = new ChatRestLayout();
        restLayout.bindViews(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("VipPhoneBindResult");
        intentFilter.addAction("VipActivateSuccess");

        BaseBroadcastUtil.registerBroadcastReceiver(mContext, vipBroadcastReceiver, intentFilter);

        // Starts the history → solved problems → welcome chain with the loading dialog shown.
        showLoadingAndLoad();

        ASRUtil.onAsrCreate(this, this);

        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // Maps mFrom to a statistics page label. A missing extra leaves mFrom at 0, which falls
        // into the default label.
        switch (mFrom){
            case 1:
                StatisticsUtil.onGioEventFromPage("AIrobot_dialog", "首页顶部");
                break;
            case 2:
                StatisticsUtil.onGioEventFromPage("AIrobot_dialog", "搜索页顶部");
                break;
            case FROM_FEEDBACK:
                StatisticsUtil.onGioEventFromPage("AIrobot_dialog", "记录反馈");
                break;
            default:
                StatisticsUtil.onGioEventFromPage("AIrobot_dialog", "其他页");
                break;
        }
        StatisticsUtil.onEvent(this,"yxy_AI",UserInforUtil.isPregnant()?"孕期-对话页pv":"育儿-对话页pv");
        StatisticsUtil.onOurEvent(this, StatisticsUtil.LOG_TYPE_MANUAL_JSON, "Intelligent_open", JsonUtil.toJson(new ChatWelcomeReq()), "app");

        // The cached background is shown at once; loadWelcome replaces it only when the server
        // sends a different URL.
        Bitmap bitmap = BitmapUtils.getBitmapToInternal(this, CHAT_BG_FILE_NAME);
        if (bitmap != null) {
            chatBgImage.setImageBitmap(bitmap);
        }
    }

    /**
     * After a 500 ms delay, stops both media playback and text-to-speech.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoicePlayEvent(SkipOutEvent event) {
        if (inputContainer != null) {
            inputContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pauseCurrentVoice();
                    ASRUtil.onStopSpeaking();
                }
            }, 500);
        }
    }

    /**
     * Position -1 means no earlier row is marked with the sent text.
     */
    public void sendText(String content){
        sendMessageAt(content, -1);
    }

    /**
     * Blank or whitespace-only content is dropped. position, when it is a valid row index, gets
     * the sent text stored on that row once the reply succeeds.
     */
    public void sendMessageAt(String content, int position) {
        if (content == null || TextUtils.isEmpty(content.trim())) {
            return;
        }
        LogUtil.d(TAG, "resultData " + content);
        Util.hideSoftInputKeyboard(this);

        // Must run before addUserMsg, because it inspects the last row, which would otherwise be
        // the user row just added.
        clearPreviousOptions(content);

        // Set before addUserMsg, which reads it for the row's time.
        lastSendTime = System.currentTimeMillis();
        addUserMsg(content);

        // The placeholder is kept by reference because its index can shift before the reply
        // arrives, for example when an older history page is prepended.
        final int loadinIndex = addLoadingMsg();
        final ChatMsgInfo loadingMsg = chatMsgList.get(loadinIndex);

        // The input box is cleared only in text mode; in voice mode the box keeps what onASRResult
        // put there.
        if (bottomView.isInputText()) {
            bottomView.hideKeyboard();
            bottomView.clearInputContent();
            bottomView.changeSendImageState();
        }

        final int index = position;

        new ChatMsgSendReq(content).request(null, new APIBase.ResponseListener<ChatMsgSendReq.ChatResponseData>() {
            @Override
            public void onSuccess(ChatMsgSendReq.ChatResponseData data, String errorCode, String message, String errorMsg, boolean success) {
                LogUtil.d(TAG, "onSuccess " + JsonUtil.toJson(data));
                if (data != null && success) {
                    // Row index is checked against the current size, so a stale index past the end
                    // is ignored.
                    if (index != -1 && index < chatMsgList.size()) {
                        chatMsgList.get(index).setChatContent(content);
                    }
                    // A closed response shows the overlay but still fills in the placeholder
                    // below.
                    if (data.isClosed()) {
                        HyperlinkBean buyVip = data.getBuyVip();
                        String closedText = data.getClosedText();
                        if (restLayout != null) {
                            restLayout.show(buyVip, closedText);
                        }
                    }

                    // The placeholder row is turned into the reply in place rather than replaced,
                    // so its position in the list is kept.
                    ChatMsgInfo chatMsgInfo = loadingMsg;
                    ReplyContentBean replyContent = data.getReplyContent();
                    ChatMsgInfo activity = buildActivityMsg(replyContent);

                    long eventTime = System.currentTimeMillis();

                    // Uses the reply's event time when present and falls back to now, e.g. a null
                    // reply gives the current time.
                    if (replyContent != null) {
                        eventTime = replyContent.getEventTime();
                    }

                    chatMsgInfo.setSendContent(content);
                    chatMsgInfo.setTimeStamp(eventTime);
                    chatMsgInfo.setCreateTime(DateTimeUtil.format(eventTime));
                    chatMsgInfo.setRobotHeadUrl(robotHeadUrl);
                    chatMsgInfo.setReplyContentBean(replyContent);
                    chatMsgInfo.setLoading(false);

                    // indexOf finds where the placeholder sits now, and the activity row is
                    // inserted there so it appears just above the reply. If the placeholder is
                    // gone (-1), the activity row is dropped.
                    int currentIndex = chatMsgList.indexOf(loadingMsg);
                    if (activity != null && currentIndex != -1) {
                        activity.setLoading(false);
                        chatMsgList.add(currentIndex, activity);
                    }
                } else {
                    chatMsgList.remove(loadingMsg);
                    ToastUtil.show(mContext, errorMsg);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                chatMsgList.remove(loadingMsg);
                ToastUtil.show(mContext, errorMsg);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailureWithException(String errorMsg, Exception e) {
                // This path only passes the error to ResponseErrorNotifier, and the placeholder
                // row stays in the list.
                ResponseErrorNotifier.notifyError(this, errorMsg, e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMessageEvent(SendMessageEvent event) {
        final String content = event.getContent();
        sendMessageAt(content, event.getSendType());
        bottomView.setInputContent(content);
    }

    /**
     * The dialog is dismissed by a later step of the chain, not here.
     */
    private void showLoadingAndLoad() {
        DialogUtil.showLoadingDialog(mContext);
        loadInitialHistory();
    }

    private void initInputView() {
        bottomView = new ChatBottomView(mContext);
        bottomView.updateHint("在这里输入我的问题");
        bottomView.setCustomClickListener(this);
        bottomView.setSendMsgListener(this);
        inputContainer.addView(bottomView);
    }

    /**
     * At most one row speaks at a time. A different row that was speaking is set to state 2 and
     * its box unchecked before the new row is recorded.
     */
    @Override
    public void onVoiceCheckedChanged(CheckBox button, int position, String content, boolean isChecked) {
        if (currentVoicePosition != -1 && currentVoicePosition != position) {
            ChatMsgInfo item = Util.getItem(chatMsgList, currentVoicePosition);

            if (item != null) {
                item.setCurrentVoiceState(2);
            }
            if (currentVoiceCheckBox != null) {
                currentVoiceCheckBox.setChecked(false);
            }
        }
        currentVoiceCheckBox = button;
        currentVoicePosition = position;

        ChatMsgInfo chatMsgInfo = Util.getItem(chatMsgList, position);

        if (chatMsgInfo != null) {
            // Starting sets state 1 and stopping sets state 2. voiceStateHandler also sets 2 when
            // speech ends on its own.
            if (isChecked) {
                ReplyContentBean replyContentBean = chatMsgList.get(position).getReplyContentBean();
                String text = null;
                // For a "voice" reply the description of its first detail is spoken, otherwise the
                // content passed in by the row.
                if(replyContentBean != null && "voice".equals(replyContentBean.getIntent())) {
                    text = ChatContentUtils.describeChatDetail(replyContentBean.getDetailList().get(0));
                } else {
                    text = content;
                }

                currentVoiceCheckBox.setChecked(true);
                // Media playback is paused before speech so the two do not overlap.
                pauseCurrentVoice();
                ASRUtil.startSpeech(text);
                MusicFocusSingleUtil.isStopMusic(getApplicationContext(), true);
                chatMsgInfo.setCurrentVoiceState(1);
            } else {
                ASRUtil.onStopSpeaking();
                currentVoiceCheckBox.setChecked(false);
                chatMsgInfo.setCurrentVoiceState(2);
            }
        }
    }

    @Override
    public void finish() {
        // The player is stopped and released, and ASR and EventBus are torn down here as well as
        // in onDestroy.
        super.finish();

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.destroy();
            mediaPlayer = null;
        }
        EventBusUtil.unregister(this);
        ASRUtil.onAsrDestroy();
    }

    /**
     * Builds a row stamped with the current robotHeadUrl; reply is set only when non-null. Callers
     * building finished rows call setLoading(false) afterwards, while addLoadingMsg does not.
     */
    private ChatMsgInfo buildChatMsg(String chatContent, int sendType, int resultType, String time, long timeStamp, ReplyContentBean reply) {
        ChatMsgInfo chatMsgInfo = new ChatMsgInfo();
        chatMsgInfo.setSendContent(chatContent);
        chatMsgInfo.setSendType(sendType);
        chatMsgInfo.setType(resultType);
        chatMsgInfo.setCreateTime(time);
        chatMsgInfo.setTimeStamp(timeStamp);
        chatMsgInfo.setRobotHeadUrl(robotHeadUrl);
        if (reply != null) {
            chatMsgInfo.setReplyContentBean(reply);
        }
        return chatMsgInfo;
    }

    /**
     * Returns null unless the reply has at least one activity. Otherwise all non-empty activity
     * content lists are merged into one row, e.g. activities holding 2 and 3 items give one row
     * with 5 details. If the reply's detail list is null, the row is still built with an empty
     * list.
     */
    private ChatMsgInfo buildActivityMsg(ReplyContentBean replyContentBean) {
        ChatMsgInfo activity = null;
        if (replyContentBean != null && Util.getCount(replyContentBean.getActivityList()) > 0) {
            activity = buildChatMsg(null, SEND_TYPE_ROBOT, 0, DateTimeUtil.format(replyContentBean.getEventTime()), replyContentBean.getEventTime(), null);
            ReplyContentBean activityContent = new ReplyContentBean();
            activityContent.setEventTime(replyContentBean.getEventTime());
            activityContent.setExOperating(false);
            List<ChatDetailBean> activityContentList = new ArrayList<>();
            for (ActivityBean activityBean : replyContentBean.getActivityList()) {
                if (Util.getCount(activityBean.getActivityContentList()) > 0 && replyContentBean.getDetailList() != null) {
                    activityContentList.addAll(activityBean.getActivityContentList());
                }
            }
            activityContent.setDetailList(activityContentList);
            activity.setReplyContentBean(activityContent);
        }
        return activity;
    }

    /**
     * Appends an empty robot row and returns its index, which is always the last one, size-1.
     */
    private int addLoadingMsg() {
        chatMsgList.add(buildChatMsg("", SEND_TYPE_ROBOT, 0, DateTimeUtil.format(System.currentTimeMillis()),
                System.currentTimeMillis(), null));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return chatMsgList.size() - 1;
    }

    /**
     * Marked not loading so the adapter draws it as a finished row at once.
     */
    private void addUserMsg(String chatContent) {
        ChatMsgInfo userMsg = buildChatMsg(chatContent, SEND_TYPE_USER, 0, DateTimeUtil.format(lastSendTime), lastSendTime, null);
        userMsg.setLoading(false);
        chatMsgList.add(userMsg);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh also enters here, so each later page is requested with the next pageIndex
     * against the same anchor time.
     */
    private void loadInitialHistory(){
        if (historyTime == 0) {
            historyTime = System.currentTimeMillis();
        }
        loadHistory(pageIndex, historyTime);
    }

    /**
     * When the last row is a "canyou" or "b_milk" reply with options, the adapter refreshes that
     * row's radio selection and the row is marked "default_chat_select" before the new message is
     * appended.
     */
    private void clearPreviousOptions(String clearContent) {
        if (Util.getCount(chatMsgList) > 0) {
            ChatMsgInfo lastPreviousItem = chatMsgList.get(chatMsgList.size() - 1);
            ReplyContentBean replyContentBean = lastPreviousItem.getReplyContentBean();
            if (replyContentBean != null
                    && ("canyou".equals(replyContentBean.getIntent()) || "b_milk".equals(replyContentBean.getIntent()) )
                    && Util.getCount(replyContentBean.getDetailList()) > 0) {
                adapter.refreshSelectRadio(chatMsgList.size() - 1);
                lastPreviousItem.setChatContent("default_chat_select");
            }
        }
    }

    /**
     * desc is the time anchor and newPageIndex the page to fetch; only loadInitialHistory calls
     * this, passing the pageIndex field.
     */
    private void loadHistory(final int newPageIndex, long desc) {
        HistoryChatContentReq request = new HistoryChatContentReq(desc, newPageIndex, pageSize);
        request.requestWithDirection(null, false, true, null, new APIBase.ResponseListener<HistoryChatContentReq.HistoryChatResponseData>() {
            @Override
            public void onSuccess(HistoryChatContentReq.HistoryChatResponseData data, String errorCode, String message, String errorMsg, boolean success) {
                // Runs on every response so the pull-to-refresh spinner always stops, even when
                // the response is closed or failed.
                messageList.onRefreshComplete();
                if (success && data != null) {
                    // A closed response shows the overlay, ends the chain and skips loading solved
                    // problems and the welcome.
                    if (data.isClosed()) {
                        HyperlinkBean buyVip = data.getBuyVip();
                        String closedText = data.getClosedText();
                        if (restLayout != null) {
                            restLayout.show(buyVip, closedText);
                        }

                        DialogUtil.dismissLoadingDialog(mContext);
                        return;
                    }

                    List<HistoryChatContentBean> historyList = data.getList();

                    if (historyList != null && historyList.size() > 0) {
                        ChatMsgInfo activityChatMsgInfo;
                        ChatMsgInfo chatMsgInfo;
                        ChatContentBean chatContent;
                        ReplyContentBean replyContent;
                        HistoryChatContentBean historyItem;
                        List<ChatMsgInfo> newMessages = new ArrayList<>();
                        for (int i = 0; i < historyList.size(); i++) {
                            activityChatMsgInfo = null;
                            chatMsgInfo = null;

                            historyItem = historyList.get(i);

                            chatContent = historyItem.getChatContentBean();
                            replyContent = historyItem.getReplyContent();

                            // "chat" items become user rows; a "reply" item becomes an optional
                            // activity row followed by its robot reply row. Other types, or items
                            // missing their content, are skipped.
                            if ("chat".equals(historyItem.getType()) && chatContent != null) {
                                chatMsgInfo = buildChatMsg(chatContent.getContent(), SEND_TYPE_USER, 0, DateTimeUtil.format(chatContent.getEventTime()), chatContent.getEventTime(), null);
                            } else if ("reply".equals(historyItem.getType()) && replyContent != null) {
                                activityChatMsgInfo = buildActivityMsg(replyContent);
                                chatMsgInfo = buildChatMsg(null, SEND_TYPE_ROBOT, 0, DateTimeUtil.format(replyContent.getEventTime()), replyContent.getEventTime(), replyContent);
                            }

                            // Within each item the activity row is added before its reply,
                            // matching the order sendMessageAt uses for live replies.
                            if (activityChatMsgInfo != null) {
                                activityChatMsgInfo.setChatContent("default_chat_select");
                                activityChatMsgInfo.setLoading(false);
                                newMessages.add(activityChatMsgInfo);
                            }

                            if (chatMsgInfo != null) {
                                chatMsgInfo.setChatContent("default_chat_select");
                                chatMsgInfo.setLoading(false);
                                newMessages.add(chatMsgInfo);
                            }
                        }

                        // Later pages hold older messages and go to the head of the list; the
                        // first page is appended.
                        if (pageIndex > 1) {
                            chatMsgList.addAll(0, newMessages);
                        } else {
                            chatMsgList.addAll(newMessages);
                        }

                        // After prepending, selecting position newMessages.size() keeps the view
                        // on the row that was on top before. For example, 18 new rows on top of 20
                        // old ones select index 18, the first old row. This is skipped when the
                        // list has 20 rows or fewer.
                        if (pageIndex > 1) {
                            adapter.notifyDataSetChanged();
                            messageList.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(Util.getCount(chatMsgList)> 20){
                                            messageList.getRefreshableView().setSelection(newMessages.size());
                                    }
                                }
                            });
                        }
                        // Incremented only for a non-empty page, so an empty page is requested
                        // again on the next pull.
                        pageIndex++;

                    }

                    // Solved problems and the welcome are appended after the first page only,
                    // whether it came back empty or not.
                    if (newPageIndex == 1) {
                        loadSolvedProblems();
                    }
                    // With no next page, pull-to-refresh is turned off; nothing shown here turns
                    // it back on.
                    if (!data.isHaveNextPage()) {
                        messageList.setMode(PullToRefreshBase.Mode.DISABLED);
                    }

                } else {
                    // An unsuccessful response ends the chain with a toast, so solved problems and
                    // the welcome are not loaded.
                    DialogUtil.dismissLoadingDialog(mContext);
                    ToastUtil.show(mContext, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DialogUtil.dismissLoadingDialog(mContext);
                ToastUtil.show(mContext, errorMsg);
            }

            @Override
            public void onFailureWithException(String errorMsg, Exception e) {
                ResponseErrorNotifier.notifyError(this, errorMsg, e);
            }
        });
    }

    /**
     * Second step of the chain. Solved answers are appended as finished robot rows, then
     * loadWelcome runs. The adapter is not notified here, so these rows appear with loadWelcome's
     * notify.
     */
    private void loadSolvedProblems() {
        ProblemSolvedReq request = new ProblemSolvedReq(UserInforUtil.getAccountId(), UserInforUtil.getMemberStrId());
        request.request(null, new APIBase.ResponseListener<ProblemSolvedReq.SolvedResponseData>() {
            @Override
            public void onSuccess(ProblemSolvedReq.SolvedResponseData data, String errorCode, String message, String errorMsg, boolean success) {
                if (success && data != null) {
                    // A closed response shows the overlay and ends the chain, so no welcome and no
                    // auto-send follow.
                    if (data.isClosed()) {
                        HyperlinkBean buyVip = data.getBuyVip();
                        String closedText = data.getClosedText();
                        if (restLayout != null) {
                            restLayout.show(buyVip, closedText);
                        }

                        DialogUtil.dismissLoadingDialog(mContext);
                        return;
                    }

                    List<ReplyContentBean> answerList = data.getList();
                    ChatMsgInfo chatMsgInfo;
                    if (Util.getCount(answerList) > 0 && chatMsgList != null) {
                        for (ReplyContentBean replyContentBean : answerList) {
                            chatMsgInfo = buildChatMsg(null, SEND_TYPE_ROBOT, 0, DateTimeUtil.format(replyContentBean.getEventTime()), replyContentBean.getEventTime(), replyContentBean);
                            chatMsgInfo.setLoading(false);
                            chatMsgList.add(chatMsgInfo);
                        }
                    }
                    loadWelcome();
                } else {
                    // On failure the chain stops here, and mContent is not auto-sent.
                    DialogUtil.dismissLoadingDialog(mContext);
                    ToastUtil.show(mContext, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DialogUtil.dismissLoadingDialog(mContext);
                ToastUtil.show(mContext, errorMsg);
            }

            @Override
            public void onFailureWithException(String errorMsg, Exception e) {
                ResponseErrorNotifier.notifyError(this, errorMsg, e);
            }
        });
    }

    /**
     * Last step of the chain. It updates the background and robot icon, appends the welcome row,
     * dismisses the dialog, notifies the adapter and schedules the auto-send. These last steps
     * also run when success is false.
     */
    private void loadWelcome() {
        ChatWelcomeReq request = new ChatWelcomeReq();
        request.requestWithDirection(null, false, true, null, new APIBase.ResponseListener<ChatWelcomeReq.CheckInResponseData>() {
            @Override
            public void onSuccess(ChatWelcomeReq.CheckInResponseData data, String errorCode, String message, String errorMsg, boolean success) {
                if (success && data != null) {
                    String chatBgImageUrl = ProfileUtil.getChatBgUrl();
                    String backgroundImg = data.getBackgroundImg();
                    // A download starts only when the server URL is non-empty and differs from the
                    // URL of the last saved background.
                    if (!TextUtils.isEmpty(backgroundImg) && !backgroundImg.equals(chatBgImageUrl)) {
                        ImageUtil.displayImage(data.getBackgroundImg(), chatBgImage, new ImageUtil.ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                ImageLoadingNotifier.onImageLoadingStarted(this, imageUri, view);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                                if (chatBgImage != null) {
                                    chatBgImage.setImageResource(R.drawable.lib_biz_chat_bg);
                                }
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                if (loadedImage != null) {
                                    if (chatBgImage != null) {
                                        chatBgImage.setImageBitmap(loadedImage);
                                        // The URL is stored only after the file save succeeds, so
                                        // a failed save makes the next visit download again.
                                        boolean result = BitmapUtils.saveBitmapToInternal(ChatrobotActivity.this, loadedImage, CHAT_BG_FILE_NAME);
                                        if (result) {
                                            ProfileUtil.setChatBgUrl(imageUri);
                                        }
                                    }

                                } else {
                                    if (chatBgImage != null) {
                                        chatBgImage.setImageResource(R.drawable.lib_biz_chat_bg);
                                    }
                                }
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                ImageLoadingNotifier.onImageLoadingCancelled(this, imageUri, view);
                            }

                            @Override
                            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                                ImageLoadingNotifier.onImageLoadingProgress(this, imageUri, view, current, total);
                            }
                        });
                    }
                    // Rows built from here on carry the new icon; rows already built keep the one
                    // current at their build time.
                    robotHeadUrl = data.getRobotIco();
                    List<String> contentList = data.getContentList();
                    // Each welcome string becomes one detail of a single robot row tagged with the
                    // "welcome" intent. An empty content list builds no row.
                    if (Util.getCount(contentList) > 0) {
                        List<ChatDetailBean> welcomeContetList = new ArrayList<ChatDetailBean>();
                        ChatDetailBean welcomeContent;
                        for (String welcome : contentList) {
                            welcomeContent = new ChatDetailBean();
                            welcomeContent.setContent(welcome);
                            welcomeContetList.add(welcomeContent);
                        }

                        welcomeInfo = buildChatMsg(null, SEND_TYPE_ROBOT, 0, DateTimeUtil.format(data.getEventTime()), data.getEventTime(), null);
                        ReplyContentBean replyContentBean = new ReplyContentBean();
                        replyContentBean.setIntent("welcome");
                        replyContentBean.setDetailList(welcomeContetList);
                        welcomeInfo.setReplyContentBean(replyContentBean);

                    }
                    if (welcomeInfo != null) {
                        welcomeInfo.setLoading(false);
                        // The example detail is attached only when the server flags this as the
                        // first welcome.
                        if(data.isFirstWelcome() && data.getExampleDetail()!=null && welcomeInfo.getReplyContentBean()!=null ){
                            welcomeInfo.getReplyContentBean().setExampleDetail(data.getExampleDetail());
                        }

                        chatMsgList.add(welcomeInfo);
                        // Cleared so a later run of the chain, such as after resetChat, starts
                        // without a leftover row.
                        welcomeInfo = null;
                    }
                } else {
                    ToastUtil.show(mContext, errorMsg);
                }

                DialogUtil.dismissLoadingDialog(mContext);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // Scheduled even when the welcome request reported no success, since only the
                // onFailure paths skip it.
                scheduleAutoSend();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DialogUtil.dismissLoadingDialog(mContext);
                ToastUtil.show(mContext, errorMsg);
            }

            @Override
            public void onFailureWithException(String errorMsg, Exception e) {
                ResponseErrorNotifier.notifyError(this, errorMsg, e);
            }
        });
    }

    /**
     * After 200 ms, sends mContent once and clears it, so later reloads of the chain do not send
     * it again.
     */
    private void scheduleAutoSend() {
        messageList.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!TextUtils.isEmpty(mContent)){
                    sendText(mContent);
                    mContent = null;
                }
            }
        }, 200);
    }

    /**
     * Granted starts recording; denied switches the bottom view back to the text input UI.
     */
    private void requestRecordPermission() {
        requestPermissions("", new PermissionUtil.PermissionListener() {
            @Override
            public String[] getRequestPermissions() {
                return new String[]{"android.permission.RECORD_AUDIO"};
            }

            @Override
            public void granted() {
                LogUtil.i(TAG, "granted");
                ASRUtil.startRecord();
            }

            @Override
            public void denied(List<String> deniedPermissionList) {
                bottomView.changeInputUi();
            }

            @Override
            public void onRequestFinished() {
                PermissionListenerHelper.onRequestFinished(this);
            }
        });
    }

    @Override
    public void sendMessage(String content) {
        sendText(content);
    }

    /**
     * Loads the next older page against the fixed historyTime anchor.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        loadInitialHistory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        // A login change reloads the chat from scratch for the new account state.
        resetChat();
    }

    /**
     * Empties the list and reruns the whole chain from page 1 with a fresh historyTime.
     */
    private void resetChat() {
        // Clearing historyTime makes loadInitialHistory pick a new anchor, and pageIndex is reset
        // before the load so page 1 is requested.
        chatMsgList.clear();
        historyTime = 0;
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        showLoadingAndLoad();
    }

    /**
     * Tracks text-to-speech state. A stop, pause or finish closes out currentVoicePosition's row,
     * and a begin event pauses media audio.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voiceStateHandler(VoiceEvent voiceEvent) {
        if (voiceEvent.getState() == VoiceEvent.VOICE_STOP || voiceEvent.getState() == VoiceEvent.VOICE_PAUSED || voiceEvent.getState() == VoiceEvent.VOICE_FINISH) {
            ChatMsgInfo chatMsgInfo = Util.getItem(chatMsgList, currentVoicePosition);
            if (chatMsgInfo != null) {
                chatMsgInfo.setCurrentVoiceState(2);
                ReplyContentBean replyContentBean = chatMsgInfo.getReplyContentBean();

                // The checkbox tag is read as an int row position, so it is unchecked only if it
                // still belongs to the row that was speaking.
                if (currentVoiceCheckBox != null && ((int) currentVoiceCheckBox.getTag()) == currentVoicePosition) {
                    currentVoiceCheckBox.setChecked(false);
                }

                // Only a natural finish of a "voice" reply whose first detail has audio with isUse
                // 1 goes on to play that audio.
                if (voiceEvent.getState() == VoiceEvent.VOICE_FINISH && replyContentBean != null && "voice".equals(replyContentBean.getIntent())) {
                    ChatDetailBean chatDetail = Util.getItem(replyContentBean.getDetailList(), 0);
                    if (chatDetail != null) {
                        if(chatDetail.getAudio()!=null && chatDetail.getAudio().getIsUse()==1){
                            VoicePlayEvent voicePlayEvent = VoicePlayEvent.newInstance(currentVoicePosition, 0, 1, chatDetail.getAudio().getAudioUrl(), null);
                            // Called directly rather than posted, so playVoice has already set
                            // playingPosition when the check below runs.
                            onVoicePlayEvent(voicePlayEvent);

                            if(playingPosition==currentVoicePosition){
                                adapter.updateDoctorVoiceFully(currentVoicePosition, true, false);
                            }
                        }
                    }
                }
            }

            // Reset on every stop-type event, even when the row could not be found.
            currentVoicePosition = -1;
        } else if (voiceEvent.getState() == VoiceEvent.VOICE_BEGIN) {
            StatisticsUtil.onEvent(this,"yxy_AI","语音播报");
            pauseCurrentVoice();
        }
    }

    /**
     * Does nothing unless audio is playing. The player is kept, so a later play of the same row
     * and detail resumes.
     */
    private void pauseCurrentVoice() {
        if (isPlaying) {
            ChatMsgInfo chatMsgInfo = Util.getItem(chatMsgList, playingPosition);
            pauseVoice(chatMsgInfo);
            adapter.updateDoctorVoiceFully(playingPosition, false, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoicePlayEvent(VoicePlayEvent playEvent) {
        // Text-to-speech is stopped first so it never overlaps media audio.
        ASRUtil.onStopSpeaking();
        final int position = playEvent.getType();
        ChatMsgInfo chatMsgInfo = Util.getItem(chatMsgList, position);

        // 正常医生语音播放
        if (playEvent.getIndex() == 1) {
            try {
                // && binds tighter than ||, so this reads as "another row is loaded" or "same row,
                // different detail". For example, row 4 detail 0 playing and an event for row 4
                // detail 1 resets row 4's UI before the new track starts.
                if (playingPosition != -1 && playingPosition != position
                        || (playingPosition == position && playingDetailIndex != playEvent.getState())) {
                    ChatMsgInfo previousMsgInfo = Util.getItem(chatMsgList, playingPosition);
                    if (previousMsgInfo != null) {
                        updatePlayState(previousMsgInfo, playingPosition, 0, false);
                        adapter.updateDoctorVoiceFully(playingPosition, false, true);
                        previousMsgInfo.setPlayDoctorVoiceIndex(-1);
                    }
                }
                playVoice(playEvent.getContent(), position, playEvent.getState());
            } catch (IOException e) {
                // If playVoice throws, the requested row is shown as stopped and its detail index
                // cleared.
                if (chatMsgInfo != null) {
                    updatePlayState(chatMsgInfo, position, 0, false);
                    adapter.updateDoctorVoice(position, false);
                    chatMsgInfo.setPlayDoctorVoiceIndex(-1);
                }
            }
        } else if (playEvent.getIndex() == 2 && isPlaying) {
            pauseVoice(chatMsgInfo);
            if (playingPosition != -1 && playingPosition != position) {
                adapter.updateDoctorVoice(position, false);
                chatMsgInfo.setCurrentPosition(position, 0);
            }
        }
    }

    /**
     * 暂停语音
     */
    private void pauseVoice(ChatMsgInfo chatMsgInfo) {
        // Skipped while finishing or already paused. isPlaying is cleared first, which also ends
        // the VoiceThread loop.
        if (!isFinishing() && isPlaying) {
            isPlaying = false;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }
            if (chatMsgInfo != null) {
                chatMsgInfo.setPlayDoctorVoice(false);
            }
        }
    }

    /**
     * 申请音频焦点
     */
    private void requestAudioFocus() {
        if (audioManager != null) {
            // Requested when playback is prepared or resumed; the listener above pauses on loss.
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * 释放获取的音频焦点
     */
    private void abandonAudioFocus() {
        if (audioManager != null) {
            // Released on completion or on a player error; a pause keeps focus.
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Three cases. With no player, a new one is created. With a different row or detail loaded,
     * the old player is released and a new one built; the loading dialog is shown in both of these
     * cases. For the same row and detail while paused, it resumes without reloading. The same row
     * and detail while already playing falls through and sets the source again on the current
     * player.
     */
    private void playVoice(String url, final int position, int detailIndex) throws IOException {
        ChatMsgInfo chatMsgInfo = Util.getItem(chatMsgList, position);

        if (mediaPlayer == null) {
            mediaPlayer = new ExoMediaPlayer();
            DialogUtil.showLoadingDialog(mContext);
        } else {
            if (playingPosition != -1
                    && (playingPosition != position || (playingPosition == position && playingDetailIndex != detailIndex))) {
                isPlaying = false;
                if (mediaPlayer != null) {
                    mediaPlayer.destroy();
                }
                mediaPlayer = new ExoMediaPlayer();
                DialogUtil.showLoadingDialog(mContext);
            } else if (playingPosition != -1 && playingPosition == position && playingDetailIndex == detailIndex && !isPlaying) {
                MusicFocusSingleUtil.isStopMusic(getApplicationContext(), true);
                requestAudioFocus();
                mediaPlayer.resume();
                isPlaying = true;
                // Resume does not fire PLAYER_EVENT_ON_PREPARED, so the progress thread is started
                // here instead.
                new VoiceThread(position).start();
                return;
            }
        }

        // Recorded before start so the listeners below and later events see the new track.
        playingPosition = position;
        playingDetailIndex = detailIndex;

        DataSource dataSource = new DataSource();
        dataSource.setUri(Uri.parse(url));

        mediaPlayer.setDataSource(dataSource);

        MusicFocusSingleUtil.isStopMusic(getApplicationContext(), true);

        mediaPlayer.start();
        mediaPlayer.setOnErrorEventListener(new OnErrorEventListener() {
            @Override
            public void onErrorEvent(int eventCode, Bundle bundle) {
                // On error the row is reset and the player is released, so the next play
                // builds a new one.
                DialogUtil.dismissLoadingDialog(mContext);
                // On any player error the row is shown as stopped, focus is abandoned and all
                // playing state is cleared, so a retry starts from scratch.
                ChatMsgInfo chatMsgInfo = Util.getItem(chatMsgList, position);
                if (chatMsgInfo != null) {
                    updatePlayState(chatMsgInfo, position, 0, false);
                    adapter.updateDoctorVoiceFully(position, false, true);
                    chatMsgInfo.setPlayDoctorVoiceIndex(-1);
                    playingDetailIndex = -1;
                }
                abandonAudioFocus();
                if (mediaPlayer != null) {
                    mediaPlayer.destroy();
                }
                mediaPlayer = null;
                playingPosition = -1;
            }
        });
        mediaPlayer.setOnPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlayerEvent(int eventCode, Bundle bundle) {
                // The row is looked up by position when each event arrives, not when playback
                // started.
                ChatMsgInfo play = Util.getItem(chatMsgList, position);
                switch (eventCode) {
                    // Prepared marks the row playing, attaches the detail index and starts
                    // progress polling; the dialog shown when the player was created is dismissed
                    // here.
                    case OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED:
                        DialogUtil.dismissLoadingDialog(mContext);
                        requestAudioFocus();
                        if (play != null) {
                            updatePlayState(play, position, 0, true);
                            play.setPlayDoctorVoiceIndex(playingDetailIndex);
                            adapter.updateDoctorVoiceFully(position, true, true);
                        }
                        isPlaying = true;
                        new VoiceThread(position).start();
                        StatisticsUtil.onEvent(ChatrobotActivity.this,"yxy_AI","林医生语音播放");
                        break;
                    // Completion sets the row's final position to the first detail's audio
                    // duration in milliseconds, e.g. 12 seconds gives 12000. It falls back to the
                    // player position when there is no audio info. The player is then released so
                    // the next play builds a new one.
                    case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                        if (play != null) {
                            playingDetailIndex = -1;
                            ChatDetailBean chatDetailBean = Util.getItem(play.getChatDetailList(), 0);
                            long duration = mediaPlayer.getCurrentPosition();
                            if (chatDetailBean != null && chatDetailBean.getAudio() != null) {
                                duration = chatDetailBean.getAudio().getDuration() * 1000l; //秒 *1000 =毫秒
                            }

                            updatePlayState(play, position, duration, false);
                            isPlaying = false;
                            abandonAudioFocus();
                            mediaPlayer.destroy();
                            mediaPlayer = null;
                            playingPosition = -1;
                            adapter.updateDoctorVoiceFully(position, false, false);
                            play.setPlayDoctorVoiceIndex(-1);
                        }
                        break;
                    // Marks the row playing again with the current detail index.
                    case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                        if (play != null) {
                            play.setPlayDoctorVoice(true);
                            play.setPlayDoctorVoiceIndex(playingDetailIndex);
                        }
                        break;
                }
            }
        });
    }

    /**
     * The isPlaying parameter shadows the field, so only the row is updated and the field keeps
     * its value.
     */
    private void updatePlayState(ChatMsgInfo play, int position, long duration, boolean isPlaying) {
        if (play != null) {
            play.setCurrentPosition(position, duration);
            play.setPlayDoctorVoice(isPlaying);
        }
    }

    // 播放期间定时刷新播放进度
    public class VoiceThread extends Thread {
        private int position;

        public VoiceThread(int position) {
            this.position = position;
        }

        @Override
        public void run() {
            // Looked up once, so the same row object is updated even if the list shifts during
            // playback.
            final ChatMsgInfo msgInfo = Util.getItem(chatMsgList, position);
            while (mediaPlayer != null && isPlaying) {
                try {
                    Thread.sleep(300);
                    final long currentPosition = mediaPlayer.getCurrentPosition();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (msgInfo != null) {
                                msgInfo.setCurrentPosition(position, currentPosition);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
