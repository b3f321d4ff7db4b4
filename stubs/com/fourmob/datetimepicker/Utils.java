/* Stand-in for the date/time picker library (com.fourmob.datetimepicker, only partly in the first commit):
   small helpers. */
package com.fourmob.datetimepicker;

import android.view.View;

public final class Utils {

    private Utils() {
    }

    /** Reads text out through accessibility services, when the view exists. */
    public static void tryAccessibilityAnnounce(View view, CharSequence text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }
}
