/*
 * Runs the contraction timer header and records each contraction when timing ends. A click on the
 * start layout switches to the running layout and starts a one-second tick that writes the elapsed
 * hours, minutes and seconds into three UcTimerShowView children. The start timestamp is saved
 * through ProfileUtil so that breakpointTiming can resume a run after the view is recreated. The
 * end button cancels the tick and clears the saved timestamp. If a listener is set, it then shows
 * a tip dialog chosen from the interval and the durations, and passes a built UcTimerData to the
 * listener. The interval is measured from this start to the end of the latest record supplied by
 * the hosting UcTimerActivity.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.babyhealth.biz.record.UcTimerActivity;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.biz.record.uitl.UcTimerHelper;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class UcTimerHeaderView extends BaseLazyLinearlayout {

    private static final String TAG = UcTimerHeaderView.class.getSimpleName();

    /**
     * Number of UcTimerShowView children built by initShowTimeView; setFormatTimer updates the
     * display only while the child count equals this.
     */
    private static final int TIME_SHOW_COUNT = 3;

    private RelativeLayout mUcEndLayout;
    private RelativeLayout mUcStartLayout;
    private TextView mStartTimeView;
    private TextView mIntervalTimeView;
    private TextView mEndButtonView;
    private LinearLayout mUcTimerRunLayout;
    private LinearLayout mUcTimerStartLayout;
    private CountDownTimer mTimer;
    /**
     * Start of the current run: the restored timestamp when resuming, otherwise the time of the
     * start click.
     */
    private long mStartTime;
    /**
     * Saved start timestamp read by breakpointTiming; zero means ucStart begins a fresh run from
     * the current time.
     */
    private long mPassedStartTime;
    private long mEndTime;
    /**
     * Start and end of the latest stored record, filled by updateIntervalTime and compared in
     * showTipDialog.
     */
    private long mLastStartTime;
    private long mLastEndTime;
    /**
     * Keeps its previous value when the host has no latest record, so the last computed interval
     * can be reused.
     */
    private String mIntervalTime;
    private UcAddRecordListener mUcAddRecordListener;
    /**
     * Each flag is set only when the user taps the matching dialog's button, and then suppresses
     * that dialog for the life of this view instance.
     */
    private boolean mShowDialogOne;
    private boolean mShowDialogTwo;
    private boolean mShowDialogThree;
    private boolean mShowDialogFour;

    private static final int DIALOG_TYPE_2 = 2;
    private static final int DIALOG_TYPE_3 = 3;
    private static final int DIALOG_TYPE_4 = 4;

    public UcTimerHeaderView(Context context) {
        super(context);
    }

    public UcTimerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UcTimerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.uc_timer_header_view;
    }

    @Override
    public void initChildView(View childView) {
        mUcEndLayout = childView.findViewById(R.id.uc_end_layout);
        mStartTimeView = childView.findViewById(R.id.start_time_view);
        mIntervalTimeView = childView.findViewById(R.id.interval_time_view);
        mUcTimerRunLayout = childView.findViewById(R.id.uc_timer_run_layout);
        mEndButtonView = childView.findViewById(R.id.end_button_view);
        mUcStartLayout = childView.findViewById(R.id.uc_start_layout);
        mUcTimerStartLayout = childView.findViewById(R.id.uc_timer_start_layout);
        mUcTimerStartLayout.setOnClickListener(v -> {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            if (Util.needLogin(mContext, true)) {
                return;
            }
            // When the user is not pregnant, a notice is shown and the timer is not started.
            if (!UserInforUtil.isPregnant()) {
                DialogUtil.showCustomAlertDialog(mContext, "当前宝宝已经出生了，不能再记录宫缩了哦~", null, null, null, "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsUtil.onClick(v);
                        DialogUtil.dismissDialog(v);
                    }
                });
                return;
            }
            StatisticsUtil.onEvent(mContext, "contractions", "开始按钮点击");
            ucStart();
        });

        mEndButtonView.setOnClickListener(v -> {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            StatisticsUtil.onEvent(mContext, "contractions", "结束按钮点击");
            ucEnd();
        });
        // Builds the digit cells only after the child views are bound, because it needs
        // mUcTimerRunLayout.
        initShowTimeView();
    }

    private void initShowTimeView() {
        if (null != mUcTimerRunLayout) {
            for (int index = 0; index < TIME_SHOW_COUNT; index++) {
                UcTimerShowView ucTimerShowView = new UcTimerShowView(mContext);
                mUcTimerRunLayout.addView(ucTimerShowView);
            }
        }
    }

    /**
     * 格式化计时内容
     */
    private void setFormatTimer(long duration) {
        // Duration is in seconds; for example 3725 gives hour 1, minuteTemp 125, minute 2 and
        // second 5.
        int hour = (int) duration / 3600;
        int minuteTemp = (int) (duration % 3600);
        int minute = minuteTemp / 60;
        int second = minuteTemp % 60;
        if (null != mUcTimerRunLayout && mUcTimerRunLayout.getChildCount() == TIME_SHOW_COUNT) {
            UcTimerShowView ucTimerShowView0 = (UcTimerShowView) mUcTimerRunLayout.getChildAt(0);
            UcTimerShowView ucTimerShowView1 = (UcTimerShowView) mUcTimerRunLayout.getChildAt(1);
            UcTimerShowView ucTimerShowView2 = (UcTimerShowView) mUcTimerRunLayout.getChildAt(2);
            // Hours appear only when nonzero. Minutes appear when minutes or hours are nonzero, so
            // 1 h 0 min shows "0分". Seconds are always written.
            if (hour > 0) {
                ucTimerShowView0.timeShow(hour, "时");
                ucTimerShowView0.setVisibility(VISIBLE);
            } else {
                ucTimerShowView0.setVisibility(GONE);
            }
            if (minute > 0 || hour > 0) {
                ucTimerShowView1.timeShow(minute, "分");
                ucTimerShowView1.setVisibility(VISIBLE);
            } else {
                ucTimerShowView1.setVisibility(GONE);
            }
            ucTimerShowView2.timeShow(second, "秒");
        }
    }

    /**
     * Resumes only when a nonzero start was saved; ucStart then uses that value as the start time
     * rather than now.
     */
    public void breakpointTiming() {
        mPassedStartTime = ProfileUtil.getUcTimerTs();
        if (mPassedStartTime > 0) {
            ucStart();
        }
    }

    private void ucStart() {
        mUcStartLayout.setVisibility(GONE);
        mUcEndLayout.setVisibility(VISIBLE);
        // count down over ten days, shortened by the time already passed
        long maxTime = 864000000L;
        if (mPassedStartTime > 0) {
            long passedTime = DateTimeUtil.getCurrentTimestamp() - mPassedStartTime;
            maxTime -= passedTime;
            LogUtil.i(TAG, "maxTime [864000000] mPassedStartTime [" + mPassedStartTime + "]  passedTime [" + passedTime + "]  newTimeCount [" + maxTime + "]");
        }
        // Cancels any earlier timer so that two timers never tick into the same views.
        if (null != mTimer) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(maxTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long duration = (864000000L - millisUntilFinished) / 1000;
                setFormatTimer(duration);
            }

            @Override
            public void onFinish() {
            }
        };

        // mStartTime must be set before updateIntervalTime, which measures the interval from it.
        // Saving it lets a later breakpointTiming resume this run.
        mStartTime = mPassedStartTime > 0 ? mPassedStartTime : DateTimeUtil.getCurrentTimestamp();
        mStartTimeView.setText(DateTimeUtil.formatHourMin(mStartTime));
        ProfileUtil.setUcTimerTs(mStartTime);
        updateIntervalTime();
        mTimer.start();
    }

    private void ucEnd() {
        mUcStartLayout.setVisibility(VISIBLE);
        mUcEndLayout.setVisibility(GONE);
        if (null != mTimer) {
            mTimer.cancel();
        }
        // Writing zero clears the saved start so that breakpointTiming will not resume an ended
        // run.
        mPassedStartTime = 0L;
        ProfileUtil.setUcTimerTs(mPassedStartTime);
        mEndTime = DateTimeUtil.getCurrentTimestamp();
        // Without a listener, neither the tip dialog nor the record is produced. mEndTime and
        // mStartTime are both set before this point for the dialog checks and the record.
        if (null != mUcAddRecordListener) {
            showTipDialog();
            UcTimerData ucTimerData = UcTimerHelper.buildRecord(mStartTime, mEndTime, mIntervalTime);
            mUcAddRecordListener.onRecordAdded(ucTimerData);
        }
    }

    public void setUcAddRecordListener(UcAddRecordListener ucAddRecordListener) {
        mUcAddRecordListener = ucAddRecordListener;
    }

    /**
     * Casts mContext to UcTimerActivity, so the view must be hosted by that activity. Shows "--"
     * when no interval text exists.
     */
    public void updateIntervalTime() {
        if (null != mIntervalTimeView) {
            UcTimerActivity ucTimerActivity = (UcTimerActivity) mContext;
            if (null != ucTimerActivity) {
                UcTimerData ucTimerData = ucTimerActivity.getLatestRecord();
                if (null != ucTimerData) {
                    mLastStartTime = ucTimerData.getStartTime();
                    mLastEndTime = ucTimerData.getEndTime();
                    mIntervalTime = UcTimerHelper.formatDuration(true, mStartTime, mLastEndTime);
                }
            }
            if (!TextUtils.isEmpty(mIntervalTime)) {
                mIntervalTimeView.setText(mIntervalTime);
            } else {
                mIntervalTimeView.setText("--");
            }
        }
    }

    private void showTipDialog() {
        // The branches are tested in order and the first match wins. For example, a 15-minute
        // interval shows the type-3 dialog unless it was already dismissed. An interval of 30
        // minutes or more shows nothing.
        int lastDuration = UcTimerHelper.secondsBetween(mLastEndTime, mLastStartTime);
        int duration = UcTimerHelper.secondsBetween(mEndTime, mStartTime);
        int intervalTime = UcTimerHelper.minutesBetween(mStartTime, mLastEndTime);
        LogUtil.i(TAG, "持续时间 单位秒 [" + duration + "]   间歇时间 单位分钟[" + intervalTime + "]");
        // Requires the interval to be under 6 minutes and both the previous and the current
        // contraction to last over 30 s. Only the first button sets mShowDialogOne; the second
        // button just closes the dialog.
        if (!mShowDialogOne && intervalTime < 6 && lastDuration > 30 && duration > 30) {
            DialogUtil.showCustomAlertDialog(mContext, "当前宫缩的间歇时间已缩短到6分钟内，且持续超过30秒，就可以去医院待产啦~", null, "不再提示", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    mShowDialogOne = true;
                    DialogUtil.cancelDialog(v);
                }
            }, "稍后再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    DialogUtil.cancelDialog(v);
                }
            });
        } else if (!mShowDialogTwo && intervalTime >= 20 && intervalTime < 30) {
            showDialog(DIALOG_TYPE_2, "30");
        } else if (!mShowDialogThree && intervalTime >= 10 && intervalTime < 20) {
            showDialog(DIALOG_TYPE_3, "20");
        } else if (!mShowDialogFour && intervalTime >= 6 && intervalTime < 10) {
            showDialog(DIALOG_TYPE_4, "10");
        }
    }

    /**
     * time is the upper bound placed in the message. The flag for dialogType is set only when the
     * user taps the button, not when the dialog is shown.
     */
    private void showDialog(int dialogType, String time) {
        DialogUtil.showCustomAlertDialog(mContext, "当前宫缩的间歇时间已进入" + time + "分钟内，请继续观察并保持记录哦~", null, null, null, "知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                switch (dialogType) {
                    case DIALOG_TYPE_2:
                        mShowDialogTwo = true;
                        break;
                    case DIALOG_TYPE_3:
                        mShowDialogThree = true;
                        break;
                    case DIALOG_TYPE_4:
                        mShowDialogFour = true;
                        break;
                }
                DialogUtil.dismissDialog(v);
            }
        });
    }

    /**
     * Receives the record built when the end button stops timing.
     */
    public interface UcAddRecordListener {
        void onRecordAdded(UcTimerData ucTimerData);
    }

    /**
     * Stops the ticks once the view leaves the window. The saved start timestamp is left in place
     * so that the run can still be resumed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != mTimer) {
            mTimer.cancel();
        }
    }
}
