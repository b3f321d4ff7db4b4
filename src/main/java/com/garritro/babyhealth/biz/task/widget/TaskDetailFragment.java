/*
 * Shows the detail list of tasks, either one task chosen by id or every task for one date and
 * type, inside a refresh fragment whose pull gesture is disabled. The arguments read in
 * onViewCreated decide the path. For a non-zero id, createRequest fetches the task itself and adds
 * it straight to the adapter. For a date, it returns a TaskForDayRequest whose response reaches
 * onSuccess. Successful loads call scrollToIndex to move once to the requested row, and the
 * fragment listens on the event bus from view creation to view destruction so it can reload after
 * login.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest.GetTaskDetailResponseData;
import com.garritro.babyhealth.api.task.TaskForDayRequest;
import com.garritro.babyhealth.api.task.TaskForDayRequest.TaskForDayListResponseData;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskDetailFragment extends BaseRefreshFragment<GetTaskDetailRequest.TaskInfor, TaskForDayListResponseData> {

    private static final String TAG = "TaskDetailFragment";

    /**
     * A non-zero value means one task is loaded by id, and it takes precedence over date in
     * createRequest.
     */
    private int taskId = 0;

    private String date = null;

    private int type;

    /**
     * The row to scroll to after loading; 0 means no scroll, and it is reset to 0 after the first
     * scroll so later reloads keep the list where it is.
     */
    private int index = 0;

    private String from;

    public static TaskDetailFragment newInstance(Bundle bundle) {
        TaskDetailFragment fragment = new TaskDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getTitleString() {
        return " ";
    }

    private void scrollToIndex() {
        LogUtil.i(TAG, "scrollToIndex index[" + index + "]");
        if (index != 0 && refreshListView != null) {
            // The 10 ms delay lets the list lay out the items just set. The position adds the
            // header count, so index 3 with one header scrolls to position 4.
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(TAG, "scrollToIndex run index[" + index + "]");
                    if (refreshListView != null && refreshListView.getRefreshableView() != null) {
                        LogUtil.i(TAG, "scrollToIndex setSelection index[" + index + "]");
                        int newIndex = index + refreshListView.getRefreshableView().getHeaderViewsCount();
                        refreshListView.getRefreshableView().smoothScrollToPosition(newIndex);
                    }
                    index = 0;
                }
            }, 10);
        }
    }

    @Override
    public void onSuccess(TaskForDayListResponseData responseData, String url, String tag, String cacheKey, boolean isBusinessSuccess) {
        // On a business failure or null data nothing happens, and finishRefresh is not called
        // here.
        if (isBusinessSuccess && responseData != null) {
            // Items are cleared before the new list is applied, so a reload replaces rows instead
            // of adding to them.
            clearAdapterItems();
            if (responseData.getTaskList() == null || Util.getCount(responseData.getTaskList()) == 0) {
                showEmptyContentView();
            } else {
                if (responseData.getTaskList() != null && Util.getCount(responseData.getTaskList()) > 0) {
                    setItems(responseData.getTaskList());
                    scrollToIndex();
                }
            }
            notifyAdapterChanged();
            finishRefresh();
        }
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        setRefreshViewTopMargin(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call at the end of onViewCreated.
        EventBusUtil.unregister(this);
    }

    @Override
    public BaseRefreshAdapter<GetTaskDetailRequest.TaskInfor> createAdapter() {
        return new TaskDetailItemAdapter(activity, from);
    }

    @Override
    public APIBaseRequest createRequest() {
        // The method returns null in this branch, and also when neither an id nor a date was
        // supplied.
        if (taskId != 0) {
            // the single task is loaded here directly, so no request is handed back
            new GetTaskDetailRequest(taskId).request(activity, this, new APIBase.ResponseListener<GetTaskDetailResponseData>() {

                @Override
                public void onSuccess(GetTaskDetailResponseData responseData, String url, String tag, String cacheKey, boolean isBusinessSuccess) {
                    // A business failure, a missing task or a missing adapter all lead to the
                    // empty view; addItem appends without clearing earlier rows.
                    if (isBusinessSuccess && responseData != null && responseData.getTask() != null && adapter != null) {
                        adapter.addItem(responseData.getTask());
                        notifyAdapterChanged();
                        scrollToIndex();
                    } else {
                        showEmptyContentView();
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // Failures reported with an error code show the network error view rather than
                    // the empty view.
                    showNetworkError(true);
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        } else if (date != null) {
            return new TaskForDayRequest(date, type);
        }
        return null;
    }

    @Override
    public void onViewCreated(View container, Bundle savedInstanceState) {
        // from is read before super.onViewCreated, unlike the other arguments, and the adapter
        // built in createAdapter receives whatever value it holds when that method runs.
        from = getArguments() != null ? getArguments().getString("from") : null;
        super.onViewCreated(container, savedInstanceState);
        String tag = EventContants.getDayEventPrefix();
        StatisticsUtil.onEvent(activity, "task", tag.replace("-", "") + "任意天任务页pv");
        actionBar.setBackgroundResource(R.color.task_title_bg);
        // The value is renamed to 宝宝tab before the statistics event below is sent with it.
        if ("record_tab_task".equals(from)) {
            from = "宝宝tab";
        }
        StatisticsUtil.onGioEvent("home_task", "From", from);

        getContentLayout().setBackgroundResource(R.drawable.cur_baby_card_bg);
        refreshLayout.setBackgroundResource(R.color.transparent);
        refreshListView.setBackgroundResource(R.color.transparent);
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
        // Missing arguments fall back to id 0, a null date, index 0 and type 0; with id 0 and date
        // null together, createRequest has nothing to load.
        taskId = getArguments() != null ? getArguments().getInt("id") : 0;
        date = getArguments() != null ? getArguments().getString("date") : null;
        index = getArguments() != null ? getArguments().getInt("index") : 0;
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        ((TaskDetailItemAdapter) adapter).setDate(date);
        EventBusUtil.register(this);
    }

    @Override
    public void initLeftButton(Button leftButton) {
        super.initLeftButton(leftButton);
        ((BaseButton) leftButton).setTintDynamic(0);
        leftButton.setBackgroundResource(R.drawable.actionbar_back_circle);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // With pulling disabled, reloads come from code such as the login handler below rather
        // than from a user gesture.
        return PullToRefreshBase.Mode.DISABLED;
    }

    /**
     * Runs on the main thread after a register or login event and reloads without clearing the
     * list first, unlike TaskListFragment's handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        LogUtil.d(TAG, "onRegisterLoginEvent");
        refresh();
    }
}
