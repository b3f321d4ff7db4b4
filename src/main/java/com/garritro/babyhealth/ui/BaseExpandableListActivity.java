/*
 * Hosts an expandable list found under android.R.id.list, either a plain ExpandableListView or a
 * pull-to-refresh wrapper around one, and routes child clicks, group expand/collapse, pull and
 * load-more events to hooks that subclasses override. onContentChanged binds the list and its
 * listeners each time a content view is set. setAdapter and getListView install the platform
 * expandable_list_content layout first if no list is bound yet. Reaching the last item goes
 * through the same guarded onLoadMore, which calls onPullUpToRefresh.
 */
package com.garritro.babyhealth.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garritro.babyhealth.ui.view.BaseRefreshExpandableListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BaseExpandableListActivity extends BaseActivity implements View.OnCreateContextMenuListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupCollapseListener,
        ExpandableListView.OnGroupExpandListener, BaseRefreshExpandableListView.OnLoadMoreListener,
        PullToRefreshBase.OnRefreshListener2, PullToRefreshBase.OnLastItemVisibleListener {

    private static final String logTag = BaseExpandableListActivity.class.getSimpleName();

    /**
     * Kept so the same adapter can be put back on the new list that a later content change brings.
     */
    ExpandableListAdapter adapter;

    protected ExpandableListView listView;

    protected BaseRefreshExpandableListView refreshListView;

    /**
     * Stays false through the first onContentChanged; every later content change re-applies the
     * stored adapter.
     */
    boolean contentChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The indicator is 12dp wide with a 20dp gap from the right edge, converted to pixels by
        // density.
        int width=getResources().getDisplayMetrics().widthPixels;
        int indicatorWidth = (int) (12 * getResources().getDisplayMetrics().density);
        int indicatorMargin = (int) (20 * getResources().getDisplayMetrics().density);
        View view = findViewById(android.R.id.list);
        if(view instanceof BaseRefreshExpandableListView) {
            refreshListView = (BaseRefreshExpandableListView)view;
            listView = refreshListView.getRefreshableView();
            refreshListView.setOnRefreshListener(this);
            refreshListView.setOnLastItemVisibleListener(this);
            refreshListView.setOnLoadMoreListener(this);
            refreshListView.setEventSource(BaseRefreshExpandableListView.EventSource.AUTO);
        } else if(view instanceof ExpandableListView) {
            listView = (ExpandableListView)view;
        }
        // Example: width 1080 and density 3 give indicatorWidth 36 and margin 60, so the indicator
        // spans 984 to 1044, leaving 36px free at the right.
        listView.setIndicatorBounds(width - indicatorWidth - indicatorMargin, width - indicatorWidth);
        // Relative (start/end) bounds exist only from API 18, so they are set as well there for
        // layouts that use them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            listView.setIndicatorBoundsRelative(width - indicatorWidth - indicatorMargin, width - indicatorWidth);
        }
        // A transparent selector removes the default pressed highlight on rows.
        listView.setSelector(getResources().getDrawable(android.R.color.transparent));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }

    @Override
    @Instrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // Reports the click to GrowingIO; returning false leaves the click unconsumed.
        VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
        VdsAgent.handleClickResult(new Boolean(false));
        return false;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        // Restoring state needs a list to restore into, so the default layout is installed first
        // if none is bound; any exception from the restore is printed and ignored.
        ensureContentView();
        try {
            super.onRestoreInstanceState(state);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View emptyView = findViewById(android.R.id.empty);
        View view = findViewById(android.R.id.list);
        if(view instanceof BaseRefreshExpandableListView) {
            refreshListView = (BaseRefreshExpandableListView)view;
            listView = refreshListView.getRefreshableView();
            refreshListView.setOnRefreshListener(this);
            refreshListView.setOnLastItemVisibleListener(this);
            refreshListView.setOnLoadMoreListener(this);
            refreshListView.setEventSource(BaseRefreshExpandableListView.EventSource.AUTO);
        } else if(view instanceof ExpandableListView) {
            listView = (ExpandableListView)view;
        }
        // Thrown only when neither this pass nor an earlier one found a list under
        // android.R.id.list.
        if (listView == null) {
            throw new RuntimeException(
                    "Your content must have a ExpandableListView whose id attribute is " +
                            "'android.R.id.list'");
        }
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
        listView.setOnChildClickListener(this);
        listView.setOnGroupExpandListener(this);
        listView.setOnGroupCollapseListener(this);

        // A new content view brings a new list with no adapter, so the previous one is applied to
        // it; ensureContentView inside setAdapter returns at once because listView is already set.
        if (contentChanged) {
            ExpandableListAdapter adapter = this.adapter;
            this.adapter = null;
            setAdapter(adapter);
        }
        contentChanged = true;
    }

    /**
     * Synchronized on the activity; ensureContentView may inflate the default layout, which runs
     * onContentChanged and binds listView before the adapter is set.
     */
    public void setAdapter(ExpandableListAdapter adapter) {
        synchronized (this) {
            ensureContentView();
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }
    }

    public ExpandableListView getListView() {
        ensureContentView();
        return listView;
    }

    public ExpandableListAdapter getAdapter() {
        return adapter;
    }

    /**
     * setContentView makes the window call onContentChanged, which sets listView from the platform
     * layout.
     */
    private void ensureContentView() {
        if (listView != null) {
            return;
        }
        setContentView(android.R.layout.expandable_list_content);
    }

    /**
     * Needs the list to be bound already; unlike getListView these selection helpers do not
     * install a layout.
     */
    public long getSelectedId() {
        return listView.getSelectedId();
    }

    public long getSelectedPosition() {
        return listView.getSelectedPosition();
    }

    public boolean selectChild(int groupPosition, int childPosition, boolean shouldExpandGroup) {
        return listView.setSelectedChild(groupPosition, childPosition, shouldExpandGroup);
    }

    public void selectGroup(int groupPosition) {
        listView.setSelectedGroup(groupPosition);
    }

    @Override
    public int getContentView() {
        return 0;
    }

    /**
     * Only the wrapper gets this class as its listener, so this is reached through
     * refreshListView.
     */
    @Override
    public void onLoadMore() {
        LogUtil.i(logTag, "onLoadMore");

        // This is ignored while a load is running or when no more data exists, so repeated
        // triggers from onLastItemVisible start one load at a time. The onPullUpToRefresh in this class
        // is empty, so loading happens only in a subclass that overrides it.
        if (refreshListView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING
                && refreshListView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
            refreshListView.showLoadingState();
            onPullUpToRefresh(refreshListView);
        }
    }

    @Override
    public void onLastItemVisible() {
        LogUtil.i(logTag, "onLastItemVisible");

        // Routed through onLoadMore so its state guard also limits scroll-triggered loads.
        onLoadMore();
    }

    /**
     * Empty hook; subclasses reload here on pull-down.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public Object getTitle2() {
        return null;
    }

    /**
     * Empty hook; subclasses fetch the next page here.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
}
