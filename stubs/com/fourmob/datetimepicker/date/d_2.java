/* Stand-in for the date/time picker library (com.fourmob.datetimepicker, only partly in the first commit):
   the year/month/day(/hour/minute) wheels, under the short name d_2 that older callers use. */
package com.fourmob.datetimepicker.date;

import android.view.View;

public class d_2 extends WheelMain {

    public d_2(View view, boolean showTime) {
        super(view, showTime);
    }
}
