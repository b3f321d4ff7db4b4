/*
 * Holds one value-and-unit cell. The timer header creates three of these and calls timeShow on
 * each tick.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;

public class UcTimerShowView extends BaseLazyLinearlayout {

    private TextView mTimeValueView;
    private TextView mTimeUnitView;

    public UcTimerShowView(Context context) {
        super(context);
    }

    public UcTimerShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UcTimerShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.uc_time_show_view;
    }

    @Override
    public void initChildView(View childView) {
        mTimeValueView = childView.findViewById(R.id.time_value_view);
        mTimeUnitView = childView.findViewById(R.id.time_unit_view);
    }

    /**
     * Sets the number and the unit label. For example, timeShow(5, "秒") shows 5 beside 秒. A null
     * check skips a label whose view is absent.
     */
    public void timeShow(int timeValue, String timeUnit) {
        if (null != mTimeValueView) {
            mTimeValueView.setText(String.valueOf(timeValue));
        }
        if (null != mTimeUnitView) {
            mTimeUnitView.setText(timeUnit);
        }
    }
}
