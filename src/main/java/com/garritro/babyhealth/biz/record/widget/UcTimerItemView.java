/*
 * Shows one saved contraction record as a row with start time, duration and interval, and lets a
 * tap request its deletion. setData stores the row's two positions and the record. A click opens a
 * cancel/ok dialog, and OK posts a UcTimerEvent carrying the positions and the record over the
 * event bus. The view itself removes nothing; a subscriber to the event must act on it.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.babyhealth.biz.record.event.UcTimerEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;

public class UcTimerItemView extends BaseLazyLinearlayout {

    private TextView mStartTimeView;
    private TextView mDurationTimeView;
    private TextView mIntervalTimeView;

    /**
     * Both positions are passed back unchanged in the delete event; their meaning is set by the
     * caller of setData.
     */
    private int mBasePosition;
    private int mPosition;
    private UcTimerData mUcTimerData;

    public UcTimerItemView(Context context) {
        super(context);
    }

    public UcTimerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UcTimerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.uc_item_content_view;
    }

    @Override
    public void initChildView(View childView) {
        mStartTimeView = childView.findViewById(R.id.start_time_view);
        mDurationTimeView = childView.findViewById(R.id.duration_time_view);
        mIntervalTimeView = childView.findViewById(R.id.interval_time_view);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                // A click before setData, or with a null record, does nothing.
                if (null != mUcTimerData) {
                    DialogUtil.showCustomAlertDialog(mContext, "确定要删除该条记录吗？", null, mContext.getString(R.string.cancel), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsUtil.onClick(v);
                            DialogUtil.cancelDialog(v);
                        }
                    }, mContext.getString(R.string.ok), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsUtil.onClick(v);
                            DialogUtil.cancelDialog(v);
                            // The dialog is closed before the event is posted.
                            EventBusUtil.post(new UcTimerEvent(mBasePosition, mPosition, mUcTimerData));
                        }
                    });
                }
            }
        });
    }

    public void setData(int basePosition, int position, UcTimerData ucTimerData) {
        mBasePosition = basePosition;
        mPosition = position;
        mUcTimerData = ucTimerData;
        if (null != mUcTimerData) {
            // The start text is cleared first so that a reused row does not keep an old time when
            // the new start is zero or formats to empty.
            mStartTimeView.setText("");
            if (mUcTimerData.getStartTime() > 0) {
                String formatTime = DateTimeUtil.formatHourMin(mUcTimerData.getStartTime());
                if (!TextUtils.isEmpty(formatTime)) {
                    mStartTimeView.setText(formatTime);
                }
            }
            // Duration and interval are not cleared, so an empty value leaves whatever text the
            // view already had.
            if (!TextUtils.isEmpty(mUcTimerData.getDuration())) {
                mDurationTimeView.setText(mUcTimerData.getDuration());
            }
            if (!TextUtils.isEmpty(mUcTimerData.getIntervalTime())) {
                mIntervalTimeView.setText(mUcTimerData.getIntervalTime());
            }
        }
    }
}
