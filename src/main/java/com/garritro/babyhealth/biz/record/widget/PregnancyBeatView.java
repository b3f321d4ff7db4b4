/*
 * A fetal-movement timer panel switches between a start screen and a running screen, shows elapsed
 * time and a beat count, and records a beat on each tap of the count area. initRunningView stores
 * a day log, but only one that reports running in the background, and the beat tap listener then
 * updates that log through FetalMovementUtil. The record-started, record-updated and tick
 * callbacks from FetalMovementTimerListener go to FetalMovementTimerHelper along with this view.
 * updateCountAndTimeInfo writes straight to the display through updateTimeCount. Start and end
 * button taps are reported to the RecordTimerViewChangeListener given to setListener.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementTimerHelper;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementTimerListener;
import com.garritro.babyhealth.biz.floatcontroller.FetalMovementUtil;
import com.garritro.babyhealth.biz.record.uitl.RecordTimerViewChangeListener;
import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PregnancyBeatView extends BaseFrameLayout implements View.OnClickListener,FetalMovementTimerListener{

    private View mStartView;

    private View mEndView;

    private ImageView mStartImage;

    private TextView mPassedTimeView;

    private Button mEndBtn;

    private TextView mBeatClickTip;

    private View mBeatingCountView;
    private TextView mBeatCountView;
    private View mBeatUnitView;

    /**
     * Stays null until initRunningView gets a running log, and while it is null, beat taps record
     * nothing.
     */
    private GetDayLog.DayLog mDayLog;

    /**
     * Set by onFinish and never cleared in this class, so once finished, taps on the count area
     * are ignored for the life of the view.
     */
    private boolean mFinished = false;

    private RecordTimerViewChangeListener mListener;

    public PregnancyBeatView(Context context) {
        super(context);
    }

    public PregnancyBeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child lookups happen here because the children exist only after inflation, so
        // initRunningView used before this point would dereference null views.
        initView();
    }

    /**
     * A null or non-running log is ignored, which leaves any earlier mDayLog and the current
     * display unchanged.
     */
    public void initRunningView(GetDayLog.DayLog dayLog) {
        if (null != dayLog && dayLog.isBackgroundRunning()) {
            mDayLog = dayLog;
            GetDayLog.DataInfor dataInfor = dayLog.getDatainfo();
            if (dataInfor != null) {

                // A zero count shows the tap hint and hides the number and unit with INVISIBLE, so
                // they keep their layout space, while a nonzero count removes the hint with GONE.
                if (dataInfor.getBeatCount() == 0) {
                    mBeatClickTip.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBeatClickTip, View.VISIBLE);
                    mBeatCountView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(mBeatCountView, View.INVISIBLE);
                    mBeatUnitView.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(mBeatUnitView, View.INVISIBLE);
                } else {
                    mBeatClickTip.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mBeatClickTip, View.GONE);
                    mBeatCountView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBeatCountView, View.VISIBLE);
                    mBeatUnitView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mBeatUnitView, View.VISIBLE);
                }

                // Elapsed milliseconds since the beat start. For example, 3,598,500 ms is 1,500 ms
                // from 3,600,000, so it is shown as exactly one hour.
                long d = System.currentTimeMillis() - dataInfor.getBeatStartTime();
                // snap to exactly one hour when within two seconds of it
                if(Math.abs(d - 60 * 60 * 1000) < 2000){
                    d = 60 * 60 * 1000;
                }
                // Integer division drops leftover milliseconds before formatting, so 61,999 ms
                // becomes 61 seconds.
                updateTimeCount(PregnancyRecordView.getFormatTimer(d / 1000), dataInfor.getBeatCount());
            }
        }
    }

    private void initView() {
        mStartView = findViewById(R.id.beat_start_view);
        mEndView = findViewById(R.id.beat_end_view);

        mStartImage= findViewById(R.id.beat_start);
        mStartImage.setOnClickListener(this);

        mPassedTimeView = findViewById(R.id.time_passed_text);

        mEndBtn = findViewById(R.id.beat_end);
        mEndBtn.setOnClickListener(this);

        mBeatClickTip = findViewById(R.id.beat_default);
        mBeatUnitView = findViewById(R.id.beat_unit);

        mBeatingCountView = findViewById(R.id.beating_count_view);
        mBeatCountView = findViewById(R.id.beat_count_view);
        // The count area uses its own listener rather than this class's onClick, so its taps
        // record beats instead of going through the start and end button handling.
        mBeatingCountView.setOnClickListener(mBeatListener);
    }

    private View.OnClickListener mBeatListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            StatisticsUtil.onClick(view);
            // This check comes before the double-click filter, so after onFinish no tap reaches
            // recordBeat at all.
            if (mFinished) {
                return;
            }
            if (!ButtonClickUtil.isFastDoubleClick(view) && mDayLog != null) {
                mBeatClickTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mBeatClickTip, View.GONE);
                mBeatCountView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBeatCountView, View.VISIBLE);
                mBeatUnitView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mBeatUnitView, View.VISIBLE);
                GetDayLog.DataInfor dataInfor = mDayLog.getDatainfo();
                // The count text is read back from the same DataInfor after this call, so the
                // display depends on recordBeat having updated that object.
                FetalMovementUtil.recordBeat(getContext(), dataInfor, mDayLog, false);
                mBeatCountView.setText(String.valueOf(dataInfor.getBeatCount()));
            }
        }
    };

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            int id = view.getId();
            // The start image shows mStartView and hides mEndView, then asks the listener to reset
            // its timer view.
            if (id == R.id.beat_start) {
                updateVisibility(true);
                if (null != mListener) {
                    mListener.onTimerViewReset();
                }
            } else if (id == R.id.beat_end) {
                // Logs a statistics event first, then passes the flags false, false, true to the
                // listener, and nothing changes in this view itself.
                StatisticsUtil.onEvent(getContext(), "record_det", "胎动计时, “结束”按钮点击");
                if (null != mListener) {
                    mListener.onTimerViewChanged(false, false, true);
                }
            }
        }
    }

    public void setListener(RecordTimerViewChangeListener listener) {
        mListener = listener;
    }


    /**
     * 更新时间、胎动次数
     *
     * @param elapseTime
     * @param count
     */
    public void updateTimeCount(String elapseTime, int count) {
        // The null checks let timer updates arrive before onFinishInflate without a crash, and in
        // that case the text is simply skipped.
        if (null != mBeatCountView) {
            mBeatCountView.setText(String.valueOf(count));
        }

        if (null != mPassedTimeView) {
            mPassedTimeView.setText(elapseTime);
        }
        invalidate();
    }


    @Override
    public void onFinish() {
        mFinished = true;
    }

    /**
     * The two panels always get opposite visibility: true shows the start view and removes the end
     * view, and false does the reverse.
     */
    public void updateVisibility(boolean isStart) {
        if (null != mStartView) {
            int startVisibility = isStart ? View.VISIBLE : View.GONE;
            mStartView.setVisibility(startVisibility);
            VdsAgent.onSetViewVisibility(mStartView, startVisibility);
        }
        if (null != mEndView) {
            int endVisibility = isStart ? View.GONE : View.VISIBLE;
            mEndView.setVisibility(endVisibility);
            VdsAgent.onSetViewVisibility(mEndView, endVisibility);
        }
    }

    @Override
    public void onRecordStarted(GetDayLog.DayLog dayLog) {
        FetalMovementTimerHelper.dispatchRecordStarted(this, dayLog);
    }

    @Override
    public void onRecordUpdated(GetDayLog.DayLog dayLog) {
        FetalMovementTimerHelper.dispatchRecordUpdated(this, dayLog);
    }

    public FetalMovementTimerListener getFetalMovementTimerListener() {
        return this;
    }

    @Override
    public void onTick(long passedTime) {
        FetalMovementTimerHelper.dispatchTick(this, passedTime);
    }

    @Override
    public void updateCountAndTimeInfo(String passedTime, int count) {
        updateTimeCount(passedTime, count);
    }
}
