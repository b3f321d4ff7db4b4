/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   a LinearLayout moved up and down by translation (the shared header). */
package com.calravo.mhvp.core.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TranslatableLinearLayout extends LinearLayout {

    public TranslatableLinearLayout(Context context) {
        super(context);
    }

    public TranslatableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void translateTo(int y) {
        setTranslationY(y);
    }
}
