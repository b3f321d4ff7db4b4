/*
 * Shows one category of baby records, chosen by mType, as a list that loads more on pull-up, or
 * for mType 100 as grouped daily summary rows. On create it reads locally stored logs for mDate on
 * a background thread into cachedLogs and requests the first server page. Each response is synced
 * with the local store, merged into dayLogs by id and type, sorted, and stamped so the first log
 * of each calendar day carries a day timestamp that drives grouping. Add, update and delete
 * broadcasts patch dayLogs in place, and each change ends in refreshListViews, which also picks
 * the empty, offline or cache-fallback view. On the fetal page (mType 10) a bound float service
 * supplies the running count, kept in fetalLog and shown in an extra list header; mType 5 adds a
 * growth header fed from the newest type 7 data.
 */
package com.garritro.babyhealth.biz.analysis;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.babylog.GetLogAllType;
import com.garritro.babyhealth.api.babylog.GetLogByType;
import com.garritro.babyhealth.api.home.HomeIndexGv;
import com.garritro.babyhealth.biz.analysis.adapter.DayRecordAdapter;
import com.garritro.babyhealth.biz.analysis.util.AnalysisUtil;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementTimerHelper;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementTimerListener;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.widget.HomeGrowLineItemView;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.babyhealth.biz.record.fragment.RecordAllTypeUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.record.widget.AddGrowGuideView;
import com.garritro.babyhealth.biz.record.widget.RecordAdapter;
import com.garritro.babyhealth.databinding.PregnantFetalmovementHeaderBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/analysis/dayrecord")
public class DaysRecordActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, FetalMovementTimerListener, FetalMovementUtil.FetalUpdateListener {

    /**
     * Page kind from the type extra, default 1; getRecordTypes maps it to record types, 100
     * switches to the grouped daily-table mode and 10 to the fetal-count page.
     */
    @Autowired(name = "type")
    protected int mType = 1;

    /**
     * Date passed to the local store when loading cached logs; null when the extra is absent.
     */
    @Autowired(name = "date")
    protected String mDate = null;

    /**
     * True when opened from the statistics screen, so the chart button goes back instead of
     * opening a new analysis screen.
     */
    @Autowired(name = "content")
    protected boolean mCheckFromStatistic = false;

    private BaseRefreshListView refreshListView;

    /**
     * One more than the number of non-null responses so far; 1 means the next response replaces
     * the list, larger values mean it is added to what is shown.
     */
    private int pageIndex = 1;

    /**
     * Rows of the list; the same instance is handed to RecordAdapter, so after onCreate it is only
     * mutated, never reassigned.
     */
    private List<GetDayLog.DayLog> dayLogs;

    /**
     * Logs read from the local store for mDate, written off the UI thread in onCreate, hence
     * volatile, and used as a fallback when the server gives nothing.
     */
    private volatile List<GetDayLog.DayLog> cachedLogs;

    private RecordAdapter recordAdapter;

    /**
     * Summary rows for mType 100, rebuilt from dayLogs by buildDayRecordItems; the instance is
     * shared with dayRecordAdapter.
     */
    private List<GetLogAllType.DayRecordItem> dayRecordItems;

    private DayRecordAdapter dayRecordAdapter;

    private ImageView addRecordView;

    private TextView babySexView;

    private TextView babyAgeView;

    private HomeGrowLineItemView growLineView;

    private HomeIndexGv.GrowData growData;

    /**
     * Set when the float service connects; onDestroy removes this activity's listener from it.
     */
    private FloatControllerService floatService;

    private RecordAllTypeUtil recordAllTypeUtil;

    /**
     * Cursor for the next server page: seconds since the epoch when a load starts fresh, then
     * replaced by each response's timestamp so pull-up continues from there.
     */
    private long requestTime;

    /**
     * Member id seen at create time; onResume compares against it to detect an account switch and
     * reload.
     */
    private String memberStrId;

    /**
     * Guide shown on the empty growth page and hidden once a record is added.
     */
    private AddGrowGuideView addGrowGuideView;

    private PregnantFetalmovementHeaderBinding headerBinding;

    /**
     * Count currently running in the float service, or null when none runs; drives the header's
     * started or stopped state.
     */
    private GetDayLog.DayLog fetalLog;

    /**
     * Keeps the shown rows in step with records changed on other screens; the log arrives in the
     * serializable extra named content and the action chooses add, update or delete.
     */
    private BroadcastReceiver recordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            // Without a log in the extra nothing happens, including the growth update at the end.
            GetDayLog.DayLog log = (GetDayLog.DayLog) intent.getSerializableExtra("content");
            if (log == null) {
                return;
            }

            switch (intent.getAction()) {
                case "BroadcastRecordAdd":
                    // Only records of this page's types are inserted; the add action is registered
                    // just for mType 5 and 10.
                    if (!isPageRecordType(log.getType())) {
                        break;
                    }
                    // A fetal count still running in the background is not listed; it is inserted
                    // when it arrives finished.
                    if (log.getType() != 52 || !log.isBackgroundRunning()) {
                        insertDayLog(log);
                    }

                    if (log.getType() == 52) {
                        updateHeaderVisibility(false);
                        // Clears the header only when the finished log is the count being shown,
                        // matched by a positive local id.
                        if (fetalLog != null && !log.isBackgroundRunning()
                                && log.getLocalId() > 0 && log.getLocalId() == fetalLog.getLocalId()) {
                            fetalLog = null;
                            updateFetalViews();
                        }
                    }

                    hideRefreshView();
                    if (addGrowGuideView != null) {
                        addGrowGuideView.setVisibility(View.GONE);
                    }
                    break;
                case "BroadcastRecordUpdate":
                    if (log.getType() == 52) {
                        updateHeaderVisibility(false);
                        // The running count that just finished is inserted as a new row instead of
                        // going through updateLog, since running counts are skipped when added and
                        // stripped from local loads; the break skips updateLog.
                        if (fetalLog != null && !log.isBackgroundRunning()
                                && log.getLocalId() > 0 && log.getLocalId() == fetalLog.getLocalId()) {
                            fetalLog = null;
                            updateFetalViews();
                            insertDayLog(log);
                            break;
                        }
                    }
                    updateLog(log);
                    break;
                case "BroadcastRecordDelete":
                    if (log.getType() == 52 && fetalLog != null
                            && log.getLocalId() > 0 && log.getLocalId() == fetalLog.getLocalId()) {
                        fetalLog = null;
                        updateFetalViews();
                        if (Util.getCount(dayLogs) == 0) {
                            refreshListViews();
                        }
                    }
                    removeLog(log);
                    break;
                default:
                    break;
            }

            // Type 7 records feed the growth header, so any change to one recomputes it.
            if (log.getType() == 7) {
                updateGrowData();
            }
        }
    };

    /**
     * Bound only on the fetal page: once connected, this activity listens to the service's counts
     * and builds the header around the count it is already running, if any.
     */
    private ServiceConnection floatConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            floatService = ((FloatControllerService.FloatServiceBinder) service).getService();
            floatService.addFetalListener(DaysRecordActivity.this);
            fetalLog = floatService.getFetalRecord();
            initFetalHeader();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Inserts before the first row whose event time, compared in whole seconds, is not later than
     * the new log's, so a list ordered newest first stays so and an equal time goes ahead of
     * existing rows. Example: rows at 10:00 and 08:00 with a new 09:00 log: 09:00 is not at or
     * after 10:00, so pos becomes 1; it is after 08:00, so the loop stops and the log lands at
     * index 1. Day stamps are then reassigned and the views refreshed.
     */
    private void insertDayLog(GetDayLog.DayLog log) {
        int pos = 0;
        long time = APIUtils.getTimeByFormat(log.getEventTime());
        for (GetDayLog.DayLog dayLog : dayLogs) {
            long dayLogTime = APIUtils.getTimeByFormat(dayLog.getEventTime());
            if (time / 1000 >= dayLogTime / 1000) {
                break;
            }
            pos++;
        }
        dayLogs.add(pos, log);
        assignDayTimestamps();
        refreshListViews();
    }

    /**
     * Reinserts a row whose time changed, using the same placement rule as insertDayLog, then
     * reassigns day stamps; the caller refreshes the views.
     */
    private void moveDayLog(int logPos, GetDayLog.DayLog log) {
        long time = APIUtils.getTimeByFormat(log.getEventTime());

        // Removing first means the placement search never meets the old copy, and logPos is still
        // the index counted by updateLog before any change.
        dayLogs.remove(logPos);

        int pos = 0;
        for (GetDayLog.DayLog dayLog : dayLogs) {
            long dayLogTime = APIUtils.getTimeByFormat(dayLog.getEventTime());
            if (time / 1000 >= dayLogTime / 1000) {
                break;
            }
            pos++;
        }

        dayLogs.add(pos, log);

        assignDayTimestamps();
    }

    /**
     * Ends the pull animation after 300 ms; the field is checked again inside the runnable because
     * it runs later on the view's queue.
     */
    private void finishRefreshDelayed() {
        if (refreshListView != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                        refreshListView.setLoadMore();
                    }
                }
            }, 300);
        }
    }

    /**
     * Cuts dayLogs into runs that each start at a row with a positive day stamp, and turns each
     * run into summary rows through recordAllTypeUtil. Example: stamps [t1, 0, 0, t2, 0] give runs
     * of three logs and two logs. The first row opens the first run whether stamped or not.
     */
    private void buildDayRecordItems() {
        if (Util.getCount(dayLogs) > 0) {
            dayRecordItems.clear();
            List<GetDayLog.DayLog> dayLogList = new ArrayList<>();
            dayLogList.add(Util.getItem(dayLogs, 0));
            // Starts at the second row, so each stamped row closes the previous run before opening
            // its own.
            for (int i = 1; i < dayLogs.size(); i++) {
                GetDayLog.DayLog log = Util.getItem(dayLogs, i);
                if (log == null) {
                    continue;
                }
                if (log.getDayTimestamp() > 0) {
                    List<GetLogAllType.DayRecordItem> items = recordAllTypeUtil.buildDayRecords(new ArrayList<>(), dayLogList);
                    if (Util.getCount(items) > 0) {
                        dayRecordItems.addAll(items);
                    }
                    dayLogList.clear();
                    dayLogList.add(log);
                } else {
                    dayLogList.add(log);
                }
            }

            // Flushes the last run, which no later stamp closed.
            if (Util.getCount(dayLogList) > 0) {
                List<GetLogAllType.DayRecordItem> items = recordAllTypeUtil.buildDayRecords(new ArrayList<>(), dayLogList);
                if (Util.getCount(items) > 0) {
                    dayRecordItems.addAll(items);
                }
            }
        }
    }

    /**
     * Splits a log spanning midnight into the original, cut to end at 23:59:59 on its start day,
     * and a clone starting at 00:00:00 on its end day, adding both to the given list. The clone is
     * taken before the edit, so it keeps the original end time. Example: day D 22:00 to day D+1
     * 06:00 becomes D 22:00 to 23:59:59 plus D+1 00:00:00 to 06:00. The text before the first
     * space is taken as the date.
     */
    private void splitOvernightLog(List<GetDayLog.DayLog> dayLogs, GetDayLog.DayLog log) throws CloneNotSupportedException {
        GetDayLog.DayLog newDayLog = (GetDayLog.DayLog) log.clone();
        log.setEventEndTime(log.getEventTime().split(" ")[0] + " 23:59:59");
        newDayLog.setEventTime(newDayLog.getEventEndTime().split(" ")[0] + " 00:00:00");
        dayLogs.add(log);
        dayLogs.add(newDayLog);
    }

    // 页面类型对应的记录类型
    private int[] getRecordTypes() {
        // Returns null for any mType not listed, which makes isPageRecordType false for every
        // record and passes null types to the local loaders.
        int[] types = null;
        switch (mType) {
            case 1:
                types = new int[]{6};
                break;
            case 2:
                types = new int[]{2, 3};
                break;
            case 3:
                types = new int[]{12};
                break;
            case 4:
                types = new int[]{5};
                break;
            case 5:
                types = new int[]{7};
                break;
            case 6:
                types = new int[]{1};
                break;
            case 7:
                types = new int[]{8};
                break;
            case 8:
                types = new int[]{4};
                break;
            case 10:
                types = new int[]{52};
                break;
            case 100:
                // The daily table covers several record types at once; 8 and 52 are not among
                // them.
                types = new int[]{1, 2, 3, 4, 5, 6, 7, 9, 12};
                break;
            default:
                break;
        }
        return types;
    }

    /**
     * 胎动头部视图、事件
     */
    private void initFetalHeader() {
        // Only the fetal page gets this header; elsewhere headerBinding stays null, so
        // updateFetalViews must only run on this page.
        if (mType == 10) {
            // header view
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pregnant_fetalmovement_header, null, false);
            refreshListView.getRefreshableView().addHeaderView(headerBinding.getRoot());

            headerBinding.divider.setAlpha(0.1f);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerBinding.label6.getLayoutParams();
            if (params != null) {
                // Bottom margin is set to the font descent from label6's paint metrics, in pixels.
                params.bottomMargin = headerBinding.label6.getPaint().getFontMetricsInt().descent;
            }

            // Starts in the state given by fetalLog, which onServiceConnected assigned just before
            // this call.
            updateFetalViews();

            // event listener
            headerBinding.label5.setOnClickListener(new WithoutDoubleClickCheckListener(this::onStartFetalClick));
            headerBinding.contentLayout.setOnClickListener(new WithoutDoubleClickCheckListener(this::onFetalCountStarted));
            headerBinding.label4.setOnClickListener(new WithoutDoubleClickCheckListener(this::onEndFetalClick));
            headerBinding.label9.setOnClickListener(new WithoutDoubleClickCheckListener(this::onViewStatisticsClick));
        }
    }

    /**
     * Merges server logs into this.dayLogs after removing duplicates against the given list,
     * pairing entries with equal id and type. In each pair the local entry's status decides: 0
     * drops the local copy, 3 drops both, any other keeps the local copy and drops the server one.
     * Example: local id 5 with status 3 and server id 5 means neither is added. With reset the
     * surviving local entries are added too; then the remaining server logs are added, the list
     * sorted and day stamps reassigned.
     */
    private void mergeLogs(boolean reset, List<GetDayLog.DayLog> dayLogs, List<GetDayLog.DayLog> responseLogs) {
        // Nothing to merge into before onCreate has created the list.
        if (this.dayLogs == null) {
            return;
        }

        Iterator<GetDayLog.DayLog> resIterator = responseLogs.iterator();
        if (Util.getCount(dayLogs) > 0) {
            while (resIterator.hasNext()) {
                GetDayLog.DayLog resLog = resIterator.next();

                // Only the first matching local entry is handled per server log, because of the
                // break below.
                Iterator<GetDayLog.DayLog> cacheIterator = dayLogs.iterator();
                while (cacheIterator.hasNext()) {
                    GetDayLog.DayLog dayLog = cacheIterator.next();
                    if (resLog.getId() == dayLog.getId() && resLog.getType() == dayLog.getType()) {
                        if (dayLog.getStatus() == 0) {
                            cacheIterator.remove();
                        } else if (dayLog.getStatus() == 3) {
                            cacheIterator.remove();
                            resIterator.remove();
                        } else {
                            resIterator.remove();
                        }
                        break;
                    }
                }
            }
            // On later pages the given list is dayLogs itself and reset is false, so only
            // unmatched server logs are added and nothing shown is duplicated.
            if (reset && Util.getCount(dayLogs) > 0) {
                this.dayLogs.addAll(expandCrossDayLogs(dayLogs));
            }
        }

        if (Util.getCount(responseLogs) > 0) {
            this.dayLogs.addAll(expandCrossDayLogs(responseLogs));
        }

        DayLogUtil.sortByEventTime(this.dayLogs);

        assignDayTimestamps();
    }

    /**
     * True only when both times are present and their date parts, the text before the first space,
     * differ; a missing time counts as the same day.
     */
    private boolean isCrossDay(GetDayLog.DayLog log) {
        return !(TextUtils.isEmpty(log.getEventEndTime()) || TextUtils.isEmpty(log.getEventTime()))
                && !log.getEventTime().split(" ")[0].equals(log.getEventEndTime().split(" ")[0]);
    }

    private boolean isDayRecordMode() {
        return mType == 100;
    }

    private boolean isPageRecordType(int type) {
        int[] types = getRecordTypes();
        if (types != null) {
            for (int t : types) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Used by the baby-status warning in onStartFetalClick: dismissing it also closes this page.
     */
    private void onDialogCancelClick(View view) {
        DialogUtil.cancelDialog(view);

        finish();
    }

    /**
     * 开始计数
     *
     * @param view
     */
    private void onStartFetalClick(View view) {
        StatisticsUtil.onEvent(mContext, "fetal_move", "开始按钮点击");
        // Guests are asked to log in and accounts in baby status get a warning that closes the
        // page; only otherwise does a count start.
        if (UserInforUtil.isGuest()) {
            DialogUtil.needLoginDialog(mContext, getString(R.string.record_pregnancy_guest_warning));
            return;
        } else if (UserInforUtil.isBabyStatus()) {
            DialogUtil.singleCenterBtnDialog(mContext, null, getString(R.string.record_pregnancy_beat_warning),
                    getString(R.string.know), this::onDialogCancelClick);
            return;
        }

        StatisticsUtil.onGioEvent(new GIOInfo(2, "胎动计数"));

        // The returned count becomes fetalLog, so updateFetalViews switches the header to the
        // started state.
        fetalLog = FetalMovementUtil.startFetalMovementCounting(this);
        updateFetalViews();
    }

    private void onFetalCountStarted(View view) {
        // Tapping the content area refreshes the floating view from fetalLog and shows the count
        // area in place of the prompt label.
        headerBinding.label2.setVisibility(View.GONE);
        FetalMovementUtil.updateFloatView(mContext, headerBinding.contentLayout, fetalLog, this);
        headerBinding.headerLayout.setVisibility(View.VISIBLE);
        headerBinding.label3.setVisibility(View.VISIBLE);
    }

    /**
     * 结束计数
     *
     * @param view
     */
    private void onEndFetalClick(View view) {
        StatisticsUtil.onEvent(mContext, "fetal_move", "结束按钮点击");
        // Opens the running count in the record screen with false as the flag, unlike row clicks,
        // which pass true.
        RouterUtil.openAddRecordContent(fetalLog, false);
    }

    /**
     * 查看统计
     *
     * @param view
     */
    private void onViewStatisticsClick(View view) {
        StatisticsUtil.onEvent(mContext, "fetal_move", "查看统计点击");

        // 查看统计
        RouterUtil.openChart(10);
    }

    /**
     * 图表
     *
     * @param view
     */
    private void onChartButtonClick(View view) {
        if (mCheckFromStatistic) {
            onBackPressed();
        } else {
            RouterUtil.openAnalysisMain();
        }
    }

    private static void onBabyInfoClick(View view) {
        RouterUtil.openAnalysisMainExpand(true);
    }

    /**
     * 添加记录
     *
     * @param view
     */
    private void onAddRecordClick(View view) {
        if (UserInforUtil.isGuest()) {
            DialogUtil.needLoginDialog(mContext, getString(R.string.record_guest_warning));
        } else {
            RouterUtil.openAddRecordTagged(7, true, true);
        }
    }

    /**
     * Requests one page of logs from requestTime, using the all-types request in daily-table mode
     * and the per-type one otherwise; guests never load. Growth data is recomputed after success
     * or a plain failure, but not after a failure with an exception.
     */
    private void loadLogs(long requestTime) {
        if (UserInforUtil.isGuest()) {
            return;
        }

        APIBaseRequest<GetLogByType.Response> request;
        if (isDayRecordMode()) {
            request = new GetLogAllType(requestTime);
        } else {
            request = new GetLogByType(mType, requestTime);
        }
        request.request(this, true, this, new APIBase.ResponseListener<GetLogByType.Response>() {
            @Override
            public void onSuccess(GetLogByType.Response res, String url, String cacheKey, String msg, boolean fromCache) {
                // A null response leaves pageIndex, the cursor and the list untouched.
                if (res != null) {
                    // The first page replaces the list; later pages add to it.
                    if (pageIndex == 1 && dayLogs != null) {
                        dayLogs.clear();
                    }

                    // This local shadows the parameter with the cursor the page was requested
                    // with, read before the field advances to the response timestamp; syncDayLogs
                    // receives the old value.
                    long requestTime = DaysRecordActivity.this.requestTime;
                    DaysRecordActivity.this.requestTime = res.getTimestamp();

                    List<GetDayLog.DayLog> logs = new ArrayList<GetDayLog.DayLog>();
                    for (GetLogByType.LogPerDay logPerDay : res.getList()) {
                        // Each day's first log gets that day's record timestamp; empty days add
                        // nothing.
                        if (Util.getCount(logPerDay.getDayLogs()) > 0) {
                            logPerDay.getDayLogs().get(0)
                                    .setDayTimestamp(logPerDay.getRecordTimestamp());
                            logs.addAll(logPerDay.getDayLogs());
                        }
                    }

                    if (Util.getCount(logs) > 0) {
                        // Local records of this page's types are reconciled against the page, and
                        // running fetal counts are removed from the result before merging.
                        List<GetDayLog.DayLog> cacheLogs = DayLogUtil.syncDayLogs((BaseActivity) mContext, logs, getRecordTypes(), requestTime);
                        removeRunningFetalCounts(cacheLogs);

                        if (pageIndex == 1) {
                            mergeLogs(true, cacheLogs, logs);
                        } else {
                            mergeLogs(false, DaysRecordActivity.this.dayLogs, logs);
                        }
                    }

                    // Advanced even when the page had no logs, so a later empty page never clears
                    // the list.
                    pageIndex++;

                    if (refreshListView != null) {
                        refreshListView.setLoadMore();
                        refreshListView.onRefreshComplete();
                    }

                    refreshListViews();
                }
                updateGrowData();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                updateGrowData();
            }

            @Override
            public void onFailureWithException(String msg, Exception exception) {
                ResponseErrorNotifier.notifyError(this, msg, exception);
            }
        });
    }

    /** On the fetal page (type 10), drops the fetal counts still running in the background. */
    private void removeRunningFetalCounts(List<GetDayLog.DayLog> logs) {
        if (mType == 10 && Util.getCount(logs) > 0) {
            Iterator<GetDayLog.DayLog> iterator = logs.iterator();
            while (iterator.hasNext()) {
                GetDayLog.DayLog log = iterator.next();
                if (log.getType() == 52 && log.isBackgroundRunning()) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Reads stored logs of this page's types for the given date; runs off the UI thread from
     * onCreate and on the UI thread from onResume.
     */
    private List<GetDayLog.DayLog> loadLogsForDate(String date) {
        int[] types = getRecordTypes();

        List<GetDayLog.DayLog> cacheLogs = DayLogUtil.getDayLogsByTypes(this, types, date);

        return cacheLogs;
    }

    /**
     * Redraws whichever adapter this mode uses and picks the placeholder: an empty list shows the
     * offline fallback, which may fill rows from cachedLogs, when there is no network, else the
     * empty view.
     */
    private void refreshListViews() {
        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
            if (Util.getCount(dayLogs) == 0) {
                if (!isNetworkAvailable(false)) {
                    showConnectExceptionView(false);
                } else {
                    showEmptyContentView();
                }
            } else {
                // With rows present, the growth page reveals its add button and the fetal page
                // resets its header labels.
                if (mType == 5 && addRecordView != null) {
                    addRecordView.setVisibility(View.VISIBLE);
                } else if (mType == 10) {
                    updateHeaderVisibility(false);
                }
            }
        }

        if (dayRecordAdapter != null) {
            if (Util.getCount(dayLogs) > 0) {
                // Summary rows are rebuilt from the whole of dayLogs on every refresh, not
                // patched.
                buildDayRecordItems();
            } else {
                dayRecordItems.clear();
            }
            dayRecordAdapter.notifyDataSetChanged();
            if (Util.getCount(dayRecordItems) == 0) {
                showEmptyContentView();
            }
        }
    }

    /**
     * 扩展跨天记录
     *
     * @param dayLogs
     */
    private List<GetDayLog.DayLog> expandCrossDayLogs(List<GetDayLog.DayLog> dayLogs) {
        // Only the daily table splits overnight logs; other modes get the same list back.
        // Cross-day type 6 logs are removed from the given list itself and replaced, in a new
        // list, by their two halves followed by the remaining logs. The result is unsorted, so
        // callers sort afterwards; with nothing crossing midnight the given list is returned.
        if (!isDayRecordMode()) {
            return dayLogs;
        }

        boolean reLoadSort = false;
        Iterator<GetDayLog.DayLog> iterator = dayLogs.iterator();
        List<GetDayLog.DayLog> dayLogList = new ArrayList<>();
        try {
            while (iterator.hasNext()) {
                GetDayLog.DayLog log = iterator.next();
                if (log.getType() == 6 && isCrossDay(log)) {
                    iterator.remove();
                    reLoadSort = true;

                    splitOvernightLog(dayLogList, log);
                }
            }

            if (reLoadSort) {
                dayLogList.addAll(dayLogs);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return reLoadSort ? dayLogList : dayLogs;
    }

    /**
     * Removes every row RecordUtil.isSameRecord matches, not only the first; nothing is redrawn
     * when nothing matched.
     */
    private void removeLog(GetDayLog.DayLog log) {
        if (Util.getCount(dayLogs) > 0) {
            boolean reSort = false;
            Iterator<GetDayLog.DayLog> iterator = dayLogs.iterator();
            while (iterator.hasNext()) {
                GetDayLog.DayLog dayLog = iterator.next();
                if (RecordUtil.isSameRecord(log, dayLog)) {
                    iterator.remove();
                    reSort = true;
                }
            }

            if (reSort) {
                if (Util.getCount(dayLogs) > 0) {
                    assignDayTimestamps();
                }

                // 从缓存中移除
                if (mType == 10 && Util.getCount(cachedLogs) > 0) {
                    Iterator<GetDayLog.DayLog> iterator1 = cachedLogs.iterator();
                    while (iterator1.hasNext()) {
                        GetDayLog.DayLog cacheLog = iterator1.next();
                        if (RecordUtil.isSameRecord(log, cacheLog)) {
                            iterator1.remove();
                        }
                    }
                }

                refreshListViews();
            }
        }
    }

    /**
     * Turns the refresh view's extra image into an add shortcut: after the double-click and login
     * checks, the growth page opens adding a type 7 record and the fetal page a type 52 one. Only
     * showConnectExceptionView calls this, and only for mType 5.
     */
    private void setupHelpButton() {
        if (getRefreshView() != null) {
            ImageView imageView = getRefreshView().getAdditionalImage();
            if (imageView != null) {
                ImageUtil.displayImage("drawable://2131230843", imageView);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            if (!Util.needLogin(mContext, mType == 10 ? R.string.record_pregnancy_guest_warning : R.string.record_guest_warning)) {
                                if (mType == 5) {
                                    RouterUtil.openAddRecordTagged(7, true, true);
                                } else if (mType == 10) {
                                    RouterUtil.openAddRecordTagged(52, true, true);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 胎动视图
     */
    private void updateFetalViews() {
        // Needs headerBinding, so it only runs on the fetal page. A null fetalLog means stopped:
        // the start label shows and the counts are cleared. A running count with no beats yet
        // shows the prompt label in place of the count area.
        boolean isRecordStopped = fetalLog == null;

        headerBinding.label5.setVisibility(isRecordStopped ? View.VISIBLE : View.GONE);
        headerBinding.label3.setVisibility(isRecordStopped ? View.GONE : View.VISIBLE);

        headerBinding.divider.setAlpha(isRecordStopped ? 0.1f : 1.0f);
        headerBinding.divider.setBackground(getResources().getDrawable(R.color.record_fetal_movement));
        headerBinding.label9.setTextColor(getResources().getColor(isRecordStopped ? R.color.record_fetal_movement : R.color.white));
        ViewCompat.setBackgroundTintList(headerBinding.headerImage, ColorStateList.valueOf(getResources().getColor(isRecordStopped ? R.color.record_fetal_movement : R.color.white)));

        if (isRecordStopped) {
            headerBinding.label8.setText("");
            headerBinding.label1.setText("");
            headerBinding.label2.setVisibility(View.GONE);
            headerBinding.headerLayout.setVisibility(View.GONE);
        } else {
            int count = fetalLog.getDatainfo().getBeatCount();
            if (count > 0) {
                headerBinding.label2.setVisibility(View.GONE);
                headerBinding.headerLayout.setVisibility(View.VISIBLE);
                headerBinding.label3.setVisibility(View.VISIBLE);
            } else {
                headerBinding.label2.setVisibility(View.VISIBLE);
                headerBinding.headerLayout.setVisibility(View.GONE);
                headerBinding.label3.setVisibility(View.GONE);
            }
            headerBinding.label1.setText(String.valueOf(count));
        }
        headerBinding.label8.setVisibility(isRecordStopped ? View.INVISIBLE : View.VISIBLE);
        headerBinding.label4.setVisibility(isRecordStopped ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Only the growth header has these views. When the premature setting is on and the baby is
     * preterm, the age gets a correction in full-width parentheses, labelled by one of two texts
     * chosen by isCorrectionMonth.
     */
    private void updateBabyInfo() {
        if (babySexView != null && babyAgeView != null) {
            babySexView.setText(UserInforUtil.getGenderByType("性别"));

            final boolean premature = UserInforUtil.getPrematureOpen() && BabyDateUtil.isPretermInfant();
            long nowTime = System.currentTimeMillis();
            String babyAge = BabyDateUtil.getRecordDateStr(nowTime);
            if (premature) {
                boolean isRevised = BabyDateUtil.isCorrectionMonth(nowTime);
                String correction = isRevised ? "矫正月龄" : "矫正胎龄";
                correction += BabyDateUtil.getCorrectionMonths(nowTime);
                babyAge += "（" + correction + "）";
            }
            babyAgeView.setText(babyAge);
        }
    }

    /**
     * Gives the first row of each run of same-day rows its own event time as day stamp and every
     * other row 0, comparing each row with the run's first. Example: rows at D 20:00, D 08:00 and
     * D-1 22:00 get D 20:00, 0 and D-1 22:00. buildDayRecordItems and updateGrowData read these
     * stamps.
     */
    private void assignDayTimestamps() {
        int i = 0;
        long preTimestamp = 0;
        for (GetDayLog.DayLog dayLog : dayLogs) {
            dayLog.setDayTimestamp(0);
            if (i == 0 || !DateTimeUtil.isSameDay(preTimestamp, APIUtils.getTimeByFormat(dayLog.getEventTime()))) {
                preTimestamp = APIUtils.getTimeByFormat(dayLog.getEventTime());
                dayLog.setDayTimestamp(preTimestamp);
            }
            i++;
        }
    }

    /**
     * true shows label7 and hides label9 and the header image while keeping their space; false
     * does the opposite. Does nothing when there is no fetal header.
     */
    private void updateHeaderVisibility(boolean update) {
        if (headerBinding != null) {
            headerBinding.label7.setVisibility(update ? View.VISIBLE : View.GONE);
            headerBinding.label9.setVisibility(update ? View.INVISIBLE : View.VISIBLE);
            headerBinding.headerImage.setVisibility(update ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Listener callback with a count's latest state: the row and fetalLog that match on type and
     * local id take its running flag and data, and the header shows the new beat count.
     */
    @Override
    public void onRecordStarted(GetDayLog.DayLog newLog) {
        if (Util.getCount(dayLogs) > 0) {
            Iterator<GetDayLog.DayLog> iterator = dayLogs.iterator();
            GetDayLog.DayLog log = null;
            while (iterator.hasNext()) {
                GetDayLog.DayLog dayLog = iterator.next();
                if (dayLog.getType() == newLog.getType() && dayLog.getLocalId() == newLog.getLocalId()) {
                    log = dayLog;
                    break;
                }
            }

            if (log != null) {
                log.setBackgroundRunning(newLog.isBackgroundRunning());
                log.setDatainfo(newLog.getDatainfo());

                if (recordAdapter != null) {
                    recordAdapter.notifyDataSetChanged();
                }
            }
        }

        if (fetalLog != null && fetalLog.getType() == newLog.getType() && fetalLog.getLocalId() == newLog.getLocalId()) {
            fetalLog.setBackgroundRunning(newLog.isBackgroundRunning());
            fetalLog.setDatainfo(newLog.getDatainfo());

            if (headerBinding != null) {
                headerBinding.label2.setVisibility(View.GONE);
                headerBinding.label1.setText(String.valueOf(fetalLog.getDatainfo().getBeatCount()));
                headerBinding.headerLayout.setVisibility(View.VISIBLE);
                headerBinding.label3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRecordUpdated(GetDayLog.DayLog log) {
        // A finished update is handled like a start, with the running flag cleared first.
        log.setBackgroundRunning(false);

        onRecordStarted(log);
    }

    @Override
    public void onFetalUpdate(GetDayLog.DayLog log) {
        FetalMovementUtil.recordBeat(mContext, fetalLog.getDatainfo(), fetalLog, false);
    }

    /**
     * Runs only on the growth page and in baby status. Scans rows in list order and keeps, for
     * each of head, height and weight, the first positive value with that row's day stamp, which
     * is 0 for a row that does not open its day; -1 marks a measure not found.
     */
    private void updateGrowData() {
        if (growLineView != null && UserInforUtil.isBabyStatus()) {
            float head = -1;
            float height = -1;
            float weight = -1;
            long headtime = 0, heighttime = 0, weighttime = 0;

            if (Util.getCount(dayLogs) > 0) {
                for (GetDayLog.DayLog logDay : dayLogs) {
                    switch (logDay.getType()) {
                        case 7:
                            GetDayLog.DataInfor logInfor = logDay.getDatainfo();
                            if (logInfor != null) {
                                if (head < 0 && logInfor.getGwHead() > 0) {
                                    head = logInfor.getGwHead();
                                    headtime = logDay.getDayTimestamp();
                                }
                                if (height < 0 && logInfor.getGwHeight() > 0) {
                                    height = logInfor.getGwHeight();
                                    heighttime = logDay.getDayTimestamp();
                                }
                                if (weight < 0 && logInfor.getGwWeight() > 0) {
                                    weight = logInfor.getGwWeight();
                                    weighttime = logDay.getDayTimestamp();
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    // 找到最新记录就停止遍历，否则遍历整个记录列表
                    if (head > -1 && weight > -1 && height > -1) {
                        break;
                    }
                }
            }
            growData = new HomeIndexGv.GrowData(head, height, weight);
            growData.setHeadtime(headtime);
            growData.setHeighttime(heighttime);
            growData.setWeighttime(weighttime);
            growLineView.setVisibility(View.VISIBLE);
            growLineView.showView(growData);
        }
    }

    /**
     * Finds the matching row; if both event times are known and differ, the log moves to its new
     * sorted place, otherwise it replaces the row and inherits its day stamp. Logs not already
     * shown are ignored rather than added.
     */
    private void updateLog(GetDayLog.DayLog log) {
        if (Util.getCount(dayLogs) > 0) {
            Iterator<GetDayLog.DayLog> iterator = dayLogs.iterator();
            boolean reSort = false;
            boolean find = false;
            int logPos = 0;
            while (iterator.hasNext()) {
                GetDayLog.DayLog dayLog = iterator.next();
                if (RecordUtil.isSameRecord(log, dayLog)) {
                    find = true;
                    if (dayLog.getEventTime() != null && log.getEventTime() != null && !dayLog.getEventTime().equals(log.getEventTime())) {
                        reSort = true;
                    } else {
                        log.setDayTimestamp(dayLog.getDayTimestamp());
                        dayLogs.set(logPos, log);
                    }
                    break;
                } else {
                    logPos++;
                }
            }

            if (find) {
                if (reSort) {
                    moveDayLog(logPos, log);
                }
                refreshListViews();
            }
        }
    }

    @Override
    public Object getTitleString() {
        String text;
        switch (mType) {
            case 3:
                text = "不适与用药";
                break;
            case 5:
                text = "生长曲线";
                break;
            case 7:
                text = "随意记";
                break;
            case 10:
                text = "胎动计数";
                break;
            case 100:
                text = "每日记录表";
                break;
            // Types 1, 2, 4, 6, 8 and any unlisted type share this title.
            default:
                text = "详细数据";
                break;
        }
        return text;
    }

    @Override
    public void initRightButton(Button rightButton) {
        // Growth and fetal pages get a help button, mapping mType 5 to help page 6 and 10 to 10,
        // and the daily table gets a chart button; other types leave the button as super set it.
        super.initRightButton(rightButton);

        if (mType == 5 || mType == 10) {
            rightButton.setText("帮助");
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        int helpType = -1;
                        if (mType == 5) {
                            helpType = 6;
                        } else if (mType == 10) {
                            helpType = 10;
                        }
                        if (helpType != -1) {
                            RouterUtil.openAnalysisHelp(mContext, helpType);
                        }
                    }
                }
            });
        }
        if (mType == 100) {
            rightButton.setText("图表");
            rightButton.setOnClickListener(new WithoutDoubleClickCheckListener(this::onChartButtonClick));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fetal page binds the float service first; its connection callback later builds the
        // header, after the list exists.
        if (mType == 10) {
            FetalMovementUtil.bindFloatService(mContext, floatConnection);

            StatisticsUtil.onEvent(mContext, "fetal_move", "胎动计数pv");
        }

        recordAllTypeUtil = new RecordAllTypeUtil(mContext);

        memberStrId = UserInforUtil.getMemberStrId();
        refreshListView = findViewById(R.id.pull_refresh_view);

        // Loading happens only from the end of the list, by pulling up.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.setOnRefreshListener(this);
        refreshListView.getRefreshableView().setOnItemClickListener(this);

        addGrowGuideView = findViewById(R.id.add_grow_guide);

        // The growth page adds its own header with the growth curve, baby info and an add button
        // that stays hidden until rows exist.
        if (mType == 5) {
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.days_record_header, refreshListView.getRefreshableView(), false);
            refreshListView.getRefreshableView().addHeaderView(headerView);

            addRecordView = headerView.findViewById(R.id.add_record);

            // 生长曲线
            growLineView = headerView.findViewById(R.id.grow_line_view);

            // 宝宝信息
            babySexView = headerView.findViewById(R.id.baby_sex);
            babyAgeView = headerView.findViewById(R.id.baby_age_info);
            headerView.findViewById(R.id.baby_info_view).setOnClickListener(new WithoutDoubleClickCheckListener(DaysRecordActivity::onBabyInfoClick));
            updateBabyInfo();

            // 添加按钮
            addRecordView.setVisibility(View.GONE);
            ImageUtil.displayImage("drawable://2131230843", addRecordView, R.drawable.add_record);
            addRecordView.setClickable(true);
            addRecordView.setOnClickListener(new WithoutDoubleClickCheckListener(this::onAddRecordClick));
        }

        // Created before the adapters, which hold this same list.
        dayLogs = new ArrayList<GetDayLog.DayLog>();
        if (isDayRecordMode()) {
            dayRecordItems = new ArrayList<>();
            dayRecordAdapter = new DayRecordAdapter(mContext, dayRecordItems);
            refreshListView.getRefreshableView().setAdapter(dayRecordAdapter);
        } else {
            recordAdapter = new RecordAdapter(mContext, dayLogs, true, true);
            recordAdapter.setShowRecordTips(mType == 5);
            refreshListView.getRefreshableView().setAdapter(recordAdapter);
        }

        // 注册监听
        IntentFilter filter = new IntentFilter();
        // Add broadcasts are handled only on the growth and fetal pages; every page follows
        // updates and deletes.
        if (mType == 5 || mType == 10) {
            filter.addAction("BroadcastRecordAdd");
        }
        filter.addAction("BroadcastRecordUpdate");
        filter.addAction("BroadcastRecordDelete");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, recordReceiver, filter);

        if (!UserInforUtil.isGuest()) {
            // Loads local logs in the background; if the refresh view is still showing when it
            // finishes and the cache has entries, the offline fallback fills the list from them.
            RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
                @Override
                public void doInBackground(Object obj) {
                    long timestamp = System.currentTimeMillis();
                    List<GetDayLog.DayLog> localLogs = loadLogsForDate(mDate);
                    long queryTime = System.currentTimeMillis();
                    // Local queries slower than 3000 ms in daily-table mode are reported as a
                    // debug event.
                    if (isDayRecordMode() && queryTime - timestamp > 3000) {
                        StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "query_time", String.valueOf(queryTime - timestamp));
                    }
                    LogUtil.i("DaysRecordActivity", "query_time : " + (queryTime - timestamp));
                    removeRunningFetalCounts(localLogs);
                    cachedLogs = localLogs;
                }

                @Override
                public void onPostExecute() {
                    if (mRefreshView != null && mRefreshView.getVisibility() == View.VISIBLE && Util.getCount(cachedLogs) > 0) {
                        hideRefreshView();
                        showConnectExceptionView(false);
                    }
                }

                @Override
                public void onPreExecute() {
                    AsyncListenerHelper.cancelListener(this);
                }
            });
        } else {
            // Guests get no pull loading and go straight to the empty view; loadLogs below returns
            // at once for them.
            refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            showEmptyContentView();
        }

        // The first request starts from now, in seconds.
        requestTime = System.currentTimeMillis() / 1000;
        loadLogs(requestTime);

        RecordToolsUtil.openDayRecord(mContext, mType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes onCreate's registration and binding; the listener is removed only if the service
        // ever connected.
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, recordReceiver);
        if (floatService != null) {
            floatService.removeFetalListener(this);
        }
        if (mType == 10) {
            FetalMovementUtil.unbindFloatService(mContext, floatConnection);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (isDayRecordMode()) {
            return;
        }

        if (!ButtonClickUtil.isFastDoubleClick(view) && recordAdapter != null && refreshListView != null && refreshListView.getRefreshableView() != null) {
            // Header rows come first in the ListView, so their count is subtracted to index
            // dayLogs.
            int pos = i - refreshListView.getRefreshableView().getHeaderViewsCount();
            GetDayLog.DayLog log = Util.getItem(dayLogs, pos);
            if (log != null) {
                if (mType == 10) {
                    StatisticsUtil.onEvent(mContext, "fetal_move", "单条历史记录点击");

                }
                RouterUtil.openAddRecordContent(log, true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mType == 10) {
            FloatControllerService.startFloatService(mContext, true, 1);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Continues from the cursor left by the last response.
        loadLogs(requestTime);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // An account switch reloads the local cache and restarts paging from now; a null id stored
        // at create time skips this check.
        if (memberStrId != null && !memberStrId.equals(UserInforUtil.getMemberStrId())) {

            memberStrId = UserInforUtil.getMemberStrId();

            // 重新加载新状态的本地记录数据
            List<GetDayLog.DayLog> localLogs = loadLogsForDate(mDate);
            removeRunningFetalCounts(localLogs);
            cachedLogs = localLogs;
            pageIndex = 1;
            requestTime = System.currentTimeMillis() / 1000;
            // 重新加载新状态下的记录数据
            loadLogs(requestTime);
        }

        StatisticsUtil.onEvent(mContext, "analysis", AnalysisUtil.getStatisticsPageName(mContext, -1, mType));
        StatisticsUtil.onGioStatisticalDetailEvent(AnalysisUtil.getUnitCode(-1, mType));

        if (5 == mType) {
            updateBabyInfo();

            StatisticsUtil.onGioEvent(new GIOInfo("grow_detail"));
        }
    }

    @Override
    public void refresh() {
        // Restarts the cursor at now but keeps pageIndex, so past the first page the response is
        // merged into the rows shown instead of replacing them.
        requestTime = System.currentTimeMillis() / 1000;
        loadLogs(requestTime);
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();

        finishRefreshDelayed();
    }

    @Override
    public void showConnectExceptionView(boolean tryAgain) {
        // Acts only while the first page is empty. With a cache, entries whose status is not 3
        // fill the list, split, sorted and stamped like merged logs; only if none remain does the
        // base error view appear. An empty cache shows the empty view instead.
        if (pageIndex == 1 && Util.getCount(dayLogs) == 0) {
            if (Util.getCount(cachedLogs) == 0) {
                showEmptyContentView();
            } else if (dayLogs != null) {
                List<GetDayLog.DayLog> logs = new ArrayList<>();
                for (GetDayLog.DayLog log : cachedLogs) {
                    // 过滤删除标志
                    if (log.getStatus() != 3) {
                        logs.add(log);
                    }
                }
                if (logs.size() > 0) {
                    dayLogs.addAll(expandCrossDayLogs(logs));
                    DayLogUtil.sortByEventTime(dayLogs);
                    assignDayTimestamps();
                    refreshListViews();
                } else {
                    super.showConnectExceptionView(tryAgain);
                }
            }
            // The growth page also gets the add shortcut on the refresh view.
            if (mType == 5) {
                setupHelpButton();
            }
        }
    }

    @Override
    public void showEmptyContentView() {
        // Empty means no rows in list modes, or no summary rows in the daily table; otherwise the
        // list is marked as having no more data.
        if ((mType != 100 && Util.getCount(dayLogs) == 0) || (mType == 100 && Util.getCount(dayRecordItems) == 0)) {
            // 没有数据
            String emptyString = null;
            switch (mType) {
                case 3:
                    emptyString = "找不到不适与用药的记录数据...";
                    break;
                case 5:
                    // The growth page shows its guide instead of a message and turns off
                    // swipe-back.
                    if (addGrowGuideView != null) {
                        addGrowGuideView.setVisibility(View.VISIBLE);
                        if (!addGrowGuideView.isInitialized()) {
                            addGrowGuideView.init(mContext);
                        } else {
                            addGrowGuideView.reset();
                        }
                        setSwipeBackEnable(false);
                    }
                    break;
                case 7:
                    emptyString = "找不到随意记的记录数据...";
                    break;
                case 10:
                    // The fetal page first falls back to cached logs, skipping status 3, and
                    // returns without a message; with no cache it sets the header labels by
                    // whether a count is running.
                    if (Util.getCount(cachedLogs) > 0) {
                        for (GetDayLog.DayLog log : cachedLogs) {
                            if (log.getStatus() != 3) {
                                dayLogs.add(log);
                            }
                        }
                        DayLogUtil.sortByEventTime(dayLogs);
                        assignDayTimestamps();
                        refreshListViews();
                        return;
                    } else {
                        updateHeaderVisibility(fetalLog == null);
                    }
                    break;
                case 100:
                    emptyString = "找不到要统计的记录数据...";
                    break;
                default:
                    break;
            }
            // Growth, fetal and unlisted types set no message, so no result view is shown for
            // them.
            if (!TextUtils.isEmpty(emptyString)) {
                showNoResultView(R.drawable.tip_to_record, emptyString, null);
            }
        } else if (refreshListView != null) {
            refreshListView.setLoadNoData();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.day_record;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        FetalMovementTimerHelper.dispatchTick(this, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        FetalMovementTimerHelper.dispatchStart(this);
    }

    @Override
    public void updateCountAndTimeInfo(String time, int count) {
        // Ignored when there is no fetal header.
        if (headerBinding != null) {
            headerBinding.label8.setText(time);
            headerBinding.label1.setText(String.valueOf(count));
        }
    }
}
