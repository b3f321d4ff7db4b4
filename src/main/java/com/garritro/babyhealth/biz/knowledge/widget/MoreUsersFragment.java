/*
 * Reuses FollowFragment's user list to page through users that match a search keyword. newInstance
 * stores the keyword in the arguments, and onViewCreated reads it back after the parent's setup.
 * createRequest then builds a request for the current page, or returns null when no keyword is
 * set. On success the returned users go to setItems, and the footer switches between load-more and
 * no-more-data.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.api.search.SearchMoreUsersReq;
import com.garritro.babyhealth.api.user.FollowUsers;
import com.garritro.babyhealth.biz.mine.widget.FollowFragment;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.util.UserInforUtil;

public class MoreUsersFragment extends FollowFragment {

    private String keyword;

    public static MoreUsersFragment newInstance(String keyword) {
        MoreUsersFragment fragment = new MoreUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments() {
        // Only the member id is read here. The keyword is read in onViewCreated instead, so a
        // request built before that has no keyword.
        memberId = UserInforUtil.getMemberStrId();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (null != getArguments()) {
            keyword = getArguments().getString("keyword");
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        if (refreshListView != null) {
            refreshListView.setIsShowNoMoreDataLayout(true);
        }
        // A null or empty keyword yields no request.
        return TextUtils.isEmpty(keyword) ? null : new SearchMoreUsersReq(keyword, page);
    }

    @Override
    protected void loadIfNeeded() {
        // Replaces the parent's decision so that every call refreshes.
        autoRefresh();
    }

    @Override
    public void onSuccess(FollowUsers.FollowUsersResponseData data, String url, String
            cancelTag, String postTag, boolean fromCache) {
        dataLoaded = true;
        setItems(data.getUserList());
        if (refreshListView != null) {
            // hasNext decides whether the footer offers another page or reports that there is no
            // more data.
            if (data.hasNext()) {
                refreshListView.setLoadMore();
            } else {
                refreshListView.setLoadNoData();
            }
        }
    }
}
