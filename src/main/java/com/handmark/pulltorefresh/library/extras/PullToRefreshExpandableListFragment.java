/*
 * Supplies a new expandable-list pull-to-refresh view, built on the hosting activity, which the
 * base fragment puts in place of the stock list each time its view is created.
 */
package com.handmark.pulltorefresh.library.extras;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class PullToRefreshExpandableListFragment extends PullToRefreshBaseListFragment<PullToRefreshExpandableListView> {
    @Override
    protected PullToRefreshExpandableListView createPullView(LayoutInflater inflater, Bundle savedInstanceState) {
        return new PullToRefreshExpandableListView(getActivity());
    }
}
