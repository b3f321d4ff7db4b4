/*
 * Callbacks for home list scrolling: header offset, pull distance with list position, scroll-state
 * changes and whether the list is at top.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.widget.AbsListView;

public interface HomeOnPullScrollListener {

	void onHeaderOffsetChanged(int offset);

	void onPullScroll(int distance, AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrolledY);

	void onScrollStateChanged(AbsListView view, int scrollState);

	void onTopStateChanged(boolean istop);

}
