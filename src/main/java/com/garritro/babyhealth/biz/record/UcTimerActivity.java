/*
 * Runs the contraction timer screen. The header view reports each finished contraction through
 * onRecordAdded, which files it into day groups shown by the adapter and uploads it at once with
 * AddContractionRecord. When an upload cannot run or fails, the record is marked with status 1 and
 * added to pendingRecords. Those records, together with status-2 records loaded at start, set the
 * count in a tap-to-retry tip; a tap re-uploads a copy of the pending list and passes
 * syncedRecords to UcTimerHelper.deleteRecordsRemote, whose result returns as a
 * UcTimerUploadEvent. For logged-in users, records fetched through the shared UcRecordApiTask
 * replace the shown groups, and deletions arrive as UcTimerEvent on the main thread.
 */
package com.garritro.babyhealth.biz.record;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.record.AddContractionRecord;
import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.babyhealth.biz.record.event.UcTimerEvent;
import com.garritro.babyhealth.biz.record.event.UcTimerUploadEvent;
import com.garritro.babyhealth.biz.record.uitl.UcRecordApiTask;
import com.garritro.babyhealth.biz.record.uitl.UcTimerHelper;
import com.garritro.babyhealth.biz.record.widget.UcTimerAdapter;
import com.garritro.babyhealth.biz.record.widget.UcTimerHeaderView;
import com.garritro.babyhealth.biz.record.widget.UcTimerItemBottomView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 宫缩计时器
 */
@Route(path = "/tool/contraction")
public class UcTimerActivity extends BaseActivity implements UcTimerHeaderView.UcAddRecordListener, View.OnClickListener {

    private UcTimerHeaderView headerView;

    private TextView uploadTipsView;

    private ListView listView;

    private UcTimerItemBottomView footerView;

    /**
     * The adapter holds the same groupedRecords list instance, so every change edits that list in
     * place and then calls notifyDataSetChanged rather than assigning a new list.
     */
    private UcTimerAdapter adapter;

    /**
     * 底部
     */
    private UcTimerItemBottomView bottomTipView;

    /**
     * Set only for logged-in users by initApiTask; for a guest it keeps whatever value it had
     * before, null at start.
     */
    private UcRecordApiTask apiTask;

    /**
     * 记录
     */
    private List<List<UcTimerData>> groupedRecords = new ArrayList<>();

    /**
     * 待同步记录
     */
    private List<UcTimerData> pendingRecords;

    /**
     * Records loaded with status 2, then cleared or extended by UcTimerUploadEvent; they are sent
     * to UcTimerHelper.deleteRecordsRemote when the tip is tapped.
     */
    private List<UcTimerData> syncedRecords;

    /**
     * 正在同步
     */
    private boolean pendingUploading, syncUploading;

    /**
     * Counts behind the upload tip, kept in step with pendingRecords and syncedRecords by each
     * method that changes those lists; totalCount is only recomputed inside updateUploadTips.
     */
    private int pendingCount = 0, syncedCount = 0, totalCount;

    /**
     * Rebuilt on each successful upload, keyed by start time, so shown records with a matching
     * start time can take the server id.
     */
    private Map<Long, UcTimerData> recordsByStartTime = new HashMap<>();

    /**
     * 1 when logged in and 0 for a guest, as returned by getUserState; onResume compares against
     * it so records are fetched again only after the login state changes.
     */
    private int userState;

    @Override
    public int getContentView() {
        return R.layout.activity_uc_timer;
    }

    @Override
    public void initRightButton(Button buttonRight) {
        super.initRightButton(buttonRight);
        buttonRight.setText("帮助");
        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                openHelp(view);
            }
        });
    }

    @Override
    public Object getTitleString() {
        return "宫缩计时器";
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        // The network check runs before the flags are touched, so an offline tap leaves both
        // upload flags unchanged.
        if (!Util.hasNetwork(mContext)) {
            ToastUtil.show("网络异常，请检查网络");
            return;
        }

        // A tap while either upload is running is ignored. A flag is set only for a list that has
        // records, because only those paths clear it again: with 3 pending and 0 synced records,
        // only pendingUploading becomes true.
        if (ButtonClickUtil.isFastDoubleClick(view) || pendingUploading || syncUploading) {
            return;
        }

        if (Util.getCount(pendingRecords) > 0) {
            pendingUploading = true;
        }
        if (Util.getCount(syncedRecords) > 0) {
            syncUploading = true;
        }

        // A copy is uploaded with clearCache true, so success can removeAll from pendingRecords
        // without altering the list being read, and failure only re-marks the records instead of
        // appending them a second time.
        uploadRecords(true, pendingRecords == null ? null : new ArrayList<>(pendingRecords));
        UcTimerHelper.deleteRecordsRemote(mContext, true, syncedRecords);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerView = new UcTimerHeaderView(mContext);
        headerView.setUcAddRecordListener(this);
        uploadTipsView = findViewById(R.id.upload_tips_view);
        listView = (ListView) findViewById(R.id.uc_list_view);
        bottomTipView = findViewById(R.id.bottom_tip_view);
        // The header is added before setAdapter, the order ListView requires on older platform
        // versions.
        listView.addHeaderView(headerView);
        adapter = new UcTimerAdapter(mContext, groupedRecords);
        listView.setAdapter(adapter);
        initApiTask();
        uploadTipsView.setOnClickListener(this);
        // Must run after uploadTipsView is found, since updateUploadTips writes to that view.
        loadCachedRecords();
        EventBusUtil.register(this);
        // Captured here so the first onResume does not trigger a second fetch.
        userState = getUserState();
        StatisticsUtil.onEvent(mContext, "contractions", "宫缩计时器pv");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onLoginStateChanged();
    }

    @Override
    public void onRecordAdded(UcTimerData timerData) {
        if (timerData == null || groupedRecords == null) {
            return;
        }
        List<UcTimerData> timerDataList = new ArrayList<>();
        if (groupedRecords.size() > 0) {
            UcTimerData previousData = null;
            List<UcTimerData> previous = groupedRecords.get(0);
            if (Util.getCount(previous) > 0) {
                previousData = previous.get(0);
            }
            if (previousData != null && DateTimeUtil.isSameDay(previousData.getStartTime(), timerData.getStartTime())) {
                previous.add(0, timerData);
            } else {
                timerDataList.add(timerData);
                groupedRecords.add(0, timerDataList);
            }
        } else {
            // Only a record added to an empty list gets "--" as its interval, since there is no
            // earlier contraction to measure from.
            timerData.setIntervalTime("--");
            timerDataList.add(timerData);
            groupedRecords.add(timerDataList);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A fresh one-element list is uploaded with clearCache false, so a failure appends exactly
        // this record to pendingRecords.
        timerDataList = new ArrayList<>();
        timerDataList.add(timerData);
        uploadRecords(false, timerDataList);
        // The footer appears with the first record and the empty-state tip is hidden.
        if (Util.getCount(groupedRecords) > 0 && listView.getFooterViewsCount() == 0) {
            addFooterOnce();
            if (bottomTipView != null) {
                bottomTipView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bottomTipView, View.GONE);
            }
        }
    }

    /**
     * Checking the footer count lets onRecordAdded and the fetch callback both call this while
     * adding at most one footer.
     */
    private void addFooterOnce() {
        if (listView.getFooterViewsCount() == 0) {
            footerView = new UcTimerItemBottomView(mContext);
            listView.addFooterView(footerView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dellUcTimerEvent(UcTimerEvent event) {
        try {
            if (event != null && event.getTimerData() != null) {
                if (Util.getCount(groupedRecords) > 0) {
                    UcTimerData timerData = event.getTimerData();
                    int type = event.getType();
                    int index = event.getIndex();
                    if (type < groupedRecords.size()) {
                        List<UcTimerData> temp = groupedRecords.get(type);
                        if (Util.getCount(temp) > 0 && index < temp.size()) {
                            if (type == 0) {
                                UcTimerHelper.removeAndRelink(mContext, 1, adapter, timerData, groupedRecords, temp, type, index);
                            } else if (type == groupedRecords.size() - 1) {
                                UcTimerHelper.removeAndRelink(mContext, 3, adapter, timerData, groupedRecords, temp, type, index);
                            } else {
                                UcTimerHelper.removeAndRelink(mContext, 2, adapter, timerData, groupedRecords, temp, type, index);
                            }
                        }
                    }
                }
            }
            // Once no group remains, the footer is removed and the empty-state tip shown.
            // footerView keeps its reference, but addFooterOnce checks the footer count, so it
            // builds a new footer later.
            if (Util.getCount(groupedRecords) == 0) {
                if (listView != null && footerView != null) {
                    listView.removeFooterView(footerView);
                }
                if (bottomTipView != null) {
                    bottomTipView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bottomTipView, View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            // Any error during removal is printed and swallowed, so the handler never throws back
            // into EventBus.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadUcTimerEvent(UcTimerUploadEvent event) {
        if (event != null && Util.getCount(event.getTimers()) > 0) {
            if (event.isUploading()) {
                if (syncedRecords != null) {
                    syncedRecords.clear();
                }
                syncedCount = 0;
                updateUploadTips();
            } else {
                if (syncedRecords != null) {
                    syncedRecords.addAll(event.getTimers());
                }
                syncedCount += event.getTimers().size();
                updateUploadTips();
            }
            syncUploading = false;
        }
    }

    private void onLoginStateChanged() {
        int state = getUserState();
        // Re-running initApiTask after a change from guest to logged in fetches that user's
        // records; a change back to guest only updates userState.
        if (userState != state) {
            initApiTask();
            userState = state;
        }
    }

    private int getUserState() {
        return !UserInforUtil.isGuest() ? 1 : 0;
    }

    private void openHelp(View sender) {
        // Rapid repeat taps on the help button are dropped so the help screen opens only once.
        if (ButtonClickUtil.isFastDoubleClick(sender)) {
            return;
        }
        UcHelperActivity.start(mContext);
    }

    private void initApiTask() {
        if (!UserInforUtil.isGuest()) {
            apiTask = UcRecordApiTask.getInstance();
            if (apiTask != null) {
                // The shared task is pointed at this activity's listener before fetch, so its
                // onFinish updates this screen.
                apiTask.setListener(apiListener);
                apiTask.fetch(mContext);
            }
        }
    }

    /**
     * Assigned when the activity is constructed, so it exists before onCreate calls initApiTask.
     */
    private UcRecordApiTask.UcRecordApiTaskListener apiListener = new UcRecordApiTask.UcRecordApiTaskListener() {

        @Override
        public void onFinish() {
            // Fetched unfinished records are grouped by start date and replace the shown groups.
            // breakpointTiming is called even when nothing was fetched.
            List<UcTimerData> timerDataList = UcTimerHelper.queryUnfinishedRecords();
            if (Util.getCount(timerDataList) > 0) {
                timerDataList = UcTimerHelper.refreshRecordFields(timerDataList);
                if (Util.getCount(timerDataList) > 0) {
                    List<List<UcTimerData>> groupedList = UcTimerHelper.groupByStartDate(timerDataList);
                    if (groupedList != null && Util.getCount(groupedList) > 0) {
                        groupedRecords.clear();
                        groupedRecords.addAll(groupedList);
                        addFooterOnce();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        if (bottomTipView != null) {
                            bottomTipView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(bottomTipView, View.GONE);
                        }
                    }
                }
            }
            if (headerView != null) {
                headerView.breakpointTiming();
            }

        }
    };

    private void loadCachedRecords() {
        // Status 1 marks records saved after a failed or offline upload. A count stays at its
        // previous value, 0 at start, when its query returns nothing.
        pendingRecords = UcTimerHelper.queryRecordsByStatus(1);
        if (Util.getCount(pendingRecords) > 0) {
            pendingCount = pendingRecords.size();
        }
        syncedRecords = UcTimerHelper.queryRecordsByStatus(2);
        if (Util.getCount(syncedRecords) > 0) {
            syncedCount = syncedRecords.size();
        }
        updateUploadTips();
    }

    private void uploadRecords(final boolean clearCache, final List<UcTimerData> ucTimerDataList) {
        // A null or empty list does nothing. Offline, the records go straight to
        // saveRecordsLocally without a request.
        if (Util.getCount(ucTimerDataList) > 0) {
            if (!Util.hasNetwork(mContext)) {
                saveRecordsLocally(clearCache, ucTimerDataList);
                return;
            }
            new AddContractionRecord(ucTimerDataList).request(null, new APIBase.ResponseListener<AddContractionRecord.AddContractionRecordResponse>() {

                @Override
                public void onSuccess(AddContractionRecord.AddContractionRecordResponse data, String url, String cacheKey, String msg, boolean vacuate) {
                    // Server ids are paired with uploaded records by position: the i-th id goes to
                    // the i-th record, which is then set to status 0 and indexed by start time.
                    recordsByStartTime.clear();
                    if (data != null && Util.getCount(data.getIds()) > 0) {
                        for (int i = 0; i < ucTimerDataList.size(); i++) {
                            UcTimerData tmp = ucTimerDataList.get(i);
                            tmp.setNetworkId(data.getIds().get(i));
                            UcTimerHelper.updateStatus(0, tmp);
                            recordsByStartTime.put(tmp.getStartTime(), tmp);
                        }
                        // When clearCache is true, the uploaded list is a copy of the pending list,
                        // so success removes the uploaded records from it and recounts it.
                        if (clearCache) {
                            if (pendingRecords != null) {
                                pendingRecords.removeAll(ucTimerDataList);
                            }
                            pendingCount = Util.getCount(pendingRecords);
                            updateUploadTips();
                        }
                        // Shown records are matched by start time rather than by object, so a
                        // shown record that is a separate object with the same start time also
                        // receives the id.
                        if (Util.getCount(groupedRecords) > 0 && recordsByStartTime.size() > 0) {
                            for (int i = 0; i < groupedRecords.size(); i++) {
                                List<UcTimerData> timerDataList = groupedRecords.get(i);
                                if (Util.getCount(timerDataList) > 0) {
                                    for (int j = 0; j < timerDataList.size(); j++) {
                                        UcTimerData timerData = timerDataList.get(j);
                                        UcTimerData tmp = recordsByStartTime.get(timerData.getStartTime());
                                        if (tmp != null && timerData.getStartTime() == tmp.getStartTime()) {
                                            timerData.setNetworkId(tmp.getNetworkId());
                                        }
                                    }
                                }
                            }
                        }

                        // The branch with no ids clears this flag through saveRecordsLocally
                        // instead.
                        pendingUploading = false;
                    } else {
                        // A response with no ids is handled the same way as a failed request.
                        saveRecordsLocally(clearCache, ucTimerDataList);
                    }

                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    saveRecordsLocally(clearCache, ucTimerDataList);
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        }
    }

    /**
     * Each record is set to status 1. Only when clear is false, meaning a new record from
     * onRecordAdded, is the list appended to pendingRecords and counted. With clear true the
     * records already came from pendingRecords, and appending them would double them: 2 pending
     * would show as 4.
     */
    private void saveRecordsLocally(boolean clear, List<UcTimerData> localRecords) {
        if (Util.getCount(localRecords) > 0) {
            for (int i = 0; i < localRecords.size(); i++) {
                UcTimerData tmp = localRecords.get(i);
                UcTimerHelper.updateStatus(1, tmp);
            }
            if (!clear) {
                if (pendingRecords != null) {
                    pendingRecords.addAll(localRecords);
                }
                pendingCount += localRecords.size();
                updateUploadTips();
            }
            // Clearing the flag here lets the next tip tap retry.
            pendingUploading = false;
        }
    }

    /**
     * Returns the head of the first group, where onRecordAdded places each new record; null when
     * there is no group or the first group is empty.
     */
    public UcTimerData getLatestRecord() {
        if (Util.getCount(groupedRecords) > 0) {
            List<UcTimerData> timerDataList = groupedRecords.get(0);
            if (Util.getCount(timerDataList) > 0) {
                return timerDataList.get(0);
            }
        }

        return null;
    }

    public void refreshIntervalTime() {
        if (headerView != null) {
            headerView.updateIntervalTime();
        }
    }

    public void removeRecord(UcTimerData timerData) {
        // Matches by start time, not by object. The break right after remove stops the for-each
        // loop before its next step, which would throw ConcurrentModificationException, and it
        // limits removal to the first match.
        if (timerData == null || pendingRecords == null || pendingRecords.size() == 0) {
            return;
        }

        for (UcTimerData tmp : pendingRecords) {
            if (tmp.getStartTime() == timerData.getStartTime()) {
                pendingRecords.remove(tmp);
                pendingCount--;
                updateUploadTips();
                break;
            }
        }

    }

    private void updateUploadTips() {
        // With 2 pending and 1 synced record, 3 is formatted into uc_timer_upload_content and the
        // tip is shown; a total of 0 hides it.
        totalCount = pendingCount + syncedCount;
        if (totalCount > 0) {
            uploadTipsView.setText(Util.getFormatString(getString(R.string.uc_timer_upload_content), totalCount));
            uploadTipsView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(uploadTipsView, View.VISIBLE);
        } else {
            uploadTipsView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(uploadTipsView, View.GONE);
        }
    }

}
