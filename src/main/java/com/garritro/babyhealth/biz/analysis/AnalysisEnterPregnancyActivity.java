/*
 * Shows the beat, weight and abdomen charts for pregnancy, backed by a data task shared through
 * AnalysisGetPregnancyDataTask.getPregnancyInstance(). onCreate attaches an adapter to each chart,
 * registers the listener and a record broadcast receiver, then runs the listener once by hand.
 * After that, each onResume restarts the task. The listener rebuilds adapters in onSyncProgress
 * and attaches them to the charts in onSyncComplete; the two calls share needReload and the cached
 * timestamps, so progress must come before complete. Record broadcasts refresh the matching
 * adapters in place, and onDestroy detaches both the listener and the receiver.
 */
package com.garritro.babyhealth.biz.analysis;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyAbdomenChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyBeatChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyWeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetPregnancyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.chart.ChartView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 人生阶段分析（孕期）
 */
@Route(path = "/analysis/pregnancymain")
public class AnalysisEnterPregnancyActivity extends BaseActivity {

    private final static String TAG = "AnalysisEnterPregnancyActivity";

    private ChartView beatChart = null;
    private ChartView weightChart = null;
    private ChartView abdomenChart = null;
    private RelativeLayout freeLayout = null;

    private AnalysisPregnancyBeatChartAdapter beatAdapter = null;
    private AnalysisPregnancyWeightChartAdapter weightAdapter = null;
    private AnalysisPregnancyAbdomenChartAdapter abdomenAdapter = null;

    /**
     * birthdayTimestamp and currentTimestamp hold the values seen at the last full rebuild.
     * Comparing them by day in onSyncProgress decides between a full and a partial rebuild.
     */
    private long birthdayTimestamp = 0;
    private long currentTimestamp = 0;
    /**
     * Written by onSyncProgress and read by onSyncComplete to choose whether all three charts get
     * their adapters or only the ones whose data changed.
     */
    private boolean needReload = true;

    @Override
    public Object getTitleString() {
        return R.string.analysis_main_pregnancy;
    }

    @Override
    public int getContentView() {
        return R.layout.analysis_entry_pregnancy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        beatChart = (ChartView) findViewById(R.id.analysis_entry_pregnancy_beat);
        weightChart = (ChartView) findViewById(R.id.analysis_entry_pregnancy_weight);
        abdomenChart = (ChartView) findViewById(R.id.analysis_entry_pregnancy_abdomen);
        freeLayout = (RelativeLayout) findViewById(R.id.analysis_entry_pregnancy_free);

        // All three charts share one listener, which tells them apart by the numeric string in
        // each view's tag.
        beatChart.setOnClickListener(chartClickListener);
        weightChart.setOnClickListener(chartClickListener);
        abdomenChart.setOnClickListener(chartClickListener);
        freeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                // Fast repeat taps are ignored, so one tap opens the day record screen only once.
                if(!ButtonClickUtil.isFastDoubleClick(view)) {
                    RouterUtil.openDayRecord(7, null);
                }
            }
        });

        // Each chart gets an adapter right away, so it has one before the first sync replaces it.
        beatAdapter = new AnalysisPregnancyBeatChartAdapter(mContext, true);
        beatChart.setAdapter(beatAdapter);

        weightAdapter = new AnalysisPregnancyWeightChartAdapter(mContext, true);
        weightChart.setAdapter(weightAdapter);

        abdomenAdapter = new AnalysisPregnancyAbdomenChartAdapter(mContext, true);
        abdomenChart.setAdapter(abdomenAdapter);

        // The task instance is shared, so the listener added here is removed in onDestroy to stop
        // the task calling into a destroyed activity.
        dataTask = AnalysisGetPregnancyDataTask.getPregnancyInstance();
        dataTask.addListener(dataTaskListener);

        // These action strings must match the ones recordReceiver checks, or broadcasts will
        // arrive but be ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastRecordAdd");
        filter.addAction("BroadcastRecordUpdate");
        filter.addAction("BroadcastRecordDelete");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, recordReceiver, filter);

        // With every flag true, both branches of onSyncProgress rebuild all three adapters. The
        // following onSyncComplete then attaches them and dismisses the loading dialog before the
        // task has reported anything.
        dataTaskListener.onSyncProgress(true, true, true, true, true, true, true, true);
        dataTaskListener.onSyncComplete(true, true, true, true, true, true, true, true);

        StatisticsUtil.onEvent(mContext, "analysis", "孕期统计首页pv");
        RecordToolsUtil.openRecordByTypeBranch(mContext, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataTask != null) {
            dataTask.removeListener(dataTaskListener);
        }
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, recordReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        // The task starts on every resume, so data changed elsewhere is picked up on return.
        dataTask.start(mContext);
    }

    private View.OnClickListener chartClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // The tag must parse to a valid index into AnalysisUtil.TITLE_RES_IDS. The same index
            // also picks the chart route and the record branch.
            int chartIndex = Util.parseInt((String) v.getTag());
            StatisticsUtil.onEvent(mContext, "analysis", "孕期统计-" + mContext.getString(AnalysisUtil.TITLE_RES_IDS[chartIndex]));
            RouterUtil.openChart(chartIndex);
            RecordToolsUtil.openRecordByCode(mContext, chartIndex);
        }
    };

    private BroadcastReceiver recordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            LogUtil.i(TAG, "onReceive intent[" + intent + "]");
            if (intent != null && ("BroadcastRecordAdd".equals(intent.getAction()) ||
                    "BroadcastRecordUpdate".equals(intent.getAction()) ||
                    "BroadcastRecordDelete".equals(intent.getAction()))) {
                if ("BroadcastRecordAdd".equals(intent.getAction())) {
                    // A missing extra counts as coming from the record tab. Only an explicit false
                    // closes this screen, and the matching adapters are still refreshed in this
                    // call.
                    boolean isFromRecord = intent.getBooleanExtra("is_from_record_tab", true);
                    LogUtil.i(TAG, "onReceive BROADCAST_RECORD_ADD isFromRecord[" + isFromRecord + "]");
                    if (!isFromRecord) {
                        finish();
                    }
                }
                // Without a DayLog in "content", no chart is refreshed.
                GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                if (dayLog != null) {
                    int type = dayLog.getType();
                    LogUtil.i(TAG, "onReceive type[" + type + "] id[" + dayLog.getId() + "]");
                    // Only types 52 and 50 are handled, and type 50 refreshes both the weight and
                    // abdomen adapters. Each adapter reloads in place, then notifies its observer
                    // so the chart redraws without being reattached.
                    switch (type) {
                        case 52:
                            beatAdapter.refresh();
                            beatAdapter.notifyObserver();
                            break;
                        case 50:
                            weightAdapter.refresh();
                            weightAdapter.notifyObserver();
                            abdomenAdapter.refresh();
                            abdomenAdapter.notifyObserver();
                            break;
                    }
                }
            }
        }
    };

    private AnalysisGetDataTask dataTask = null;

    private AnalysisGetDataTask.GetAnalysisDataTaskListener dataTaskListener = new AnalysisGetDataTask.GetAnalysisDataTaskListener() {
        @Override
        public void onSyncProgress(boolean baby, boolean hight, boolean weight, boolean height,
                                   boolean weightRank, boolean head, boolean pregnancy, boolean pregnancyWeight) {
            // Both values are read fresh on each progress call so they can be compared with those
            // cached at the last full rebuild.
            long birthday = UserInforUtil.getBabyBirthdayTimestamp();
            long current = DateTimeUtil.getCurrentTimestamp();

            // The partial path is taken only when the birthday and today both fall on the cached
            // days. Example: if the day rolls over between syncs, currentTimestamp no longer
            // matches, so the else branch rebuilds all three adapters.
            if (DateTimeUtil.isSameDay(birthdayTimestamp,
                    birthday) && DateTimeUtil.isSameDay(currentTimestamp, current)) {
                needReload = false;
                if (pregnancy) {
                    // A new adapter is built and refreshed, but the chart keeps showing the old
                    // one until onSyncComplete calls setAdapter.
                    AnalysisPregnancyBeatChartAdapter adapter = new AnalysisPregnancyBeatChartAdapter(mContext, true);
                    adapter.refresh();
                    beatAdapter = adapter;
                }
                if (pregnancyWeight) {
                    AnalysisPregnancyWeightChartAdapter adapter = new AnalysisPregnancyWeightChartAdapter(mContext, true);
                    adapter.refresh();
                    weightAdapter = adapter;
                    // This local shadows the field of the same name, so the field is assigned
                    // through AnalysisEnterPregnancyActivity.this.
                    AnalysisPregnancyAbdomenChartAdapter abdomenAdapter = new AnalysisPregnancyAbdomenChartAdapter(mContext, true);
                    abdomenAdapter.refresh();
                    AnalysisEnterPregnancyActivity.this.abdomenAdapter = abdomenAdapter;
                }
            } else {
                AnalysisPregnancyBeatChartAdapter adapter = new AnalysisPregnancyBeatChartAdapter(mContext, true);
                adapter.refresh();
                beatAdapter = adapter;
                AnalysisPregnancyWeightChartAdapter weightAdapter = new AnalysisPregnancyWeightChartAdapter(mContext, true);
                weightAdapter.refresh();
                AnalysisEnterPregnancyActivity.this.weightAdapter = weightAdapter;
                AnalysisPregnancyAbdomenChartAdapter abdomenAdapter = new AnalysisPregnancyAbdomenChartAdapter(mContext, true);
                abdomenAdapter.refresh();
                AnalysisEnterPregnancyActivity.this.abdomenAdapter = abdomenAdapter;

                // The timestamps are cached only on a full rebuild, and needReload = true makes
                // onSyncComplete attach all three adapters.
                birthdayTimestamp = birthday;
                currentTimestamp = current;
                needReload = true;
            }
        }

        @Override
        public void onSyncComplete(boolean baby, boolean hight, boolean weight, boolean height,
                                   boolean weightRank, boolean head, boolean pregnancy, boolean pregnancyWeight) {
            // After a partial rebuild, only flagged charts are reattached. Example: pregnancy
            // false and pregnancyWeight true leaves the beat chart on its current adapter while
            // the weight and abdomen charts get their new ones.
            if (needReload) {
                beatChart.setAdapter(beatAdapter);
                weightChart.setAdapter(weightAdapter);
                abdomenChart.setAdapter(abdomenAdapter);
            } else {
                if (pregnancy) {
                    beatChart.setAdapter(beatAdapter);
                }
                if (pregnancyWeight) {
                    weightChart.setAdapter(weightAdapter);
                    abdomenChart.setAdapter(abdomenAdapter);
                }
            }
            // The loading dialog is dismissed on every completion, whichever charts were updated.
            DialogUtil.dismissLoadingDialog(mContext);
        }
    };
}
