package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchUserReq;
import com.garritro.babyhealth.api.search.SearchUserRsp;
import com.garritro.babyhealth.api.search.model.SearchResultItemUser;
import com.garritro.babyhealth.biz.knowledge.HotSearchWordListener;
import com.garritro.babyhealth.biz.knowledge.adapter.SearchUserAdapter;
import com.garritro.babyhealth.biz.search.event.SearchRequestStateEvent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

/**
 * The "users" tab of the search screen: members whose name matches the keyword, page by page. A
 * row opens the member's page (handled by the row view).
 */
public class SearchUserFragment extends BaseRefreshFragment<SearchResultItemUser, SearchUserRsp> {

    private String keyword;
    private String searchSource;
    private HotSearchWordListener listener;
    private SearchUserAdapter userAdapter;

    public SearchUserFragment() {
    }

    public void setListener(HotSearchWordListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
        if (userVisible && listener != null) {
            listener.onHotSearchWordsChanged();
        }
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        userAdapter = new SearchUserAdapter(activity);
        userAdapter.setKeyword2(keyword);
        return userAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        return TextUtils.isEmpty(keyword) ? null : new SearchUserReq(page, keyword);
    }

    @Override
    public void onSuccess(SearchUserRsp data, String url, String cancelTag, String postTag, boolean fromCache) {
        if (getActivity() == null || getActivity().isFinishing() || data == null) {
            return;
        }
        EventBusUtil.post(new SearchRequestStateEvent(false));
        if (page == 1) {
            StatisticsUtil.onGioSearchSuccessEvent("用户", keyword, searchSource, null, null);
        }
        if (data.getUserList() != null) {
            setItems(data.getUserList());
        }
        notifyAdapterChanged();
        finishRefresh();
        if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
            setRefreshViewContent(R.drawable.tip_no_search_result, activity.getString(R.string.no_search_result));
        } else {
            hideRefreshView();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        EventBusUtil.post(new SearchRequestStateEvent(false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshListView != null) {
            refreshListView.setIsShowNoMoreDataLayout(false);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /** Searches keyword (from the first page). */
    public boolean search(String keyword, boolean withHint, String searchSource) {
        if (getActivity() == null) {
            return false;
        }
        this.keyword = keyword;
        this.searchSource = searchSource;
        if (userAdapter != null) {
            userAdapter.setKeyword2(keyword);
        }
        EventBusUtil.post(new SearchRequestStateEvent(true));
        requestPage(false);
        return true;
    }

    public String getKeyword() {
        return keyword;
    }
}
