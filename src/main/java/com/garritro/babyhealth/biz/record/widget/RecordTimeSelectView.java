/*
 * A record's time row: a start-time field and an optional amount field, hidden until show or
 * initEditData is called. init sets labels and the amount text from the type code and decides
 * whether the amount field is shown at all. Taps are passed to OnTimeSelectListener with the type
 * and a flag for the amount field; the caller then pushes values back through updateStartTime,
 * updateCoastValue and setCostValue. When the start time falls on an earlier day, an optional
 * external TextView shows a relative-day label for three seconds.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.cconfigversion.ConfigRequest;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RecordTimeSelectView extends BaseLinearLayout implements View.OnClickListener {

    private TextItemView mStartView;

    private TextItemView mCoastView;

    private View mShortLine;

    private OnTimeSelectListener mTimeListener;

    private int mType;

    /**
     * -1 until show or initEditData, both of which replace a negative time with the current time.
     */
    private long mStartTime = -1;

    /**
     * -1 means no amount. getCostValue returns it unchanged.
     */
    private int mCostValue = -1;

    /**
     * Optional. The relative-day tip is skipped while this is null.
     */
    private TextView attachedTipView;

    public RecordTimeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With attachToRoot true, the returned view is this layout itself, so the lookups below
        // find its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.record_time_select_view, this, true);

        if (view != null) {
            mStartView = view.findViewById(R.id.start_time);
            if (mStartView != null) {
                mStartView.setOnClickListener(this);
            }

            mCoastView = view.findViewById(R.id.coast_time);
            if (mCoastView != null) {
                mCoastView.setOnClickListener(this);
            }

            mShortLine = view.findViewById(R.id.short_line);
        }

        // Stays hidden until show or initEditData calls updateVisibility(true).
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    /**
     * Skipped when this row is hidden, the time is not positive, no tip view is attached, or the
     * time is today. A difference of -1 shows the word for yesterday, and -3 shows "3天前". A zero
     * or positive difference shows nothing.
     */
    private void checkShowDiffDaysTipView(long time) {
        long cur = System.currentTimeMillis();
        if (getVisibility() != VISIBLE || time <= 0 || attachedTipView == null || DateTimeUtil.isSameDay(time, cur)) {
            return;
        }

        long day = DateTimeUtil.getDiffDay(time, cur);
        if (day < 0) {
            String text;
            if (day == -1) {
                text = "昨天";
            } else {
                text = -day + "天前";
            }

            attachedTipView.setText(text);
            attachedTipView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(attachedTipView, VISIBLE);

            // The delayed hide checks the field again, because it may have been set to null during
            // the three seconds.
            attachedTipView.postDelayed(() -> {
                if (attachedTipView != null) {
                    attachedTipView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(attachedTipView, GONE);
                }
            }, 3000L);
        }
    }

    private void init(int type, long startTime, int costValue) {
        mType = type;
        if (mStartView != null) {
            // A negative start time falls back to now, the same rule show and initEditData apply
            // to mStartTime.
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            mStartTime = startTime;
            mStartView.setNameValue(type == 6 ? "开始时间" : "时间", Util.getFormatDateString(getResources().getString(R.string.month_day_time_format), startTime));
        }

        if (mCoastView != null) {
            mCoastView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mCoastView, VISIBLE);
            if (mShortLine != null) {
                mShortLine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mShortLine, View.VISIBLE);
            }

            mCoastView.setNameValue((type == 3 || type == 2) ? "进食量" : "时长", "");
            // A positive value is shown in minutes for type 1 and in millilitres for every other
            // type. No unit is chosen for zero or negative values.
            if (costValue > 0) {
                mCostValue = costValue;
                mCoastView.updateValue(type == 1 ? (costValue + "分钟") : (costValue + "毫升"));
            } else {
                // Bottle types 3 and 2 fall back to the configured eating default. For other
                // types, mCostValue is cleared and only a hint is shown.
                ConfigRequest.EatingDefault eatingDefault = RecordUtil.getEatingDefault(type, getContext());
                if (type == 3 || type == 2) {
                    mCoastView.updateValue(eatingDefault.getValue()+"毫升");
                    // For example, a configured default of "120" shows "120毫升" and sets mCostValue
                    // to 120.
                    mCostValue = Util.parseInt(eatingDefault.getValue());
                } else {
                    mCostValue = -1;
                    mCoastView.setHintValue("选填", R.color.record_hint_color);
                }
            }
        }

        // These types never show the amount field, even after it was filled in above. Among the
        // shown baby codes, only 2, 3, 13, 14 and 15 keep it.
        if (type == 5
                || type == 4
                || type == 6
                || type == 8
                || type == 9
                || type == 7
                || type == 1
                || type >= 50
        ) {
            mCoastView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mCoastView, GONE);
            if (mShortLine != null) {
                mShortLine.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mShortLine, View.GONE);
            }
        }
    }

    public int getCostValue() {
        return mCostValue;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void initEditData(int type, long startTime, int costValue) {
        // mStartTime is set before updateVisibility so that its tip check uses the new time rather
        // than the old one.
        mStartTime = startTime < 0 ? System.currentTimeMillis() : startTime;
        updateVisibility(true);
        // Unlike show, this always re-runs init, even when the row is already visible with the
        // same type.
        init(type, startTime, costValue);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (mTimeListener != null) {
            // coast is true only when the tapped view is the amount field. Any other tap reports a
            // start-time selection.
            mTimeListener.onTimeSelected(mType, (v.getId() == R.id.coast_time));
        }
    }

    public void setAttachedTipView(TextView attachedTipView) {
        this.attachedTipView = attachedTipView;
    }

    /**
     * Stores the number only. The displayed text changes through updateCoastValue.
     */
    public void setCostValue(int costValue) {
        mCostValue = costValue;
    }

    public void setTimeListener(OnTimeSelectListener timeListener) {
        mTimeListener = timeListener;
    }

    /**
     * The first show fades in over 600 ms. While the row is already visible, init runs only if the
     * type changes, so values for the same type are kept.
     */
    public void show(int type, long startTime, int costValue) {
        if (getVisibility() != VISIBLE) {
            mStartTime = startTime < 0 ? System.currentTimeMillis() : startTime;
            updateVisibility(true);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            animation.setFillAfter(true);
            animation.setDuration(600L);
            startAnimation(animation);
            init(type, startTime, costValue);
        } else if (mType != type) {
            init(type, startTime, costValue);
        }
    }

    public void updateCoastValue(String coastValue) {
        if (mCoastView != null) {
            mCoastView.updateValue(coastValue);
        }

    }

    /**
     * Toggles the divider together with the amount field so that no stray line is left behind.
     */
    public void updateCoastViewVisibility(boolean show) {
        if (mCoastView != null) {
            mCoastView.setVisibility(show ? VISIBLE : GONE);
            VdsAgent.onSetViewVisibility(mCoastView, show ? VISIBLE : GONE);
        }
        if (mShortLine != null) {
            mShortLine.setVisibility(show ? VISIBLE : GONE);
            VdsAgent.onSetViewVisibility(mShortLine, show ? VISIBLE : GONE);
        }
    }

    /**
     * Does nothing when the start-time view is missing. Otherwise it stores the time, reformats
     * it, and may show the relative-day tip.
     */
    public void updateStartTime(long time) {
        if (mStartView != null) {
            mStartTime = time;
            mStartView.updateValue(Util.getFormatDateString(getResources().getString(R.string.month_day_time_format), time));

            checkShowDiffDaysTipView(time);
        }
    }

    /**
     * Every direct child is toggled too, so showing the row also brings back an amount field that
     * init had hidden. This is why callers run init after it.
     */
    public void updateVisibility(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        VdsAgent.onSetViewVisibility(this, show ? VISIBLE : GONE);
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            child.setVisibility(show ? VISIBLE : GONE);
            VdsAgent.onSetViewVisibility(child, show ? VISIBLE : GONE);
        }

        checkShowDiffDaysTipView(mStartTime);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(int type, boolean coast);
    }
}
