/*
 * Base for list fragments that replace the ListFragment's stock list with a pull-to-refresh view
 * supplied by a subclass. onCreateView builds the default layout and then swaps the list out in
 * place. getPullView returns null until that has run.
 */
package com.handmark.pulltorefresh.library.extras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

abstract class PullToRefreshBaseListFragment<T extends PullToRefreshBase<? extends AbsListView>> extends ListFragment {

    private T mPullRefreshListView;

    protected abstract T createPullView(LayoutInflater inflater, Bundle savedInstanceState);

    /**
     * Return the pull-to-refresh view that is used in this Fragment
     *
     * @return Our pull-to-refresh view instance.
     */
    public final T getPullView() {
        return mPullRefreshListView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Remove the ListView and re-add it via the pull-to-refresh view
        ListView lv = (ListView) root.findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup) lv.getParent();
        int lvIndex = parent.indexOfChild(lv);
        parent.removeViewAt(lvIndex);
        mPullRefreshListView = createPullView(inflater, savedInstanceState);
        parent.addView(mPullRefreshListView, lvIndex, lv.getLayoutParams());

        return root;
    }

}
