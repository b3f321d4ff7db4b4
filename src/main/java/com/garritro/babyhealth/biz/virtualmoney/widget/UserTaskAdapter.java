/*
 * Binds a list of sign-in tasks to rows. Each row shows a name trimmed to a set width, a summary,
 * a reward count and an action button coloured by task status. Rows are capped at three until
 * setShowAll(true) is given. A tap on the button is routed by the task's status at that moment: 0
 * opens the task's skip target, 1 calls the finish-task API through completeTask, 2 does nothing,
 * and guests are sent to login instead. A successful finish updates the shared task object and the
 * button, then posts a SignTaskEvent carrying the reward.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetSignData;
import com.garritro.babyhealth.biz.virtualmoney.model.TaskRefreshEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.usertask.FinishUserTaskApi;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.dys.event.SignTaskEvent;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class UserTaskAdapter extends BaseAdapter {

    private Context context;

    /**
     * The list is held by reference, not copied, and completeTask writes status 2 back into these
     * same task objects, so later binds see the change.
     */
    private List<GetSignData.UserTask> tasks;

    /**
     * While this is false, getCount caps the row count at three; it starts false.
     */
    private boolean showAll;

    public UserTaskAdapter(Context context, List<GetSignData.UserTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }


    @Override
    public int getCount() {
        // Example: five tasks with showAll false give 3 rows, two tasks give 2, and five tasks
        // with showAll true give 5.
        return showAll || Util.getCount(tasks) < 3 ? Util.getCount(tasks) : 3;
    }

    @Override
    public GetSignData.UserTask getItem(int position) {
        return Util.getItem(tasks, position);
    }

    /**
     * This only changes what getCount returns; the list shows the new number of rows once the
     * adapter is notified of a data change.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A newly inflated row gets a fresh holder stored as its tag, while a recycled row reuses
        // the holder it already carries.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_user_task_layout, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final GetSignData.UserTask task = getItem(position);

        if (task != null) {


            viewHolder.taskNameView = (TextView) convertView.findViewById(R.id.task_name_tv);
            viewHolder.taskDesView = (TextView) convertView.findViewById(R.id.task_des_tv);
            viewHolder.seedNumView = (TextView) convertView.findViewById(R.id.seed_num_tv);
            viewHolder.goCompleteView = (TextView) convertView.findViewById(R.id.go_complete_tv);
            viewHolder.lineView = convertView.findViewById(R.id.line_v);

            String status = "";
            int bg;
            // the status read here, at bind time, picks the button's colour; the click handler below
            // reads the task's status at tap time, so a task completed since is not completed again
            final int taskStatus = task.getTaskStatus();
            // Statuses 2 and 1 each set their own background colour; 0 and any unknown value share
            // the third colour and keep the initial status text.
            switch (taskStatus) {
                case 2:
                    bg = 0xFFD2D2D2;
                    status = "";
                    break;
                case 1:
                    bg = 0xFFFFBB00;
                    status = "";
                    break;
                case 0:
                default:
                    bg = 0xFF55CEAC;
                    break;
            }

            final String finalStatus = status;

            final String taskName = task.getTaskName();

            // The divider is hidden on the last visible row, which follows getCount: with five
            // tasks collapsed, row index 2 has no divider.
            viewHolder.lineView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

            // Clears whatever background the recycled view had before the rounded solid background
            // in the status colour is applied.
            viewHolder.goCompleteView.setBackground(null);
            ShapeUtil.setSolidBackground(viewHolder.goCompleteView, 18, 0, true, bg, null);

            viewHolder.taskNameView.setText(taskName);

            // Asks how many characters of the name fit in 204dp with this view's paint; the
            // returned index drives the cut below.
            TextImageSpanUtil.TextParams textParams = TextImageSpanUtil.getLineMaxNumber(task.getTaskName(), viewHolder.taskNameView.getPaint(), Util.dpToPixel(context, 204));

            // If not every character fits, one more is dropped to make room for the dots: a
            // 30-character name with index 20 becomes its first 19 characters plus "...".
            String spText = textParams.getIndex() < taskName.length() ? (taskName.substring(0, textParams.getIndex() - 1) + "...") : taskName;

            viewHolder.taskNameView.setText(spText);

            viewHolder.taskDesView.setText(task.getTaskSummary());
            viewHolder.seedNumView.setText(task.getYuandouNum() + "");
            viewHolder.goCompleteView.setText(finalStatus);

            viewHolder.goCompleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click is logged before the double-tap check, so ignored repeat taps are
                    // still counted.
                    StatisticsUtil.onClick(view);
                    if (ButtonClickUtil.isFastDoubleClick(view)) {
                        return;
                    }

                    // Guests only get the login screen; no task action runs for them.
                    if (UserInforUtil.isGuest()) {
                        RouterUtil.openLoginWithFlag(true);
                        return;
                    } else {
                        switch (task.getTaskStatus()) {
                            case 0:
                                ComponentModelUtil.openSkipFromJson(context, task.getSkipModel());
                                // After the skip target opens, a TaskRefreshEvent built with 0 is
                                // posted to its subscribers.
                                TaskRefreshEvent.newInstance(0).postEvent();
                                break;
                            case 1:
                                completeTask((TextView) view, task);
                                break;
                            case 2:
                                break;
                        }
                    }
                }
            });

        }
        return convertView;
    }

    /**
     * Only status-1 taps reach here. The callback captures this view and task, so the button is
     * updated in place without rebinding the list.
     */
    private void completeTask(final TextView textView, final GetSignData.UserTask task) {
        if (task == null || textView == null)
            return;

        FinishUserTaskApi.finishUserTask(task.getTaskCode(), new APIBase.ResponseListener() {
            @Override
            public void onSuccess(Object data, String url, String errorCode, String errorMsg, boolean isSuccess) {
                if (task != null && isSuccess) {
                    // Writing status 2 into the model sends later taps to the do-nothing case and
                    // gives later binds the status-2 colour.
                    task.setTaskStatus(2);
                    textView.setText("");
                    textView.setBackground(null);
                    ShapeUtil.setSolidBackground(textView, 18, 0, true, 0xFFD2D2D2, null);
                    // The event carries the task's reward count to its subscribers.
                    SignTaskEvent signTaskEvent = new SignTaskEvent(task.getYuandouNum());
                    EventBusUtil.post(signTaskEvent);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                // Exceptions go to the shared error notifier; a plain failure status is ignored,
                // and the button stays as it was.
                ResponseErrorNotifier.notifyError(this, url, e);
            }

            @Override
            public void onFailure(int statusCode, String msg) {

            }
        });
    }


    /**
     * Caches the row's five views; getView looks them up again on every bind and stores them here.
     */
    private static class ViewHolder {
        public TextView taskNameView;
        public TextView taskDesView;
        public TextView seedNumView;
        public TextView goCompleteView;
        public View lineView;

    }
}
