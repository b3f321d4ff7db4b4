/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   the default loading layout; a(..), f(), g(), h(), i() are the short names this app's callers use. */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class FlipLoadingLayout extends LoadingLayout {

    private int mMaxPull;

    public FlipLoadingLayout(Context context, PullToRefreshBase.Mode mode,
                             PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }

    /** Sets the largest pull distance and the content size, in pixels. */
    public void a(int maxPull, int contentSize) {
        mMaxPull = maxPull;
        setContentSize(contentSize);
    }

    /** Pull-to-refresh state. */
    public void f() {
        pullToRefresh();
    }

    /** Refreshing state. */
    public void g() {
        refreshing();
    }

    /** Release-to-refresh state. */
    public void h() {
        releaseToRefresh();
    }

    /** Back to rest. */
    public void i() {
        reset();
    }
}
