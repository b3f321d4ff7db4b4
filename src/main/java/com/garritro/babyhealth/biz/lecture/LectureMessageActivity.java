/*
 * Shows a lecture's chat messages in a pull-to-refresh list with two tabs, one for lecturer and
 * admin messages and one for everything, in either live or playback mode, with an image preview
 * overlay on top. In live mode onCreate runs initChatList, which fetches the newest page. Each tab
 * keeps its own list, messages or lecturerMessages, and loadMessages picks the list, a send-time
 * anchor and a direction, then merges the returned page into that list. In playback every page
 * lands in messages, and filterLecturerMessages rebuilds lecturerMessages from it. onSwitchClick
 * points the adapter at the chosen list and fetches first when that list is empty, while the
 * played-audio map loaded in initChatList is shared with the adapter and written back in
 * onDestroy.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.GetLectureChatMessage;
import com.garritro.babyhealth.api.lecture.LectureChatMessage;
import com.garritro.babyhealth.api.lecture.LectureQuestionReq;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.lecture.widget.LectureAdapter;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LectureMessageActivity extends LecturePlayerActivity implements PullToRefreshBase.OnRefreshListener2 {

    protected View lecturerView;

    protected View allView;

    private TextView lecturerText;

    private View lecturerUnderline;

    private TextView allText;

    private View allUnderline;

    protected LectureAdapter adapter;

    /**
     * Every loaded message for the all tab; in playback it is also the source that
     * lecturerMessages is rebuilt from.
     */
    protected List<LectureChatMessage> messages;

    /**
     * Messages whose summary is from an admin or lecturer; live lecturer-tab loads fill it
     * directly, and in playback it is rebuilt from messages.
     */
    protected List<LectureChatMessage> lecturerMessages;

    /**
     * Played-audio history handed to the adapter; it is loaded per lecture key in initChatList and
     * saved back in onDestroy.
     */
    protected Map<String, String> messageMap;

    protected List<LectureChatMessage> cachedMessages;

    /**
     * Send-time anchor used when the playback list is empty, and the fallback of
     * getFirstUnuploadedSendTime.
     */
    protected long defaultSendTime = 0;

    protected String nickName;

    protected String userIcon;

    protected AudioManager audioManager;

    private View imagePreviewView;

    private ImageView imagePreview;

    protected BaseRefreshListView refreshListView;

    /**
     * Together with initialLoaded, this gates playback pull-downs: a page is requested only when
     * no refresh is pending and the first load is done.
     */
    protected boolean hasPendingRefresh = false;

    protected boolean initialLoaded = false;

    protected boolean playback = false;

    protected View numberAndSwitchView;

    /**
     * Which tab is shown; switchTabStyle also rewrites it, so updateTabs changes it too.
     */
    protected boolean showLecturerOnly = true;

    protected int offset = 0;

    private int startOffset = 0;

    @Override
    public Object getTitleString() {
        // Playback gets no title; live shows the FAQ title.
        return playback ? null : R.string.lecture_faq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In playback none of the chat list setup runs in this method, so it creates neither the
        // adapter nor the two lists.
        if (!playback) {
            initialLoaded = true;
            initChatList();
            registerStatusReceiver();
        }

        // The preview views are looked up in both modes, and the preview methods null-check them.
        imagePreviewView = findViewById(R.id.image_preview);
        imagePreview = findViewById(R.id.image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Persists the played-audio map under the same key that initChatList reads it from.
        LectureUtil.savePlayedAudioHistory(mContext, buildLectureKey(lectureId), messageMap);
    }

    /**
     * Rebuilds lecturerMessages from messages, keeping only admin or lecturer entries in their
     * order; when messages is empty it returns without clearing, so the old lecturer list stays.
     */
    public void filterLecturerMessages() {
        if (Util.getCount(messages) > 0) {
            lecturerMessages.clear();
            for (LectureChatMessage message : messages) {
                if (message.getSummary().isAdminOrLecturer()) {
                    lecturerMessages.add(message);
                }
            }
        }
    }

    public void initChatList() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        cachePrefix = String.valueOf(UserInforUtil.getUserId());
        nickName = UserInforUtil.getNickName();
        userIcon = UserInforUtil.getUserIcon();

        // For cached messages, any entry whose upload status is not 0 is set to 5; for example,
        // statuses [0, 2] become [0, 5].
        cachedMessages = LectureUtil.loadMessageCache(mContext, buildLectureCacheKey(lectureId));
        if (Util.getCount(cachedMessages) > 0) {
            for (LectureChatMessage message : cachedMessages) {
                if (message.getUploadStatus() != 0) {
                    message.setUploadStatus(5);
                }
            }
        } else {
            LogUtil.debug("no cache data");
        }

        messageMap = LectureUtil.loadPlayedAudioHistory(mContext, buildLectureKey(lectureId));
        // A missing history gives an empty map, so the adapter always receives a non-null map.
        if (messageMap == null) {
            messageMap = new HashMap<>();
        }
        // The adapter starts bound to messages, then setMessages switches it to the list for the
        // current tab.
        adapter = new LectureAdapter(this, messages = new ArrayList<LectureChatMessage>(), messageMap, lectureId);
        lecturerMessages = new ArrayList<>();

        refreshListView = findViewById(R.id.pull_refresh_list);
        refreshListView.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        refreshListView.getRefreshableView().setAdapter(adapter);
        adapter.setMessages(showLecturerOnly ? lecturerMessages : messages);

        refreshListView.getRefreshableView().setSelector(R.color.transparent);
        refreshListView.getRefreshableView().setOnItemClickListener(null);
        refreshListView.getRefreshableView().setOnItemLongClickListener(null);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setIsShowNoMoreData(false);

        numberAndSwitchView = findViewById(R.id.number_and_switch);
        tipView = findViewById(R.id.number);
        lecturerText = findViewById(R.id.lecturer);
        lecturerUnderline = findViewById(R.id.lecturer_under);
        allText = findViewById(R.id.all);
        allUnderline = findViewById(R.id.all_under);

        lecturerView = findViewById(R.id.lecturer_view);

        allView = findViewById(R.id.all_view);

        // With the community switched off, the tab bar and list are hidden but keep their space.
        if (BaseApplication.isCommunityOff()) {
            numberAndSwitchView.setVisibility(View.INVISIBLE);
            refreshListView.setVisibility(View.INVISIBLE);
        }

        if (playback) {
            // Playback opens on the all tab and only pulls from the start; updateTabs also sets
            // showLecturerOnly to false.
            updateTabs(false);
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START, BaseRefreshListView.PullStyle.AUTO);
        } else {
            updateTabs(true);
            // Live mode replaces the NORMAL transcript mode set above with DISABLED, opens on the
            // lecturer tab and pulls both ways.
            refreshListView.getRefreshableView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_DISABLED);
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
            // The first live fetch asks for the newest page, or shows the connection error view
            // when offline.
            if (isNetworkAvailable(true)) {
                loadMessages(true);
            } else {
                showConnectExceptionView(false);
            }
            // Clearing the BELOW and ABOVE rules drops the tab bar's and list's relative anchors
            // in live mode; each step is skipped when its view has no layout params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) numberAndSwitchView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.getRules()[RelativeLayout.BELOW] = 0;
            }
            layoutParams = (RelativeLayout.LayoutParams) refreshListView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.getRules()[RelativeLayout.ABOVE] = 0;
            }
        }
    }

    private void updateTabs(boolean showLecturerOnly) {
        switchTabStyle(showLecturerOnly, lecturerText, lecturerUnderline, allText, allUnderline);
    }

    public boolean isListAtBottom() {
        int count = adapter.getCount();
        // Feeds updateTranscriptMode; the result is true only when the last visible position
        // equals the adapter count exactly.
        return refreshListView.getRefreshableView().getLastVisiblePosition() == count;
    }

    public boolean isPlayback() {
        return playback;
    }

    @Override
    public int getContentView() {
        return R.layout.lecture_faq;
    }

    public boolean hideImagePreview() {
        // Returns true only when it actually closed a visible preview, which lets exitActivity use
        // up a back press.
        if (imagePreviewView != null && imagePreviewView.getVisibility() == View.VISIBLE) {
            imagePreviewView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * timeBack true requests direction 1, anchored at the last message's send time when the list
     * is not empty; false requests direction 2, anchored at the first message with upload status
     * 0.
     */
    public void loadMessages(final boolean timeBack) {
        // The list being paged is messages in playback or on the all tab, otherwise
        // lecturerMessages; its size decides how the anchor is chosen.
        int count = Util.getCount(playback || !showLecturerOnly ? messages : lecturerMessages);
        long timestamp;
        if (count == 0) {
            // With an empty list, playback anchors at defaultSendTime and live anchors at 0.
            timestamp = playback ? defaultSendTime : 0;
        } else {
            if (!timeBack || playback || !showLecturerOnly || Util.getCount(lecturerMessages) <= 0) {
                // Here the anchor always comes from messages: the entry at count - 1 when timeBack
                // is true, otherwise the first status-0 send time.
                timestamp = timeBack ? messages.get(count - 1).getSummary().getSendTime() : getFirstUnuploadedSendTime();
            } else {
                // A live lecturer tab paging forward anchors at its own last message; for example,
                // lecturer send times 100, 200, 300 give timestamp 300.
                timestamp = lecturerMessages.get(Util.getCount(lecturerMessages) - 1).getSummary().getSendTime();
            }
        }

        //播放，下拉历史记录;直播，上拉新纪录
        GetLectureChatMessage api = new GetLectureChatMessage(showLecturerOnly, lectureId, timeBack ? 1 : 2, timestamp);
        api.requestWithoutLoading(new APIBase.ResponseListener<GetLectureChatMessage.LectureChatMessageRsp>() {
            @Override
            public void onSuccess(GetLectureChatMessage.LectureChatMessageRsp data, String url, String jsonStr, String resultStr, boolean success) {
                // An unsuccessful or null response only stops the spinner; the lists, footer and
                // adapter are left alone.
                if (!success || data == null) {
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    return;
                }

                List<LectureChatMessage> chatMessages = data.getChatList();
                // An empty page counts as no more data and leaves both lists untouched.
                boolean hasMore = Util.getCount(chatMessages) > 0;
                List<LectureChatMessage> addTargetMessages = playback || !showLecturerOnly ? messages : lecturerMessages;
                LogUtil.debugWithFile("onSuccess data : " + jsonStr);
                if (hasMore) {
                    // An empty target, or a live timeBack page, is appended directly after its
                    // timestamps are updated.
                    if (Util.getCount(addTargetMessages) == 0 || (!playback && timeBack)) {
                        LectureUtil.updateTimestamps(addTargetMessages, chatMessages, true);
                        addTargetMessages.addAll(chatMessages);
                    } else {
                        // Otherwise the page is placed by send time. If its first entry is at or
                        // after the list's last, it is appended (list 100..500, page 600..700). If
                        // its last entry is at or before the list's first, it is prepended (page
                        // 20..90). A page like 300..400 fits neither case and is dropped.
                        long newestId = chatMessages.get(0).getSummary().getSendTime();
                        long lastOldestId = chatMessages.get(chatMessages.size() - 1).getSummary().getSendTime();
                        long oldestId = addTargetMessages.get(0).getSummary().getSendTime();
                        long newestId2 = addTargetMessages.get(addTargetMessages.size() - 1).getSummary().getSendTime();
                        if (newestId >= newestId2) {
                            LectureUtil.updateTimestamps(addTargetMessages, chatMessages, true);
                            addTargetMessages.addAll(chatMessages);
                        } else if (lastOldestId <= oldestId) {
                            LectureUtil.updateTimestamps(addTargetMessages, chatMessages, false);
                            addTargetMessages.addAll(0, chatMessages);
                        }
                    }
                    // In playback every page goes into messages, so the lecturer list is derived
                    // from it afterwards.
                    if (playback) {
                        filterLecturerMessages();
                    }
                }

                if (refreshListView != null) {
                    // The footer changes only for timeBack loads: a non-empty page keeps
                    // load-more, and an empty one shows no data.
                    if (timeBack) {
                        if (hasMore) {
                            refreshListView.setLoadMore();
                        } else {
                            refreshListView.setLoadNoData();
                        }
                    }
                    refreshListView.onRefreshComplete();
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // A live timeBack failure shows the connection error only while the current tab's
                // list is still empty; otherwise the loaded messages stay on screen.
                if (!playback && timeBack) {
                    if (showLecturerOnly && Util.getCount(lecturerMessages) == 0) {
                        showConnectExceptionView(true);
                    } else if (!showLecturerOnly && Util.getCount(messages) == 0) {
                        showConnectExceptionView(true);
                    }
                }
                if (refreshListView != null) {
                    refreshListView.onRefreshComplete();
                }
            }
        });
    }

    public void pausePlayer(boolean resetView) {
        // Pauses the player view only when resetView is true and the view exists.
        if (resetView && playerView != null) {
            playerView.pause();
        }
    }

    public void showImagePreview(String url) {
        if (imagePreview != null) {
            // Loads the image with a placeholder, then hides the action bar, shows the overlay and
            // calls the float service with false; onImagePreviewBackClick undoes this with true.
            ImageUtil.displayImage(ImageUtil.getPath(url), imagePreview, R.drawable.nopicture);
        }

        if (imagePreviewView != null) {
            if (mActionBar != null)
                mActionBar.show(false);
            imagePreviewView.setVisibility(View.VISIBLE);
            FloatControllerService.startFloatService(mContext, false, 1);
        }
    }

    public void scrollToBottom() {
        if (refreshListView != null && adapter != null) {
            // Scrolls to position adapter.getCount(), the same index that isListAtBottom treats as
            // the end.
            refreshListView.getRefreshableView().smoothScrollToPosition(adapter.getCount());
        }
    }

    public void updateTranscriptMode() {
        boolean atBottom = isListAtBottom();
        // At the bottom, ALWAYS_SCROLL keeps appended rows in view; elsewhere the mode goes back
        // to NORMAL.
        refreshListView.getRefreshableView().setTranscriptMode(atBottom
                ? AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL : AbsListView.TRANSCRIPT_MODE_NORMAL);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        //下拉历史记录
        if (isNetworkAvailable(true)) {
            // Pull-down passes timeBack false. In playback it is skipped while a refresh is
            // pending or before the first load, and the spinner is ended instead.
            if (!playback) {
                loadMessages(false);
            } else {
                if (!hasPendingRefresh && initialLoaded) {
                    loadMessages(false);
                } else {
                    completeRefreshDelayed();
                }
            }
        } else {
            completeRefreshDelayed();
        }
    }

    /**
     * Ends the refresh 300 ms later on the list's message queue; it is used whenever a pull is
     * answered without a request.
     */
    private void completeRefreshDelayed() {
        if (refreshListView != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                }
            }, 300);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        //上拉最新
        if (isNetworkAvailable(true)) {
            // When online, pull-up always passes timeBack true, in both modes.
            loadMessages(true);
        } else {
            completeRefreshDelayed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onSwitchClick(View v) {
        // Fast repeated taps are ignored, and the tab is chosen by whether the lecturer view was
        // the one clicked.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        boolean showLecturerOnly = v.getId() == R.id.lecturer_view;
        this.showLecturerOnly = showLecturerOnly;
        updateTabs(showLecturerOnly);
        if (showLecturerOnly && playback) {
            StatisticsUtil.onEvent(mContext, "lecture", "直播页打开只看讲师功能");
        }
        // Live mode resets the footer to load-more on every switch, clearing any no-data footer
        // left by the other tab.
        if (!playback && refreshListView != null)
            refreshListView.setLoadMore();
        if (adapter != null) {
            // A fetch happens only when the chosen list is empty: the lecturer tab loads with
            // timeBack false, and the all tab loads with timeBack true, only in live mode.
            if (showLecturerOnly ? Util.getCount(lecturerMessages)==0 : !playback && Util.getCount(messages)==0) {
                loadMessages(!showLecturerOnly);
            }
            // The adapter is switched even while that fetch is in flight, so the tab shows its
            // list as it fills.
            adapter.setMessages(showLecturerOnly ? lecturerMessages : messages);
        }
    }

    public void switchTabStyle(boolean showLecturer, TextView lecturerTextView, View lecturerLine, TextView allTextView, View allLine) {
        // Writing showLecturerOnly here changes which list loadMessages pages next.
        showLecturerOnly = showLecturer;
        if (showLecturer) {
            lecturerTextView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c6_4a));
            lecturerLine.setVisibility(View.VISIBLE);
            allTextView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c21));
            allLine.setVisibility(View.GONE);
        } else {
            lecturerTextView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c21));
            lecturerLine.setVisibility(View.GONE);
            allTextView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c6_4a));
            allLine.setVisibility(View.VISIBLE);
        }
    }

    public void onUserQuestionClick(final View v) {
        // Only non-normal users in playback can act on a question; the message comes from the
        // clicked view's tag, and a view without a tag does nothing.
        if (playback && lecture != null && !lecture.isNormalUser()) {
            final LectureChatMessage lectureChatMessage = (LectureChatMessage) v.getTag();
            if (lectureChatMessage == null) {
                return;
            }
            final String msgId = lectureChatMessage.getSummary().getMsgId();
            BabyhealthDialogUtil.showLectureFaqDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(final View v2) {
                    StatisticsUtil.onClick(v2);
                    if (isNetworkAvailable(true)) {
                        // Sends the message id with a fixed 0; when offline nothing is sent and
                        // the dialog stays open.
                        LectureQuestionReq lectureQuestionReq = new LectureQuestionReq(lectureId, msgId, 0);
                        lectureQuestionReq.requestCannotCancel(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                            @Override
                            public void onSuccess(APIEmptyResponseData data, String url, String jsonResult, String resultString, boolean success) {
                                if (success) {
                                    ToastUtil.show(mContext, "操作成功");
                                }
                                // The dialog is closed on success and failure alike, and the toast
                                // appears only when success is true.
                                DialogUtil.cancelDialog(v2);
                            }

                            @Override
                            public void onFailure(int code, String error) {
                                DialogUtil.cancelDialog(v2);
                            }
                        });
                    }

                }
            });
        }
    }

    @Override
    public void refresh() {
        // Runs the parent refresh first, then fetches with timeBack true.
        super.refresh();
        loadMessages(true);
    }

    private long getFirstUnuploadedSendTime() {
        // Scans messages in order for the first upload status 0 and returns its send time, else
        // defaultSendTime; for example, statuses 5, 0, 0 give the second message's time.
        for (LectureChatMessage lectureChatMessage : messages) {
            if (lectureChatMessage.getUploadStatus() == 0) {
                return lectureChatMessage.getSummary().getSendTime();
            }
        }
        return defaultSendTime;
    }

    @Override
    public void exitActivity() {
        // A back action first closes an open image preview, and leaves only when no preview was
        // shown.
        if (!hideImagePreview()) {
            onBackPressed();
        }
    }

    public void onImagePreviewBackClick(View v) {
        // Reverses showImagePreview, and does nothing when the overlay view is missing.
        if (imagePreviewView != null) {
            imagePreviewView.setVisibility(View.GONE);
            FloatControllerService.startFloatService(mContext, true, 1);
            if (mActionBar != null)
                mActionBar.show(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (numberAndSwitchView != null) {
            // Adapter playback is paused one second after onPause, and the pause is skipped if
            // isScreenOff is set when it runs.
            numberAndSwitchView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null && !isScreenOff) {
                        adapter.pausePlaying();
                    }
                }
            }, 1000);
        }
    }
}
