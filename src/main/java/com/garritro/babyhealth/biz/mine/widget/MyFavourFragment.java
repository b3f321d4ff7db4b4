/*
 * Shows the signed-in user's liked feeds as a paged pull-to-refresh list and keeps the loaded
 * entries in step with broadcasts and bus events from elsewhere in the app. loadData asks
 * GetLikedResourceList for one page, and onSuccess either replaces or appends to the shared
 * dataList depending on the refreshing flag. onBroadcastReceived and update edit that same
 * dataList in place and redraw it, while guests never request anything and only see the empty
 * view.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetLikedResourceList;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.babyhealth.biz.home.ListFeedContentUpdateUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFavourFragment extends UserDataFragment<GetLikedResourceList.GetLikedResourceListResponse, FeedAdapter<Feed>, Feed> {

    /**
     * True when the next onSuccess should replace the list instead of appending to it; it keeps
     * its value until loadData or a follow broadcast sets it again.
     */
    private boolean refreshing = false;
    /**
     * Set once in onViewCreated; while true, loadData sends no request.
     */
    private boolean guest = false;

    @Override
    public void registerExtraActions(IntentFilter intentFilter) {
        super.registerExtraActions(intentFilter);
        intentFilter.addAction("follow_related");
        intentFilter.addAction("favorite");
    }

    @Override
    public void loadData(boolean show) {
        // A pull-down passes show=false, so refreshing becomes true and the reply replaces the
        // list; any other call appends the next page of 20.
        if(!guest) {
            refreshing = !show;
            new GetLikedResourceList(pageNumber, 20).request(activity, this, this);
        }
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        super.onBroadcastReceived(intent);
        // super handles the broadcast first; every case below also needs a non-empty
        // "PraiseCoupId" extra and at least one loaded feed, even the follow case that does not
        // read it.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        String resourceId = intent.getStringExtra("PraiseCoupId");
        if (!TextUtils.isEmpty(resourceId) && Util.getCount(dataList) > 0) {
            switch (intent.getAction()) {
                case "follow_related":
                    String uid = intent.getStringExtra("uid");
                    // The follow flag defaults to true, so a broadcast without it is treated as a
                    // follow.
                    boolean isFollow = intent.getBooleanExtra("is_followed", true);
                    if(!isFollow && Util.getCount(dataList) > 0) {
                        // On unfollow, only the first feed whose author id equals uid is removed,
                        // through the iterator so the list is not changed under the loop; feeds
                        // without a user compare as an empty id.
                        Iterator<Feed> iterator = dataList.iterator();
                        while (iterator.hasNext()) {
                            Feed feed = iterator.next();
                            String userId = "";
                            if(feed.getUser() != null) {
                                userId = feed.getUser().getMemberId();
                            }
                            if (uid != null && uid.equals(userId)) {
                                iterator.remove();
                                refreshContent();
                                break;
                            }
                        }
                    } else if(isFollow) {
                        // On follow nothing is loaded now; the next reply simply replaces the
                        // whole list.
                        refreshing = true;
                    }
                    break;
                case "favorite":
                    // Only update while the hosting activity is not in the foreground
                    if(getActivity() == null || ((BaseActivity) getActivity()).isPaused()) {
                        boolean isAdd = intent.getBooleanExtra("is_add", false);
                        boolean refresh = false;
                        Iterator<Feed> iterator = dataList.iterator();
                        while (iterator.hasNext()) {
                            Feed feed = iterator.next();
                            if (feed.getContent() != null && resourceId.equals(feed.getContent().getResourceId())) {
                                feed.getContent().setCollectionStatus(isAdd ? 1 : 0);
                                // Only the first feed with the matching resource id is changed:
                                // its collection flag is set to 1 or 0 and its count moves by one,
                                // e.g. 5 becomes 6 on add or 4 on removal.
                                feed.getCounter().setCollectionCount(feed.getCounter().getCollectionCount() + (isAdd ? 1 : -1));
                                refresh = true;
                                break;
                            }
                        }
                        if (refresh) {
                            refreshContent();
                        }
                    }
                    break;
                case "BroadcastPraise":
                    boolean isPraise = intent.getBooleanExtra("IsPraise", false);
                    Iterator<Feed> iterator = dataList.iterator();
                    while (iterator.hasNext()) {
                        Feed feed = iterator.next();
                        if (feed.getContent() != null && resourceId.equals(feed.getContent().getResourceId())) {
                            // Same single-match rule for likes: the count moves by one and the
                            // like flag follows isPraise.
                            feed.getCounter().setLikeCount(feed.getCounter().getLikeCount() + (isPraise ? 1 : -1));
                            feed.getContent().setLikeStatus(isPraise ? 1 : 0);
                            refreshContent();
                            break;
                        }
                    }
                    break;
                case "BroadcastCommentCount":
                    // The broadcast carries the new total, which replaces the stored count rather
                    // than being added to it; a missing extra reads as 0.
                    int commentCount = intent.getIntExtra("CommentCount", 0);
                    Iterator<Feed> iterator1 = dataList.iterator();
                    while (iterator1.hasNext()) {
                        Feed feed = iterator1.next();
                        if (feed.getContent() != null && resourceId.equals(feed.getContent().getResourceId())) {
                            feed.getCounter().setCommentCount(commentCount);
                            refreshContent();
                            break;
                        }
                    }
                    break;
                case "delete_coup_update":
                    // Removes the first feed with the deleted resource id and redraws.
                    Iterator<Feed> iterator2 = dataList.iterator();
                    while (iterator2.hasNext()) {
                        Feed feed = iterator2.next();
                        if (feed.getContent() != null && resourceId.equals(feed.getContent().getResourceId())) {
                            iterator2.remove();
                            refreshContent();
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public FeedAdapter<Feed> createAdapter(List<Feed> list) {
        // The adapter is built on the fragment's own dataList, not the list argument, so in-place
        // edits made by the broadcast handlers show up after refreshContent.
        FeedAdapter<Feed> adapter = new FeedAdapter<>(activity, dataList, true, true);
        adapter.setSourcePage("my_favorite");
        return adapter;
    }

    @Override
    public void onSuccess(GetLikedResourceList.GetLikedResourceListResponse getLikedResourceListResponse, String url, String cacheKey, String errorCode, boolean fromCache) {
        // On a refresh that brings back no feeds the old entries stay; only a non-empty reply
        // clears and replaces them.
        if (refreshing) {
            if (Util.getCount(getLikedResourceListResponse.getFeeds()) > 0) {
                dataList.clear();
                dataList.addAll(0, getLikedResourceListResponse.getFeeds());
            }
        } else {
            dataList.addAll(getLikedResourceListResponse.getFeeds());
        }
        super.onSuccess(getLikedResourceListResponse, url, cacheKey, errorCode, fromCache);
        // The footer changes only when something is shown: load-more if the server reports another
        // page, otherwise the no-more-data state.
        if (Util.getCount(dataList) > 0) {
            if (getLikedResourceListResponse.hasNext()) {
                refreshListView.setLoadMore();
            } else {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Offline, the pull is ended at once instead of leaving the refresh header spinning.
        if(checkNetworkAvailable(true)) {
            loadData(false);
        } else {
            releaseToRefresh();
        }
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        setEmptyContent(R.drawable.tip_to_record, R.string.tip_no_data_favour);
        // guest is set before super.onViewCreated, so by then loadData already skips the request
        // for a guest.
        if (UserInforUtil.isGuest()) {
            showEmptyContentView();
            guest = true;
        }
        super.onViewCreated(contentView, savedInstanceState);
        // BOTH allows pull-down to refresh and pull-up to load the next page.
        getRefreshListView().setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
        // Children of each row cannot take focus, which lets taps land on the row itself.
        getRefreshListView().getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(AddDeleteEvent eventData) {
        // Runs on the main thread because it edits dataList and the adapter that draws it.
        ListFeedContentUpdateUtil.updateFeedByEvent(eventData, dataList, adapter);
    }
}
