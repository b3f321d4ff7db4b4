/*
 * Base screen for a feedback conversation. It shows locally stored feedback messages in a list
 * sorted by timestamp and merges in messages fetched from the server. Subclasses supply the input
 * area through createInputView. Server fetches are serialized by isLoadingNew. Each successful
 * response fills tempList, and finishRefresh merges it into messages by id, notifies the adapter
 * and ends the refresh. New messages arrive in two ways: a FeedbackNewMessage broadcast starts a
 * fetch, while an AddMsgEvent on the event bus is saved and added locally.
 */
package com.garritro.biz.feedback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garritro.biz.feedback.adapter.FeedbackAdapter;
import com.garritro.biz.feedback.widget.FeedbackRowBase;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.feedback.GetFeedbackList;
import com.garritro.lib.db.table.FeedbackInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.AddMsgEvent;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFeedbackActivity extends BaseActivity {

    public static final String TAG = "BaseFeedbackActivity";

    public static final int SMALL_DELAY = 500;
    public static final int LARGE_DELAY = 5000;
    /**
     * Request code for the long-press menu. In onActivityResult, result 1 copies the selected text
     * and result 2 calls refresh.
     */
    public static final int REQUEST_CODE_MENU = 5001;

    public BaseRefreshListView listView = null;
    public FeedbackAdapter adapter = null;
    public int pendingScrollPosition = 0; // 加载更多后滑动到该position
    /**
     * When set, the next finishRefresh or finished smooth scroll moves the list and then clears
     * the flag. onCreate sets it when the local store is empty.
     */
    public boolean scrollPending = false;
    /**
     * The adapter holds this same list, so it is changed in place after onCreate and never
     * reassigned.
     */
    public List<FeedbackInfo> messages = null;
    /**
     * Set by requestLatestMessages and cleared in onSuccess and onFailure, so at most one fetch
     * starts through requestLatestMessages at a time.
     */
    public boolean isLoadingNew = false;
    private LinearLayout inputLayout;

    /**
     * Message that was last long-pressed; its content is read when the menu returns the copy
     * result.
     */
    public FeedbackInfo selectedInfo;

    public ClipboardManager clipboard = null;

    /**
     * Fetched messages waiting to be merged. It is cleared before each fetch and after each merge
     * in finishRefresh.
     */
    public List<FeedbackInfo> tempList = new ArrayList<FeedbackInfo>();

    @Override
    public Object getTitleString() {
        return R.string.setting_feedback;
    }

    @Override
    public void initRightButton(Button rightButton) {
        rightButton.setText("清空");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    /**
     * onCreate calls this up to twice: once for the null check and once to get the view it adds.
     */
    public abstract View createInputView();

    /**
     * 新消息广播接收
     */
    private BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this,context,intent);
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                // Only the FeedbackNewMessage action starts a server fetch; any other action is
                // ignored.
                if ("FeedbackNewMessage".equals(action)) {
                    requestLatestMessages();
                }
            }
        }
    };



    /**
     * 直接把message添加到messages中
     */
    private void addLocalMessage(String id, int type, String content) {
        // Builds an outgoing message from the current user to uid "0", stamped with the current
        // time, and marks it as sent by this user.
        FeedbackInfo vo = new FeedbackInfo();
        long time = DateTimeUtil.getCurrentTimestamp();
        vo.setId(id);
        if (1 == type) {
            vo.setContent(content);
        } else {
            vo.setContent(content);
        }

        vo.setCreateTime(DateTimeUtil.formatDefault(time));
        vo.setSender(true);
        vo.setSendUid(String.valueOf(UserInforUtil.getUserId()));
        vo.setTimeStamp(time);
        vo.setToUid("0");
        vo.setType(type);
        vo.setUid(String.valueOf(UserInforUtil.getUserId()));

        // 保存到数据库中
        FeedbackUtil.saveMessage(mContext,vo, true);
        // 同步添加到list中
        addMessageToList(messages, vo);

        // scrollToBottom also notifies the adapter, and that notification is what makes the new
        // row appear.
        scrollToBottom();
    }

    /**
     * Wraps the single message in a list so that mergeMessages replaces any entry with the same
     * id. A null message is ignored.
     */
    public void addMessageToList(List<FeedbackInfo> vos, FeedbackInfo vo) {
        if (vo != null) {
            LogUtil.i(TAG, "distinctAddAndSort id[" + vo.getId() + "]");
            List<FeedbackInfo> temp = new ArrayList<FeedbackInfo>();
            temp.add(vo);
            mergeMessages(vos, temp);
        }
    }

    /**
     * 消息列表合并
     */
    public void mergeMessages(List<FeedbackInfo> vos, List<FeedbackInfo> tempVos) {

        // Size of the incoming list, taken before any id-less items are removed.
        final int tempVosSize = Util.getCount(tempVos);
        if (null == vos) {
            vos = new ArrayList<FeedbackInfo>();

            if (tempVosSize > 0) {
                vos.addAll(tempVos);
            }
        } else {
            // 把重复的元素从list中去掉
            Iterator<FeedbackInfo> tempIt;
            if (tempVosSize > 0) {
                Iterator<FeedbackInfo> vIt = tempVos.iterator();
                while (vIt.hasNext()) {
                    FeedbackInfo item = vIt.next();
                    // Incoming items that are null or have no id are removed from tempVos itself,
                    // so the caller's list shrinks as well.
                    if (item == null || TextUtils.isEmpty(item.getId())) {
                        vIt.remove();
                        continue;
                    }
                    // For each incoming id, every existing entry with the same id is removed, so
                    // the incoming copy wins; null entries in vos are dropped along the way. For
                    // example, vos ids [a, b] merged with incoming [b, c] leave a single b, the
                    // incoming one, plus a and c.
                    tempIt = vos.iterator();

                    while (tempIt.hasNext()) {
                        FeedbackInfo temp = tempIt.next();
                        if (temp == null) {
                            tempIt.remove();
                            continue;
                        }
                        if (item.getId().equals(temp.getId())) {
                            tempIt.remove();
                        }
                    }
                }
                // 合并list
                vos.addAll(tempVos);
            }

        }

        // Sorting the whole list puts the appended items in order, wherever they were added.
        sortMessages(vos);
    }

    public void finishRefresh() {
        // 合并消息
        // 滑动到指定位置
        int lastSelectPosition = 0;
        // Picks the scroll target before merging. Into an empty list, it is the last fetched
        // index, so 3 fetched items give 2. Otherwise it is one past the selected row.
        if (null != tempList && tempList.size() > 0) {
            if (messages.size() == 0) {
                lastSelectPosition = tempList.size() - 1;
            } else {
                lastSelectPosition = listView.getRefreshableView().getSelectedItemPosition() + 1;
            }

            mergeMessages(messages, tempList);
            // Cleared after merging so that a later finishRefresh does not merge the same items
            // again.
            tempList.clear();

            notifyAdapterChanged();

            // Clamps the target to the last index. For example, selected row 9 gives 10, which a
            // 10-item list clamps to 9.
            if (lastSelectPosition >= messages.size()) {
                lastSelectPosition = messages.size() - 1;
            }
            // The list only jumps while a refresh is showing, so fetches started by resume or a
            // broadcast leave the position alone.
            if (listView.isRefreshing()) {
                scrollToPosition(lastSelectPosition);
            }
        }

        // A pending scroll targets the message count, one past the last index.
        if (scrollPending) {
            scrollPending = false;
            scrollToPosition(Util.getCount(messages));
        }

        LogUtil.i(TAG, "endRefresh");
        // Always ends the refresh state, whether or not anything was merged.
        listView.onRefreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 1 copies the long-pressed message's content to the clipboard; result 2 calls
		// refresh().
		if (requestCode == REQUEST_CODE_MENU) {
			if (resultCode == 1) {
				// copy text
				clipboard.setText(selectedInfo.getContent());
			} else if (resultCode == 2) {
				refresh();
			}
		}
	}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        listView = (BaseRefreshListView) findViewById(R.id.feedback_list);
        inputLayout = (LinearLayout) findViewById(R.id.feedback_input_layout);
        if (createInputView() != null && inputLayout.getChildCount() == 0) {
            inputLayout.addView(createInputView());
        }

        // Pull gestures are disabled, so loading is driven by the load-more listener and the
        // explicit calls below.
        listView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.MANUAL);
        listView.setEventSource(BaseRefreshListView.EventSource.MANUAL);
        listView.setScrollEmptyView(false);
        // Starts in transcript mode so the list stays at the bottom as rows are added.
        applyTranscriptMode(true);
        listView.setOnLoadMoreListener(new BaseRefreshListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Skips the request while the footer is already loading or reports that there is
                // no more data.
                if (listView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING
                        && listView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
                    listView.setLoadingMore();
                    requestLatestMessages();
                }
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Switching transcript mode off lets the list stay where the user pulled instead
                // of following new rows to the bottom.
                applyTranscriptMode(false);
                requestLatestMessages();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                requestLatestMessages();
            }
        });

        listView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the list hides the keyboard. Returning false lets the list still
                // handle the event.
                Util.hideSoftInputKeyboard(mContext);
                return false;
            }
        });

        listView.setSmoothScrollFinishedListener(new PullToRefreshBase.OnSmoothScrollFinishedListener() {
            @Override
            public void onSmoothScrollFinished() {
                // Applies the scroll target kept in pendingScrollPosition once the smooth scroll
                // ends.
                if (scrollPending) {
                    scrollPending = false;
                    listView.getRefreshableView().setSelection(pendingScrollPosition);
                }
            }
        });

        // Reads stored messages from timestamp 0 with descending set to false, matching the
        // arguments that LoadDbTask passes.
        messages = FeedbackUtil.getFeedbackList(mContext,0,false);
        if (null == messages) {
            messages = new ArrayList<FeedbackInfo>();
        }
        // With an empty store, the first finishRefresh scrolls to the end.
        if (Util.getCount(messages) == 0) {
            scrollPending = true;
        }

        sortMessages(messages);

        // The adapter shares the messages instance, so later in-place changes need only
        // notifyDataSetChanged.
        adapter = new FeedbackAdapter(mContext, messages);
        adapter.setItemClickListener(new FeedbackRowBase.MessageListItemClickListener() {
            @Override
            public void onBubbleLongClick(FeedbackInfo info) {
                selectedInfo = info;
                // Only type 0 messages open the menu, but selectedInfo is set for every long
                // press.
                if(null != info && info.getType() == 0 ){
                    FeedbackContextMenuActivity.start((BaseActivity) mContext,REQUEST_CODE_MENU);
                }
            }

            @Override
            public void onUserAvatarClick(String userId) {
            }

            @Override
            public boolean shouldInterceptBubbleClick(FeedbackInfo item) {
                return false;
            }

            @Override
            public void onStatusClick(FeedbackInfo info) {
            }

        });

        listView.setAdapter(adapter);

        // 剪切板
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        listView.setTransitionEffectNone();

        // 本地没有消息时从服务器加载
        if (messages.size() == 0) {
            // Shows the loading footer while the first server fetch runs.
            listView.setLoadingMore();
            requestLatestMessages();
        }
        scrollToBottom();

        // Registers this screen with FeedbackUtil; onDestroy removes it, just as it unregisters
        // the receiver and the event bus.
        FeedbackUtil.addActivity((BaseActivity) mContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FeedbackNewMessage");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, newMessageReceiver, intentFilter);

        EventBusUtil.register(this);

		StatisticsUtil.onEvent(this, "message_center", "反馈pv");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, newMessageReceiver);

        FeedbackUtil.removeActivity((BaseActivity) mContext);

        EventBusUtil.unregister(this);
    }

    /**
     * Delivered on the main thread, so addLocalMessage can change the list and the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddMsgEvent event) {
        if (null != event) {
            addLocalMessage(event.getId(), event.getType(), event.getContent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume asks for a fetch; the request is skipped if one is still in flight.
        requestLatestMessages();
    }

    @Override
    public void onRightButtonClick(View rightButton) {
        super.onRightButtonClick(rightButton);
        // Clearing needs confirmation. The confirm handler empties the store first, then the
        // shared list, then redraws.
        DialogUtil.showCustomAlertDialog(mContext, "确定要清空所有建议反馈记录吗？", null, "取消", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
            }
        }, "确定", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
                FeedbackUtil.clearMessages(mContext);
                messages.clear();
                notifyAdapterChanged();
            }
        });
    }

    /**
     * Posts the feedback list request. Results go into tempList, and finishRefresh later merges
     * them into messages.
     */
    public void fetchFeedbackFromServer() {
        GetFeedbackList rep = new GetFeedbackList();
        rep.post(new APIBase.ResponseListener<GetFeedbackList.GetFeedbackListResponse>() {
            @Override
            public void onSuccess(GetFeedbackList.GetFeedbackListResponse data, String url, String cachedData,String tag, boolean isCache) {
                // Cleared first so that whichever branch runs below, the next request is allowed.
                isLoadingNew = false;
                // Only a response flagged as cached and carrying data is used; anything else just
                // ends the refresh.
                if (isCache && data != null) {
                    List<FeedbackInfo> feedbacks = data.getList();
                    if (feedbacks != null) {
                        LogUtil.i(TAG, "getDataFromServer size[" + feedbacks.size() + "]");
                        // 有数据，再对列表更新
                        if (feedbacks.size() > 0) {
                            FeedbackInfo last = feedbacks.get(feedbacks.size() - 1);
                            if (last != null) {
                                // With nothing on screen yet, the results are merged right away.
                                if (messages == null || messages.size() <= 0) {
                                    tempList.addAll(feedbacks);
                                    finishRefresh();
                                } else {
                                    tempList.addAll(feedbacks);
                                    LogUtil.i(TAG, "getDataFromServer isRefreshing[" + listView.isRefreshing() + "]");
                                    // During a refresh, if the newest shown message is newer than
                                    // the last fetched one, the merge is held back in tempList and
                                    // the refresh is left running.
                                    if (listView.isRefreshing()) {
                                        FeedbackInfo msg = messages.get(messages.size() - 1);
                                        if (msg != null && msg.getTimeStamp() > last.getTimeStamp()) {
                                            LogUtil.i(TAG, "getDataFromServer not onRefreshComplete");
                                        } else {
                                            finishRefresh();
                                        }
                                    } else {
                                        finishRefresh();
                                    }
                                }
                            } else {
                                tempList.addAll(feedbacks);
                                finishRefresh();
                            }
                        } else {
                            LogUtil.i(TAG, "getDataFromServer mTempList.size[" + tempList.size() + "]");
                            // No new items: anything still held in tempList is merged; otherwise
                            // the refresh ends, with a scroll to the bottom first if a refresh was
                            // showing.
                            if (tempList.size() > 0) {
                                finishRefresh();
                            } else {
                                LogUtil.i(TAG, "getDataFromServer no data");
                                if (listView.isRefreshing()) {
                                    scrollToBottom();
                                }
                                listView.onRefreshComplete();
                            }
                        }

                        if (feedbacks.size() > 0) {                            // 不在ui线程中保存数据库
                            // The raw server list is written to the store on a background thread.
                            new SaveDbTask(feedbacks).execute();
                        }

                    } else {
                        listView.onRefreshComplete();
                    }
                } else {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String exception) {
                // Shows the server's message, clears the loading flag and still runs finishRefresh
                // so the refresh state ends.
                ToastUtil.show(mContext,exception);
                isLoadingNew = false;
                finishRefresh();
            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                ResponseErrorNotifier.notifyError(this, msg , e);
            }
        });
    }


    public void requestLatestMessages() {
        LogUtil.i(TAG, "loadMoreMsg mIsLoadingNew[" + isLoadingNew + "]");
        // Triggers from resume, broadcasts, load-more and pull collapse into one request. tempList
        // is cleared so each fetch starts empty.
        if (!isLoadingNew) {
            tempList.clear();
            isLoadingNew = true;
            fetchFeedbackFromServer();
        }
    }


    /**
     * Reads stored messages from startTimestamp in the background, then merges them on the UI
     * thread and records a scroll target.
     */
    public class LoadDbTask extends AsyncTask {
        private long startTimestamp;
        private boolean descending;
        private List<FeedbackInfo> loadedMessages = null;

        public LoadDbTask(long startSid, boolean descending) {
            super();
            this.startTimestamp = startSid;
            this.descending = descending;
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Only stores the result here, since this runs off the UI thread; changes to the list
            // and the adapter wait for onPostExecute.
            loadedMessages = FeedbackUtil.getFeedbackList(mContext,startTimestamp, descending);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            if (loadedMessages != null && loadedMessages.size() > 0) {
                // Merging replaces entries that share an id. The scroll target becomes the number
                // of loaded rows, so 20 loaded rows target position 20.
                mergeMessages(messages, loadedMessages);
                // 跳到指定位置
                pendingScrollPosition = loadedMessages.size();

                adapter.notifyDataSetChanged();
            } else {
                // When nothing is loaded, the scroll target resets to the top.
                pendingScrollPosition = 0;
            }

            listView.onRefreshComplete();
        }
    }

    /**
     * Saves a batch of messages in the background. Its messages field is separate from the
     * activity's list of the same name.
     */
    public class SaveDbTask extends AsyncTask {

        private List<FeedbackInfo> messages;

        public SaveDbTask(List<FeedbackInfo> messages) {
            this.messages = messages;
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            // An empty or null batch skips the store write.
            if (messages != null && messages.size() > 0) {
                FeedbackUtil.saveMessages(mContext,messages, true);
            }
            return null;
        }
    }

    public void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    public void scrollToPosition(int position) {
        listView.getRefreshableView().setSelection(position);
    }

    /**
     * Selects the last row when there is one, and notifies the adapter even when the list is
     * empty.
     */
    public void scrollToBottom() {
        if (adapter.getCount() > 0) {
            scrollToPosition(adapter.getCount() - 1);
        }
        notifyAdapterChanged();
    }

    /**
     * Sorts in place by Util.longCompare of the timestamps. Every entry must be non-null, because
     * the comparator calls getTimeStamp on each.
     */
    public void sortMessages(List<FeedbackInfo> list) {
        Collections.sort(list, new Comparator<FeedbackInfo>() {
            @Override
            public int compare(FeedbackInfo lhs, FeedbackInfo rhs) {
                return Util.longCompare(lhs.getTimeStamp(), rhs.getTimeStamp());
            }
        });
    }

    /**
     * ALWAYS_SCROLL moves the list to the bottom on every data change, while NORMAL does so only
     * when the last row is already visible.
     */
    public void applyTranscriptMode(boolean on) {
        if (listView != null && listView.getRefreshableView() != null) {
            listView.getRefreshableView().setTranscriptMode(on ? ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL : ListView.TRANSCRIPT_MODE_NORMAL);
        }
    }
}
