/*
 * Lists hot coups for one select_id, reusing the paging and pull-to-refresh of MyCoupActivity but
 * fetching from GetHotCoupListReq. requestCoups builds the list and adapter on first use. Each
 * successful response marks its items hot, converts them into Feed objects and advances the shared
 * page counter. onPullUpToRefresh reads that counter to allow only one further load.
 */
package com.garritro.babyhealth.biz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.coup.GetHotCoupListReq;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.knowledge.widget.CoupAdapter;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;

public class MoreHotCoupActivity extends MyCoupActivity {

    private int selectId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the id is in place before anything the parent's onCreate
        // runs.
        selectId = getIntent().getIntExtra("select_id", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullView) {
        // Only one further page is fetched. Load more requests while page is 1; after that,
        // refreshListView.setLoadNoData() is called instead.
        if (page == 1) {
            super.onPullUpToRefresh(pullView);
        } else {
            if (refreshListView != null) {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    protected void requestCoups(boolean useCacheFirst) {
        // The list and adapter are created once. The adapter hides its empty view until the first
        // response, success or failure, turns that off.
        if (coupDetails == null) {
            coupDetails = new ArrayList<>();
            adapter = new CoupAdapter(this, coupDetails, false, "knowledge");
            refreshListView.getRefreshableView().setAdapter(adapter);
            adapter.setHideEmpty(true);
        }
        new GetHotCoupListReq(selectId, page).requestWithDirection(context, useCacheFirst, true, this, new APIBase.ResponseListener<GetHotCoupListReq.HotCoupListRsp>() {
            @Override
            public void onSuccess(GetHotCoupListReq.HotCoupListRsp data, String msg, String url, String desc, boolean cache) {
                onHotCoupsLoaded(data, msg, url, desc, cache);
            }

            public void onHotCoupsLoaded(GetHotCoupListReq.HotCoupListRsp data, String msg, String url, String desc, boolean cache) {
                // The local name page shadows the paging field, which is why the field is reached
                // through MoreHotCoupActivity.this below.
                FindCoupPageByKidRequest.FindMyCoupPageResponseData.CoupPage page = data.getHotCoupPage();
                if (page != null && Util.getCount(page.getContent()) > 0) {
                    for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail : page.getContent()) {
                        coupDetail.setIsHot(true);
                    }
                    // the first page skips the hot coups already shown
                    if (MoreHotCoupActivity.this.page == 1) {
                        coupDetails.clear();
                        Iterator<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> iter = page.getContent().iterator();
                        int i = 0;
                        // Drops at most five leading items from the first page: 12 items leave 7
                        // to append, 3 items leave none.
                        while (iter.hasNext() && i < 5) {
                            iter.next();
                            iter.remove();
                            i++;
                        }
                    }
                    for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail : page.getContent()) {
                        coupDetails.add(toFeed(coupDetail));
                    }
                    // The page only advances when a non-empty page arrives, so an empty first
                    // response leaves page at 1 and pull-up keeps requesting.
                    MoreHotCoupActivity.this.page++;
                }
                if (adapter != null) {
                    adapter.setHideEmpty(false);
                    adapter.notifyDataSetChanged();
                }
                if (refreshListView != null) {
                    // Re-enables load-more and ends the refresh after every successful response.
                    refreshListView.setLoadMore();
                    refreshListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int e, String errorMsg) {
                // A failed request keeps the current items and page; only the list state and empty
                // view are reset.
                if (refreshListView != null) {
                    refreshListView.setLoadMore();
                    refreshListView.onRefreshComplete();
                }
                if (adapter != null) {
                    adapter.setHideEmpty(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Delegates to MyCoupActivity unchanged.
        super.refresh();
    }

    /**
     * The list adapter shows the Feed model: the hot coup's id, author, text, flags and counts are
     * carried over into one.
     */
    private static Feed toFeed(FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail) {
        Feed feed = new Feed();
        Feed.SimpleUserTagBean user = new Feed.SimpleUserTagBean();
        // Numeric ids become strings because Feed stores user and resource ids as strings; the
        // resource id is what FavoriteActivity matches on when it calls updateCoup.
        user.setMemberId(String.valueOf(coupDetail.getUserId()));
        user.setNickName(coupDetail.getNickname());
        user.setIco(coupDetail.getIco());
        feed.setUser(user);
        Feed.UGCContentBean content = new Feed.UGCContentBean();
        content.setResourceId(String.valueOf(coupDetail.getId()));
        content.setTitle(coupDetail.getCoupTitle());
        content.setContent(coupDetail.getContent());
        content.setPraise(coupDetail.isPraise());
        content.setCollection(coupDetail.isCollection());
        feed.setContent(content);
        Feed.CounterBean counter = new Feed.CounterBean();
        counter.setLikeCount(coupDetail.getPraiseCount());
        counter.setCommentCount(coupDetail.getCommentCount());
        counter.setCollectionCount(coupDetail.getCollectionCount());
        feed.setCounter(counter);
        return feed;
    }

    public static void start(Context ctx, int selectId) {
        Intent intent = new Intent(ctx, MoreHotCoupActivity.class);
        // The extra key matches the one read in onCreate, where a missing value defaults to 0.
        intent.putExtra("select_id", selectId);
        ctx.startActivity(intent);
    }

    @Override
    public Object getTitleString() {
        return "更多热门妙招";
    }
}
