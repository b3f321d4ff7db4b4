/*
 * Renders the statistics home screen: a grid of chart views, each fed by its own chart adapter,
 * plus shortcut tiles and an embedded baby-health child fragment. onViewCreated binds the views,
 * attaches first adapters, registers a listener on the baby data task and a receiver for record
 * broadcasts, then runs the listener's progress and complete callbacks once by hand. onResume and
 * onHiddenChanged restart the data task. Its listener builds new adapters in onSyncProgress and
 * attaches them in onSyncComplete, with the needRefresh flag and the stored day stamps carrying
 * the decision between the two calls. Record add, update and delete broadcasts refresh the
 * affected adapters in place, and onDestroy detaches both the listener and the receiver.
 */
package com.garritro.babyhealth.biz.analysis.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBmChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBmiChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBottleBreastChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBottleFormulaChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBreastChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisFoodChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisHeadChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisHeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisSleepDurationChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisSleepLawChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisWeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetBabyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.chart.ChartView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 统计首页
 */
public class StatisticFragment extends TitleFragment {

    /**
     * Values for the integer "expand" argument. onViewCreated reads it, falling back to
     * EXPAND_FALSE when no arguments were set, and passes true to the health child fragment only
     * when it equals EXPAND_TRUE.
     */
    public final static int EXPAND_FALSE = 0;

    public final static int EXPAND_TRUE = 1;

    private static final String LOG_TAG = StatisticFragment.class.getSimpleName();

    /**
     * Chart views bound in onViewCreated, each paired with the adapter field of the same topic
     * below; setAdapter is called on them only in onViewCreated and onSyncComplete.
     */
    private ChartView breastChart = null;

    private ChartView bottleBreastChart = null;

    private ChartView bottleFormulaChart = null;

    private ChartView bmChart = null;

    private ChartView foodChart = null;

    private ChartView sleepDurationChart = null;

    private ChartView sleepLawChart = null;

    private ChartView heightChart = null;

    private ChartView weightChart = null;

    private ChartView headChart = null;

    private ChartView bmiChart = null;

    /**
     * Shortcut tiles that are not charts; onViewCreated gives them the same width and height as a
     * BMI chart cell.
     */
    private View dailyRecordView = null;

    private View dailyLawView = null;

    private View medicineView = null;

    private View freeView = null;

    private View tipsView = null;

    /**
     * These adapters may be swapped for new instances in onSyncProgress. The broadcast receiver
     * and onSyncComplete read the fields at call time, so they always act on whichever instance is
     * current.
     */
    private AnalysisBreastChartAdapter breastAdapter = null;

    private AnalysisBottleBreastChartAdapter bottleBreastAdapter = null;

    private AnalysisBottleFormulaChartAdapter bottleFormulaAdapter = null;

    private AnalysisFoodChartAdapter foodAdapter = null;

    private AnalysisBmChartAdapter bmAdapter = null;

    private AnalysisSleepDurationChartAdapter sleepDurationAdapter = null;

    private AnalysisSleepLawChartAdapter sleepLawAdapter = null;

    private AnalysisHeightChartAdapter heightAdapter = null;

    private AnalysisWeightChartAdapter weightAdapter = null;

    private AnalysisHeadChartAdapter headAdapter = null;

    private AnalysisBmiChartAdapter bmiAdapter = null;

    /**
     * Looked up in onViewCreated; the child fragment is placed by the container id rather than
     * through this reference.
     */
    private FrameLayout babyHealthContainer;

    private StatisticBabyHealthFragment babyHealthFragment;

    /**
     * Birthday and current-day stamps recorded at the last full rebuild in onSyncProgress,
     * together with currentTimestamp below. Both start at 0 and are compared by day, so a changed
     * birthday or a new day makes the next progress callback rebuild every adapter.
     */
    private long birthdayTimestamp = 0;

    private long currentTimestamp = 0;

    /**
     * Set by onSyncProgress and read by the onSyncComplete that follows it. True means every
     * adapter was rebuilt and all eleven charts are re-attached; false means only the groups
     * flagged in that call are.
     */
    private boolean needRefresh = true;

    /**
     * Creates the fragment with the given arguments. An int "expand" equal to EXPAND_TRUE has true
     * passed to the health child fragment; a null bundle uses the defaults.
     */
    public static StatisticFragment newInstance(Bundle bundle) {
        StatisticFragment fragment = new StatisticFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles taps on the tips tile: after the fast double-click guard it logs an analytics event
     * and opens the record-tips route.
     */
    private void onTipsClick(View v) {
        VdsAgent.lambdaOnClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            StatisticsUtil.onEvent(activity, "analysis", "统计首页-记录反馈点击");
            RouterUtil.openNewRecordTipDefault();
        }
    }

    /**
     * Shared by the record-type charts and the daily-law tile. Each view's tag must be a String
     * holding an integer index into AnalysisUtil.TITLE_RES_IDS. That index names the analytics
     * event and is passed both to the chart-with-list route and to
     * RecordToolsUtil.openRecordByCode.
     */
    private View.OnClickListener chartClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // Rapid repeated taps are dropped here, so the routes below are not opened twice.
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            int position = Util.parseInt((String) v.getTag());
            StatisticsUtil.onEvent(activity, "analysis", "统计首页点击-" + activity.getString(AnalysisUtil.TITLE_RES_IDS[position]));
            RouterUtil.openChartWithList(position);
            RecordToolsUtil.openRecordByCode(activity, position);
        }
    };

    /**
     * Works like chartClickListener but serves the four growth charts, which go through openChart
     * instead of openChartWithList; the tag carries the same index.
     */
    private View.OnClickListener growthClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            int position = Util.parseInt((String) v.getTag());
            StatisticsUtil.onEvent(activity, "analysis", "统计首页点击-" + activity.getString(AnalysisUtil.TITLE_RES_IDS[position]));
            RouterUtil.openChart(position);
            RecordToolsUtil.openRecordByCode(activity, position);
        }
    };

    /**
     * Listens for record add, update and delete broadcasts and refreshes only the adapters tied to
     * the record's type. It updates the current adapter instances and notifies their observers
     * instead of replacing them.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            LogUtil.i(LOG_TAG, "onReceive intent[" + intent + "]");
            // Other actions, and broadcasts without a DayLog "content" extra, are ignored.
            if (intent != null && ("BroadcastRecordAdd".equals(intent.getAction()) ||
                    "BroadcastRecordUpdate".equals(intent.getAction()) ||
                    "BroadcastRecordDelete".equals(intent.getAction()))) {
                GetDayLog.DayLog content = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                if (content != null) {
                    int type = content.getType();
                    LogUtil.i(LOG_TAG, "onReceive type[" + type + "] id[" + content.getId() + "]");
                    // Type codes map to adapters as follows: 1 is breast, 2 is bottle formula, 3
                    // is bottle breast, 4 is food, 5 is bm. Code 6 touches both sleep adapters,
                    // and code 7 touches the sleep adapters plus all four growth adapters. Any
                    // other code refreshes nothing.
                    switch (type) {
                        case 1:
                            // Every refresh is followed by notifyObserver on the same adapter, so
                            // its observers learn of the reloaded data.
                            breastAdapter.refresh();
                            breastAdapter.notifyObserver();
                            break;
                        case 2:
                            bottleFormulaAdapter.refresh();
                            bottleFormulaAdapter.notifyObserver();
                            break;
                        case 3:
                            bottleBreastAdapter.refresh();
                            bottleBreastAdapter.notifyObserver();
                            break;
                        case 4:
                            foodAdapter.refresh();
                            foodAdapter.notifyObserver();
                            break;
                        case 5:
                            bmAdapter.refresh();
                            bmAdapter.notifyObserver();
                            break;
                        case 6:
                            sleepDurationAdapter.refresh();
                            sleepDurationAdapter.notifyObserver();
                            sleepLawAdapter.refresh();
                            sleepLawAdapter.notifyObserver();
                            break;
                        case 7:
                            sleepDurationAdapter.refresh();
                            sleepDurationAdapter.notifyObserver();
                            sleepLawAdapter.refresh();
                            sleepLawAdapter.notifyObserver();
                            heightAdapter.refresh();
                            heightAdapter.notifyObserver();
                            weightAdapter.refresh();
                            weightAdapter.notifyObserver();
                            headAdapter.refresh();
                            headAdapter.notifyObserver();
                            bmiAdapter.refresh();
                            bmiAdapter.notifyObserver();
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    /**
     * Obtained in onViewCreated from AnalysisGetBabyDataTask.getBabyInstance. onResume and
     * onHiddenChanged call start on it, so both depend on onViewCreated having run first.
     */
    private AnalysisGetDataTask dataTask = null;

    /**
     * Receives the task's per-group flags. onSyncProgress builds new adapters and onSyncComplete
     * attaches them to the charts.
     */
    private AnalysisGetDataTask.GetAnalysisDataTaskListener dataTaskListener = new AnalysisGetDataTask.GetAnalysisDataTaskListener() {

        @Override
        public void onSyncProgress(boolean bottle, boolean breast, boolean food, boolean bm, boolean sleep, boolean height, boolean weight, boolean head) {
            // Fresh readings are compared with the stamps from the last full rebuild; on the first
            // call those stamps are still 0.
            long currentBirthdayTimestamp = UserInforUtil.getBabyBirthdayTimestamp();
            long currentCurrentTimestamp = DateTimeUtil.getCurrentTimestamp();
            // rebuild every adapter when the birthday or the current day changed
            if (!DateTimeUtil.isSameDay(birthdayTimestamp, currentBirthdayTimestamp) || !DateTimeUtil.isSameDay(currentTimestamp, currentCurrentTimestamp)) {
                // Each record adapter is built and refreshed in a local before being stored in its
                // field.
                AnalysisBreastChartAdapter breastAdapter = new AnalysisBreastChartAdapter(activity, true);
                breastAdapter.refresh();
                StatisticFragment.this.breastAdapter = breastAdapter;
                AnalysisBottleBreastChartAdapter bottleBreastAdapter = new AnalysisBottleBreastChartAdapter(activity, true);
                bottleBreastAdapter.refresh();
                StatisticFragment.this.bottleBreastAdapter = bottleBreastAdapter;
                AnalysisBottleFormulaChartAdapter bottleFormulaAdapter = new AnalysisBottleFormulaChartAdapter(activity, true);
                bottleFormulaAdapter.refresh();
                StatisticFragment.this.bottleFormulaAdapter = bottleFormulaAdapter;
                AnalysisBmChartAdapter bmAdapter = new AnalysisBmChartAdapter(activity, true);
                bmAdapter.refresh();
                StatisticFragment.this.bmAdapter = bmAdapter;
                AnalysisFoodChartAdapter foodAdapter = new AnalysisFoodChartAdapter(activity, true);
                foodAdapter.refresh();
                StatisticFragment.this.foodAdapter = foodAdapter;
                AnalysisSleepDurationChartAdapter sleepDurationAdapter = new AnalysisSleepDurationChartAdapter(activity, true);
                sleepDurationAdapter.refresh();
                StatisticFragment.this.sleepDurationAdapter = sleepDurationAdapter;
                AnalysisSleepLawChartAdapter sleepLawAdapter = new AnalysisSleepLawChartAdapter(activity, true);
                sleepLawAdapter.refresh();
                StatisticFragment.this.sleepLawAdapter = sleepLawAdapter;
                // Growth adapters are given an age stage instead of being refreshed. Height,
                // weight and head share the stage from getAgeStage(6), BMI uses getAgeStage(9),
                // and each stage goes both to the constructor and to setGrowthStage.
                int heightStage = AnalysisUtil.getAgeStage(6);
                AnalysisHeightChartAdapter heightAdapter = new AnalysisHeightChartAdapter(activity, true, heightStage);
                heightAdapter.setGrowthStage(heightStage);
                StatisticFragment.this.heightAdapter = heightAdapter;
                AnalysisWeightChartAdapter weightAdapter = new AnalysisWeightChartAdapter(activity, true, heightStage);
                weightAdapter.setGrowthStage(heightStage);
                StatisticFragment.this.weightAdapter = weightAdapter;
                AnalysisHeadChartAdapter headAdapter = new AnalysisHeadChartAdapter(activity, true, heightStage);
                headAdapter.setGrowthStage(heightStage);
                StatisticFragment.this.headAdapter = headAdapter;
                int bmiStage = AnalysisUtil.getAgeStage(9);
                AnalysisBmiChartAdapter bmiAdapter = new AnalysisBmiChartAdapter(activity, true, bmiStage);
                bmiAdapter.setGrowthStage(bmiStage);
                StatisticFragment.this.bmiAdapter = bmiAdapter;
                // The stamps are stored only after every adapter has been replaced, and
                // needRefresh tells onSyncComplete to attach all eleven.
                StatisticFragment.this.birthdayTimestamp = currentBirthdayTimestamp;
                StatisticFragment.this.currentTimestamp = currentCurrentTimestamp;
                StatisticFragment.this.needRefresh = true;
            } else {
                // With the same birthday and day, only the groups whose flag is set get new
                // adapters; the others keep their current instances.
                StatisticFragment.this.needRefresh = false;
                if (food) {
                    AnalysisFoodChartAdapter foodAdapter = new AnalysisFoodChartAdapter(activity, true);
                    foodAdapter.refresh();
                    StatisticFragment.this.foodAdapter = foodAdapter;
                }
                // The bottle flag covers both bottle adapters, breast milk and formula.
                if (bottle) {
                    AnalysisBottleBreastChartAdapter bottleBreastAdapter = new AnalysisBottleBreastChartAdapter(activity, true);
                    bottleBreastAdapter.refresh();
                    StatisticFragment.this.bottleBreastAdapter = bottleBreastAdapter;
                    AnalysisBottleFormulaChartAdapter bottleFormulaAdapter = new AnalysisBottleFormulaChartAdapter(activity, true);
                    bottleFormulaAdapter.refresh();
                    StatisticFragment.this.bottleFormulaAdapter = bottleFormulaAdapter;
                }
                if (breast) {
                    AnalysisBreastChartAdapter breastAdapter = new AnalysisBreastChartAdapter(activity, true);
                    breastAdapter.refresh();
                    StatisticFragment.this.breastAdapter = breastAdapter;
                }
                if (bm) {
                    AnalysisBmChartAdapter bmAdapter = new AnalysisBmChartAdapter(activity, true);
                    bmAdapter.refresh();
                    StatisticFragment.this.bmAdapter = bmAdapter;
                }
                if (sleep) {
                    AnalysisSleepDurationChartAdapter sleepDurationAdapter = new AnalysisSleepDurationChartAdapter(activity, true);
                    sleepDurationAdapter.refresh();
                    StatisticFragment.this.sleepDurationAdapter = sleepDurationAdapter;
                    AnalysisSleepLawChartAdapter sleepLawAdapter = new AnalysisSleepLawChartAdapter(activity, true);
                    sleepLawAdapter.refresh();
                    StatisticFragment.this.sleepLawAdapter = sleepLawAdapter;
                }
                // The height flag drives all four growth adapters, weight, head and BMI included.
                if (height) {
                    int heightStage = AnalysisUtil.getAgeStage(6);
                    AnalysisHeightChartAdapter heightAdapter = new AnalysisHeightChartAdapter(activity, true, heightStage);
                    heightAdapter.setGrowthStage(heightStage);
                    StatisticFragment.this.heightAdapter = heightAdapter;
                    AnalysisWeightChartAdapter weightAdapter = new AnalysisWeightChartAdapter(activity, true, heightStage);
                    weightAdapter.setGrowthStage(heightStage);
                    StatisticFragment.this.weightAdapter = weightAdapter;
                    AnalysisHeadChartAdapter headAdapter = new AnalysisHeadChartAdapter(activity, true, heightStage);
                    headAdapter.setGrowthStage(heightStage);
                    StatisticFragment.this.headAdapter = headAdapter;
                    int bmiStage = AnalysisUtil.getAgeStage(9);
                    AnalysisBmiChartAdapter bmiAdapter = new AnalysisBmiChartAdapter(activity, true, bmiStage);
                    bmiAdapter.setGrowthStage(bmiStage);
                    StatisticFragment.this.bmiAdapter = bmiAdapter;
                }
            }
        }

        @Override
        public void onSyncComplete(boolean bottle, boolean breast, boolean food, boolean bm, boolean sleep, boolean height, boolean weight, boolean head) {
            // After a full rebuild every chart gets its new adapter. Otherwise only the groups
            // flagged in this call are re-attached, which matches what onSyncProgress replaced
            // when the task passes the same flags to both calls.
            if (needRefresh) {
                breastChart.setAdapter(breastAdapter);
                bottleBreastChart.setAdapter(bottleBreastAdapter);
                bottleFormulaChart.setAdapter(bottleFormulaAdapter);
                bmChart.setAdapter(bmAdapter);
                foodChart.setAdapter(foodAdapter);
                sleepDurationChart.setAdapter(sleepDurationAdapter);
                sleepLawChart.setAdapter(sleepLawAdapter);
                heightChart.setAdapter(heightAdapter);
                weightChart.setAdapter(weightAdapter);
                headChart.setAdapter(headAdapter);
                bmiChart.setAdapter(bmiAdapter);
            } else {
                if (food) {
                    foodChart.setAdapter(foodAdapter);
                }
                if (bottle) {
                    bottleBreastChart.setAdapter(bottleBreastAdapter);
                    bottleFormulaChart.setAdapter(bottleFormulaAdapter);
                }
                if (breast) {
                    breastChart.setAdapter(breastAdapter);
                }
                if (bm) {
                    bmChart.setAdapter(bmAdapter);
                }
                if (sleep) {
                    sleepDurationChart.setAdapter(sleepDurationAdapter);
                    sleepLawChart.setAdapter(sleepLawAdapter);
                }
                if (height) {
                    heightChart.setAdapter(heightAdapter);
                    weightChart.setAdapter(weightAdapter);
                    headChart.setAdapter(headAdapter);
                    bmiChart.setAdapter(bmiAdapter);
                }
            }
            // The loading dialog is dismissed on every completion, whichever branch ran.
            DialogUtil.dismissLoadingDialog(activity);
        }

    };

    /**
     * Detaches this fragment's listener from the data task and unregisters the record receiver.
     * The null check covers destruction before onViewCreated assigned the task.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataTask != null) {
            dataTask.removeListener(dataTaskListener);
        }
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, broadcastReceiver);
    }

    /**
     * When the fragment is shown again (hidden is false), the data task is restarted so its
     * callbacks can update charts whose data changed while hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(LOG_TAG, "onHiddenChanged hidden[" + hidden + "]");
        if (!hidden) {
            dataTask.start(activity);
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // getArguments is null when the fragment was created without a bundle, and expand then
        // falls back to EXPAND_FALSE. A bundle without the key yields 0 from getInt, which is also
        // EXPAND_FALSE.
        Bundle bundle = getArguments();
        int expand = null == bundle ? EXPAND_FALSE : bundle.getInt("expand");

        breastChart = v.findViewById(R.id.statistic_main_breast);
        bottleBreastChart = v.findViewById(R.id.statistic_main_bottle_breast);
        bottleFormulaChart = v.findViewById(R.id.statistic_main_bottle_formula);
        bmChart = v.findViewById(R.id.statistic_main_bm);
        foodChart = v.findViewById(R.id.statistic_main_food);
        sleepDurationChart = v.findViewById(R.id.statistic_main_sleep_duration);
        sleepLawChart = v.findViewById(R.id.statistic_main_sleep_law);
        heightChart = v.findViewById(R.id.statistic_main_grow_height);
        weightChart = v.findViewById(R.id.statistic_main_grow_weight);
        headChart = v.findViewById(R.id.statistic_main_grow_head);
        bmiChart = v.findViewById(R.id.statistic_main_grow_bmi);
        dailyRecordView = v.findViewById(R.id.statistic_main_daily_record);
        dailyLawView = v.findViewById(R.id.statistic_main_daily_law);
        medicineView = v.findViewById(R.id.statistic_main_medicine);
        freeView = v.findViewById(R.id.statistic_main_free);
        tipsView = v.findViewById(R.id.statistic_main_tips);
        babyHealthContainer = v.findViewById(R.id.statistic_babyhealth_fl);

        // The health child fragment is placed through the hosting activity's fragment manager,
        // replacing whatever is in the container. commitAllowingStateLoss lets the commit go
        // through even after the activity's state has been saved.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        StatisticBabyHealthFragment healthFragment = StatisticBabyHealthFragment.newInstance(expand == EXPAND_TRUE);
        FragmentTransaction replaceTransaction = fragmentTransaction.replace(R.id.statistic_babyhealth_fl, healthFragment);
        // Reports the replace to the GrowingIO SDK with the same container, fragment and the
        // transaction returned by replace.
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, R.id.statistic_babyhealth_fl, healthFragment, replaceTransaction);
        replaceTransaction.commitAllowingStateLoss();

        // Each of the three non-chart tiles guards against fast double taps, logs its own
        // analytics event, then opens a day-record route with a fixed code.
        dailyRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                StatisticsUtil.onEvent(activity, "analysis", "统计首页点击-每日记录表");
                RouterUtil.openDayRecordWithContent(100, null, true);
            }
        });

        medicineView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                StatisticsUtil.onEvent(activity, "analysis", "统计首页点击-不适与用药");
                RouterUtil.openDayRecord(3, null);
            }
        });

        freeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                StatisticsUtil.onEvent(activity, "analysis", "统计首页点击-随意记");
                RouterUtil.openDayRecord(7, null);
            }
        });

        // Views are split between two listeners. Record charts and the daily-law tile open a chart
        // with its list, while the growth charts open the plain chart route.
        dailyLawView.setOnClickListener(chartClickListener);
        breastChart.setOnClickListener(chartClickListener);
        bottleBreastChart.setOnClickListener(chartClickListener);
        bottleFormulaChart.setOnClickListener(chartClickListener);
        bmChart.setOnClickListener(chartClickListener);
        foodChart.setOnClickListener(chartClickListener);
        sleepDurationChart.setOnClickListener(chartClickListener);
        sleepLawChart.setOnClickListener(chartClickListener);
        heightChart.setOnClickListener(growthClickListener);
        weightChart.setOnClickListener(growthClickListener);
        headChart.setOnClickListener(growthClickListener);
        bmiChart.setOnClickListener(growthClickListener);
        tipsView.setOnClickListener(tip -> {
            onTipsClick(tip);
        });

        // The first adapters are attached without calling refresh. The manual onSyncProgress call
        // at the end of this method replaces every one of them, because all flags are true and
        // that makes both of its branches rebuild all eleven.
        breastAdapter = new AnalysisBreastChartAdapter(activity, true);
        breastChart.setAdapter(breastAdapter);

        bottleBreastAdapter = new AnalysisBottleBreastChartAdapter(activity, true);
        bottleBreastChart.setAdapter(bottleBreastAdapter);

        bottleFormulaAdapter = new AnalysisBottleFormulaChartAdapter(activity, true);
        bottleFormulaChart.setAdapter(bottleFormulaAdapter);

        bmAdapter = new AnalysisBmChartAdapter(activity, true);
        bmChart.setAdapter(bmAdapter);

        foodAdapter = new AnalysisFoodChartAdapter(activity, true);
        foodChart.setAdapter(foodAdapter);

        sleepDurationAdapter = new AnalysisSleepDurationChartAdapter(activity, true);
        sleepDurationChart.setAdapter(sleepDurationAdapter);

        sleepLawAdapter = new AnalysisSleepLawChartAdapter(activity, true);
        sleepLawChart.setAdapter(sleepLawAdapter);

        int heightStage = AnalysisUtil.getAgeStage(6);
        heightAdapter = new AnalysisHeightChartAdapter(activity, true, heightStage);
        heightChart.setAdapter(heightAdapter);

        weightAdapter = new AnalysisWeightChartAdapter(activity, true, heightStage);
        weightChart.setAdapter(weightAdapter);

        headAdapter = new AnalysisHeadChartAdapter(activity, true, heightStage);
        headChart.setAdapter(headAdapter);

        int bmiStage = AnalysisUtil.getAgeStage(9);
        bmiAdapter = new AnalysisBmiChartAdapter(activity, true, bmiStage);
        bmiChart.setAdapter(bmiAdapter);

        // Every chart and adapter field is bound by this point, which the listener needs because
        // its callbacks dereference all of them.
        dataTask = AnalysisGetBabyDataTask.getBabyInstance();
        dataTask.addListener(dataTaskListener);

        // Tile sizes come from the BMI adapter's chart cell size, so this step must follow that
        // adapter's creation.
        int width = (int) bmiAdapter.getViewWidth();
        int height = (int) bmiAdapter.getViewHeight();
        UIUtil.setLinearLayoutParams(dailyRecordView, width, height);
        UIUtil.setLinearLayoutParams(dailyLawView, width, height);
        UIUtil.setLinearLayoutParams(medicineView, width, height);
        UIUtil.setLinearLayoutParams(freeView, width, height);
        UIUtil.setLinearLayoutParams(tipsView, width, height);

        // Only these three actions reach the receiver; its own action check repeats the same
        // filter.
        IntentFilter broadcastIntentConsult = new IntentFilter();
        broadcastIntentConsult.addAction("BroadcastRecordAdd");
        broadcastIntentConsult.addAction("BroadcastRecordUpdate");
        broadcastIntentConsult.addAction("BroadcastRecordDelete");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, broadcastReceiver, broadcastIntentConsult);

        // Runs both callbacks once with every flag true, so the screen is filled without waiting
        // for the task. Either branch then replaces all eleven adapters, attaches them, and
        // dismisses the loading dialog.
        dataTaskListener.onSyncProgress(true, true, true, true, true, true, true, true);
        dataTaskListener.onSyncComplete(true, true, true, true, true, true, true, true);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_statistic;
    }

    @Override
    public Object getTitleString() {
        return R.string.analysis_main;
    }


    /**
     * Labels the title bar's right button; its tap is handled in onRightButtonClick.
     */
    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText("孕期");
    }

    /**
     * Starts the data task on each resume. Its listener callbacks then rebuild and attach
     * adapters, so the charts reflect data that changed while the screen was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(LOG_TAG, "onResume");
        dataTask.start(activity);
    }

    /**
     * Opens the pregnancy analysis route from the right button and ignores fast repeated taps.
     */
    @Override
    public void onRightButtonClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        RouterUtil.openPregnancyAnalysis();
    }
}
