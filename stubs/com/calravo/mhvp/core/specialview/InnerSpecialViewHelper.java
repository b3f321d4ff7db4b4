/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   keeps the empty view of a page clear of the shared header; o(..) tells it the OuterScroller. */
package com.calravo.mhvp.core.specialview;

import android.content.Context;

import com.calravo.mhvp.core.OuterScroller;

public class InnerSpecialViewHelper {

    private final Context mContext;
    private OuterScroller mOuterScroller;

    public InnerSpecialViewHelper(Context context) {
        mContext = context;
    }

    public void o(OuterScroller outerScroller) {
        mOuterScroller = outerScroller;
    }

    public OuterScroller getOuterScroller() {
        return mOuterScroller;
    }

    public Context getContext() {
        return mContext;
    }
}
