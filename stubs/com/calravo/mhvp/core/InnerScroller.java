/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   a scrollable page that scrolls together with the shared header of an OuterScroller. */
package com.calravo.mhvp.core;

import android.view.View;

public interface InnerScroller {
    void addHeaderView(View header);

    void adjustEmptyHeaderHeight();

    int getInnerScrollY();

    OuterScroller getOuterScroller();

    View getReceiveView();

    boolean isScrolling();

    void onRefresh(boolean refreshing);

    void recordScrollPosition(int positionIndex);

    void register2Outer(OuterScroller outer, int index);

    void scrollToInnerTop();

    void scrollToTop();

    void setContentAutoCompletionColor(int color);

    void setCustomEmptyView(View view);

    void setCustomEmptyViewHeight(int totalCount, int height);

    void syncScroll();

    void triggerOuterScroll();
}
