/*
 * Shows paged search results. setReferer starts a BabyListenSearch request with the keyword, the
 * current page index and a page size of 10. onSuccess appends each page to a results list that the
 * adapter shares, moves the page index forward and switches the list footer between load-more and
 * no-data. pageIndex and results are reset when the keyword or search type changes. A tapped item
 * opens its skip model.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.BabyListenSearch;
import com.garritro.babyhealth.api.babylisten.BabyListenSearch.BabyListenSearchResult;
import com.garritro.babyhealth.api.babylisten.BabyListenSearch.BabyListenSearchRsp;
import com.garritro.babyhealth.biz.knowledge.widget.SearchResultFragment;
import com.garritro.babyhealth.biz.search.event.SearchRequestStateEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝听搜索结果视图
 */
public class BabyListenSearchFragment extends SearchResultFragment<BabyListenSearchAdapter>
		implements APIBase.ResponseListener<BabyListenSearchRsp> {

	/**
	 * The next page to request, starting at 1. onSuccess raises it after every response, empty or
	 * not. It drives the empty and exception views, which appear only for page 1.
	 */
	private int pageIndex = 1;

	// 搜索请求结果集
	private List<BabyListenSearchResult> results;

	@Override
	protected View createHeaderView() {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The list and the adapter are created together here, before super.onViewCreated, so both
		// refer to the same list.
		adapter = new BabyListenSearchAdapter(activity, results = new ArrayList<>());
		super.onViewCreated(view, savedInstanceState);

		listView.getRefreshableView().setOnItemClickListener((parent, itemView, position, id) ->
				onResultItemClick(parent, itemView, position, id));

		// Notifies any hot-search-word listener once the view exists.
		if (hotSearchWordListener != null) {
			hotSearchWordListener.onHotSearchWordsChanged();
		}
	}

	@Override
	public void setReferer(String keyword, boolean restore, String referer) {

		FragmentActivity activity = getActivity();
		this.referer = referer;
		if (activity != null) {
			// A request goes out only when restoring, when no keyword is set yet, or when the
			// keyword differs. Repeating the same keyword without restore only updates referer.
			if (restore || TextUtils.isEmpty(getKeyword()) || !keyword.equals(getKeyword())) {
				setKeyword(keyword);
				// A fresh, non-restore search with network restarts at page 1 and clears the old
				// rows. For example, going from "a" to "b" drops a's rows. On restore, pageIndex
				// and rows are kept.
				if (!restore && !TextUtils.isEmpty(getKeyword()) && Util.hasNetwork(getActivity())) {
					pageIndex = 1;
					if (results != null && adapter != null) {
						results.clear();
						adapter.notifyDataSetChanged();
					}
				}

				// An unset searchType (-1) becomes 1; any other value is kept.
				searchType = searchType == -1 ? 1 : searchType;
				// This fragment serves as both the response listener and the final argument.
				new BabyListenSearch(keyword, pageIndex, 10)
						.requestWithDirection(this.activity, restore, true, this,
								this);
			}

		}
	}

	@Override
	public void onSearchTypeChanged() {
		super.onSearchTypeChanged();
		// Resets paging without notifying the adapter; the next setReferer or response refreshes
		// the list.
		pageIndex = 1;
		if (results != null) {
			results.clear();
		}
	}

	@Override
	public void onSuccess(BabyListenSearchRsp rsp, String url, String errorCode, String result, boolean isCache) {

		// Responses that arrive after the activity is gone or finishing are dropped.
		if (getActivity() != null && !getActivity().isFinishing()) {
			EventBusUtil.post(new SearchRequestStateEvent(false));
			// A non-empty page is appended. An empty first page shows the empty view, and an empty
			// later page adds nothing. Either way pageIndex advances, e.g. 1 → 2 after the first
			// response.
			if (Util.getCount(rsp.getList()) > 0) {
				if (results != null) {
					results.addAll(rsp.getList());
				}
			} else if (pageIndex == 1) {
				showEmptyContentView();
			}
			pageIndex++;

			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

			if (listView != null) {
				// The response's hasNext picks the footer state: more to load, or no more data.
				if (rsp.hasNext()) {
					listView.setLoadMore();
				} else {
					listView.setLoadNoData();
				}
				listView.onRefreshComplete();
			}
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		EventBusUtil.post(new SearchRequestStateEvent(false));
	    // pageIndex is left unchanged, so the next load-more asks for the same page again.
	    if (listView != null) {
            listView.setLoadMore();
            listView.onRefreshComplete();
        }
	}

	/**
	 * 搜索结果项点击事件
	 */
	private void onResultItemClick(AdapterView parent, View view, int position, long id) {
		VdsAgent.lambdaOnItemClick(parent, view, position, id);
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			// List positions count header views. With one header, tapping position 1 reads results
			// index 0.
			position -= listView.getRefreshableView().getHeaderViewsCount();
			BabyListenSearchResult result = Util.getItem(results, position);
			if (result != null) {
				ComponentModelUtil.openSkip(activity, result.getSkipModel());
			}
		}
	}

	@Override
	public void releaseToRefresh() {
		super.releaseToRefresh();
		if (listView != null) {
			// A pull-to-refresh issues no new request; the spinner is dismissed after 500 ms.
			listView.postDelayed(() -> completeRefresh(), 500);
		}
	}

	private void completeRefresh() {
		listView.onRefreshComplete();
	}

	@Override
	public void showConnectExceptionView(boolean showExceptionView) {
		// Connection errors while loading later pages don't replace rows already shown.
		if (pageIndex == 1) {
			super.showConnectExceptionView(showExceptionView);
		}
	}

	@Override
	public void showEmptyContentView() {
		setRefreshViewContent(R.drawable.tip_no_search_result,
				"\u627e\u4e0d\u5230\u76f8\u5173\u5185\u5bb9\uff0c\u6362\u4e2a\u5173\u952e\u8bcd\u5427");
	}

	@Override
	public void onFailureWithException(String url, Exception e) {
		// Request exceptions go to the shared error notifier with this fragment and the URL.
		ResponseErrorNotifier.notifyError(this, url, e);
	}
}
