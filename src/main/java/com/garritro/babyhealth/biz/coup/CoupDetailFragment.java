/*
 * Shows one coup feed item in a pull-to-refresh list: the header holds the author, text, images,
 * video, like button and a four-tab strip, and the rows hold related feeds, comments, likers or
 * gifts depending on currentTab. The tab loaders share pageNum and pass their responses to
 * onPageLoaded, which clears or appends the shared listItems based on isLoadingMore and
 * isLoadingRelations and then notifies CoupDetailListAdapter. onViewCreated reads the arguments,
 * builds the header, binds the upload service and calls loadCoupDetail, whose callback runs
 * switchTab and so refresh for the current tab. Event bus subscribers and upload callbacks patch
 * counters, rows and the video in place.
 */
package com.garritro.babyhealth.biz.coup;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.babyhealth.api.coup.GetRelationCoups;
import com.garritro.babyhealth.api.gift.GetCoupGiftList;
import com.garritro.babyhealth.api.gift.GetGiftConfig;
import com.garritro.babyhealth.api.gift.GetMyGiftList;
import com.garritro.babyhealth.api.gift.GetMyYuandou;
import com.garritro.babyhealth.api.gift.SendGift;
import com.garritro.babyhealth.api.liked.GetLikedGuyList;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailListAdapter;
import com.garritro.babyhealth.biz.coup.widget.CoupGiftDialog;
import com.garritro.babyhealth.biz.db.table.DraftInfo;
import com.garritro.babyhealth.biz.events.SendGiftEvent;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.knowledge.cover.ControllerCover;
import com.garritro.babyhealth.biz.knowledge.event.PlayEvent;
import com.garritro.babyhealth.biz.knowledge.util.CollectedOrPraisedGuideUtil;
import com.garritro.babyhealth.biz.knowledge.util.VideoHelper;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.babyhealth.biz.talent.Talent;
import com.garritro.babyhealth.biz.talent.TalentUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.GiftGiveItemBinding;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.biz.collection.OperateResultListener;
import com.garritro.biz.documentservice.DocumentServiceUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.document.DocumentServiceReq;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentUserInfo;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.history.model.HistoryRecordInfo;
import com.garritro.lib.history.util.HistoryUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.dys.event.FeedVideoEvent;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CircleProgressBar;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.ui.view.PlayerBaseVideoView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The fragment is its own upload listener, follow callback, pull-to-refresh listener and player
 * event and error listener, so all of those callbacks arrive on this instance and read the same
 * fields. The host activity is cast to CoupPagerActivity in many places and to
 * CoupDetailInteractionListener in onAttach, so it must be both.
 */
public class CoupDetailFragment extends BaseFragment implements CoupUploadService.UploadListener, APIBase.ResponseListener, FollowProcessListener, PullToRefreshBase.OnRefreshListener2<ListView>, OnErrorEventListener, OnPlayerEventListener {

    private static final String LOG_TAG = "CoupDetailFragment";

    /**
     * Upload-related log lines use this tag, and showCoupData writes the same text as a literal,
     * so a single filter shows the fragment's and the service's upload logs together.
     */
    private static final String UPLOAD_LOG_TAG = "CoupUploadService";

    /**
     * Argument key written by newInstance and read back in onViewCreated. The other argument keys
     * are inline literals, so the spelling on both sides must stay identical.
     */
    private static final String COUP_ID_KEY = "CoupId";

    private static final float SCROLL_DENSITY_FACTOR = 4.0f;

    /**
     * Row data for the list below the header. It is created once in onViewCreated and handed to
     * the adapter, then changed in place, and each change is followed by notifyDataSetChanged. It
     * is null until onViewCreated, which is why the event handlers test Util.getCount first.
     */
    private List<CoupCommentLikedData> listItems;

    private int tabBarHeight;

    /**
     * Vertical offset of the tab strip inside the header, refreshed by the header's layout-change
     * listener. The scroll listener compares scrollY against it to decide whether the strip stays
     * in the header or is docked in the activity.
     */
    private int tabStripTop;

    /**
     * The four tab values are also indexes into tabTextViews and getTabLines, which
     * createHeaderView fills in this exact order, and they are the itemType values of
     * CoupCommentLikedData rows. Renumbering them would break both lookups.
     */
    public static final int TAB_RECOMMEND = 0;
    /**
     * 标签 评论
     */
    public static final int TAB_COMMENT = 1;
    /**
     * 标签 点赞
     */
    public static final int TAB_LIKE = 2;
    /**
     * 标签 礼物
     */
    public static final int TAB_GIFT = 3;

    /**
     * The pull-to-refresh wrapper. Its load-more and no-data footers and its refresh spinner are
     * driven from onPageLoaded and onFailure.
     */
    private BaseRefreshListView refreshListView;

    /**
     * Inner ListView of refreshListView. headerView is its only header, so row indexes are click
     * positions minus getHeaderViewsCount.
     */
    private ListView listView;

    private CoupDetailListAdapter listAdapter;

    /**
     * Packs the launch options into the argument bundle that onViewCreated reads back.
     * eventPosition becomes the initial tab, and startTimeInMs is the video resume point, used
     * only when isContinue is true.
     */
    public static CoupDetailFragment newInstance(String coupId,boolean tabStick, int eventPosition, String type, String giftId,boolean isContinue,int startTimeInMs) {
        CoupDetailFragment fragment = new CoupDetailFragment();
        Bundle bundle = new Bundle();
        // 添加参数
        bundle.putString("giftid", giftId);
        bundle.putString(COUP_ID_KEY, coupId);
        bundle.putInt("EventPosition", eventPosition);
        bundle.putString("EventType", type);
        bundle.putInt("starttime",startTimeInMs);
        bundle.putBoolean("continue", isContinue);
        bundle.putBoolean("tabstick", tabStick);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Linear scan that returns the first row feed matching id, or null for an empty id or an empty
     * list. Type 4 compares id with the feed author's member id, and every other type compares it
     * with the content resource id. With duplicates only the first match is returned, so update()
     * patches counters on that one feed.
     */
    private Feed findFeed(String id, int type) {
        if (!TextUtils.isEmpty(id) && Util.getCount(listItems) > 0) {
            for (CoupCommentLikedData itemData : listItems) {
                if (itemData != null) {
                    Feed feed = itemData.getFeed();
                    if (type == 4) {
                        if (feed != null && feed.getUser() != null && id.equals(feed.getUser().getMemberId())) {
                            return feed;
                        }
                    } else {
                        if (feed != null && feed.getContent() != null && id.equals(feed.getContent().getResourceId())) {
                            return feed;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Gift events trigger a reload after a 1000 ms delay, and only if the gift tab is still
     * current when the delay ends. isLoadingMore is cleared so that onPageLoaded replaces the list
     * with the new first page instead of appending. If headerView does not exist yet, the event is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendGiftEvent(SendGiftEvent event) {
        if (event != null) {
            if (headerView != null) {
                headerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentTab == TAB_GIFT) {
                            isLoadingMore = false;
                            loadGifts(false);
                        }
                    }
                }, 1000);
            }
        }
    }
    /**
     * Applies a like, collect, comment, follow or delete change to a feed already in the list,
     * chosen by event type. When no row feed matches, or the list is empty, handleMissingFeed
     * takes over. That path only reacts to comment-count changes, such as those posted by
     * removeComment for this coup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(AddDeleteEvent event) {
        if (event != null) {
            if (Util.getCount(listItems) > 0) {
                Feed feed = findFeed(event.getResourceId(), event.getType());
                if (feed != null) {
                    boolean addOrDelete = event.isAdd();
                    Feed.UGCContentBean content = feed.getContent();
                    Feed.CounterBean counter = feed.getCounter();
                    switch (event.getType()) {
                        // For types 1 and 6, an add event for a feed that is already praised
                        // returns early, before the adapter is notified. A repeated add therefore
                        // cannot raise the like count twice.
                        case 1:
                        case 6:
                            if (content != null && counter != null) {
                                if (event.isAdd() && content.isPraise()) {
                                    return;
                                }
                                content.setPraise(event.isAdd());
                                counter.updateLikeCount(event.isAdd());
                            }
                            break;
                        case 2:
                            if (content != null) {
                                content.setCollection(addOrDelete);
                            }
                            if (counter != null) {
                                counter.updateCollectionCount(addOrDelete);
                            }
                            break;
                        // The comment count is read back from the counter after the update. The
                        // floating comment entry appears only when the tabs have not scrolled
                        // past, comments exist and the comment tab is current; the same three-part
                        // test is used in addReply and handleMissingFeed.
                        case 3:
                            if (counter != null) {
                                counter.updateCommentCount(addOrDelete);
                                commentCount = (int) counter.getCommentCount();
                                hasComments = counter.getCommentCount() > 0;
                                if (commentFloatView != null) {
                                    commentFloatView.setVisibility(!isScrolledPastTabs&&hasComments && currentTab == TAB_COMMENT ? View.VISIBLE : View.GONE);
                                }
                                if (commentCountView != null) {
                                    commentCountView.setText(String.valueOf(commentCount));
                                }
                            }
                            break;
                        // Every related row by the same member gets the new follow state, not only
                        // the feed that findFeed returned. This keeps several cards by one author
                        // consistent.
                        case 4:
                            if (listAdapter != null && event.getResourceId() != null && Util.getCount(listItems) > 0) {
                                for (CoupCommentLikedData data : listItems) {
                                    if (data != null && data.itemType == TAB_RECOMMEND && data.getFeed() != null && data.getFeed().getUser() != null && event.getResourceId().equals(data.getFeed().getUser().getMemberId())) {
                                        data.getFeed().getUser().setFollowed(event.isAdd());
                                    }
                                }
                            }
                            break;
                        // On a delete, all rows holding the very same Feed instance are removed.
                        // The test is reference equality, not an id comparison. The Iterator's
                        // remove avoids a ConcurrentModificationException. An add event of this
                        // type changes nothing.
                        case 5:
                            if (!addOrDelete) {
                                Iterator<CoupCommentLikedData> iterator = listItems.iterator();
                                while (iterator.hasNext()) {
                                    CoupCommentLikedData data = iterator.next();
                                    if (data != null && data.getFeed() == feed) {
                                        iterator.remove();
                                    }
                                }
                            }
                            break;
                    }
                    // The adapter is notified after every case, including ones that changed
                    // nothing, so the list always redraws once per matched event.
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    handleMissingFeed(event);
                }
            } else {
                handleMissingFeed(event);
            }
        }
    }

    /**
     * Adjusts the local comment count by one for type 3 events whose feed is not in the list; for
     * example, 4 becomes 5 on an add and 3 on a delete. On the comment tab it refreshes the
     * floating entry and the empty placeholder. On other tabs it only rewrites the count badge.
     * Events of any other type are ignored.
     */
    private void handleMissingFeed(AddDeleteEvent event) {
        if (event != null && event.getType() == 3) {
            commentCount = event.isAdd() ? commentCount + 1 : commentCount - 1;
            commentCount = commentCount;
            if (currentTab == TAB_COMMENT) {
                hasComments = commentCount > 0;
                if (commentFloatView != null) {
                    commentFloatView.setVisibility(!isScrolledPastTabs&&hasComments && currentTab == TAB_COMMENT ? View.VISIBLE : View.GONE);
                }
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(commentCount > 0 ? View.GONE : View.VISIBLE);
                }
            } else if (commentCountView != null) {
                commentCountView.setText(String.valueOf(commentCount));
            }
        }
    }

    /**
     * When a video inside a list row starts playing, background music is paused and the header
     * video is paused if it is playing, so only one source plays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListVideoPlayEvent(FeedVideoEvent event) {
        if (event != null && event.isPlaying()) {
            MusicPlayerService.pauseMusic(activity);
            if(videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    /**
     * On a start event the controller cover switches to its playing look and two statistics events
     * are sent. The variable named couptype actually holds the coup title, or an empty string when
     * no content is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(PlayEvent event) {
        if (event != null && event.isStart()) {
            if (controllerCover != null) {
                controllerCover.onStartPlay();
                controllerCover.setPlaying(true);
            }
            String couptype = "";
            if (coup != null && coup.getContent() != null) {
                couptype = coup.getContent().getTitle();
            }
            StatisticsUtil.onGioEvent("coup_video_play", "coupID", coupId, "couptitle", couptype, "location", "妙招详情");
            StatisticsUtil.onEvent(activity, "coup", "妙招视频播放");
        }
    }

    /**
     * Request code handed to RouterUtil.openGiftResult when a gift is sent from the header strip.
     */
    private static final int REQUEST_CODE_GIFT = 1001;

    private String coupId = "";

    private String giftId = "";
    
    /**
     * Member id of the coup author, set by bindAuthor. bindReplyAuthors does nothing while it is
     * empty, which is why bindAuthor re-marks comments that loaded before the detail.
     */
    private String authorMemberId;

    /**
     * The loaded coup. It is null before the FindCoup response arrives and after onCoupDeleted,
     * and most header updates check it first.
     */
    private Feed coup;

    /**
     * True when the logged-in user wrote this coup. It is set in bindAuthor and passed to the
     * adapter and the image grid.
     */
    private boolean isSelf;

    private CircleImageView authorHeadImage;

    private ImageView talentImage;

    private BaseTextView tabRecommend;

    private BaseTextView tabComment;

    private BaseTextView tabLike;

    private BaseTextView tabGift;

    private View lineRecommend;

    private View lineComment;

    private View lineLike;

    private View lineGift;

    private View headerView;

    private PlayerBaseVideoView videoView;

    /**
     * Starts as the comment tab but is overwritten in onViewCreated from the EventPosition
     * argument. When arguments exist but that key is missing, Bundle.getInt yields 0, which is the
     * related tab.
     */
    private int currentTab = TAB_COMMENT;

    /**
     * 标签 评论数量
     */
    private BaseTextView commentCountView;

    private ImageView authorHeadView;

    private BaseTextView contentView;

    private ImageView videoFrame;

    private ImageView followButton;

    private LinearLayout tabStripLayout;

    private BaseTextView publishTimeView;

    private BaseTextView timeView;

    private TextView locationView;

    private BaseTextView titleView;

    private CommonUserInfoView nickView;

    private CompleteGridView imageGridView;

    private TextView likeCountView;

    private ImageView praisedIcon;

    private View likeLayout;

    private TextView knowledgeReferText;

    private TextView descView;

    private TextView topicReferText;

    private View topicReferLayout;

    private CommentTopView commentTopView;

    private View timeLayout;

    private CircleProgressBar uploadProgress;

    /**
     * One page counter shared by whichever tab is current. Each loader resets it to 1 for a first
     * page or increments it for the next page, so switching tabs always starts again at page 1
     * through refresh.
     */
    private int pageNum = 1;

    /**
     * Page counter for the related feeds chained under a short comment list. It is kept apart from
     * pageNum so that loading those feeds does not move the comment paging.
     */
    private int relationPageNum = 1;

    /**
     *  评论排序分类
     */
    private int commentSortType = 0;

    /**
     * Total comment count. It is first taken from the FindCoup counter, then from each comment
     * response's total, and is adjusted by one on add and delete events.
     */
    private int commentCount;

    /**
     * Video resume point in milliseconds, used only when isContinue is true. It is cleared after
     * the delayed seek in showCoupData and by resetVideo, so a later load starts from 0.
     */
    private int startTime= 0;

    /**
     * 点赞总数
     */
    private long likeCount = 0;

    /**
     * Relation type sent with GetRelationCoups. refresh sets it back to 1 for the related tab, and
     * each response overwrites it so the next page request carries the server's value.
     */
    private int relationType = 1;

    /**
     * True while a related-feeds request chained from the comment tab is pending. onPageLoaded
     * then parses the response as related feeds and appends them, and loadRelationCoups pages with
     * relationPageNum. switchTab clears it so a tab change ends the chain.
     */
    private boolean isLoadingRelations;

    /**
     * Preference key caching the last comment hint text. It is used as the fallback when the hint
     * document request fails.
     */
    private final String commentHintKey = "key_comment_hint_document";

    /**
     * One-shot flag from the arguments. After the first successful page, onPageLoaded clears it
     * and scrolls so the first row sits just under the tabs.
     */
    private boolean tabStick =false;

    /**
     * When true, the header video resumes from startTime as soon as the detail loads, and the
     * video view requests audio focus.
     */
    private boolean isContinue =false;

    private boolean shouldShowBroadcast =false;

    /**
     * True between a pull-up and the next first-page load. While it is false, onPageLoaded clears
     * listItems before adding rows, and the relation chaining and empty-layout logic only run for
     * first pages.
     */
    private boolean isLoadingMore;

    /**
     * Ensures the detail-view statistics event is sent once per fragment, even though pull-down
     * reloads run showCoupData again.
     */
    private boolean shouldReportCoupDetail = true;

    /**
     * Set only by a tap on the like button. playLikeAnimation uses it so the like statistics event
     * is counted for taps and not for animations started elsewhere.
     */
    private boolean isLikeClicked;

    /**
     * Tracks the current orientation as seen by onConfigurationChanged. handleBackPressed and the
     * player's -104 handler use it to request the opposite orientation.
     */
    private boolean isLandscape = false;

    private boolean needResetVideo = false;

    /**
     * In-page full screen, where the video is enlarged without rotating. While it is true,
     * onConfigurationChanged does nothing at all, not even the super call.
     */
    private boolean isVideoFullScreen = false;

    /**
     * True once the list has scrolled past tabStripTop and the tab strip is docked in the
     * activity. It hides the floating comment entry and makes switchTab give tabLayout a fixed
     * placeholder height.
     */
    private boolean isScrolledPastTabs = false;

    private View emptyLayout;

    private ControllerCover controllerCover;

    /**
     * Playback position and duration, stored from player event -99017's int_arg2 and int_arg1.
     * They are compared in the -104 handler. Both start at 0, so before any -99017 event that
     * comparison is true.
     */
    private int videoPosition;

    private int videoDuration;


    /**
     * Event type from the arguments. It is sent with FindCoup and passed to the statistics call
     * and the image grid.
     */
    private String eventType = null;

    private FrameLayout tabLayout;

    public boolean isUploading() {
        return isUploading;
    }

    /**
     * First image URL of the coup, set in showCoupData. saveHistory stores it, and it is exposed
     * through getImageUrl.
     */
    private String imageUrl = null;

    private String shareUrl = null;

    /**
     * Tab labels in the order of the TAB constants, so Util.getItem(tabTextViews, currentTab)
     * finds the selected one.
     */
    private List<BaseTextView> tabTextViews = new ArrayList();

    /**
     * Underline views, in the same order as tabTextViews.
     */
    private List<View> getTabLines = new ArrayList<>();

    public Feed getCoup() {
        return coup;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * When the deleted id is this coup's, the header text is replaced with a deleted notice, the
     * title, time and images are hidden, coup is cleared and the activity is finished. Other ids
     * are ignored. id must not be null, because equals is called on it.
     */
    public void onCoupDeleted(String id) {
        if (id.equals(coupId)) {
            if (contentView != null) {
                contentView.setText("妙招已被作者删除");
            }
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            if (timeView != null) {
                timeView.setVisibility(View.GONE);
            }
            if (imageGridView != null) {
                imageGridView.setVisibility(View.GONE);
            }
            coup = null;
            Util.finish(activity);
        }
    }

    /**
     * Container in the header that holds the video view. detachVideoView and attachVideoView move
     * the player out of it and back.
     */
    private LinearLayout videoContainer;

    /**
     * Generic response entry point. It casts to NewCommonPageData, so a response of any other type
     * would throw ClassCastException here.
     */
    @Override
    public void onSuccess(Object data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
        onPageLoaded((NewCommonPageData) data, urlSuffix, headJson, rspDataJson, desEncrypted);
    }

    /**
     * Both outcomes end in switchTab, which reloads the current tab, so the list loads even when
     * the detail request fails. On success the desEncrypted flag acts as the success marker, as in
     * every callback here. Only when it is true are the detail, gift dialog and footer ad shown.
     * If the activity is gone, the callback returns before switchTab.
     */
    public void loadCoupDetail() {
        new FindCoup(coupId, eventType, giftId).request(activity, this, new APIBase.ResponseListener<FindCoup.FindCoupResponseData>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                switchTab();
            }

            @Override
            public void onSuccess(FindCoup.FindCoupResponseData data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (desEncrypted) {
                    EventBusUtil.post(new IntelligentFeedEvent(false));

                    showCoupData(data);
                    showGiftDialog(data);
                    loadFootAd();
                }

                switchTab();
            }
        });
    }

    /**
     * Requests ads for the coup footer slot. The banner is shown only if the first ad has a style
     * template above 0 and the adapter exists. Every ad in the list is tagged with this coup's id
     * before it is handed to the view. On failure the view keeps its current visibility.
     */
    public void loadFootAd() {
        AdDataUtil.getAdList("coup_foot", new AdDataUtil.OnResponseListener() {
            @Override
            public void onSuccess(GetAdList.GetAdListResponseData data) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (Util.getCount(data.getAdInfoList()) > 0 && listAdapter != null) {
                    GetAdList.AdInfo adInfo = data.getAdInfoList().get(0);
                    if (advertisementView != null && adInfo != null && adInfo.getStyleTemplate() > 0) {
                        advertisementView.setVisibility(View.VISIBLE);
                        for (GetAdList.AdInfo info : data.getAdInfoList()) {
                            info.addSourceDataParams("coup_detail", "id", coupId);
                        }
                        advertisementView.initADdata(data.getAdInfoList(), "coup");
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Shared failure handler for all page loads. It re-enables the load-more footer and stops the
     * spinner so the user can retry, and it leaves listItems untouched.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        if (refreshListView != null) {
            refreshListView.setLoadMore();
            refreshListView.onRefreshComplete();
        }
    }

    /**
     * Central page handler for all four tabs and for the related feeds chained under comments. The
     * caller's response type must match currentTab and isLoadingRelations, because each branch
     * casts data to the type it expects. It returns early when the activity is gone. If
     * desEncrypted is false, it only re-enables load-more before completing the refresh.
     */
    public void onPageLoaded(NewCommonPageData data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The empty placeholder is hidden first. Only the chained related branch below can show it
        // again.
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (desEncrypted && listItems != null) {
            listAdapter.setHasData(true);
            // The list is cleared only for a fresh first page. Next pages and the chained related
            // response both append, so related feeds end up below the comments.
            if (!isLoadingMore && !isLoadingRelations) {
                listItems.clear();
            }
            if (currentTab == TAB_RECOMMEND) {
                // 列表为相关推荐
                GetRelationCoups.GetRelationCoupsRsp relationDataRsp = (GetRelationCoups.GetRelationCoupsRsp) data;
                if (Util.getCount(relationDataRsp.getFeeds()) > 0) {
                    for (Feed feed : relationDataRsp.getFeeds()) {
                        CoupCommentLikedData couplikedImgInfo = new CoupCommentLikedData(currentTab);
                        couplikedImgInfo.setFeed(feed);
                        listItems.add(couplikedImgInfo);
                    }
                }
            } else if (currentTab == TAB_COMMENT) {
                // This response answers the related request started below when the comments were
                // few. The flag is reset first, so that a later pull-up on the comment tab is
                // treated as loading more comments.
                if (isLoadingRelations) {
                    isLoadingRelations = false;
                    GetRelationCoups.GetRelationCoupsRsp relationDataRsp = (GetRelationCoups.GetRelationCoupsRsp) data;
                    if (Util.getCount(relationDataRsp.getFeeds()) > 0) {
                        // With no comments but some related feeds, the placeholder is shown above
                        // them. With neither, it is hidden.
                        if (!isLoadingMore && commentCount == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        }

                        int index = 0;
                        for (Feed feed : relationDataRsp.getFeeds()) {
                            CoupCommentLikedData couplikedImgInfo = new CoupCommentLikedData(TAB_RECOMMEND);
                            // Only the first related row of a first page is marked as the top row,
                            // carrying the section title "相关推荐", so the adapter can draw a heading
                            // once.
                            if (index == 0 && !isLoadingMore) {
                                couplikedImgInfo.setTop(true);
                                couplikedImgInfo.setTopTitle("相关推荐");
                            }
                            couplikedImgInfo.setFeed(feed);
                            listItems.add(couplikedImgInfo);
                            index++;
                        }
                    } else if (!isLoadingMore && commentCount == 0) {
                        emptyLayout.setVisibility(View.GONE);
                    }
                } else {
                    // 列表为评论列表
                    CommentsRspData commentsRspData = (CommentsRspData) data;
                    // The total count updates the badge and the sort bar. hasComments then drives
                    // the floating comment entry, which stays hidden once the tabs have scrolled
                    // past.
                    if (commentTopView != null) {
                        commentCount = commentsRspData.getTotal();
                        commentCountView.setText(String.valueOf(commentCount));
                        commentTopView.updateCountView(commentCount);
                    }
                    hasComments = commentCount > 0;
                    if (commentFloatView != null) {
                        commentFloatView.setVisibility(!isScrolledPastTabs && hasComments ? View.VISIBLE : View.GONE);
                    }

                    // Each comment row carries the coup author's member id as its hint.
                    // bindReplyAuthors flags replies written by or addressed to that author.
                    for (Comment comment : commentsRspData.getCommentList()) {
                        CoupCommentLikedData commentInfo = new CoupCommentLikedData(currentTab);
                        if (coup != null && coup.getUser() != null) {
                            commentInfo.setHint(coup.getUser().getMemberId());
                        }
                        bindReplyAuthors(comment);
                        commentInfo.setComment(comment);
                        listItems.add(commentInfo);
                    }
                    // On a final first page, the no-more-data footer is shown only when that page
                    // had at least one comment.
                    if (!commentsRspData.hasNext() && !isLoadingMore) {
                        refreshListView.setIsShowNoMoreDataLayout(Util.getCount(commentsRspData.getCommentList()) > 0);
                    }

                    // Fewer than five comments on a first page starts a related-feeds request
                    // whose response comes back through this method. For example, a total of 3
                    // sets isLoadingRelations, loadRelationCoups(false) resets relationPageNum to
                    // 1, and the feeds are appended under the three comments.
                    if (!isLoadingMore && commentCount < 5) {
                        // 评论数量较少，联动加载相关推荐内容
                        isLoadingRelations = true;
                        loadRelationCoups(false);
                    }
                }
            } else if (currentTab == TAB_LIKE) {
                // 列表为点赞列表
                GetLikedGuyList.GetLikedGuyListRsp likedGuyListRsp = (GetLikedGuyList.GetLikedGuyListRsp) data;
                for (GetLikedGuyList.Liker liker : likedGuyListRsp.getList()) {
                    CoupCommentLikedData commentInfo = new CoupCommentLikedData(currentTab);
                    commentInfo.setLiker(liker);
                    listItems.add(commentInfo);
                }
            } else if (currentTab == TAB_GIFT) {
                // 礼物列表
                GetCoupGiftList.GetCoupGiftListRsp getCoupGiftListRsp = (GetCoupGiftList.GetCoupGiftListRsp) data;
                if (Util.getCount(getCoupGiftListRsp.getGifts()) > 0) {
                    for (GetMyGiftList.Gift gift : getCoupGiftListRsp.getGifts()) {
                        CoupCommentLikedData itemData = new CoupCommentLikedData(currentTab);
                        itemData.setGift(gift);
                        listItems.add(itemData);
                    }
                } else {
                    listAdapter.setHasData(false);
                }

                loadGiftsAndYuandou();
            }

            // The footer follows the hasNext value of whichever response is being handled. For a
            // chained related response, that is the related list's value, not the comments'.
            if (data.hasNext()) {
                refreshListView.setLoadMore();
            } else {
                refreshListView.setLoadNoData();
            }

            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }

            // The adapter is set again after 100 ms and the first row after the header is placed
            // 80 dp from the top on the comment tab, or 40 dp on the others. This is the same
            // comment-tab split as the 81/41 dp heights given to tabLayout. tabStick is cleared
            // first, so this happens once.
            if (tabStick) {

                if(listView != null) {
                    tabStick = false;
                    listView.postDelayed(() -> {
                        listView.setAdapter(listAdapter);
                        listView.setSelectionFromTop(listView.getHeaderViewsCount(), Util.dpToPixel(activity, currentTab == 1 ? 80 : 40));
                    }, 100);
                }
            }
        } else {
            refreshListView.setLoadMore();
        }

        // The spinner is stopped for every outcome, including the early desEncrypted failure path.
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    /**
     * 加载礼物配置及园豆数量
     */
    private void loadGiftsAndYuandou() {
        new GetGiftConfig().request(activity, new APIBase.ResponseListener<GetGiftConfig.GetGiftConfigRsp>() {
            @Override
            public void onSuccess(GetGiftConfig.GetGiftConfigRsp data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                if (giftHorizontalLayout != null && giftLayoutHeader != null) {
                    if (desEncrypted && data != null) {
                        int length = Util.getCount(data.getGifts());
                        if (length > 0) {
                            // Old gift views are removed first, because this method runs for every
                            // gift page and would otherwise add duplicates.
                            giftLayoutHeader.removeAllViews();
                            int dPadding = Util.dpToPixel(activity, 15);
                            int mPadding = Util.dpToPixel(activity, 6);

                            for (int index = 0; index < data.getGifts().size(); index++) {
                                GetGiftConfig.GiftInfo gift = Util.getItem(data.getGifts(), index);
                                if (gift != null) {
                                    // The layout params are read after addView, because a view
                                    // inflated without a parent gets its params only when it is
                                    // added. They are LinearLayout params here, so
                                    // giftLayoutHeader must be a LinearLayout for the cast to
                                    // hold.
                                    View giftView = createGiftView(gift);
                                    giftLayoutHeader.addView(giftView);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) giftView.getLayoutParams();
                                    // Each gift takes a quarter of the screen width; on a 1080 px
                                    // screen that is 270 px per item.
                                    params.width = (int) (ScreenUtil.getScreenWidth(activity) / 4.0f);
                                    // The first item gets a 15 dp left margin and the last a 15 dp
                                    // right margin, and neighbours are 6 dp apart. With a single
                                    // gift, both outer margins are 15 dp.
                                    if (index == 0) {
                                        params.leftMargin = dPadding;
                                    } else {
                                        params.leftMargin = mPadding;
                                    }
                                    if (index == length - 1) {
                                        params.rightMargin = dPadding;
                                    } else {
                                        params.rightMargin = mPadding;
                                    }
                                }
                            }

                            giftHorizontalLayout.setVisibility(View.VISIBLE);
                            updateGiftEnabled(yuandou);
                        }
                    }
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });

        if (Util.isLogin()) {
            new GetMyYuandou().requestWithoutLoading(new APIBase.ResponseListener<GetMyYuandou.GetMyYuandouRsp>() {
                @Override
                public void onSuccess(GetMyYuandou.GetMyYuandouRsp data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                    if (desEncrypted && data != null) {
                        long yuanDou = data.getMyYuandouCount();
                        // The label is shown only when a balance arrives. A failed request, or a
                        // user who is not logged in, hides it.
                        if (beanLayout != null && giftGiveCount != null) {
                            giftGiveCount.setText(String.valueOf(yuanDou));
                            beanLayout.setVisibility(View.VISIBLE);
                        }
                        yuandou = yuanDou;
                        updateGiftEnabled(yuandou);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (beanLayout != null) {
                        beanLayout.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            if (beanLayout != null) {
                beanLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 礼物横向列表布局
     */
    private View giftHorizontalLayout;

    /**
     * 礼物里面的内容布局
     */
    private ViewGroup giftLayoutHeader;

    private ViewGroup beanLayout;

    private TextView giftGiveCount;

    /**
     * 当前园豆数量，未获取时为-1
     */
    private long yuandou = -1L;

    /**
     * 创建单个礼物视图及其赠送按钮事件
     */
    private View createGiftView(GetGiftConfig.GiftInfo gift) {
        GiftGiveItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.gift_give_item, null, false);
        if (gift != null) {
            ImageUtil.displayImage(gift.getCoverImage(), binding.giftGiveItemImage);
            binding.giftGiveItemTitle.setText(gift.getName());
            binding.giftGiveItemGive.setText(gift.getCostYuandou() + " 园豆");
            binding.giftGiveItemGive.setTag(gift);
            binding.giftGiveItemGive.setEnabled(true);
            binding.giftGiveItemGive.setOnClickListener(view -> onGiftClick(gift, view));
        }
        return binding.getRoot();
    }

    /**
     * Checks the login first, then asks for confirmation with the gift's cost. Cancel only closes
     * the dialog. Confirm passes the button v on to onGiftConfirm, which reads the tag from it.
     */
    private void onGiftClick(GetGiftConfig.GiftInfo gift, View v) {
        if (Util.needLogin(activity)) {
            return;
        }
        DialogUtil.showCustomAlertDialog(activity, "赠送礼物将消耗" + gift.getCostYuandou() + "园豆", null, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsUtil.onClick(view);
                DialogUtil.cancelDialog(view);
            }
        }, "确定", (view1) -> onGiftConfirm(v, gift, view1));
    }

    /**
     * The dialog is dismissed and the login checked again before the request is built. The gift
     * fields come from the parameter, while the tag check only confirms that the button was set up
     * by createGiftView.
     */
    private void onGiftConfirm(View v, GetGiftConfig.GiftInfo gift, View view1) {
        DialogUtil.cancelDialog(view1);
        if (Util.needLogin(activity)) {
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof GetGiftConfig.GiftInfo) {
            String infoId = null;
            String title = null;
            String content = null;
            List<String> imgUrlList = null;
            String imgUrl = null;
            String publisherId = null;
            String code = null;
            // The coup's id, title, text, first image and ship code are copied into locals. Each
            // stays null when no coup or content is loaded.
            if (coup != null && coup.getContent() != null) {
                infoId = coup.getContent().getResourceId();
                title = coup.getContent().getTitle();
                content = coup.getContent().getContent();
                imgUrlList = coup.getContent().getImageUrls();
                imgUrl = Util.getCount(imgUrlList) > 0 ? imgUrlList.get(0) : null;
                code = coup.getContent().getShipCode();
            }

            if (coup != null && coup.getUser() != null) {
                publisherId = coup.getUser().getMemberId();
            }

            // Text longer than 100 characters is cut to its first 94 characters plus "...". For
            // example, a 150-character text becomes 97 characters.
            if (content != null && content.length() > 100) {
                content = content.substring(0, 94) + "...";
            }
            // Effectively final copies for use inside the anonymous response listener.
            String finalInfoId = infoId;
            String finalCode = code;
            String finalTitle = title;
            String finalContent = content;
            String finalImgUrl = imgUrl;
            String finalPublisherId = publisherId;
            new SendGift(1, infoId, title, content, imgUrl, publisherId, gift.getId(), gift.getName(), gift.getCoverImage()).request(activity, new APIBase.ResponseListener<SendGift.SendGiftRsp>() {
                @Override
                public void onSuccess(SendGift.SendGiftRsp data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                    // On success, two statistics events are sent and a sticky SendGiftEvent is
                    // posted; onSendGiftEvent then reloads the gift tab one second later. Finally
                    // the gift result page opens.
                    if (desEncrypted) {
                        StatisticsUtil.onEvent(activity, "coup", EventContants.coupGiftSent());
                        StatisticsUtil.onGioEvent("present", "coupID", finalInfoId, "shipcode", finalCode, "presenttitle", gift.getName(), "coin", String.valueOf(gift.getCostYuandou()));
                        EventBusUtil.postSticky(new SendGiftEvent(1, finalInfoId, gift));
                        RouterUtil.openGiftResult(activity, REQUEST_CODE_GIFT, 1, finalInfoId, finalTitle, finalContent, finalImgUrl, finalPublisherId, finalCode, true);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                }
            });
        }
    }

    @Override
    public void updateFollowStatus(String mid, boolean followedMember, boolean updateUi) {

    }

    /**
     * Called after a successful praise. The follow guide is shown only when the author is not yet
     * followed. The locals hold the nickname, icon and member id despite their names.
     */
    public void onUserFollowClick(Feed.SimpleUserTagBean user) {
        if (null != user) {
            String mUserId = user.getNickName();
            String userIcon = user.getIco();
            String userInfo = user.getMemberId();
            if(!user.isFollowed()){
                CollectedOrPraisedGuideUtil.showFollowGuide(activity, userInfo, mUserId, userIcon, "妙招详情");
            }
        }
    }
    /**
     * Requests the orientation opposite to the current one. The resulting configuration change
     * reaches onConfigurationChanged, which resizes the video and toggles full screen.
     */
    public void handleBackPressed() {
        activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 当屏幕方向改变时，改变了了页面对应的宽高，以适应不同的横竖屏切换
     *
     * @param newConfig The new device configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (!isVideoFullScreen) {
            super.onConfigurationChanged(newConfig);
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                isLandscape = true;
                if (getActivity() != null) {
                    ((CoupPagerActivity) getActivity()).enterFullScreen();
                }
                adjustLandscapeLayout(true);
            } else {
                isLandscape = false;
                if (getActivity() != null) {
                    ((CoupPagerActivity) getActivity()).exitFullScreen();
                }
                adjustLandscapeLayout(false);
            }
            if (receiverGroup != null) {
                receiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
            }
        }
    }

    /**
     * In landscape the video fills the screen width and the real screen height minus the status
     * bar. In portrait it is 16:9 by integer math; for example, a 1080 px width gives 1080 * 9 /
     * 16 = 607 px. The action bar is hidden in landscape. videoView must already exist.
     */
    private void adjustLandscapeLayout(boolean isLandscape) {
        if (controllerCover != null) {
            controllerCover.setFullScreen(isLandscape);
        }
        BabyHealthActionBar actionBar = ((BaseActivity) activity).getBabyHealthActionBar();
        actionBar.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        int screenWidth = ScreenUtil.getScreenWidth(activity);
        if (isLandscape) {
            lp.width = screenWidth;
            lp.height = ScreenUtil.getRealHight(activity) - Util.getStatusBarHeight(activity);
        } else {
            lp.width = screenWidth;
            lp.height = screenWidth * 9 / 16;
        }
        videoView.setLayoutParams(lp);
    }


    /**
     * 处理后退按钮。
     *
     * @return 横屏或全屏时恢复竖屏并返回true，否则返回false
     */
    public boolean handleBackPressedResult() {
        setRefreshMode(true);
        if (isLandscape) {
            handleBackPressed();
            noop();
            return true;
        } else if (isVideoFullScreen) {
            isVideoFullScreen = false;
            if (getActivity() != null) {
                BabyHealthActionBar actionBar = ((CoupPagerActivity) getActivity()).getBabyHealthActionBar();
                actionBar.setVisibility(View.VISIBLE);
                ((CoupPagerActivity) getActivity()).exitFullScreen();
            }
            controllerCover.setFullScreen(false);
            VideoHelper.resetVideoSize(activity, videoView);
            noop();
            return true;
        } else {
            return false;
        }
    }

    /**
     * true enables pulling in both directions with automatic style, and false disables pulling, as
     * the -104 handler does while the video turns to landscape.
     */
    public void setRefreshMode(boolean mode) {
        if (refreshListView != null) {
            refreshListView.setRefreshMode(mode ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.DISABLED, mode ? BaseRefreshListView.PullStyle.AUTO :
                    BaseRefreshListView.PullStyle.MANUAL);
        }
    }

    /**
     * Removes the first comment row with the given id. If that row ended the top group, the flag
     * moves to the row above; removing row 3 with the flag moves it to row 2. The loop breaks
     * right after the removal, so the for-each never continues over the changed list. The delete
     * event is also delivered to update() here.
     */
    public void removeComment(String commentId) {
        if (Util.getCount(listItems) > 0 && listAdapter != null) {
            int index = 0;
            for (CoupCommentLikedData coupCommentImgInfo : listItems) {
                if (coupCommentImgInfo != null && commentId != null && coupCommentImgInfo.getComment() != null && commentId.equals(coupCommentImgInfo.getComment().getCommentId())) {
                    if (coupCommentImgInfo.comment != null && coupCommentImgInfo.comment.isTopEnd() && index - 1 >= 0) {
                        listItems.get(index - 1).comment.setTopEnd(true);
                    }
                    listItems.remove(index);
                    if (commentTopView != null) {
                        commentTopView.updateCount(1, false);
                    }
                    EventBusUtil.post(new AddDeleteEvent(coupId, 3, false));
                    listAdapter.notifyDataSetChanged();
                    break;
                }
                index++;
            }
        }
    }

    /**
     * Brings the whole header in line with currentTab and then reloads its first page through
     * refresh. Clearing isLoadingRelations here drops any related chain that belonged to the
     * previous tab.
     */
    private void switchTab() {
        isLoadingRelations = false;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (giftHorizontalLayout != null) {
            // The gift strip is shown only on the gift tab.
            giftHorizontalLayout.setVisibility(currentTab == TAB_GIFT ? View.VISIBLE : View.GONE);
        }
        resetTabStyles();

        BaseTextView textView = Util.getItem(tabTextViews, currentTab);
        if (textView != null) {
            textView.setTextAppearance(R.style.color_c6_4a);
        }
        // The comment badge is shown on the other tabs when comments exist. On the comment tab the
        // sort bar shows the count instead.
        if (commentCountView != null) {
            commentCountView.setVisibility(commentCount > 0 && currentTab != TAB_COMMENT ? View.VISIBLE : View.GONE);
        }
        View line = Util.getItem(getTabLines, currentTab);
        if (line != null) {
            line.setVisibility(View.VISIBLE);
        }
        if (commentFloatView != null && commentTopView != null) {
            commentFloatView.setVisibility(hasComments && currentTab == TAB_COMMENT ? View.VISIBLE : View.GONE);
            commentTopView.setVisibility(currentTab == TAB_COMMENT ? View.VISIBLE : View.GONE);
        }
        if (listAdapter != null) {
            listAdapter.setTabType(String.valueOf(currentTab));
        }
        // When the strip is docked, tabLayout keeps a fixed height (81 dp on the comment tab, 41
        // dp otherwise) so the header does not jump. When it is not docked, the height is
        // WRAP_CONTENT (-2) and the width stays MATCH_PARENT (-1).
        UIUtil.setLinearLayoutParams(tabLayout, -1, isScrolledPastTabs ? Util.dpToPixel(activity, currentTab == TAB_COMMENT ? 81 : 41) : -2);
        if (getActivity() instanceof CoupPagerActivity) {
            ((CoupPagerActivity) getActivity()).setCommentTabSelected(currentTab == TAB_COMMENT);
        }
        refresh();
    }

    /**
     * Gives every label the unselected style and hides every underline. switchTab then marks the
     * current tab.
     */
    private void resetTabStyles() {
        for (BaseTextView textView : tabTextViews) {
            if (textView != null) {
                textView.setTextAppearance(R.style.text_color_c21);
            }
        }
        for (View line : getTabLines) {
            if (line != null) {
                line.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads a gift page for this coup. The shared pageNum moves to the next page or back to 1, and
     * both outcomes go to the shared page handlers.
     */
    private void loadGifts(boolean isMore) {
        if (isMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        new GetCoupGiftList(coupId, pageNum).request(activity, new APIBase.ResponseListener<GetCoupGiftList.GetCoupGiftListRsp>() {

            @Override
            public void onSuccess(GetCoupGiftList.GetCoupGiftListRsp data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                onPageLoaded(data, urlSuffix, headJson, rspDataJson, desEncrypted);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                CoupDetailFragment.this.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Same paging pattern for the users who liked the coup, requested with the resource kind
     * "COUP".
     */
    private void loadLikers(boolean isMore) {
        if (isMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        new GetLikedGuyList("COUP", coupId, pageNum).request(activity, new APIBase.ResponseListener<GetLikedGuyList.GetLikedGuyListRsp>() {
            @Override
            public void onSuccess(GetLikedGuyList.GetLikedGuyListRsp data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                onPageLoaded(data, urlSuffix, headJson, rspDataJson, desEncrypted);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                CoupDetailFragment.this.onFailure(errorCode, errorMsg);
            }
        });

    }

    /**
     * Always loads a first page, because isLoadingMore is cleared and onPageLoaded then replaces
     * the list. On the related tab the relation type also goes back to 1.
     */
    @Override
    public void refresh() {
        super.refresh();
        isLoadingMore = false;
        if (currentTab == TAB_RECOMMEND) {
            relationType = 1;
            loadRelationCoups(false);
        } else if (currentTab == TAB_COMMENT) {
            loadComments(false);
        } else if (currentTab == TAB_LIKE) {
            loadLikers(false);
        } else {
            loadGifts(false);
        }
    }

    /**
     * Picks which counter to move from isLoadingRelations. A chained request under comments uses
     * relationPageNum, and the related tab itself uses pageNum. For example, opening the related
     * tab sets pageNum to 1, while the chain started in onPageLoaded sets relationPageNum to 1.
     */
    private void loadRelationCoups(boolean isMore) {
        if (isMore) {
            if(isLoadingRelations){
                relationPageNum++;
            } else {
                pageNum++;
            }
        } else {
            if(isLoadingRelations){
                relationPageNum = 1;
            } else {
                pageNum = 1;
            }
        }
        new GetRelationCoups(relationType, coupId, isLoadingRelations? relationPageNum: pageNum).request(activity, new APIBase.ResponseListener<GetRelationCoups.GetRelationCoupsRsp>() {
            @Override
            public void onSuccess(GetRelationCoups.GetRelationCoupsRsp data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                // relationType is stored after onPageLoaded has run, so only the next request uses
                // the server's value.
                onPageLoaded(data, urlSuffix, headJson, rspDataJson, desEncrypted);
                if (data != null) {
                    relationType = data.getRelationType();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                CoupDetailFragment.this.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Shows the sort bar and loads 30 comments per page in the current sort order. commentTopView
     * must already exist, because it is not null-checked here.
     */
    private void loadComments(boolean isMore) {
        commentTopView.setVisibility(View.VISIBLE);
        if (isMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        CommentUtil.getComments(null, "COUP", coupId, commentSortType, pageNum, 30, new APIBase.ResponseListener<CommentsRspData>() {

            @Override
            public void onSuccess(CommentsRspData data, String urlSuffix, String headJson, String rspDataJson, boolean desEncrypted) {
                onPageLoaded(data, urlSuffix, headJson, rspDataJson, desEncrypted);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                CoupDetailFragment.this.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * Sets the author flag on the commenter and on the replied-to user of each reply whose member
     * id equals authorMemberId. It returns early until bindAuthor has set that id, and comments
     * without replies are left unchanged.
     */
    private void bindReplyAuthors(Comment item) {
        if (TextUtils.isEmpty(authorMemberId)) {
            return;
        }

        List<Comment> replys = item.getReplyCommentList();
        if (Util.getCount(replys) > 0) {
            for (Comment reply : replys) {
                CommentUserInfo commentUser = reply.getCommentMemberInfo();
                String commentAuthorId = null;
                if (commentUser != null) {
                    commentAuthorId = commentUser.getMemberId();
                }

                CommentUserInfo replyedUser = reply.getRepliedMemberInfo();
                String replyAuthorId = null;
                if (replyedUser != null) {
                    replyAuthorId = replyedUser.getMemberId();
                }

                if (commentAuthorId != null && replyAuthorId != null) {
                    commentAuthorId.equals(replyAuthorId);
                }
                if (commentAuthorId != null && commentAuthorId.equals(authorMemberId)) {
                    commentUser.setAuthor(true);
                }

                if (replyAuthorId != null && replyAuthorId.equals(authorMemberId)) {
                    replyedUser.setAuthor(true);
                }

            }
        }
    }

    /**
     * 设置评论框提示
     */
    @NotNull
    private String setCommentHint(String defaultContent) {
        String content = defaultContent;
        if (TextUtils.isEmpty(defaultContent)) {
            content = activity.getString(R.string.coup_comment_hint_guide);
        }

        commentHintView.setText(content);
        return content;
    }

    private ImageView likeAnimView;

    private TextView commentHintView;

    /**
     * Floating comment entry in the header. It is visible only while comments exist, the comment
     * tab is current and the tabs have not scrolled past.
     */
    private View commentFloatView;

    private View placeholderView;

    private AdvertisementView advertisementView;


    /**
     * Inflates the header and looks up all its views, wires the tab, sort, follow, like and hint
     * click handlers, and sets up the player. The tab labels and underlines are added to their
     * lists in TAB order, because switchTab indexes them by currentTab.
     */
    protected View createHeaderView() {
        headerView = LayoutInflater.from(x()).inflate(R.layout.coup_detail_header, null);

        commentCountView = headerView.findViewById(R.id.tv_header_comment_count);
        emptyLayout = headerView.findViewById(R.id.header_empty_layout);
        emptyLayout.setVisibility(View.GONE);

        tabLayout = headerView.findViewById(R.id.coup_header_tab_layout);
        videoContainer = headerView.findViewById(R.id.video_container_header);

        authorHeadImage = headerView.findViewById(R.id.civ_coup_header_comment_head);
        commentHintView = headerView.findViewById(R.id.bottom_comment_view_float_content);
        commentFloatView = headerView.findViewById(R.id.bottom_comment_view_float);
        // A tap on the floating hint asks the activity to open comment input.
        // WithoutDoubleClickCheckListener filters repeated taps.
        commentHintView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if(getActivity() != null) {
                StatisticsUtil.onEvent(activity, "coup", "评论下图片引导评论框点击");
                ((CoupPagerActivity) getActivity()).showCommentInput();
            }
        }));

        topicReferText = headerView.findViewById(R.id.topic_refer_header);
        topicReferLayout = headerView.findViewById(R.id.topic_refer_header_view);
        titleView = headerView.findViewById(R.id.coup_content_view_title);
        timeLayout = headerView.findViewById(R.id.coup_content_view_time_view);
        contentView = headerView.findViewById(R.id.coup_content_view_content);
        timeView = headerView.findViewById(R.id.coup_content_view_time);
        publishTimeView = headerView.findViewById(R.id.coup_content_view_publish_time);
        imageGridView = headerView.findViewById(R.id.coup_image_list);
        talentImage = headerView.findViewById(R.id.coup_header_talent_img);
        advertisementView = headerView.findViewById(R.id.advertisement_view);
        advertisementView.setShowBannerTitle(false);
        advertisementView.setShowBannerIconTag(false);
        knowledgeReferText = headerView.findViewById(R.id.knowledge_refer_header);
        commentTopView = headerView.findViewById(R.id.sort_view_main);
        commentTopView.setVisibility(View.VISIBLE);
        // A new sort order reloads comments from page 1 with isLoadingMore cleared, so the list is
        // replaced, and the activity is told about the new order.
        commentTopView.setListener(new CommentTopView.CommentTopViewUpdateListener() {
            @Override
            public void onSortTypeChanged(int sort) {
                commentSortType = sort;
                isLoadingMore = false;
                loadComments(false);
                ((CoupPagerActivity) activity).onCommentSortChanged(commentSortType);
            }
        });
        commentTopView.showBottomLine();

        tabRecommend = headerView.findViewById(R.id.tv_header_recommend);
        tabComment = headerView.findViewById(R.id.tv_header_comment);
        tabLike = headerView.findViewById(R.id.tv_header_like);
        tabGift = headerView.findViewById(R.id.tv_header_gift);

        tabTextViews.add(tabRecommend);
        tabTextViews.add(tabComment);
        tabTextViews.add(tabLike);
        tabTextViews.add(tabGift);

        lineRecommend = headerView.findViewById(R.id.line_header_recommend);
        lineComment = headerView.findViewById(R.id.line_header_comment);
        lineLike = headerView.findViewById(R.id.line_header_like);
        lineGift = headerView.findViewById(R.id.line_coup_header_gift);

        getTabLines.add(lineRecommend);
        getTabLines.add(lineComment);
        getTabLines.add(lineLike);
        getTabLines.add(lineGift);

        // Each tab click sets currentTab before switchTab, because switchTab and refresh read the
        // field to decide what to load.
        tabRecommend.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            currentTab = TAB_RECOMMEND;
            switchTab();
            StatisticsUtil.onEvent(activity, "coup", "切换到相关列表");
        }));
        tabComment.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            currentTab = TAB_COMMENT;
            switchTab();
            StatisticsUtil.onEvent(activity, "coup", "切换到评论列表");
        }));
        tabLike.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            currentTab = TAB_LIKE;
            switchTab();
            StatisticsUtil.onEvent(activity, "coup", "切换到点赞列表");
        }));
        tabGift.setOnClickListener(new WithoutDoubleClickCheckListener((view) -> {
            currentTab = TAB_GIFT;
            switchTab();
            StatisticsUtil.onEvent(activity, "coup", "切换到礼物列表");
        }));

        descView = headerView.findViewById(R.id.desc);
        followButton = headerView.findViewById(R.id.follow_header);
        tabStripLayout = headerView.findViewById(R.id.tabstrip_layout);
        praisedIcon = headerView.findViewById(R.id.coup_praised);
        likeAnimView = headerView.findViewById(R.id.like_anim_iv);

        // Ignores fast double taps and requires a login, a network connection and a loaded author.
        // followProcess gets the current follow state and chooses the statistics label by it.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                if (Util.needLogin(activity)) {
                    return;
                }
                if (checkNetwork(true) && coup != null && coup.getUser() != null) {
                    FollowUtil.followProcess(getActivity(), coup.getUser().getMemberId(), coup.getUser().isFollowed(), followButton, CoupDetailFragment.this,
                            "coup", coup.getUser().isFollowed() ? "取消关注作者成功数" : "关注作者成功数");
                }
            }
        });

        authorHeadView = headerView.findViewById(R.id.coup_detail_head);
        locationView = headerView.findViewById(R.id.coup_detail_location);
        nickView = headerView.findViewById(R.id.coup_detail_nick);
        nickView.setIsShowTalentTag(false);

        likeCountView = headerView.findViewById(R.id.coup_like_count);
        likeLayout = headerView.findViewById(R.id.like_layout);
        // The flag is set before the praise starts, so the animation that follows counts this as a
        // tap.
        likeLayout.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
            @Override
            public void onClickWithoutDoubleCheck(View v) {
                isLikeClicked = true;
                showLikeOperation();
            }
        }));

        // tabStripTop is refreshed on every header layout. If tabLayout reports 0, it is estimated
        // as the header height minus 110 dp on the comment tab or 40 dp otherwise; a 1500 px
        // header at 110 dp = 330 px gives 1170.
        headerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            LogUtil.d(LOG_TAG, "top[" + top + "] bottom[" + bottom + "]");
            if (tabLayout != null) {
                tabStripTop = tabLayout.getTop();
            }

            // 获取不到tabStripTop值时，根据头部高度重新计算
            if (tabStripTop == 0) {
                int headerHeight = bottom - top;
                int topHeight = ScreenUtil.dip2px(activity, currentTab == TAB_COMMENT ? 110 : 40);
                tabStripTop = headerHeight - topHeight;
            }
        });

        videoView = headerView.findViewById(R.id.coup_detail_videoview);
        uploadingView = headerView.findViewById(R.id.video_uploading);
        videoFrame = headerView.findViewById(R.id.video_frame);
        uploadProgress = headerView.findViewById(R.id.upload_progressbar);
        reloadView = headerView.findViewById(R.id.reload);
        uploadTips = headerView.findViewById(R.id.upload_tips);

        VideoHelper.resetVideoSize(activity, videoView);

        // 创建event和receiver的管理者ReceiverGroup。
        if (receiverGroup == null) {
            receiverGroup = new ReceiverGroup();
        }
        if (controllerCover == null) {
            controllerCover = new ControllerCover(activity, videoView);
        }
        controllerCover.setCoverEnabled(true);
        // Relies on isContinue having been read from the arguments before createHeaderView runs in
        // onViewCreated.
        videoView.setNeedRequestAudioFocus(isContinue);
        VideoHelper.initVideoView(activity, videoView, videoEventHandler, receiverGroup, controllerCover, this, this);
        giftHorizontalLayout = headerView.findViewById(R.id.gift_horizontal_layout_header);
        giftLayoutHeader = headerView.findViewById(R.id.gift_layout_header);
        beanLayout = headerView.findViewById(R.id.bean_layout);
        giftGiveCount = headerView.findViewById(R.id.gift_give_count);

        return headerView;
    }

    /**
     * The praise itself is done by the activity. On success with a loaded coup, the follow guide
     * may be offered.
     */
    public void showLikeOperation() {
        if (getActivity() != null && getActivity() instanceof CoupPagerActivity) {
            ((CoupPagerActivity) getActivity()).doPraise(new OperateResultListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    if (isSuccess && coup != null) {
                        onUserFollowClick(coup.getUser());
                    }
                }
            });
        }
    }

    private CoupUploadService uploadService;

    /**
     * Both flags are true while this coup's video upload is in progress or pending. showCoupData
     * then shows the upload overlay instead of a player, and onUploadComplete clears both.
     */
    private boolean isBackgroundUploading = false;

    private boolean isUploading = false;

    private String videoUrl;

    private View uploadingView;

    private View reloadView;

    private TextView uploadTips;

    /**
     * 视频上传服务连接
     */
    private ServiceConnection uploadServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(UPLOAD_LOG_TAG, "onServiceConnected");
            uploadService = ((CoupUploadService.CoupUploadServiceBinder) service).getService();
            // 添加上传进度事件监听
            uploadService.addUploadListener(coupId, CoupDetailFragment.this);
            // 服务绑定完成时，检查是否有后台上传任务，显示其视频帧
            CoupUploadService.CoupUploadInfo info = uploadService.getUploadInfo(coupId);
            if (info != null && info.getVideo() != null) {
                ImageUtil.displayImage(ImageUtil.getPath(info.getVideo().getUrl()), videoFrame);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(UPLOAD_LOG_TAG, "onServiceDisconnected");
        }
    };

    /**
     * Enables each give button only when the gift's cost fits the balance: cost 50 with a balance
     * of 30 is disabled, and with 50 it is enabled. A negative balance leaves the buttons as they
     * are. The button is taken as the last child of each LinearLayout item, and only TextViews
     * whose tag is a GiftInfo are changed.
     */
    private void updateGiftEnabled(long yuandou) {
        if (giftLayoutHeader != null) {
            if (yuandou < 0) {
                return;
            }
            int childCount = giftLayoutHeader.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View giftView = giftLayoutHeader.getChildAt(i);
                    if (giftView instanceof LinearLayout) {
                        LinearLayout giftItemLayout = (LinearLayout) giftView;
                        int itemChildCount = giftItemLayout.getChildCount();
                        View giftButton = giftItemLayout.getChildAt(itemChildCount - 1);
                        if (giftButton instanceof TextView) {
                            GetGiftConfig.GiftInfo giftInfo = (GetGiftConfig.GiftInfo) giftButton.getTag();
                            if (giftInfo != null) {
                                giftButton.setEnabled(giftInfo.getCostYuandou() <= yuandou);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters: the arguments must be read before initMusicFocus and createHeaderView use
     * isContinue, and the header and adapter must exist before any loading starts. The detail
     * loads only after the upload state is known, so showCoupData can choose between player and
     * upload overlay.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coupId = getArguments() != null ? getArguments().getString(COUP_ID_KEY) : "";
        giftId = getArguments() != null ? getArguments().getString("giftid") : "";
        currentTab = getArguments() != null ? getArguments().getInt("EventPosition") : 0;
        eventType = getArguments() != null ? getArguments().getString("EventType") : null;
        startTime = getArguments() != null ? getArguments().getInt("starttime",0) : 0;
        isContinue = getArguments() != null && getArguments().getBoolean("continue", false);
        tabStick = getArguments() != null && getArguments().getBoolean("tabstick", false);
        initMusicFocus();
        refreshListView = view.findViewById(R.id.pull_refresh_view);

        listView = refreshListView.getRefreshableView();
        refreshListView.setOnRefreshListener(this);
        listView.setSelector(getResources().getDrawable(R.color.transparent));

        // The header is added before setAdapter, the order ListView expects on older platform
        // versions.
        headerView = createHeaderView();
        listView.addHeaderView(headerView);
        listItems = new ArrayList<>();
        listAdapter = new CoupDetailListAdapter(activity, listItems);
        listAdapter.setEventId("coup");
        // Starts the adapter on the comment type. switchTab later sets the real tab once the
        // detail has loaded.
        listAdapter.setTabType(String.valueOf(TAB_COMMENT));
        listView.setAdapter(listAdapter);

        tabBarHeight = (int) (getResources().getDisplayMetrics().density * 50);


        // Keeps the tab strip in the header while scrollY is at or above tabStripTop, putting it
        // back if it was removed. Past that point the strip is removed and the activity shows its
        // docked strip. For example, with tabStripTop 1170 and scrollY 1200 the strip is docked.
        // tabLayout is always reset to 81 or 41 dp.
        refreshListView.setOnScrollListener(new OnScrollYListener() {

            @Override
            protected void onScrollYChanged(int scrollY) {
                LogUtil.d(LOG_TAG, "setOnScrollListener scrollY[" + scrollY + "]");
                if (getActivity() != null && getActivity() instanceof CoupPagerActivity) {
                    CoupPagerActivity coupPagerActivity = (CoupPagerActivity) getActivity();
                    coupPagerActivity.onScrollYChanged(scrollY);
                    isScrolledPastTabs = scrollY > tabStripTop;
                    if (scrollY <= tabStripTop) {
                        coupPagerActivity.updateTabStrip(false, currentTab == TAB_COMMENT);
                        if (tabLayout.getChildCount() == 0) {
                            tabLayout.addView(tabStripLayout);
                        }
                    } else {
                        if (tabLayout.getChildCount() > 0) {
                            tabLayout.removeAllViews();
                        }
                        coupPagerActivity.updateTabStrip(true, currentTab == TAB_COMMENT);
                    }
                    UIUtil.setLinearLayoutParams(tabLayout, -1, Util.dpToPixel(activity, currentTab == TAB_COMMENT ? 81 : 41));
                }
            }

            @Override
            protected void onItemScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onItemScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                if (listAdapter != null) {
                    listAdapter.onListScroll(refreshListView, view, firstVisibleItem, visibleItemCount);
                }
            }
        });

        // 绑定视频上传服务
        CoupUploadService.bind(activity, uploadServiceConnection);
        String uploadService = ((CoupPagerActivity) activity).getUploadInfo();

        // 更新进度条状态
        if (!TextUtils.isEmpty(uploadService)) {
            isBackgroundUploading = true;
            isUploading = true;
            if (uploadProgress != null) {
                uploadProgress.setContent("0%");
                uploadProgress.setShowCountdown(false);
            }

            if (uploadingView != null) {
                uploadingView.setVisibility(View.VISIBLE);
            }

            CoupUploadService.CoupUploadInfo uploadInfo = Util.parseJson(uploadService, CoupUploadService.CoupUploadInfo.class);
            DraftInfo draftInfo = new DraftInfo();
            draftInfo.setId(coupId);
            draftInfo.setType(0);
            draftInfo.setUploadInfo(uploadService);
            CoupDraftUtil.saveDraft(draftInfo);
            CoupUploadService.startUpload(activity, uploadInfo);
        } else {
            // With no new upload, a saved draft for this coup is looked up off the main thread. If
            // one exists, its upload is restarted. onPostExecute shows the overlay when needed and
            // only then calls loadCoupDetail, so showCoupData sees the final upload flags.
            RxUtil.runAsync(null, new RxUtil.AsyncListener() {

                @Override
                public void doInBackground(Object param) {
                    DraftInfo draftInfo = CoupDraftUtil.getDraft(coupId);
                    if (draftInfo != null) {
                        isBackgroundUploading = true;
                        isUploading = true;
                        CoupUploadService.CoupUploadInfo uploadInfo = Util.parseJson(draftInfo.getUploadInfo(), CoupUploadService.CoupUploadInfo.class);
                        CoupUploadService.startUpload(activity, uploadInfo);
                    } else {
                        isBackgroundUploading = false;
                        isUploading = false;
                    }
                }

                @Override
                public void onPostExecute() {
                    if (isBackgroundUploading) {
                        if (uploadProgress != null) {
                            uploadProgress.setContent("0%");
                            uploadProgress.setShowCountdown(false);
                        }

                        if (isUploading && uploadingView != null) {
                            uploadingView.setVisibility(View.VISIBLE);
                        }
                    }
                    loadCoupDetail();
                }
            });
        }

        if (!TextUtils.isEmpty(uploadService)) {
            loadCoupDetail();
        }

        // Positions include the header, so the header count is subtracted before indexing
        // listItems. Liker rows open the member's home and gift rows open the gift animation.
        // Related and comment rows take no action here.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            LogUtil.i(LOG_TAG, "position " + position);
            if (listItems == null || listView == null) {
                LogUtil.i(LOG_TAG, "position return");
                return;
            }

            if (ButtonClickUtil.isFastDoubleClick(v)) {
                LogUtil.i(LOG_TAG, "position return");
                return;
            }

            int realPosition = position - listView.getHeaderViewsCount();
            CoupCommentLikedData itemData = Util.getItem(listItems, realPosition);

            LogUtil.i(LOG_TAG, "realPosition " + realPosition);
            if (itemData != null) {
                int type = itemData.getItemType();
                switch (type) {
                    case TAB_LIKE:
                        GetLikedGuyList.Liker liker = itemData.getLiker();
                        if (liker != null) {
                            RouterUtil.openMemberHome(liker.getMemberId());
                        }
                        break;
                    case TAB_GIFT:
                        StatisticsUtil.onEvent(activity, "coup", "礼物列表单条礼物点击");
                        GetMyGiftList.Gift itemGift = itemData.getGift();
                        if (itemGift != null) {
                            LogUtil.i(LOG_TAG, "giftInfo : " + itemGift.getGiftGifImage());
                            RouterUtil.openGiftAnimation(itemGift.getGiftGifImage());
                        } else {
                            LogUtil.i(LOG_TAG, "giftInfo null");
                        }
                        break;
                    default:
                        break;
                }

            } else {
                LogUtil.i(LOG_TAG, "item null");
            }
        });
        StatisticsUtil.onEvent(activity, "coup", EventContants.coupDetailShow());
        loadCommentsGuide();
        // Registration comes last, after the header and list exist, because the subscribers touch
        // those views. releasePlayer unregisters.
        EventBusUtil.register(this);
    }

    /**
     * The "knowledge_video_volume" flag, true when unset, is used as the silent setting. Only a
     * continued, non-silent video pauses background music; otherwise the video is just marked as
     * having focus.
     */
    private void initMusicFocus() {
        boolean isSilent = ProfileUtil.isKeyFlagSaved("knowledge_video_volume", true);
        if (isContinue && !isSilent) {
            MusicPlayerService.pauseMusic(activity);
        } else {
            MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);
        }
    }

    @Override
    public void Y() {
        super.Y();
    }

    /**
     * Loads the comment hint document. On success, the first entry's text is shown and cached; on
     * failure, the cached text is shown, or the bundled guide if nothing is cached. Both callbacks
     * return if the activity is already gone.
     */
    private void loadCommentsGuide() {
        if (commentHintView != null) {
            DocumentServiceUtil.getDocuments("index_comments_guide", new DocumentServiceUtil.OnGetDocumentListener() {
                @Override
                public void onSuccess(DocumentServiceReq.Documents documents) {
                    if (activity == null) {
                        return;
                    }
                    DocumentServiceReq.DocumentsBean documentBean = Util.getItem(documents.getIndexCommentsGuide(), 0);
                    if (commentHintView != null && documentBean != null) {
                        String content = documentBean.getContent();
                        ProfileUtil.setKeyValue(commentHintKey, setCommentHint(content));
                    }
                }

                @Override
                public void onFailure() {
                    if (activity == null) {
                        return;
                    }

                    if (commentHintView != null) {
                        String defaultContent = ProfileUtil.getKeyValue(commentHintKey);
                        setCommentHint(defaultContent);
                    }
                }
            });
        }
    }

    /**
     * Fills the header from a FindCoup response and runs again on every pull-down. It expects the
     * header views and listView to exist, and it ends by telling the host that the coup has loaded
     * and by saving a history record.
     */
    public void showCoupData(FindCoup.FindCoupResponseData data) {
        listView.setVisibility(View.VISIBLE);
        coup = data.getCoup();
        if (coup != null) {
            shareUrl = coup.getShareUrl();
            bindAuthor();

            Feed.UGCContentBean content = coup.getContent();
            if (content != null) {
                // The media type label for statistics is "视频" when video JSON exists, else "图片"
                // when image JSON exists, else "无". It is sent only on the first load.
                if (shouldReportCoupDetail) {
                    String couptype = "无";
                    if (!TextUtils.isEmpty(content.getUgcVideoJson())) {
                        couptype = "视频";
                    } else if (!TextUtils.isEmpty(content.getImgJson())) {
                        couptype = "图片";
                    }
                    StatisticsUtil.onGioEventCoupDetail(content.getResourceId(), content.getTitle(), eventType, content.getShipCode(), couptype);
                    shouldReportCoupDetail = false;
                }

                contentView.setTextWithParagraphSpacing(content.getContent());

                if (!TextUtils.isEmpty(content.getTitle())) {
                    titleView.setText(content.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                } else {
                    titleView.setVisibility(View.GONE);
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timeLayout.getLayoutParams();
                if (params != null) {
                    // The time row sits 16 dp below the content when there is no title, and 6 dp
                    // when there is one.
                    params.topMargin = Util.dpToPixel(activity, TextUtils.isEmpty(content.getTitle()) ? 16 : 6);
                }

                // The publish time text is set only when both the age text and a positive creation
                // time exist. Otherwise the previous text stays.
                if (!TextUtils.isEmpty(content.getAge()) && content.getCreateAt() > 0) {
                    timeView.setText(Util.getFormatString(activity.getResources().getString(R.string.coup_publish_time), Util.getPublishTime(content.getCreateAt()) + " " + content.getAge()) + "时");
                }
                publishTimeView.setVisibility(View.GONE);

                if (Util.getCount(content.getImagejsonList()) > 0) {
                    imageGridView.setVisibility(View.VISIBLE);
                    String authorName = "";
                    if (coup != null && coup.getUser() != null) {
                        authorName = coup.getUser().getNickName();
                    }
                    // A new grid adapter is built on each load. Laying out the parent again is
                    // posted to the next frame, after the grid has its adapter.
                    GridImageAdapter adapter = new GridImageAdapter<>(activity,imageGridView,content.getImageUrls(),content.getImagejsonList(),eventType,isSelf);
                    adapter.setAuthorName(authorName);
                    imageGridView.setAdapter(adapter);
                    imageGridView.post(new Runnable() {
                        @Override
                        public void run() {
                            if(imageGridView.getParent() != null){
                                imageGridView.getParent().requestLayout();
                            }
                        }
                    });
                } else {
                    imageGridView.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(content.getLocation()) && TextUtils.isEmpty(content.getLocation())) {
                    locationView.setVisibility(View.INVISIBLE);
                } else {
                    locationView.setText(content.getLocation());
                    locationView.setVisibility(View.VISIBLE);
                }

                // A praised coup hides the like icon, uses the filled background and white count
                // text. playLikeAnimation applies the same mapping after its animation.
                praisedIcon.setVisibility(content.isPraise() ? View.GONE : View.VISIBLE);
                likeLayout.setBackgroundResource(content.isPraise() ? R.drawable.note_like : R.drawable.green_circle_stroke);
                praisedIcon.setBackgroundResource(content.isPraise() ? R.drawable.unlike_detail : R.drawable.like_detail);
                likeCountView.setTextColor(activity.getResources().getColor(content.isPraise() ? R.color.white : R.color.c8));

                Feed.CounterBean counter = coup.getCounter();
                if (counter != null) {
                    // A negative like count is ignored, and a count of zero hides the number.
                    if (counter.getLikeCount() >= 0) {
                        likeCount = counter.getLikeCount();
                        likeCountView.setVisibility(likeCount <= 0 ? View.GONE : View.VISIBLE);
                        likeCountView.setText(String.valueOf(likeCount));
                    }
                    // The counter's count is cast to int. The badge text changes only for positive
                    // counts, while its visibility follows the same rule as in switchTab.
                    commentCount = (int) counter.getCommentCount();
                    if (commentCountView != null) {
                        if (commentCount > 0) {
                            commentCountView.setText(String.valueOf(commentCount));
                        }
                        commentCountView.setVisibility(commentCount > 0 && currentTab != TAB_COMMENT ? View.VISIBLE : View.GONE);
                    }
                }

                if (Util.getCount(content.getImageUrls()) > 0) {
                    imageUrl = content.getImageUrls().get(0);
                }
                // 所属知识标题
                if (TextUtils.isEmpty(content.getUgcResourceTitle())) {
                    knowledgeReferText.setVisibility(View.GONE);
                } else {
                    knowledgeReferText.setVisibility(View.VISIBLE);
                    knowledgeReferText.setText(content.getUgcResourceTitle());
                    knowledgeReferText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        StatisticsUtil.onEvent(activity, "coup", "所属知识标题点击");
                        ComponentModelUtil.startComponent(activity, content.getSkipModel(), "妙招");
                    }));
                }

                // 所属话题标签
                Feed.Topic topic = Util.getItem(content.getTopics(), 0);
                if (topic != null && !TextUtils.isEmpty(topic.getTopicName())) {
                    topicReferLayout.setVisibility(View.VISIBLE);
                    topicReferText.setText(topic.getTopicName());
                    topicReferText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        StatisticsUtil.onEvent(activity, "coup", "所属话题标签点击");
                        ComponentModelUtil.startComponent(activity, topic.getSkipModel(), "妙招详情");
                    }));
                } else {
                    topicReferLayout.setVisibility(View.GONE);
                }

                // Only the first video is used. A fresh open resets the player first, and a
                // continued one starts at startTime, clamped to 0 if negative, then seeks to it
                // again 500 ms later before clearing it.
                Feed.VideoJson video = Util.getItem(content.getVideojsonList(), 0);
                Log.i("CoupUploadService", "showCoupData isBackgroundUploading : " + isBackgroundUploading + ", isUploading : " + isUploading + ", video : " + (video == null ? "null" : video.getUrl()));
                if (video != null && !TextUtils.isEmpty(video.getUrl())) {
                    if (!isContinue) {
                        resetVideo();
                    }
                    videoView.setVisibility(View.VISIBLE);
                    videoUrl = video.getUrl();
                    videoView.setVideoPath(videoUrl);
                    controllerCover.setCoverUrl(video.getCoverUrl());
                    controllerCover.setPlaying(false);
                    if (isContinue) {
                        if(startTime < 0) {
                            startTime = 0;
                        }
                        videoView.start(startTime);
                        videoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoView.seekTo(startTime);
                                startTime = 0;
                            }
                        },500);
                        controllerCover.showPlayingState();
                        controllerCover.hideCoverImage();
                    }
                } else if (isBackgroundUploading) {
                    resetVideo();
                    if (isUploading && uploadingView != null) {
                        uploadingView.setVisibility(View.VISIBLE);
                        reloadView.setOnClickListener(new WithoutDoubleClickCheckListener((view) -> {
                            if (checkNetwork(true)) {
                                reloadView.setVisibility(View.GONE);
                                uploadProgress.setVisibility(View.VISIBLE);
                                uploadProgress.setContent("0%");
                                uploadProgress.setProgress(0);
                                uploadTips.setText(R.string.loading);
                                if (uploadService != null) {
                                    isUploading = true;
                                    isBackgroundUploading = true;
                                    uploadService.upload(uploadService.getUploadInfo(coupId));
                                }
                            }
                        }));
                    }
                } else {
                    videoView.setVisibility(View.GONE);

                }
            }

            // Talent authors get their description and a tappable tag image. Other authors get a
            // formatted count of their published coups.
            Talent talent = coup.getTalent();
            if (talent != null) {
                if (talent.isTalent()) {
                    descView.setText(talent.getTalentDesc());

                    talentImage.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage(talent.getTalentBgPic(), talentImage);

                    TalentUtil.talentTagClick(activity, talentImage, talent.getSkipModel());
                } else {
                    descView.setText(Util.getFormatString(activity.getString(R.string.coup_detail_count), talent.getPublishCoupCount()));
                }
            }

            if (interactionListener != null) {
                interactionListener.onCoupLoaded(this, coup);
            }

            if (shouldShowBroadcast) {
                shouldShowBroadcast = false;
                BroadcastUtil.broadcastCoup(activity, coup, 3000);
            }

            saveHistory(coup);
        }
    }


    /**
     * 礼物展示Dialog
     */
    private void showGiftDialog(FindCoup.FindCoupResponseData data) {
        Feed feed = data.getCoup();
        if(feed != null){
            String giftGifUrl = feed.getGiftGifImage();
            if(!TextUtils.isEmpty(giftGifUrl)){
                CoupGiftDialog dialog = new CoupGiftDialog(getActivity(),giftGifUrl);
                dialog.show();
                if(headerView != null){
                    headerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(dialog != null){
                                dialog.dismiss();
                            }
                        }
                    },2000);
                }
            }
        }
    }

    /**
     * Binds the author to the header and to the activity's bar. Because comments can arrive before
     * the detail, replies already in the list are re-marked once authorMemberId is known. The
     * nickname gets 80 dp for the user's own coup, or 79 + 80 dp for other users' coups, and the
     * follow button is hidden on one's own coup.
     */
    private void bindAuthor() {
        Feed coup =this.coup;
        if (null == coup) {
            return;
        }

        Feed.SimpleUserTagBean user = coup.getUser();
        if (null != user) {
            isSelf = UserInforUtil.isSelf(Integer.parseInt(user.getMemberId()));
            ImageUtil.displayImage(user.getIco(), authorHeadImage, R.drawable.default_head);

            if (listAdapter != null) {
                listAdapter.setIsSelf(isSelf);
            }

            authorMemberId = user.getMemberId();
            // 标记已加载评论回复中的作者
            if (Util.getCount(listItems) > 0) {
                for (CoupCommentLikedData data : listItems) {
                    if (data.comment != null) {
                        bindReplyAuthors(data.comment);
                    }
                }
            }
            
            
            if (!TextUtils.isEmpty(user.getIco())) {
                ImageUtil.displayImage(Util.getCropImageUrl(user.getIco(), Util.dpToPixel(activity, 40)), authorHeadView, R.drawable.default_head);
            } else {
                authorHeadView.setImageResource(R.drawable.default_head);
            }
            authorHeadView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if(this.coup != null) {
                    StatisticsUtil.onEvent(activity, "coup", "妙招作者头像点击");
                    RouterUtil.openUserHomePage(user.getMemberId(), user.getNickName(), 3000);
                }
            }));
            nickView.initNameAndTag(false, user.getNickName(), user.getTags());
            nickView.getTitleView().setTextAppearance(R.style.text_color_white);
            nickView.adjustTitleLength(ScreenUtil.dip2px(activity, isSelf ? 80 : (79 + 80)), Util.getCount(user.getTags()));

            if (!UserInforUtil.isSelf(Integer.parseInt(user.getMemberId()))) {
                followButton.setVisibility(View.VISIBLE);
                try {
                    boolean isFollowed = user.isFollowed();
                    followButton.setBackgroundResource(isFollowed ? R.drawable.ic_followed_detail : R.drawable.ic_follow_detail);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                followButton.setVisibility(View.GONE);
            }
            ((CoupPagerActivity) getActivity()).updateAuthorInfo(user.getIco(), user.getNickName(), isSelf, user.isFollowed());
        }
    }

    /**
     * Records the visit in local history. Without a title, at most the first 20 characters of the
     * text are used; a 35-character text gives its first 20.
     */
    public void saveHistory(Feed coup) {
        if (coup != null) {
            HistoryRecordInfo historyInfo = new HistoryRecordInfo();
            Feed.UGCContentBean content = coup.getContent();
            if (content != null) {
                historyInfo.setId(content.getResourceId());
                String title;
                if (TextUtils.isEmpty(content.getTitle())) {
                    title = content.getContent().length() > 20 ? content.getContent().substring(0, 20) : content.getContent();
                } else {
                    title = content.getTitle();
                }
                historyInfo.setTitle(title);
                historyInfo.setType(1);
                historyInfo.setCreateTime(DateTimeUtil.getCurrentTimestamp());
                historyInfo.setContent(content.getContent());
                historyInfo.setImgUrl(getImageUrl());
                historyInfo.setVipStatus(0);
                HistoryUtil.addHistory(historyInfo);
            }
        }
    }

    /**
     * Replaces the like button with a GIF for 1000 ms when praising or 600 ms when not, then
     * restores it styled for the new state. The count shown is read from the coup's counter when
     * the method is called. The statistics event is sent only for a tap.
     */
    public void playLikeAnimation(boolean isPraised) {
        if (likeCountView != null && coup != null) {
            int resId = isPraised ? R.drawable.like_anim : R.drawable.unlike_anim;
            int duration = isPraised ? 1000 : 600;
            try {
                final long counter = coup.getCounter().getLikeCount();
                likeLayout.setVisibility(View.GONE);
                likeAnimView.setVisibility(View.VISIBLE);
                GifDrawable gifDrawable = new GifDrawable(getResources(), resId);
                likeAnimView.setImageDrawable(gifDrawable);
                likeAnimView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        likeAnimView.setVisibility(View.GONE);
                        likeLayout.setVisibility(View.VISIBLE);
                        likeCountView.setVisibility(counter > 0 ? View.VISIBLE : View.GONE);
                        likeCountView.setText(String.valueOf(counter));
                        likeCountView.setTextColor(activity.getResources().getColor(isPraised ? R.color.white : R.color.c8));
                        likeLayout.setBackgroundResource(isPraised ? R.drawable.note_like : R.drawable.green_circle_stroke);
                        praisedIcon.setVisibility(isPraised ? View.GONE : View.VISIBLE);
                        praisedIcon.setBackgroundResource(isPraised ? R.drawable.unlike_detail : R.drawable.like_detail);
                        if (isLikeClicked) {
                            isLikeClicked = false;
                            StatisticsUtil.onEvent(activity, "coup", EventContants.coupLike());
                        }
                    }
                }, duration);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public int getTab() {
        return currentTab;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_coup_detail;
    }

    /**
     * Only OK results for request code 2 are handled. Action 1 finishes the activity and action 2
     * reloads the current tab.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                if (data != null) {
                    int action = data.getIntExtra("Action", 0x00);
                    if(1 == action){
                        finishActivity();
                    }else if(2 == action){
                        refresh();
                    }

                }
                break;
        }
    }

    @Override
    public void k() {
        super.k();
    }

    /**
     * Undoes what onViewCreated and createHeaderView set up: the event bus registration, the
     * player, the cover receiver, the upload listener and the service binding.
     */
    public void releasePlayer() {
        EventBusUtil.unregister(this);
        if (videoView != null) {
            videoView.stop();
            videoView.stopPlayback();
        }

        if (receiverGroup != null) {
            receiverGroup.removeReceiver("controller_cover");
        }

        if (uploadService != null) {
            // 避免内存泄露，移除上传进度事件监听
            uploadService.removeUploadListener(coupId);
        }
        CoupUploadService.unbind(activity, uploadServiceConnection);
        Log.i(LOG_TAG, "releasePlayer unbindService");
    }

    /**
     * Callbacks the host activity must implement. onAttach enforces this with a cast.
     */
    public static interface CoupDetailInteractionListener {
        void onCoupLoaded(Fragment fragment, Feed coup);

        void onFullScreenChanged(boolean isFullScreen);
    }

    /**
     * Fails fast with a descriptive ClassCastException if the activity does not implement the
     * interface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (CoupDetailInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CoupDetailInteractionListener");
        }
    }

    @Override
    public void E_() {
        // Drops the listener reference taken in onAttach.
        super.E_();
        interactionListener = null;
    }

    private CoupDetailInteractionListener interactionListener;

    /**
     * Pull-down reloads the whole detail. The callback then calls switchTab, which reloads the
     * first page of the current tab.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);
        loadCoupDetail();
    }

    /**
     * Pull-up loads the next page of the current tab. isLoadingMore is set first so onPageLoaded
     * appends instead of clearing.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        isLoadingMore = true;
        if (currentTab == TAB_RECOMMEND) {
            loadRelationCoups(isLoadingMore);
        } else if (currentTab == TAB_COMMENT) {
            loadComments(isLoadingMore);
        } else if (currentTab == TAB_LIKE) {
            loadLikers(isLoadingMore);
        } else {
            loadGifts(isLoadingMore);
        }
    }

    /**
     * Lets the activity change the comment order. The sort bar is updated to match and comments
     * reload from page 1. Nothing happens before the header exists.
     */
    public void sortComments(int sortType) {
        if(commentTopView != null) {
            commentSortType = sortType;
            commentTopView.updateSortViewByType(commentSortType);
            loadComments(false);
        }
    }

    /**
     * 外部方法主动设置tab
     */
    public void setTab(int currentTab) {
        this.currentTab = currentTab;
        switchTab();
    }

    public void scrollToTop() {
        if (refreshListView != null) {
            refreshListView.getRefreshableView().smoothScrollToPosition(0);
        }
    }

    /**
     * Adjusts the like count of the first comment row with the event's id by one, up or down, and
     * sets the user's like status to 1 or 0. Related, liker and gift rows have no comment and are
     * skipped.
     */
    public void onCommentLiked(AddDeleteEvent event) {
        if (Util.getCount(listItems) > 0 && !TextUtils.isEmpty(event.getResourceId())) {
            boolean hasFind = false;
            for (CoupCommentLikedData itemData : listItems) {
                if (null == itemData.getComment()) {
                    continue;
                }
                if (event.getResourceId().equals(itemData.getComment().getCommentId())) {
                    hasFind = true;
                    Comment comment = itemData.getComment();
                    comment.setLikedCount(comment.getLikedCounts() + (event.isAdd() ? 1 : -1));
                    comment.setUserLikedStatus(event.isAdd() ? 1 : 0);
                    break;
                }
            }
            if (hasFind && listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Updates the follow state on the coup's author and the button image. coup.getUser() must not
     * be null.
     */
    public void updateFollowButton(boolean isFollowed) {
        if (coup != null) {
            coup.getUser().setFollowed(isFollowed);
            followButton.setBackgroundResource(isFollowed ? R.drawable.ic_followed_detail : R.drawable.ic_follow_detail);
        }
    }

    /**
     * True when the comment tab has at least one comment. It feeds the floating comment entry's
     * visibility.
     */
    private boolean hasComments;

    /**
     * Works only on the comment tab. Data with replied-member info is a reply and goes into its
     * parent's reply list. Any other data is a new comment, inserted at the top with the next
     * floor number, so a top floor of 12 makes the new one 13. The count then rises by one.
     */
    public void addReply(Comment data, String commentId) {
        if (listAdapter != null && currentTab == TAB_COMMENT) {
            if (data.getRepliedMemberInfo() != null) {
                for (CoupCommentLikedData item : listItems) {
                    Comment temp = item.comment;
                    if (temp != null && temp.getCommentId() != null && temp.getCommentId().equals(commentId)) {
                        CommentUserInfo commentUser = data.getCommentMemberInfo();
                        String commentAuthorId = null;
                        if (commentUser != null) {
                            commentAuthorId = commentUser.getMemberId();
                        }

                        if (commentAuthorId != null && commentAuthorId.equals(authorMemberId)) {
                            commentUser.setAuthor(true);
                        }

                        List<Comment> replyComments = temp.getReplyCommentList();
                        // A parent with no reply list gets a new one holding just this reply.
                        if (replyComments == null) {
                            replyComments = new ArrayList<Comment>();
                            replyComments.add(data);
                            temp.setReplyCommentList(replyComments);
                        } else {
                            if(Util.getCount(replyComments) >= 0) {
                                replyComments.add(data);
                            }
                        }
                        break;
                    }
                }
            } else {
                // The floor follows the current first row. It is 1 when that row has no comment,
                // and it stays unset when the list is empty.
                CoupCommentLikedData commentedData = Util.getItem(listItems, 0);
                if (commentedData != null) {
                    int floor = commentedData.getComment() != null ? commentedData.getComment().getFloor() + 1 : 1;
                    data.setFloor(floor);
                }
                CoupCommentLikedData itemData = new CoupCommentLikedData(TAB_COMMENT);
                itemData.setComment(data);
                listItems.add(0, itemData);
                hasComments = true;
                if (commentFloatView != null) {
                    commentFloatView.setVisibility(!isScrolledPastTabs&&hasComments && currentTab == TAB_COMMENT ? View.VISIBLE : View.GONE);
                }
            }
            if (commentTopView != null) commentTopView.updateCount(1, true);
            listAdapter.notifyDataSetChanged();

            if (emptyLayout.getVisibility() == View.VISIBLE) {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Progress may be reported off the main thread, so the view update is posted to the UI thread.
     * Nothing is done when the fragment has no activity.
     */
    @Override
    public void onUploadProgress(int progress) {
        Log.i(UPLOAD_LOG_TAG, "progressListener progress : " + progress);
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Log.i(UPLOAD_LOG_TAG, "progressListener progress on ui thread");
                if (uploadProgress != null) {
                    uploadProgress.setContentProgress(progress);
                }
            });
        }
    }

    /**
     * On failure the progress ring is replaced by the reload button and a failure tip. On success
     * the overlay closes, the uploaded video is loaded with its cover, and its JSON is written
     * into the coup's content so later reads find the video. Both outcomes clear the upload flags.
     */
    @Override
    public void onUploadComplete(Feed.VideoJson videoJson, boolean isSuccess, boolean isAuth) {
        Log.i(UPLOAD_LOG_TAG, "complete success : " + isSuccess + ", videoJson : " + Util.getJson(videoJson));
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Log.i(UPLOAD_LOG_TAG, "complete success on ui thread");

                if (!isSuccess) {
                    if (uploadProgress != null) {
                        uploadProgress.setVisibility(View.GONE);
                    }
                    if (reloadView != null) {
                        reloadView.setVisibility(View.VISIBLE);
                    }
                    if (uploadTips != null) {
                        uploadTips.setText("视频上传失败");
                    }
                } else {
                    if (uploadingView != null) {
                        uploadingView.setVisibility(View.GONE);
                    }
                    if (videoView != null) {
                        videoView.setVisibility(View.VISIBLE);
                        videoUrl = videoJson.getUrl();
                        videoView.setVideoPath(videoUrl);
                        if (controllerCover != null) {
                            controllerCover.setCoverUrl(videoJson.getCoverUrl());
                        }
                    }
                    if (coup != null) {
                        List<Feed.VideoJson> videoJsons = new ArrayList<>();
                        videoJsons.add(videoJson);
                        coup.getContent().setUgcVideoJson(Util.getJson(videoJsons));
                    }
                }

                isBackgroundUploading = false;
                isUploading = false;
            });
        }
    }

    /**
     * Clears the resume point, stops the player at position 0, and puts the cover into its stopped
     * state with the cover image hidden.
     */
    public void resetVideo() {
        startTime = 0;
        if(videoView != null) {
            videoView.stop();
            videoView.seekTo(0);
        }
        if (controllerCover != null) {
            controllerCover.cancelUpdate();
            controllerCover.showStopState();
            controllerCover.setCoverVisible(false);
        }
    }

    /**
     * Handles the controller's assist events after the default handling. It ignores them once the
     * list, the video view or the activity is gone.
     */
    private OnVideoViewEventHandler videoEventHandler = new OnVideoViewEventHandler() {
        @Override
        public void onAssistHandle(BaseVideoView baseVideoView, int eventCode, Bundle bundle) {
            super.onAssistHandle(baseVideoView, eventCode, bundle);
            if (listView == null || videoView == null || activity == null) {
                return;
            }
            switch (eventCode) {
                case -66001:
                    needResetVideo = true;
                    break;
                case -104:
                    // For -104, when the stored position has reached the duration (both are still
                    // 0 before the first -99017 event), in-page full screen is toggled without
                    // rotating. Otherwise the orientation is flipped and pull-to-refresh is
                    // disabled while going to landscape.
                    if (videoPosition >= videoDuration) {
                        if (isVideoFullScreen) {
                            VideoHelper.resetVideoSize(activity, videoView);
                            if (getActivity() != null) {
                                ((CoupPagerActivity) getActivity()).exitFullScreen();
                                BabyHealthActionBar actionBar = ((CoupPagerActivity) getActivity()).getBabyHealthActionBar();
                                actionBar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getLayoutParams();
                            params.width = ScreenUtil.getScreenWidth(activity);
                            params.height = ScreenUtil.getRealHight(activity) - Util.getStatusBarHeight(activity);
                            videoView.setLayoutParams(params);
                            if (getActivity() != null) {
                                ((CoupPagerActivity) getActivity()).enterFullScreen();
                                BabyHealthActionBar actionBar = ((CoupPagerActivity) getActivity()).getBabyHealthActionBar();
                                actionBar.setVisibility(View.GONE);
                            }
                        }
                        isVideoFullScreen = !isVideoFullScreen;
                        if (controllerCover != null) {
                            controllerCover.setFullScreen(isVideoFullScreen);
                        }
                        if (!isVideoFullScreen) {
                            noop();
                        }
                    } else {
                        activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        setRefreshMode(isLandscape);
                        if (isLandscape) {
                            noop();
                        }
                    }
                    break;
                case -100:
                    // 控制层的后退事件
                    handleBackPressedResult();
                    break;
                case -111:
                    videoView.stop();
                    break;
            }
        }

        @Override
        public void requestRetry(BaseVideoView baseVideoView, Bundle bundle) {
        }
    };

    private void noop() {

    }

    /**
     * For -99005, a statistics event is sent and the case falls through to refresh the cover's
     * play state, like -99019 and -99015. -99016 sends statistics and resets the video. -99017
     * stores the duration and position used by the -104 handler.
     */
    @Override
    public void onPlayerEvent(int i, Bundle bundle) {
        switch (i) {
            case -99005:
                StatisticsUtil.onEvent(activity, "coup", "原生视频播放暂停次数");
                // 暂停后同样刷新播放状态
            case -99019:
            case -99015:
                if (controllerCover != null) {
                    controllerCover.updatePlayState();
                }
                break;
            case -99016:
                StatisticsUtil.onEvent(activity, "coup", "原生视频完整播放次数");
                String couptype="";
                if(coup != null && coup.getContent() != null){
                    couptype = coup.getContent().getTitle();
                }
                StatisticsUtil.onGioEvent("coup_video_compleplay","coupID",coupId,"couptitle",couptype,"location","妙招详情");
                resetVideo();
                break;
            case -99017:
                if (bundle != null) {
                    videoDuration = bundle.getInt("int_arg1");
                    videoPosition = bundle.getInt("int_arg2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Player errors are only logged, and playback state is left to the player.
     */
    @Override
    public void onErrorEvent(int i, Bundle bundle) {
        LogUtil.d(LOG_TAG, "onErrorEvent: eventCode[" + i + "]");
    }

    /**
     * Removes the player from its current parent and empties the container, then returns the same
     * view so the caller can place it elsewhere. Any error is printed and the view is still
     * returned.
     */
    public PlayerBaseVideoView detachVideoView() {
        try {
            if (videoView != null && videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            if (videoContainer != null) {
                videoContainer.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return videoView;
    }

    /**
     * Empties the container before adding the player back, so it never holds more than the one
     * view.
     */
    public void attachVideoView() {
        if (videoContainer != null) {
            videoContainer.removeAllViews();
            videoContainer.addView(videoView);
        }
    }

    private ReceiverGroup receiverGroup;

    @Override
    public void m() {
        // If the video is playing, it is paused and the cover shows the paused state with its
        // image. The adapter is also told to pause its rows.
        super.m();
        if (controllerCover != null && videoView != null && videoView.isPlaying()) {
            videoView.pause();
            controllerCover.cancelUpdate();
            controllerCover.showPauseState();
            controllerCover.setCoverVisible(true);
        }
        if (listAdapter != null) {
            listAdapter.onPause(activity, refreshListView);
        }
    }

    /**
     * Takes the strip out of tabLayout before returning it, because a view can have only one
     * parent and the caller places it elsewhere.
     */
    public View getTabStripLayout() {
        if(tabLayout != null){
            tabLayout.removeAllViews();
        }
        return tabStripLayout;
    }

    /**
     * One list row. itemType selects which payload the adapter reads: a related feed, a comment, a
     * liker or a gift. Only that payload is set, and the others stay null.
     */
    public static class CoupCommentLikedData {
        private int itemType;
        private Comment comment;
        private GetLikedGuyList.Liker liker;
        private Feed feed;
        private GetMyGiftList.Gift gift;

        /**
         * For comment rows, this holds the coup author's member id.
         */
        private String hint;

        /**
         * Marks the first related row under the comments, whose topTitle holds the section
         * heading.
         */
        private boolean isTop;

        private String topTitle;

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public void setTopTitle(String topTitle) {
            this.topTitle = topTitle;
        }

        public CoupCommentLikedData(int type) {
            itemType = type;
        }

        /**
         * The row type is inferred from the payload: a null comment makes it a liker row, and
         * anything else makes it a comment row.
         */
        public CoupCommentLikedData(Comment comment, GetLikedGuyList.Liker liker) {
            this.comment = comment;
            this.liker = liker;
            itemType = this.comment == null ? TAB_LIKE : TAB_COMMENT;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int ItemType) {
            this.itemType = ItemType;
        }

        public Comment getComment() {
            return comment;
        }

        public void setComment(Comment comment) {
            this.comment = comment;
        }

        public GetLikedGuyList.Liker getLiker() {
            return liker;
        }

        public void setLiker(GetLikedGuyList.Liker liker) {
            this.liker = liker;
        }

        public Feed getFeed() {
            return feed;
        }

        public void setFeed(Feed feed) {
            this.feed = feed;
        }

        public GetMyGiftList.Gift getGift() {
            return gift;
        }

        public void setGift(GetMyGiftList.Gift gift) {
            this.gift = gift;
        }

        /**
         * Alias of getItemType and setItemType. Both pairs read and write the same field.
         */
        public int getType() {
            return itemType;
        }

        public void setType(int type) {
            itemType = type;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }
    }
}
