/*
 * Shows the paged search results of the tips tab under a header of recommended users, and loads
 * each page through SearchCoups with this fragment as the response listener. setReferer sends the
 * request for pageNum. onSuccess appends a non-empty page to couponList, advances pageNum and sets
 * the list footer, while onFailure only ends the refresh. pageNum also acts as the "nothing loaded
 * yet" flag: the header, A/B values, first-page analytics and the empty or connection-error views
 * act only while it is 1. onViewCreated creates couponList and its adapter, so it has to run
 * before any response is handled.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchCoups;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.knowledge.SearchActivity;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchCoupAdapter;
import com.garritro.babyhealth.biz.knowledge.event.ResponseAbDataEvent;
import com.garritro.babyhealth.biz.search.event.SearchRequestStateEvent;
import com.garritro.lib.api.APIAbUserInfoUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果奇招tab
 *
 */
public class SearchCoupFragment extends SearchResultFragment<SearchCoupAdapter> implements APIBase.ResponseListener<SearchCoups.SearchCoupResponse> {

	/**
	 * Bundle key written by newInstance and read in onViewCreated as the starting searchType.
	 */
	private static final String STATUS_KEY = "status";

	private final int pageSize = 5;
	/**
	 * One-based page to request next; onSuccess increments it only after a page with items, so an
	 * empty response leaves it unchanged.
	 */
	private int pageNum = 1;
	/**
	 * The same list object is handed to the adapter in onViewCreated, and afterwards it is only
	 * cleared or appended to, never reassigned.
	 */
	private List<SearchCoups.SearchCoupInfor> couponList;

	private View usersContainer;
	private SearchTopRecommendView topRecommendView;
	private TextView titleView;
	/**
	 * Taken from the first non-empty page's A/B info and reused by the item-click analytics.
	 */
	private String sceneCode;
	private String abTestType;
	private int headerHeight;

	/**
	 * With needUseStatus false no arguments are set, so onViewCreated falls back to the profile
	 * user status for searchType.
	 */
	public static SearchCoupFragment newInstance(boolean needUseStatus, int status) {
		SearchCoupFragment searchCoupFragment = new SearchCoupFragment();
		if (needUseStatus) {
			Bundle bundle = new Bundle();
			bundle.putInt(STATUS_KEY, status);
			searchCoupFragment.setArguments(bundle);
		}
		return searchCoupFragment;
	}

	@Override
	protected View createHeaderView() {
		// attachToRoot is false, so the list's layout params are applied without adding the view
		// to the list here.
		View view = LayoutInflater.from(activity).inflate(R.layout.search_coup_header_view, listView.getRefreshableView(), false);
		usersContainer = view.findViewById(R.id.search_coup_users_container);
		topRecommendView = (SearchTopRecommendView) view.findViewById(R.id.search_coup_top_user);
		topRecommendView.setShowHtmlText(true);
		topRecommendView.setShowLastCover(true);
		topRecommendView.setNumComumns(5);
		titleView = (TextView) view.findViewById(R.id.search_coup_top_title);
		return view;
	}

	/**
	 * Stores the referer and sends the request for the current page; without an attached activity
	 * nothing is sent, and a null keyword is logged and stops the search.
	 */
	@Override
	public void setReferer(String keyword, boolean isVoice, String referer) {
		FragmentActivity context = getActivity();
		this.referer = referer;
		if (context != null) {
			if (getKeyword() == null) {
				StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_DEBUG, "SearchCoupFragment", "keyword is null");
				return;
			}
			// Only a non-voice search with a non-empty keyword and a network restarts at page 1
			// and empties the shown list; otherwise the request uses the current pageNum.
			if (!TextUtils.isEmpty(getKeyword()) && Util.hasNetwork(context)) {
				if (!isVoice) {
					pageNum = 1;
					if (couponList != null && adapter != null) {
						couponList.clear();
						adapter.notifyDataSetChanged();
					}
				}
			}
			// -1 marks an unset search type, which defaults to 1 here.
			if (searchType == -1) {
				searchType = 1;
			}
			SearchCoups searchCoups = new SearchCoups(pageNum, keyword, searchType);
			searchCoups.requestWithDirection(activity, isVoice, true, this, this);
		}
	}

	@Override
	public void onSearchTypeChanged() {
		super.onSearchTypeChanged();
		// The next request starts again from page 1 with an empty list.
		pageNum = 1;
		if (couponList != null) {
			couponList.clear();
		}
	}

	@Override
	public void onSuccess(SearchCoups.SearchCoupResponse searchCoupResponse, String url, String method, String cacheKey, boolean fromCache) {
		// Responses arriving after the activity is gone or finishing, or null responses, are
		// dropped.
		if (getActivity() != null && !getActivity().isFinishing() && searchCoupResponse != null) {

			//通知搜索页面请求结果
			EventBusUtil.post(new SearchRequestStateEvent(false));

			if (topRecommendView != null) {
				topRecommendView.setKeyword(getKeyword());
			}

			// The recommended-users header is set only for the first page; later pages leave it as
			// it is.
			if (pageNum == 1) {
				if (Util.getCount(searchCoupResponse.getGrapshRecommendUsers()) > 0) {
					EventBusUtil.post(new IntelligentFeedEvent(true));
					usersContainer.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(usersContainer, View.VISIBLE);
					topRecommendView.showUsers(searchCoupResponse.getGrapshRecommendUsers());
					titleView.setText(Util.getFormatString(activity.getString(R.string.search_coup_key_title), getKeyword()));
				} else {
					usersContainer.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(usersContainer, View.GONE);
				}
			}

			// Only a page with items is appended and advances paging, e.g. a first page of 5 items
			// makes pageNum 2, so the next load asks for page 2.
			if (Util.getCount(searchCoupResponse.getCoupList()) > 0) {
				if (pageNum == 1) {
					sceneCode = APIAbUserInfoUtil.getAbInfoValue("SceneCode", searchCoupResponse.getAbUserInfo());
					abTestType = APIAbUserInfoUtil.getAbInfoValue("AbTestType", searchCoupResponse.getAbUserInfo());
					EventBusUtil.post(new ResponseAbDataEvent(sceneCode, abTestType));

					//gio事件
					StatisticsUtil.onGioSearchSuccessEvent("妙招", getKeyword(), referer, sceneCode, abTestType);

					if (getActivity() instanceof SearchActivity) {
						((SearchActivity) getActivity()).resetSearchSource();
					}
					StatisticsUtil.onGioSearchPageViewCLick("妙招", getKeyword(), "是");
				}
				couponList.addAll(searchCoupResponse.getCoupList());
				pageNum++;
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				// An empty first page shows the no-results tip; an empty later page leaves the
				// loaded items in place.
				if (pageNum == 1) {
					StatisticsUtil.onGioSearchPageViewCLick("妙招", getKeyword(), "否");
					setRefreshViewContent(R.drawable.tip_no_search_result, "找不到相关内容，换个关键词吧");
				}
			}
			if (listView != null) {
				// The server's hasNext flag decides whether the footer offers more loading or
				// shows the end of the data.
				if (searchCoupResponse.hasNext()) {
					listView.setLoadMore();
				} else {
					listView.setLoadNoData();
				}
				listView.onRefreshComplete();
			}
		}
	}

	/**
	 * Leaves pageNum unchanged and keeps load-more enabled, so the same page can be requested
	 * again.
	 */
	@Override
	public void onFailure(int errorCode, String errorMsg) {
		//通知搜索页面请求结果
		EventBusUtil.post(new SearchRequestStateEvent(false));

		if (listView != null) {
			listView.setLoadMore();
			listView.onRefreshComplete();
		}
	}

	@Override
	public void onFailureWithException(String url, Exception exception) {
		ResponseErrorNotifier.notifyError(this, url, exception);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// searchType comes from the arguments, with the profile user status used when the key or
		// the arguments are absent.
		status = 1;
		if (getArguments() != null) {
			searchType = getArguments().getInt(STATUS_KEY, ProfileUtil.getUserStatus(activity));
		} else {
			searchType = ProfileUtil.getUserStatus(activity);
		}
		// Created before super.onViewCreated runs.
		couponList = new ArrayList<>();
		adapter = new SearchCoupAdapter(getActivity(), couponList);
		super.onViewCreated(view, savedInstanceState);

		headerHeight = getResources().getDimensionPixelOffset(R.dimen.search_header_height);
		setRefreshViewTopMargin(headerHeight);

		listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				StatisticsUtil.onItemClick(parent, view, position, id);
				if (!Util.hasNetwork(getActivity())) {
					ToastUtil.show(getActivity(), R.string.no_network);
					return;
				}
				if (!ButtonClickUtil.isFastDoubleClick(view)) {
					// List positions include header rows, e.g. with one header, position 1 gives
					// index 0, the first item, which also logs the top-1 event.
					int index = position - listView.getRefreshableView().getHeaderViewsCount();
					SearchCoups.SearchCoupInfor coupInfo = Util.getItem(couponList, index);
					// A null item is ignored, so header taps and missing entries do nothing.
					if (coupInfo != null) {
						query = coupInfo.getBcpId();

						if (index == 0) {
							StatisticsUtil.onGioClickSearchListTop1("妙招", getKeyword(), String.valueOf(query), "妙招", "妙招", sceneCode, abTestType);
						}

						// index + 1 gives the one-based rank reported to analytics.
						StatisticsUtil.onGioClickSearchListItem("妙招", getKeyword(), String.valueOf(query), "妙招", "妙招", coupInfo.getOpsRequestMisc(), index + 1, sceneCode, abTestType);
						RouterUtil.openCoupDetailFrom(activity, String.valueOf(coupInfo.getBcpId()), 0, index, "搜索");
					}

				}
			}
		});
	}

	@Override
	public void releaseToRefresh() {
		super.releaseToRefresh();
		if (listView != null) {
			// Posted to the view's queue so the refresh is completed after the current release
			// handling has returned.
			listView.post(new Runnable() {
				@Override
				public void run() {
					listView.onRefreshComplete();
				}
			});
		}
	}

	@Override
	public void showConnectExceptionView(boolean flag) {
		// The connection-error view is shown only while nothing has loaded, so items already on
		// screen stay visible.
		if (pageNum == 1) {
			super.showConnectExceptionView(flag);
		}
	}

	@Override
	public void showEmptyContentView() {
		// On the first page, logs a failed search, shows the no-results tip and hides the header;
		// on later pages the footer only shows that there is no more data.
		if (pageNum == 1) {
			StatisticsUtil.onGioSearchPageViewCLick("妙招", getKeyword(), "否");
			StatisticsUtil.onGioSearchSuccessEvent("妙招", getKeyword(), referer);
			if(getActivity() instanceof SearchActivity) {
				((SearchActivity) getActivity()).resetSearchSource();
			}
			setRefreshViewContent(R.drawable.tip_no_search_result, "找不到相关内容，换个关键词吧");
			usersContainer.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(usersContainer, View.GONE);
		} else {
			if (listView != null) {
				listView.setLoadNoData();
			}
		}
	}

}
