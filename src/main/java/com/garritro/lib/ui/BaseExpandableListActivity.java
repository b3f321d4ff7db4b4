/*
 * Gives activities an expandable list that may sit inside a pull-to-refresh wrapper. When content
 * is set, onContentChanged finds the view with android.R.id.list, unwraps the refreshable list if
 * present, wires this activity as the child, group, refresh, last-item and load-more listener, and
 * gives the stored adapter to the new list on later content changes. Reaching the last item leads
 * to onLoadMore, which marks the wrapper as loading and calls onPullUpToRefresh, the hook
 * subclasses override to fetch the next page, with onPullDownToRefresh for a fresh load. onCreate
 * repeats the lookup and moves the group indicator to the right edge of the screen.
 */
package com.garritro.lib.ui;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.garritro.lib.ui.view.BaseRefreshExpandableListView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Template class for activities with expandable list views.<br>
 */

public class BaseExpandableListActivity extends BaseActivity implements
        View.OnCreateContextMenuListener,ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupCollapseListener,ExpandableListView.OnGroupExpandListener,
        BaseRefreshExpandableListView.OnLoadMoreListener,
        PullToRefreshBase.OnRefreshListener2,
		PullToRefreshBase.OnLastItemVisibleListener{

    private final static String TAG = BaseExpandableListActivity.class.getSimpleName();

    /**
     * Kept here so onContentChanged can hand it to a newly found list view.
     */
    ExpandableListAdapter adapter;
    /**
     * False until the first onContentChanged; after that, each content change sets the stored
     * adapter on the new list.
     */
    boolean contentInitialized = false;
	protected ExpandableListView expandableListView;
	protected BaseRefreshExpandableListView refreshListView;

    /**
     * Subclasses can override this for custom content views.
     */
    @Override
    public int getContentView() {
    	return 0;
    }

    private void ensureContentView() {
    	// Once a list has been found the layout is left alone; otherwise the platform
    	// expandable_list_content layout is installed, which in turn runs onContentChanged and
    	// finds its list.
    	if (expandableListView != null) {
    		return;
    	}

    	setContentView(android.R.layout.expandable_list_content);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	// The list must exist before saved state is restored into it; restore errors are printed
    	// and swallowed so a bad saved state does not stop the activity.
    	ensureContentView();
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo info) {
    }

    @Override
    @Instrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    	// The click is reported to both analytics paths, and false is returned so the list still
    	// applies its default child-click handling.
    	VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
    	StatisticsUtil.onChildClick(parent, v, groupPosition, childPosition, id);
    	VdsAgent.handleClickResult(new Boolean(false));
        return false;
    }

    public ExpandableListAdapter getAdapter() {
		return adapter;
    }

    public ExpandableListView getExpandableListView() {
    	// Calling this before any content is set installs the platform layout first, so the list
    	// field is filled before it is returned.
    	ensureContentView();
    	return expandableListView;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }

    /**
     * Both selection getters read the list field directly and expect content to have been set.
     */
    public long getSelectedItemId() {
		return expandableListView.getSelectedId();
    }

    public long getSelectedPosition() {
		return expandableListView.getSelectedPosition();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        View emptyView = findViewById(android.R.id.empty);
        View listView = findViewById(android.R.id.list);

        // A refresh wrapper is unwrapped to its inner ExpandableListView, and this activity
        // becomes its refresh, last-item and load-more listener, with the event source set to
        // AUTO.
        if (listView instanceof BaseRefreshExpandableListView) {
            refreshListView = (BaseRefreshExpandableListView) listView;
            expandableListView = refreshListView.getRefreshableView();
            refreshListView.setOnRefreshListener(this);
            refreshListView.setOnLastItemVisibleListener(this);
            refreshListView.setOnLoadMoreListener(this);
            refreshListView.setEventSource(BaseRefreshExpandableListView.EventSource.AUTO);
        } else if (listView instanceof ExpandableListView) {
            expandableListView = (ExpandableListView) listView;
        }

        if (expandableListView == null) {
            // A layout without an expandable list under android.R.id.list is rejected at once.
            throw new RuntimeException(
                    "Your content must have a ExpandableListView whose id attribute is " +
                    "'android.R.id.list'");
        }

        if (emptyView != null) {
        	expandableListView.setEmptyView(emptyView);
        }

        expandableListView.setOnChildClickListener(this);
        expandableListView.setOnGroupExpandListener(this);
        expandableListView.setOnGroupCollapseListener(this);

        // On the first content change no adapter has been set yet; later changes give the stored
        // adapter to the new list.
        if (contentInitialized) {
            setAdapter(adapter);
        }
        contentInitialized = true;
    }

    public void setAdapter(ExpandableListAdapter adapter) {
    	// Locks on the activity so concurrent callers do not interleave storing and attaching the
    	// adapter.
    	synchronized (this) {
			ensureContentView();
			this.adapter = adapter;
			expandableListView.setAdapter(adapter);
		}
    }

	public boolean setSelectedChild(int groupPosition, int childPosition, boolean shouldExpandGroup) {
		return expandableListView.setSelectedChild(groupPosition, childPosition, shouldExpandGroup);
	}

	public void setSelectedGroup(int groupPosition) {
		expandableListView.setSelectedGroup(groupPosition);
	}

    @Override
	public Object getTitleString() {
		return null;
	}

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase refreshView) {

    }

    @Override
	public void onLastItemVisible() {
		LogUtil.i(TAG, "onLastItemVisible");
		// Reaching the last item goes through the same guarded path as an explicit load-more
		// request.
		onLoadMore();
	}

    /**
     * 加载更多，用于需要加载更多的情况
     */
    @Override
	public void onLoadMore() {
		LogUtil.i(TAG, "onLoadMore");
		// Loading starts only when the footer is neither loading nor showing no data, so repeated
		// last-item events during a load, or after the end is reached, do not call
		// onPullUpToRefresh again.
		if (refreshListView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING && refreshListView.getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
			refreshListView.setLoadingMore();
			onPullUpToRefresh(refreshListView);
		}
	}

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Worked numbers: on a 1080-pixel-wide screen at density 3, step is 36 and the icon size
        // is 60, so the indicator spans 984 to 1044, sitting 36 pixels in from the right edge.
        int step = (int) (12 * getResources().getDisplayMetrics().density);
        int oldIndicatorIconSize = (int) (20 * getResources().getDisplayMetrics().density);
        View listView = findViewById(android.R.id.list);
        if (listView instanceof BaseRefreshExpandableListView) {
            refreshListView = (BaseRefreshExpandableListView) listView;
            expandableListView = refreshListView.getRefreshableView();
            refreshListView.setOnRefreshListener(this);
            refreshListView.setOnLastItemVisibleListener(this);
            refreshListView.setOnLoadMoreListener(this);
            refreshListView.setEventSource(BaseRefreshExpandableListView.EventSource.AUTO);
        } else if (listView instanceof ExpandableListView) {
            expandableListView = (ExpandableListView) listView;
        }

        // 将展开指示图标放在列表右侧
        expandableListView.setIndicatorBounds(screenWidth - step - oldIndicatorIconSize, screenWidth - step);
        expandableListView.setIndicatorBoundsRelative(screenWidth - step - oldIndicatorIconSize, screenWidth - step);
        // A transparent selector removes the default highlight drawn on pressed rows.
        expandableListView.setSelector(getResources().getDrawable(android.R.color.transparent));
	}
}
