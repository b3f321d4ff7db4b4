/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   the pull mode under the short name that older callers use. */
package com.handmark.pulltorefresh.library.f;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public enum b_2 {
    DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

    public PullToRefreshBase.Mode toMode() {
        return PullToRefreshBase.Mode.valueOf(name());
    }
}
