/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   the loading animation style under the short name that older callers use. */
package com.handmark.pulltorefresh.library.f;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public enum a_2 {
    ROTATE, FLIP;

    public PullToRefreshBase.AnimationStyle toAnimationStyle() {
        return PullToRefreshBase.AnimationStyle.valueOf(name());
    }
}
