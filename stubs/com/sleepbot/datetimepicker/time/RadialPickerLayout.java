/* Stand-in for the date/time picker library (com.sleepbot.datetimepicker, only partly in the first commit):
   the time picker view named by the time picker dialog layout; the same wheels as the custom one. */
package com.sleepbot.datetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;

public class RadialPickerLayout extends com.sleepbot.datetimepicker.custom.RadialPickerLayout {

    public RadialPickerLayout(Context context) {
        super(context);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
