/*
 * Shows one ranking board, picked by the type and isCoup fragment arguments, as a list that loads
 * more pages on demand. onViewCreated builds the users list and the BoardAdapter that shares it,
 * then loads page 1. Each pull from the list end calls loadData for the current page. onSuccess
 * appends the results, advances page and ends the refresh animation. refresh() resets page to 1,
 * so the next successful response clears the list first.
 */
package com.garritro.babyhealth.biz.board.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.rankings.GetBoardRequest;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜  fragment
 */
public class BoardFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, APIBase.ResponseListener<GetBoardRequest.GetBoardResponse> {

    /**
     * The next page to request. It starts at 1 and is incremented after every successful response,
     * including one that returns no rows.
     */
    private int page = 1;
    private BoardAdapter adapter;
    private BaseRefreshListView listView;
    private List<GetBoardRequest.BoardUser> users;
    private int type = 1;
    private boolean isCoup = true;

    @Override
    public int getContentView() {
        return R.layout.board_fragment;
    }

    private void loadData(boolean pullToRefresh) {
        GetBoardRequest request = new GetBoardRequest(page, type, isCoup);
        request.requestWithDirection(getActivity(), pullToRefresh, true, this, this);
    }

    @Override
    public void onSuccess(GetBoardRequest.GetBoardResponse getBoardResponse, String url, String cacheKey, String cacheValue, boolean isHitCache) {
        // users is null only before onViewCreated has run; in that case there is no list to fill
        // and only the footer is reset.
        if (users != null) {
            if (page == 1) {
                users.clear();
            }
            // The response's own user is added before the page content, so on page 1 it lands at
            // position 0, which BoardAdapter styles as the header row.
            if (getBoardResponse.getUser() != null) {
                users.add(getBoardResponse.getUser());
            }
            // On page 1 the content is added even when it is empty, so the user row still shows.
            // On later pages, an empty result switches the footer to no-more-data.
            if (page!=1&& Util.getCount(getBoardResponse.getPagelist().getContent()) <= 0) {
                listView.setLoadNoData();
            } else {
                users.addAll(getBoardResponse.getPagelist().getContent());
                listView.setLoadMore();
            }
        } else {
            listView.setLoadMore();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page++;
        // Calls onFailure only to end the pull-to-refresh animation; that method ignores the error
        // code and message.
        onFailure(0, null);
    }

    @Override
    public void onFailureWithException(String url, Exception e) {
        ResponseErrorNotifier.notifyError(this, url, e);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (null != listView) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Left empty because the list is set to refresh only when pulled from the end.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadData(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            isCoup = getArguments().getBoolean("isCoup");
        }
        listView = (BaseRefreshListView) view.findViewById(R.id.pull_refresh_view);

        users = new ArrayList<>();
        type = getArguments().getInt("type");
        adapter = new BoardAdapter(getActivity(), type, users, isCoup);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setDividerHeight(1);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                StatisticsUtil.onItemClick(parent,view,position,id);
                if (ButtonClickUtil.isFastDoubleClick(view)) {
                    return;
                }
                // ListView positions include header views, so their count is subtracted before
                // indexing users; otherwise a click would open the following user.
                position -= listView.getRefreshableView().getHeaderViewsCount();
                if (users!= null && position < users.size()) {
                    final GetBoardRequest.BoardUser user = users.get(position);
                    if (user != null && getActivity() != null) {
                        // Opens the clicked user's detail, passing one of two fixed codes chosen
                        // by isCoup.
                        RouterUtil.openCommentDetailById(user.getUserid(), user.getNickname(), isCoup ? 3000 : 3001);
                    }
                }
            }
        });
        loadData(false);
    }

    @Override
    public void refresh() {
        page = 1;
        loadData(false);
    }

    @Override
    public void releaseToRefresh() {
        // Ends the refresh animation after a 500 ms delay rather than at once.
        if (listView != null) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 500L);
        }
    }

    @Override
    public void showConnectExceptionView(boolean isNetworkException) {
        // Only a failed first page replaces the content with the connection error view. On later
        // pages the loaded rows stay, and the footer is reset to load-more so another pull can
        // retry.
        if (page == 1) {
            super.showConnectExceptionView(isNetworkException);
        }
        if(null!=listView){
            listView.setLoadMore();
        }
    }
}
