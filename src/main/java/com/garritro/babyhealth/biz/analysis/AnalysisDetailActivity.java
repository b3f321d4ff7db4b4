/*
 * Shows the pregnancy weight and abdomen record list under a header that summarises height,
 * pre-pregnancy weight and the newest measurements. onCreate builds the header and, for signed-in
 * users, starts the shared pregnancy sync task and loads the stored height|weight value. When the
 * task reports onSyncComplete, RxUtil runs this activity's doInBackground, which fetches backup
 * logs over a date window and merges local notes and images into them. onPostExecute then copies
 * those logs into the adapter. updateLogSequences sorts and tags the entries and fills
 * latestWeight and latestAbdomen, which refreshViewVisibility reads, so it must run first.
 * DayLogOperateEvent edits the adapter list in place and repeats the same sequence, refresh and
 * notify steps.
 */
package com.garritro.babyhealth.biz.analysis;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.busergestation.GetGestationHWReq;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.analysis.adapter.PrenatalGrowAdapter;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetPregnancyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.events.DayLogOperateEvent;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体重管理
 */
@Route(path = "/analysis/detail")
public class AnalysisDetailActivity extends BaseActivity implements RxUtil.AsyncListener<FindLogDatasIndex.DayLog>,
        AdapterView.OnItemClickListener, AnalysisGetDataTask.GetAnalysisDataTaskListener {

    private PullToRefreshListView pullRefreshListView;

    private ListView listView;

    private List<FindLogDatasIndex.DayLog> adapterData = null;
    /**
     * Written by doInBackground off the main flow and read by onPostExecute, which copies it into
     * the adapter; it is replaced on every load.
     */
    private List<FindLogDatasIndex.DayLog> backupLogs = null;
    private PrenatalGrowAdapter adapter;
    /**
     * Set once a chart is opened from the header; while true, onSyncComplete no longer reloads the
     * list, and nothing in this class sets it back.
     */
    private boolean skipReload;

    private TextView weightInfo;

    private LinearLayout graphView;

    private View emptyView;

    private View weightValueEmpty;
    private View abdominalCircumferenceValueEmpty;

    private View weightValueLayout;
    private View abdominalCircumferenceValueLayout;
    private TextView weightValue;
    private TextView abdominalCircumferenceValue;

    /**
     * Newest positive weight and abdomen values as text, recomputed by updateLogSequences and
     * shown by refreshViewVisibility; an empty string means no value.
     */
    private String latestWeight = null;
    private String latestAbdomen = "";

    /**
     * 身高
     */
    private String height = "";

    private String childId;
    /**
     * Shared instance from AnalysisGetPregnancyDataTask; this activity registers as a listener, so
     * it detaches in onDestroy, onBackPressed and onKeyDown to keep callbacks from reaching a
     * closed screen.
     */
    private AnalysisGetDataTask analysisDataTask;

    private String memberId;//关联成员，用于判断人员切换更新页面

    @Override
    public int getContentView() {
        return R.layout.prenatal_weight;
    }

    @Override
    public Object getTitleString() {
        return "体重管理";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText("帮助");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        childId = UserInforUtil.getCurChildId();
        memberId = UserInforUtil.getMemberStrId();

        pullRefreshListView = findViewById(R.id.pull_refresh_list);
        // Pull refresh is disabled, so the control behaves as a plain list whose header carries
        // the summary, the graph entries and the empty state.
        pullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = pullRefreshListView.getRefreshableView();

        View viewHeader = LayoutInflater.from(mContext).inflate(R.layout.prenatal_weight_header, listView, false);

        if (null != viewHeader) {
            weightInfo = viewHeader.findViewById(R.id.weight_info);
            View modify = viewHeader.findViewById(R.id.modify);
            if (null != modify) {
                modify.setOnClickListener(new WithoutDoubleClickCheckListener(this::onModifyClick));
            }

            graphView = viewHeader.findViewById(R.id.graph_view);

            if (null != graphView) {
                // Each RelativeLayout child is tagged with its index among the graph container's
                // children; onGraphItemClick reads that tag, so reordering the layout changes
                // which chart option opens.
                for (int i = 0; i < graphView.getChildCount(); ++i) {
                    View view = graphView.getChildAt(i);
                    if (view instanceof RelativeLayout) {
                        view.setTag(i);
                        view.setOnClickListener(new WithoutDoubleClickCheckListener(this::onGraphItemClick));
                    }
                }
            }

            emptyView = viewHeader.findViewById(R.id.empty_view);

            weightValueEmpty = viewHeader.findViewById(R.id.weight_value_empty);
            abdominalCircumferenceValueEmpty = viewHeader.findViewById(R.id.abdominal_circumference_value_empty);

            weightValueLayout = viewHeader.findViewById(R.id.weight_value_layout);
            abdominalCircumferenceValueLayout = viewHeader.findViewById(R.id.abdominal_circumference_value_layout);

            weightValue = viewHeader.findViewById(R.id.weight_value);
            abdominalCircumferenceValue = viewHeader.findViewById(R.id.abdominal_circumference_value);

            View addRecord = viewHeader.findViewById(R.id.add_record);
            if (null != addRecord) {
                addRecord.setOnClickListener(new WithoutDoubleClickCheckListener(this::onAddRecordClick));
            }
        }

        if (null != weightInfo) {
            // Placeholder with both values empty until updateWeightInfo fills them in.
            weightInfo.setText(Util.getFormatString(getString(R.string.prenatal_weight_format), "", ""));
        }

        adapter = new PrenatalGrowAdapter(mContext, adapterData = new ArrayList<>());
        listView.setAdapter(adapter);
        listView.addHeaderView(viewHeader);
        listView.setOnItemClickListener(this);

        // Guests get no sync or network work: the header is filled from whatever is stored and the
        // empty state is shown.
        if (!UserInforUtil.isGuest()) {
            loadPregnancyData();
            loadPregnancyHw();
        } else {
            updateWeightInfo(null);
            refreshViewVisibility();
        }

        EventBusUtil.register(this);

        RecordToolsUtil.openDayRecordSummary(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusUtil.unregister(this);

        // Detach from the shared task so a later completion does not call back into this destroyed
        // activity.
        if (null != analysisDataTask) {
            analysisDataTask.removeListener(this);
        }
    }

    private void loadPregnancyHw() {
        // Stored in the form height|weight, the same form onSuccess builds below.
        String pregnancyHw = ProfileUtil.getPregnancyHW();

        // The server is asked only when nothing is stored and the user is signed in; otherwise the
        // stored value, possibly empty, is rendered directly.
        if (TextUtils.isEmpty(pregnancyHw) && !UserInforUtil.isGuest()) {
            GetGestationHWReq getGestationHWReq = new GetGestationHWReq();
            getGestationHWReq.requestWithoutLoading(new APIBase.ResponseListener<GetGestationHWReq.GestationHWRsp>() {
                @Override
                public void onSuccess(GetGestationHWReq.GestationHWRsp data, String url, String cancelUrl, String path, boolean success) {
                    if (!success || null == data || null == data.getHWInfor()) {
                        return;
                    }

                    // Cached before rendering so a later updateWeightInfo(null) reads the same
                    // value back from the profile.
                    String hw = data.getHWInfor().getHeight() + "|" + data.getHWInfor().getWeight();
                    ProfileUtil.setPregnancyHW(hw);
                    updateWeightInfo(hw);
                }

                // Plain failures are ignored and the header keeps its placeholder; exceptions go
                // to the shared error notifier below.
                @Override
                public void onFailure(int errorCode, String description) {
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        } else {
            updateWeightInfo(pregnancyHw);
        }
    }

    private void onModifyClick(View v) {
        if (Util.needLogin(mContext)) {
            return;
        }

        // On confirm, updateWeightInfo is given null so it re-reads the stored height and weight
        // instead of taking a value from the dialog.
        BabyhealthDialogUtil.showPregnancyHwDialog(mContext, true, (dialog) -> {
            onModifyDialogConfirm(dialog);
        });
    }

    private void onModifyDialogConfirm(DialogInterface dialog) {
        updateWeightInfo(null);
    }

    private void onGraphItemClick(View v) {
        // Tag set in onCreate: index 0 opens one chart option and any other index opens the other.
        int id = (int) v.getTag();
        skipReload = true;
        RouterUtil.openChartWithOptions(id == 0 ? 11 : 12, false, false);
    }

    /**
     * Guests see a login prompt instead of the add-record screen.
     */
    private void onAddRecordClick(View v) {
        if (UserInforUtil.isGuest()) {
            DialogUtil.needLoginDialog(mContext, getString(R.string.record_pregnancy_guest_warning));
        } else {
            RouterUtil.openAddRecordTagged(50, true, true);
        }
    }

    private static int compareByEventTime(FindLogDatasIndex.DayLog o1, FindLogDatasIndex.DayLog o2) {
        // Arguments are swapped so the newest event sorts first; Long.compare avoids the overflow
        // a subtraction of two longs could cause.
        return Long.compare(o2.getEventTime(), o1.getEventTime());
    }

    private void loadPregnancyData() {
        // Results come back through the GetAnalysisDataTaskListener callbacks below, chiefly
        // onSyncComplete.
        analysisDataTask = AnalysisGetPregnancyDataTask.getPregnancyInstance();
        analysisDataTask.addListener(this);
        analysisDataTask.start(mContext);
    }

    /**
     * 更新体重信息
     */
    private void updateWeightInfo(String pregnancyHw) {
        // Both start at 0, so a missing or empty stored value leaves the weight slot blank in the
        // header text.
        float hw = 0f;
        float w = 0f;

        if (null == pregnancyHw) {
            pregnancyHw = ProfileUtil.getPregnancyHW();
        }

        if (!TextUtils.isEmpty(pregnancyHw)) {
            // Example: "160.0|52.5" gives height "160.0" and weight 52.5; a value with no pipe
            // sets only the height, and an empty value leaves the previous height field untouched.
            String[] splits = pregnancyHw.split("\\|");
            int len = splits.length;
            if (len > 0) {
                hw = Util.parseFloat(splits[0]);
                height = String.valueOf(hw);
            }
            if (len > 1) {
                w = Util.parseFloat(splits[1]);
            }
        }

        if (null != weightInfo) {
            // Weight is printed only when positive; height is whatever the field holds, which
            // refreshViewVisibility clears when the list is empty.
            weightInfo.setText(Util.getFormatString(getString(R.string.prenatal_weight_format),
                    w > 0f ? String.valueOf(w) : "", height));
        }
    }

    private void updateLogSequences(List<FindLogDatasIndex.DayLog> logs) {
        // Sorted newest first in place; a list of zero or one entries needs no sort.
        if (logs.size() > 1) {
            Collections.sort(logs, (o1, o2) -> compareByEventTime(o1, o2));
        }

        String last = null;
        String current;
        // Reset before the scan; because the list is newest first, the first positive value found
        // is the latest one.
        latestWeight = "";
        latestAbdomen = "";

        FindLogDatasIndex.DayLog dayLog;
        GetDayLog.DataInfor data;
        for (int i = 0; i < logs.size(); ++i) {
            dayLog = logs.get(i);
            data = dayLog.getDatainfo();
            float weight = data.getWeight();
            if (weight > 0f && TextUtils.isEmpty(latestWeight)) {
                latestWeight = String.valueOf(weight);
            }

            float abdomen = data.getAbdomen();
            if (abdomen > 0f && TextUtils.isEmpty(latestAbdomen)) {
                latestAbdomen = String.valueOf(abdomen);
            }

            // Entries are grouped by event date. The first of a group is marked -1, middle entries
            // 0, and when the date changes the previous entry is closed. Example with dates A, A,
            // B: i0 gets -1, i1 gets 0, and at i2 entry 1 becomes 1 and entry 2 becomes -1. After
            // the loop, entry 2 becomes 2, so the result is -1, 1, 2.
            current = dayLog.getEventTimeDate();
            if (null == last) {
                dayLog.setSequence(-1);
            } else if (last.equals(current)) {
                dayLog.setSequence(0);
                // last is not updated here, but it already equals current, so the comparison for
                // the next entry is unchanged.
                continue;
            } else {
                // Closing the previous group: its final entry gets 2 when it is also the group's
                // first (a one-entry day) and 1 otherwise.
                dayLog = logs.get(i - 1);
                if (dayLog.getSequence() == -1) {
                    // 起止点
                    dayLog.setSequence(2);
                } else {
                    // 同日多条记录的末条
                    dayLog.setSequence(1);
                }

                dayLog = logs.get(i);
                dayLog.setSequence(-1);
            }

            last = current;
        }

        // The final group has no following date change, so its last entry is closed here with the
        // same rule.
        if (logs.size() > 0) {
            dayLog = logs.get(logs.size() - 1);
            if (dayLog.getSequence() == -1) {
                // 起止点
                dayLog.setSequence(2);
            } else {
                // 同日多条记录的末条
                dayLog.setSequence(1);
            }
        }
    }

    private void refreshViewVisibility() {
        // Everything below depends only on whether the adapter has entries and on the latest
        // values already computed.
        boolean validData = null != adapter && adapter.getCount() > 0;

        if (null != graphView) {
            int vis = validData ? View.VISIBLE : View.GONE;
            graphView.setVisibility(vis);
            // Each visibility change is also reported to the VdsAgent instrumentation, matching
            // the pattern used for every view below.
            VdsAgent.onSetViewVisibility(graphView, vis);
        }

        if (null != emptyView) {
            int vis = validData ? View.GONE : View.VISIBLE;
            emptyView.setVisibility(vis);
            VdsAgent.onSetViewVisibility(emptyView, vis);
        }

        // With no entries, the weight value and the height field are cleared so the weight slot
        // shows its empty view.
        if (!validData) {
            latestWeight = "";
            height = "";
        }

        boolean hasValue = !TextUtils.isEmpty(latestWeight);
        if (null != weightValue) {
            weightValue.setText(latestWeight);
        }

        if (null != weightValueLayout) {
            int vis = hasValue ? View.VISIBLE : View.GONE;
            weightValueLayout.setVisibility(vis);
            VdsAgent.onSetViewVisibility(weightValueLayout, vis);
        }

        if (null != weightValueEmpty) {
            int vis = hasValue ? View.GONE : View.VISIBLE;
            weightValueEmpty.setVisibility(vis);
            VdsAgent.onSetViewVisibility(weightValueEmpty, vis);
        }

        hasValue = !TextUtils.isEmpty(latestAbdomen);
        if (null != abdominalCircumferenceValueLayout) {
            int vis = hasValue ? View.VISIBLE : View.GONE;
            abdominalCircumferenceValueLayout.setVisibility(vis);
            VdsAgent.onSetViewVisibility(abdominalCircumferenceValueLayout, vis);
        }

        if (null != abdominalCircumferenceValueEmpty) {
            int vis = hasValue ? View.GONE : View.VISIBLE;
            abdominalCircumferenceValueEmpty.setVisibility(vis);
            VdsAgent.onSetViewVisibility(abdominalCircumferenceValueEmpty, vis);
        }

        if (null != abdominalCircumferenceValue) {
            abdominalCircumferenceValue.setText(latestAbdomen);
        }
    }

    /**
     * Reloads after each completion of the shared task unless a chart was opened; the param is
     * null because doInBackground gathers all its inputs itself.
     */
    @Override
    public void onSyncComplete(boolean birthday, boolean diet, boolean sport, boolean baby, boolean target, boolean weight, boolean sleep, boolean pregnancy) {
        if (!skipReload) {
            DialogUtil.showLoadingDialog(mContext);
            RxUtil.executeAsync(null, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dayLogOperation(DayLogOperateEvent event) {
        if (event == null) {
            return;
        }

        GetDayLog.DayLog dayLog = event.getDayLog();

        int type = event.getOperation();
        // Only events for log type 50 touch this list, and only once the adapter exists.
        if (dayLog != null && dayLog.getType() == 50) {
            if (adapter != null) {
                GetDayLog.DataInfor data = dayLog.getDatainfo();

                // Operation 1 appends a new entry built from the event; the server id is kept when
                // positive, otherwise the local id is written into the data object.
                if (type == 1) {
                    FindLogDatasIndex.DayLog d = new FindLogDatasIndex.DayLog();
                    d.setType(dayLog.getType());
                    if (dayLog.getId() > 0) {
                        d.setId(dayLog.getId());
                    } else {
                        data.setLocalId(dayLog.getLocalId());
                    }
                    d.setEventTime(dayLog.getEventTime());
                    d.setEventEndTime(dayLog.getEventEndTime());
                    data.setNote(dayLog.getNote());
                    data.setImageStringFormat(dayLog.getImgsStringFormat());
                    d.setDatainfo(data);
                    adapter.getItems().add(d);
                } else if (type == 2 || type == 6) {
                    for (int i = 0; i < adapter.getCount(); i++) {
                        FindLogDatasIndex.DayLog d = adapter.getItem(i);
                        if (dayLog.getType() == d.getType()) {
                            if ((dayLog.getId() > 0 && d.getId() == dayLog.getId()) || (dayLog.getLocalId() > 0 && d.getDatainfo().getLocalId() == dayLog.getLocalId())) {
                                d.setEventTime(dayLog.getEventTime());
                                d.setEventEndTime(dayLog.getEventEndTime());
                                data.setNote(dayLog.getNote());
                                data.setImageStringFormat(dayLog.getImgsStringFormat());
                                if (dayLog.getId() > 0) {
                                    d.setId(dayLog.getId());
                                } else {
                                    data.setLocalId(dayLog.getLocalId());
                                }
                                d.setDatainfo(data);
                                break;
                            }
                        }
                    }
                } else if (type == 3) {
                    // Operation 3 removes the first entry that matches by server id, local id or
                    // event time string; the iterator allows removal during the scan.
                    Iterator<FindLogDatasIndex.DayLog> iterator = adapter.getItems().iterator();
                    while (iterator.hasNext()) {

                        FindLogDatasIndex.DayLog d = iterator.next();
                        if (dayLog.getType() == d.getType()) {
                            if ((dayLog.getId() > 0 && d.getId() == dayLog.getId())
                                    || (dayLog.getLocalId() > 0 && d.getDatainfo().getLocalId() == dayLog.getLocalId())
                                    || (d.getEventTimeStr() != null && d.getEventTimeStr().equals(dayLog.getEventTime()))) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }

                // Re-sort and re-tag because appends and time edits can break the order, then
                // recompute the visible values before notifying the list.
                updateLogSequences(adapter.getItems());
                refreshViewVisibility();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRightButtonClick(View view) {
        // The fast double-click guard stops a second tap from opening the help screen twice.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            RouterUtil.openAnalysisHelp(mContext, 11);
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void doInBackground(FindLogDatasIndex.DayLog param) {
        // Window: from the day start of the pre-birthday, or of the baby's birthday when that is
        // not positive, moved back 280 days, up to the end of the current day.
        long start = DateTimeUtil.getDayStartTimestamp(ProfileUtil.getPreBirthday());
        long end = DateTimeUtil.getDayStartTimestamp(UserInforUtil.getBabyBirthdayTimestamp());
        long now = DateTimeUtil.getCurrentTimestamp();

        start = start > 0 ? start : end;
        // 280 天
        start = start - 24192000000L;

        end = now;

        end = DateTimeUtil.getDayEndTimestamp(end);

        // Loads logs for the two backup keys over the window; this list becomes the whole adapter
        // content in onPostExecute.
        backupLogs = AnalysisUtil.getDayLogs((BaseActivity) mContext, AnalysisUtil.DAY_LOG_TYPE_GROUPS[11],
                start, end, new String[]{"pregnancy_weight_backup",
                        "pregnancy_abdomen_backup"}, false);

        int count = Util.getCount(backupLogs);
        if (count > 0) {
            // Maps each backup log's id, as a string, to its index, and its local id under a
            // separate key, so local records can be matched without a nested scan.
            Map<String, Integer> indexRelation = new HashMap<>();

            for (int i = 0; i < count; ++i) {
                FindLogDatasIndex.DayLog dayLog = backupLogs.get(i);
                indexRelation.put(String.valueOf(dayLog.getId()), i);
                if (null != dayLog.getDatainfo() && dayLog.getDatainfo().getLocalId() > 0) {
                    indexRelation.put("local_" + dayLog.getDatainfo().getLocalId(), i);
                }
            }

            int[] logTypes = new int[1];
            logTypes[0] = 50;

            // Local day logs of type 50 are read to supply notes and images that the backup
            // entries may lack.
            List<GetDayLog.DayLog> dayLogs = DayLogUtil.getDayLogsByTypes((BaseActivity) mContext, logTypes, null);
            if (Util.getCount(dayLogs) > 0) {
                GetDayLog.DayLog dayLog;
                GetDayLog.DataInfor dataInfor;
                int index;
                for (int i = 0; i < dayLogs.size(); ++i) {
                    dayLog = dayLogs.get(i);
                    // Only local logs that carry a note or images have anything to merge.
                    if (TextUtils.isEmpty(dayLog.getNote()) && TextUtils.isEmpty(dayLog.getImgsStringFormat())) {
                        continue;
                    }

                    // Matches by server id first, then by local id, both in the same map.
                    if (indexRelation.containsKey(String.valueOf(dayLog.getId()))) {
                        index = indexRelation.get(String.valueOf(dayLog.getId()));
                    } else if (indexRelation.containsKey("local_" + dayLog.getLocalId())) {
                        index = indexRelation.get("local_" + dayLog.getLocalId());
                    } else {
                        index = -1;
                    }

                    if (index > -1) {
                        FindLogDatasIndex.DayLog backupLog = backupLogs.get(index);
                        dataInfor = backupLog.getDatainfo();
                        // The local note always overwrites the backup's; images only fill a backup
                        // entry that has none.
                        dataInfor.setNote(dayLog.getNote());
                        if (TextUtils.isEmpty(dataInfor.getImageStringFormat())) {
                            dataInfor.setImageStringFormat(dayLog.getImgsStringFormat());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPostExecute() {
        // Runs after doInBackground; closes the loading dialog opened in onSyncComplete.
        DialogUtil.dismissLoadingDialog(mContext);

        if (null != adapter) {
            // Clearing first means an empty or null result leaves the list empty and brings up the
            // empty view.
            adapter.getItems().clear();
            if (null != backupLogs && backupLogs.size() > 0) {
                // Replaces the list, then re-sorts so the sequence tags cover all entries.
                adapter.getItems().addAll(backupLogs);
                updateLogSequences(adapter.getItems());
            }
            refreshViewVisibility();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Besides detaching, the shared task is cancelled so it stops work that nothing will
        // display.
        if (null != analysisDataTask) {
            analysisDataTask.removeListener(this);
            analysisDataTask.cancel();
        }
    }

    @Override
    public void onSyncProgress(boolean birthday, boolean diet, boolean sport, boolean baby, boolean target, boolean weight, boolean sleep, boolean pregnancy) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only when the linked member differs from the one seen last; a null memberId
        // never triggers a reload.
        if (null != memberId && !memberId.equals(UserInforUtil.getMemberStrId())) {
            //切换关联成员以后调用接口，强制刷新数据
            memberId = UserInforUtil.getMemberStrId();
            loadPregnancyData();
            loadPregnancyHw();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        if (null != adapter) {
            // List positions include the header; with one header, a tap at position 1 maps to
            // adapter item 0.
            int realPosition = position - listView.getHeaderViewsCount();

            FindLogDatasIndex.DayLog findLogDataInfo = adapter.getItem(realPosition);

            if (null != findLogDataInfo) {
                // Builds a fresh record for the editor rather than passing the list entry, copying
                // the server id when positive and otherwise the local id, plus the times, type,
                // note, images and both measurements.
                GetDayLog.DayLog log = new GetDayLog.DayLog();
                GetDayLog.DataInfor dataInfo = findLogDataInfo.getDatainfo();
                GetDayLog.DataInfor newInfo = new GetDayLog.DataInfor();

                if (findLogDataInfo.getId() > 0) {
                    log.setId(findLogDataInfo.getId());
                } else {
                    log.setLocalId(dataInfo.getLocalId());
                }
                log.setEventTime(findLogDataInfo.getEventTimeStr());
                log.setEventEndTime(findLogDataInfo.getEventEndTimeStr());
                log.setType(findLogDataInfo.getType());
                log.setNote(dataInfo.getNote());
                log.setImgsStringFormat(dataInfo.getImageStringFormat());
                log.setImgs(adapter.parseImages(dataInfo.getImageStringFormat()));

                newInfo.setImageStringFormat(dataInfo.getImageStringFormat());
                newInfo.setWeight(dataInfo.getWeight());
                newInfo.setAbdomen(dataInfo.getAbdomen());

                log.setDatainfo(newInfo);

                RouterUtil.openAddRecordContent(log, true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key the task is detached, cancelled and nulled, so later lifecycle callbacks
        // find no task to touch.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (null != analysisDataTask) {
                analysisDataTask.removeListener(this);
                analysisDataTask.cancel();
                analysisDataTask = null;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
