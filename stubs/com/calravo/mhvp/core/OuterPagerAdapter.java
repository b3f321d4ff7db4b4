/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   a pager adapter that is told its OuterScroller through b(..). */
package com.calravo.mhvp.core;

public interface OuterPagerAdapter {
    void b(OuterScroller outerScroller);
}
