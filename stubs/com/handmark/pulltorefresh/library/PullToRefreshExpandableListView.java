/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   pull-to-refresh ExpandableListView. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Plain ExpandableListView here; the library uses an internal subclass routing empty-view and
 * overscroll handling back to this container.
 */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

    public PullToRefreshExpandableListView(Context context) {
        super(context);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshExpandableListView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshExpandableListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    public PullToRefreshExpandableListView(Context context, AttributeSet attrs, Mode mode, AnimationStyle style) {
        super(context, attrs, mode, style);
    }

    @Override
    protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        ExpandableListView lv = new ExpandableListView(context, attrs);
        lv.setId(android.R.id.list);
        return lv;
    }
}
