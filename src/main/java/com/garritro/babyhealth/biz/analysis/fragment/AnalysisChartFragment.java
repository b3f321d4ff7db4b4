/*
 * Shows one analysis chart for the analysis type passed in its arguments and tells the host
 * activity whether there is data to show. In onViewCreated the fragment reads its arguments,
 * registers for record-change broadcasts, measures the visible height and starts a shared data
 * task: the pregnancy task for types 10–13, the baby task for all others. The task's callbacks
 * build a chart adapter for the type, bind it to the ChartView and pick a no-data hint, which goes
 * to the host through AnalysisChartFragmentInteractionListener. The host must implement that
 * interface, and onDestroy detaches everything and cancels the current adapter's data work.
 */
package com.garritro.babyhealth.biz.analysis.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.analysis.AnalysisActivity;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBmChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBmiChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBottleBreastChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBottleFormulaChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisBreastChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisDailyChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisFoodChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisHeadChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisHeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyAbdomenChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyBeatChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyWeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisSleepDurationChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisSleepLawChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisWeightChartAdapter;
import com.garritro.babyhealth.biz.analysis.adapter.BaseAnalysisChartAdapter;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetBabyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetPregnancyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.chart.ChartView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

public class AnalysisChartFragment extends BaseFragment {

    /**
     * Argument keys written by createArguments and read back in onViewCreated.
     */
    private static final String analysisTypeKey = "ANALYSIS_TYPE";
    private static final String growAgeKey = "GrowAge";
    private static final String landscapeKey = "Landscape";

    private LinearLayout baseLayout = null;
    private ChartView chartView = null;
    /**
     * Adapter currently in use; the progress callback and the background thread in onSyncComplete
     * both replace it, and onDestroy clears it.
     */
    private BaseAnalysisChartAdapter chartAdapter = null;

    /**
     * Selects the adapter, the data task, the add-record tab and the hint rules; the switches
     * handle 0–14.
     */
    private int analysisType = 0;
    private int growAge = 0;
    private boolean landscape = false;

    private AnalysisChartFragmentInteractionListener interactionListener = null;

    /**
     * Height of baseLayout, measured in a runnable posted from onViewCreated and passed to every
     * adapter created; it stays 0 until that runnable has run.
     */
    private int visibleHeight = 0;

    /**
     * Set under the fragment's monitor in onDestroy, so the background thread in onSyncComplete
     * either stores its adapter before teardown or sees the flag and cancels it.
     */
    private boolean destroyed = false;

    private AnalysisGetDataTask dataTask = null;
    private AnalysisGetDataTask.GetAnalysisDataTaskListener dataTaskListener = new AnalysisGetDataTask.GetAnalysisDataTaskListener() {

        @Override
        public void onSyncProgress(boolean synced, boolean synced2, boolean synced3, boolean synced4, boolean synced5, boolean synced6, boolean synced7, boolean synced8) {
            // A new adapter is built when none exists yet, or when AnalysisUtil.shouldRefresh
            // decides the synced flags matter for this analysis type.
            if (chartAdapter == null || AnalysisUtil.shouldRefresh(analysisType, synced, synced2, synced3, synced4,
                    synced5, synced6, synced7, synced8)) {
                BaseAnalysisChartAdapter adapter = createChartAdapter(visibleHeight);
                // The new adapter is refreshed before the old one is cancelled and replaced, so
                // chartAdapter never goes back to null here; the chart view is not rebound until
                // onSyncComplete calls updateView.
                adapter.refresh();
                if (chartAdapter != null) {
                    chartAdapter.cancelDataTask();
                }
                chartAdapter = adapter;
            }
        }

        @Override
        public void onSyncComplete(boolean synced, boolean synced2, boolean synced3, boolean synced4, boolean synced5, boolean synced6, boolean synced7, boolean synced8) {
            // An adapter left by onSyncProgress is bound right away; otherwise one is built first.
            if (chartAdapter != null) {
                updateView();
            } else {
                // build the adapter off the UI thread, then bind it on the UI thread
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BaseAnalysisChartAdapter adapter = createChartAdapter(visibleHeight);
                        adapter.refresh();
                        synchronized (AnalysisChartFragment.this) {
                            // onDestroy may have run while the adapter was being built; its data
                            // task is then cancelled and the adapter is never stored.
                            if (destroyed) {
                                adapter.cancelDataTask();
                                return;
                            }
                            chartAdapter = adapter;
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the UI thread, because the fragment can be
                                // destroyed between posting and running this runnable.
                                if (!destroyed) {
                                    updateView();
                                }
                            }
                        });
                    }
                }).start();
            }
        }

        // Binds the adapter and picks a hint, checked in order: born days of 0 with a type other
        // than 10–12 gives the pregnancy hint, a growth chart (6–9) with no gender gives the
        // gender hint, and a missing adapter or data that is not ready gives the generic hint.
        // Only that generic hint offers adding a record.
        private void updateView() {
            chartView.setAdapter(chartAdapter);
            if (BabyDateUtil.getBornDays(UserInforUtil.getBabyBirthdayTimestamp()) == 0 && (analysisType < 10 ||
                    analysisType > 12)) {
                notifyDataState(true, R.string.analysis_no_data_pregnance_hint, false);
            } else if (isGrowthType() && !UserInforUtil.isBoy() && !UserInforUtil.isGirl()) {
                notifyDataState(true, R.string.analysis_no_data_no_gender_hint, false);
            } else if (chartAdapter == null || !chartAdapter.isDataReady()) {
                showNoDataHint(true);
            } else {
                // With data present and an AnalysisActivity host, the guide popup broadcast and
                // the fetal movement tip are triggered before the hint is hidden.
                if (null != getActivity() && getActivity() instanceof AnalysisActivity) {
                    BroadcastUtil.sendShowGuide3Popwindow(getActivity(), true);
                    ((AnalysisActivity) activity).showFetalMovementTip();
                }
                showNoDataHint(false);
            }
        }

    };

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                // An added record reports its type as the int extra "RecordAddType" (0 when
                // missing); deleted and updated records carry a GetDayLog.DayLog whose type is
                // used instead.
                if (intent.getAction().equals("BroadcastRecordAdd")) {
                    int recordType = intent.getIntExtra("RecordAddType", 0);
                    refreshAdapterIfNeeded(recordType);
                } else if (intent.getAction().equals("BroadcastRecordDelete")) {
                    GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    if (dayLog != null) {
                        refreshAdapterIfNeeded(dayLog.getType());
                    }
                } else if (intent.getAction().equals("BroadcastRecordUpdate")) {
                    GetDayLog.DayLog dayLog = (GetDayLog.DayLog) intent.getSerializableExtra("content");
                    if (dayLog != null) {
                        refreshAdapterIfNeeded(dayLog.getType());
                    }
                } else if (("premature_open_update".equals(intent.getAction()) ||
                        "expected_date_update".equals(intent.getAction())) &&
                        AnalysisUtil.isPrematureAnalysis(analysisType)) {
                    if (chartAdapter != null) {
                        chartAdapter.refresh();
                        chartAdapter.notifyObserver();
                    }
                }
            }
        }

    };

    /**
     * Linear scan of the record-type group for this analysis type; analysisType must be a valid
     * row index of AnalysisUtil.DAY_LOG_TYPE_GROUPS.
     */
    private boolean containsChartType(int chartType) {
        int[] chartTypes = AnalysisUtil.DAY_LOG_TYPE_GROUPS[analysisType];
        boolean containsChartType = false;
        for (int type : chartTypes) {
            if (type == chartType) {
                containsChartType = true;
                break;
            }
        }
        return containsChartType;
    }

    private void startDataTask() {
        // Type 13 uses the food adapter yet still takes its data from the pregnancy task.
        if (analysisType >= 10 && analysisType <= 13) {
            dataTask = AnalysisGetPregnancyDataTask.getPregnancyInstance();
        } else {
            dataTask = AnalysisGetBabyDataTask.getBabyInstance();
        }
        // The listener is added before start, and onDestroy removes it again because the task
        // instance is shared rather than owned by this fragment.
        dataTask.addListener(dataTaskListener);
        dataTask.start(activity);
    }

    /**
     * Packs the type, grow age and landscape flag that onViewCreated reads back.
     */
    public static Bundle createArguments(int analysisType, int growAge, boolean landscape) {
        Bundle bundle = new Bundle();
        bundle.putInt(analysisTypeKey, analysisType);
        bundle.putInt(growAgeKey, growAge);
        bundle.putBoolean(landscapeKey, landscape);
        return bundle;
    }

    /**
     * Creates the fragment with its arguments set through createArguments.
     */
    public static AnalysisChartFragment newInstance(int analysisType, int growAge, boolean landscape) {
        AnalysisChartFragment fragment = new AnalysisChartFragment();
        fragment.setArguments(createArguments(analysisType, growAge, landscape));
        return fragment;
    }

    private void showNoDataHint(boolean show) {
        notifyDataState(show, R.string.analysis_no_data_hint, true);
    }

    /**
     * Does nothing when no host listener is attached.
     */
    private void notifyDataState(boolean show, int tipRes, boolean addRecord) {
        if (interactionListener != null) {
            interactionListener.onDataStateChanged(AnalysisChartFragment.this, show, tipRes, addRecord);
        }
    }

    /**
     * Refreshes only when the record type belongs to this chart's group and an adapter exists;
     * before the first adapter is built, changes are left to the data task callbacks.
     */
    private void refreshAdapterIfNeeded(int type) {
        if (containsChartType(type) && chartAdapter != null) {
            chartAdapter.refresh();
            chartAdapter.notifyObserver();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (AnalysisChartFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement AnalysisChartFragmentInteractionListener");
        }
    }

    public void onAddRecordClick(View v) {
        // Repeated fast taps are ignored.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        // Maps the analysis type to an add-record tab: both sleep charts (4, 5) open tab 6, the
        // growth charts (6–9) and any unknown type open tab 7, and pregnancy weight and abdomen
        // (11, 12) share tab 50.
        switch (analysisType) {
            case 0:
                RouterUtil.openAddRecordTab(activity, 1, false);
                break;
            case 1:
                RouterUtil.openAddRecordTab(activity, 3, false);
                break;
            case 2:
                RouterUtil.openAddRecordTab(activity, 2, false);
                break;
            case 3:
                RouterUtil.openAddRecordTab(activity, 5, false);
                break;
            case 4:
            case 5:
                RouterUtil.openAddRecordTab(activity, 6, false);
                break;
            case 6:
                RouterUtil.openAddRecordTab(activity, 7, false);
                break;
            case 7:
                RouterUtil.openAddRecordTab(activity, 7, false);
                break;
            case 8:
                RouterUtil.openAddRecordTab(activity, 7, false);
                break;
            case 9:
                RouterUtil.openAddRecordTab(activity, 7, false);
                break;
            case 10:
                RouterUtil.openAddRecordTab(activity, 52, false);
                break;
            case 12:
            case 11:
                RouterUtil.openAddRecordTab(activity, 50, false);
                break;
            case 13:
                RouterUtil.openAddRecordTab(activity, 4, false);
                break;
            default:
                RouterUtil.openAddRecordTab(activity, 7, false);
                break;
        }
    }

    /**
     * Types 6–9, the height, weight, head and BMI charts, are the ones that need the baby's
     * gender.
     */
    protected boolean isGrowthType() {
        return analysisType >= 6 && analysisType <= 9;
    }

    /**
     * Every adapter gets false and the visible height; the growth charts (6–9) also get growAge
     * and the landscape flag, and the pregnancy charts (10–12) get only the landscape flag. For
     * types outside 0–14 no case matches and adapter stays null.
     */
    public BaseAnalysisChartAdapter createChartAdapter(int visibleHeight) {
        BaseAnalysisChartAdapter adapter = null;
        switch (analysisType) {
            case 0:
                adapter = new AnalysisBreastChartAdapter(activity, false, visibleHeight);
                break;

            case 1:
                adapter = new AnalysisBottleBreastChartAdapter(activity, false, visibleHeight);
                break;

            case 2:
                adapter = new AnalysisBottleFormulaChartAdapter(activity, false, visibleHeight);
                break;

            case 3:
                adapter = new AnalysisBmChartAdapter(activity, false, visibleHeight);
                break;

            case 4:
                adapter = new AnalysisSleepDurationChartAdapter(activity, false, visibleHeight);
                break;

            case 5:
                adapter = new AnalysisSleepLawChartAdapter(activity, false, visibleHeight);
                break;

            case 6:
                adapter = new AnalysisHeightChartAdapter(activity, false, visibleHeight, growAge, landscape);
                break;

            case 7:
                adapter = new AnalysisWeightChartAdapter(activity, false, visibleHeight, growAge, landscape);
                break;

            case 8:
                adapter = new AnalysisHeadChartAdapter(activity, false, visibleHeight, growAge, landscape);
                break;

            case 9:
                adapter = new AnalysisBmiChartAdapter(activity, false, visibleHeight, growAge, landscape);
                break;

            case 10:
                adapter = new AnalysisPregnancyBeatChartAdapter(activity, false, visibleHeight, landscape);
                break;

            case 11:
                adapter = new AnalysisPregnancyWeightChartAdapter(activity, false, visibleHeight, landscape);
                break;

            case 12:
                adapter = new AnalysisPregnancyAbdomenChartAdapter(activity, false, visibleHeight, landscape);
                break;

            case 13:
                adapter = new AnalysisFoodChartAdapter(activity, false, visibleHeight);
                break;

            case 14:
                adapter = new AnalysisDailyChartAdapter(activity, false, visibleHeight);
                break;
        }
        // Copies the host's checked items index by index, so entry i sets the visibility of
        // adapter item i; for example a list of true, false hides only item 1.
        if (interactionListener != null) {
            ArrayList<Boolean> checkedItems = interactionListener.getCheckedItems();
            for (int i = 0; i < Util.getCount(checkedItems); i++) {
                adapter.setItemVisible(i, checkedItems.get(i));
            }
        }
        return adapter;
    }

    public int getAnalysisType() {
        return analysisType;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_analysis_chart_base;
    }

    /**
     * Removes the data listener, unregisters the receiver, sets destroyed and cancels the
     * adapter's data work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataTask != null) {
            dataTask.removeListener(dataTaskListener);
        }
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, broadcastReceiver);
        synchronized (this) {
            // Taken under the same lock the background thread in onSyncComplete uses, so an
            // adapter it is still building gets cancelled, not stored.
            destroyed = true;
        }
        if (chartAdapter != null) {
            chartAdapter.cancelDataTask();
            chartAdapter = null;
        }
    }

    /**
     * Ignored while no adapter exists; the next adapter built takes its visibility from the host's
     * checked items instead.
     */
    public void updateItemState(int label, boolean isVisible) {
        if (chartAdapter != null) {
            chartAdapter.setItemVisible(label, isVisible);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are read here, so the fields keep their defaults until the view is created.
        analysisType = getArguments().getInt(analysisTypeKey);
        growAge = getArguments().getInt(growAgeKey);
        landscape = getArguments().getBoolean(landscapeKey);

        baseLayout = view.findViewById(R.id.analysis_chart_base_layout);
        chartView = view.findViewById(R.id.analysis_chart_base_chartview);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastRecordAdd");
        intentFilter.addAction("BroadcastRecordUpdate");
        intentFilter.addAction("BroadcastRecordDelete");
        intentFilter.addAction("premature_open_update");
        intentFilter.addAction("expected_date_update");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, broadcastReceiver, intentFilter);

        // Posting defers the measurement until the layout has been measured; adapters built before
        // it runs get a height of 0.
        chartView.post(new Runnable() {
            @Override
            public void run() {
                visibleHeight = UIUtil.getVisibleHeight(baseLayout);
            }
        });

        // Started last, after the type has been read and the receiver registered.
        startDataTask();
    }

    /**
     * Implemented by the host activity; onAttach rejects any activity that does not implement it.
     */
    public interface AnalysisChartFragmentInteractionListener {

        /**
         * noData says whether to show the hint, tipRes is the string resource of that hint, and
         * addRecord says whether to offer adding a record.
         */
        void onDataStateChanged(AnalysisChartFragment fragment, boolean noData, int tipRes, boolean addRecord);

        /**
         * Entry i gives whether chart item i is visible; createChartAdapter applies the list to
         * each new adapter.
         */
        ArrayList<Boolean> getCheckedItems();

    }

}
