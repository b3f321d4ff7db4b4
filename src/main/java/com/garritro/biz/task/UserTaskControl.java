/*
 * Drives the task-completion reminder for one Activity. doUserTask and requestBroadcastTask send
 * task requests, and on a cached success with autoPopup they call scheduleCheckTask. That method
 * applies three gates (the member opt-out, the spacing since the last close and checkScheduled)
 * and then posts the single shared CheckTaskStatusRunnable on the handler. The runnable fetches a
 * finish prompt, stores it and calls showHintPopup, which builds at most one dialog per stored
 * response and records timestamps that gate later checks. release drops pending callbacks and the
 * Activity reference when the Activity goes away.
 */
package com.garritro.biz.task;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.usertask.BroadCastTaskApi;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.api.usertask.UserTaskFinishPromptApi;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserTaskControl {

    private static final String TAG = UserTaskControl.class.getSimpleName();

    /**
     * This space type applies when no spacing is stored; with it, scheduleCheckTask never posts a
     * check.
     */
    private static final int DEFAULT_SPACE_TYPE = -1;

    /**
     * Delay in milliseconds before the finish-prompt check runs after a task request or a
     * checkTaskStatus call.
     */
    private static final long CHECK_DELAY_MILLIS = 2000;

    public interface TaskHintCloseListener {
        void onClose();
    }

    /**
     * One instance is shared by every schedule, so its listener and autoPopup hold the values from
     * the latest checkTaskStatus call. In this class autoPopup starts false and is only ever set
     * to true.
     */
    private class CheckTaskStatusRunnable implements Runnable {

        private boolean autoPopup;

        private TaskHintCloseListener closeListener;

        public void setAutoPopup(boolean autoPopup) {
            this.autoPopup = autoPopup;
        }

        public void setCloseListener(TaskHintCloseListener closeListener) {
            this.closeListener = closeListener;
        }

        @Override
        public void run() {
            new UserTaskFinishPromptApi().post(new APIBase.ResponseListener<UserTaskFinishPromptApi.FinishPromptApiResponse>() {
                @Override
                public void onSuccess(UserTaskFinishPromptApi.FinishPromptApiResponse data, String msg, String url, String cacheKey, boolean isCache) {
                    // A finishing Activity ends the check early, and checkScheduled is cleared so
                    // a later schedule can post again.
                    if(activity != null && activity.isFinishing()) {
                        checkScheduled = false;
                        return;
                    }
                    LogUtil.d(TAG, "CheckTaskStatusRunnable ...");
                    // The response is kept only from a callback flagged isCache, with a non-empty
                    // task code that isHintSuppressed does not block. Storing it sets showTaskHint
                    // so that showHintPopup can use it.
                    if (isCache && data != null && !TextUtils.isEmpty(data.getTaskCode())) {
                        if (!isHintSuppressed(data.getTaskCode())) {
                            finishPromptResponse = data;
                            taskCode = finishPromptResponse.getTaskCode();
                            showTaskHint = true;
                        }
                    }
                    // The popup is attempted even when nothing was stored; showHintPopup then
                    // falls through to notifying the close listener.
                    if (autoPopup && data != null && !TextUtils.isEmpty(data.getTaskCode())) {
                        showHintPopup(closeListener);
                    }
                    checkScheduled = false;
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    checkScheduled = false;
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        }
    }

    /**
     * Set when a usable finish prompt is stored and cleared as soon as its dialog is built, so one
     * response yields at most one dialog.
     */
    private boolean showTaskHint;

    private UserTaskFinishPromptApi.FinishPromptApiResponse finishPromptResponse;

    private Activity activity;
    /**
     * True from posting the runnable until its success or plain failure callback, which blocks
     * duplicate posts.
     */
    private boolean checkScheduled;
    /**
     * Built with the no-argument constructor, so the runnable runs on the Looper of the thread
     * that created this object.
     */
    private final Handler handler = new Handler();
    /**
     * Shared by doUserTask and requestBroadcastTask, so only one request of either kind is in
     * flight at a time. A call made while this is set is dropped.
     */
    private boolean requesting;
    private String taskCode;
    /**
     * Set once a dialog has been built; after that, checkTaskStatus does nothing for this
     * instance.
     */
    private boolean checkTaskStatusCompleted;
    private final CheckTaskStatusRunnable checkTaskStatusRunnable = new CheckTaskStatusRunnable();

    public UserTaskControl(Activity activity) {
        this.activity = activity;
    }

    private void notifyHintClosed(TaskHintCloseListener closeListener) {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Compares the current DateTimeUtil.getTimestampSimple value with the one showHintPopup saved
     * for this task and member. The hint is suppressed while the current value is not greater than
     * the saved one, so a task just shown stays quiet until that value advances.
     */
    private boolean isHintSuppressed(String taskCode) {
        long timestamp = ProfileUtil.getKeyValueLong(taskCode + "_" + UserInforUtil.getMemberStrId());
        boolean suppressed = DateTimeUtil.getTimestampSimple(DateTimeUtil.getSimpleTimestamp()) <= timestamp;
        LogUtil.d(TAG, "isCheckTaskHint ..." + suppressed);
        return suppressed;
    }

    public static UserTaskControl newInstance(Activity activity) {
        return new UserTaskControl(activity);
    }

    /**
     * Per-member key that holds when the member last closed a hint; scheduleCheckTask measures its
     * spacing from this value.
     */
    public String getCloseHintKey() {
        return "close_task_hint_timestamp_key_" + UserInforUtil.getMemberStrId();
    }

    public void showHintPopup(final TaskHintCloseListener closeListener) {
        LogUtil.d(TAG, "checkHintPopup ... isShowTaskHint：" + showTaskHint + " isCompleteCheckTaskStatus " + checkTaskStatusCompleted);
        // All three conditions are needed: release and clearActivity null the response or the
        // Activity, and only the runnable sets showTaskHint.
        if (finishPromptResponse != null && activity != null && showTaskHint) {
            checkTaskStatusCompleted = true;
            showTaskHint = false;

            String hintColor = SkinCompatManager.getInstance().isSkinEnabled(activity) ? "#D2D2D2" : "#646464";
            StatisticsUtil.onGioEvent("task_reminder_show", "task_name", finishPromptResponse.getTaskName());
            // Saves the show time under the task-and-member key that isHintSuppressed compares
            // against.
            ProfileUtil.setKeyValue(taskCode + "_" + UserInforUtil.getMemberStrId(), DateTimeUtil.getTimestampSimple(DateTimeUtil.getSimpleTimestamp()));
            // The dialog is handed to DialogManager rather than shown directly. Confirm opens the
            // response's skip model, and close and cancel notify closeListener; confirm does not
            // call it.
            DialogManager.getInstance().add(new UserDouHintDialog(activity)
                    .setTitle(Util.getHtml("<b>恭喜您完成</b>"))
                    .setHintTitle(Util.getHtml("<b>" + finishPromptResponse.getTaskName() + "任务</b>"))
                    .setHintContent(Util.getHtml("<font color='" + hintColor + "'>前往赏金任务领取</font>"
                            + " <font color='#55CEAC'>" + finishPromptResponse.getYuandouNum() + "园豆</font>"))
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            if (finishPromptResponse != null && !TextUtils.isEmpty(finishPromptResponse.getSkipModel())) {
                                StatisticsUtil.onGioEvent("task_reminder_click", "task_name", finishPromptResponse.getTaskName());
                                ComponentModelUtil.openSkipFromJson(activity, finishPromptResponse.getSkipModel());
                            }
                        }
                    })
                    .setCloseListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            // Recording the close time restarts the spacing window that
                            // scheduleCheckTask checks.
                            ProfileUtil.setKeyValue(getCloseHintKey(), DateTimeUtil.getTimestampSimple(DateTimeUtil.getSimpleTimestamp()));
                            notifyHintClosed(closeListener);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            LogUtil.d(TAG, "onCancel");
                            notifyHintClosed(closeListener);
                        }
                    }));
        } else {
            // Callers waiting on the close listener are still notified when no dialog appears.
            notifyHintClosed(closeListener);
        }
    }

    public void scheduleCheckTask(long delay) {
        if (!ProfileUtil.isKeyFlagSaved("is_show_yuandou_hint_" + UserInforUtil.getMemberStrId(), true)) {
            return;
        }
        long closeHintTimestamp = ProfileUtil.getKeyValueLong(getCloseHintKey());
        long distanceTimestamp = DateTimeUtil.getTimestampSimple(DateTimeUtil.getSimpleTimestamp()) - closeHintTimestamp;
        int spaceDay = ProfileUtil.getKeyValueInt("task_hint_space_type", DEFAULT_SPACE_TYPE);

        // The 24L forces long arithmetic. For spaceDay 3 the window is 3 × 86,400,000 =
        // 259,200,000 ms. With int arithmetic, a spaceDay of 25 would overflow, since
        // 2,160,000,000 exceeds the int maximum.
        boolean isCheckTask = distanceTimestamp >= (spaceDay * 24L * 3600 * 1000);
        LogUtil.d(TAG, "isCheckTask " + isCheckTask + " distance " + distanceTimestamp + " spaceDay " + spaceDay);

        if (!UserInforUtil.isGuest()) {
            // A check is posted only when none is pending, the spacing has elapsed and a spacing
            // is configured. The default of -1 turns checks off entirely.
            if (!checkScheduled && isCheckTask && spaceDay != DEFAULT_SPACE_TYPE) {
                checkScheduled = true;
                handler.postDelayed(checkTaskStatusRunnable, delay);
            }
        }
    }

    public void checkTaskStatus(final TaskHintCloseListener closeListener) {
        LogUtil.d(TAG, "checkTaskStatusAndPopup ...isCompleteCheckTaskStatus: " + checkTaskStatusCompleted);
        // Sets the shared runnable's listener and autoPopup before scheduling, so the popup is
        // attempted when the check returns. If scheduleCheckTask declines to post, the listener is
        // not called.
        if (!UserInforUtil.isGuest() && !checkTaskStatusCompleted) {
            checkTaskStatusRunnable.setCloseListener(closeListener);
            checkTaskStatusRunnable.setAutoPopup(true);
            scheduleCheckTask(CHECK_DELAY_MILLIS);
        }
    }

    public void doUserNormalTask(String taskType) {
        doUserTask(taskType, true);
    }

    /**
     * autoPopup only decides whether a cached success schedules the finish-prompt check.
     */
    public void doUserTask(String taskType, final boolean autoPopup) {
        if (!UserInforUtil.isGuest() && !requesting) {
            requesting = true;
            new DoUserTaskFast(taskType).requestWithoutLoading(new APIBase.ResponseListener<BaseResponseData>() {
                @Override
                public void onSuccess(BaseResponseData data, String msg, String url, String cacheKey, boolean isCache) {
                    // Only a success flagged isCache schedules the check; every success and every
                    // plain failure clears requesting.
                    if (isCache) {
                        LogUtil.d(TAG, "doUserNormalTask ...");
                        requesting = false;
                        if (autoPopup) {
                            scheduleCheckTask(CHECK_DELAY_MILLIS);
                        }
                    } else {
                        requesting = false;
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    requesting = false;
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        }
    }

    public void doUserSleepTask() {
        requestBroadcastTask(true);
    }

    /**
     * Same flow as doUserTask, but for the broadcast task request, and it shares the same
     * requesting guard.
     */
    public void requestBroadcastTask(final boolean autoPopup) {
        if (!UserInforUtil.isGuest() && !requesting) {
            requesting = true;
            new BroadCastTaskApi().requestWithoutLoading(new APIBase.ResponseListener<BroadCastTaskApi.BroadCastTaskRes>() {
                @Override
                public void onSuccess(BroadCastTaskApi.BroadCastTaskRes data, String msg, String url, String cacheKey, boolean isCache) {
                    if (isCache) {
                        LogUtil.d(TAG, "doUserUserSleepTask ...");
                        requesting = false;
                        if (autoPopup) {
                            scheduleCheckTask(CHECK_DELAY_MILLIS);
                        }
                    } else {
                        requesting = false;
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    requesting = false;
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        }
    }

    /**
     * With no Activity, showHintPopup skips the dialog and only notifies the listener.
     */
    public void clearActivity() {
        this.activity = null;
    }

    /**
     * Removes any pending check before dropping the stored response and the Activity, so a queued
     * run cannot fire afterwards.
     */
    public void release() {
        handler.removeCallbacks(checkTaskStatusRunnable);
        this.finishPromptResponse = null;
        clearActivity();
    }

    /**
     * Rebinds the controller to another Activity, for example after clearActivity.
     */
    public void setActivity(Activity curActivity) {
        this.activity = curActivity;
    }
}
