/*
 * Shows one of three panels for a nursing or sleep record: a start panel with timer and input
 * buttons, a running panel with an elapsed-time counter, or an end-time editor. init and
 * initRunningView pick the panel from a GetDayLog.DayLog. While a record is running, a
 * CountDownTimer refreshes the elapsed text every second until cancelTimer or the end button stops
 * it. Button taps switch panels and report to the RecordTimerViewChangeListener.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.biz.record.uitl.RecordTimerViewChangeListener;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 记录页-喂奶-控件
 *
 */
public class RecordInputAndTimerView extends BaseFrameLayout implements View.OnClickListener {
    private RelativeLayout mStartView;
    private ImageView mTimerView;
    private RelativeLayout mEndView;
    private LinearLayout mEndTimeEditView;
    private ImageView mEditView;
    private TextItemView mEndTimeView;
    private TextView mTitle;
    private TextView mTimeView;
    private ImageView mEndImage;
    /**
     * Event start in epoch milliseconds; the timer button refuses to proceed while this lies in
     * the future.
     */
    private long mStartTime;
    /**
     * Only one timer is kept: starting a new one cancels the previous one, and cancelTimer clears
     * the field so repeated calls do nothing.
     */
    private CountDownTimer mTimer;
    /**
     * 1 selects the nursing title and event labels, and other values use the sleep texts. 6
     * changes which panel the input and end buttons show.
     */
    private int mType = 1;
    private RecordTimerViewChangeListener mListener;

    public RecordInputAndTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds for the sleep_timer_format string,
     * e.g. 3725 gives 1, 2 and 5; hours are not wrapped, so 356400 gives 99, 0 and 0.
     */
    private String getFormatTimer(long time) {
        int th = (int) time / 3600;
        int tm = (int) ((time % 3600) / 60);
        int ts = (int) (time % 3600 % 60);

        return String.format(getResources().getString(R.string.sleep_timer_format), th, tm, ts);
    }

    public void cancelTimer() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Without data only the start panel is shown; the type is still stored so the buttons log the
     * right labels.
     */
    public void init(GetDayLog.DayLog data, int type) {
        mType = type;
        if (data != null) {
            initRunningView(data);
        } else {
            updateViewVisibility(true, false, false);
        }
    }

    public void initRunningView(GetDayLog.DayLog data) {
        // The record's own type overrides the one passed to init.
        mType = data.getType();
        if (data.isBackgroundRunning()) {
            updateViewVisibility(false, true, false);
            if (data.getType() == 1) {
                mTitle.setText("已哺乳");
            } else {
                mTitle.setText("已睡");
            }
            mStartTime = APIUtils.getTimeByFormat(data.getEventTime());
            // This is the time elapsed so far. At 356400000 ms or more, the text is set once to
            // 356400 seconds and the method returns before creating a timer.
            long interval = System.currentTimeMillis() - mStartTime;
            if (interval >= 356400000L) {
                mTimeView.setText(getFormatTimer(356400L));
                return;
            }
            // The countdown length is a fixed 864000000 ms base minus the time already elapsed,
            // and onTick subtracts the reported millis from that same base. When millis is the
            // remaining time, the difference is the elapsed time since mStartTime: 90000 ms
            // elapsed reads as 90 s, shown as 0, 1 and 30.
            long maxtime = 864000000L - interval;
            if (null != mTimer) {
                mTimer.cancel();
            }
            mTimer = new CountDownTimer(maxtime, 1000) {
                @Override
                public void onTick(long millis) {
                    mTimeView.setText(getFormatTimer((864000000L - millis) / 1000));
                }

                @Override
                public void onFinish() {
                }
            };
            mTimer.start();
        } else {
            // A finished record shows its end time in the end-time editor panel.
            updateEndTime(APIUtils.getTimeByFormat(data.getEventEndTime()));
            updateViewVisibility(false, false, true);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Rapid repeat taps are dropped before any panel change or listener call.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            // Tapping the end-time panel or its field only notifies the listener; the visible
            // panel does not change here.
            case R.id.sleep_edit_view:
            case R.id.sleep_end_time:
                if (null != mListener) {
                    mListener.onTimerViewChanged(true, true, false);
                }
                break;
            case R.id.edit:
                // Analytics events are sent only while the device has a network connection; the
                // panel switch happens regardless.
                if (Util.hasNetwork(getContext())) {
                    StatisticsUtil.onEvent(getContext(), "record_det", mType == 1 ? "哺乳“输入”按钮点击" : "睡眠“输入”点击");
                }
                // Type 6 moves to the end-time editor; every other type hides all three panels.
                if (mType == 6) {
                    updateViewVisibility(false, false, true);
                } else {
                    updateViewVisibility(false, false, false);
                }
                if (null != mListener) {
                    mListener.onTimerViewChanged(false, true, false);
                }
                break;
            case R.id.timer:
                // A start time in the future shows a toast and returns without notifying the
                // listener.
                if (mStartTime > System.currentTimeMillis()) {
                    ToastUtil.show(getContext(), ":(, 不能保存未来的记录哦");
                    return;
                }
                if (Util.hasNetwork(getContext())) {
                    StatisticsUtil.onEvent(getContext(), "record_det", mType == 1 ? "哺乳“计时”按钮点击" : "睡眠“计时器”点击");
                }
                if (null != mListener) {
                    mListener.onTimerViewReset();
                }
                break;
            case R.id.sleep_end:
                if (Util.hasNetwork(getContext())) {
                    StatisticsUtil.onEvent(getContext(), "record_det", mType == 1 ? "哺乳“结束”按钮点击" : "睡眠计时器页内“睡醒”按钮点击");
                }
                // Stops the elapsed counter, then shows the same panel as the input button and
                // fills the end time with the current clock time before notifying the listener.
                cancelTimer();
                if (mType == 6) {
                    updateViewVisibility(false, false, true);
                } else {
                    updateViewVisibility(false, false, false);
                }

                mEndTimeView.updateValue(Util.getFormatDateString(getResources().getString(R.string.month_day_time_format), System.currentTimeMillis()));

                if (null != mListener) {
                    mListener.onTimerViewChanged(false, true, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mStartView = findViewById(R.id.sleep_start_view);
        mEndView = findViewById(R.id.sleep_end_view);
        mEndTimeEditView = findViewById(R.id.sleep_edit_view);
        // Unlike the other views this one is not null-checked, so the layout must contain
        // sleep_edit_view.
        mEndTimeEditView.setOnClickListener(this);
        mTitle = findViewById(R.id.sleep_title);
        mTimerView = findViewById(R.id.timer);
        if (mTimerView != null) {
            mTimerView.setOnClickListener(this);
        }
        mEditView = findViewById(R.id.edit);
        if (mEditView != null) {
            mEditView.setOnClickListener(this);
        }
        mTimeView = findViewById(R.id.sleep_time);
        mEndImage = findViewById(R.id.sleep_end);
        if (mEndImage != null) {
            mEndImage.setOnClickListener(this);
        }
        mEndTimeView = findViewById(R.id.sleep_end_time);
        if (mEndTimeView != null) {
            // Only the label is set here; updateEndTime and the end button fill in the value
            // later.
            mEndTimeView.setNameValue("结束时间", "");
            mEndTimeView.setOnClickListener(this);
        }
    }

    public void setSleepViewChangeListener(RecordTimerViewChangeListener l) {
        mListener = l;
    }

    /**
     * Formats the epoch milliseconds with month_day_time_format; a layout without the field
     * ignores the call.
     */
    public void updateEndTime(long millis) {
        if (mEndTimeView != null) {
            mEndTimeView.updateValue(Util.getFormatDateString(getResources().getString(R.string.month_day_time_format), millis));
        }
    }

    /**
     * Only stores the value used by the future-time check; a running counter is not restarted.
     */
    public void updateStartTime(long time) {
        mStartTime = time;
    }

    /**
     * Each flag controls one panel independently, so several panels or none can be visible at
     * once; missing panels are skipped, and each change is reported to the GrowingIO agent.
     */
    public void updateViewVisibility(boolean startViewVisible, boolean endViewVisible, boolean endTimeEditViewVisible) {
        if (null != mStartView) {
            int visibility = startViewVisible ? View.VISIBLE : View.GONE;
            mStartView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mStartView, visibility);
        }
        if (null != mEndView) {
            int visibility = endViewVisible ? View.VISIBLE : View.GONE;
            mEndView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mEndView, visibility);
        }
        if (null != mEndTimeEditView) {
            int visibility = endTimeEditViewVisible ? View.VISIBLE : View.GONE;
            mEndTimeEditView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mEndTimeEditView, visibility);
        }
        invalidate();
    }
}
