/*
 * Binds each task of the detail list to a row showing its title, completion count, HTML
 * description and a finish button, reusing views through a ViewHolder kept in the view's tag.
 * Tapping the button of an unfinished task sends a CompleteTask request. On business success the
 * adapter broadcasts the task id, stores any returned sign info and posts a TaskFinishEvent
 * carrying the date and source. It then marks the task done, raises its count locally and redraws.
 * The date comes from setDate and the source from the constructor.
 */
package com.garritro.babyhealth.biz.task.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.completetask.CompleteTask;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.babyhealth.biz.task.event.TaskFinishEvent;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class TaskDetailItemAdapter extends BaseRefreshAdapter<GetTaskDetailRequest.TaskInfor> {

    private String from;

    /**
     * Null until setDate is called, and passed unchanged into TaskFinishEvent.
     */
    private String date;

    public TaskDetailItemAdapter(Context context, String from) {
        super(context);
        this.from = from;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout once and caches its child views; recycled rows take the
        // cached holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.task_detail_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.task_detail_item_title);
            viewHolder.contentView = convertView.findViewById(R.id.task_detail_item_content);
            viewHolder.buttonLayout = convertView.findViewById(R.id.task_detail_item_button_layout);
            viewHolder.iconView = convertView.findViewById(R.id.task_detail_item_button_icon);
            viewHolder.buttonTextView = convertView.findViewById(R.id.task_detail_item_button_text);
            viewHolder.completeCountView = convertView.findViewById(R.id.complete_count_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GetTaskDetailRequest.TaskInfor task = getItem(position);
        if (task != null) {
            viewHolder.titleView.setText(task.getTitle());
            // A count of 12 shows as 12人完成 and becomes 13人完成 once this user completes the task.
            viewHolder.completeCountView.setText(task.getCompleteCount() + "人完成");
            if (!TextUtils.isEmpty(task.getDiscribe())) {
                viewHolder.contentView.setText(Util.getHtml(task.getDiscribe()));
            } else {
                // Cleared explicitly so a recycled row does not keep the previous task's
                // description.
                viewHolder.contentView.setText("");
            }
            // The listener is replaced on each bind so that it captures the task now shown in this
            // row.
            viewHolder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    // A fast double tap, a required login or an already finished task ends the
                    // click without sending a request.
                    if (ButtonClickUtil.isFastDoubleClick(v))
                        return;
                    if (Util.needLogin(context))
                        return;
                    if (!task.isDo()) {
                        String date1 = EventContants.getDateEventPrefix(task.getDate());
                        StatisticsUtil.onEvent(context, "task", date1 + "任务完成");
                        new CompleteTask(task.getTid(), false).request(context, new APIBase.ResponseListener<CompleteTask.CompleteTaskData>() {
                            @Override
                            public void onSuccess(CompleteTask.CompleteTaskData completeTaskData, String url, String tag, String cacheKey, boolean isBusinessSuccess) {
                                if (isBusinessSuccess) {
                                    BroadcastUtil.sendTaskUpdate(context, task.getTid());
                                    if (completeTaskData != null) {
                                        if (completeTaskData.getBu() != null) {
                                            // This cast requires the adapter's context to be a
                                            // BaseActivity.
                                            UserInforUtil.setSignInfo((BaseActivity) context, completeTaskData.getBu());
                                        }
                                    }
                                    TaskFinishEvent.create(date, task.getTid(), from).post();
                                    // This local update is what switches the row's icon and text
                                    // on the following notifyDataSetChanged, without reloading the
                                    // list.
                                    task.setIsdo(true);
                                    task.setCompleteCount(task.getCompleteCount() + 1);
                                    notifyDataSetChanged();
                                    StatisticsUtil.onGioEvent("task_success");
                                }
                            }

                            // A failure without an exception is ignored, leaving the task
                            // unfinished and showing no message.
                            @Override
                            public void onFailure(int errorCode, String errorMsg) {

                            }

                            @Override
                            public void onFailureWithException(String url, Exception exception) {
                                ResponseErrorNotifier.notifyError(this, url, exception);
                            }
                        });
                    }
                }
            });

            // Drawable errors are caught and printed, so the button text below is still set even
            // if the icon cannot be applied.
            if (task.isDo()) {
                try{
                    viewHolder.iconView.setBackgroundResource(R.drawable.task_detail_item_icon_finished);
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }
                viewHolder.buttonTextView.setText(R.string.task_finish);
            } else {
                try{
                    viewHolder.iconView.setBackgroundResource(R.drawable.task_detail_item_icon_unfinished);
                }catch (Throwable throwable){
                    throwable.printStackTrace();
                }
                viewHolder.buttonTextView.setText(R.string.task_unfinish);
            }
        }
        // When the item is null, the row is returned showing whatever it showed before.
        return convertView;
    }

    static class ViewHolder {
        TextView titleView;
        TextView completeCountView;
        TextView contentView;
        View buttonLayout;
        ImageView iconView;
        TextView buttonTextView;
    }
}
