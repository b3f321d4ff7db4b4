/*
 * Shows ten summary charts of a baby's records on one screen (breast and bottle feeding, urine and
 * stool, sleep, and growth) and opens the full chart for whichever one is tapped. onViewCreated
 * binds each ChartView to its adapter and subscribes to the data task from
 * AnalysisGetBabyDataTask.getBabyInstance. onResume, and onHiddenChanged when the screen is shown,
 * call start on that task. Its onSyncComplete callback then refreshes just the adapters whose
 * categories are flagged. onDestroy unregisters the broadcast receiver, sets the destroyed flag
 * and removes the listener.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBmChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBottleBreastChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBottleFormulaChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBreastChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBmiChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisHeadChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisHeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisWeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisSleepDurationChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisSleepLawChartAdapter;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetBabyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.chart.ChartView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.LogUtil;

/**
 * 统计分析fragment
 */
public class StatisticFragment extends TitleFragment {

    /**
     * Log tag used by the LogUtil calls in onHiddenChanged and onResume.
     */
    static final String TAG = StatisticFragment.class.getSimpleName();
    /**
     * The ten chart views are looked up in onViewCreated, and their layout ids double as the keys
     * the click listener switches on to pick a chart type.
     */
    private ChartView breastChart = null;
    private ChartView bottleBreastChart = null;
    private ChartView bottleFormulaChart = null;
    private ChartView bmChart = null;
    private ChartView sleepDurationChart = null;
    private ChartView sleepLawChart = null;
    private ChartView growHeightChart = null;
    private ChartView growWeightChart = null;
    private ChartView growHeadChart = null;
    private ChartView growBmiChart = null;

    /**
     * The adapters are null until onViewCreated runs; onSyncComplete uses them without a null
     * check.
     */
    AnalysisBreastChartAdapter breastAdapter = null;
    AnalysisBottleBreastChartAdapter bottleBreastAdapter = null;
    AnalysisBottleFormulaChartAdapter bottleFormulaAdapter = null;
    AnalysisBmChartAdapter bmAdapter = null;
    AnalysisSleepDurationChartAdapter sleepDurationAdapter = null;
    AnalysisSleepLawChartAdapter sleepLawAdapter = null;
    AnalysisHeightChartAdapter growHeightAdapter = null;
    AnalysisWeightChartAdapter growWeightAdapter = null;
    AnalysisHeadChartAdapter growHeadAdapter = null;
    AnalysisBmiChartAdapter growBmiAdapter = null;
    private boolean destroyed = false;  //页面是否已经销毁
    long lastLoadTime = 0;
    /**
     * Time in milliseconds of the last accepted tap, which the click listener uses to drop taps
     * less than 800 ms apart.
     */
    long lastClickTime = 0l;

    public StatisticFragment() {

    }

    @Override
    public void onRightButtonStyled(Button setting) {
        // Hides the right-hand title button passed in by the base class, since this screen gives
        // it no action.
        setting.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        // This layout must contain all ten statistic_main ids read in onViewCreated, or the
        // setOnClickListener calls there fail on a null view.
        return R.layout.fragment_statistic;
    }


    /**
     * One listener is shared by all ten charts, and the tapped view's id decides which chart
     * RouterUtil.openChart opens.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // With a tap accepted at 1000 ms, a tap at 1500 ms is 500 ms later and is ignored
            // without moving lastClickTime. A tap at 1900 ms is 900 ms after the accepted one and
            // goes through.
            if (System.currentTimeMillis() - lastClickTime < 800)
                return;
            // This is set before the switch, so a tap on a view with an unlisted id still starts a
            // new 800 ms window.
            lastClickTime = System.currentTimeMillis();
            switch (view.getId()) {
                case R.id.statistic_main_breast:       //母乳
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_BREAST);
                    break;
                case R.id.statistic_main_bottle_breast:    //瓶喂母乳
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_BOTTLE_BREAST);
                    break;
                case R.id.statistic_main_bottle_formula: //瓶喂配方奶
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_BOTTLE_FORMULA);
                    break;
                case R.id.statistic_main_bm:         //大小便统计
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_BM);
                    break;
                case R.id.statistic_main_sleep_duration: //睡眠时间
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_SLEEP_DURATION);
                    break;
                case R.id.statistic_main_sleep_law:  //睡眠规律
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_SLEEP_LAW);
                    break;
                case R.id.statistic_main_grow_height: //生长图表-身高
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_GROW_HEIGHT);
                    break;
                case R.id.statistic_main_grow_weight: //生长图表-体重
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_GROW_WEIGHT);
                    break;
                case R.id.statistic_main_grow_head: //生长图表-头围
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_GROW_HEAD);
                    break;
                case R.id.statistic_main_grow_bmi: //生长图表-BMI
                    RouterUtil.openChart(AnalysisUtil.ANALYSIS_GROW_BMI);
                    break;
            }
        }
    };

    /**
     * Shared data task assigned in onViewCreated and null until then, so onResume and
     * onHiddenChanged depend on the view having been created.
     */
    private AnalysisGetDataTask statisticManager = null;

    /**
     * Receives sync results from the data task; each true flag makes the charts built on that
     * record category redraw.
     */
    private AnalysisGetDataTask.GetAnalysisDataTaskListener dataChangeListener = new AnalysisGetDataTask.GetAnalysisDataTaskListener() {
        // Progress updates are ignored, so charts are redrawn only when a sync completes.
        @Override
        public void onSyncProgress(boolean bottle, boolean breast, boolean food, boolean bm, boolean sleep, boolean height, boolean weight, boolean head) {
        }

        @Override
        public void onSyncComplete(boolean bottle, boolean breast, boolean food, boolean bm, boolean sleep, boolean height, boolean weight, boolean head) {
            // Callbacks that arrive after onDestroy stop here, before they touch the adapters of a
            // torn-down screen.
            if (destroyed)
                return;
            // One sleep change refreshes both sleep charts, and one growth change refreshes all
            // four growth charts.
            if (breast) {   //母乳轮廓
                breastAdapter.refresh();
            }
            // Bottle records feed two charts, breast milk and formula, so both are refreshed.
            if (bottle) {    //瓶喂母乳、瓶喂配方奶
                bottleBreastAdapter.refresh();
                bottleFormulaAdapter.refresh();
            }
            if (bm) {        //大小便
                bmAdapter.refresh();
            }
            if (sleep) {        //睡眠
                sleepDurationAdapter.refresh();
                sleepLawAdapter.refresh();
            }
            // BMI has no flag of its own and is redrawn along with the other growth charts.
            if (height || weight || head) {        //生长图表
                growHeightAdapter.refresh();
                growWeightAdapter.refresh();
                growHeadAdapter.refresh();
                growBmiAdapter.refresh();
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        breastChart = (ChartView) view.findViewById(R.id.statistic_main_breast);
        bottleBreastChart = (ChartView) view.findViewById(R.id.statistic_main_bottle_breast);
        bottleFormulaChart = (ChartView) view.findViewById(R.id.statistic_main_bottle_formula);
        bmChart = (ChartView) view.findViewById(R.id.statistic_main_bm);
        sleepDurationChart = (ChartView) view.findViewById(R.id.statistic_main_sleep_duration);
        sleepLawChart = (ChartView) view.findViewById(R.id.statistic_main_sleep_law);
        growHeightChart = (ChartView) view.findViewById(R.id.statistic_main_grow_height);
        growWeightChart = (ChartView) view.findViewById(R.id.statistic_main_grow_weight);
        growHeadChart = (ChartView) view.findViewById(R.id.statistic_main_grow_head);
        growBmiChart = (ChartView) view.findViewById(R.id.statistic_main_grow_bmi);
        breastChart.setOnClickListener(clickListener);
        bottleBreastChart.setOnClickListener(clickListener);
        bottleFormulaChart.setOnClickListener(clickListener);
        bmChart.setOnClickListener(clickListener);
        sleepDurationChart.setOnClickListener(clickListener);
        sleepLawChart.setOnClickListener(clickListener);
        growHeightChart.setOnClickListener(clickListener);
        growWeightChart.setOnClickListener(clickListener);
        growHeadChart.setOnClickListener(clickListener);
        growBmiChart.setOnClickListener(clickListener);

        statisticManager = AnalysisGetBabyDataTask.getBabyInstance();
        // The listener added here is removed in onDestroy, so these two calls must stay paired.
        statisticManager.addListener(dataChangeListener);

        breastAdapter = new AnalysisBreastChartAdapter(hostActivity, true);
        breastChart.setAdapter(breastAdapter);
        bottleBreastAdapter = new AnalysisBottleBreastChartAdapter(hostActivity, true);
        bottleBreastChart.setAdapter(bottleBreastAdapter);
        bottleFormulaAdapter = new AnalysisBottleFormulaChartAdapter(hostActivity, true);
        bottleFormulaChart.setAdapter(bottleFormulaAdapter);
        bmAdapter = new AnalysisBmChartAdapter(hostActivity, true);
        bmChart.setAdapter(bmAdapter);
        sleepDurationAdapter = new AnalysisSleepDurationChartAdapter(hostActivity, true);
        sleepDurationChart.setAdapter(sleepDurationAdapter);
        sleepLawAdapter = new AnalysisSleepLawChartAdapter(hostActivity, true);
        sleepLawChart.setAdapter(sleepLawAdapter);
        // The age stage is read once, using the height type, and that one value is passed to all
        // four growth adapters. It stays fixed until the view is created again.
        int analysisType = AnalysisUtil.getAgeStage(AnalysisUtil.ANALYSIS_GROW_HEIGHT);
        growHeightAdapter = new AnalysisHeightChartAdapter(hostActivity, true, analysisType);
        growHeightChart.setAdapter(growHeightAdapter);
        growWeightAdapter = new AnalysisWeightChartAdapter(hostActivity, true, analysisType);
        growWeightChart.setAdapter(growWeightAdapter);
        growHeadAdapter = new AnalysisHeadChartAdapter(hostActivity, true, analysisType);
        growHeadChart.setAdapter(growHeadAdapter);
        growBmiAdapter = new AnalysisBmiChartAdapter(hostActivity, true, analysisType);
        growBmiChart.setAdapter(growBmiAdapter);

        // Covers the task_update action plus the record add, update and delete broadcasts.
        IntentFilter filter = new IntentFilter("task_update");
        filter.addAction("BroadcastRecordAdd");
        filter.addAction("BroadcastRecordUpdate");
        filter.addAction("BroadcastRecordDelete");
        // Registered through BroadcastUtil with hostActivity, and onDestroy unregisters this same
        // receiver object through the same helper.
        BroadcastUtil.registerBroadcastReceiver(hostActivity, broadcastReceiver, filter);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };


    @Override
    public Object getTitleString() {
        // Returns a string resource id, boxed as an Integer, instead of the text itself.
        return R.string.analysis_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, broadcastReceiver);
        // The flag is set before the listener is removed, so a callback still in flight takes the
        // early return in onSyncComplete.
        destroyed = true;
        statisticManager.removeListener(dataChangeListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "onHiddenChanged hidden[" + hidden + "]");
        // Reloads data whenever the fragment is shown again, since showing a hidden fragment does
        // not run onResume.
        if (!hidden)
            statisticManager.start(hostActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i(TAG, "onResume");
        // Starts a data sync on every resume, and the results arrive through
        // dataChangeListener.onSyncComplete.
        statisticManager.start(hostActivity);
    }
}
