/*
 * Static helpers for the home feed: they turn ad records into feed items and splice them in at
 * their sort positions, build the row view for each item type, save and load cached responses
 * keyed by user or child, and report click and exposure statistics. The ITEM_TYPE constants are
 * the shared vocabulary: createItemView, setTagStyle and statisticsFeedClick all switch on them,
 * and toFeedItemsFromAds stamps ITEM_TYPE_ADS on each item so it gets an ad view.
 * insertAdsIntoFeed reads the AdInfo that toFeedItemsFromAds stored in each item, so ads pass
 * through that method first. updateFeedByEvent applies like, collection, comment and comment-state
 * events to a loaded list and refreshes its adapter.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.api.home.HomeSelectionCache;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.FollowTimeLine;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dys.model.base.GetDyRecommends;
import com.garritro.lib.ui.dys.widget.DyFeedVideoView;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedHelper {


    private static final String TAG = HomeFeedHelper.class.getSimpleName();

    private static final int DEFAULT_MODE = 1;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final String PUSH_OPEN_TEXT = "开推送";
    public static final String GO_LOGIN_TEXT = "去登录";

    public static final int VIDEO_PAGE_SIZE = 20;

    /**
     * Separator used by splitFollowerDynamicKey; it has no regex metacharacters, so String.split
     * treats it literally.
     */
    public static final String KEY_SEPARATOR = "###";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Row view types chosen in createItemView; ITEM_TYPE_VIDEO is 20, not the next value after 12,
     * so code must not assume the values are contiguous.
     */
    public static final int ITEM_TYPE_KNOWLEDGE = 1;
    public static final int ITEM_TYPE_COUP = 2;
    public static final int ITEM_TYPE_VOCE = 3;
    public static final int ITEM_TYPE_LECTURE = 4;
    public static final int ITEM_TYPE_COURSE = 5;
    public static final int ITEM_TYPE_MOM = 6;
    public static final int ITEM_TYPE_ADS = 7;
    public static final int ITEM_TYPE_LAST_READ = 8;
    public static final int ITEM_TYPE_LOGIN = 9;
    public static final int ITEM_TYPE_FOOTER = 10;
    public static final int ITEM_TYPE_NO_NETWORK = 11;
    public static final int ITEM_TYPE_PUSH = 12;
    public static final int ITEM_TYPE_VIDEO = 20;

    public static final int STAT_TYPE_ONE = 1;
    public static final int STAT_TYPE_TWO = 2;
    public static final int STAT_TYPE_THREE = 3;
    public static final int STAT_TYPE_FOUR = 4;
    public static final int STAT_TYPE_FIVE = 5;
    public static final int STAT_TYPE_SIX = 6;

    public static final int STAT_TYPE_SEVEN = 7;

    public static final int STAT_TYPE_NINE = 9;
    public static final int STAT_TYPE_TEN = 10;

    public static final int STAT_TYPE_NONE = 0;

    /**
     * Wraps each ad in a feed item whose synPosition holds the ad itself, which insertAdsIntoFeed
     * later reads back. When Util.getCount reports no ads, an empty list is returned rather than
     * null.
     */
    public static List<GetHomeFeeds.FeedItemListData> toFeedItemsFromAds(List<GetAdList.AdInfo> ads) {
        List<GetHomeFeeds.FeedItemListData> list = new ArrayList<>();
        if (Util.getCount(ads) > 0) {
            for (GetAdList.AdInfo ad : ads) {
                GetHomeFeeds.FeedItemListData entity = new GetHomeFeeds.FeedItemListData();
                entity.setShowType(ITEM_TYPE_ADS);
                entity.setProductType(10);
                entity.setSynPosition(ad);
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * 获得测评地址
     */
    public static String getEvaluationUrl() {
        return APIConfig.WEI_XIN_BASE + "/yxy-edu-web/evaluation?evaluationTypeCode=d2c3eaf4ea9e42ae98c78d3a154b8ec5";
    }

    /**
     * 拆分关注动态上次请求的key
     */
    public static String[] splitFollowerDynamicKey() {
        // Returns null both when no key is stored and when anything throws. For example, a stored
        // "a###b" yields ["a", "b"], and trailing empty pieces are dropped by split.
        try {
            String lastRefresh = ProfileUtil.getFollowerDynamicFirstRequestKey();
            if (!TextUtils.isEmpty(lastRefresh)) {
                return lastRefresh.split(KEY_SEPARATOR);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static GetDyRecommends.DyRecommendsResponseData getDyCardCache(Context context) {
        // Every cache getter must build exactly the same key as its matching save method further
        // down. The hot-feed cache is keyed by user id, while the others are keyed by the current
        // child id, so switching child changes which entry is read.
        return Util.getCache(context, UserInforUtil.getCurChildId() + "home_dy_card_cache", GetDyRecommends.DyRecommendsResponseData.class);
    }

    public static FollowTimeLine.FollowTimelineRsp getFollowTimelineCache(Context context) {
        return Util.getCache(context, UserInforUtil.getCurChildId()+"home_follow_cache", FollowTimeLine.FollowTimelineRsp.class);
    }

    public static HomeIndexData.HomeIndexDataResponse getHeaderCache(Context context) {
        return Util.getCache(context, UserInforUtil.getCurChildId() + "home_header_cache_v7.26", HomeIndexData.HomeIndexDataResponse.class);
    }

    public static GetHomeFeeds.GetHomeFeedsResponse getHotFeedCache(Context context) {
        return Util.getCache(context, UserInforUtil.getUserId()+"home_hot_cache", GetHomeFeeds.GetHomeFeedsResponse.class);
    }

    public static HomeSelectionCache getSelectionCache(Context context) {
        return Util.getCache(context, UserInforUtil.getCurChildId()+"home_selection_cache_new", HomeSelectionCache.class);
    }

    /**
     * Returns null for any type outside the listed cases, so callers must handle a missing view.
     */
    public static View createItemView(Context context, int type) {
        BaseLazyLinearlayout view = null;
        switch (type) {
            case ITEM_TYPE_KNOWLEDGE:
                view = new HomeItemViewKnowledge(context);
                break;
            case ITEM_TYPE_COUP:
                view = new HomeItemViewCoup(context);
                break;
            case ITEM_TYPE_VOCE:
                view = new HomeItemViewVoce(context);
                break;
            case ITEM_TYPE_LECTURE:
                view = new HomeItemViewLecture(context);
                break;
            case ITEM_TYPE_COURSE:
                view = new HomeItemViewCourse(context);
                break;
            case ITEM_TYPE_MOM:
                view = new HomeItemViewMom(context);
                break;
            case ITEM_TYPE_ADS:
                view = new HomeItemViewAds(context);
                break;
            case ITEM_TYPE_LAST_READ:
                view = new HomeItemViewLastRead(context);
                break;
            case ITEM_TYPE_LOGIN:
                view = new HomeItemViewLogin(context);
                break;
            case ITEM_TYPE_FOOTER:
                view = new HomeItemViewFooter(context);
                break;
            case ITEM_TYPE_NO_NETWORK:
                view = new HomeItemViewNoNetWork(context);
                break;
            case ITEM_TYPE_PUSH :
                view = new HomeItemViewPush(context);
                break;
            case ITEM_TYPE_VIDEO :
                view = new HomeFeedVideoView(context);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Inserts each ad at the index given by its sort value into the live list, rereading the size
     * on every pass because earlier inserts grow it. Example: with 5 feeds, an ad with sort 2 goes
     * to index 2 and the size becomes 6, so a following ad with sort 5 lands at index 5. Items
     * with no AdInfo are skipped.
     */
    public static void insertAdsIntoFeed(List<GetHomeFeeds.FeedItemListData> feeds, List<GetHomeFeeds.FeedItemListData> adList) {
        if (Util.getCount(adList) > 0) {
            for (GetHomeFeeds.FeedItemListData item : adList) {
                int count = feeds.size();
                GetAdList.AdInfo position = item.getSynPosition();
                if (position != null) {
                    // The source tag is added to each AdInfo before its range check, even if that
                    // ad ends up not inserted.
                    position.addSourceDataParams("home");
                    // A sort value at or past the current size ends the whole method, so ads after
                    // it in adList are not inserted.
                    if (position.getSort() >= count) {
                        return;
                    } else {
                        feeds.add(position.getSort(), item);
                    }
                } else {
                    continue;
                }
            }
        }
    }

    /**
     * Checking also records the current time for this type, so the first call on a given day
     * returns true and later calls that day return false.
     */
    public static boolean isFirstShowToday(int type) {
        boolean result = false;
        if (!DateTimeUtil.isSameDay(ProfileUtil.getHomeTodayTs(type), System.currentTimeMillis())) {
            result = true;
            ProfileUtil.setHomeTodayTs(type, System.currentTimeMillis());
        }
        return result;
    }

    public static void openRecommendRoute(Context context, String content, String nextRecommendTriggerId, int position) {
        RouterUtil.openKnowledgeDetailTimed(context, content, position, true, nextRecommendTriggerId, "首页推荐", 0);
    }

    /**
     * Loops over child indices 0 to visibleItemCount-1 of the list, which are on-screen slots, not
     * adapter positions. Each child's video layout is looked up by id, and the position stored in
     * its tag is read, defaulting to 0 when the layout or tag is missing. DyHelper receives the
     * layout even when it is null. Anything thrown is caught and printed, so one bad row stops the
     * loop without propagating.
     */
    public static void refreshVisibleVideos(Context context, boolean scrollStateIdle, boolean online, AbsListView absListView, int visibleItemCount, int size) {
        try {
            LogUtil.i(TAG, " visibleItemCount [" + visibleItemCount +"]");
            for (int pos = 0; pos < visibleItemCount; ++pos) {
                if (absListView != null && absListView.getChildAt(pos) != null) {
                    DyFeedVideoView layout = (DyFeedVideoView) absListView.getChildAt(pos).findViewById(R.id.card_video_content_layout);
                    int position = 0;
                    if (layout != null && layout.getTag() != null) {
                        position = (Integer) layout.getTag();
                    }
                    DyHelper.handleVideoVisibility(context, layout, position, scrollStateIdle, online, absListView, visibleItemCount, size);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only knowledge, video, mom, coup and the three member-content types report an event; other
     * types send nothing.
     */
    public static void statisticsFeedClick(Context context, int itemType, String id, String event, String content) {
        String feedEvent = "";
        switch (itemType) {
            case ITEM_TYPE_KNOWLEDGE :
                feedEvent = "feed流知识点击";
                StatisticsUtil.onGioHomeFeedKnowledge(id, event, false);
                break;
            case ITEM_TYPE_VIDEO :
                feedEvent = "feed流视频知识点击";
                StatisticsUtil.onGioHomeFeedKnowledge(id, event, true);
                // The video event is sent right here, and feedEvent is then cleared so the shared
                // send below does not report it a second time.
                StatisticsUtil.onEvent(context, EventContants.getHomeEventId(), feedEvent);
                feedEvent = "";
                break;
            case ITEM_TYPE_MOM :
                feedEvent = "准妈妈变化点击";
                break;
            case ITEM_TYPE_COUP :
                feedEvent = "feed流妙招点击";
                break;
            case ITEM_TYPE_VOCE :
            case ITEM_TYPE_LECTURE:
            case ITEM_TYPE_COURSE :
                feedEvent = "feed流会员内容点击";
                // Member-content types also send a second report with a category label chosen from
                // the same item type.
                statisticsVipClick(itemType, id, event);
                break;
        }
        if (!TextUtils.isEmpty(feedEvent)) {
            StatisticsUtil.onEvent(context, EventContants.getHomeEventId(), feedEvent);
        }
    }

    /**
     * Called only for the three member-content types; any other value would send an empty category
     * label.
     */
    private static void statisticsVipClick(int itemType, String id, String event) {
        String type = "";
        switch (itemType) {
            case ITEM_TYPE_VOCE :
                type = "专家谈育儿";
                break;
            case ITEM_TYPE_LECTURE :
                type = "王牌讲座";
                break;
            case ITEM_TYPE_COURSE :
                type = "孕育学院";
                break;
        }
        StatisticsUtil.onGioHomeVip(id, type, event);
    }

    public static void saveDyCardCache(Context context, Object obj) {
        LogUtil.i(TAG, "save home dy cache data");
        Util.saveCache(context, UserInforUtil.getCurChildId() + "home_dy_card_cache", obj);
    }

    public static void saveFollowTimelineCache(Context context, Object obj) {
        Util.saveCache(context, UserInforUtil.getCurChildId()+"home_follow_cache", obj);
    }

    public static void saveHeaderCache(Context context, Object obj) {
        Util.saveCache(context, UserInforUtil.getCurChildId() + "home_header_cache_v7.26", obj);
    }

    public static void saveHotFeedCache(Context context, Object obj) {
        LogUtil.i(TAG, "save home feed cache data");
        Util.saveCache(context, UserInforUtil.getUserId()+"home_hot_cache", obj);
    }

    public static void saveSelectionCache(Context context, Object obj) {
        Util.saveCache(context, UserInforUtil.getCurChildId()+"home_selection_cache_new", obj);
    }

    /**
     * Sets the colour, background and label for the feed tag of a given item type. The login type
     * reuses the knowledge style. Unmatched types get colour 0 and background resource 0, and
     * their existing text is left unchanged because text stays null.
     */
    public static void setTagStyle(Context context, int showType, TextView view) {
        if (view == null) {
            return;
        }
        int color = 0;
        String text = null;
        int drawableResId = 0;
        switch (showType) {
            case ITEM_TYPE_COUP :
                color = context.getResources().getColor(R.color.home_purple_tag);
                text = context.getResources().getString(R.string.home_tag_c);
                drawableResId = R.drawable.home_purple_tag_bg;
                break;
            case ITEM_TYPE_KNOWLEDGE :
                color = context.getResources().getColor(R.color.c8);
                text = context.getResources().getString(R.string.home_tag_k);
                drawableResId = R.drawable.home_green_tag_bg;
                break;
            case ITEM_TYPE_LOGIN:
                color = context.getResources().getColor(R.color.c8);
                text = context.getResources().getString(R.string.home_tag_k);
                drawableResId = R.drawable.home_green_tag_bg;
                break;
            case ITEM_TYPE_VOCE:
            case ITEM_TYPE_LECTURE:
            case ITEM_TYPE_COURSE:
                color = context.getResources().getColor(R.color.home_yellow_tag);
                text = context.getResources().getString(R.string.home_tag_v);
                drawableResId = R.drawable.home_yellow_tag_bg;
                break;
        }
        view.setTextColor(color);
        view.setBackgroundResource(drawableResId);
        if (text != null) {
            view.setText(text);
        }
    }

    /**
     * Sends only the first entry whose action type matches; later entries with the same type are
     * ignored.
     */
    public static void statisticsByType(Context context, int type, List<GetHomeFeeds.PointData> pointDataList) {
        LogUtil.i(TAG, "statistics type : " + type);
        if (Util.getCount(pointDataList) > 0) {
            for (GetHomeFeeds.PointData data : pointDataList) {
                if (data.getActionType() == type) {
                    LogUtil.i(TAG, "statistics success : " + type);
                    StatisticsUtil.onOurEvent(context, data.getLogType(), data.getP1(), data.getP2(), data.getP3(), data.getP4(), data.getP5(), data.getP6());
                    break;
                }
            }
        } else {
            LogUtil.i(TAG, "statistics list is null : " + type);
        }
    }

    /**
     * Finds the first feed whose content resource id matches the event, updates its state and
     * counters according to the event type, refreshes the adapter, and stops. Feeds missing
     * content or counters are skipped.
     */
    public static void updateFeedByEvent(AddDeleteEvent event, BaseRefreshAdapter<Feed> baseRefreshAdapter, List<Feed> list) {
        if (event == null || TextUtils.isEmpty(event.getResourceId()) || Util.getCount(list) <= 0) {
            return;
        }

        for (int i=0;i<list.size();i++) {
            Feed feed = list.get(i);
            if (feed == null|| feed.getContent() == null || feed.getCounter() == null) {
                continue;
            }
            Feed.UGCContentBean ugcContentBean = feed.getContent();
            if (!TextUtils.equals(ugcContentBean.getResourceId(), event.getResourceId())) {
                continue;
            }
            Feed.CounterBean counterBean = feed.getCounter();
            switch (event.getType()) {
                // Type codes handled here: 2 is collection, 1 and 6 are like, 3 is comment count,
                // 8 closes comments and 9 hides them. Any other type changes nothing, but it still
                // reaches the adapter refresh and the break below.
                case 2:
                    ugcContentBean.setCollection(event.isAdd());
                    counterBean.updateCollectionCount(event.isAdd());
                    break;
                case 1:
                case 6:
                    // an event matching the current like state: nothing to update
                    if (event.isAdd() == (ugcContentBean.getPraise() || ugcContentBean.getComeOn())) {
                        return;
                    }
                    ugcContentBean.setPraise(event.isAdd());
                    ugcContentBean.setComeOn(event.isAdd());
                    counterBean.updateLikeCount(event.isAdd());
                    break;
                case 3:
                    counterBean.updateCommentCount(event.isAdd());
                    break;
                case 8:
                    feed.setCommentClosed(event.isAdd());
                    break;
                case 9:
                    feed.setCommentHide(event.isAdd());
                    break;
            }
            // The adapter is refreshed only for the matched feed, and the break ensures at most
            // one feed is updated per event.
            if (baseRefreshAdapter != null) {
                baseRefreshAdapter.notifyDataSetChanged();
            }
            break;
        }
    }
}
