/*
 * Shows a pull-to-refresh list of feeds from followed users, with a header grid of recommended
 * users above it. loadData builds a FollowTimeLine request and passes this fragment as the
 * listener, so the response comes back through onSuccess or onFailure. onSuccess either replaces
 * or extends dataList, shows or hides the recommend header, and may insert one ad feed. Broadcasts
 * for delete, unfollow, praise, favorite and comment count change matching feeds in dataList in
 * place. firstPage is set by loadData and read later by onSuccess, and a stored
 * "feedId###publishAt" key links one first-page response to later first-page requests.
 */
package com.garritro.babyhealth.biz.home;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.FollowTimeLine;
import com.garritro.babyhealth.api.socialgraph.GraphRecommendUsers;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.babyhealth.biz.mine.widget.AttentionAdapter;
import com.garritro.babyhealth.biz.mine.widget.UserDataFragment;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FollowContentFragment extends UserDataFragment<FollowTimeLine.FollowTimelineRsp, FeedAdapter<Feed>, Feed> {

    @Override
    public void registerExtraActions(IntentFilter filter) {
        super.registerExtraActions(filter);
        filter.addAction("follow_related");
        filter.addAction("favorite");
    }

    @Override
    public void initExtraViews() {
        super.initExtraViews();

        // BOTH mode allows pull-down to refresh and pull-up to append a page.
        getRefreshListView().setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
        // Stops focusable children inside rows from taking focus, which would otherwise keep row
        // clicks from reaching onItemClick.
        getRefreshListView().getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The header is inflated with no parent because it is attached as a list header below, not
        // to a view group.
        recommendHeaderView = LayoutInflater.from(activity).inflate(R.layout.related, null, false);
        if (recommendHeaderView != null) {
            TextView tip = recommendHeaderView.findViewById(R.id.tip);
            if (tip != null) {
                tip.setText("这些人你可能会感兴趣哦");
            }
            recommendGrid = recommendHeaderView.findViewById(R.id.grid);
            // The adapter wraps the recommendUsers list itself, so showRecommendUsers only has to
            // change that list and notify.
            attentionAdapter = new AttentionAdapter(activity, recommendUsers);
            recommendGrid.setAdapter(attentionAdapter);
            recommendGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView,
                                        View view, int position, long id) {
                    // Ignores a second tap that follows the first too quickly, so one tap opens
                    // one page.
                    if (ButtonClickUtil.isFastDoubleClick(view)) {
                        return;
                    }
                    StatisticsUtil.onEvent(activity, "follow", "感兴趣的人点击");
                    GraphRecommendUsers user = attentionAdapter.getItem(position);
                    if (user != null) {
                        RouterUtil.openPersonalDynamicWithTab(user.getMemberId(), user.getNickName(), 3000);
                    }
                }
            });
        }
        getRefreshListView().setOnPullScrollListener(new PullToRefreshListView.OnPullScrollListener() {
            @Override
            public void a(int topMargin) {
                // Example: header 300px, recommend users present, titleBarHeight 120, topMargin
                // -40 gives 300 + 120 + 40 = 460.
                int height = recommendHeaderView.getHeight() + (Util.getCount(recommendUsers) == 0 ? 0 : titleBarHeight)
                        + Math.abs(topMargin);
                setRefreshViewTop(height);
            }
        });
        // The header is attached once here and stays hidden until showRecommendUsers receives a
        // non-empty list.
        getRefreshListView().getRefreshableView().addHeaderView(recommendHeaderView);
        recommendHeaderView.setVisibility(View.GONE);
    }

    @Override
    public void loadData(boolean append) {
        // The response arrives later, so this flag tells onSuccess whether to replace or extend
        // dataList.
        this.firstPage = !append;

        String maxTag = null;
        // When appending, the last loaded feed's id becomes maxTag. If the list is empty, maxTag
        // stays null.
        if (append && Util.getCount(dataList) > 0) {
            maxTag = String.valueOf(dataList.get(dataList.size() - 1).getFeedId());
        }

        String minTag = null;
        if (append){
          // When appending, minTag is the last feed's publishAt, or an empty string if the list is
          // empty. On a refresh it stays null.
          minTag = Util.getCount(dataList) > 0 ? String.valueOf(dataList.get(dataList.size() - 1).getPublishAt()) : "";
        }
        String feedId = null, publishAt = null;
        // A first-page request sends the anchor saved by onSuccess. A stored key without a
        // separator leaves both feedId and publishAt null.
        if (firstPage){
            String firstRequestKey = ProfileUtil.getFollowerDynamicFirstRequestKey();
            if (!TextUtils.isEmpty(firstRequestKey)){
                String[] split = firstRequestKey.split(KEY_SEPARATOR);
                if (split.length > 1){
                    //全局从最新的一条数据拿FeedId和PublishAt
                    feedId = split[0];
                    publishAt = split[1];
                }
            }
        }
        // The page size of 30 matches the short-page check in onSuccess. Direction 2 means append
        // and 1 means refresh.
        new FollowTimeLine(30, append ? 2 : 1, maxTag, minTag, feedId, publishAt, pageNumber, 0)
                .requestWithDirection(activity, append, true, this, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on each creation, so the first-request key is saved at most once per fragment
        // instance.
        shouldSaveFirstRequestKey = true;
        // This height is added to header offsets while recommended users are shown.
        titleBarHeight = activity.getResources().getDimensionPixelSize(R.dimen.actionbar_title_height);
    }

    @Override
    public void onBroadcastReceived(Intent intent) {
        super.onBroadcastReceived(intent);
        String praiseCoupId = intent.getStringExtra("PraiseCoupId");
        // Every case, including the unfollow case that matches on "uid", needs a non-empty
        // PraiseCoupId and a non-empty list.
        if (!TextUtils.isEmpty(praiseCoupId) && Util.getCount(dataList) > 0) {
            int commentCount;
            switch (intent.getAction()) {
            case "delete_coup_update":
                // Removes only the first feed whose content id matches, then stops iterating.
                Iterator<Feed> it = dataList.iterator();
                while (it.hasNext()) {
                    Feed temp = it.next();
                    if (temp.getContent() != null &&  praiseCoupId.equals(temp.getContent().getResourceId())) {
                        it.remove();
                        refreshContent();
                        break;
                    }
                }
                break;
            case "follow_related":
                String uid = intent.getStringExtra("uid");
                // A missing extra counts as followed. An unfollow removes only the first feed by
                // that member, then reloads the first page when no recommended users are held.
                boolean isFollowed = intent.getBooleanExtra("is_followed", true);
                if (!isFollowed && Util.getCount(dataList) > 0) {
                    Iterator<Feed> i = dataList.iterator();
                    while (i.hasNext()) {
                        Feed feed = i.next();
                        String memberId = feed.getUser() != null? feed.getUser().getMemberId() : "";
                        if (uid != null && uid.equals(memberId)) {
                            i.remove();
                            refreshContent();
                            break;
                        }
                    }
                    if (Util.getCount(recommendUsers) == 0) {
                        loadData(false);
                    }
                }else {
                    if (isFollowed){
                        // A follow only sets the flag and makes no request; the next loadData
                        // overwrites it.
                        firstPage = true;
                    }
                }
                break;
            case "BroadcastPraise":
                boolean praise = intent.getBooleanExtra("IsPraise", false);
                for (Feed feed : dataList) {
                    if (feed.getContent() != null && praiseCoupId.equals(feed.getContent().getResourceId())) {
                        Feed.CounterBean counter = feed.getCounter();
                        // Example: 5 likes with IsPraise true gives 6 and like status 1; with
                        // false it gives 4 and status 0.
                        counter.setLikeCount(counter.getLikeCount() + (praise ? 1 : -1));
                        feed.getContent().setLikeStatus(praise ? 1 : 0);
                        refreshContent();
                        break;
                    }
                }
                break;
            case "favorite":
                BaseActivity baseActivity = (BaseActivity) getActivity();
                // The update is skipped while the host activity is not paused. It applies only
                // when that activity is missing or paused.
                if (baseActivity != null && !baseActivity.isPaused()) {
                    return;
                }
                boolean isFavourite = intent.getBooleanExtra("is_add", false);
                boolean mod = false;
                for (Feed feed : dataList) {
                    if (feed.getContent() != null && praiseCoupId.equals(feed.getContent().getResourceId())) {
                        feed.getContent().setCollectionStatus(isFavourite ? 1 : 0);
                        feed.getCounter().setCollectionCount(feed.getCounter().getCollectionCount() + (isFavourite ? 1 : -1));
                        mod = true;
                        break;
                    }
                }
                if (mod) {
                    refreshContent();
                }
                break;
            case "BroadcastCommentCount":
                // The comment count is replaced, not incremented; a missing extra sets it to 0.
                commentCount = intent.getIntExtra("CommentCount", 0);
                for (Feed feed : dataList) {
                    if (feed.getContent() != null && praiseCoupId.equals(feed.getContent().getResourceId())) {
                        feed.getCounter().setCommentCount(commentCount);
                        refreshContent();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void showEmptyPlaceholder() {
        // The message and top margin depend on whether recommended users are held. With users, the
        // margin also includes the title bar height.
        if (Util.getCount(recommendUsers) == 0) {
            setRefreshViewTopMargin(recommendHeaderView.getHeight());
            setRefreshViewContent(0, "关注的人还没有发布内容哦");
        }else{
            setRefreshViewTopMargin(recommendHeaderView.getHeight() + titleBarHeight);
            setRefreshViewContent(0, "还没有关注过别人哦");
        }
    }

    @Override
    public FeedAdapter<Feed> createAdapter(List<Feed> dataList) {
        // Builds the adapter from the fragment's own dataList, not the argument, and keeps it so
        // the loadAd callback can notify it.
        this.feedAdapter = new FeedAdapter<>(activity, this.dataList, false, false, "follow");
        return this.feedAdapter;
    }

    //添加广告
    public void loadAd() {
        // Scans for an existing ad feed so that repeated refreshes insert at most one.
        boolean hasAd = false;
        for (int i = 0; i < dataList.size(); i++) {
            Feed feed = dataList.get(i);
            if (feed != null && feed.isAd()) {
                hasAd = true;
                break;
            }
        }
        if (!hasAd) {
            AdDataUtil.loadAds("me_follow_feed", new AdDataUtil.OnResponseListener() {
                @Override
                public void onSuccess2(GetAdList.GetAdListResponseData data) {
                    if (Util.getCount(data.getAdInfoList()) > 0) {
                        GetAdList.AdInfo adInfo = data.getAdInfoList().get(0);
                        // Checked again in the callback because the list or activity may have
                        // changed while the ad request was pending. Example: with 3 feeds the ad
                        // goes in at index 2 and the third feed moves to index 3.
                        if (activity != null && !activity.isFinishing() && adInfo != null && feedAdapter != null && Util.getCount(dataList) > AD_POSITION) {
                            Feed adFeed = new Feed();
                            adFeed.setAd(true);
                            adFeed.setAdInfoList(data.getAdInfoList());
                            dataList.add(AD_POSITION, adFeed);
                            feedAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // A failed ad load leaves the list unchanged.
                @Override
                public void onFailure(int errorCode, @Nullable String errorMsg) {

                }
            });
        }
    }

    @Override
    public void onSuccess(FollowTimeLine.FollowTimelineRsp data, String msg, String d1, String d2, boolean e) {
        long newFeedCount = data.getNewFeedCount();
        // New feeds show a count toast. With none, only a first-page load shows the up-to-date
        // tip.
        if (newFeedCount > 0){
            ToastUtil.showTopToast(activity, Util.getFormatString(activity.getString(R.string.dynamic_format), newFeedCount));
        }else if (firstPage){
            ToastUtil.showTopToast(activity, "现在已经是最新动态啦");
        }
        if (firstPage) {
            if (changeCheckListener != null) {
                changeCheckListener.onFollowStateChanged(false);
            }
            // Stores the newest feed as "feedId###publishAt" for loadData's later first-page
            // requests, then clears the flag so this happens once.
            if (newFeedCount > 0 && shouldSaveFirstRequestKey){
                Feed feed = data.getFeeds().get(0);
                StringBuilder builder = new StringBuilder().append(feed.getFeedId()).append(KEY_SEPARATOR).append(feed.getPublishAt());
                ProfileUtil.setFollowerDynamicFirstRequestKey(builder.toString());
                shouldSaveFirstRequestKey = false;
            }
            // A first page replaces the whole list before the recommend header and ad are updated.
            dataList.clear();
            dataList.addAll(0, data.getFeeds());
            showRecommendUsers(data.getRecommendUsers());
            if (Util.getCount(dataList) > AD_POSITION) {
                loadAd();
            }
        } else {
            dataList.addAll(data.getFeeds());
        }
        // The base handling runs only after dataList already holds the new page.
        super.onSuccess(data, msg, d1, d2, e);

        // An appended page with fewer than 30 feeds means no more data. A first page never sets
        // this state.
        if (!firstPage && Util.getCount(data.getFeeds()) < 30) {
            refreshListView.setLoadNoData();
        }
    }

    @Override
    public void showConnectExceptionView(boolean hasNetwork) {
        // The error view appears only when a network exists and nothing is loaded. Without
        // recommended users, it is offset by the title bar height alone.
        if (hasNetwork && Util.getCount(dataList) == 0) {
            if (Util.getCount(recommendUsers) == 0) {
                setRefreshViewTopMargin(titleBarHeight);
            }
            super.showConnectExceptionView(hasNetwork);
        }
    }

    @Override
    public void onFailure(int id, String error) {
        super.onFailure(id, error);
        // After base failure handling, the error view is decided from the current network state.
        showConnectExceptionView(Util.hasNetwork(activity));
    }

    public void setChangeCheckListener(FollowChangeCheckListener changeCheckListener) {
        this.changeCheckListener = changeCheckListener;
    }

    private void showRecommendUsers(List<GraphRecommendUsers> recommendUserList){
        // For a null or empty list, the header is detached if present and removal is recorded so
        // it can be re-attached. Exceptions are printed, not thrown.
        if (recommendUserList == null || Util.getCount(recommendUserList) <= 0){
            try {
                if (getRefreshListView().getRefreshableView().getHeaderViewsCount() > 0) {
                    if (getRefreshListView().getRefreshableView().removeHeaderView(recommendHeaderView)) {
                        recommendHeaderRemoved = true;
                    }
                }
                recommendUsers.clear();
                recommendHeaderView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Re-attaches the header only if it was detached, so it is never added twice.
        if (recommendHeaderRemoved) {
            getRefreshListView().getRefreshableView().addHeaderView(recommendHeaderView);
            recommendHeaderRemoved = false;
        }
        recommendHeaderView.setVisibility(View.VISIBLE);
        recommendUsers.clear();
        recommendUsers.addAll(recommendUserList);
        if (attentionAdapter != null){
            attentionAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // The click position is replaced with the base class's getClickedPosition value before
        // looking up the feed.
        position = getClickedPosition();

        Feed feed = Util.getItem(dataList, position);
        // ad feeds carry no content
        if (feed != null && feed.getContent() != null){
            StatisticsUtil.onEvent(activity, "follow", "妙招点击");
            RouterUtil.openCoupDetailSimple(null, feed.getContent().getResourceId(), false, "follow");
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Without a network, the pull is released and no request is sent.
        boolean hasNetwork = checkNetworkAvailable(true);
        if (hasNetwork) {
            StatisticsUtil.onEvent(activity, "follow", "下拉刷新次数");
            loadData(false);

        } else {
            releaseToRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup has finished.
        disableEmptyView();
    }

    private GridView recommendGrid;

    private AttentionAdapter attentionAdapter;

    /**
     * Shared with attentionAdapter, so it is cleared and refilled in place rather than reassigned.
     */
    private List<GraphRecommendUsers> recommendUsers = new ArrayList<>();

    private boolean firstPage = true;

    private View recommendHeaderView;

    /**
     * True only while the header is detached from the list.
     */
    private boolean recommendHeaderRemoved = false;

    /**
     * Index 2, so the ad becomes the third row.
     */
    private static final int AD_POSITION = 2;
    private boolean shouldSaveFirstRequestKey = false;
    private FollowChangeCheckListener changeCheckListener;

    private FeedAdapter<Feed> feedAdapter;

    private int titleBarHeight;

    /**
     * Separates feedId from publishAt in the stored first-request key.
     */
    private final String KEY_SEPARATOR = "###";
}
