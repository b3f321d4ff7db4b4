/*
 * Lists the user's collected items page by page, 30 per request, and can narrow the list by a
 * search keyword. The base class's first refresh is turned off. The first onResume shows the empty
 * view for guests or starts an auto refresh for signed-in users, and `loaded` stops later resumes
 * from loading again. search and updateKeyword set `keyword`, clear the shown items and refresh;
 * createRequest reads `keyword` and `page` at the moment each request is built. The `searching`
 * flag makes onSuccess record one statistics event for each successful search.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.ListPageCollection;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyCollectFragment extends BaseRefreshFragment<ListPageCollection.CollectionData, ListPageCollection.ListPageCollectionResponse> {
	private String keyword;

	private boolean searching;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Set before super.onActivityCreated runs; loading then starts from onResume instead.
		setUseInitialRefresh(false);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public BaseRefreshAdapter<ListPageCollection.CollectionData> createAdapter() {
		return new MyCollectAdapter(activity);
	}

	@Override
	public APIBaseRequest createRequest() {
		// `keyword` is null until a search or updateKeyword call sets it. `page` is kept by the
		// base class.
		return new ListPageCollection(keyword, page, 30);
	}
	
	/**
	 * Set on success, failure, connect error or empty result. After any of these, onResume no
	 * longer starts a load.
	 */
	private boolean loaded = false;

	@Override
	public void onResume() {
		super.onResume();
		if(!loaded) {
			if (UserInforUtil.isGuest()) {
				showEmptyContentView();
			} else {
				autoRefresh();
			}
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		loaded = true;
		super.onFailure(errorCode, errorMsg);
	}
	
	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		super.onItemClick(parent, view, position, id);

		// The list position counts header views, so it is shifted to an adapter index. For
		// example, with one header, tapping position 1 opens item 0.
		final ListPageCollection.CollectionData collectionData = getItem(position -  refreshListView.getRefreshableView().getHeaderViewsCount());
        if (collectionData != null) {
            // The skip model is opened with 我的收藏 as its source; an item without one only shows a
            // toast.
            if (!TextUtils.isEmpty(collectionData.getSkipModel())) {
                ComponentModelUtil.openSkipFromJsonWithFrom(activity, collectionData.getSkipModel(), "我的收藏");
            } else {
                ToastUtil.show(activity, R.string.no_service_link);
            }
        }
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setEmptyContent(R.drawable.tip_no_favorite, R.string.tip_no_data_collect);
		if (UserInforUtil.isGuest()) {
			showEmptyContentView();
		}
	}

	@Override
	public void showConnectExceptionView(boolean hasSubView) {
		loaded = true;
		super.showConnectExceptionView(hasSubView);
	}

	@Override
	public void showEmptyContentView() {
		loaded = true;
		// With a keyword, an empty first page shows the no-search-result tip, and an empty later
		// page marks the list as having no more data. Without a keyword, the base empty view uses
		// the no-favorites content set in onViewCreated.
		if (!TextUtils.isEmpty(keyword)) {
			if (page == 1) {
				setRefreshViewContent(R.drawable.tip_no_search_result, "找不到相关内容");
			} else {
				if (refreshListView != null) {
					refreshListView.setLoadNoData();
				}
			}
			finishRefresh();
		} else {
			super.showEmptyContentView();
		}
	}
	
	public void search(String keyword) {
		// An empty keyword only shows a toast, so search cannot clear a filter; updateKeyword
		// accepts any value, including empty.
		if (!TextUtils.isEmpty(keyword)) {
			searching = true;
			updateKeyword(keyword);
		} else {
			ToastUtil.show("请输入关键词");
		}
	}
	
	public void updateKeyword(String keyword) {
		this.keyword = keyword;
		// Clears old results before the refresh, so they do not stay on screen while the new
		// keyword loads.
		if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
		refresh();
	}

	@Override
	public void onSuccess(ListPageCollection.ListPageCollectionResponse response, String rspData, String errorCode, String errorMsg, boolean isCache) {
		loaded = true;
		setItems(response.getCollectionList());
		// `searching` is reset only here, so after a failed search the next successful load with a
		// keyword still records the event.
		if (!TextUtils.isEmpty(keyword) && searching) {
			searching = false;
			StatisticsUtil.onEvent(activity, "user_home", "我的收藏搜索成功数");
		}
	}
}
