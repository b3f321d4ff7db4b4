/*
 * Shows the task list grouped by day, loading a page of days that ends at a chosen date, with
 * another page loaded when the user pulls from the start. createRequest takes the end date from
 * the first row, or from today when the list is empty, and onSuccess installs the page and selects
 * a row just past the returned count. A broadcast receiver registered in onCreate marks a
 * completed task as done wherever it appears. A login event clears the list so the next request
 * starts again from today, and both the receiver and the event bus registration are released in
 * onDestroy.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.babyhealth.api.task.TaskFindDayList;
import com.garritro.babyhealth.api.task.TaskFindDayList.TaskDayInfo;
import com.garritro.babyhealth.api.task.TaskFindDayList.TaskFindDayListResponseData;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskListFragment extends BaseRefreshFragment<TaskDayInfo, TaskFindDayListResponseData> {

    private static final String TAG = "TaskListFragment";
    /**
     * Read from the refer parameter of a string argument in onCreate and handed to the adapter; it
     * stays null when the argument is absent or parsing throws.
     */
    private String referrer;

    public static TaskListFragment newInstance(Bundle bundle) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSuccess(TaskFindDayListResponseData responseData, String url, String tag, String cacheKey, boolean isBusinessSuccess) {
        LogUtil.i(TAG, "onSuccess isBusinessSuccess[" + isBusinessSuccess + "] data[" + responseData + "]");
        if (isBusinessSuccess && adapter != null && responseData != null) {
            // An empty page shows the empty view only when nothing is listed yet; when rows are
            // already shown, it just shows a toast that there is no more data.
            if (responseData.getListPage() == null || Util.getCount(responseData.getListPage().getList()) == 0) {
                if (Util.getCount(adapter.getItems()) == 0) {
                    showEmptyContentView();
                } else {
                    ToastUtil.show(activity, R.string.load_more_no_data);
                }
            } else {
                refreshListView.setRefreshMode(getPullMode(), getPullStyle());

                final int newCount = Util.getCount(responseData.getListPage().getList());
                setItems(responseData.getListPage().getList());
                notifyAdapterChanged();
                LogUtil.i(TAG, "onSuccess newCount[" + newCount + "]");
                if (refreshListView != null && refreshListView.getRefreshableView() != null && newCount != 0) {
                    refreshListView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted so the list has taken the new items first; a page of 20 days
                            // selects position 21.
                            refreshListView.getRefreshableView().setSelection(newCount + 1);
                        }
                    });
                }
            }
        }

        // Called on every path, including failures and null data, so the refresh is finished
        // whatever the outcome.
        finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreate runs before the view callbacks, so referrer is already set when they run.
            String postData = getArguments().getString("NTeRQWvye18AkPd6G");
            if (postData != null) {
                try {
                    // Any exception while extracting or URL-decoding the parameter is printed and
                    // swallowed, so the fragment still starts.
                    referrer = Util.getUrlParameter(postData, "refer");
                    referrer = Uri.decode(referrer);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // The receiver and the event bus registration made here last until onDestroy.
        IntentFilter filter = new IntentFilter("BroadcastTaskUpdate");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, taskUpdateReceiver, filter);
        StatisticsUtil.onEvent(activity, "task", "每日任务pv");
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, taskUpdateReceiver);
        EventBusUtil.unregister(this);
    }

    @Override
    public BaseRefreshAdapter<TaskDayInfo> createAdapter() {
        return new TaskListItemAdapter(activity, referrer);
    }

    @Override
    public APIBaseRequest createRequest() {
        String end;
        // The count of -20 is sent unchanged with every request; only the end date and the refresh
        // flag vary.
        int count = -20;
        boolean isRefresh = false;
        // When rows are listed, the first row's date ends the next page and isRefresh stays false.
        // A null first row falls back to today's yyyy-MM-dd, and only an empty list sets isRefresh
        // as well.
        if (adapter != null && Util.getCount(adapter.getItems()) != 0) {
            TaskDayInfo taskDayInfo = adapter.getItem(0);
            if (taskDayInfo != null) {
                end = taskDayInfo.getDate();
            } else {
                end = DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
            }
        } else {
            isRefresh = true;
            end = DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
        }
        return new TaskFindDayList(end, count, isRefresh);
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        super.onViewCreated(container, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
    }

    @Override
    public Object getTitleString() {
        return R.string.task_list;
    }

    @Override
    public void initRightButton(Button rightButton) {
        rightButton.setText(R.string.task_day_details);
    }

    @Override
    public void onRightButtonClick(View v) {
        // A second tap that comes too fast is ignored before the achievement detail page opens.
        if (ButtonClickUtil.isFastDoubleClick(v))
            return;
        RouterUtil.openAchievementDetailDefault();
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        LogUtil.d(TAG, "onRegisterLoginEvent");
        // Clearing first makes createRequest take its empty-list branch, so the reload starts from
        // today with isRefresh set.
        clearAdapterItems();
        notifyAdapterChanged();
        refresh();
    }


    /**
     * Field initialisers run before onCreate, so this receiver already exists when it is
     * registered there.
     */
    private BroadcastReceiver taskUpdateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "BroadcastTaskUpdate".equals(intent.getAction())) {
                int tid = intent.getIntExtra("TaskId", 0);
                // Ids of 0 or below, including a missing TaskId extra, are ignored.
                if (tid > 0) {
                    if (adapter != null && adapter.getCount() > 0) {
                        boolean updated = false;
                        int count = adapter.getCount();
                        // Scans each day's tasks and stops both loops at the first task with this
                        // id; if id 7 is the third task of the second day, only that task is
                        // marked done and its count raised by one.
                        for (int i = 0; i < count; i++) {
                            TaskDayInfo taskDayInfo = adapter.getItem(i);
                            if (taskDayInfo != null) {
                                int taskCount = Util.getCount(taskDayInfo.getList());
                                if (taskCount > 0) {
                                    for (int j = 0; j < taskCount; j++) {
                                        GetTaskDetailRequest.TaskInfor taskInfor = taskDayInfo.getList().get(j);
                                        if (taskInfor != null && taskInfor.getTid() == tid) {
                                            taskInfor.setIsdo(true);
                                            taskInfor.setCompleteCount(taskInfor.getCompleteCount() + 1);
                                            updated = true;
                                            break;
                                        }
                                    }
                                    if (updated) {
                                        break;
                                    }
                                }

                            }
                        }
                        // The adapter is redrawn only when a task matched.
                        if (updated) {
                            notifyAdapterChanged();
                        }
                    }
                }

            }
        }
    };

}
