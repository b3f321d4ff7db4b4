/*
 * A fragment that shows one analysis chart, chosen by an integer type from its arguments, above a
 * list of the day-log records for the chart item the user selects. After the view is created it
 * reads its arguments, puts the chart into a list header, and registers for record broadcasts and
 * EventBus events. It then posts a step that picks a chart height and starts a data task; the
 * task's progress callbacks build chart adapters and its completion callback attaches one and
 * reports a hint state to the host activity. Selecting a chart item loads that day's logs, from
 * the network when available and otherwise from local storage, and record broadcasts patch the
 * list and refresh the chart. The host activity must implement
 * AnalysisChartFragmentInteractionListener, and onDestroyView undoes each registration.
 */
package com.garritro.babyhealth.biz.analysis.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog.DayLog;
import com.garritro.babyhealth.api.babylog.GetLogByType;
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
import com.garritro.babyhealth.biz.analysis.event.AnalysisChartCalendarEvent;
import com.garritro.babyhealth.biz.analysis.event.AnalysisChartCalendarSelectEvent;
import com.garritro.babyhealth.biz.analysis.event.AnalysisChartCenterSelectEvent;
import com.garritro.babyhealth.biz.analysis.model.AnalysisChartData;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetBabyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisGetPregnancyDataTask;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.widget.RecordAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.chart.AbstractChartAdapter;
import com.garritro.lib.ui.view.chart.ChartData;
import com.garritro.lib.ui.view.chart.ChartView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnalysisChartWithListFragment extends BaseFragment {
    /**
     * Argument keys written by createArguments and read back in onViewCreated, so a key changed in
     * one place must change in the other.
     */
    private static final String ANALYSIS_TYPE_KEY = "ANALYSIS_TYPE";

    private static final String GROW_AGE_KEY = "GrowAge";

    private static final String LANDSCAPE_KEY = "Landscape";

    private LinearLayout layout = null;

    private ChartView chartView = null;

    private ListView listView = null;

    private TextView babyInfoView = null;

    private ImageView calendarButton = null;

    private ProgressBar progressBar = null;

    /**
     * Chart adapter now in use: replaced on relevant sync progress, built on a worker thread if
     * still null at completion, and cancelled and cleared in onDestroyView.
     */
    private BaseAnalysisChartAdapter chartAdapter = null;

    private RecordAdapter recordAdapter = null;

    /**
     * Index into AnalysisUtil's DAY_LOG_TYPE_GROUPS and DAY_LOG_CATEGORY_GROUPS, and the switch
     * key in createChartAdapter; values 0 to 14 have an adapter there.
     */
    private int analysisType = 0;

    private int growAge = 0;

    private boolean landscape = false;

    /**
     * Backing list handed to RecordAdapter in onViewCreated; it is only ever mutated in place so
     * the adapter keeps seeing it, and each change is shown by calling refreshRecordList.
     */
    private List<DayLog> dayLogs = new ArrayList<>();

    /**
     * Line-start timestamp of the selected chart item; it is zero until the first selection,
     * decides which logs belong to the shown day, and lets late network responses for another day
     * be dropped.
     */
    private long currentTs = 0;

    /**
     * Resolved in the runnable posted to chartView before loadData runs, so every adapter the data
     * task triggers is built with the final height.
     */
    private int chartHeight = 0;

    private AnalysisChartFragmentInteractionListener listener = null;

    /**
     * Set in loadData from a static accessor; the listener added there is removed again in
     * onDestroyView.
     */
    private AnalysisGetDataTask dataTask = null;

    /**
     * Callbacks from the data task: progress may swap in a freshly refreshed adapter, and
     * completion attaches an adapter to chartView and picks which hint to show.
     */
    private AnalysisGetDataTask.GetAnalysisDataTaskListener dataTaskListener = new AnalysisGetDataTask.GetAnalysisDataTaskListener() {
        @Override
        public void onSyncComplete(boolean breath, boolean bottle, boolean bottleFormula, boolean bm, boolean pregnancyBeat, boolean pregnancyAbdomen, boolean pregnancyWeight, boolean dayLog) {
            // Callbacks that arrive after the fragment is detached are ignored.
            if (!isDetached()) {
                if (chartAdapter != null) {
                    chartView.setAdapter(chartAdapter);
                    // Hint checks run in this order: zero born days with a type outside 10 to 12
                    // gives the pregnancy hint, a growth type with neither gender set gives the
                    // gender hint, and otherwise the plain no-data hint follows hasData; for
                    // example type 7 with a boy and an empty adapter shows the no-data hint.
                    if (BabyDateUtil.getBornDays(UserInforUtil.getBabyBirthdayTimestamp()) == 0 && (analysisType < 10 || analysisType > 12)) {
                        showHintView(true, R.string.analysis_no_data_pregnance_hint, false);
                    } else if (isGrowthType() && !UserInforUtil.isBoy() && !UserInforUtil.isGirl()) {
                        showHintView(true, R.string.analysis_no_data_no_gender_hint, false);
                    } else if (chartAdapter.hasData()) {
                        showNoDataHint(false);
                    } else {
                        showNoDataHint(true);
                    }
                    // The progress bar made visible in loadData is hidden once an adapter is
                    // attached.
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                    }
                } else {
                    // No adapter was built during progress. It is built and refreshed off the main
                    // thread, and only its assignment and the view update are posted back to the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final BaseAnalysisChartAdapter adapter = createChartAdapter(chartHeight);
                            adapter.refresh();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the view was destroyed while the worker thread ran, the
                                    // new adapter's data task is cancelled and it is not attached,
                                    // because chartView and the hint listener belong to the gone
                                    // view.
                                    if (getView() == null) {
                                        adapter.cancelDataTask();
                                        return;
                                    }
                                    chartAdapter = adapter;
                                    chartView.setAdapter(chartAdapter);
                                    if (BabyDateUtil.getBornDays(UserInforUtil.getBabyBirthdayTimestamp()) == 0 && (analysisType < 10 || analysisType > 12)) {
                                        showHintView(true, R.string.analysis_no_data_pregnance_hint, false);
                                    } else if (isGrowthType() && !UserInforUtil.isBoy() && !UserInforUtil.isGirl()) {
                                        showHintView(true, R.string.analysis_no_data_no_gender_hint, false);
                                    } else if (adapter.hasData()) {
                                        showNoDataHint(false);
                                    } else {
                                        showNoDataHint(true);
                                    }
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                        VdsAgent.onSetViewVisibility(progressBar, View.GONE);
                                    }
                                }
                            });
                        }
                    }).start();
                }
            }
        }

        // Progress does not touch chartView; it only prepares chartAdapter, which onSyncComplete
        // then attaches.
        @Override
        public void onSyncProgress(boolean breath, boolean bottle, boolean bottleFormula, boolean bm, boolean pregnancyBeat, boolean pregnancyAbdomen, boolean pregnancyWeight, boolean dayLog) {
            if (!isDetached()) {
                // A new adapter is built when none exists yet or when AnalysisUtil.shouldRefresh
                // reports that one of the changed data sets matters for this type; the old
                // adapter's task is cancelled only after the new one has refreshed.
                if (chartAdapter == null || AnalysisUtil.shouldRefresh(analysisType, breath, bottle, bottleFormula, bm, pregnancyBeat, pregnancyAbdomen, pregnancyWeight, dayLog)) {
                    BaseAnalysisChartAdapter adapter = createChartAdapter(chartHeight);
                    adapter.refresh();
                    if (chartAdapter != null) {
                        chartAdapter.cancelDataTask();
                    }
                    chartAdapter = adapter;
                }
            }
        }
    };

    private static final String TAG = AnalysisChartWithListFragment.class.getSimpleName();

    /**
     * Handles the three record actions registered in onViewCreated so that the list and chart
     * follow edits made elsewhere.
     */
    private BroadcastReceiver recordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                if (intent.getAction().equals("BroadcastRecordAdd")) {
                    // An add carries only the record type, so the chart is refreshed but the list
                    // is left unchanged.
                    int type = intent.getIntExtra("RecordAddType", 0);
                    onRecordTypeChanged(type);
                } else if (intent.getAction().equals("BroadcastRecordDelete")) {
                    DayLog log = (DayLog) intent.getSerializableExtra("content");
                    LogUtil.i(TAG, "onReceive log[" + log + "]");
                    if (log != null) {
                        // A delete removes every matching entry from the list, redraws it, and
                        // refreshes the chart when the type belongs to this chart.
                        removeMatchingLog(log);
                        refreshRecordList();
                        onRecordTypeChanged(log.getType());
                    }
                } else if (intent.getAction().equals("BroadcastRecordUpdate")) {
                    DayLog log = (DayLog) intent.getSerializableExtra("content");
                    LogUtil.i(TAG, "onReceive log[" + log + "]");
                    if (log != null) {
                        // An update removes the old copy first and then adds the new one back only
                        // if it still falls on the shown day, so an edit that moves a record to
                        // another day takes it out of the list.
                        removeMatchingLog(log);
                        addLogIfSameDay(log);
                        refreshRecordList();
                        onRecordTypeChanged(log.getType());
                    }
                }
            }
        }
    };

    /**
     * Builds the fragment with the argument bundle that onViewCreated reads.
     */
    public static AnalysisChartWithListFragment newInstance(int analysisType, int growAge, boolean landscape) {
        AnalysisChartWithListFragment fragment = new AnalysisChartWithListFragment();
        Bundle bundle = createArguments(analysisType, growAge, landscape);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Public so that callers can build the same argument bundle without creating a fragment.
     */
    public static Bundle createArguments(int analysisType, int growAge, boolean landscape) {
        Bundle bundle = new Bundle();
        bundle.putInt(ANALYSIS_TYPE_KEY, analysisType);
        bundle.putInt(GROW_AGE_KEY, growAge);
        bundle.putBoolean(LANDSCAPE_KEY, landscape);
        return bundle;
    }

    /**
     * The host activity must implement AnalysisChartFragmentInteractionListener; if not, attaching
     * fails at once with a ClassCastException that names the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (AnalysisChartFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement AnalysisChartFragmentInteractionListener");
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_analysis_chart_with_list;
    }

    /**
     * Page statistics are sent only when the fragment is both visible and resumed; this covers
     * becoming visible while already resumed, and onResume covers resuming while visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && isResumed()) {
            StatisticsUtil.onEvent(activity, "analysis", AnalysisUtil.getStatisticsPageName(activity, analysisType, -1));
            StatisticsUtil.onGioStatisticalDetailEvent(AnalysisUtil.getUnitCode(analysisType, -1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            StatisticsUtil.onEvent(activity, "analysis", AnalysisUtil.getStatisticsPageName(activity, analysisType, -1));
            StatisticsUtil.onGioStatisticalDetailEvent(AnalysisUtil.getUnitCode(analysisType, -1));
        }
    }

    /**
     * Order matters here: arguments, views and listeners are set up first, and data loading is
     * posted last so that it runs after these steps.
     */
    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        // getArguments must not be null; newInstance always sets the arguments.
        analysisType = getArguments().getInt(ANALYSIS_TYPE_KEY);
        growAge = getArguments().getInt(GROW_AGE_KEY);
        landscape = getArguments().getBoolean(LANDSCAPE_KEY);

        layout = (LinearLayout) contentView.findViewById(R.id.analysis_chart_with_list_layout);
        listView = (ListView) contentView.findViewById(R.id.analysis_chart_with_list_listview);
        progressBar = (ProgressBar) contentView.findViewById(R.id.analysis_chart_with_list_progressBar);

        // The chart lives in a list header, so it scrolls with the records, and item click
        // positions must subtract the header count.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.fragment_analysis_chart_with_list_header, null);
        chartView = (ChartView) headerView.findViewById(R.id.analysis_chart_with_list_header_chartview);
        babyInfoView = (TextView) headerView.findViewById(R.id.analysis_chart_with_list_header_babyinfo);
        calendarButton = (ImageView) headerView.findViewById(R.id.analysis_chart_with_list_header_calendar);
        // Opens the calendar for the current day through onCalendarClick, with a guard against
        // double clicks.
        calendarButton.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onCalendarClick(v)));
        listView.addHeaderView(headerView);
        recordAdapter = new RecordAdapter(getActivity(), dayLogs, true);
        listView.setAdapter(recordAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this,parent,view,position,id);
                StatisticsUtil.onItemClick(parent, view, position, id);
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }

                // Clicks are ignored until an adapter exists; with one header, position 1 maps to
                // list index 0, the header itself maps to -1 and is skipped, and logs of type 11
                // never open the editor.
                if (chartAdapter != null) {
                    List<DayLog> itemDayLogs = recordAdapter.getDayLogs();
                    int headerViewCount = listView.getHeaderViewsCount();
                    position = position - headerViewCount;
                    if (itemDayLogs != null && position >= 0 && position < itemDayLogs.size()) {
                        DayLog log = itemDayLogs.get(position);
                        if (log != null && log.getType() != 11) {
                            RouterUtil.openAddRecordContent(log, true);
                        }
                    }
                }
            }
        });
        // Each chart selection posts an event and then reloads the record list for the chosen
        // item's day.
        chartView.setChartViewListener(new ChartView.ChartViewListener() {
            @Override
            public void onItemSelected(int position) {
                AnalysisChartCenterSelectEvent event = new AnalysisChartCenterSelectEvent();
                event.setSelectedIndex(position);
                event.setAnalysisType(analysisType);
                EventBusUtil.post(event);

                if (chartAdapter != null) {
                    final AnalysisChartData data = (AnalysisChartData) chartAdapter.getChartData(position);
                    if (data != null) {
                        // Changing to another day clears the list at once, so the previous day's
                        // records do not stay on screen while the new ones load.
                        if (currentTs != data.getLineStartTs()) {
                            dayLogs.clear();
                            refreshRecordList();
                        }
                        currentTs = data.getLineStartTs();
                        String dateStr = BabyDateUtil.getRecordDateStr(currentTs);
                        // Date strings that contain the character 孕 get only a trailing colon; all
                        // others are prefixed with 宝宝.
                        if (dateStr.contains("孕")) {
                            babyInfoView.setText(dateStr + "：");
                        } else {
                            babyInfoView.setText("宝宝" + dateStr + "：");
                        }
                        if (Util.hasNetwork(activity)) {
                            // The Peking-time timestamp in milliseconds is divided by 1000 to give
                            // seconds, for example 1,700,000,000,000 ms becomes 1,700,000,000; the
                            // category group for the type is joined with commas for the request.
                            final long ebstamp = DateTimeUtil.getPekingTimestamp(currentTs) / 1000;
                            new GetLogByType(Util.intArrayToString(AnalysisUtil.DAY_LOG_CATEGORY_GROUPS[analysisType], ","), ebstamp).requestWithoutLoading(new APIBase.ResponseListener<GetLogByType.Response>() {
                                @Override
                                public void onSuccess(GetLogByType.Response response, String url, String s1, String s2, boolean cache) {
                                    // Only responses with the cache flag set and a non-null body
                                    // are handled here.
                                    if (cache && response != null) {
                                        LogUtil.i(TAG, "GetLogByType mCurrentTs[" + currentTs + "] getLineStartTs[" + data.getLineStartTs() + "]");
                                        // When the category group is exactly {2}, logs are filtered
                                        // by type. If the type group is exactly {2}, only type 2
                                        // logs are kept; otherwise only type 3 logs are kept.
                                        boolean peeProcess = AnalysisUtil.DAY_LOG_CATEGORY_GROUPS[analysisType].length == 1 && AnalysisUtil.DAY_LOG_CATEGORY_GROUPS[analysisType][0] == 2;
                                        boolean urine = AnalysisUtil.DAY_LOG_TYPE_GROUPS[analysisType].length == 1 && AnalysisUtil.DAY_LOG_TYPE_GROUPS[analysisType][0] == 2;
                                        // The closure keeps the item that started the request; if
                                        // the user has since selected another day, currentTs
                                        // differs and the response is dropped.
                                        if (currentTs == data.getLineStartTs()) {
                                            dayLogs.clear();
                                            // This local list shadows the field: it collects the
                                            // fetched logs, while the field, just cleared, is
                                            // refilled only through mergeDayLogs.
                                            final List<DayLog> dayLogs = new ArrayList<>();
                                            List<GetLogByType.LogPerDay> logPerDays = response.getList();
                                            for (GetLogByType.LogPerDay logPerDay : logPerDays) {
                                                if (Util.getCount(logPerDay.getDayLogs()) > 0) {
                                                    if (!peeProcess) {
                                                        dayLogs.addAll(logPerDay.getDayLogs());
                                                    } else {
                                                        for (DayLog log : logPerDay.getDayLogs()) {
                                                            if ((urine && log.getType() == 2) || (!urine && log.getType() == 3)) {
                                                                dayLogs.add(log);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Fetched logs are passed to DayLogUtil.syncDayLogs
                                            // for this type group and day, then the stored logs
                                            // for the same types and the yyyy-MM-dd date are read
                                            // back and merged with them.
                                            DayLogUtil.syncDayLogs((BaseActivity) activity, dayLogs, AnalysisUtil.DAY_LOG_TYPE_GROUPS[analysisType], currentTs);
                                            List<DayLog> dbLogs = DayLogUtil.getDayLogsByTypes((BaseActivity) activity, AnalysisUtil.DAY_LOG_TYPE_GROUPS[analysisType], DateTimeUtil.format("yyyy-MM-dd", currentTs));
                                            mergeDayLogs(dbLogs, dayLogs);
                                            refreshRecordList();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {
                                    LogUtil.i(TAG, "GetLogByType onFailure mCurrentTs[" + currentTs + "] getLineStartTs[" + data.getLineStartTs() + "]");
                                    // On failure the list falls back to local logs, but only if
                                    // the same day is still selected.
                                    if (currentTs == data.getLineStartTs()) {
                                        reloadDayLogs();
                                    }
                                }
                            });
                        } else {
                            // With no network, only locally stored logs are shown.
                            reloadDayLogs();
                        }
                    } else {
                        // An index with no chart data clears the header text and reloads the list
                        // for the previous currentTs.
                        babyInfoView.setText("");
                        reloadDayLogs();
                    }
                }
            }
        });
        // Registered here and removed in onDestroyView; the receiver relies on these three action
        // names.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastRecordAdd");
        intentFilter.addAction("BroadcastRecordUpdate");
        intentFilter.addAction("BroadcastRecordDelete");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, recordReceiver, intentFilter);

        // The post delays the height lookup and loadData until the view's message queue runs;
        // types 5 and 14 use their own chart heights and all others share one.
        chartView.post(new Runnable() {
            @Override
            public void run() {
                switch (analysisType) {
                    case 5:
                        chartHeight = (int) activity.getResources().getDimension(R.dimen.analysis_sleep_law_charview_height);
                        break;
                    case 14:
                        chartHeight = (int) activity.getResources().getDimension(R.dimen.analysis_daily_charview_height);
                        break;
                    default:
                        chartHeight = (int) activity.getResources().getDimension(R.dimen.chart_center_selected_histogram_height);
                        break;
                }
                loadData();
            }
        });

        // Registered last and unregistered first in onDestroyView, so the subscriber methods never
        // run without chartView.
        EventBusUtil.register(this);
    }

    /**
     * Types 6 to 9 are the ones built with growAge in createChartAdapter, and they need the baby's
     * gender before a hint is chosen.
     */
    protected boolean isGrowthType() {
        return analysisType >= 6 && analysisType <= 9;
    }

    private void showNoDataHint(boolean show) {
        showHintView(show, R.string.analysis_no_data_hint, true);
    }

    /**
     * The fragment does not draw hints itself; the host activity decides how to show or hide them.
     */
    private void showHintView(boolean show, int resId, boolean drawableTop) {
        if (listener != null) {
            listener.onShowHint(this, show, resId, drawableTop);
        }
    }

    /**
     * Types 10 to 13 use the pregnancy task and all others the baby task; the listener is added
     * before start so no early callback is lost.
     */
    private void loadData() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
        }
        if (analysisType >= 10 && analysisType <= 13) {
            dataTask = AnalysisGetPregnancyDataTask.getPregnancyInstance();
        } else {
            dataTask = AnalysisGetBabyDataTask.getBabyInstance();
        }
        dataTask.addListener(dataTaskListener);
        dataTask.start(activity);
    }

    /**
     * Maps analysisType to its adapter: types 6 to 9 also take growAge and landscape, types 10 to
     * 12 take landscape, and any type outside 0 to 14 returns null, which both callers would
     * dereference when they call refresh.
     */
    public BaseAnalysisChartAdapter createChartAdapter(int chartHeight) {
        BaseAnalysisChartAdapter adapter = null;
        switch (analysisType) {
            case 0:
                adapter = new AnalysisBreastChartAdapter(activity, false, chartHeight);
                break;
            case 1:
                adapter = new AnalysisBottleBreastChartAdapter(activity, false, chartHeight);
                break;
            case 2:
                adapter = new AnalysisBottleFormulaChartAdapter(activity, false, chartHeight);
                break;
            case 3:
                adapter = new AnalysisBmChartAdapter(activity, false, chartHeight);
                break;
            case 4:
                adapter = new AnalysisSleepDurationChartAdapter(activity, false, chartHeight);
                break;
            case 5:
                adapter = new AnalysisSleepLawChartAdapter(activity, false, chartHeight);
                break;
            case 6:
                adapter = new AnalysisHeightChartAdapter(activity, false, chartHeight, growAge, landscape);
                break;
            case 7:
                adapter = new AnalysisWeightChartAdapter(activity, false, chartHeight, growAge, landscape);
                break;
            case 8:
                adapter = new AnalysisHeadChartAdapter(activity, false, chartHeight, growAge, landscape);
                break;
            case 9:
                adapter = new AnalysisBmiChartAdapter(activity, false, chartHeight, growAge, landscape);
                break;
            case 10:
                adapter = new AnalysisPregnancyBeatChartAdapter(activity, false, chartHeight, landscape);
                break;
            case 11:
                adapter = new AnalysisPregnancyWeightChartAdapter(activity, false, chartHeight, landscape);
                break;
            case 12:
                adapter = new AnalysisPregnancyAbdomenChartAdapter(activity, false, chartHeight, landscape);
                break;
            case 13:
                adapter = new AnalysisFoodChartAdapter(activity, false, chartHeight);
                break;
            case 14:
                adapter = new AnalysisDailyChartAdapter(activity, false, chartHeight);
                break;
        }
        return adapter;
    }

    /**
     * Stops EventBus delivery first, then detaches the data task listener and the broadcast
     * receiver, and cancels the adapter's task so no callback reaches the destroyed views.
     */
    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);

        super.onDestroyView();
        if (dataTask != null) {
            dataTask.removeListener(dataTaskListener);
        }
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, recordReceiver);
        if (chartAdapter != null) {
            chartAdapter.cancelDataTask();
            chartAdapter = null;
        }
    }

    /**
     * Negative positions and calls made before the view exists are ignored.
     */
    public void scrollChartTo(int position) {
        if (chartView != null && position >= 0) {
            chartView.scrollToPosition(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnalysisChartCalendarSelectEvent(AnalysisChartCalendarSelectEvent event) {
        // Scrolls to the first chart item whose line start is on the chosen day; if no item
        // matches, resultIndex stays 0 and the chart scrolls to the first item, and timestamps of
        // zero or less are ignored.
        if (event != null && chartView != null && event.getTimestamp() > 0) {
            AbstractChartAdapter adapter = chartView.getAdapter();
            if (adapter != null) {
                List<ChartData> sourceList = adapter.getChartDataList();
                if (Util.getCountGreaterThanZero(sourceList)) {
                    int resultIndex = 0;
                    for (int index = 0; index < sourceList.size(); index++) {
                        final AnalysisChartData data = (AnalysisChartData) Util.getItem(sourceList, index);
                        if (data != null && DateTimeUtil.isSameDay(data.getLineStartTs(), event.getTimestamp())) {
                            resultIndex = index;
                            break;
                        }
                    }
                    scrollChartTo(resultIndex);
                }
            }
        }
    }

    /**
     * Asks the calendar to open at the shown day; when nothing is selected yet, currentTs is 0.
     */
    private void onCalendarClick(View v) {
        AnalysisChartCalendarEvent event = new AnalysisChartCalendarEvent();
        event.setVisible(true);
        event.setTime(currentTs);
        EventBusUtil.post(event);
    }

    private void refreshRecordList() {
        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list with the locally stored logs for this type group on the shown day's
     * yyyy-MM-dd date; unlike mergeDayLogs, it does not pass through rebuildDayLogs.
     */
    private void reloadDayLogs() {
        dayLogs.clear();
        List<DayLog> result = DayLogUtil.getDayLogsByTypes((BaseActivity) activity,
                AnalysisUtil.DAY_LOG_TYPE_GROUPS[analysisType],
                DateTimeUtil.format("yyyy-MM-dd", currentTs));
        if (Util.getCount(result) > 0) {
            dayLogs.addAll(result);
        }
        refreshRecordList();
    }

    /**
     * Drops logs outside the type group, and splits sleeps (type 6) into a wake entry (type 9)
     * when the sleep ends on the shown day. For example, a sleep that starts the day before and
     * ends on the shown day is replaced by its wake copy alone, while one that both starts and
     * ends on the shown day keeps the sleep and gains a wake copy. On a later rebuild, same-day
     * wake copies are dropped and made again from their sleep, and cross-day copies are kept since
     * their sleep is gone, so repeated rebuilds add no duplicates.
     */
    private void rebuildDayLogs() {
        if (dayLogs != null) {
            final List<DayLog> list = new ArrayList<>();
            Iterator<DayLog> iterator = dayLogs.iterator();
            while (iterator.hasNext()) {
                final DayLog log = iterator.next();
                if (!isTypeIncluded(log.getType())) {
                    iterator.remove();
                } else {
                    if (log.getType() == 6) {
                        // A sleep ending on the current day also gets a separate wake entry
                        if (!TextUtils.isEmpty(log.getEventEndTime()) && DateTimeUtil.isSameDay(currentTs, DateTimeUtil.getTimestamp(log.getEventEndTime()))) {
                            try {
                                // The copy keeps the sleep's times, but its date is the part of
                                // the end time before the first space.
                                DayLog copy = (DayLog) log.clone();
                                copy.setType(9);
                                copy.setSplitWake(true);
                                copy.setDate(copy.getEventEndTime().split(" ")[0]);
                                list.add(copy);
                            } catch (Throwable e) {
                                LogUtil.e(TAG, "insertItem e[" + e + "]");
                            }
                        }
                        if (!DateTimeUtil.isSameDay(currentTs, DateTimeUtil.getTimestamp(log.getEventTime()))) {
                            iterator.remove();
                        }
                    } else if (log.getType() == 9) {
                        // Type 9 logs that were not made by this split are always removed.
                        if (!log.isSplitWake()) {
                            iterator.remove();
                        } else if (DateTimeUtil.isSameDay(DateTimeUtil.getTimestamp(log.getEventTime()), DateTimeUtil.getTimestamp(log.getEventEndTime()))) {
                            iterator.remove();
                        }
                    }
                }
            }
            if (list.size() > 0) {
                dayLogs.addAll(list);
            }
            // Sorts by time, earliest first, because the comparator returns 1 when o1 is later;
            // wake entries sort by their end time and all others by their start time.
            Collections.sort(dayLogs, new Comparator<DayLog>() {
                @Override
                public int compare(DayLog o1, DayLog o2) {
                    final long o1Time = APIUtils.getTimeByFormat(o1.getType() == 9 ? o1.getEventEndTime() : o1.getEventTime());
                    final long o2Time = APIUtils.getTimeByFormat(o2.getType() == 9 ? o2.getEventEndTime() : o2.getEventTime());
                    return o2Time == o1Time ? 0 : (o2Time < o1Time ? 1 : -1);
                }
            });
        }
    }

    /**
     * A log is added when it starts on the shown day, or when it is a sleep that ends on it; logs
     * with an empty event time are ignored, and each add is followed by a rebuild.
     */
    private void addLogIfSameDay(DayLog log) {
        if (log != null && !TextUtils.isEmpty(log.getEventTime())) {
            if (DateTimeUtil.isSameDay(currentTs, DateTimeUtil.getTimestamp(log.getEventTime()))) {
                dayLogs.add(log);
                rebuildDayLogs();
            } else if (6 == log.getType() && !TextUtils.isEmpty(log.getEventEndTime()) && DateTimeUtil.isSameDay(currentTs, DateTimeUtil.getTimestamp(log.getEventEndTime()))) {
                dayLogs.add(log);
                rebuildDayLogs();
            }
        }
    }

    /**
     * Removes every entry that RecordUtil.isSameRecord matches, but never type 11 entries; a log
     * with an empty event time removes nothing.
     */
    private void removeMatchingLog(DayLog log) {
        if (log != null && !TextUtils.isEmpty(log.getEventTime())) {
            Iterator<DayLog> iterator = dayLogs.iterator();
            while (iterator.hasNext()) {
                DayLog target = iterator.next();
                if (target.getType() != 11 && RecordUtil.isSameRecord(log, target)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Pairs each fetched log with the first stored log that has the same id and type. Stored
     * status 0 keeps the fetched copy, status 3 drops both, and any other status keeps the stored
     * copy. For example, fetched {5, 7} and stored {5 with status 3, 9 with status 1} leave 7 and
     * 9. dbList is changed in place, and its remains are added only when it started out non-empty.
     */
    private void mergeDayLogs(List<DayLog> dbList, List<DayLog> todayList) {
        if (dayLogs != null) {
            Iterator<DayLog> iterator = todayList.iterator();
            int syncCount = Util.getCount(dbList);
            if (syncCount > 0) {
                while (iterator.hasNext()) {
                    DayLog todayLog = iterator.next();
                    Iterator<DayLog> dbIterator = dbList.iterator();
                    while (dbIterator.hasNext()) {
                        DayLog dbLog = dbIterator.next();
                        // A log present in both lists is resolved by the local log's status
                        if (todayLog.getId() == dbLog.getId() && todayLog.getType() == dbLog.getType()) {
                            if (dbLog.getStatus() == 0) {
                                dbIterator.remove();
                            } else if (dbLog.getStatus() == 3) {
                                dbIterator.remove();
                                iterator.remove();
                            } else {
                                iterator.remove();
                            }
                            break;
                        }
                    }
                }
                dayLogs.addAll(dbList);
            }
            dayLogs.addAll(todayList);
            rebuildDayLogs();
        }
    }

    /**
     * Linear search of this type's group in DAY_LOG_TYPE_GROUPS; every check is logged.
     */
    private boolean isTypeIncluded(int type) {
        boolean result = false;
        int[] types = AnalysisUtil.DAY_LOG_TYPE_GROUPS[analysisType];
        for (int logType : types) {
            if (logType == type) {
                result = true;
                break;
            }
        }
        LogUtil.i(TAG, "checkType type[" + type + "] result[" + result + "]");
        return result;
    }

    /**
     * Types outside this chart's group are ignored, as are changes that arrive before an adapter
     * exists; otherwise the adapter reloads and redraws.
     */
    private void onRecordTypeChanged(int type) {
        if (isTypeIncluded(type)) {
            if (chartAdapter != null) {
                chartAdapter.refresh();
                chartAdapter.notifyObserver();
            }
        }
    }

    /**
     * Implemented by the host activity, which shows or hides the hint, with resId as the hint text
     * and drawableTop passed through.
     */
    public interface AnalysisChartFragmentInteractionListener {
        void onShowHint(AnalysisChartWithListFragment fragment, boolean show, int resId, boolean drawableTop);
    }

    /**
     * Lets the host tell its chart fragments apart; the value is only meaningful after
     * onViewCreated has read the arguments.
     */
    public int getAnalysisType() {
        return analysisType;
    }
}
