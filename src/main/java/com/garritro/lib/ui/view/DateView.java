/*
 * Shows a date as two text lines, the day of the month and the year with the month, using the
 * widget_dateview layout inflated into this view. setDate passes the same string to both
 * DateTimeUtil helpers, so the format they parse is the one expected.
 */
package com.garritro.lib.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.DateTimeUtil;

public class DateView extends BaseRelativeLayout {
    private TextView dayView = null;
    private TextView yearMonthView = null;

    public DateView(Context context) {
        this(context, null);
    }

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.widget_dateview, this);

        dayView = (TextView) findViewById(R.id.dateview_day);
        yearMonthView = (TextView) findViewById(R.id.dateview_year_month);
    }

    public void setDate(String date) {
        dayView.setText(DateTimeUtil.getDayOfMonth(date));
        yearMonthView.setText(DateTimeUtil.getYearAndMonth(date));
    }
}
