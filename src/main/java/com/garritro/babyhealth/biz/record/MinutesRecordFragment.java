/*
 * Shows a list of day cells, four dates per row under titled periods, covering every day from a
 * computed pregnancy start date up to today. Each day is filled from three sources merged into the
 * static localRecordMap, keyed by "yyyy-MM-dd": server records from OneRecordApiTask, rows from
 * MinutesRecordUtil.queryRecordsAfter, and a MediaStore scan for camera files. Once visible, the
 * fragment waits 500 ms, then fetches from the server on first entry or loads local rows. Both
 * paths end in onDataLoaded and are followed by the camera scan after storage access is granted.
 * Add and delete broadcasts patch the static data in place.
 */
package com.garritro.babyhealth.biz.record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.record.GetOneSecondRecordList;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.record.model.RecordItemList;
import com.garritro.babyhealth.biz.record.uitl.MinutesRecordUtil;
import com.garritro.babyhealth.biz.record.uitl.OneRecordApiTask;
import com.garritro.babyhealth.biz.record.uitl.RecordToolsUtil;
import com.garritro.babyhealth.biz.record.widget.OneRecordAdapter;
import com.garritro.babyhealth.biz.record.widget.OneRecordDialog;
import com.garritro.biz.task.UserTaskControl;
import com.garritro.biz.task.UserTaskInterface;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MediaUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一秒记录表fragment
 */
public class MinutesRecordFragment extends BaseRefreshFragment<RecordItemList, RecordItemList> implements OneRecordDialog.OnFinishListener, UserTaskInterface {
    private static final int LOAD_INTERVAL_MS = 1000;

    private static final String TAG = MinutesRecordFragment.class.getSimpleName();

    /**
     * Format of every date key in localRecordMap and localFileRecords and of each item time;
     * records from different sources only meet on the same day because all keys use this pattern.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Moment initDateRange last ran; the date grid ends on this day, and the header's add prompt
     * passes it to the selector.
     */
    private long currentTimestamp;

    private SimpleDateFormat dateFormat;

    /**
     * First day of the grid, one day after the due date minus 280 days, set by initDateRange; it
     * is null until that runs, and every method that formats it depends on that order.
     */
    private Date lmpDate;

    /**
     * Shared singleton fetch task; startRecordSession drops the instance and takes a fresh one,
     * re-adding apiTaskListener to it.
     */
    private OneRecordApiTask apiTask;

    private CaptureVideoImageLoader videoImageLoader;

    private CaptureLocalDbLoader localDbLoader;

    private OneRecordDialog recordDialog;

    /**
     * Rows handed to the adapter; buildDateSections fills them once per date range, and
     * initDateMap clears them so the next onDataLoaded rebuilds them.
     */
    private List<RecordItemList> recordItems = new ArrayList<>();

    /**
     * Static, so it is shared by every instance and outlives this fragment until clearStaticData
     * runs. Each day holds one entry: an empty placeholder, a server record, a database row or a
     * camera file.
     */
    public static Map<String, MultimediaData> localRecordMap = new HashMap<>();

    /**
     * Camera files found by the MediaStore scan, at most one per day because a later file on the
     * same day overwrites an earlier one; used as the fallback when a day has no uploaded URL.
     */
    private Map<String, MultimediaData> localFileRecords = new HashMap<>();

    /**
     * Static list of days that have a record; it decides the empty-state header, the header cover
     * image, and whether a header click opens the sound picker or the add prompt.
     */
    public static List<MultimediaData> recordDataList = new ArrayList<>();

    /**
     * 加载进度
     */
    private int pageOffset;

    /**
     * 接口数据是否下载结束
     */
    private boolean dataReady;

    /**
     * Header row added to the list in onViewCreated; clicking it starts the record flow.
     */
    private RelativeLayout headerView;

    private RelativeLayout footerView;

    /**
     * Cover image inside the header; updateCoverImage posts to it, so it must be set in
     * onViewCreated before any load finishes.
     */
    private ImageView coverImageView;

    /**
     * 本地文件数据是否加载缓存
     */
    private boolean localFilesLoaded;

    /**
     * Same start instant as lmpDate in milliseconds; the camera scan passes it to its media query.
     */
    private Long lmpTimeMillis;

    /**
     * 接口数据更新标记
     */
    private boolean updatePending;

    /**
     * Created in onCreate and released in onDestroy; doTask gives it the activity, and hiding the
     * fragment in a host other than RecordHomeActivity clears it again.
     */
    private UserTaskControl userTaskControl;

    /**
     * Reports changes of birthday, due date, pregnancy state or calendar day; its listener set in
     * onCreate rebuilds the date range and reloads local rows.
     */
    private StatusChangeHelper statusChangeHelper;

    /**
     * 是否需要刷新
     */
    private boolean refreshNeeded;

    /**
     * Origin read from the "refer" argument and sent with each visit event.
     */
    private String referSource;

    /**
     * Updates the static data for one day without a full reload. The "content" extra is a
     * MultimediaData for adds and a timestamp for deletes.
     */
    private BroadcastReceiver recordReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "add_one_second_record":
                        MultimediaData addData = intent.getParcelableExtra("content");
                        if (addData != null && localRecordMap != null) {
                            LogUtil.i(TAG, "broadcastReceiver add data localPath:" + addData.getLocalPath());
                            LogUtil.i(TAG, "broadcastReceiver add data url:" + addData.getUrl());
                            // A record without an item time gets one from its record date, because
                            // updateRecordData matches entries by item time.
                            if (TextUtils.isEmpty(addData.getItemTime())) {
                                addData.setItemTime(DateTimeUtil.format(
                                        DATE_PATTERN, addData.getRecordDate()));
                            }
                            // The key comes from the record date, so this replaces any placeholder
                            // or older record for that day.
                            localRecordMap.put(DateTimeUtil.format(
                                    DATE_PATTERN, addData.getRecordDate()), addData);
                            // Type 1 swaps the same-day entry in recordDataList, or appends it and
                            // re-sorts the list.
                            updateRecordData(1, addData);
                            refreshEmptyState();
                            notifyAdapterChanged();
                            updateCoverImage(recordDataList);
                        }
                        break;
                    case "delete_one_second_record":
                        // A missing timestamp extra reads as 0, which skips the delete entirely.
                        long deleteDate = intent.getLongExtra("content", 0);
                        if (deleteDate != 0 && localRecordMap != null) {
                            String time = DateTimeUtil.format(DATE_PATTERN, deleteDate);
                            MultimediaData deleteData = localRecordMap.get(time);
                            if (deleteData == null) {
                                deleteData = new MultimediaData();
                                deleteData.setItemTime(time);
                            }
                            // When the camera scan found a file for that day, the file takes the
                            // slot back so the day still shows local content.
                            MultimediaData copyData = localFileRecords.get(time);
                            boolean hasCopy = copyData != null;
                            if (hasCopy) {
                                localRecordMap.put(time, copyData);
                            }
                            // With no camera file for that day, the entry is reset in place to an
                            // empty placeholder: URL and cover cleared and marked non-local, so
                            // the date cell stays in the grid. A day missing from localRecordMap
                            // gets a new entry.
                            if (!hasCopy) {
                                deleteData.setItemTime(time);
                                deleteData.setRecordDate(deleteDate);
                                deleteData.setCoverPicUrl("");
                                deleteData.setUrl("");
                                deleteData.setLocal(false);
                                localRecordMap.put(time, deleteData);
                            }
                            // Type 3 removes the day from recordDataList even when a camera copy
                            // was put back into the map.
                            updateRecordData(3, deleteData);
                            refreshEmptyState();
                            notifyAdapterChanged();
                            updateCoverImage(recordDataList);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Each onRecordsUpdated batch merges server records into the map and raises updatePending;
     * onFinish then reloads local rows and publishes the result.
     */
    private OneRecordApiTask.OneRecordApiTaskListener apiTaskListener = new OneRecordApiTask.OneRecordApiTaskListener() {
        @Override
        public void onFinish() {
            // recordDataList is rebuilt from local rows only after server data arrived; without
            // new server data the current list is kept as is.
            if (updatePending) {
                LogUtil.i(TAG, "update data");
                // On an empty list, replaceRecordData also writes the rows into localRecordMap;
                // otherwise the list is refilled and the map keeps the server entries.
                if (Util.getCount(recordDataList) == 0) {
                    replaceRecordData(loadLocalRecords());
                } else {
                    recordDataList.clear();

                    List<MultimediaData> localData = loadLocalRecords();
                    if (Util.getCount(localData) > 0) {
                        recordDataList.addAll(localData);
                    }
                }
                updatePending = false;
            }
            refreshEmptyState();
            onDataLoaded();
            updateCoverImage(MinutesRecordFragment.recordDataList);
            // Skipped once a scan has finished; the scan itself also skips its query when
            // localFileRecords already has entries.
            if (!localFilesLoaded) {
                requestVideoLoad();
            }
        }

        @Override
        public void onRecordsUpdated(List<GetOneSecondRecordList.OneSecondRecordOptList> list) {
            // Read and cleared by onFinish.
            updatePending=true;
            LogUtil.i(TAG,"data exist");
            applyNetworkData(list);
        }
    };

    /**
     * 加载本地相机图片数据任务
     */
    class CaptureVideoImageLoader extends AsyncTask<Void, Void, Map<String,MultimediaData>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Map<String, MultimediaData> doInBackground(Void... voids) {
            // Returns an empty map when the activity is gone, the cache is already filled, the
            // cursor is null, or any error is thrown; all cursor reading stays on the worker
            // thread.
            Map<String, MultimediaData> found = new HashMap<>();
            if (activity != null) {
                try {

                    // Querying only while the cache is empty makes this a one-time fill; once
                    // localFileRecords has entries, this fragment does not query the media store
                    // again.
                    if (localFileRecords != null && localFileRecords.size() == 0) {

                        Cursor cursor = MinutesRecordUtil.queryImages(activity.getContentResolver(), lmpTimeMillis);

                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                long timeMillis = 0;
                                try {
                                    // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds.
                                    // With no taken time, an added time of 86400 s becomes
                                    // 86,400,000 ms. If reading DATE_TAKEN throws, timeMillis
                                    // stays 0.
                                    timeMillis = cursor.getLong(cursor.
                                            getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN));
                                    long dataAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED));
                                    if (timeMillis == 0) {
                                        timeMillis = dataAdded * 1000L;
                                    } else if (dataAdded > timeMillis / 1000) {
                                        dataAdded = timeMillis / 1000;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String path = cursor.getString(cursor.
                                        getColumnIndex(MediaStore.Video.VideoColumns.DATA));

                                // Only files under a camera path count; each becomes a local entry
                                // keyed by its day, so the last file read for a day wins.
                                if (MediaUtil.isCameraPath(path)) {
                                    MultimediaData multimediaData = new MultimediaData();
                                    multimediaData.setResourceType(0);
                                    multimediaData.setRecordDate(timeMillis);
                                    multimediaData.setLocal(true);
                                    String itemTime = DateTimeUtil.format(DATE_PATTERN, timeMillis);
                                    multimediaData.setItemTime(itemTime);
                                    found.put(itemTime, multimediaData);
                                    LogUtil.i(TAG, "Local image data exist time : " + itemTime);
                                }
                            }
                            cursor.close();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return found;
        }

        @Override
        protected void onPostExecute(Map<String,MultimediaData> v) {
            super.onPostExecute(v);
            LogUtil.i(TAG, "Local file data update");
            if (v != null) {
                localFileRecords.putAll(v);
            }
            mergeLocalData();
            localFilesLoaded = true;
            setItems(recordItems);
            finishRefreshDelayed();
        }
    }

    /**
     * 加载本地数据库任务
     */
    class CaptureLocalDbLoader extends AsyncTask<Void, Void, List<MultimediaData>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<MultimediaData> doInBackground(Void... voids) {
            // Runs off the main thread: only the database read happens here; the shared data,
            // the cover and the list are updated from onPostExecute.
            return loadLocalRecords();
        }

        /**
         * Publishes the database rows: cover from the last row, list and map replaced, empty state
         * updated, sections built if needed, then the camera scan is requested.
         */
        @Override
        protected void onPostExecute(List<MultimediaData> lists) {
            super.onPostExecute(lists);
            updateCoverImage(lists);
            replaceRecordData(lists);
            refreshEmptyState();
            onDataLoaded();
            requestVideoLoad();
        }
    }

    /**
     * 显示最后一条数据的封面
     *
     * @param list 列表
     */
    private void updateCoverImage(final List<MultimediaData> list) {
        // The view is only touched inside runnables posted to it. Shown when the list has items,
        // hidden (layout kept) when it is empty.
        coverImageView.post(new Runnable() {
            @Override
            public void run() {
                coverImageView.setVisibility(Util.getCount(list) > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // The cover comes from the last element of the given list, so the list's order decides
        // which day is shown; a null element leaves the previous image.
        if (Util.getCount(list) > 0) {
            final MultimediaData multimediaData = Util.getItem(list, Util.getCount(list) - 1);
            if (multimediaData != null) {
                coverImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageUtil.displayImage(multimediaData.getCoverPicUrl(), coverImageView);
                    }
                });
            }
        }
    }

    /**
     * 启动视图扫描任务
     */
    private void startVideoImageLoader() {
        // A run still in progress is cancelled, so only the newest scan publishes; a cancelled
        // AsyncTask calls onCancelled instead of onPostExecute.
        if (videoImageLoader != null && videoImageLoader.getStatus() != AsyncTask.Status.FINISHED) {
            videoImageLoader.cancel(true);
            videoImageLoader = null;
        }
        videoImageLoader = new CaptureVideoImageLoader();
        videoImageLoader.execute();
    }

    /**
     * 启动本地数据库扫描任务
     */
    private void startLocalDbLoader() {
        // Same replace-the-running-task rule as the camera scan.
        if (localDbLoader != null && localDbLoader.getStatus() != AsyncTask.Status.FINISHED) {
            localDbLoader.cancel(true);
            localDbLoader = null;
        }

        localDbLoader = new CaptureLocalDbLoader();
        localDbLoader.execute();
    }

    /**
     * 请求加载视频
     */
    private void requestVideoLoad() {
        // The scan starts only after storage permission is granted; with a host that is not a
        // BaseActivity it never starts.
        requestStoragePermission(new GrantedListener() {
            @Override
            public void granted() {
                startVideoImageLoader();
            }
        });
    }

    private FloatControllerService floatService;

    /**
     * Holds the float controller service once bound; onServiceDisconnected leaves the old
     * reference in place.
     */
    private ServiceConnection floatServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for the binder of FloatControllerService, bound in onCreate
            // through FetalMovementUtil.
            FloatControllerService.FloatServiceBinder floatServiceBinder = (FloatControllerService.FloatServiceBinder) service;
            floatService = floatServiceBinder.getService();
        }
    };

    /**
     * 启动记录交互
     */
    private void startRecordSession() {
        // Full reload. Progress restarts at 0 and the dialog is shown. Running loaders are
        // cancelled and the listener is detached before the singleton is dropped, so the old task
        // no longer calls back into this fragment.
        refreshNeeded = false;
        pageOffset = 0;
        if(recordDialog == null){
            createRecordDialog();
            recordDialog.show();
        }else{
           recordDialog.setProgress(0);
           recordDialog.show();
        }
        cancelTasks();

        OneRecordApiTask.clearInstance();
        // The stored record time and key are reset to the same starting values used on first entry
        // in setUserVisibleHint.
        ProfileUtil.setRecodTime(0);
        ProfileUtil.setRecodKey("START");

        // The date range and placeholder map are rebuilt only when records were present; otherwise
        // the current range and map stay.
        if (Util.getCount(recordDataList) > 0) {
            recordDataList.clear();
            initDateRange();
            initDateMap();
        }

        apiTask = OneRecordApiTask.getInstance();
        apiTask.addListener(apiTaskListener);
        if (apiTask != null) {
            apiTask.fetchRecords(activity);
        }
        LogUtil.i(TAG, "回来加载服务器");
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission(final GrantedListener listener) {
        // Needs a BaseActivity host for its permission helper; in any other host nothing happens
        // and the listener is not called.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).requestPermissions(getString(R.string.permission_album_msg), new PermissionUtil.PermissionListener() {
                @Override
                public void granted() {
                    if (listener != null) {
                        listener.granted();
                    }
                }

                @Override
                public void denied(List<String> p0) {
                    // Denial closes only a RecordHomeActivity host; in any other host the fragment
                    // stays without storage access.
                    if (activity instanceof RecordHomeActivity) {
                        Util.finish(MinutesRecordFragment.this.activity);
                    }
                }

                @Override
                public String[] getRequestPermissions() {
                    return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
            });
        }
    }

    /**
     * 数据更新
     *
     * @param type     刷新类型
     * @param multData 多媒体
     */
    private void updateRecordData(int type, MultimediaData multData) {
        // For adds, recordDataList keeps at most one entry per day: type 1 swaps the same-day
        // entry in place, or appends and re-sorts by item time. Any other type removes the first
        // same-day entry. Example: adding a day already present keeps the size; a new day grows it
        // by one.
        if (Util.getCount(recordDataList) > 0) {
            if (1 == type) {
                boolean needInsert = true;
                for (int i = 0; i < recordDataList.size(); i++) {
                    if (DateTimeUtil.isSameDate(recordDataList.get(i).getItemTime(), multData.getItemTime())) {
                        recordDataList.remove(i);
                        recordDataList.add(i, multData);
                        needInsert = false;
                        break;
                    }
                }
                if (needInsert) {
                    recordDataList.add(multData);
                    MinutesRecordUtil.sortByItemTime(recordDataList);
                }
            } else {
                for (int i = 0; i < recordDataList.size(); i++) {
                    if (DateTimeUtil.isSameDate(recordDataList.get(i).getItemTime(), multData.getItemTime())) {
                        recordDataList.remove(i);
                        break;
                    }
                }
            }
        } else {
            // On an empty list a delete (type 3) has nothing to remove; any other type seeds the
            // list with this single record.
            if (recordDataList != null && 3 != type) {
                recordDataList.add(multData);
            }
        }
    }

    /**
     * 全量加载替换数据
     */
    private void replaceRecordData(List<MultimediaData> multimediaData) {
        // Entries with status 3 are still added to the list but not written to the map, so that
        // day keeps its previous map value.
        if (Util.getCount(recordDataList) > 0) {
            recordDataList.clear();
        }

        if (Util.getCount(multimediaData) > 0) {
            for (int i = 0; i < multimediaData.size(); i++) {
                if (multimediaData.get(i).getStatus() != 3) {
                    localRecordMap.put(multimediaData.get(i).getItemTime(), multimediaData.get(i));
                }
            }
            recordDataList.addAll(multimediaData);
        }
    }

    /**
     * 构建节段
     */
    private void buildDateSections() {
        // When pregnant, one block of periods runs from lmpDate to the current time advanced by
        // DateTimeUtil.updateTime with 1. Otherwise two blocks are appended, birthday to that same
        // end first and then lmpDate to birthday, so post-birth sections come first.
        if (ProfileUtil.isPregnant(activity)) {
            List<GetOneSecondRecordList.GetOneSecondRecordListResponse> preRecords = MinutesRecordUtil.buildWeekOrMonthRanges(dateFormat.format(lmpDate),
                    DateTimeUtil.updateTime(DateTimeUtil.formatDefault(currentTimestamp), 1), 5, 7);
            addSectionItems(true, preRecords);
        } else {
            LogUtil.i(TAG, "育儿 ：" + UserInforUtil.getBabyBirthday() + "---------" + DateTimeUtil.formatDefault(currentTimestamp));
            List<GetOneSecondRecordList.GetOneSecondRecordListResponse> preRecords = MinutesRecordUtil.buildWeekOrMonthRanges(UserInforUtil.getBabyBirthday(),
                    DateTimeUtil.updateTime(DateTimeUtil.formatDefault(currentTimestamp), 1), 2, 1);
            addSectionItems(false, preRecords);
            LogUtil.i(TAG, "孕期 ：" + dateFormat.format(lmpDate) + "---------" + UserInforUtil.getBabyBirthday());
            List<GetOneSecondRecordList.GetOneSecondRecordListResponse> afterRecords = MinutesRecordUtil.buildWeekOrMonthRanges(dateFormat.format(lmpDate),
                    UserInforUtil.getBabyBirthday(), 5, 7);
            addSectionItems(true, afterRecords);
        }
    }

    /**
     * 处理接口数据
     */
    private void applyNetworkData(List<GetOneSecondRecordList.OneSecondRecordOptList> netWordRecords) {
        // Each server date key is converted to the shared pattern and stored as the item time, so
        // it matches the map keys. A record with an uploaded URL always wins; one without falls
        // back to that day's camera file if one exists.
        for (int i = 0; i < netWordRecords.size(); i++) {
            String time = DateTimeUtil.strToDateFormat(String.valueOf(netWordRecords.get(i).getData().getDateKey()));
            LogUtil.i(TAG, "netWork data time:" + time);
//          给数据对象设置时间
            netWordRecords.get(i).getData().setItemTime(time);
            MultimediaData multimediaData = localFileRecords.get(time);
//          如果接口数据没有
            if (TextUtils.isEmpty(netWordRecords.get(i).getData().getUrl())) {
//              如果本地图片数据没有
                if (multimediaData == null) {
                    localRecordMap.put(time, netWordRecords.get(i).getData());
                } else {
                    localRecordMap.put(time, multimediaData);
                }
            } else {
                localRecordMap.put(time, netWordRecords.get(i).getData());
            }
        }
        // Each batch advances the dialog by 20; onDataLoaded then animates it to one past the last
        // value.
        if (recordDialog != null) {
            pageOffset = pageOffset + 20;
            recordDialog.setProgress(pageOffset);
        }
    }

    /**
     * 节段内的子项
     *
     * @param isPregnancy     是否孕期
     * @param preSubRecordAry 记录
     */
    private void addSectionItems(boolean isPregnancy, List<GetOneSecondRecordList.GetOneSecondRecordListResponse> preSubRecordAry) {
        // Ranges are reversed so the newest period comes first, while the title index size - i - 1
        // keeps each range's original position. Dates in a range are reversed too and cut into
        // rows of four: 10 dates give rows of 4, 4 and 2. Ranges missing a start or end are
        // skipped.
        List<RecordItemList> itemList = new ArrayList<>();

        try {
            if (Util.getCount(preSubRecordAry) > 0) {
                Collections.reverse(preSubRecordAry);
                for (int i = 0; i < preSubRecordAry.size(); i++) {
                    if (!TextUtils.isEmpty(preSubRecordAry.get(i).getStartTime()) && !TextUtils.isEmpty(preSubRecordAry.get(i).getEndTime())) {
                        List<java.util.Date> dates = DateTimeUtil.findDates(preSubRecordAry.get(i).getStartTime(),
                                preSubRecordAry.get(i).getEndTime());
                        if (Util.getCount(dates) > 0) {
                            Collections.reverse(dates);
                            for (int j = 0; j < dates.size(); j = j + 4) {
                                RecordItemList sectionData = new RecordItemList();
                                List<String> lists = new ArrayList<>();
                                sectionData.setTitle(MinutesRecordUtil.formatRangeTitle(isPregnancy, preSubRecordAry.size() - i - 1));
                                lists.add(dateFormat.format(dates.get(j)));
                                if (j + 1 < dates.size()) {
                                    lists.add(dateFormat.format(dates.get(j + 1)));
                                }
                                if (j + 2 < dates.size()) {
                                    lists.add(dateFormat.format(dates.get(j + 2)));
                                }
                                if (j + 3 < dates.size()) {
                                    lists.add(dateFormat.format(dates.get(j + 3)));
                                }
                                sectionData.setList(lists);
                                itemList.add(sectionData);
                            }
                        }
                    }
                }
            }

            // Rows are appended only after every range is processed; an error drops this whole
            // block but keeps rows from earlier calls.
            recordItems.addAll(itemList);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新无数据状态
     */
    private void refreshEmptyState() {
        ((OneRecordAdapter) adapter).setShowDateHeader(Util.getCount(recordDataList) <= 0);
    }

    /**
     * 检测权限
     */
    private boolean checkAndRequestPermission(@NonNull String permission, int request) {
        // Returns true only when a request was just issued; below Android 6, or when the
        // permission is already granted, it returns false.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{permission}, request);
                return true;
            }
        }
        return false;
    }


    /**
     * Forwards the change to the status helper, and restarts a full session when the fragment
     * becomes shown, is marked for refresh and is user-visible.
     */
    public void handleHiddenState(boolean hidden) {
        if (statusChangeHelper != null) {
            statusChangeHelper.onHiddenChanged(hidden);
        }
        LogUtil.d(TAG, "onHiddenChanged : " + hidden);
        if (!hidden && refreshNeeded && getUserVisibleHint()) {
            startRecordSession();
        }
    }

    /**
     * 合并本地数据
     */
    public void mergeLocalData() {
        // Only days already in localRecordMap whose entry has no URL take the camera file. Camera
        // days missing from the map are ignored, and entries with an uploaded URL are never
        // replaced.
        if (localFileRecords != null && localFileRecords.size() > 0) {
            for (String key : localFileRecords.keySet()) {
                MultimediaData networkData = localRecordMap.get(key);
                MultimediaData localData = localFileRecords.get(key);
                if (networkData != null) {
                    if (TextUtils.isEmpty(networkData.getUrl()) && localData != null) {
                        LogUtil.i(TAG, "set local data");
                        localRecordMap.put(key, localData);
                    }
                }
            }
        }
    }

    /**
     * Visibility drives loading: the helper and float views follow it and visit statistics are
     * sent. When the fragment is visible and its view is ready, a session is either restarted or a
     * delayed first load is scheduled.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "setUserVisibleHint isVisibleToUser[" + isVisibleToUser + "] mContext[" + activity + "] getActivity[" + getActivity() + "]");
        if (statusChangeHelper != null) {
            statusChangeHelper.setUserVisibleHint(isVisibleToUser);
        }
        // Float views are refreshed only while the list has a top margin above zero.
        if (floatService != null && getTopMargin() > 0) {
            floatService.refreshFloatViews(isVisibleToUser);
        }

        if (activity instanceof RecordHomeActivity) {
            StatisticsUtil.onEvent(activity, "onesecond", EventContants.getOneSecondVisit());
        } else {
            if (isVisibleToUser) {
                StatisticsUtil.onEvent(activity, EventConstants.getTabKey(), EventConstants.getPhotoVisitEvent());
                StatisticsUtil.onGioEvent("second_tab", "type", "照片");
            }
        }

        // Needs the list view and the activity, so calls made before onViewCreated skip all
        // loading here.
        if (getUserVisibleHint() && refreshListView != null && activity != null) {
            RecordToolsUtil.openRecordHome(activity, 1);
            LogUtil.e(TAG, "from [" + referSource + "]");
            StatisticsUtil.onGioEvent("onesecond_visit", "From", referSource);
            // A pending refresh restarts the whole session at once and skips the delayed
            // first-load check.
            if (refreshNeeded) {
                handleHiddenState(false);
                return;
            } else {
                // Waits 500 ms before deciding; the activity and its finishing state are checked
                // again inside because they can change during the delay.
                refreshListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(TAG, "isUpdate [" + dataReady + "]   JustOncePull[" + ProfileUtil.getJustOncePull() + "]");
                        if (activity == null) {
                            return;
                        }
                        // 网络请求是否加载结束
                        if (!dataReady){
                            if (activity.isFinishing()) {
                                return;
                            }
                            //是否第一次进入该界面
                            if (!ProfileUtil.getJustOncePull()) {
                                ProfileUtil.setJustOncePull(true);
                                ProfileUtil.setRecodTime(0);
                                ProfileUtil.setRecodKey("START");
                                ProfileUtil.setRecordCacheDay(DateTimeUtil.getCurrentTimestamp());
                                recordDialog.show();
                                if(apiTask!=null){
                                    apiTask.loadProfile();
                                    apiTask.fetchRecords(activity);
                                }
                                LogUtil.i(TAG, "加载服务器");
                            } else {
                                LogUtil.i(TAG, "加载本地服务器");
                                startLocalDbLoader();
                            }
                        } else {
                            // Data already loaded, so nothing is fetched; the helper is only told
                            // the fragment is visible again when rows exist.
                            if (Util.getCount(recordItems) > 0 && statusChangeHelper != null) {
                                statusChangeHelper.setUserVisibleHint(true);
                            }
                        }
                    }
                }, 500);
            }
        }

        // Hidden in a host other than RecordHomeActivity: the task control drops its activity
        // until doTask sets it again.
        if (!(activity instanceof RecordHomeActivity) && userTaskControl != null && !isVisibleToUser) {
            userTaskControl.clearActivity();
        }
    }

    /**
     * 标记需要刷新
     */
    public void markRefreshNeeded() {
        // The next time the fragment is shown and user-visible, handleHiddenState runs a full
        // session.
        this.refreshNeeded = true;
    }

    /**
     * 初始化日期表
     */
    private void initDateMap() {
        //清除Map里面的数据
        if (localRecordMap != null) {
            // Must follow initDateRange. Clears the shared map and the sections, then puts an
            // empty placeholder for every day from lmpDate to today, so each grid cell has an
            // entry before any data arrives.
            localRecordMap.clear();
        }
        if(Util.getCount(recordItems)>0){
            recordItems.clear();
        }
        List<java.util.Date> dates = DateTimeUtil.findDates(dateFormat.format(lmpDate), DateTimeUtil.formatDefault(currentTimestamp));
        if(Util.getCount(dates)>0){
            for(int i=0;i<dates.size();i++){
                MultimediaData localMultimediaData = new MultimediaData();
                localMultimediaData.setItemTime(dateFormat.format(dates.get(i)));
                localRecordMap.put(dateFormat.format(dates.get(i)),localMultimediaData);
            }
            LogUtil.i(TAG,"开始日期"+dateFormat.format(dates.get(0)));
            LogUtil.i(TAG,"结束日期"+dateFormat.format(dates.get(dates.size()-1)));
        }
    }

    /**
     * 初始化时期跨度
     */
    @SuppressLint("SimpleDateFormat")
    private void initDateRange() {
        currentTimestamp = DateTimeUtil.getCurrentTimestamp();
        dateFormat = new SimpleDateFormat(DATE_PATTERN);
        long preBirthdayTimestamp = ProfileUtil.getPreBirthday();
        LogUtil.i(TAG,"预产期"+DateTimeUtil.format(DATE_PATTERN, preBirthdayTimestamp));
        // With no stored due date, the baby's birthday is used in its place.
        if (preBirthdayTimestamp <= 0) {
            preBirthdayTimestamp = UserInforUtil.getBabyBirthdayTimestamp();
        }

        long dayStartTime = BabyDateUtil.getDayStartTime(preBirthdayTimestamp);
        long startTime = BabyDateUtil.getDayStartTime(System.currentTimeMillis());

        // Whole days from today to the due date, each day-start time divided by one day in
        // milliseconds. Example: a due date 100 days away gives days = 100 and moves the calendar
        // back 179 days, which lands one day after the due date minus 280.
        int days = (int) (dayStartTime / (24 * 60 * 60 * 1000) - startTime / (24 * 60 * 60 * 1000));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -(280 - days) + 1);
        lmpDate = calendar.getTime();
        // Kept in milliseconds for the camera scan's media query.
        lmpTimeMillis = calendar.getTimeInMillis();
    }

    /**
     * 创建录播Dialog
     */
    private void createRecordDialog() {
        // This fragment is the dialog's finish listener; see onFinish.
        recordDialog = new OneRecordDialog(activity, R.style.CustomDialog);
        recordDialog.setFinishListener(this);
    }

    /**
     * 取消所以任务
     */
    private void cancelTasks() {
        // The listener is detached first so a still-running shared fetch cannot call back;
        // cancelled loaders skip onPostExecute.
        if (apiTask != null) {
            apiTask.removeListener(apiTaskListener);
        }

        if (videoImageLoader != null && videoImageLoader.getStatus() != AsyncTask.Status.FINISHED) {
            videoImageLoader.cancel(true);
        }
        if (localDbLoader != null && localDbLoader.getStatus() != AsyncTask.Status.FINISHED) {
            localDbLoader.cancel(true);
        }
    }

    /**
     * 等到所有子项下载结束
     */
    private void onDataLoaded() {
        // Common end of every load path: it sets dataReady so later visibility changes skip
        // fetching, builds sections only when none exist, and publishes them.
        if (recordDialog != null && recordDialog.isShowing()) {
            recordDialog.animateProgress(pageOffset + 1);
        }
        //接口数据加载完成
        dataReady = true;
        if (Util.getCount(recordItems) == 0) {
            buildDateSections();
        }
        if (refreshListView != null) {
            setItems(recordItems);
        }
        finishRefreshDelayed();
    }

    /**
     * 加载本地数据
     *
     * @return 返回多媒体数据列表
     */
    private List<MultimediaData> loadLocalRecords() {
        // The query bound comes from lmpDate via dateFormat, so initDateRange must have run before
        // this is called.
        return MinutesRecordUtil.queryRecordsAfter(activity, DateTimeUtil.updateLongDate(dateFormat.format(lmpDate), -1));
    }

    /**
     * 清除静态数据
     */
    public void clearStaticData(){
        // The static collections outlive the fragment; this empties both so no other instance
        // reuses their data.
        LogUtil.e(TAG,"one second clear static data");
        if (localRecordMap != null) {
            localRecordMap.clear();
        }
        if (recordDataList != null) {
            recordDataList.clear();
        }
    }

    @Override
    protected boolean shouldAttachContext() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No automatic refresh on creation; loading is driven by setUserVisibleHint.
        setUseInitialRefresh(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            referSource = bundle.getString("refer");
        }
        // Changes that shift the grid rebuild the range and placeholders, then reload local rows;
        // other changes, such as a nickname, are ignored.
        statusChangeHelper = new StatusChangeHelper(activity);
        statusChangeHelper.setStatusChangeListener(new StatusChangeHelper.StatusChangeListener() {
            @Override
            public void onStatusChange(boolean birthdayChanged, boolean preBirthdayChanged, boolean lmpChanged, boolean pregnancyChanged, boolean birthChanged, boolean dayChanged, boolean nickNameChanged) {
                if (birthdayChanged || preBirthdayChanged || dayChanged || pregnancyChanged) {
                    LogUtil.i(TAG, "生日 预产期 状态 更新 或者 跨天");
                    initDateRange();
                    initDateMap();
                    startLocalDbLoader();
                }
            }
        });
        statusChangeHelper.onCreate();
        // The static list can still hold data from an earlier instance, so it is cleared before
        // this one loads.
        if (Util.getCount(recordDataList) > 0) {
            recordDataList.clear();
        }
        // Receiver, event bus and float service binding are all released again in onDestroy.
        IntentFilter intentFilter = new IntentFilter("add_one_second_record");
        intentFilter.addAction("delete_one_second_record");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, recordReceiver, intentFilter);
        EventBusUtil.register(this);
        FetalMovementUtil.bindFloatService(activity, floatServiceConnection);
        userTaskControl = UserTaskControl.newInstance(activity);
    }

    @Override
    public void doTask() {
        if (userTaskControl != null) {
            userTaskControl.setActivity(activity);
            userTaskControl.checkTaskStatus(null);
        }
    }

    @Override
    public void onDestroy() {
        // Tasks are cancelled first so no loader or fetch callback reaches the fragment during
        // teardown.
        cancelTasks();
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, recordReceiver);
        EventBusUtil.unregister(this);

        if(floatService!=null){
            floatService.refreshFloatViews(false);
        }
        FetalMovementUtil.unbindFloatService(activity, floatServiceConnection);
        if (userTaskControl != null) {
            userTaskControl.release();
        }
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        setRefreshViewTopMargin(0);
    }

    @Override
    public void onSuccess(RecordItemList request, String errorCode, String url, String message, boolean rspBody) {

    }

    @Override
    public void onFinish() {
        // Called by the dialog when loading finishes; dismisses it unless the activity is
        // finishing, and stores a one-time flag under TAG when no records exist.
        if (recordDialog != null && activity != null && !activity.isFinishing() && recordDialog != null) {
            recordDialog.dismiss();
        }
        if(!ProfileUtil.isKeyFlagSaved(TAG) && Util.getCount(recordDataList) == 0){
            ProfileUtil.setKeyFlagSaved(TAG, true);
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        // No base-class request: loading goes through apiTask and the two local loaders.
        return null;
    }

    @Override
    public BaseRefreshAdapter<RecordItemList> createAdapter() {
        return new OneRecordAdapter(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (statusChangeHelper != null) {
            statusChangeHelper.onResume();
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCurrChildEvent(UpdateCurrChildEvent event){
        LogUtil.d(TAG, "onUpdateCurrChildEvent");
        // Only ever raises the flag; an event without a reset leaves any pending refresh in place.
        if(event!=null && event.isResetRecord()) {
            refreshNeeded = event.isResetRecord();
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * Builds the header, footer, dialog and pull listener; the cover view set here must exist
     * before any load calls updateCoverImage.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(activity);
        headerView = (RelativeLayout) inflater.inflate(R.layout.one_record_header_view, null, false);
        coverImageView = headerView.findViewById(R.id.second_img);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Fast double clicks and a finishing activity are ignored; guests get a login
                // prompt, and other users must grant storage first.
                if (!ButtonClickUtil.isFastDoubleClick(v) && activity != null) {
                    if (activity.isFinishing()) {
                        return;
                    }
                    if (UserInforUtil.isGuest()) {
                        DialogUtil.needLoginDialog(activity, activity.getResources().getString(R.string.one_sec_guest_warning));
                    } else {
                        requestStoragePermission(() -> showRecordAction());
                    }
                }
            }

            private void showRecordAction() {
                // With records, the sound picker opens if the network is available. Without
                // records, a confirm dialog closes itself through the dialog stored in the view
                // tag and opens the selector with the current timestamp and request code 100.
                if (Util.getCount(recordDataList) > 0) {
                    StatisticsUtil.onEvent(activity, "onesecond", EventContants.getOneSecondHeaderClick());
                    if (checkNetworkAvailable(true)) {
                        RouterUtil.openOneSecondSoundSelect();
                    }
                } else {
                    DialogUtil.showMessageConfirmDialog(activity, "还没有已上传的内容，先添加一下试试吧", "好的", true, true, new View.OnClickListener() {
                        @Instrumented
                        @Override
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            if (v.getTag() != null && v.getTag() instanceof Dialog) {
                                ((Dialog) v.getTag()).cancel();
                            }
                            RouterUtil.openOneSecondSelect(activity, String.valueOf(currentTimestamp), 100);
                        }
                    });
                }
            }
        });
        footerView = (RelativeLayout) inflater.inflate(R.layout.one_record_footer_view, null, false);
        // Header and footer are added before any adapter data is set.
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        refreshListView.getRefreshableView().addHeaderView(headerView);
        refreshListView.getRefreshableView().addFooterView(footerView);
        createRecordDialog();
        // The listener is attached here so fetches started by visibility or pull-down reach this
        // fragment.
        apiTask = OneRecordApiTask.getInstance();
        apiTask.addListener(apiTaskListener);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down fetches from the server again; the listener's onFinish completes the
                // refresh.
                if (apiTask != null) {
                    apiTask.fetchRecords(activity);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        // Date range and placeholders are ready before the delayed load in setUserVisibleHint
        // runs.
        initDateRange();
        initDateMap();
    }

    /**
     * Callback that requestStoragePermission runs once access is granted.
     */
    public interface GrantedListener {
        void granted();
    }

}
