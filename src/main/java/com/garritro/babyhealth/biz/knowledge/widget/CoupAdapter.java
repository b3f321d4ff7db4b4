/*
 * Binds a list of feed posts into rows for an Android list adapter, and shows a single placeholder
 * row when the list is empty. getView chooses between an empty-state layout and a recycled item
 * row. bindItem fills the item row and stores the row position as the tag of each clickable child.
 * Shared click listeners read that tag back through getFeed and call the follow, praise, favorite
 * or routing helpers. They then write the results into the same Feed objects and refresh either
 * the touched view or the whole list. The feeds list is kept by reference, so removals and
 * follow-state changes made here also show up in the caller's list.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.mine.DynamicActivity;
import com.garritro.babyhealth.biz.mine.FollowerDynamicActivity;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.collection.PraiseUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;
import com.garritro.biz.collection.UpdatePraiseStatusListener;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.CustomSpecialView;
import com.garritro.lib.ui.view.DateView;
import com.garritro.lib.ui.view.RollingBallView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

/**
 * Behaviour is driven by mode flags set by the chosen constructor or the setters. getView and
 * bindItem read these flags on every call, so a change only shows once rows are drawn again, for
 * example after notifyDataSetChanged.
 */
@Deprecated
public class CoupAdapter extends BaseAdapter implements FollowProcessListener {

    private static final String TAG = "CoupAdapter";
    /**
     * The caller's list object is used directly, with no copy; reads here go through
     * Util.getCount, Util.getItem or explicit null checks.
     */
    private List<Feed> feeds;
    private Context context;
    /**
     * Besides removal after an unpraise, this flag has three other effects: it allows avatar
     * clicks, it selects the no_coup_view empty layout, and it suppresses favorite broadcasts.
     */
    private boolean isPraisedList;// 是否是我点赞的列表，如果是，取消点赞后从列表移除
    private boolean listMode = false;
    /**
     * Also swaps the empty-state text to R.string.no_coup when the no_coup_view layout is shown.
     */
    private boolean readOnly = false;// 只读模式，头像不可点击
    /**
     * One of four conditions in bindItem that must all hold before the follow button is shown.
     */
    private boolean showFollow = true;// 是否支持关注
    /**
     * Besides gating the follow button, a true value together with a post by someone else widens
     * the name area to TITLE_WIDTH_WITH_FOLLOW_DP.
     */
    private boolean followEnabled = true;
    private boolean commentEnabled = true;
    /**
     * Captured once in the constructor and compared as a string with each author's memberId to
     * detect the viewer's own posts.
     */
    private int userId;
    /**
     * Selects which statistics events the listeners send. "myspace" also hides the follow button,
     * and "knowledge" adds the follow-success label. A null value, as passed by the praised-list
     * constructor, skips every branch guarded by TextUtils.isEmpty.
     */
    private String pageSource = null; // 统计用
    /**
     * Only read for the no_coup_view empty layout; INVISIBLE hides the text but keeps the row's
     * space.
     */
    private boolean hideEmpty = false;
    /**
     * Widths in dp passed to adjustTitleLength. For example, a post by the viewer always gets 120
     * dp, because isMe rules out the wider 173 dp value.
     */
    private static final int TITLE_WIDTH_DP = 120;
    private static final int TITLE_WIDTH_WITH_FOLLOW_DP = 173;
    /**
     * Set only by the praised-list constructor. When true, it takes precedence over every other
     * empty layout and inflates no_praise_view.
     */
    private boolean emptyPraiseMode = false;
    /**
     * When true, the publish time is dropped from the time line but the age text is still shown.
     */
    private boolean hideTime = false;

    /**
     * 默认构造方法
     *
     * @param context
     * @param pageSource
     */
    public CoupAdapter(Context context, List<Feed> feeds, String pageSource) {
        this.context = context;
        this.feeds = feeds;
        this.pageSource = pageSource;
        // Read once here, so later profile changes are not picked up by this adapter instance.
        userId = ProfileUtil.getUserId(context);
    }

    /**
     * 可设置只读模式
     *
     * @param context
     * @param feeds
     */
    public CoupAdapter(Context context, List<Feed> feeds, boolean readOnly, String pageSource) {
        // Delegates the common setup first, then marks list mode and applies the read-only flag on
        // top.
        this(context, feeds, pageSource);
        this.listMode = true;
        this.readOnly = readOnly;
    }

    /**
     * 可设置只读模式及是否支持关注
     *
     * @param context
     * @param feeds
     * @param showFollow
     */
    public CoupAdapter(Context context, List<Feed> feeds, boolean readOnly, boolean showFollow, String pageSource) {
        this(context, feeds, pageSource);
        this.listMode = true;
        this.readOnly = readOnly;
        this.showFollow = showFollow;
    }

    /**
     * 我赞的列表
     *
     * @param context
     * @param feeds
     * @param showFollow
     * @param isPraised
     */
    public CoupAdapter(Context context, List<Feed> feeds, boolean showFollow, boolean isPraised) {
        // Goes through the read-only constructor with readOnly false and a null pageSource.
        // emptyPraiseMode becomes true even when isPraised is false.
        this(context, feeds, false, null);
        isPraisedList = isPraised;
        this.showFollow = showFollow;
        emptyPraiseMode = true;
    }

    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
    }

    public void setCommentEnabled(boolean commentEnabled) {
        this.commentEnabled = commentEnabled;
    }

    /**
     * Together with isPraisedList, this forms the first gate in avatarClickListener; either one
     * being set passes that gate.
     */
    private String key;

    /**
     * 设置key，非空时头像可点击
     *
     * @param key
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int getCount() {
        // The default of 1 reserves a placeholder row for the empty state. For example, an empty
        // or null list gives 1 row, but 0 inside FollowerDynamicActivity, and 5 feeds give 5 rows.
        int nSize = 1;
        if (Util.getCount(feeds) > 0) {
            nSize = feeds.size();
        } else if (context != null && context instanceof FollowerDynamicActivity) {
            nSize = 0;
        }
        return nSize;
    }

    @Override
    public Object getItem(int position) {
        return getFeed(position);
    }

    public Feed getFeed(int position) {
        return Util.getItem(feeds, position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when the praised list removes an entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the empty placeholder and type 1 is a feed row; every position shares the same
        // type because it depends only on whether the list has items.
        if (feeds != null && feeds.size() > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep recycled empty-state views from being handed to the item branch as
        // convertView, and the reverse.
        return 2;
    }


    /**
     * Wrapped in WithoutDoubleClickCheckListener so repeated taps are filtered before this code
     * runs.
     */
    private WithoutDoubleClickCheckListener followClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View view) {
            if (!Util.needLogin(context)) {
                // The tag is the row position set in bindItem; a button without a tag is ignored.
                if (view.getTag() != null) {
                    final Feed info = Util.getItem(feeds, (Integer) view.getTag());
                    if (info != null && info.getUser() != null) {
                        // Casts context to Activity, so following only works when the adapter was
                        // created with an Activity. The adapter passes itself as the
                        // FollowProcessListener.
                        FollowUtil.followProcess((Activity) context, info.getUser().getMemberId(), info.getUser().getFollowed(), view,
                                CoupAdapter.this, pageSource, "knowledge".equals(pageSource) ? "妙招列表关注成功数" : null);
                    } else {
                        ToastUtil.show(context, R.string.data_error);
                    }
                }
            }
        }
    });

    @Override
    public void updateFollowStatus(String followMemberId, boolean isFollowed, boolean tryApplyAll) {
        if (Util.getCount(feeds) > 0) {
            int item = 0;
            for (Feed feed : feeds) {
                // followMemberId is dereferenced directly, so it must not be null.
                if (feed != null && feed.getUser() != null && followMemberId.equals(feed.getUser().getMemberId())) {
                    item++;
                    feed.getUser().setFollowed(isFollowed);
                }
            }
            // The list is refreshed only if more than one row changed or tryApplyAll is false. For
            // example, with tryApplyAll true, one match leaves the list unrefreshed, while three
            // matches refresh it.
            if (item > 1 || !tryApplyAll) {
                notifyDataSetChanged();
            }
        }
        // The event is sent on any successful follow, even when no loaded row matched.
        if (isFollowed && context != null) {
            StatisticsUtil.onEvent(context, "recipe", "作者关注成功");
        }
    }

    /**
     * 赞
     */
    private View.OnClickListener praiseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            StatisticsUtil.onClick(view);
            // A fast repeat tap returns before the login check and the request run.
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }

            if (Util.needLogin(context, R.string.guest_coup_praise)) {
                return;
            }
            // The tag holds the position written by bindItem onto praiseContainer.
            int tag = (Integer) view.getTag();
            final Feed feed = getFeed(tag);
            if (feed != null) {
                if ("myspace".equals(pageSource)) {
                    StatisticsUtil.onEvent(context, pageSource, "别人动态页-妙招点赞");
                } else if (!TextUtils.isEmpty(pageSource)) {
                    StatisticsUtil.onEvent(context, pageSource, EventContants.coupPraise());
                }
                final Feed.UGCContentBean content = feed.getContent();
                // Captures the state before the toggle: true means this tap unpraises. The
                // callback uses it to pick removal and event names.
                final boolean isPraise = content.getPraise();
                PraiseUtil.praise(context,content.getShipCode(),"COUP",content.getResourceId(),feed.getUser().getNickName(), isPraise,
                        new UpdatePraiseStatusListener() {
                            @Override
                            public void onPraiseChanged(boolean isCurrentPraised) {
                                // Only unpraising on the praised list removes the feed. The old
                                // row view is still updated below, until the list redraws.
                                if (isPraise && isPraisedList && feeds != null) {
                                    feeds.remove(feed);
                                    notifyDataSetChanged();
                                }
                                content.setPraise(isCurrentPraised);
                                // Keeps the cached counter in step with the new state so later
                                // binds show the same count.
                                feed.getCounter().updateLikeCount(isCurrentPraised);
                                // praiseContainer must be a LinearLayout whose first child is the
                                // count text, since updatePraiseView reads child 0.
                                updatePraiseView((LinearLayout) view, content, feed.getCounter());
                                if (!TextUtils.isEmpty(pageSource)) {
                                    // With pageSource "follow", the following if/else also reaches
                                    // its else branch, so two events are sent for the same tap.
                                    if("follow".equals(pageSource)){
                                        StatisticsUtil.onEvent(context,"follow",isPraise ? "妙招取消点赞成功" : "妙招点赞成功");
                                    }
                                    if("recipe".equals(pageSource)){
                                        StatisticsUtil.onEvent(context,pageSource, isPraise ? "妙招取消点赞成功" : "妙招点赞成功");
                                    }else {
                                        StatisticsUtil.onEvent(context, pageSource, isPraise ? EventContants.coupCancelPraiseSuccess() : EventContants.coupPraiseSuccess());
                                    }

                                }

                            }
                        }, null);
            }


        }
    };

    /**
     * Opens the author's personal page only when it passes both gates: either the praised-list
     * flag or a non-empty key, and also not read-only and not inside DynamicActivity.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            StatisticsUtil.onClick(view);

            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }

            // A plain list without a key gives avatars no action at all, even though the click
            // listener is attached.
            if (isPraisedList || !TextUtils.isEmpty(key)) {
                if (!readOnly && !(context instanceof DynamicActivity)) {
                    Feed feed = getFeed((Integer) view.getTag());
                    if (feed != null) {
                        if("follow".equals(pageSource)){
                            StatisticsUtil.onEvent(context,"follow","作者头像点击");
                        }else if ("recipe".equals(pageSource)){
                            StatisticsUtil.onEvent(context,"recipe","作者头像点击");
                        }else {
                            StatisticsUtil.onEvent(context, pageSource, EventContants.coupAuthorHeadClick());
                        }
                        RouterUtil.openPersonalDynamicWithTab(feed.getUser().getMemberId(), feed.getUser().getNickName(), 3000);
                    }
                }
            }

        }
    };

    /**
     * 评论点击
     */
    private View.OnClickListener commentClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            StatisticsUtil.onClick(view);
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }

            // Position comes from the tag set on commentContainer in bindItem.
            int tag = (Integer) view.getTag();
            final Feed feed = getFeed(tag);
            if (feed != null) {
                if ("myspace".equals(pageSource)) {
                    StatisticsUtil.onEvent(context, pageSource, "别人动态页-妙招评论");
                } else if (!TextUtils.isEmpty(pageSource)) {
                    if("follow".equals(pageSource)){
                        StatisticsUtil.onEvent(context,"follow","妙招评论点击");
                    }else if ("recipe".equals(pageSource)){
                        StatisticsUtil.onEvent(context,"recipe","妙招评论点击");
                    }else{
                        StatisticsUtil.onEvent(context, pageSource, EventContants.coupComment());
                    }
                }
                // The sixth argument is true when the post has no comments yet.
                RouterUtil.openCoupDetail(context, feed.getContent().getResourceId(), false, 0, true, feed.getCounter().getCommentCount() == 0, pageSource);
            }
        }
    };

    /**
     * 展开点击
     */
    private View.OnClickListener expandClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            StatisticsUtil.onClick(view);

            // expandButton's tag is the content view, and the content view's tag is the row
            // position. Both are set in bindItem, and this listener reads both.
            BaseTextView relativeView = (BaseTextView) view.getTag();
            int position = (int) relativeView.getTag();
            final Feed feed = getFeed(position);
            // Short texts toggle in place; longer ones open the detail page. For example, 250
            // characters expand inside the row, while 450 characters route to openCoupDetailFrom.
            if (relativeView.getText().length() <= MAX_EXPAND_LENGTH && feed != null) {
                TextView textView = (TextView) view;
                // The current label decides the direction: "全文" means the text is collapsed and is
                // about to expand.
                if (textView.getText().equals("全文")) {
                    relativeView.setMaxLines(Integer.MAX_VALUE);
                    textView.setText("收起");
                    if ("myspace".equals(pageSource)) {
                        StatisticsUtil.onEvent(context, pageSource, "别人动态页-妙招全文点击");
                    } else if ("follow".equals(pageSource)) {
                        StatisticsUtil.onEvent(context, "follow", "妙招全文点击");
                    } else if ("recipe".equals(pageSource)) {
                        StatisticsUtil.onEvent(context, "recipe", "妙招全文点击");
                    } else if ("knowledge".equals(pageSource)) {
                        StatisticsUtil.onEvent(context, "knowledge", EventContants.coupExpand());
                    }
                    // The expanded state is stored on the content so bindItem restores it when
                    // this row is recycled or redrawn.
                    feed.getContent().setExpanded(true);
                } else {
                    relativeView.setMaxLines(MAX_LINES_COLLAPSED);
                    textView.setText("全文");
                    feed.getContent().setExpanded(false);
                    if ("knowledge".equals(pageSource)) {
                        StatisticsUtil.onEvent(context, "knowledge", EventContants.COUP_COLLAPSE);
                    }
                }
            } else if (feed != null) {
                RouterUtil.openCoupDetailFrom(context, feed.getContent().getResourceId(), 0, position, pageSource);
            }
        }
    };

    /**
     * Static so other callers can reuse it. A count of 0 or less shows no number, and the icon and
     * text style follow isCollection.
     */
    public static void updateCollectionView(Context context, BaseTextView collectionView, long count, boolean isCollection) {
        if (collectionView != null) {
            collectionView.setText(count <= 0 ? "" : String.valueOf(count));
            Drawable drawable = context.getResources().getDrawable(isCollection ? R.drawable.collected : R.drawable.collect);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's bounds, so they are set to the
                // intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            }
            collectionView.setCompoundDrawables(drawable, null, null, null);
            collectionView.setTextAppearance(isCollection ? R.style.text_color_c8 : R.style.text_color_c21);
        }
    }

    /**
     * 收藏点击
     */
    private View.OnClickListener favoriteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            StatisticsUtil.onClick(view);

            // A fast repeat tap returns before the login check and the request run.
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }

            if (Util.needLogin(context, R.string.guest_coup_favorite)) {
                return;
            }
            // The row position comes from the tag set on collectionView in bindItem.
            int position = (int) view.getTag();
            final Feed feed = getFeed(position);
            if (feed != null) {
                if ("knowledge".equals(pageSource)) {
                    StatisticsUtil.onEvent(context, "knowledge", EventContants.coupFavorite());
                }
                if ("follow".equals(pageSource)) {
                    StatisticsUtil.onEvent(context, "follow", "妙招收藏点击");
                }
                if ("recipe".equals(pageSource)) {
                    StatisticsUtil.onEvent(context, "recipe", "妙招收藏点击");
                }
                if ("myspace".equals(pageSource)) {
                    StatisticsUtil.onEvent(context, "myspace", "妙招收藏点击");
                }

                final Feed.UGCContentBean content = feed.getContent();
                final Feed.CounterBean counter = feed.getCounter();
                if (content != null) {
                    // The first image URL is sent as the favorite's image, or an empty string when
                    // the post has no images.
                    String imageUrl = Util.getCount(content.getImageUrls()) > 0 ?
                            content.getImageUrls().get(0)
                            : "";
                    // The current collection flag picks the request: cancel if already collected,
                    // add otherwise.
                    if (content.getCollection()) {
                        FavoriteUtil.cancelFavorite(context, content.getResourceId(), 6
                                ,
                                new UpdateFavoriteStatusListener() {
                                    @Override
                                    public void onFavoriteChanged(boolean isCollection) {
                                        content.setCollection(isCollection);
                                        counter.updateCollectionCount(isCollection);
                                        updateCollectionView(context, (BaseTextView) view,
                                                counter.getCollectionCount(), isCollection);
                                        // On the praised list, no favorite broadcast is sent after
                                        // the change.
                                        if (!isPraisedList) {
                                            BroadcastUtil.sendFavorite(context, feed.getContent().getResourceId(), 0, feed.getContent().getCollection(), null);
                                        }
                                    }
                                },null);
                    } else {
                        FavoriteUtil.addFavorite(context, 6,
                                content.getResourceId(), content.getTitle(),
                                content.getContent(),
                                imageUrl,
                                new UpdateFavoriteStatusListener() {
                                    @Override
                                    public String getAuthorId() {
                                        return feed.getUser() == null ? null : feed.getUser().getMemberId();
                                    }

                                    @Override
                                    public String getAuthorName() {
                                        return feed.getUser() == null ? null : feed.getUser().getNickName();
                                    }

                                    @Override
                                    public void onFavoriteChanged(boolean isCollection) {
                                        content.setCollection(isCollection);
                                        counter.updateCollectionCount(isCollection);
                                        // The icon state here comes from the content's collection
                                        // status code being 1, read after setCollection above.
                                        updateCollectionView(context, (BaseTextView) view,
                                                feed.getCounter().getCollectionCount(),
                                                feed.getContent().getCollectionStatus() == 1);
                                        if (!isPraisedList) {
                                            BroadcastUtil.sendFavorite(context, feed.getContent().getResourceId(), 0, feed.getContent().getCollection(), null);
                                        }
                                        // Counted only when the add actually ended in the
                                        // collected state.
                                        if ("knowledge".equals(pageSource) && feed.getContent().getCollection()) {
                                            StatisticsUtil.onEvent(context, "knowledge", "妙招列表收藏成功数");
                                        }
                                    }
                                },null);
                    }
                }
            }

        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int type = getItemViewType(position);
        // The empty state inflates a fresh view on every call and ignores convertView.
        if (type == 0) {// 空数据
            if (emptyPraiseMode) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.no_praise_view, parent, false);
            } else {
                // Praised lists and DynamicActivity get no_coup_view; every other page gets the
                // knowledge notice layout with its own tip text.
                int layout = (isPraisedList || context instanceof DynamicActivity) ? R.layout.no_coup_view : R.layout.knowledge_header_coup_notice;
                view = LayoutInflater.from(context).inflate(
                        layout, parent, false);

                // 区分不同页面的缺省值
                if (layout == R.layout.no_coup_view) {
                    // On no_coup_view, read-only mode sets the text first, then the praised list;
                    // otherwise the layout's own text stays.
                    if (readOnly) {
                        TextView textView = (TextView) view.findViewById(R.id.text);
                        textView.setText(R.string.no_coup);
                    } else if (isPraisedList) {
                        TextView textView = (TextView) view.findViewById(R.id.text);
                        textView.setText(R.string.tip_no_praised_recipe);
                    }

                    view.setVisibility(hideEmpty ? View.INVISIBLE : View.VISIBLE);
                } else {
                    TextView textView = (TextView) view.findViewById(R.id.tip);
                    textView.setText(R.string.no_coup_for_knowledge);
                }
            }
            return view;
        } else {
            ViewHolder viewHolder;
            // A new row is inflated and its children are looked up once, then cached as the view's
            // tag for reuse.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.fragment_knowledge_coup_item, parent,
                        false);

                viewHolder = new ViewHolder();
                viewHolder.fixInfoView = (TextView) view.findViewById(R.id.fix_info_view);
                viewHolder.coupContainer = view.findViewById(R.id.ll_container_coup);
                viewHolder.advertisementView = (AdvertisementView) view.findViewById(R.id.ll_container_advertisement);

                viewHolder.headImage = ((CircleImageView) view.findViewById(R.id.head_image));
                viewHolder.userInfoView = (CommonUserInfoView) view.findViewById(R.id.knowledge_detail_item_common_user_info);

                viewHolder.followButton = view.findViewById(R.id.follow);
                viewHolder.locationView = ((TextView) view
                        .findViewById(R.id.knowledge_coup_item_location));
                viewHolder.timeView = ((TextView) view.findViewById(R.id.timebaby));
                viewHolder.contentView = ((BaseTextView) view.findViewById(R.id.feed_content));

                viewHolder.praiseContainer = view.findViewById(R.id.praise_view);
                viewHolder.praiseCount = ((BaseTextView) view.findViewById(R.id.praise));

                viewHolder.commentContainer = view.findViewById(R.id.comment_view);
                viewHolder.commentCount = ((TextView) view.findViewById(R.id.comment));
                viewHolder.titleView = ((BaseTextView) view.findViewById(R.id.coup_title));
                viewHolder.imageGrid = ((CompleteGridView) view.findViewById(R.id.note_image));

                viewHolder.collectionView = ((BaseTextView) view.findViewById(R.id.share));
                viewHolder.expandButton = ((TextView) view.findViewById(R.id.expand));
                viewHolder.picIndicator = (ImageView) view.findViewById(R.id.pic_indicator);

                viewHolder.noteContainer = view.findViewById(R.id.coup_note_view);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            Feed feed = getFeed(position);
            // A position with no feed returns the row without binding it.
            if (feed == null) {
                return view;
            }
            // Both containers are set each time because a recycled row may have shown the other
            // kind of entry before.
            if (feed.isAd()) {
                viewHolder.coupContainer.setVisibility(View.GONE);
                viewHolder.advertisementView.setVisibility(View.VISIBLE);
                viewHolder.advertisementView.initADdata(feed.getAdInfoList(), pageSource);
            } else {
                viewHolder.coupContainer.setVisibility(View.VISIBLE);
                viewHolder.advertisementView.setVisibility(View.GONE);
                bindItem(position, viewHolder, feed);
            }

            return view;
        }
    }

    /**
     * Number of lines shown while a post is collapsed; also passed to setAttachView.
     */
    private static final int MAX_LINES_COLLAPSED = 4;// 折叠态默认显示的行数
    /**
     * Text length limit for expanding in place; longer texts open the detail page instead.
     */
    private static final int MAX_EXPAND_LENGTH = 300;// 可就地展开的最大字数

    /**
     * Fills one post row and attaches the shared listeners. Each clickable view gets its position
     * as its tag so the listeners can find the feed again after recycling.
     */
    private void bindItem(int position, final ViewHolder viewHolder, Feed feed) {

        if (feed != null) {

            viewHolder.followButton.setTag(position);
            viewHolder.followButton.setOnClickListener(followClickListener);

            boolean isMe = false;
            if (feed.getUser() != null) {
                String headImageUrl = Util.getCropImageUrl(feed.getUser().getIco(),
                        Util.dpToPixel(context, 44));
                ImageUtil.displayImage(headImageUrl, viewHolder.headImage, R.drawable.default_head);
                String memberId = String.valueOf(userId);
                // isMe is true when the author is the viewer. It hides the follow button, narrows
                // the name area and is passed on to the image grid.
                if (memberId.equals(feed.getUser().getMemberId())) {
                    isMe = true;
                }
                // The follow button shows only if showFollow and followEnabled are true, the post
                // is not the viewer's, and the page is not "myspace".
                if (showFollow && !isMe && followEnabled && !"myspace".equals(pageSource)) {
                    viewHolder.followButton.setVisibility(View.VISIBLE);
                    viewHolder.followButton.setBackgroundResource(
                            feed.getUser().getFollowed() ? R.drawable.ic_followed
                                    : R.drawable.ic_follow
                    );
                } else {
                    viewHolder.followButton.setVisibility(View.GONE);
                }

                String name = feed.getUser().getNickName();

                viewHolder.userInfoView.initNameAndTag(false, false, name, feed.getUser().getTags());
                viewHolder.userInfoView.adjustTitleLength(ScreenUtil.dip2px(context, (followEnabled && !isMe) ? TITLE_WIDTH_WITH_FOLLOW_DP : TITLE_WIDTH_DP),
                        Util.getCount(feed.getUser().getTags()));
            }

            if (feed.getContent() != null) {
                viewHolder.titleView.setText(feed.getContent().getTitle());
                // The title is hidden when it is empty or only whitespace; for example, "  " trims
                // to empty and the title is hidden.
                viewHolder.titleView.setVisibility(!TextUtils.isEmpty(feed.getContent().getTitle()) && !TextUtils.isEmpty(feed.getContent().getTitle().trim()) ? View.VISIBLE : View.GONE);
                // Builds the publish time, a space and then the age. With hideTime set, only the
                // age is shown.
                viewHolder.timeView.setText((hideTime ? "" : (Util.getPublishTime(feed.getContent().getCreateAt()) + " ")) + feed.getContent().getAge());

                viewHolder.locationView.setText(feed.getContent().getLocation());
                // 显示全文
                viewHolder.expandButton.setVisibility(View.VISIBLE);
                viewHolder.contentView.setText(feed.getContent().getContent());
                // The position is stored here for expandClickListener, which reaches this view
                // through expandButton's tag.
                viewHolder.contentView.setTag(position);

                // The praise icon and text style are chosen the same way as in updatePraiseView,
                // so binding and click updates match.
                boolean isPraised = feed.getContent().getPraise();
                Drawable drawable = context.getResources()
                        .getDrawable(isPraised ? R.drawable.zan_press : R.drawable.selector_zan);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                viewHolder.praiseCount.setCompoundDrawables(drawable, null, null, null);
                viewHolder.praiseCount.setTextAppearance(isPraised ? R.style.text_color_c8 : R.style.text_color_c21);

                updateCollectionView(context, viewHolder.collectionView, feed.getCounter().getCollectionCount(), feed.getContent().getCollection());

                // 展开折叠显示
                viewHolder.expandButton.setText(
                        feed.getContent().isExpanded() ? "收起" : "全文");
                viewHolder.expandButton.setTag(viewHolder.contentView);
                viewHolder.expandButton.setOnClickListener(expandClickListener);
                // 展开时不限行数，折叠时限制行数
                viewHolder.contentView.setMaxLines(feed.getContent().isExpanded() ? Integer.MAX_VALUE : MAX_LINES_COLLAPSED);
                // 对齐全文
                viewHolder.contentView.setAttachView(viewHolder.expandButton, MAX_LINES_COLLAPSED);

                // A new GridImageAdapter is built on each bind, using the content's image URLs.
                if (Util.getCount(feed.getContent().getImagejsonList()) > 0) {
                    viewHolder.imageGrid.setVisibility(View.VISIBLE);
                    BaseAdapter imageAdapter = new GridImageAdapter<>(context, viewHolder.imageGrid, feed.getContent().getImageUrls(),
                            pageSource, isMe);
                    viewHolder.imageGrid.setAdapter(imageAdapter);

                } else {
                    viewHolder.imageGrid.setVisibility(View.GONE);

                }
            }


            viewHolder.headImage.setTag(position);
            viewHolder.headImage.setOnClickListener(avatarClickListener);

            if (feed.getCounter() != null) {
                // Counts of 0 or less show as blank text instead of "0"; the same rule applies to
                // comments.
                if (feed.getCounter().getLikeCount() <= 0) {
                    viewHolder.praiseCount.setText("");
                } else {
                    viewHolder.praiseCount.setText(String.valueOf(feed.getCounter().getLikeCount()));
                }
                if (feed.getCounter().getCommentCount() <= 0) {
                    viewHolder.commentCount.setText("");
                } else {
                    viewHolder.commentCount.setText(String.valueOf(feed.getCounter().getCommentCount()));
                }
            }

            // Each listener is shared by all rows; the position tag is what ties a tap to its
            // feed.
            viewHolder.praiseContainer.setTag(position);
            viewHolder.praiseContainer.setOnClickListener(praiseClickListener);

            viewHolder.commentContainer.setTag(position);
            viewHolder.commentContainer.setOnClickListener(commentClickListener);

            viewHolder.collectionView.setTag(position);
            viewHolder.collectionView.setOnClickListener(favoriteClickListener);
        }
    }

    public boolean getHideEmpty() {
        return hideEmpty;
    }

    public void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty;
    }

    /**
     * Affects avatar clicks and the empty-state text on the next getView.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * Holds the child views of one item row, stored as the row's tag; getView assigns only the
     * fields it binds.
     */
    public static class ViewHolder {
        public ImageView picIndicator;
        public View coupVideoInfoView;
        public TextView spareCaption;
        public TextView spareStatus;
        public ImageView spareIcon;
        public RelativeLayout spareLayout;
        public BaseTextView spareTextOne;
        public BaseTextView spareTextTwo;
        public BaseTextView spareTextThree;
        public BaseTextView spareTextFour;
        public View spareContainer;
        public View spareBlock;
        public View spareSection;
        public ImageView spareBadge;
        public TextView spareNote;
        public TextView spareLabel;
        public RollingBallView rollingBallView;
        public View spareDivider;
        public DateView dateView;
        public CustomSpecialView extraView;
        public View noteContainer;
        public View spareRow;
        public CircleImageView headImage;
        public CommonUserInfoView userInfoView;

        public View spareFooter;
        public View followButton;
        public TextView locationView;
        public TextView timeView;
        public BaseTextView contentView;
        public View praiseContainer;
        public BaseTextView praiseCount;
        public View commentContainer;
        public TextView commentCount;
        public BaseTextView titleView;
        public CompleteGridView imageGrid;
        public BaseTextView collectionView;
        public View coupContainer;
        public AdvertisementView advertisementView;
        public TextView expandButton;
        public TextView fixInfoView;
    }

    /**
     * Redraws the praise count and icon inside the tapped container after a praise change. It
     * returns without change when content or counter is null.
     */
    private void updatePraiseView(LinearLayout view, Feed.UGCContentBean content, Feed.CounterBean counter) {
        if (content == null || counter == null) {
            return;
        }

        Drawable drawable = context.getResources().getDrawable(content.getPraise() ? R.drawable.zan_press : R.drawable.selector_zan);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }

        // Assumes the container's first child is the count text view.
        BaseTextView textView = (BaseTextView) view.getChildAt(0);
        if (counter.getLikeCount() <= 0) {
            textView.setText("");
        } else {
            textView.setText(String.valueOf(counter.getLikeCount()));
        }
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setTextAppearance(content.getPraise() ? R.style.text_color_c8 : R.style.text_color_c21);
    }

    /**
     * Takes effect on rows bound afterwards; rows already shown keep their time text until they
     * are redrawn.
     */
    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }
}
