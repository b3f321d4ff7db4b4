/*
 * Callback that receives list scroll positions together with the current scroll state in one call.
 */
package com.garritro.babyhealth.biz.coup.widget;

import android.widget.AbsListView;

public interface ScrollListener {

	void onScrolled(AbsListView view, int firstVisibleItem,
                           int visibleItemCount, int totalItemCount, int scrollState);
}
