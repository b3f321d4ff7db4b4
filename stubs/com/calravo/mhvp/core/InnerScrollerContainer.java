/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   a page (fragment) that holds an InnerScroller; N() gives it, e(..) links it to the outer view. */
package com.calravo.mhvp.core;

public interface InnerScrollerContainer {
    InnerScroller N();

    void e(OuterScroller outerScroller, int myPosition);
}
