/*
 * Shows one task, identified by the select_id argument, and lets the user mark it done. The detail
 * request runs when the fragment becomes visible or resumes with a known id and no task loaded.
 * Its response sets the title, loads the task URL or HTML description into the web view, sets the
 * finish button and reveals the content. The finish button submits completion, sends a
 * "task_update" local broadcast and reports the id to the listener, which TaskPagerActivity uses
 * to track progress. Submission requires TaskPagerActivity as the host because it casts to it.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.completetask.CompleteTask;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.babyhealth.biz.task.TaskPagerActivity;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LocalBroadcastManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 任务内容显示
 */
public class TaskFragment extends BaseFragment {
    private WebView webView;
    private TextView titleView;
    private TextView finishButton;
    /**
     * Null until a detail response arrives; while it is null, visibility changes and resume retry
     * the load and submission is blocked.
     */
    private GetTaskDetailRequest.TaskInfor taskInfo;
    private OnTaskStatusListener listener;
    private View contentView;
    private int selectId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Set only here, so selectId is 0 before the view exists and the load guards skip earlier
        // visibility changes.
        selectId = bundle.getInt("select_id");

        webView = (WebView) view.findViewById(R.id.webview);
        webView.setHorizontalScrollBarEnabled(false);//禁止显示滚动条
        webView.setVerticalScrollBarEnabled(false);

        titleView = (TextView) view.findViewById(R.id.title);

        contentView = view.findViewById(R.id.content);
        contentView.setVisibility(View.INVISIBLE);

        finishButton = (TextView) view.findViewById(R.id.finish);
        finishButton.setClickable(true);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that ButtonClickUtil reports as a fast double click are dropped, so one tap
                // sends one request.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                submitCompletion();
            }
        });
    }

    private void submitCompletion() {
        if (taskInfo == null || taskInfo.isDo()) {
            return;
        }

        // isAllCompleted is asked before this task is recorded, so it tells whether this
        // submission finishes the set.
        CompleteTask completeTask = new CompleteTask(selectId, ((TaskPagerActivity) getActivity()).isAllCompleted());
        completeTask.request(getActivity(), new APIBase.ResponseListener() {
            public void handleResponse(CompleteTask.CompleteTaskData response, String url, String cacheKey, String code,
                                       boolean hasData) {
                // Only a response with data has any effect; an empty response or a failure leaves
                // the button active so the user can tap again.
                if (hasData) {
                    // The response can arrive after the fragment is detached, and the broadcast
                    // needs an activity as its context.
                    if (getActivity() != null) {
                        Intent intent = new Intent("task_update");
                        // The "daylog" extra carries the task id; "added_tag" is added only when
                        // the response has a bu entry.
                        intent.putExtra("daylog", selectId);
                        if (response != null && response.getBu() != null) {
                            intent.putExtra("added_tag", response.getBu().getUsbLevelid());
                        }
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                    }

                    if (listener != null) {
                        listener.onTaskStatusChanged(selectId, true);
                    }
                    if (finishButton != null) {
                        finishButton.setText("已完成");
                        finishButton.setBackgroundResource(R.drawable.finish);
                        finishButton.setClickable(false);
                    }
                }
            }

            @Override
            public void onSuccess(Object o, String url, String cacheKey, String code, boolean hasData) {
                handleResponse((CompleteTask.CompleteTaskData) o, url, cacheKey, code, hasData);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    private void loadTaskDetail() {
        new GetTaskDetailRequest(selectId).request(getActivity(), this, new APIBase.ResponseListener() {
            public void handleResponse(GetTaskDetailRequest.GetTaskDetailResponseData response, String url, String cacheKey,
                                       String code, boolean hasData) {
                // A missing task leaves the content hidden and taskInfo null, so the next
                // visibility change or resume retries the load.
                if (response == null || response.getTask() == null) {
                    return;
                }
                GetTaskDetailRequest.TaskInfor task = response.getTask();
                taskInfo = task;
                titleView.setText(task.getTitle());
                // A URL takes precedence over the description; when neither is present, the web
                // view stays empty.
                if (!TextUtils.isEmpty(task.getUrl())) {
                    webView.loadUrl(task.getUrl());
                } else if (!TextUtils.isEmpty(task.getDiscribe())) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                        webView.loadDataWithBaseURL(null, task.getDiscribe(), "text/html", "utf-8", null);
                    } else {
                        // Giving the encoding lets non-ASCII text in the
                        // description decode as UTF-8.
                        webView.loadDataWithBaseURL(null, task.getDiscribe(), "text/html", "utf-8", null);
                    }
                }
                finishButton.setText(task.isDo() ? "已完成" : "我完成了");
                finishButton.setBackgroundResource(task.isDo() ? R.drawable.finish : R.drawable.unfinish);
                contentView.setVisibility(View.VISIBLE);

                // Tasks that are already done on load are reported too, so they count towards
                // isAllCompleted.
                if (listener != null) {
                    listener.onTaskStatusChanged(selectId, task.isDo());
                }
            }

            @Override
            public void onSuccess(Object o, String url, String cacheKey, String code, boolean hasData) {
                handleResponse((GetTaskDetailRequest.GetTaskDetailResponseData) o, url, cacheKey, code, hasData);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Paging back to a page whose task is already loaded sends no new request.
        if (selectId > 0 && isVisibleToUser && taskInfo == null) {
            loadTaskDetail();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && selectId > 0 && taskInfo == null) {
            loadTaskDetail();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads even when a task is already shown, unlike the visibility and resume paths.
        loadTaskDetail();
    }

    public interface OnTaskStatusListener {
        void onTaskStatusChanged(int id, boolean isDo);
    }

    public void setOnTaskStatusListener(OnTaskStatusListener listener) {
        this.listener = listener;
    }
}
