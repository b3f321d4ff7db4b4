/* Stand-in for the date/time picker library (com.fourmob.datetimepicker, only partly in the first commit):
   the view animator that switches between the day and year views. */
package com.fourmob.datetimepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

public class AccessibleDateAnimator extends ViewAnimator {

    private long mDateMillis;

    public AccessibleDateAnimator(Context context) {
        super(context);
    }

    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateMillis(long dateMillis) {
        mDateMillis = dateMillis;
    }

    public long getDateMillis() {
        return mDateMillis;
    }
}
