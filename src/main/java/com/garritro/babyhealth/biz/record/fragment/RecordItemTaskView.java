/*
 * Shows one task row of the record card: title, a checked or unchecked indicator and a completion
 * count, all taken from the task's info. Rows know whether they are first or last: the first also
 * sets the card header's progress bar and count text, and the last closes the card with a rounded
 * background and no divider. Tapping a row opens that day's task detail, the more-info action
 * opens the achievement page, and both log a statistics event.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;

/**
 * 宝宝记录-任务
 */

public class RecordItemTaskView extends RecordItemBaseView<GetRecordHome.Task> {

    /**
     * 任务背景
     */
    private RelativeLayout layout;
    /**
     * 任务名字
     */
    private TextView titleTv;
    /**
     * 任务数量 100人完成
     */
    private TextView numberTv;
    /**
     * 任务是否勾选(完成)
     */
    private ImageView indicator;
    /**
     * 分割线
     */
    private View line;

    public RecordItemTaskView(Context context) {
        this(context, null);
    }

    public RecordItemTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_task;
    }

    @Override
    public void initChildView(View childView) {
        if (childView != null) {
            layout = childView.findViewById(R.id.task_layout);
            titleTv = childView.findViewById(R.id.task_name);
            indicator = childView.findViewById(R.id.indicator);
            line = childView.findViewById(R.id.task_line);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.Task task) {
        // The task itself must be non-null; without task info nothing in the row is changed.
        if (task.getTaskInfor() != null) {
            GetTaskDetailRequest.TaskInfor info = task.getTaskInfor();

            if (titleTv != null) {
                titleTv.setText(info.getTitle());
            }

            if (indicator != null) {
                indicator.setBackgroundResource(info.isDo() ? R.drawable.task_list_item_checked : R.drawable.task_list_item_uncheck);
            }

            if (numberTv != null) {
                if (info.getCompleteCount() > 0) {
                    numberTv.setText(info.getCompleteCount() + "人完成");
                    numberTv.setVisibility(VISIBLE);
                } else {
                    numberTv.setVisibility(INVISIBLE);
                }
            }

            // Only the first row drives the card header; for progress 3 of total 5 the bar gets
            // max 5 before value 3, and the more text reads 3 followed by /5.
            if (task.isFirst()) {
                setProgressMax(task.getTotal());
                setProgress(task.getProgress());
                setMoreText(String.valueOf(task.getProgress()),"/"+task.getTotal());
                setMoreTextAppearance(R.style.color_c22);
            }

            // The last row hides its divider and takes the bottom-rounded background to close the
            // card; other rows keep the flat c2 colour.
            if (line != null) {
                line.setVisibility(task.isLast() ? INVISIBLE : VISIBLE);
            }

            if (layout != null) {
                if (task.isLast()) {
                    layout.setBackgroundResource(R.drawable.shape_corner6_bottom_c2);
                } else {
                    layout.setBackgroundResource(R.color.c2);
                }
            }
        }
    }

    @Override
    public void onItemClick() {
        if (data != null && data.getTaskInfor() != null) {
            // Opens the task detail for the item's timestamp formatted as a date and for its
            // position in the list.
            RouterUtil.openTaskDetailFull(0, DateTimeUtil.format(data.getTimestamp()), data.getPosition(), 1, "record_tab_task");
        }
        // The statistics event is logged even when the row has no task info.
        StatisticsUtil.onEvent(context, EventConstants.getTabKey(), "任务-单条点击");
    }

    @Override
    public void onMoreInfoViewClick() {
        RouterUtil.openAchievementDetailDefault();
        StatisticsUtil.onEvent(context, EventConstants.getTabKey(), "任务-完成情况点击");
    }
}
