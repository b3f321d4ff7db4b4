/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   the view holding the shared header above the pages. */
package com.calravo.mhvp.core;

public interface OuterScroller {
    int getCurrentInnerScrollerIndex();

    int getHeaderHeight();

    int getHeaderVisibleHeight();

    void onInnerScroll(int index, int scrollY);

    void registerInnerScroller(int index, InnerScroller scroller);

    void updateRefreshState(boolean refreshing);
}
