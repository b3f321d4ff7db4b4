/*
 * Shows a topic's detail page: a header with the title, read and post counts and a collapsible
 * description, above a paged feed list with four tabs. createHeaderBody inflates the header and
 * starts loadTopicDetail. When that response arrives, it fills the header, saves a history record,
 * shows the host activity's add button and reveals the video and article tabs only if the topic
 * enables them. createRequest builds each feed page from topicId, pageIndex and selectedTab, and
 * onSuccess merges the page into dataList; if the first tab returns five or fewer feeds, it
 * switches once to the second tab. The fragment registers on the event bus in onViewCreated and
 * unregisters in onDestroy, and bus events patch items in recipeAdapter.
 */
package com.garritro.babyhealth.biz.topic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.GetHotOrNewCoupsRequest;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.topic.GetTopicDetailRequest;
import com.garritro.babyhealth.api.topic.TopicDetail;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.babyhealth.biz.coup.util.CoupUtil;
import com.garritro.babyhealth.biz.coup.util.PublishUtil;
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.mine.widget.RecipeAdapter;
import com.garritro.babyhealth.biz.topic.TopicDetailActivity;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.history.model.HistoryRecordInfo;
import com.garritro.lib.history.util.HistoryUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseTabsFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.SingleTextPickerUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*话题详情*/
public class TopicDetailFragment extends BaseTabsFragment<FeedAdapter<Feed>, Feed, GetHotOrNewCoupsRequest.GetRecipeListRsp> implements SingleTextPickerUtil.OnSinglePickerUpdateListener {

    private RelativeLayout contentRootRl;

    private LinearLayout contentRootLl;

    private ImageView topicIv;

    private TextView titleTv;

    private ImageView coupIv;

    private TextView coupNumTv;

    private ImageView readIv;

    private TextView readNumTv;

    private TextView contentTv;

    private ImageView moreReadIv;

    /**
     * Root of the inflated header; hidden when the detail request fails or its response is null or
     * not flagged cache.
     */
    private View topicHeaderView;

    /**
     * Copied from the loaded topic; publishCoup maps 1 to "coup" and 2 to "recipes", and any other
     * value keeps "coup".
     */
    private int contentType;

    private int pickerValue = 1;

    /**
     * Null until the detail response arrives; publishCoup does nothing while it is null, and
     * getTopicDetail exposes it to callers.
     */
    private TopicDetail topicDetail;

    /**
     * Overwritten in onViewCreated from the "id" argument, and becomes null when the fragment has
     * no arguments.
     */
    protected String topicId = "";

    protected String refer = "";

    private RecipeAdapter recipeAdapter;

    /**
     * One-shot guard, so the automatic move from the first tab to the second happens at most once
     * per fragment instance.
     */
    private boolean autoLoadMore = true;

    /**
     * The bundle should carry the "id" and "refer" strings that onViewCreated reads.
     */
    public static TopicDetailFragment newInstance(Bundle bundle) {
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // Both values are read before the super call, so topicId and refer are already set while
        // the base class setup runs.
        topicId = getArguments() != null ? getArguments().getString("id") : null;
        refer = getArguments() != null ? getArguments().getString("refer") : "";
        super.onViewCreated(view, savedInstanceState);

        EventBusUtil.register(this);
        headerTabLayout.setBackgroundResource(R.color.c2);

        // Video and article tabs start hidden and are only revealed by the detail response.
        setHeaderChildrenVisibility(false, false);
    }

    private void loadTopicDetail() {
        new GetTopicDetailRequest(topicId).request(getActivity(), this, new APIBase.ResponseListener<GetTopicDetailRequest.TopicDetailResponseData>() {
            @Override
            public void onSuccess(GetTopicDetailRequest.TopicDetailResponseData data, String url, String errorMsg, String errorCode, boolean cache) {
                // Only a non-null response flagged cache fills the header; any other success hides
                // the whole header view.
                if (cache && data != null) {
                    topicDetail = data.getTopicDetail();
                    if (topicDetail != null) {
                        // Casting assumes the host is TopicDetailActivity; any other host would
                        // throw ClassCastException here.
                        if (activity != null) {
                            ((TopicDetailActivity) activity).showAddButton();
                        }

                        setHeaderChildrenVisibility(topicDetail.isShowVideo(), topicDetail.isShowArticle());

                        recordHistory(topicDetail);

                        String title = topicDetail.getTitle();
                        String content = topicDetail.getContent();
                        String id = topicDetail.getId();
                        StatisticsUtil.onGioEventTopicDetail(title, id, refer, topicDetail.getTagType());
                        int readCount = topicDetail.getReadCount();
                        int ugcCount = topicDetail.getUgcCount();
                        // The header views are null until createHeaderBody has run; returning here
                        // skips the text, but history and statistics have already been recorded.
                        if (titleTv == null || contentTv == null || readNumTv == null || coupNumTv == null) {
                            return;
                        }
                        titleTv.setText(title);
                        // Empty content hides the whole description block; the text is still set
                        // below but not shown.
                        if (TextUtils.isEmpty(content)) {
                            contentRootRl.setVisibility(View.GONE);
                        }
                        contentTv.setText(content);
                        // getLineCount returns 0 before the TextView has a layout, in which case
                        // the collapse branch is skipped and the more button is hidden.
                        if (contentTv.getLineCount() > 3) {
                            contentTv.setMaxLines(3);
                            contentTv.setEllipsize(TextUtils.TruncateAt.END);
                            moreReadIv.setVisibility(View.VISIBLE);
                            // 按前三行可容纳的字数截断内容
                            String remaining = content;
                            int length = 0;
                            // Each pass asks getLineMaxNumber how far into the remaining text one
                            // line at the view width reaches, cuts that much off and adds it to
                            // length. Example: lines ending after 20, 18 and 22 characters give
                            // length 60.
                            for (int i = 0; i < 3; ++i) {
                                TextImageSpanUtil.TextParams textParams = TextImageSpanUtil.getLineMaxNumber(remaining, contentTv.getPaint(),
                                        contentTv.getWidth());
                                remaining = remaining.substring(textParams.getIndex());
                                length += textParams.getIndex();
                            }
                            // Three characters are dropped to make room for the three-dot suffix,
                            // so with length 60 the first 57 characters plus "..." are shown.
                            content = content.subSequence(0, length - 3).toString() + "...";
                            contentTv.setText(content);
                        } else {
                            moreReadIv.setVisibility(View.GONE);
                        }
                        readNumTv.setText(Util.getStringByNum(readCount));
                        coupNumTv.setText(Util.getStringByNum(ugcCount));
                        contentType = topicDetail.getContentType();
                    }
                } else {
                    if (topicHeaderView != null) {
                        topicHeaderView.setVisibility(View.GONE);
                    }
                }
            }

            // A failed detail request hides the header and leaves the tabs and list in place.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (topicHeaderView != null) {
                    topicHeaderView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Topics whose content is null are not recorded; every other topic is saved with fixed type 5,
     * an empty image url, vip status 0 and the current timestamp.
     */
    private void recordHistory(TopicDetail topicDetail) {
        if (topicDetail == null || topicDetail.getContent() == null) {
            return;
        }
        HistoryRecordInfo historyRecordInfo = new HistoryRecordInfo();
        historyRecordInfo.setId(String.valueOf(topicDetail.getId()));
        historyRecordInfo.setTitle(topicDetail.getTitle());
        historyRecordInfo.setType(5);
        historyRecordInfo.setCreateTime(DateTimeUtil.getCurrentTimestamp());
        historyRecordInfo.setContent(topicDetail.getContent());
        historyRecordInfo.setImgUrl("");
        historyRecordInfo.setVipStatus(0);
        HistoryUtil.saveRecord(historyRecordInfo);
    }

    @Override
    protected View createLeftContent() {
        return null;
    }

    @Override
    protected View createRightContent() {
        return null;
    }

    @Override
    protected int getDefaultTabIndex() {
        // Returns whichever tab is currently selected rather than a fixed index.
        return selectedTab;
    }

    @Override
    protected String[] getTabTitles() {
        // Indices 2 and 3 are the video and article tabs, which setHeaderChildrenVisibility shows
        // or hides.
        return new String[]{"热门", "最新", "视频", "文章"};
    }

    @Override
    protected APIBaseRequest createRequest() {
        // Page size is 30, and the tab is sent one-based (tab 0 sends 1, tab 3 sends 4); the last
        // argument is always 2.
        return new GetHotOrNewCoupsRequest(30, pageIndex, topicId, selectedTab + 1, 2);
    }

    /**
     * Applies the same visibility to the third and fourth children of both headerTabLayout and
     * tabTitleContainer, so both tab rows stay in step; each child is touched only if it exists.
     */
    private void setHeaderChildrenVisibility(boolean showVideo, boolean showArticle) {
        if (tabTitles != null && tabTitles.length > 2) {
            if (headerTabLayout != null) {
                if (headerTabLayout.getChildCount() > 2) {
                    View headerView = headerTabLayout.getChildAt(2);
                    if (headerView != null) {
                        headerView.setVisibility(showVideo ? View.VISIBLE : View.GONE);
                    }
                }
                if (headerTabLayout.getChildCount() > 3) {
                    View headerView = headerTabLayout.getChildAt(3);
                    if (headerView != null) {
                        headerView.setVisibility(showArticle ? View.VISIBLE : View.GONE);
                    }
                }
                if (tabTitleContainer.getChildCount() > 2) {
                    View topView = tabTitleContainer.getChildAt(2);
                    if (topView != null) {
                        topView.setVisibility(showVideo ? View.VISIBLE : View.GONE);
                    }
                }
                if (tabTitleContainer.getChildCount() > 3) {
                    View topView = tabTitleContainer.getChildAt(3);
                    if (topView != null) {
                        topView.setVisibility(showArticle ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected View createHeaderBody() {
        topicHeaderView = LayoutInflater.from(activity).inflate(R.layout.layout_topic_detail_header, null);
        contentRootRl = topicHeaderView.findViewById(R.id.content_root_rl);
        contentRootLl = topicHeaderView.findViewById(R.id.content_root_ll);
        topicIv = topicHeaderView.findViewById(R.id.topic_iv);
        titleTv = topicHeaderView.findViewById(R.id.title_tv);
        coupIv = topicHeaderView.findViewById(R.id.coup_iv);
        coupNumTv = topicHeaderView.findViewById(R.id.coup_num_tv);
        readIv = topicHeaderView.findViewById(R.id.read_iv);
        readNumTv = topicHeaderView.findViewById(R.id.read_num_tv);
        contentTv = topicHeaderView.findViewById(R.id.content_tv);

        moreReadIv = topicHeaderView.findViewById(R.id.more_read_iv);
        // Restores the full, untruncated content, lifts the three-line limit and hides the button;
        // rapid repeat taps are filtered out by isFastDoubleClick.
        moreReadIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    contentTv.setText(topicDetail.getContent());
                    contentTv.setMaxLines(Integer.MAX_VALUE);
                    moreReadIv.setVisibility(View.GONE);
                }
            }
        });
        // The detail load starts only after every header view above has been looked up, so the
        // response handler can fill them.
        loadTopicDetail();
        View refreshView = getRefreshView();
        refreshView.setVisibility(View.GONE);
        return topicHeaderView;
    }

    @Override
    protected void onListScrolled(AbsListView view, int scrollState) {

        // Scroll state is forwarded only to a TopicDetailActivity host that is not finishing.
        if (!activity.isFinishing() && activity instanceof TopicDetailActivity) {
            ((TopicDetailActivity) activity).onListScroll(view, scrollState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onListScrollChanged(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Passes the visible range to the feed adapter on each scroll change.
        if (adapter != null) {
            ((FeedAdapter) adapter).onScrollChanged(refreshListView, view, firstVisibleItem, visibleItemCount);
        }
    }

    @Override
    protected void onTabLayoutScrolled(int scrollY) {

        // With a title height of 80, a scrollY of 100 shows the topic title in the action bar, 50
        // clears it, and exactly 80 leaves the title as it was.
        if (scrollY > titleTv.getHeight()) {
            ((BaseActivity) getActivity()).getBaseActionBar().setTitle(topicDetail != null ? topicDetail.getTitle() : "");
        } else if (scrollY < titleTv.getHeight()) {
            ((BaseActivity) getActivity()).getBaseActionBar().setTitle("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            ((FeedAdapter) adapter).initVideoHelper(activity, refreshListView);
        }
    }

    @Override
    protected FeedAdapter<Feed> createAdapter() {

        // Kept in its own field, so onSuccess and the event handlers can reach the adapter; follow
        // controls are hidden on the first tab.
        recipeAdapter = new RecipeAdapter(activity, dataList, "topic_det");
        recipeAdapter.setHideFollow(selectedTab == 0);
        return recipeAdapter;
    }

    /**
     * Feed failures only end the refresh animation; the current list is left as it is.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    public TopicDetail getTopicDetail() {
        return topicDetail;
    }

    @Override
    public void showConnectExceptionView(boolean isVisible) {
        super.showConnectExceptionView(isVisible);
        // Showing the connection error view also hides the host's add button, which uses the same
        // TopicDetailActivity cast.
        if (activity != null) {
            ((TopicDetailActivity) activity).hideAddButton();
        }
    }

    public void publishCoup() {
        if (topicDetail != null) {
            String tag = "coup";
            switch (contentType) {
                case 1:
                    tag = "coup";
                    break;
                case 2:
                    tag = "recipes";
                    break;
            }
            StatisticsUtil.onEvent(activity, "topic_det", "发布妙招按钮点击");
            // Opens the editor for this topic, with the topic title and the tag chosen above.
            PublishUtil.openEditPage(activity, "", topicId, "TOPIC", tag, 0, false, topicDetail.getTitle(), true);
        }
    }


    @Override
    public void onSuccess(GetHotOrNewCoupsRequest.GetRecipeListRsp data, String url, String errorMsg, String errorCode, boolean cache) {

        if (null != data) {
            if (null != recipeAdapter) {
                recipeAdapter.setHideFollow(selectedTab == 0);
            }
            // Chooses the load-more footer or the no-more-data footer from the response's hasNext
            // flag.
            if (data.isHasNext()) {
                refreshListView.setLoadMore();
            } else {
                refreshListView.setLoadNoData();
            }
            // When refreshing is false, the new page replaces dataList and the list scrolls to the
            // content top after 500 ms; when it is true, the feeds are appended.
            if (!refreshing) {
                dataList.clear();
                if (null != listView) {
                    listView.postDelayed(() -> scrollToContentTop(), 500);
                }
            }
            if (Util.getCount(data.getFeeds()) > 0) {
                dataList.addAll(data.getFeeds());
            }

            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }

            // Example: the first tab returns 4 feeds while autoLoadMore is true, so the newest tab
            // is selected and the flag is cleared, and later sparse pages do not switch again.
            if (selectedTab == 0 && Util.getCount(data.getFeeds()) <= 5 && autoLoadMore) {
                selectTab(1);
                refreshTabStates();
                autoLoadMore = false;
            }
        }

        // Runs even when data is null, so the pull-to-refresh indicator always stops.
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    /**
     * 滚到内容区域顶部
     */
    private void scrollToContentTop() {
        if (null != listView && null != tabTitleContainer) {
            // Targets the last header row (never below index 0), offset by the tab bar height, so
            // the content ends up just under the tabs.
            listView.smoothScrollToPositionFromTop(Math.max(listView.getHeaderViewsCount() - 1, 0), tabTitleContainer.getHeight());
        }
    }

    /**
     * Runs on the main thread; CoupUtil applies the note update to items in recipeAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListItem(CourseNoteUpdateEvent event) {
        CoupUtil.updateFeedList(event, recipeAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        // Praise or follow events are skipped while the adapter is missing or empty.
        if (null != recipeAdapter && Util.getCount(recipeAdapter.getData()) > 0) {
            HomeFeedHelper.updateFeedByEvent(event, recipeAdapter, recipeAdapter.getData());
        }
    }

    @Override
    public void updateValue(int pickerType, String pickerValue) {
        // Stores the picker type, then reloads the list through a pull-down refresh with no view.
        this.pickerValue = pickerType;
        onPullDownToRefresh(null);
    }
}
