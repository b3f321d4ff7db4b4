/*
 * Shows knowledge search results in a pull-to-refresh list built on BaseRefreshFragment. The
 * search method stores the keyword, empties the adapter, passes the keyword to SearchAdapter and
 * calls onPullDownToRefresh. createRequest builds the SearchKnows request from the stored keyword,
 * the inherited page field and the user status. Results come back through onSuccess, and
 * showResults appends them. resetSearch puts the page back to its first value and empties the
 * list, and tapping a row opens that item's detail screen.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseRefreshFragment {
	private static final String TAG = "SearchFragment";
	private String keyword = null;

	@Override
	public PullToRefreshBase.Mode getPullMode() {
		// Only pull-from-end gestures are allowed, so the list can't be pulled down from the top.
		return PullToRefreshBase.Mode.PULL_FROM_END;
	}

	@Override
	public APIBaseRequest createRequest() {
		// The keyword is read when the request is built, so search must store it before the
		// refresh it starts; before any search it is null.
		return new SearchKnows(keyword, page, ProfileUtil.getUserStatus(activity));
	}

	@Override
	public BaseRefreshAdapter createAdapter() {
		return new SearchAdapter(activity);
	}
	
	public void showResults(SearchKnows.SearchKnowsResponseData response, String lastId, String firstTitle, String lastTitle, boolean erase){
        // Only the response's knowledge list is used here, and it is added after the items already
        // in the adapter.
        addItems(response.getKnowledgeList());
	}

	@Override
	public void onSuccess(Object responseData, String lastId, String firstTitle, String lastTitle, boolean erase) {
	    // The cast is unchecked, so a response of any other type throws ClassCastException here.
	    showResults((SearchKnows.SearchKnowsResponseData) responseData, lastId, firstTitle, lastTitle, erase);
	}

	@Override
	public Object getTitleString() {
		return null;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The divider height is set in pixels, and the transparent selector keeps pressed rows
		// from showing a highlight.
		refreshListView.getRefreshableView().setDividerHeight(1);
		refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView parent, View view, int position, long id) {
	    VdsAgent.onItemClick(this, parent, view, position, id);
	    // The adapter can yield null, and a result without an id can't be opened, so both cases
	    // return before navigating.
	    SearchKnows.SearchResult searchResult = (SearchKnows.SearchResult) parent.getAdapter().getItem(position);
	    if(searchResult == null || TextUtils.isEmpty(searchResult.getId()))
	        return;
	    List<String> ids = new ArrayList<>();
	    ids.add(searchResult.getId());
	    // Opens the detail screen with the item id, its list position and a fixed source label.
	    RouterUtil.openKnowledgeDetail(activity, searchResult.getId(), position, "搜索", RouterUtil.NO_VALUE);
	}

	public void search(String key){
		LogUtil.i(TAG, "search key[" + key + "] mBaseAdapter[" + adapter + "]");
		keyword = key;
		// Before the adapter exists, the keyword is only stored, and createRequest still picks it
		// up on a later load.
		if(adapter != null){
			adapter.clear();
			adapter.notifyDataSetChanged();
			((SearchAdapter)adapter).setKeyword(keyword);
			// The list is cleared first, so rows from the old keyword don't mix with the new
			// results.
			onPullDownToRefresh(null);
		}
	}
	
	public void resetSearch(){
		if(adapter != null){
			// The page is rewound only here, so the next request after a reset starts from the
			// first page.
			page = initialPage;
			adapter.clear();
			adapter.notifyDataSetChanged();
			((SearchAdapter)adapter).setKeyword((String)null);
			resetRefreshMode();
		}
	}
}
