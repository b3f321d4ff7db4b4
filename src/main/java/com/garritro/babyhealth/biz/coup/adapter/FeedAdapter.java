/*
 * Backs a ListView of user-posted Feed cards. Rows come either from a list handed in by the host
 * (dataList) or from the base refresh adapter's own items. Each row is one of four types: an
 * empty-state row, a recommended-recipe grid, a horizontal hot-topic strip, or the standard card
 * bound through a FeedViewModel. Card clicks go to shared listener fields that read the Feed back
 * from the tapped view's tag, so every bind must re-tag those views. Praise, favorite, follow and
 * pin-to-top actions call network helpers whose callbacks update the Feed model and the row's
 * views in place or refresh the list. Scroll callbacks record the visible window and direction,
 * which drive video autoplay, and sourcePage selects defaults, analytics events and list titles
 * throughout.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.TopUgc;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean;
import com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean;
import com.garritro.babyhealth.api.socialgraph.Feed.VideoJson;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.babyhealth.biz.coup.CommentUtil;
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;
import com.garritro.babyhealth.biz.coup.util.CoupItemClickListener;
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel;
import com.garritro.babyhealth.biz.home.widget.HomeFeedHelper;
import com.garritro.babyhealth.biz.knowledge.util.CollectedOrPraisedGuideUtil;
import com.garritro.babyhealth.biz.mine.DynamicActivity;
import com.garritro.babyhealth.biz.mine.view.UserCoupFilterView;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.babyhealth.biz.recipe.adapter.RecommendRecipeGridAdapter;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.talent.TalentUtil;
import com.garritro.babyhealth.biz.topic.HotTopicHorizontalView;
import com.garritro.babyhealth.databinding.FragmentKnowledgeCoupItemBinding;
import com.garritro.babyhealth.databinding.RecipeCoupItemBinding;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.collection.PraiseUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dys.widget.DyFeedVideoView;
import com.garritro.lib.ui.dys.widget.DyHelper;
import com.garritro.lib.ui.dys.widget.play.DyVideoPlayStatisticsListener;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Generic over T so it can sit on the shared refresh adapter, but only items that are Feed
 * instances get bound; other items produce an unfilled card row. It also implements
 * FollowProcessListener so follow results started from a card come back through
 * updateFollowStatus.
 */
public class FeedAdapter<T> extends BaseRefreshAdapter<T> implements FollowProcessListener {

    private static final String TAG = "FeedAdapter";

    public static final int MAX_TITLE_LENGTH = 120;

    /**
     * Number of text lines a card's content shows while collapsed; used both when binding and when
     * the expand control collapses text again.
     */
    public static final int COLLAPSED_LINES = 4;

    /**
     * Content longer than this many characters is never expanded inline: tapping the expand
     * control opens the detail page instead.
     */
    public static final int MAX_EXPANDABLE_LENGTH = 300;

    /**
     * When non-null this list replaces the base adapter's items for getCount, getItem and
     * getItemViewType, and it enables the four-type layout.
     */
    private List<T> dataList;

    /**
     * Forwarded to each card's FeedViewModel; the three-argument constructor turns it off for the
     * "myspace" source.
     */
    private boolean showPraise = true;

    /**
     * Gates pin-to-top: the four-argument constructor installs topClickListener only when this is
     * true, and setTopEnabled can only enable pinning while it is true.
     */
    protected boolean myPage = false;

    private boolean showTalent = true;

    /**
     * Page key such as "coup", "myspace", "knowledge", "topic_det" or "follow"; it picks analytics
     * events, the list title and myspace-specific layout behavior.
     */
    protected String sourcePage;

    /**
     * Text for the fixed info label on each card; the label is shown only when showIdentityTag is
     * also true and this text is non-empty.
     */
    private String tagText;

    private boolean showIdentityTag;

    /**
     * First visible data position from the last scroll callback, after the header adjustment;
     * initVideoHelper also reads it.
     */
    private int firstVisible;

    /**
     * Visible row count from the last scroll callback; together with firstVisible it lets
     * onScrollChanged skip repeated identical callbacks.
     */
    private int visibleCount;

    /**
     * Negated into the view model's publish-time flag by getView, so setting it hides the publish
     * time on every card.
     */
    private boolean hideFollow = false;

    /**
     * When false the follow button is hidden on every card, whatever the author.
     */
    private boolean followOthers = true;

    /**
     * Hides the notice header inside the knowledge empty-state layout.
     */
    protected boolean hideHeader = false;

    /**
     * First visible position from the previous distinct scroll callback, compared against the new
     * one to find the scroll direction.
     */
    private int lastFirstVisible;

    /**
     * The constructor's context, kept separately from the base adapter's context; praise analytics
     * events are sent with it.
     */
    private Context hostContext;

    /**
     * Current user's id, read once at construction; compared with each author id to detect the
     * user's own posts.
     */
    private String memberId;

    /**
     * Last scroll direction; it stays unchanged when the first visible row has not moved.
     */
    private boolean scrolledDown;

    /**
     * Custom message for the no_coup_view empty state; when empty, own pages fall back to a
     * default string.
     */
    private String emptyText;

    /**
     * Marks a list of praised posts: a feed whose praise is cancelled is removed from dataList,
     * and the empty state shows the no-praised text.
     */
    private boolean praisedOnly = false;

    /**
     * Makes the empty-state row use the no_praise_view layout instead of the other empty layouts.
     */
    private boolean noPraise = false;

    /**
     * With a non-null dataList, lets an empty list show a single placeholder row of type 0. The
     * one- and two-argument constructors turn it off; the three-argument chain leaves it true.
     */
    private boolean emptyEnabled = true;

    /**
     * When true and the base adapter has no items, getCount reports one row so a type-0 empty row
     * can be drawn; it is set for the "myspace" source.
     */
    private Boolean emptyPlaceholder = false;

    /**
     * A single filter view shared across rows: attachFilterView moves it into whichever row view
     * needs it, so it is never in two parents at once.
     */
    private UserCoupFilterView filterView;

    /**
     * Whether pin-to-top dialogs may open; setTopEnabled keeps it false unless myPage is set.
     */
    private boolean topEnabled = false;


    /**
     * Maps sourcePage to the list title passed to read and video analytics. A null or unrecognized
     * source returns null, and "coup" returns an empty title; for example "knowledge" returns its
     * fixed knowledge-list title.
     */
    private String getListTitle() {
        if (sourcePage == null) {
            return null;
        }
        switch (sourcePage) {
            case "coup":
                return "";
            case "myspace":
                return "用户个人主页妙招列表";
            case "knowledge":
                return "知识下妙招列表";
            case "topic_det":
                return "话题下妙招列表";
            case "follow":
                return "首页妙招列表中";
            default:
                return null;
        }
    }

    /**
     * Base-item mode: there is no dataList, so rows come from the base adapter. emptyEnabled is
     * cleared, so an empty list shows no placeholder row.
     */
    public FeedAdapter(Context context) {
        super(context);
        hostContext = context;
        memberId = UserInforUtil.getMemberStrId();
        emptyEnabled = false;
    }

    /**
     * Host-list mode without a source page; an empty list renders zero rows because emptyEnabled
     * is cleared.
     */
    public FeedAdapter(Context context, List<T> list) {
        super(context);
        hostContext = context;
        memberId = UserInforUtil.getMemberStrId();
        dataList = list;
        emptyEnabled = false;
    }

    /**
     * Host-list mode with a source page. For "myspace" praise is hidden and the placeholder is
     * enabled; emptyEnabled keeps its true default here, so an empty dataList yields one
     * placeholder row.
     */
    public FeedAdapter(Context context, List<T> list, String source) {
        super(context);
        hostContext = context;
        memberId = UserInforUtil.getMemberStrId();
        dataList = list;
        sourcePage = source;
        if ("myspace".equals(sourcePage)) {
            showPraise = false;
            emptyPlaceholder = true;
        }
    }

    /**
     * Builds on the three-argument constructor; the pin-to-top click listener is created only here
     * and only when myPage is true.
     */
    public FeedAdapter(Context context, List<T> list, boolean myPage, String source) {
        this(context, list ,source);
        memberId = UserInforUtil.getMemberStrId();
        this.myPage = myPage;
        if(myPage){
            topClickListener = new WithoutDoubleClickCheckListener(view -> showTopDialog(view));
        }
    }

    /**
     * Same as the four-argument constructor, then overrides whether follow buttons can appear on
     * other users' cards.
     */
    public FeedAdapter(Context context, List<T> list, boolean myPage, boolean followOthers, String source) {
        this(context, list, myPage, source);
        this.followOthers = followOthers;
    }

    /**
     * Chains with a null source, so none of the "myspace" defaults apply and emptyEnabled stays
     * true; the empty row here always uses the no_praise_view layout.
     */
    public FeedAdapter(Context context, List<T> list, boolean noPraise, boolean noFollow) {
        this(context, list, null);
        this.praisedOnly = noFollow;
        this.followOthers = noPraise;
        this.noPraise = true;
    }

    /**
     * Returns the author's identity name, or an empty string when the feed, user or identity is
     * missing or the name is empty, so callers never get null.
     */
    public static String getIdentityName(Feed feed) {
        if (feed == null) {
            return "";
        }
        String name = null;
        if (null != feed.getUser() && null != feed.getUser().getIdentity()) {
            name = feed.getUser().getIdentity().getName();
        }
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    /**
     * Only logs; giving the audit mask a click listener makes it consume taps, so they do not
     * reach the card's root click handler underneath.
     */
    private static void onAuditMaskClick(View v) {
        LogUtil.i(TAG, "containerAuditMask setOnClickListener");
    }

    /**
     * Closes the confirm dialog first, then sends the pin or unpin request. On a successful
     * response it finds the feed by id, stores the new top flag and, when pinning, moves the item
     * to the head of the list before redrawing. For example, pinning the item at index 3 removes
     * it there and inserts it at index 0, shifting the old items 0 to 2 down by one.
     */
    private void requestSetTop(final String id, final int isTop, final View dialogView) {
        DialogUtil.cancelDialog(dialogView);
        new TopUgc(id, isTop).request(context, new APIBase.ResponseListener<APIEmptyResponseData>() {

            @Override
            public void onSuccess(@Nullable APIEmptyResponseData data, @Nullable String url, @Nullable String code, @Nullable String msg, boolean success) {
                if (!success) {
                    return;
                }
                List<T> list = null;
                // Uses dataList only when emptyEnabled is set and it exists; otherwise the base
                // adapter's items are searched.
                if (emptyEnabled && dataList != null) {
                    list = dataList;
                } else {
                    list = getItems();
                }
                int i = 0;
                for (T item : list) {
                    if (item instanceof Feed) {
                        Feed feed = (Feed) item;
                        if (id.equals(feed.getId())) {
                            feed.setTop(isTop);
                            if(isTop == 1){
                                // The list is structurally changed inside the for-each loop, so
                                // the loop must break right after the move; continuing to iterate
                                // would make the iterator throw.
                                list.remove(i);
                                list.add(0,item);
                            }

                            break;
                        }
                    }
                    i++;
                }
                // Refreshes even when no item matched the id, so an unpin also redraws the card's
                // top styling.
                notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // Network exceptions go to the shared error notifier; plain failures are ignored
                // without feedback.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Reads the Feed from the tapped view's tag and opens a confirm dialog. It does nothing unless
     * pinning is enabled, the feed has an id and the context is an Activity. The request value
     * toggles the current state: a feed with top 1 sends 0 (unpin), any other value sends 1 (pin),
     * and the dialog text is chosen to match.
     */
    private void showTopDialog(View view) {
        Feed feed = (Feed) view.getTag();
        if (!topEnabled || feed == null || feed.getId() == null || !(context instanceof Activity)) {
            return;
        }
        final int isTop = feed.getTop() == 1 ? 0 : 1;
        final String id = feed.getId();
        DialogUtil.simpleMsgCancelConfirmDialog((Activity) context, context.getResources().getString(isTop == 1 ? R.string.confirm_top_set : R.string.cancel_top_set), new WithoutDoubleClickCheckListener(dialogView -> {
            requestSetTop(id, isTop, dialogView);
        }));
    }

    /**
     * Opens a full-screen preview of the feed's single image, then notifies the host listener and
     * records a read event. It does nothing when the tag holds no feed or the image URL is empty.
     */
    private void onSingleImageClick(View view) {
        Feed feed = (Feed) view.getTag();
        if (feed != null && !TextUtils.isEmpty(feed.singleImageUrl())) {
            RouterUtil.openPhotoPreviewSingle(feed.singleImageUrl());
            if (itemClickListener != null) {
                itemClickListener.onItemClick2(feed, "");
            }
            recordCoupRead(feed, getListTitle(), "");
        }
    }

    /**
     * Shared follow-button handler: it asks for login first, then starts the follow flow with the
     * author's id and current follow state. This adapter is passed as the listener, so the outcome
     * returns through updateFollowStatus. The last argument is an empty string for "knowledge" and
     * "topic_det" sources and null otherwise.
     */
    private final WithoutDoubleClickCheckListener followClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {

        @Override
        public void onClickWithoutDoubleCheck(View v) {
            if (Util.needLogin(context)) {
                return;
            }
            if (v.getTag() != null) {
                Feed feed = (Feed) v.getTag();
                if (feed != null && feed.getUser() != null) {
                    FollowUtil.followProcess(context, feed.getUser().getMemberId(), feed.getUser().getFollowed(), v, FeedAdapter.this, sourcePage,
                            "knowledge".equals(sourcePage) || "topic_det".equals(sourcePage) ? "" : null);
                } else {
                    ToastUtil.show(context, R.string.data_error);
                }
            }
        }
    });

    /**
     * Opens the author's personal page from the card header. It is skipped on fast double taps and
     * when the host is a DynamicActivity.
     */
    private final OnClickListener identityClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            if(context instanceof DynamicActivity){
                return;
            }
            Feed feed = (Feed) v.getTag();
            if (feed != null && feed.getUser() != null) {
                StatisticsUtil.onEvent(context, sourcePage, EventContants.coupUserEvent());
                RouterUtil.openPersonalDynamicWithTab(feed.getUser().getMemberId(), feed.getUser().getNickName(), 3000);
            }
        }
    };

    /**
     * Praise-area handler. It logs a source-specific event, records a read, then sends the like.
     * Position 0 is passed to praiseFeed, which selects the single-like counters and allows the
     * follow guide in applyPraiseResult. The tapped view must be a LinearLayout whose first child
     * is the count text.
     */
    private final OnClickListener reviewClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            Feed f = (Feed) v.getTag();
            if (f != null && null != f.getContent()) {
                if ("myspace".equals(sourcePage)) {
                    StatisticsUtil.onEvent(context, sourcePage, "别人动态页-妙招点赞");
                } else if ("topic_det".equals(sourcePage)) {
                    StatisticsUtil.onEvent(hostContext, sourcePage, EventContants.coupPraiseEvent());
                } else if (!TextUtils.isEmpty(sourcePage)) {
                    StatisticsUtil.onEvent(context, sourcePage, "");
                }
                recordCoupRead(f, getListTitle(), "");
                if (f.getContent() != null) {
                    praiseFeed((LinearLayout) v, f, 0);
                }
            }
        }

    };

    /**
     * Collect button handler, which toggles the favorite state. An already collected item is
     * removed through FeedFavoriteListener. Otherwise it is added with the first image URL, or an
     * empty one when there are no images, and an inline listener marks it collected, updates the
     * count view and offers a share guide.
     */
    private final OnClickListener collectClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            final Feed feed = (Feed) v.getTag();
            if (feed != null) {
                final Feed.CounterBean counterBean = feed.getCounter();
                final Feed.UGCContentBean ugcBean = feed.getContent();
                if (ugcBean == null) {
                    return;
                }
                if ("knowledge".equals(sourcePage) || "topic_det".equals(sourcePage)) {
                    StatisticsUtil.onEvent(context, sourcePage, EventContants.coupCollectEvent());
                }
                recordCoupRead(feed, getListTitle(), "");
                String imageUrl = "";
                if (Util.getCount(ugcBean.getImageUrls()) > 0) {
                    imageUrl = ugcBean.getImageUrls().get(0);
                }
                // Reads getCollection() to choose between removing and adding; the collect icon in
                // bindFeedItem is drawn from getCollectionStatus() instead.
                if (ugcBean.getCollection()) {
                    FavoriteUtil.cancelFavorite(context, ugcBean.getResourceId(), 6,
                            new FeedFavoriteListener(FeedAdapter.this, ugcBean, counterBean, v), null);
                } else {
                    UpdateFavoriteStatusListener listener = new UpdateFavoriteStatusListener() {
                        @Override
                        public String getAuthorId() {
                            return feed.getUser() == null ? null : feed.getUser().getMemberId();
                        }

                        @Override
                        public String getAuthorName() {
                            return feed.getUser() == null ? null : feed.getUser().getNickName();
                        }

                        @Override
                        public void onFavoriteChanged(boolean favorited) {
                            ugcBean.setCollection(true);
                            if (counterBean != null) {
                                counterBean.updateCollectionCount(favorited);
                                updateCollectView(context, (BaseTextView) v, counterBean.getCollectionCount(), favorited);
                            }
                            CollectedOrPraisedGuideUtil.showCollectShareGuide(context, platform -> {
                                shareToPlatform(feed, platform);
                            });
                        }

                        // Builds share content from the feed and posts it to the chosen platform
                        // with the context cast to an Activity. When no content can be built
                        // nothing is posted, but the collect_share statistics event is still sent.
                        private void shareToPlatform(Feed feed, SharePlatform platform) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("from", "");
                            String platformName = "";
                            ShareContent shareContent = buildShareContent(feed);
                            if (shareContent != null) {
                                switch (platform) {
                                    case QQ:
                                        platformName = "QQ";
                                        ShareUtil.postQQ((Activity) context, shareContent, null);
                                        break;
                                    case QZONE:
                                        ShareUtil.postQZone((Activity) context, shareContent, null);
                                        break;
                                    case WEIXIN:
                                        ShareUtil.postWeixin((Activity) context, shareContent, null);
                                        break;
                                    case WEIXIN_CIRCLE:
                                        ShareUtil.postWeixinCircle((Activity) context, shareContent, null);
                                        break;
                                    case SINA_WEIBO:
                                        ShareUtil.postSinaWeibo((Activity) context, shareContent, null);
                                        break;
                                }
                            }
                            params.put("platformShare_var", platformName);
                            StatisticsUtil.onGioEventMap("collect_share", params);
                        }
                    };
                    FavoriteUtil.addFavorite(context, 6, ugcBean.getResourceId(), ugcBean.getTitle(), ugcBean.getContent(), imageUrl, listener ,
                            null);
                }
            }
        }
    };

    /**
     * Applies a favorite change to the content bean. The counter and the collect view change only
     * when a counter exists; view must be the BaseTextView collect button.
     */
    void updateCollectState(Feed.UGCContentBean ugcBean, Feed.CounterBean counterBean, View view, boolean favorite) {
        ugcBean.setCollection(favorite);
        if (counterBean != null) {
            counterBean.updateCollectionCount(favorite);
            updateCollectView(context, (BaseTextView) view, counterBean.getCollectionCount(), favorite);
        }
    }

    /**
     * Stays null unless the myPage constructor created it, so the pin text has no click handler on
     * other pages.
     */
    private OnClickListener topClickListener = null;

    /**
     * Wraps the single-image handler so a second tap in quick succession is ignored.
     */
    private final WithoutDoubleClickCheckListener contentClickListener = new WithoutDoubleClickCheckListener(view -> onSingleImageClick(view));


    /**
     * Returns the Feed at a position, or null when the item there is not a Feed; click handlers
     * use it to read current data rather than a captured item.
     */
    protected Feed getFeed(int position) {
        T item = getItem(position);
        if (item instanceof Feed) {
            return (Feed) item;
        }
        return null;
    }

    /**
     * Builds share content from the feed's first content item, or returns null without a feed or
     * content. An empty title falls back to the first 20 characters of the text, and the Sina
     * title is the text capped at 80 characters. For example, an untitled 50-character post gets
     * its first 20 characters as title and all 50 as the Sina title.
     */
    public ShareContent buildShareContent(Feed feed) {
        if (feed == null) {
            return null;
        }
        UGCContentBean ugc = feed.getContent();
        if (ugc == null) {
            return null;
        }
        ShareContent shareContent = new ShareContent(context);
        shareContent.setContentId(ugc.getResourceId());
        shareContent.setFromType("");
        shareContent.setContent(feed.getUser() == null ? "" : "" + feed.getUser().getNickName());
        String title = ugc.getTitle();
        String content = ugc.getContent() == null ? "" : ugc.getContent();
        if (TextUtils.isEmpty(title)) {
            if (content.length() > 20) {
                title = content.substring(0, 20);
            } else {
                title = content;
            }
        }
        shareContent.setTitle(title);
        shareContent.setSinaTtitle(content.length() > 80 ? content.substring(0, 80) : content);
        shareContent.setUrl(feed.getShareUrl());

        // The share image is only set when the post has at least one image URL.
        String imgUrl = Util.getItem(ugc.getImageUrls(), 0);
        if (!TextUtils.isEmpty(imgUrl)) {
            shareContent.setImageUrl(ShareUtil.getShareImageUrl(context, imgUrl));
        }

        shareContent.setAccusationType(1);
        shareContent.setContentType(ShareContent.ContentType.Coup);
        shareContent.setSnapshootBean(CommentUtil.buildSnapshotInfo(context, feed, null));
        return shareContent;
    }

    public List<T> getData() {
        return dataList;
    }

    /**
     * True only for users whose identity level is above 1; a missing user or identity counts as
     * not high level.
     */
    public boolean isHighLevelUser(SimpleUserTagBean user) {
        return user != null && user.getIdentity() != null && user.getIdentity().getLevel() > 1;
    }

    /**
     * Turns list scroll callbacks into video autoplay updates: it normalizes the first position,
     * drops repeats, tracks direction, then asks HomeFeedHelper to refresh visible videos. Errors
     * are caught and printed so scrolling never crashes.
     */
    public void onScrollChanged(BaseRefreshListView listView, AbsListView view, int firstVisibleItem, int visibleItemCount) {
        try {
            if (null != listView && listView.getRefreshableView() != null) {
                // Subtracts the header count minus one, so with 2 list headers a raw first visible
                // item of 5 becomes 4.
                firstVisibleItem -= (listView.getRefreshableView().getHeaderViewsCount() - 1);
            }

            if (firstVisible == firstVisibleItem && visibleCount == visibleItemCount) {
                return;
            }

            firstVisible = firstVisibleItem;
            visibleCount = visibleItemCount;

            // Equal positions keep the previous direction, so small scrolls inside one row do not
            // flip it.
            if (firstVisibleItem > lastFirstVisible) {
                scrolledDown = true;
            } else if (firstVisibleItem < lastFirstVisible) {
                scrolledDown = false;
            }
            HomeFeedHelper.refreshVisibleVideos(context, false, scrolledDown, view, visibleItemCount, firstVisibleItem);
            lastFirstVisible = firstVisibleItem;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Pinning can only be switched on while myPage is true; a false myPage forces it off.
     */
    public void setTopEnabled(boolean topEnabled) {
        this.topEnabled = topEnabled && myPage;
    }

    private CoupItemClickListener itemClickListener;

    public void setItemClickListener(CoupItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFilterView(UserCoupFilterView filterView) {
        this.filterView = filterView;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setHideHeader(boolean hideHeader) {
        this.hideHeader = hideHeader;
    }

    public void setHideFollow(boolean hideFollow) {
        this.hideFollow = hideFollow;
    }

    /**
     * Changing myPage here does not create topClickListener; only the myPage constructor installs
     * it.
     */
    public void setMyPage(boolean myPage) {
        this.myPage = myPage;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setShowIdentityTag(boolean show) {
        this.showIdentityTag = show;
    }

    public void setFollowOthers(boolean follow) {
        this.followOthers = follow;
    }

    public void setShowTalent(boolean showTalent){
        this.showTalent = showTalent;
    }

    /**
     * Setting the source later does not apply the "myspace" defaults that the three-argument
     * constructor sets.
     */
    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * Checks three cases in order. A set placeholder with no base items gives one row. With a
     * dataList, an empty list gives one row when emptyEnabled, otherwise its size. Without a
     * dataList it is the base item count, so an empty base list with the placeholder off yields
     * zero rows.
     */
    @Override
    public int getCount() {
        if (emptyPlaceholder && Util.getCount(getItems()) == 0) {
            return 1;
        }
        return dataList != null ? (emptyEnabled && Util.getCount(dataList) == 0 ? 1 : Util.getCount(dataList)) : Util.getCount(getItems());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With a dataList, items come from it through Util.getItem; otherwise the base adapter
     * supplies them.
     */
    @Override
    public T getItem(int position) {
        return dataList != null ? Util.getItem(dataList, position) : super.getItem(position);
    }

    /**
     * Types: 0 empty row, 1 standard card, 2 recommended-recipe grid, 3 hot-topic strip. With a
     * dataList, an empty list with emptyEnabled gives 0 and recommended feeds give 2 or 3. Without
     * one, the placeholder gives 0 only when the base adapter has no items.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            if (dataList.size() <= 0 && emptyEnabled) {
                return 0;
            }
            T object = getItem(position);
            if (object instanceof Feed) {
                Feed feed = (Feed) object;
                if (feed.isTodayRecommendRecipeType()) {
                    LogUtil.d(TAG, "getItemViewType 2, position=" + position);
                    return 2;
                } else if (feed.isRecommendTopicType()) {
                    LogUtil.d(TAG, "getItemViewType 3, position=" + position);
                    return 3;
                }
            }
            return 1;
        }

        if (emptyPlaceholder) {
            return Util.getCount(getItems()) != 0 ? 1 : 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Four types match the values getItemViewType can return in dataList mode; base mode keeps
        // the parent's count.
        return dataList != null ? 4 : super.getViewTypeCount();
    }

    /**
     * Builds or recycles the row for its type. Empty, recipe and topic rows are inflated fresh on
     * every call and ignore convertView. Only standard cards reuse convertView through the
     * ViewHolder stored in its tag. For a card, getView sizes the link image, rebinds the view
     * model, places the filter view, then shows the ad container or the card body with its
     * listeners and data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = null;
        int itemType = this.getItemViewType(position);
        if (0 == itemType) {
            if (noPraise) {
                itemView = LayoutInflater.from(context).inflate(R.layout.no_praise_view, parent, false);
            } else {
                int layoutId = R.layout.knowledge_header_coup_notice;
                // Praised-only lists and pages hosted in DynamicActivity use the no_coup_view
                // layout, which also hosts the filter view at index 0; other sources use the
                // knowledge notice layout.
                if (praisedOnly || (context instanceof DynamicActivity)) {
                    layoutId = R.layout.no_coup_view;
                }
                itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
                if (layoutId == R.layout.no_coup_view) {
                    attachFilterView(itemView, true, 0, false);

                    View imageView = itemView.findViewById(R.id.image);
                    TextView textView = (TextView) itemView.findViewById(R.id.text);
                    // When the community is switched off the empty image and message are both
                    // hidden, leaving only the filter view if one is attached.
                    if (BaseApplication.isCommunityOff()) {
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    } else {
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        // On the user's own page a custom empty text wins over the default string;
                        // elsewhere the praised-only text comes first, then any custom text, else
                        // the layout's own text stays.
                        if(myPage){
                            if(!TextUtils.isEmpty(emptyText)){
                                textView.setText(emptyText);
                            }else{
                                textView.setText(R.string.no_coup);
                            }
                        }else{
                            if (praisedOnly) {
                                textView.setText(R.string.tip_no_praised_recipe);
                            } else if(!TextUtils.isEmpty(emptyText)){
                                textView.setText(emptyText);
                            }
                        }
                    }
                } else {
                    View layout = itemView.findViewById(R.id.layout);
                    if (BaseApplication.isCommunityOff() || hideHeader) {
                        layout.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        TextView tip = (TextView) itemView.findViewById(R.id.tip);
                        tip.setText(R.string.no_coup_for_knowledge);
                    }
                }
            }
        } else {
            if (2 == itemType) {
                // Inflated with a null parent and never recycled, so each call builds a new recipe
                // grid adapter from the feed's recommended recipes.
                RecipeCoupItemBinding recipeCoupItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recipe_coup_item, null, false);
                itemView = recipeCoupItemBinding.getRoot();
                T object = getItem(position);
                if (object instanceof Feed) {
                    Feed feed = (Feed) object;
                    if (feed.isTodayRecommendRecipeType() && feed.getRecommendRecipes() != null) {
                        recipeCoupItemBinding.recipeGridView.setAdapter(new RecommendRecipeGridAdapter(context, feed.getRecommendRecipes(), sourcePage));
                    }
                }
                return itemView;
            }
            if (3 == itemType) {
                // A new topic strip is built on every call; its data is set only when the feed is
                // a topic type with a non-null topic list.
                HotTopicHorizontalView hotTopicView = new HotTopicHorizontalView(context);
                itemView = hotTopicView;
                T object = getItem(position);
                if (object instanceof Feed) {
                    Feed feed = (Feed) object;
                    if (feed.isRecommendTopicType() && feed.getRecommendTopics() != null) {
                        hotTopicView.initData(feed.getRecommendTopics(), sourcePage);
                        hotTopicView.showPadding(true);
                    }
                }
                return itemView;
            }
            ViewHolder holder;
            FragmentKnowledgeCoupItemBinding binding;
            // Recycling works because convertView for this type always came from this branch and
            // so carries a ViewHolder tag.
            if (null == convertView) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_knowledge_coup_item, parent, false);
                holder = new ViewHolder(binding);
                itemView = binding.getRoot();
                itemView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                binding = (FragmentKnowledgeCoupItemBinding) holder.binding;
                itemView = convertView;
            }
            // Pending bindings are dropped before the row is rebound. The video view gets the
            // position as its tag and its URL reset, so a recycled row does not keep the previous
            // card's video.
            binding.unbind();
            binding.otherView.setOnClickListener(view -> onAuditMaskClick(view));
            binding.cardVideoContentLayout.setTag(position);
            binding.cardVideoContentLayout.setEvent(sourcePage);
            binding.cardVideoContentLayout.resetVideoUrl();

            T object = getItem(position);
            if (object instanceof Feed) {
                Feed feed = (Feed) object;

                // The link image width is the screen width minus four 15dp gaps, with height at
                // 134/315 of that width. For example, a 1080px screen at 3x density gives 1080 -
                // 180 = 900px wide and 900 * 134 / 315 = 382px high after integer division.
                ViewGroup.LayoutParams layoutParams = binding.linkImage.getLayoutParams();
                if(layoutParams != null){
                    layoutParams.width = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 15) * 4;
                    layoutParams.height = layoutParams.width * 134 / 315;
                    binding.linkImage.setLayoutParams(layoutParams);
                }

                // The view model must be set here before bindFeedItem runs, because that method
                // reads it back to decide whether to show the image grid.
                holder.bindFeed(feed, showPraise, !hideFollow, topEnabled);

                boolean selfPage = "myspace".equals(sourcePage);
                // On "myspace" the shared filter view is inserted into the first card at index 1;
                // other rows hide it if a recycled view still holds it at that index.
                attachFilterView(itemView, position == 0 && selfPage, 1, position != 0);

                // Ad feeds swap the card body for the ad container and skip the card listeners and
                // data binding.
                if (feed.isAd()) {
                    binding.llContainerCoup.setVisibility(View.GONE);
                    binding.llContainerAdvertisement.setVisibility(View.VISIBLE);
                    binding.llContainerAdvertisement.initADdata(feed.getAdInfoList(), sourcePage);
                } else {
                    binding.llContainerCoup.setVisibility(View.VISIBLE);
                    binding.llContainerAdvertisement.setVisibility(View.GONE);

                    boolean isSelf = false;
                    SimpleUserTagBean user = feed.getUser();
                    if (user != null) {
                        // String.valueOf lets a null current-user id compare without throwing.
                        isSelf = String.valueOf(memberId).equals(user.getMemberId());
                    }
                    // The follow button is hidden when following others is off, the post is the
                    // user's own, or the page is "myspace".
                    boolean hideFollowButton = !followOthers || isSelf || selfPage;

                    bindClickListeners(position, binding, feed);
                    bindFeedItem(position, binding, feed, hideFollowButton, showIdentityTag, tagText, getListTitle(), isSelf, itemClickListener);
                }
            }
        }
        return itemView;
    }

    /**
     * Attaches the shared listeners to a card's views; they read the Feed from view tags that
     * bindFeedItem sets. The comment and root click lambdas capture this call's feed and position
     * instead. On "myspace" it also styles the pin text on the user's own page or the whole card
     * on other users' pages.
     */
    private void bindClickListeners(final int position, final FragmentKnowledgeCoupItemBinding binding, final Feed feed) {
        binding.follow.setOnClickListener(followClickListener);

        final boolean selfPage = "myspace".equals(sourcePage);
        if (selfPage) {
            if (myPage) {
                binding.setTopText.setTag(feed);
                binding.setTopText.setOnClickListener(topClickListener);
                binding.setTopText.setBackground(null);
                // The pin label's background color depends on whether the feed is currently
                // pinned.
                ShapeUtil.setSolidBackground(binding.setTopText, 4, 0, true, feed.getTop() == 1 ? 0xfff7b314 : 0x1455ceac, null);
            } else {
                ShapeUtil.setSolidBackground(binding.coupItemLayout, 6, 0x1010, true, 0xfff7b314, null);
            }
        }

        binding.expand.setOnClickListener(expandClickListener);
        binding.singleImageView.setOnClickListener(contentClickListener);
        binding.headerAreaView.setOnClickListener(identityClickListener);
        binding.praiseView.setOnClickListener(reviewClickListener);

        // The comment entry is hidden when the community is off or the feed hides comments;
        // onCommentClick checks both again on tap.
        if (BaseApplication.isCommunityOff() || feed.isCommentHide()) {
            binding.commentLayout.setVisibility(View.GONE);
        } else {
            binding.commentLayout.setVisibility(View.VISIBLE);
        }
        binding.commentLayout.setOnClickListener((View.OnClickListener) v -> {
            onCommentClick(feed, binding, v);
        });

        binding.share.setOnClickListener(collectClickListener);
        binding.getRoot().setOnClickListener((View.OnClickListener) v -> {
            onItemClick(position, v);
        });
    }

    /**
     * Binds a card outside getView using the same pieces. A new FeedViewModel is set only when
     * setViewModel is false. The link image is sized only for rich-text content, follow visibility
     * ignores the page source, and no identity tag, list title or item listener is passed.
     */
    protected void bindItem(final int position, final Feed feed, final FragmentKnowledgeCoupItemBinding binding, boolean setViewModel) {
        binding.cardVideoContentLayout.setTag(position);
        binding.cardVideoContentLayout.setEvent(sourcePage);
        binding.cardVideoContentLayout.resetVideoUrl();

        if (!setViewModel) {
            FeedViewModel viewModel = new FeedViewModel();
            viewModel.setFeed(feed);
            binding.setViewModel(viewModel);
        }

        if(feed.getContent() != null && feed.getContent().getTypeRichText()){
            ViewGroup.LayoutParams layoutParams = binding.linkImage.getLayoutParams();
            if(layoutParams != null){
                layoutParams.width = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 15) * 4;
                layoutParams.height = layoutParams.width * 134 / 315;
                binding.linkImage.setLayoutParams(layoutParams);
            }
        }

        boolean isSelf = false;
        SimpleUserTagBean user = feed.getUser();
        if (user != null) {
            isSelf = String.valueOf(memberId).equals(user.getMemberId());
        }
        boolean hideFollowButton = !followOthers || isSelf;
        bindFeedItem(position, binding, feed, hideFollowButton, false, null, "", isSelf, null);
        bindClickListeners(position, binding, feed);
    }

    /**
     * Opens the detail page scrolled to comments. It returns early on fast double taps, when the
     * community is off or when comments are hidden. The video flag is derived from the card's
     * current play duration being above zero, and the last flag is true when there is no counter
     * or the comment count is 0.
     */
    private void onCommentClick(Feed feed, FragmentKnowledgeCoupItemBinding vBinding, View v) {
        if (ButtonClickUtil.isFastDoubleClick(v) || BaseApplication.isCommunityOff()) {
            return;
        }
        if (feed.isCommentHide()) {
            return;
        }
        Feed f = (Feed) v.getTag();
        if (f != null && null != f.getContent()) {
            if ("myspace".equals(sourcePage)) {
                StatisticsUtil.onEvent(context, sourcePage, "别人动态页-妙招评论");
            } else if ("topic_det".equals(sourcePage)) {
                StatisticsUtil.onEvent(context, sourcePage, EventContants.coupCommentEvent());
            } else if (!TextUtils.isEmpty(sourcePage)) {
                StatisticsUtil.onEvent(context, sourcePage, "");
            }
            boolean isVideo = vBinding.cardVideoContentLayout.getCurrDuration() > 0;
            RouterUtil.openCoupDetail(context, f.getContent().getResourceId(), isVideo, 0, true,
                    f.getCounter() == null || f.getCounter().getCommentCount() == 0, sourcePage);
        }
    }

    /**
     * Opens the detail page for the feed now at this position. It does so only for audited feeds
     * with content, then notifies the host listener as both viewed and clicked.
     */
    private void onItemClick(int position, View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        Feed feed = getFeed(position);
        if (feed != null && null != feed.getContent() && feed.isAudited()) {
            if (null != sourcePage) {
                StatisticsUtil.onEvent(context, sourcePage, EventContants.coupDetailEvent());
            }
            boolean hideComment = feed.getCounter() == null || feed.getCounter().getCommentCount() == 0;
            RouterUtil.openCoupDetail(context, feed.getContent().getResourceId(), false, 0, false, hideComment, this.sourcePage);
            if (itemClickListener != null) {
                itemClickListener.onItemViewed(feed);
                itemClickListener.onItemClick2(feed, "");
            }

            if ("coup".equals(sourcePage)) {
                StatisticsUtil.onGioEvent("coup_detail_relatedcoup");
            }
        }
    }

    /**
     * Called from the image grid: notifies the host listener, if any, and records a read with the
     * given list title.
     */
    private void onImageClick(CoupItemClickListener listener, Feed feed, String listTitle, View v) {
        if (listener != null) {
            listener.onItemClick2(feed, "");
        }
        recordCoupRead(feed, listTitle, "");
    }

    /**
     * The expand control's tag is the content text view, whose own tag is the row position; both
     * are set in bindFeedItem. Text over MAX_EXPANDABLE_LENGTH characters, or a missing feed,
     * sends the user to the detail page instead. Otherwise it toggles between unlimited lines and
     * COLLAPSED_LINES and stores the state on the content bean, so a recycled row restores it on
     * the next bind.
     */
    private final OnClickListener expandClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            BaseTextView contentView = (BaseTextView) v.getTag();
            int position = (int) contentView.getTag();
            Feed feed = getFeed(position);
            if (contentView.getText().length() > MAX_EXPANDABLE_LENGTH || feed == null || feed.getContent() == null) {
                if (feed != null && feed.getContent() != null) {
                    RouterUtil.openCoupDetailFrom(context, feed.getContent().getResourceId(), 0, position, sourcePage);
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick2(feed, "");
                    }

                    if ("coup".equals(sourcePage)) {
                        StatisticsUtil.onGioEvent("coup_detail_relatedcoup");
                    }
                }
                return;
            }

            TextView state = (TextView) v;
            if (state.getText().equals("")) {
                contentView.setMaxLines(Integer.MAX_VALUE);
                state.setText("");
                if ("myspace".equals(sourcePage)) {
                    StatisticsUtil.onEvent(context, sourcePage, "别人动态页-妙招全文点击");
                } else {
                    StatisticsUtil.onEvent(context, "coup", EventContants.coupExpandEvent());
                }
                recordCoupRead(feed, getListTitle(), "点击展开全文");
                feed.getContent().setExpanded(true);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick2(feed, "");
                }
            } else {
                contentView.setMaxLines(COLLAPSED_LINES);
                state.setText("");
                feed.getContent().setExpanded(false);
                StatisticsUtil.onEvent(context, "coup", EventContants.COUP_COLLAPSE_EVENT);
            }
        }
    };

    /**
     * The host listener is notified only when playback starts, while the video statistics are
     * recorded for both start and stop whenever the feed has content.
     */
    private static void onVideoPlayEvent(CoupItemClickListener listener, Feed feed, String listTitle, boolean play) {
        if (play && listener != null) {
            listener.onItemClick2(feed, "");
        }
        if(feed.getContent() != null){
            StatisticsUtil.setCoupVideoPlay(listTitle, feed.getContent().getTitle(),
                    feed.getContent().getResourceId(), FeedAdapter.getIdentityName(feed));
        }
    }

    /**
     * Marks every post by the given author with the new follow state and returns how many matched.
     * It requires a non-null memberId and a list holding only Feed items or nulls. It picks the
     * list the same way requestSetTop does.
     */
    protected int updateFollowCount(String memberId, boolean follow) {
        int followCount = 0;
        boolean empty = emptyEnabled && dataList != null;
        List<T> list = empty ? dataList : getItems();
        for (Feed feed : (List<Feed>) (List) list) {
            if (feed != null) {
                SimpleUserTagBean user = feed.getUser();
                if (user != null && memberId.equals(user.getMemberId())) {
                    followCount++;
                    user.setFollowed(follow);
                }
            }
        }
        return followCount;
    }

    /**
     * Rows come from the getView override, so this base hook is not used to build them.
     */
    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean autoUpdateResource() {
        return true;
    }

    /**
     * Swaps the follow button background between the followed and not-followed drawables.
     */
    @Override
    public void updateFollowResource(View view, boolean followed) {
        view.setBackgroundResource(followed ? R.drawable.coup_list_followed : R.drawable.coup_list_follow);
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    /**
     * Skips the redraw when there are no rows, or when needDivideAny is set and at most one post
     * by that author was updated. Because && binds tighter than ||, for example needDivideAny with
     * three matching posts still redraws.
     */
    @Override
    public void updateFollowStatus(String memberId, boolean follow, boolean needDivideAny) {
        if (getCount() <= 0 || updateFollowCount(memberId, follow) <= 1 && needDivideAny) {
            return;
        }
        notifyDataSetChanged();
    }

    /**
     * Records an image-text read with the list title and clicked area; feeds without content are
     * skipped.
     */
    private void recordCoupRead(Feed feed, String listTitle, String area) {
        if (feed == null || feed.getContent() == null) {
            return;
        }
        StatisticsUtil.setCoupImageTextRead(listTitle, feed.getContent().getTitle(),
                feed.getContent().getResourceId(), getIdentityName(feed), area);
    }

    /**
     * Sends a like or unlike for the feed's content after a login check, logging a source-specific
     * event first. A likeStatus of 1 is passed as isAdd, and a missing identity name becomes an
     * empty string. PraiseResultListener is built with this adapter and the feed, counter,
     * position, content and view, so the outcome can be applied to this row.
     */
    private void praiseFeed(LinearLayout find, Feed feed, int position) {
        if (Util.needLogin(context, R.string.guest_coup_praise)) {
            return;
        }
        if (feed == null) {
            return;
        }
        if ("myspace".equals(sourcePage)) {
            StatisticsUtil.onEvent(hostContext, sourcePage, "别人动态页-妙招点赞");
        } else if ("topic_det".equals(sourcePage)) {
            StatisticsUtil.onEvent(hostContext, sourcePage, EventContants.coupPraiseEvent());
        } else if (!TextUtils.isEmpty(sourcePage)) {
            StatisticsUtil.onEvent(hostContext, sourcePage, "");
        }
        UGCContentBean ugcBean = feed.getContent();
        Feed.CounterBean counterBean = feed.getCounter();
        if (ugcBean == null) {
            return;
        }

        boolean isAdd = ugcBean.getLikeStatus() == 1;
        String memberId = null;
        SimpleUserTagBean user = feed.getUser();
        String identityName = null;
        if (null != user) {
            memberId = feed.getUser().getMemberId();
            UserIdentityInfo identity = feed.getUser().getIdentity();
            if (identity != null) {
                identityName = identity.getName();
            }
        }
        if (TextUtils.isEmpty(identityName)) {
            identityName = "";
        }
        PraiseUtil.sendLike(hostContext, position, ugcBean.getShipCode(), "COUP", ugcBean.getResourceId(),
                memberId, isAdd, identityName, ugcBean.getStaticIncludeVideo(),
                new PraiseResultListener(this, isAdd, feed, counterBean, position, ugcBean, find)
                , null);
    }

    /**
     * Applies a finished praise request. In a praised-only list a cancelled praise removes the
     * feed from dataList and redraws. Otherwise the counters are updated and the like view
     * refreshed. Position 0 updates the single-like fields and any other position the come-on
     * fields; the overall praise flag and like count change in both cases.
     */
    void applyPraiseResult(boolean cancelled, Feed feed, Feed.CounterBean counterBean, int position, UGCContentBean ugcBean, LinearLayout find, boolean isAdd) {
        if (cancelled && praisedOnly && Util.getCount(dataList) > 0) {
            dataList.remove(feed);
            notifyDataSetChanged();
        } else {
            if (counterBean != null) {
                if (position == 0) {
                    ugcBean.setSingleLiked(isAdd);
                    counterBean.updateSingleLikeCount(isAdd);
                } else {
                    ugcBean.setComeOn(isAdd);
                    counterBean.updateComeOnLikeCount(isAdd);
                }
                ugcBean.setPraise(isAdd);
                counterBean.updateLikeCount(isAdd);
            }
            updateLikeView(find, ugcBean, counterBean);
        }

        // "recipe" and "follow" sources log by the cancelled flag; other non-empty sources log by
        // isAdd.
        String event = null;
        if (!TextUtils.isEmpty(sourcePage)) {
            if ("recipe".equals(sourcePage) || "follow".equals(sourcePage)) {
                event = cancelled ? "妙招取消点赞成功" : "妙招点赞成功";
                StatisticsUtil.onEvent(hostContext, sourcePage, event);
            } else {
                event = isAdd ? "列表中点赞成功数" : "列表中取消点赞成功数";
                StatisticsUtil.onEvent(hostContext, sourcePage, event);
            }
        }

        // The follow guide appears only after adding a single like (position 0), and
        // showFollowGuide further limits it to unfollowed authors.
        if (isAdd && position == 0) {
            // 关注引导
            showFollowGuide(feed.getUser());
        }
    }

    private void showFollowGuide(SimpleUserTagBean feedUser) {
        if (null != feedUser) {
            String nickname = feedUser.getNickName();
            String ico = feedUser.getIco();
            String memberId = feedUser.getMemberId();
            boolean follow = feedUser.getFollowed();
            if (!follow) {
                CollectedOrPraisedGuideUtil.showFollowGuideDialog(context, memberId, nickname, ico, "");
            }
        }
    }

    /**
     * Redraws the like count and icon in the first child of the praise layout, which must be a
     * BaseTextView. A count of 0 or less shows as blank. Bounds are set because
     * setCompoundDrawables draws with the drawable's own bounds rather than its intrinsic size.
     */
    private void updateLikeView(LinearLayout find, UGCContentBean ugcBean, Feed.CounterBean counterBean) {
        if (ugcBean == null || counterBean == null) {
            return;
        }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), ugcBean.getPraise() ? R.drawable.zan_press : R.drawable.selector_zan, null);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // 修改图标
        ((BaseTextView) find.getChildAt(0)).setText(counterBean.getLikeCount() <= 0 ? "" : String.valueOf(counterBean.getLikeCount()));
        ((BaseTextView) find.getChildAt(0)).setCompoundDrawables(drawable, null, null, null);
        ((BaseTextView) find.getChildAt(0)).setTextAppearance(ugcBean.getPraise() ? R.style.text_color_c8 : R.style.text_color_c21);
    }

    /**
     * Shows the collection count, blank when 0 or less, with the collected or plain icon and
     * matching text style; a null text view is ignored.
     */
    private void updateCollectView(Context context, BaseTextView textView, long collectionCount, boolean favorite) {
        if (textView != null) {
            textView.setText(collectionCount <= 0 ? "" : String.valueOf(collectionCount));
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), favorite ? R.drawable.collected : R.drawable.collect, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setTextAppearance(favorite ? R.style.text_color_c8 : R.style.text_color_c21);
        }
    }

    /**
     * Fills a card from the feed: follow state, name and talent tags, content text, praise and
     * collect styling, image grid, first video, counters and link preview. It also sets the view
     * tags that the shared click listeners read. Callers pass isSelf as the showFollow argument,
     * which only reaches the image grid adapter.
     */
    private void bindFeedItem(final int position, FragmentKnowledgeCoupItemBinding viewBinding, Feed feed,  boolean hideFollowButton, boolean showIdentityTag, String tagText, final String listTitle, boolean showFollow, final CoupItemClickListener listener) {
        if (feed == null) {
            return;
        }
        final FragmentKnowledgeCoupItemBinding vBinding = viewBinding;
        final FeedViewModel viewModel = vBinding.getViewModel();
        vBinding.follow.setTag(feed);

        SimpleUserTagBean user = feed.getUser();
        if (user != null) {
            if(hideFollowButton){
                vBinding.follow.setVisibility(View.GONE);
            }else{
                vBinding.follow.setVisibility(View.VISIBLE);
                vBinding.follow.setFollow(user.getFollowed());
            }
            // Users without an identity or at level 1 or below get name plus tags while showTalent
            // is on; higher levels, or any user with showTalent off, get the plain nickname.
            if ((user.getIdentity() == null || user.getIdentity().getLevel() <= 1) && showTalent) {
                vBinding.userView.setIsShowTalentTag(false);

                boolean showHigher = false;
                if(user.getIdentity() != null){
                    showHigher = user.getIdentity().getHigherLevel();
                }

                vBinding.userView.initNameAndTag(false, showHigher, user.getNickName(), user.getIdentity() == null ? null : user.getIdentity().getTags());
            } else {
                vBinding.userView.initNickName(false, user.getNickName());
            }
            if(feed.getUser() != null && feed.getUser().getIdentity() != null){
                TalentUtil.talentTagClick(context, vBinding.identityIcon, feed.getUser().getIdentity().getSkipModel());
            }
        }
        if (showIdentityTag && !TextUtils.isEmpty(tagText)) {
            vBinding.fixInfoView.setVisibility(View.VISIBLE);
            vBinding.fixInfoView.setText(tagText);
        } else {
            vBinding.fixInfoView.setVisibility(View.GONE);
        }

        UGCContentBean ugcContentBean = feed.getContent();
        if (ugcContentBean != null) {
            vBinding.knowledgeCoupItemLocation.setText(ugcContentBean.getLocation());
            // The position tag on the content view is what expandClickListener reads to find the
            // feed.
            vBinding.coupContent.setTag(position);
            vBinding.coupContent.setText(ugcContentBean.getContent());
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), ugcContentBean.getPraise() ? R.drawable.zan_press : R.drawable.selector_zan, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            vBinding.praise.setCompoundDrawables(drawable, null, null, null);
            vBinding.praise.setTextAppearance(ugcContentBean.getPraise() ? R.style.text_color_c8 : R.style.text_color_c21);
            if(feed.getCounter() != null){
                updateCollectView(context, vBinding.share, feed.getCounter().getCollectionCount(), ugcContentBean.getCollectionStatus() == 1);
            }
            vBinding.expand.setTag(vBinding.coupContent);
            // Line limit comes from the stored expanded flag, so a recycled row shows the state
            // the user last chose for this post.
            vBinding.expand.setText(ugcContentBean.isExpanded() ? "" : "");
            vBinding.coupContent.setMaxLines(ugcContentBean.isExpanded() ? Integer.MAX_VALUE : COLLAPSED_LINES);
            vBinding.coupContent.setAttachView(vBinding.expand, COLLAPSED_LINES);
            vBinding.singleImageView.setTag(feed);

            // The multi-image grid is hidden when the view model is missing, reports a single
            // image, or the post has no image JSON entries.
            if (viewModel == null || viewModel.isSingleImage() || Util.getCount(ugcContentBean.getImagejsonList()) <= 0) {
                vBinding.noteImage.setVisibility(View.GONE);
            } else {
                vBinding.noteImage.setVisibility(View.VISIBLE);
                GridImageAdapter adapter = new GridImageAdapter(context, vBinding.noteImage, ugcContentBean.getImageUrls(), sourcePage, showFollow, view ->
                        onImageClick(listener, feed, listTitle, view)
                );
                vBinding.noteImage.setAdapter(adapter);
            }
            if (Util.getCount(ugcContentBean.getVideojsonList()) <= 0) {
                vBinding.cardVideoContentLayout.setVisibility(View.GONE);
            } else {
                List<VideoJson> videoJsons = ugcContentBean.getVideojsonList();
                // Only the first video entry is shown; a null entry or empty URL hides the video
                // view.
                if(videoJsons.get(0) != null && !TextUtils.isEmpty(videoJsons.get(0).getUrl())){
                    vBinding.cardVideoContentLayout.setData(videoJsons.get(0).getUrl(), videoJsons.get(0).getDuration(),
                            videoJsons.get(0).getCoverUrl(), ugcContentBean.getTitle(),ugcContentBean.getResourceId(), feed.getPublishAt());
                    vBinding.cardVideoContentLayout.setEvent(sourcePage, play -> onVideoPlayEvent(listener, feed, listTitle, play), new DyVideoPlayStatisticsListener() {
                        @Override
                        public JSONObject statisticsInfo() {
                            JSONObject params = new JSONObject();
                            try {
                                params.put("coupID", feed.getId());
                                if (feed.getContent() != null) {
                                    params.put("couptitle", feed.getContent().getTitle());
                                }

                                if (feed.getUser() != null && feed.getUser().getIdentity() != null) {
                                    params.put("type", feed.getUser().getIdentity().getName());
                                } else {
                                    params.put("type", "");
                                }
                                params.put("location", DyFeedVideoView.getLocationByEvent(sourcePage));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            return params;
                        }
                    });
                    vBinding.cardVideoContentLayout.setVisibility(View.VISIBLE);
                }else{
                    vBinding.cardVideoContentLayout.setVisibility(View.GONE);
                }
            }
        }

        vBinding.headerAreaView.setTag(feed);
        if(feed.getCounter() != null){
            // Zero like and comment counts show as blank labels; a missing counter leaves the
            // previous text in place.
            if (0L == feed.getCounter().getLikeCount()) {
                vBinding.praise.setText("");
            } else {
                vBinding.praise.setText(String.valueOf(feed.getCounter().getLikeCount()));
            }
            if (0L == feed.getCounter().getCommentCount()) {
                vBinding.comment.setText("");
            } else {
                vBinding.comment.setText(String.valueOf(feed.getCounter().getCommentCount()));
            }
        }

        // These tags must be set on every bind because the praise, comment and collect listeners
        // read the Feed from them.
        vBinding.praiseView.setTag(feed);
        vBinding.commentLayout.setTag(feed);
        vBinding.share.setTag(feed);

        if(ugcContentBean != null){
            final UgcLinkInfo ugcLinkInfo = ugcContentBean.getUgcLink();
            // The link card gets its data, related-post info and read-tracking info; the home list
            // info map is added only for the "follow" source.
            if (ugcLinkInfo != null) {
                vBinding.coupLinkView.initWithData(ugcLinkInfo.getCover(), ugcLinkInfo.getTitle(), ugcLinkInfo.getCategory(), ugcLinkInfo.getSkipModel(), ugcLinkInfo.getPrice());
                vBinding.coupLinkView.initRelatedInfo(ugcContentBean.getTitle(), ugcContentBean.getResourceId(), user != null && user.getIdentity() != null ? user.getIdentity().getName() : "", ugcContentBean.getStaticIncludeVideo(), listTitle);
                if(TextUtils.equals("follow", sourcePage)){
                    vBinding.coupLinkView.initHomeCoupListInfoMap(ugcContentBean.getTitle(), "", "", "", ugcContentBean.getResourceId(), "coup");
                }
                vBinding.coupLinkView.initCoupImageTextRead(listTitle, ugcContentBean.getTitle(), ugcContentBean.getResourceId(), getIdentityName(feed), "");
            }
        }
    }

    /**
     * Moves or shows the shared filter view. When attaching, it is first removed from its current
     * parent, since a view with a parent cannot be added elsewhere, then inserted at index.
     * Otherwise its visibility is changed only if it is the parent's child at that index.
     */
    private void attachFilterView(View parent, boolean attach, int index, boolean gone) {
        if (filterView != null) {
            if (attach) {
                if (filterView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) filterView.getParent()).removeView(filterView);
                }
                if (parent instanceof ViewGroup) {
                    filterView.setVisibility(View.VISIBLE);
                    ((ViewGroup) parent).addView(filterView, index);
                }
            } else if (parent instanceof ViewGroup && ((ViewGroup) parent).getChildCount() > index) {
                if (((ViewGroup) parent).getChildAt(index) == filterView) {
                    filterView.setVisibility(gone ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Kept in a recycled card's tag so getView can reuse the card's data binding.
     */
    public static class ViewHolder {

        public ViewBinding binding;

        public ViewHolder(ViewBinding binding) {
            this.binding = binding;
        }

        /**
         * Sets a new FeedViewModel with the given flags and runs pending bindings at once, so the
         * layout reflects it before the rest of getView binds the card. Other binding types are
         * ignored.
         */
        public void bindFeed(Feed feed, boolean showPraise, boolean showFollowButton, boolean topEnabled) {
            if (binding instanceof FragmentKnowledgeCoupItemBinding) {
                FeedViewModel feedViewModel = new FeedViewModel();
                feedViewModel.setFeed(feed);
                feedViewModel.setShowPraise(showPraise);
                feedViewModel.setExpanded(topEnabled);
                feedViewModel.setShowPublishTime(showFollowButton);
                ((FragmentKnowledgeCoupItemBinding) binding).setViewModel(feedViewModel);
                ((FragmentKnowledgeCoupItemBinding) binding).executePendingBindings();
            }
        }
    }

    /**
     * Starts video playback for the list using the last recorded first visible position and scroll
     * direction.
     */
    public void initVideoHelper(Context context, BaseRefreshListView listView) {
        DyHelper.playVideosWithAdapter(context, listView, FeedAdapter.this, firstVisible, scrolledDown);
    }
}
