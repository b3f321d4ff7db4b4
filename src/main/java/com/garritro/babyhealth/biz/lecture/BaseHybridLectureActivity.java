/*
 * Shows one lecture's detail screen: a rebuilt list header with the player, web intro and tab bar;
 * a list that shows either more lectures (tab 0) or comments (tab 1); a bottom buy or register
 * bar; and a comment input bar. onCreate finds the views and calls resetPage, which creates fresh
 * adapters and a fresh header and then calls loadDetail(0). The detail response decides access and
 * comment rights, which player view to use, which tab to load and how the bottom bar looks. Each
 * tab's first page calls refreshLectureState, which sets the player and entry state from the
 * lecture status. Flags set by broadcasts, events or a login are acted on in onResume through
 * loadDetail(2). onPause saves the play position and onResume restores it.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.AddPlayBackReq;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.api.lecture.FindLectures;
import com.garritro.babyhealth.api.lecture.LectureRegister;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.comment.LectureCommentAdapter;
import com.garritro.babyhealth.biz.lecture.adapter.HybridLecturePageAdapter;
import com.garritro.babyhealth.biz.lecture.widget.HybridHeaderView;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.biz.vip.model.AppointStateEvent;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.biz.vip.model.OtherInfoBean;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.CommonPageData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.comment.event.CommentContentImageClick;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentEvent;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.history.model.HistoryRecordInfo;
import com.garritro.lib.history.util.HistoryUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.ui.view.webview.WebViewListenerKt;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.QiniuSharedPreferencesUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The router registers this screen under the intro path and fills the Autowired fields from the
 * route extras. The activity listens for pull-to-refresh, list item clicks, ad clicks, comment
 * sort changes, header tab switches and bottom buy button clicks, so most callbacks below come
 * from those views.
 */
@Route(path = "/lecture/intro")
public class BaseHybridLectureActivity extends LecturePlayerActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener,
        AdClickListener, CommentTopView.CommentTopViewUpdateListener, HybridHeaderView.SwitchListener, ComposeBuyView.BtnClickListener {

    private static final String TAG = "BaseHybridLectureActivity";

    public static final int TYPE_INTRO = 1, TYPE_COMMENT = 2, TYPE_ENTRY = 3, TYPE_EXTRA = 4;
    /**
     * Entry states decide what onButtonClick does. IDLE ignores the press, PLAYING opens VIP
     * payment, REGISTER sends a registration request and REGISTERED reloads the detail with type
     * 3. onConfigurationChanged shows the buy bar again in portrait only when the state is not
     * IDLE.
     */
    private static final int STATE_IDLE = 0, STATE_PLAYING = 1, STATE_REGISTER = 2, STATE_REGISTERED = 3;

    @Autowired(name = "comment_data")
    CommentListResponseData.CommentInfo mCommentInfo;
    @Autowired(name = "from")
    String mFrom;
    /**
     * Route id of the lecture. onCreate copies it into the inherited lectureId only when it is
     * nonzero, so a zero id keeps whatever the parent already set.
     */
    @Autowired(name = "id")
    int mId;
    /**
     * Source label from the route. onCreate picks a statistics event from it and turns it into the
     * intent's "from" extra.
     */
    @Autowired(name = "refer")
    String mRefer;

    /**
     * Player view the parent created, captured in onCreate before resetPage replaces playerView
     * with the header's own player. loadDetail puts it back into the header and makes it the
     * active player when a finished lecture can be played, or on a first load when the lecture has
     * an audition URL.
     */
    private PlayerControlView mSavedPlayerView;
    private RelativeLayout mRootLayout;
    private View mTabPlaceholderView;
    /**
     * Latest successful detail response; each loadDetail success replaces it. The bottom bar,
     * favorite icons, entry tip and VIP URLs all read from it.
     */
    private Detail.DetailResponseData mDetailData;
    /**
     * mCommentShown is true when the user may comment, as set by setCommentEnabled. mIsVip holds
     * the VIP flag from the last detail response.
     */
    private boolean mCommentShown, mIsVip;
    /**
     * Start time of the latest detail request. When the header web page finishes, the page load
     * time is computed from it and reported.
     */
    private long mRequestStartTime;
    private BaseWebView mWebView;
    private HybridHeaderView mHeaderView;
    private BaseRefreshListView mRefreshListView;
    private ListView mListView;
    /**
     * Backing list of other lectures, shared with mPageAdapter. mFindLecturesListener appends each
     * fetched page to it.
     */
    private List<Detail.Lecture> mLectureList;
    private LinearLayout mTitleView;
    private HybridLecturePageAdapter mPageAdapter;
    private LectureCommentAdapter mCommentAdapter;
    private String mVipUrl;
    private ComposeBuyInfo mComposeBuyInfo;
    /**
     * mTopHolderView holds the header's top bar and comment sort view in place.
     * mFloatingHolderView is the pinned container those two children move into once the header
     * scrolls past mFloatingThreshold.
     */
    private LinearLayout mTopHolderView, mFloatingHolderView;
    private View mCommentTabView, mAllUnderline, mLecturerUnderline, mLookMoreContainer, mLookMoreText;
    private TextView mLecturerTab, mAllTab;
    private View mFooterView;
    private CommentBottomView mCommentBottomView;
    private String mFromSource;
    /**
     * Current entry state, one of the STATE_ constants. refreshLectureState, showVipPreview and a
     * successful registration set it; resetPage and onResume set it back to IDLE.
     */
    private int mEntryState = STATE_IDLE;
    /**
     * Guard that lets refreshLectureState(false) run its body once. resetPage, a pay event, a
     * phone bind result and a login detected in onResume clear it so the next call runs again.
     */
    private boolean mDataLoading = false;
    /**
     * 1-based number of the next page to request for each tab. Each successful first page moves
     * its counter to 2.
     */
    private int mLecturePage = 1, mCommentPage = 1;
    /**
     * Index 0 is the lecture tab and index 1 the comment tab. An entry becomes true once that
     * tab's first page is requested or loaded, so onTabSelected does not fetch it again; resetPage
     * clears both.
     */
    private boolean[] mPageLoaded = new boolean[2];
    /**
     * True while the header reports the detail tab through setFloatingEnabled. It drives the
     * list's bottom margin and whether the comment bar can show.
     */
    private boolean mIsDetailTab = true;
    /**
     * mCurrentTab is 0 for lectures and 1 for comments. mLastState at -1 makes the next
     * refreshLectureState scroll the list to the top once and then set it to 0.
     */
    private int mCurrentTab = 0, mCommentTotal = 0, mLastState = -1;
    /**
     * Asks for a detail reload. onResume clears it and calls loadDetail(2); a loadDetail success
     * on the refresh path also clears it.
     */
    private boolean mNeedRefreshData = false;
    private boolean mNoMoreLectures = false, mNoMoreComments = false;
    private ComposeBuyView mBottomBuyView;
    /**
     * mTabIndex keeps the last comment sort type chosen in the header and is passed to
     * loadComments. A value of 3 skips inserting the VIP stripe.
     */
    private int mTabIndex = 0, mSpareCount = 0;
    /**
     * Guest status taken at create time and on a new intent. If onResume finds the user is no
     * longer a guest, it forces a detail reload.
     */
    private boolean mIsGuestAtStart = false;
    private FrameLayout mFullScreenContainer = null;
    /**
     * Loading view handed to the web view; getLoadingView inflates it once and then reuses it.
     */
    private View mLoadingView = null;

    /**
     * Receives the phone-bind result broadcast. onCreate registers it for that single action and
     * onDestroy unregisters it.
     */
    private BroadcastReceiver mVipBindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics agent hook, called before any early return so every delivery is recorded.
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Drops broadcasts with no action, since onVipPhoneBindResult switches on the action
            // string.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            onVipPhoneBindResult(intent);
        }
    };

    /**
     * 滚动时是否更新顶部标题栏的显示
     */
    private boolean mTitleFloatingEnabled = false;
    /**
     * mIgnorePause is set by an ad click so the next pause skips saving and the next resume skips
     * restoring the play position. mFloatingShown tells whether the top bar is currently pinned.
     */
    private boolean mIgnorePause = false, mFloatingShown = false;
    /**
     * Scroll distance in pixels, given by the header through setFloatingViewHeight. While it is
     * still 0, the scroll listener skips all pinning logic.
     */
    private int mFloatingThreshold = 0;
    private boolean mScrollEnabled = true;
    /**
     * Index of the first visible row and the absolute top offset of that row, recorded on each
     * scroll while mScrollEnabled is true.
     */
    private int mLastScrollIndex = 0, mScrollOffset = 0;
    /**
     * True for any loadDetail type other than 0. It skips share view setup, the player swap for
     * audition lectures, stats and history, and it resets the list adapter only when the tab
     * changed.
     */
    private boolean mIsRefreshing = false;

    /**
     * Handles pages of other lectures for tab 0. The rows are shown through mCommentAdapter, which
     * wraps mPageAdapter.
     */
    private APIBase.ResponseListener<FindLectures.FindLecturesResponseData> mFindLecturesListener = new APIBase.ResponseListener<FindLectures.FindLecturesResponseData>() {

        @Override
        public void onSuccess(FindLectures.FindLecturesResponseData data, String url, String errorCode, String message, boolean success) {
            // Appends only while a lecture list exists; resetPage always creates one before any
            // request.
            if (mLectureList != null) {
                CommonPageData commonPageData = data.getPlaybackPage();
                if (commonPageData != null) {
                    mLectureList.addAll(commonPageData.getContent());
                    // Sets the end flag from the page's hasNext. updateCommentLoadState later
                    // turns it into the no-data footer.
                    mNoMoreLectures = !commonPageData.hasNext();
                }
                // Reads the page number before incrementing it. A first response reads 1 and
                // leaves the counter at 2, and only that first page marks tab 0 loaded and
                // refreshes the lecture state.
                int page = mLecturePage;
                mLecturePage++;
                if (page == 1) {
                    mPageLoaded[0] = true;
                    // Passing false means this runs only while mDataLoading is clear.
                    refreshLectureState(false);
                }

                // The list's adapter is mCommentAdapter, which serves lecture rows from the shared
                // mPageAdapter, so it is the one that must be notified.
                if (mCommentAdapter != null) {
                    mCommentAdapter.notifyDataSetChanged();
                }
            }

            // Puts the footer back into load-more mode and stops the spinner; this runs on success
            // even when mLectureList is null.
            finishListRefresh();
        }

        @Override
        public void onFailure(int errorCode, String message) {
            finishListRefresh();
        }

        @Override
        public void onFailureWithException(String url, Exception exception) {
            ResponseErrorNotifier.notifyError(this, url, exception);
        }

    };

    /**
     * Cleared when a CommentEvent arrives with no image selection pending, so onPause then skips
     * pausing. onResume sets it back to true.
     */
    protected boolean mCanPause = true;

    /**
     * 保存播放时间
     */
    private boolean saveLastPlayPosition() {
        // Returns false and saves nothing when there is no lecture or player, or when the lecture
        // is not finished and has no audition URL. pausePlayback treats false as a signal to stop.
        if (this.lecture == null || (!this.lecture.isEnd() && TextUtils.isEmpty(this.lecture.getNoVipAuditionUrl())) || playerView == null) {
            return false;
        }

        long position = playerView.getPlayProgress();
        LogUtil.debugWithFile("saveLastPlayPosition position : " + position + "" + playerView.getDuration());
        // Compares whole seconds. For example, progress 125400 ms and duration 125900 ms both give
        // 125, so the stored position becomes 0 and the next visit starts from the beginning.
        if (position / 1000 == playerView.getDuration() / 1000) {
            position = 0;
        }

        if (!playerView.isExperience()) {
            // 如果是体验课开始播放不存储时间
            QiniuSharedPreferencesUtil.init(mContext);
            // Saves under buildLectureKey(lectureId), the same key restoreLastPlayPosition reads.
            QiniuSharedPreferencesUtil.saveLastPlayDuration(buildLectureKey(lectureId), position);
        }
        return true;
    }

    private void setCommentEnabled(boolean enabled) {
        // Stores the flag that updateCommentBottomVisibility and reportLectureStats read, and
        // turns interaction on comment rows on or off to match.
        mCommentShown = enabled;

        if (mCommentAdapter != null) {
            mCommentAdapter.setInteractable(enabled);
        }
    }

    private void refreshCommentAdapter(boolean fromUser) {
        // Setting the adapter again makes the list rebind, so switching between lecture rows and
        // comment rows takes effect at once. fromUser true selects comment mode.
        if (mListView != null) {
            mCommentAdapter.setUseBaseAdapter(fromUser);
            mListView.setAdapter(mCommentAdapter);
        }
        // Refreshes the footer mode and comment bar for the chosen tab, even when the list is
        // missing.
        updateCommentLoadState(fromUser);
    }

    private void setLandscapeOrientation(boolean allowRotation) {
        // USER lets the device rotate. loadDetail passes false at the start of each request and
        // true only when a finished lecture is playable.
        mContext.setRequestedOrientation(allowRotation ? ActivityInfo.SCREEN_ORIENTATION_USER : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void showVipPreview() {
        // Used when the user cannot fully watch the lecture. Setting PLAYING makes the bottom
        // button open VIP payment.
        mEntryState = STATE_PLAYING;
        setListBottomMargin(mIsDetailTab);

        // Without an audition URL, the player shows a still background in the default state;
        // otherwise it is set up to play the audition in EXPERIENCE state.
        if (TextUtils.isEmpty(this.lecture.getNoVipAuditionUrl())) {
            playerView.setState(PlayerControlView.State.DEFAULT);
            playerView.showBackground(this.lecture.getPic());
            playerView.setPlayControlViewListener(this);

        } else {
            // Plays the audition as audio and resets the player's init status so it can set up
            // again.
            playerView.setVideo(false);
            playerView.resetInitializedStatusWhenReEntry();
            //只有会员或者免费才不显示试听提示
            playerView.setShowTip(!(mIsVip && !this.lecture.isVipCompose()) && !this.lecture.isFree() && this.lecture.isNormalUser() && !isPendingRestore);
            if (mDetailData != null) {
                playerView.setVipUrl(mDetailData.getVipurl());
            }
            playerView.setPlayRelativeInformation(Uri.parse(this.lecture.getNoVipAuditionUrl()),
                    this.lecture.getNoVipAudiotionImg(), null, PlayerControlView.State.EXPERIENCE, this);
        }

        mBottomBuyView.setVisibility(View.VISIBLE);
        String vipButtonStyle = "";
        // An unbought VIP bundle takes its button text from the server's other info. All other
        // cases use the VIP button case together with the VIP warning.
        if (lecture != null && lecture.isVipCompose() && mComposeBuyInfo != null && !mComposeBuyInfo.isBuy()) {
            OtherInfoBean otherInfoBean = mDetailData.getOtherInfo();
            if (otherInfoBean != null && !TextUtils.isEmpty(otherInfoBean.getButtonText())) {
                vipButtonStyle = otherInfoBean.getButtonText();
            }
            mBottomBuyView.setTwoLineBtnInfo(vipButtonStyle);
        } else {
            if (mDetailData != null && mDetailData.getVipButton() != null) {
                vipButtonStyle = mDetailData.getVipButton().getVipButtonCase();
            }
            mBottomBuyView.setTwoLineBtnInfo(vipButtonStyle, mDetailData != null ? mDetailData.getVipWarn() : null);
        }
        // Updates the favorite icons and shows or hides the right and share buttons to follow the
        // player's hide-share flag.
        updateActionBarButtons(true);
    }

    private void reportLectureStats(boolean free, int curLectureStatus) {
        // Status 1 or 2 reports an introduction view. Status 4 reports a review when commenting is
        // allowed and no unbought bundle exists, otherwise an introduction view. Other statuses
        // report nothing.
        String from = StatisticsUtil.getFromByEventType(getIntent().getStringExtra("from"));
        String emptyLabel = "";
        if (curLectureStatus != 1 && curLectureStatus != 2) {
            if (curLectureStatus == 4) {
                if (mCommentShown) {
                    if (mComposeBuyInfo == null || mComposeBuyInfo.isBuy()) {
                        StatisticsUtil.onEvent(mContext, "lecture", free ? "" : "");
                        StatisticsUtil.onGioVipLectureReview(String.valueOf(lectureId), from);
                        return;
                    }
                }
                StatisticsUtil.onEvent(mContext, "lecture", !free ? "" : emptyLabel);
                StatisticsUtil.onGioContentIdentity("viplecture_introduction", String.valueOf(lectureId), lecture.getTitle(),
                        from, true);
            }
        } else {
            StatisticsUtil.onEvent(mContext, "lecture", !free ? "" : emptyLabel);
            StatisticsUtil.onGioContentIdentity("viplecture_introduction", String.valueOf(lectureId), lecture.getTitle(),
                    from, true);
        }
    }

    @Override
    public void onPlayTipDismissed() {
        StatisticsUtil.onGioEvent("viplecture_trybuy", "contentID", String.valueOf(lectureId));
    }

    @Override
    public void setFloatingEnabled(boolean floating) {
        // The header calls this when its detail section is active or not. The comment bar and list
        // margin follow, and when not on the detail tab the adapter is told to hide all rows.
        mIsDetailTab = floating;

        updateCommentBottomVisibility(floating);
        setListBottomMargin(floating);
        mCommentAdapter.setHideAll(!mIsDetailTab);
    }

    @Override
    public void onSortTypeChanged(int sortType) {
        // Stores the sort type and reloads comments from page 1 with it.
        mTabIndex = sortType;
        loadComments(sortType, true);
    }

    @Override
    public int getContentView() {
        return R.layout.hybrid_lecture_main;
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    public void showVipDialog(String err) {
        // Dialog with two buttons. The first only closes it; the second, after a double-click
        // check, closes it and opens VIP payment.
        DialogUtil.showCustomAlertDialog(mContext, err, null, "", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
            }
        }, "", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                DialogUtil.cancelDialog(v);
                openVipPayment();
            }
        });
    }

    public void updateCommentBottomVisibility(boolean show) {
        if (mCommentBottomView != null) {
            // The comment bar stays hidden while the community is off, no lecture is loaded or
            // comments are closed. Otherwise it shows only when the caller asks and commenting is
            // allowed.
            if (BaseApplication.isCommunityOff() || lecture == null || lecture.isCommentClosed()) {
                mCommentBottomView.setVisibility(View.GONE);
            } else {
                mCommentBottomView.setVisibility(show && mCommentShown ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Only pulling from the end is enabled, in onCreate and setPagingEnabled, so pulling down has
     * nothing to do here.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void setFloatingViewHeight(LinearLayout holderView, int threshold) {
        // Until the header calls this, mTopHolderView is null and the threshold is 0, so the
        // scroll listener returns before calling toggleFloatingHolder.
        mTopHolderView = holderView;
        mFloatingThreshold = threshold;
    }

    public void updateCommentCount2(boolean add) {
        if (mHeaderView != null) {
            // Changes the header's comment count by one, up when add is true and down otherwise.
            mHeaderView.updateCommentCount(1, add);
        }
    }

    @Override
    public void onLineChanged(String url) {
        // Marks the switch, pauses, then points the player at the new URL. The lecture keeps the
        // URL so a later setLine uses the current line.
        super.onLineChanged(url);
        if (playerView != null) {
            playerView.setSwitchLine(true);
            playerView.pause();
            playerView.setUri(Uri.parse(url));
        }

        if (lecture != null) {
            lecture.setUrl(url);
        }
    }

    @Override
    public void bindFavoriteButton(Button button) {
        super.bindFavoriteButton(button);
        // The icon comes from the detail's collection flag and shows not-favorite while no detail
        // is loaded.
        updateFavoriteIcon(mDetailData != null && mDetailData.isCollection());
    }

    private void updateFavoriteIcon(boolean isFavorite) {
        if (favoriteButton != null) {
            favoriteButton.setBackgroundResource(isFavorite ? R.drawable.icon_knowledge_favorite : R.drawable.icon_knowledge_not_favorite);
        }
    }

    public void setFloatingVisible(boolean visible) {
        if (mTitleView != null) {
            // Child 0 is the action bar view that onCreate moved into the title view; it and the
            // container are shown or hidden together.
            View view = mTitleView.getChildAt(0);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            mTitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据悬浮控制占位View
     */
    private void toggleFloatingHolder() {
        // Moves the top bar (child 0) and sort view (child 1) between the inline holder and the
        // floating holder.
        if (mFloatingShown) { // 悬浮
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) mTopHolderView.getLayoutParams();
            if (lps != null) {
                // Fixes the inline holder's height to its current height before emptying it, so
                // the list header keeps its size and the list does not jump.
                lps.height = mTopHolderView.getHeight();
            }
            RelativeLayout topBar = (RelativeLayout) mTopHolderView.getChildAt(0);
            View cmtView = mTopHolderView.getChildAt(1);
            mTopHolderView.removeAllViews();
            mFloatingHolderView.setVisibility(View.VISIBLE);
            // Adds only into an empty holder, so calling this again in the same state does not add
            // the views twice.
            if (mFloatingHolderView.getChildCount() == 0) {
                mFloatingHolderView.addView(topBar);
                mFloatingHolderView.addView(cmtView);
            }
        } else { // 恢复
            RelativeLayout topBar = (RelativeLayout) mFloatingHolderView.getChildAt(0);
            View cmtView = mFloatingHolderView.getChildAt(1);
            mFloatingHolderView.removeAllViews();
            mFloatingHolderView.setVisibility(View.GONE);
            // Adds the children back only when the inline holder is empty, which mirrors the guard
            // in the pinned branch.
            if (mTopHolderView.getChildCount() == 0) {
                mTopHolderView.addView(topBar);
                mTopHolderView.addView(cmtView);
            }
        }
    }


    private void loadDetail(final int type) {
        // type 0 is the first or a full load; 2 is a reload from onResume or a pay or bind flag; 3
        // comes from pressing the registered button. Any type other than 0 counts as a refresh.
        Detail detail = new Detail(lectureId);

        mIsRefreshing = type != 0;
        // The next comment load starts from page 1 again.
        mCommentPage = 1;
        // Keeps portrait until the response shows the lecture can be played.
        setLandscapeOrientation(false);

        mRequestStartTime = detail.getRequestStartTimestamp();

        detail.request(mContext, true, this, true, type == 2 || type == 3, true, new APIBase.ResponseListener<Detail.DetailResponseData>() {

            @Override
            public void onSuccess(Detail.DetailResponseData data, String url, String errorCode, String message, boolean success) {
                if (success) {
                    if (data != null) {
                        mDetailData = data;
                        // Copies the VIP flag into the buy info so the bottom bar can use it when
                        // it renders.
                        mComposeBuyInfo = data.getBuyInfo();
                        if (mComposeBuyInfo != null) {
                            mComposeBuyInfo.setVip(data.getIsVip());
                        }
                        // Sets up the share view only on the first load, using the source and the
                        // lecture's id and title.
                        if (mShareView != null && !mIsRefreshing) {
                            mShareView.mGIOInfor = new ShareView.GIOInfor(mFromSource, String.valueOf(data.getLecture().getId()), data.getLecture().getTitle());
                            mShareView.init(mContext, data.getShareType() == 0, null);
                        }

                        mIsVip = data.isVip();
                        ProfileUtil.setIsVip(mContext, mIsVip);
                        // The allow flag grants access the same way VIP or free status does in the
                        // rights checks below.
                        isPendingRestore = data.isAllow();

                        lecture = data.getLecture();
                        lecture.setShareType(data.getShareType());
                        // The player uses videoUri when refreshLectureState handles status 4.
                        videoUri = Uri.parse(lecture.getUrl());
                        initLectureInfo(lecture);

                        updateFavoriteIcon(mDetailData.isCollection());

                        if (mCommentBottomView != null) {
                            TopicSnapInfo info = new TopicSnapInfo(null, lecture.getTitle(),
                                    lecture.getIntroduction(),
                                    lecture.getFirstImg());
                            mCommentBottomView.setTopicInfo(info);
                        }

                        lecture.setShareUrl(data.getShareUrl());
                        lecture.setShareContent(data.getShareContent());

                        // Access holds for a VIP on a VIP-only lecture, a free lecture, a
                        // non-normal user, an allowed user or a bought bundle. Commenting leaves
                        // out the bundle but allows any VIP; for example, a non-VIP who bought the
                        // bundle has access but cannot comment.
                        boolean hasRight = (mIsVip && lecture.isVipOnly()) || lecture.isFree() || !lecture.isNormalUser() || isPendingRestore
                                || (mComposeBuyInfo != null && mComposeBuyInfo.isBuy());
                        boolean canComment = (mIsVip || lecture.isFree() || !lecture.isNormalUser() || isPendingRestore);
                        canComment = !lecture.isCommentClosed() && canComment && !BaseApplication.isCommunityOff();
                        setCommentEnabled(canComment);

                        // 会员未绑定手机号时跳转绑定页面
                        if (!lecture.isFree() && lecture.isNormalUser() && !isPendingRestore && mIsVip && !data.isMobileBind()) {
                            // Opens phone binding for a VIP on a paid lecture without a bound
                            // phone and closes this screen; return skips the rest of the setup.
                            RouterUtil.openBindPhoneTrue();
                            finish();
                            return;
                        }

                        // A finished lecture the user may watch shows share, turns off the
                        // floating title, reports a playback and broadcasts a listen-count update.
                        // Every other case hides share and lets the title follow scrolling.
                        if (!hasRight || !lecture.isEnd()) {
                            playerView.setHideRightShareBtn(true);
                            mTitleFloatingEnabled = true;
                        } else {
                            playerView.setHideRightShareBtn(false);
                            mTitleFloatingEnabled = false;
                            new AddPlayBackReq(lectureId).requestWithoutLoading(null);
                            BroadcastUtil.sendUpdateListenCount(mContext, lectureId);
                        }

                        mVipUrl = data.getVipurl();

                        // If the header's updateLectureInfo returns true, the player setup, tab
                        // loading, stats and buy bar update below are all skipped.
                        if (!(mHeaderView != null && mHeaderView.updateLectureInfo(data, BaseHybridLectureActivity.this))) {
                            // For playback, this allows rotation, puts the saved player into the
                            // header, restores the last position and sets mLastState to -1 so the
                            // list scrolls to the top on the next state refresh. It then sets the
                            // lines and speed options.
                            if (lecture.isEnd() && hasRight) {
                                setLandscapeOrientation(true);
                                if (mHeaderView != null) {
                                    mHeaderView.updatePlayControlView(mSavedPlayerView);
                                    playerView = mSavedPlayerView;
                                }

                                restoreLastPlayPosition(playerView);
                                mLastState = -1;
                                playerView.setLine(lecture.getUrl());
                                playerView.setLines(lecture.getLines());
                                playerView.initSpeedConfig();
                            } else if (lecture.isEnd() && !hasRight) {
                                // A finished lecture without access but with an audition URL gets
                                // the saved player too, on the first load only, with share hidden
                                // and the VIP URL set.
                                if (!TextUtils.isEmpty(lecture.getNoVipAuditionUrl()) && mHeaderView != null && !mIsRefreshing) {
                                    mTitleFloatingEnabled = false;
                                    mHeaderView.updatePlayControlView(mSavedPlayerView);
                                    playerView = mSavedPlayerView;
                                    playerView.setHideRightShareBtn(true);
                                    playerView.setVipUrl(mVipUrl);
                                }
                            }
                            // Opens on comments only when commenting is allowed and the lecture
                            // has ended. For example, a free ended lecture gives tab 1 and an
                            // unstarted one gives tab 0.
                            int tab = mCommentShown && lecture.isEnd() ? 1 : 0;
                            boolean tabChanged = mCurrentTab != tab;
                            mCurrentTab = tab;

                            // On the refresh path, a changed tab loads its content. An unchanged
                            // tab only recomputes the state, with true so the mDataLoading guard
                            // is skipped.
                            if (mNeedRefreshData || type == 2) {
                                if (tabChanged) {
                                    loadTabContent(mCurrentTab);
                                } else {
                                    refreshLectureState(true);
                                }

                                // Only the registered-button reload warns that the lecture has not
                                // started yet.
                                if (type == 3 && lecture.isNotStart()) {
                                    ToastUtil.show(mContext, "讲座还没有开始哦~");
                                }
                                mNeedRefreshData = false;
                            } else {
                                loadTabContent(mCurrentTab);
                            }

                            // Stats and the history record are written on the first load only, not
                            // on refreshes.
                            if (!mIsRefreshing) {
                                reportLectureStats(lecture.isFree(), lecture.getCurLectureStatus());
                                saveHistoryRecord(mDetailData);
                            }

                            // Marks the tab as loaded right after its request is started, so
                            // onTabSelected does not request it again.
                            mPageLoaded[tab] = true;

                            // Resets the adapter and the header's selected tab on a first load or
                            // a tab change; a same-tab refresh keeps the current list.
                            if (!mIsRefreshing || tabChanged) {
                                refreshCommentAdapter(tab != 0);

                                if (mHeaderView != null) {
                                    mHeaderView.updateSelectItem(tab, mListView);
                                }
                            }

                            // Attaches stats labels to the buy info, then rebuilds the bottom bar
                            // from type, allow flag, VIP flag and VIP URL.
                            if (mBottomBuyView != null) {
                                if (mComposeBuyInfo != null) {
                                    mComposeBuyInfo.setStatisticRelative("viplecture", String.valueOf(lectureId));
                                }
                                mBottomBuyView.updateBottomUIByType(mComposeBuyInfo, lecture.getType(),
                                        mDetailData.isAllow(), mIsVip, mDetailData.getVipurl());
                            }
                        }
                    }
                } else {
                    // A response with success false shows the connection error view with true;
                    // onFailure shows it with false.
                    showConnectExceptionView(true);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showConnectExceptionView(false);
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }

        });
    }

    private void updateCommentLoadState(boolean showComments) {
        // The flag for the visible tab picks the footer: no-data when that tab has run out,
        // load-more otherwise.
        if (mRefreshListView != null) {
            if (showComments) {
                if (mNoMoreComments) {
                    mRefreshListView.setLoadNoData();
                } else {
                    mRefreshListView.setLoadMore();
                }
            } else {
                if (mNoMoreLectures) {
                    mRefreshListView.setLoadNoData();
                } else {
                    mRefreshListView.setLoadMore();
                }
            }
        }
        // Comment bar visibility follows the same tab flag, subject to the rights checks in
        // updateCommentBottomVisibility.
        updateCommentBottomVisibility(showComments);
    }

    private void finishListRefresh() {
        // Resets the footer to load-more before ending the refresh, whatever the end flags say.
        if (mRefreshListView != null) {
            mRefreshListView.setLoadMore();
            mRefreshListView.onRefreshComplete();
        }
    }

    private void updateEntryTip(int count) {
        // Server show-info text comes first and is hidden for bundle lectures. Otherwise a
        // negative count hides the tip and any other count fills the register string; for example,
        // 120 gives the formatted text with 120.
        if (mBottomBuyView != null && mBottomBuyView.getTipView() != null) {
            TextView tipView = mBottomBuyView.getTipView();

            if (mDetailData != null && !TextUtils.isEmpty(mDetailData.getShowInfo())) {
                if (!lecture.isVipCompose()) {
                    tipView.setText(mDetailData.getShowInfo());
                    tipView.setVisibility(View.VISIBLE);
                } else {
                    tipView.setVisibility(View.GONE);
                }
            } else {
                if (count < 0) {
                    tipView.setVisibility(View.GONE);
                } else {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(Util.getFormatString(getString(R.string.lecture_register), count));
                }
            }
        }
    }

    private void refreshCommentBottom() {
        if (mCommentBottomView != null) {
            // Lets the comment bar update its content for this lecture, after a comment screen
            // returns.
            mCommentBottomView.updateContent(String.valueOf(lectureId));
        }
    }

    private void updateActionBarButtons(boolean needHideRightButton) {
        // The right and share buttons are hidden while the player's hide-share flag is set, and
        // shown when it is clear or there is no player.
        int hideRightButton = playerView != null && playerView.isHideRightShareBtn() ? 1 : 0;
        if (favoriteButton != null && mDetailData != null) {
            favoriteButton.setBackgroundResource(mDetailData.isCollection() ? R.drawable.icon_knowledge_favorite : R.drawable.icon_knowledge_not_favorite);
        }
        if (mActionBar != null) {
            if (mDetailData != null) {
                // The action bar's share button shows the favorite state; onShareButtonClick sends
                // its clicks to onFavoriteBtnClick.
                mActionBar.getShareButton().setBackgroundResource(mDetailData.isCollection() ? R.drawable.detail_bottom_favorite : R.drawable.detail_bottom_not_favorite);
            }
            mActionBar.getRightButton().setVisibility(hideRightButton != 0 ? View.GONE : View.VISIBLE);
            mActionBar.getShareButton().setVisibility(hideRightButton != 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void setFooterVisible(boolean visible) {
        // The look-more footer stays attached to the list. Hiding it drops the container padding
        // from 20dp to 0 and the text height from 44dp to 0, so it takes no space.
        if (mFooterView != null) {
            mFooterView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mLookMoreContainer != null) {
            mLookMoreContainer.setPadding(0, 0, 0, Util.dpToPixel(mContext, visible ? 20 : 0));
        }
        if (mLookMoreText != null) {
            ViewGroup.LayoutParams layoutParams1 = mLookMoreText.getLayoutParams();
            if (layoutParams1 != null) {
                layoutParams1.height = visible ? Util.dpToPixel(mContext, 44) : 0;
            }
        }
    }

    private void refreshLectureState(boolean isInitNeeded) {
        // With false, the body runs once and then waits until mDataLoading is cleared. With true,
        // the guard is skipped and the flag is left as it is.
        if (!isInitNeeded) {
            if (mDataLoading) {
                return;
            }
            mDataLoading = true;
        }
        if (lecture == null) {
            return;
        }

        // Same access rule as hasRight in loadDetail.
        boolean vipCanEntry = (mIsVip && lecture.isVipOnly()) || lecture.isFree() || !lecture.isNormalUser() || isPendingRestore;
        vipCanEntry = vipCanEntry || (mComposeBuyInfo != null && mComposeBuyInfo.isBuy());

        // This recomputation leaves out the closed-comment and community switches;
        // updateCommentBottomVisibility checks those itself.
        boolean canComment = mIsVip || lecture.isFree() || !lecture.isNormalUser() || isPendingRestore;
        setCommentEnabled(canComment);

        // Scrolls to the top once after a reset or a playback setup, then sets the marker to 0 so
        // later calls leave the scroll position alone.
        if (mLastState == -1) {
            scrollListToTop(0);
            mLastState = 0;
        }

        // Everything below needs the root layout, which resetPage hid while it rebuilt the header;
        // it is shown again here.
        if (mRootLayout == null) {
            return;
        }

        if (mRootLayout.getVisibility() != View.VISIBLE) {
            mRootLayout.setVisibility(View.VISIBLE);
        }

        updateActionBarButtons(false);

        if (playerView == null) {
            return;
        }

        // Chooses by lecture status. 2 shows the register flow, 1 the VIP preview, and 4 playback
        // or the preview depending on access. Other statuses change nothing further.
        switch (lecture.getCurLectureStatus()) {
            case 2:
                setListBottomMargin(mIsDetailTab);

                if (TextUtils.isEmpty(lecture.getNoVipAuditionUrl())) {
                    playerView.setState(PlayerControlView.State.DEFAULT);
                    playerView.showBackground(lecture.getPic());
                    playerView.setPlayControlViewListener(this);
                } else {
                    playerView.setVideo(false);
                    playerView.resetInitializedStatusWhenReEntry();
                    //只有会员或者免费才不显示试听提示
                    playerView.setShowTip(!(mIsVip && !lecture.isVipCompose()) && !lecture.isFree() && lecture.isNormalUser() && !isPendingRestore);
                    if (mDetailData != null) {
                        playerView.setVipUrl(mDetailData.getVipurl());
                    }
                    playerView.setPlayRelativeInformation(Uri.parse(lecture.getNoVipAuditionUrl()),
                            lecture.getNoVipAudiotionImg(), null, PlayerControlView.State.EXPERIENCE, this);
                }

                mBottomBuyView.setVisibility(View.VISIBLE);
                // A lecture already entered gets the grey registered button with its tip hidden;
                // otherwise the button registers.
                if (mDetailData.isEntry()) {
                    mEntryState = STATE_REGISTERED;
                    mBottomBuyView.setTwoLineBtnInfo("");
                    mBottomBuyView.setBtnBackgroundResource(R.drawable.shape_corner26_with_b2b2b2_bg);
                    mBottomBuyView.getTipView().setVisibility(View.GONE);
                } else {
                    mEntryState = STATE_REGISTER;
                    mBottomBuyView.setTwoLineBtnInfo("");
                }

                // Runs after the branch above, so the tip visibility it chooses replaces the one
                // just set.
                updateEntryTip(mDetailData.getEntryNum());
                updateActionBarButtons(true);
                break;
            case 1:
                showVipPreview();
                // Users without access to a paid lecture get no entry tip.
                if (!vipCanEntry && !lecture.isFree()) {
                    updateEntryTip(-1);
                }
                break;
            case 4:
                // With access, the lecture plays as video in PLAYBACK state with its duration. The
                // buy bar and the action bar are hidden.
                if (vipCanEntry) {
                    setListBottomMargin(false);
                    playerView.setVideo(true);
                    playerView.resetInitializedStatusWhenReEntry();
                    playerView.setShowTip(false);
                    playerView.setPlayRelativeInformation(videoUri, videoUrl, lastFrameUrl, PlayerControlView.State.PLAYBACK, this);
                    playerView.updateDuration(lecture.getVideoDuration());
                    mBottomBuyView.setVisibility(View.GONE);
                    if (mActionBar != null) {
                        mActionBar.show(false);
                    }
                } else {
                    // Without access the preview shows as for status 1, and the entry tip is
                    // always hidden.
                    showVipPreview();
                    updateEntryTip(-1);
                }
                break;
            default:
                break;

        }
    }

    private void setListBottomMargin(boolean detailTab) {
        if (mRefreshListView != null) {
            // The margin equals the pager padding dimension when true and 0 when false, leaving
            // room above the bottom bar.
            int dimen = getResources().getDimensionPixelSize(R.dimen.hybrid_lecture_pager_padding);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mRefreshListView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.bottomMargin = detailTab ? dimen : 0;
            }
        }
    }

    private void openVipPayment() {
        // Guest clicks get an extra stats event; payment opens for every user, tagged with the
        // lecture id.
        if (UserInforUtil.isGuest()) {
            StatisticsUtil.onEvent(mContext, "lecture", "成为会员按钮游客点击数");
        }
        PayUtil.openPayAfterFlagCheck(mContext, mVipUrl, 0, 0, "lecture_" + lectureId);
    }

    private void stopRefreshDelayed() {
        if (mRefreshListView != null) {
            // Ends the refresh 300 ms later so the spinner finishes visibly, for example when the
            // network is down.
            mRefreshListView.setLoadMore();

            mRefreshListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mRefreshListView.onRefreshComplete();
                }
            }, 300);
        }
    }

    private void hideCommentView() {
        if (mCommentBottomView != null) {
            mCommentBottomView.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        // Must run after onCreate assigns mRefreshListView, because the scroll listener is
        // attached to it here.
        mFloatingHolderView = (LinearLayout) findViewById(R.id.floating_holder_view);
        mTabPlaceholderView = findViewById(R.id.layout_tab_placeholder);
        mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // While a header row is first, the title bar shows once that row has scrolled 40dp
                // up, which is 120px at 3x density. Past the headers it always shows.
                if (mTitleFloatingEnabled) {
                    // 当Header View划出修改顶部的显示Tab
                    if (firstVisibleItem < mListView.getHeaderViewsCount()) {
                        int distanceHeaderView = 0;
                        if (view != null && view.getChildAt(0) != null) {
                            distanceHeaderView = view.getChildAt(0).getTop();
                            distanceHeaderView = Math.abs(distanceHeaderView);
                        }

                        if (distanceHeaderView >= Util.dpToPixel(mContext, 40)) {
                            setFloatingVisible(true);
                        } else {
                            setFloatingVisible(false);
                        }
                    } else {
                        setFloatingVisible(true);
                    }
                }

                // Pinning waits until the header has reported its threshold.
                if (view != null && view.getChildCount() > 0) {
                    if (mFloatingThreshold == 0) {
                        return;
                    }

                    int hasLooked = mRefreshListView.getRefreshableView().getHeaderViewsCount();
                    int headerHeight = Math.abs(view.getChildAt(0).getTop());

                    // mScrollEnabled is true by default, so each scroll records the first visible
                    // index and its offset.
                    if (mScrollEnabled) {
                        mScrollOffset = headerHeight;
                        mLastScrollIndex = firstVisibleItem;
                    }

                    // Unpins while the offset is below the threshold and a header row is still
                    // first; otherwise pins once. For example, with a threshold of 300px, a top of
                    // -120 stays inline and -350 pins.
                    if (headerHeight < mFloatingThreshold && firstVisibleItem < hasLooked) {
                        mFloatingShown = false;
                        toggleFloatingHolder();

                    } else if (!mFloatingShown) {
                        mFloatingShown = true;
                        toggleFloatingHolder();
                    }
                }
            }
        });


        View lecturerView = findViewById(R.id.lecturer_view);
        mCommentTabView = findViewById(R.id.all_view);

        mLecturerTab = (TextView) findViewById(R.id.lecturer);
        mLecturerUnderline = findViewById(R.id.lecturer_under);
        mAllTab = (TextView) findViewById(R.id.all);
        mAllUnderline = findViewById(R.id.all_under);

        // Both tabs share one listener that filters double clicks and calls onTabClick.
        WithoutDoubleClickCheckListener checkListener = new WithoutDoubleClickCheckListener(v -> onTabClick(v));
        lecturerView.setOnClickListener(checkListener);
        mCommentTabView.setOnClickListener(checkListener);
    }


    private void saveHistoryRecord(Detail.DetailResponseData data) {
        // Saves a history record of type 3 with the current time, the lecture's first image and
        // the detail's VIP status.
        if (data == null || data.getLecture() == null) {
            return;
        }
        Detail.Lecture lecture = data.getLecture();

        HistoryRecordInfo historyRecordInfo = new HistoryRecordInfo();
        historyRecordInfo.setId(String.valueOf(lectureId));
        historyRecordInfo.setTitle(lecture.getTitle());
        historyRecordInfo.setType(3);
        historyRecordInfo.setCreateTime(DateTimeUtil.getCurrentTimestamp());
        historyRecordInfo.setContent("");
        historyRecordInfo.setImgUrl(lecture.getFirstImg());
        historyRecordInfo.setVipStatus(data.getIsVip());

        HistoryUtil.saveRecord(historyRecordInfo);
    }

    private void onTabClick(View v) {
        if (mHeaderView != null) {
            // The header switches tabs, then the tab labels and underlines are styled, with the
            // lecturer tab selected when it is the one clicked.
            mHeaderView.switchTab(v);
            mHeaderView.updateSelectedStatus(v.getId() == R.id.lecturer_view, mLecturerTab, mLecturerUnderline, mAllTab, mAllUnderline);
        }
    }

    private void refreshLectureStateDefault() {
        this.refreshLectureState(false);
    }

    private void onNotificationSettingClick(View view) {
        // Closes the dialog and opens the system notification settings, ignoring fast repeat
        // clicks.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            DialogUtil.cancelDialog(view);
            Util.gotoNotificationSetting(mContext);
        }
    }

    private boolean isLandscapeTouch(View v, MotionEvent event) {
        // Returning true in landscape consumes the touch, so the list does not scroll while the
        // player is fullscreen.
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void onVipButtonClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            openVipPayment();
            DialogUtil.cancelDialog(view);
        }
    }

    private void showVipMore(View view) {
        // Reports the look-more tap, then shows a VIP prompt whose button opens payment.
        StatisticsUtil.onGioEvent("vipsound_more", "type", "", "contentID", String.valueOf(lectureId));
        YxyVipUtil.showVipPromptDialog(mContext, v -> onVipButtonClick(v));
    }

    private void handleBackgroundPause() {
        // Sets both background flags from whether the app is still active. It pauses only when the
        // screen is on, the app is active and pausing is allowed.
        isBackgroundPlaying = isHomeKeyPressed = !BaseApplication.isActive();
        LogUtil.debug("onPause mIsScreenOff : " + isScreenOff + ", mIsSwitchToBackground : " + isHomeKeyPressed);
        if (isScreenOff || isHomeKeyPressed || !mCanPause) {
            return;
        }

        if (playerView != null) {
            playerView.pause();
        }
    }

    private void loadComments(int sortType, final boolean refresh) {
        // When comments are off, no request is made; a state refresh is posted instead so the
        // screen still updates.
        if (BaseApplication.isCommunityOff() || lecture == null || lecture.isCommentClosed()) {
            if (mRefreshListView != null) {
                mRefreshListView.post(() -> refreshLectureStateDefault());
            }
            return;
        }

        // A first page resets the footer and turns paging and the no-more footer back on, since a
        // non-VIP cap may have turned them off.
        if (mCommentPage == 1) {
            setFooterVisible(false);
            mRefreshListView.setIsNeedLoadMore(true);
            mRefreshListView.setIsShowNoMoreData(true);
        }

        // refresh forces page 1. A loading dialog shows only for page 1, sort 0 is sent as 4, and
        // 30 comments are asked for per page.
        int requestPage = refresh ? 1 : mCommentPage;
        // 第一次请求需要loading，下滑不需要
        CommentUtil.getCommentsPage(requestPage == 1 ? mContext : null, "LEAT", String.valueOf(lectureId), sortType == 0 ? 4 : sortType,
                requestPage, 30, new APIBase.ResponseListener<CommentsRspData>() {

                    @Override
                    public void onSuccess(CommentsRspData data, String url, String errorCode, String message, boolean success) {
                        // Failed or empty responses only end the pull spinner.
                        if (data == null || !success) {
                            if (mRefreshListView != null) {
                                mRefreshListView.onRefreshComplete();
                            }
                            return;
                        }

                        // A refresh clears the adapter and restarts counting so the new first page
                        // replaces old rows.
                        if (refresh) {
                            mCommentPage = 1;

                            if (mCommentAdapter != null) {
                                mCommentAdapter.clear();
                            }
                        }

                        // Post-increment: a counter of 1 handles page 1 here and leaves 2 for the
                        // next load.
                        int page = mCommentPage++;
                        if (page == 1) {
                            mPageLoaded[1] = true;
                            refreshLectureState(false);

                            setListBottomMargin(mIsDetailTab);

                            if (mHeaderView != null) {
                                mCommentTotal = data.getTotal();
                                mHeaderView.initCommentCount(mCommentTotal);
                            }

                            // Non-VIP users see at most five comments on the first page, with
                            // paging off and the look-more footer shown. For example, 30 returned
                            // comments become 5.
                            boolean isVip = ProfileUtil.getIsVip(mContext);
                            if (!isVip && Util.getCount(data.getCommentList()) >= 5) {
                                List<Comment> commentList = data.getCommentList().subList(0, 5);
                                data.setCommentList(commentList);
                                mRefreshListView.setIsNeedLoadMore(false);
                                mRefreshListView.setIsShowNoMoreData(false);
                                setFooterVisible(true);
                            }

                            // The VIP stripe goes into the adapter for every sort except 3.
                            if (mTabIndex != 3) {
                                YxyVipUtil.loadVipStripeIntoAdapter(mCommentAdapter, null);
                            }
                        }

                        boolean setNoData = false;
                        if (data.getCommentList() != null && mCommentAdapter != null) {
                            if (Util.getCount(data.getCommentList()) > 0) {
                                mCommentAdapter.addItems(data.getCommentList());
                            } else {
                                setNoData = true;
                            }
                        } else {
                            setNoData = true;
                        }
                        // The end flag comes from the server's hasNext even when rows were added.
                        mNoMoreComments = !data.hasNext();

                        if (mRefreshListView != null) {
                            if (setNoData && mCommentPage > 1) {
                                mRefreshListView.setLoadNoData();
                            } else {
                                mRefreshListView.setLoadMore();
                            }
                            mRefreshListView.onRefreshComplete();
                        }

                        if (mCommentAdapter != null) {
                            // The adapter also gets hasNext and leaves loading-more mode before it
                            // redraws.
                            mCommentAdapter.setHasNext(data.hasNext());
                            mCommentAdapter.setLoadingMore(false);
                            mCommentAdapter.notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                        if (mRefreshListView != null) {
                            mRefreshListView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onFailureWithException(String url, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }

                });
    }

    private void loadTabContent(int loadPage) {
        // Tab 0 loads the next lecture page; any other value loads the next comments page with the
        // current sort.
        if (loadPage == 0) {
            loadLectures(loadPage);
        } else {
            loadComments(mTabIndex, false);
        }
    }

    /**
     * 加载上次播放时间
     */
    private void restoreLastPlayPosition(PlayerControlView playerView) {
        // Reads the position under the same key saveLastPlayPosition uses. It is applied only to a
        // finished or audition lecture with a player, resuming first and then seeking.
        QiniuSharedPreferencesUtil.init(mContext);
        long position = QiniuSharedPreferencesUtil.getLastPlayDuration(buildLectureKey(lectureId));
        LogUtil.debugWithFile("loadLastPlayPosition position : " + position);

        if (lecture != null && (lecture.isEnd() || !TextUtils.isEmpty(this.lecture.getNoVipAuditionUrl())) && playerView != null) {
            playerView.resumeAfterPause();
            playerView.updateLastPlayPosition(position);
        }
    }

    private void loadLectures(int loadPage) {
        // Requests the page in mLecturePage; the second argument is true once past the first page.
        new FindLectures(mLecturePage, true).requestWithDirection(mContext, mLecturePage > 1, true, this, mFindLecturesListener);
    }

    private void pausePlayback() {
        if (mHeaderView != null) {
            // Pauses the header's web view first, in every case.
            mHeaderView.pauseResumeWebView(true);
        }

        // Audio keeps playing and nothing is saved; after 1000 ms the background check runs, once
        // the app's active state has settled.
        if (playerView != null && playerView.isPlayingAudio()) {
            //如果正在播放音频，不暂停播放，不存储播放时间，延迟更新后台播放状态
            playerView.postDelayed(() -> handleBackgroundPause(), 1000);
            return;
        }

        LogUtil.debug("BaseHybridLectureActivity onPause mIsSwitchToBackground : " + isHomeKeyPressed + "" + mIgnorePause);
        // saveLastPlayPosition runs here as a side effect. The method stops on an ignored pause,
        // when nothing was saved or when the home key was pressed.
        if (mIgnorePause || !saveLastPlayPosition() || isHomeKeyPressed) {
            return;
        }

        // Records the progress in lastPlayPosition for the parent and pauses only when the player
        // was playing.
        boolean isPlaying = playerView.isPlaying();
        checkBackgroundState(false, isPlaying);
        if (playerView != null && isPlaying) {
            lastPlayPosition = playerView.getPlayProgress();
            LogUtil.debug("BaseHybridLectureActivity onPause mLastPlayPosition : " + lastPlayPosition);
            playerView.pause();
        }
    }

    private void onVipPhoneBindResult(Intent intent) {
        switch (intent.getAction()) {
            case "VipPhoneBindResult":
                boolean result = intent.getBooleanExtra("VipPhoneBindResult", false);
                // A successful bind flags a reload for onResume; a failed bind closes the screen.
                if (result) {
                    //绑定完手机号重新加载数据
                    mNeedRefreshData = true;
                    mDataLoading = false;
                } else {
                    finish();
                }
                break;
        }
    }

    private void scrollListToTop(int delay) {
        if (mListView != null) {
            // Runs 350 ms later, once layout has settled. It smooth-scrolls to the top and also
            // jumps there with setSelection when the first row was offset.
            mListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (mListView != null) {
                        int scrollY = 0;
                        View view = mListView.getChildAt(0);
                        if (view != null) {
                            scrollY = Math.abs(view.getTop());
                        }

                        mListView.smoothScrollToPositionFromTop(0, 0);
                        if (scrollY != 0) {
                            mListView.setSelection(0);
                        }
                    }
                }
            }, 350);
        }
    }


    @Override
    public void setPagingEnabled(boolean enableMore) {
        if (mRefreshListView != null) {
            // Paging is turned on as pull-from-end with auto style, or turned off entirely.
            mRefreshListView.setRefreshMode(enableMore ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.DISABLED,
                    BaseRefreshListView.PullStyle.AUTO);
        }
    }

    /**
     * 底部按钮响应
     */
    @Override
    public void onButtonClick() {
        switch (mEntryState) {
            case STATE_PLAYING:
                StatisticsUtil.onEvent(mContext, "lecture", "成为会员按钮点击");
                StatisticsUtil.onGioContentIdentity("viplecture_bottomcharge", String.valueOf(lectureId), null, true);
                openVipPayment();
                break;
            case STATE_REGISTER:
                StatisticsUtil.onGioContentIdentity("viplecture_enter", String.valueOf(lectureId), null, true);
                // Warns about disabled notifications, but the registration request below is sent
                // anyway.
                if (!Util.isNotificationEnabled(mContext)) {
                    DialogUtil.simpleUnKnownDialog(mContext, "系统检测到当前消息通知未开启，可能会错过讲座开场提醒哦~", "", v -> onNotificationSettingClick(v));
                }
                new LectureRegister(lectureId).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {

                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url,
                                          String errorCode, String message, boolean success) {
                        // On success the button turns grey, the state becomes REGISTERED and the
                        // tip count goes up by one locally, for example 120 to 121. An appointment
                        // event is then posted.
                        if (success) {
                            mBottomBuyView.setTwoLineBtnInfo("");
                            mBottomBuyView.setBtnBackgroundResource(R.drawable.shape_corner26_with_b2b2b2_bg);
                            mEntryState = STATE_REGISTERED;

                            updateEntryTip(mDetailData.getEntryNum() + 1);

                            AppointStateEvent event = new AppointStateEvent();
                            event.setAppointSuccess(true);
                            event.setAppointType(1);
                            EventBusUtil.post(event);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String message) {
                    }

                    @Override
                    public void onFailureWithException(String url,
                                                       Exception exception) {
                        ResponseErrorNotifier.notifyError(this, url, exception);
                    }

                });
                break;
            case STATE_REGISTERED:
                // The flag plus type 3 takes loadDetail's refresh path, which warns when the
                // lecture has not started yet.
                mNeedRefreshData = true;
                loadDetail(3);
                break;
            default:
                break;
        }
    }

    @Override
    public ComposeBuyInfo getComposeBuyInfo() {
        // Buy info is exposed only for bundle lectures; other lectures get null.
        return lecture != null && lecture.isVipCompose() ? mComposeBuyInfo : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkIsNeedPause(CommentEvent event) {
        if (event == null) {
            return;
        }
        // Pausing stays allowed only when the comment flow is selecting images; otherwise onPause
        // leaves playback running.
        mCanPause = event.isTargetSelectImage();
        if (mCanPause) {
            pausePlayback();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPayEvent(final PaySuccessEvent event) {
        if (event == null) {
            return;
        }
        // Pay events for business types 6 and 4 mark a reload, which onResume then runs.
        if (event.getBizType() == 6 || event.getBizType() == 4) {
            mNeedRefreshData = true;
            mDataLoading = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(BottomMenuDeleteEvent event) {
        if (mCommentAdapter == null) {
            return;
        }

        // Removes the first comment whose id matches the deleted one, fixes the top marker on the
        // comment before it, and lowers the header count by one.
        List<Comment> adapterComments = mCommentAdapter.getItems();
        if (null == adapterComments || null == event) {
            return;
        }

        Iterator<Comment> comments = adapterComments.iterator();
        while (comments.hasNext()) {
            Comment comment = comments.next();
            if (null != comment && event.getId().equals(comment.getCommentId())) {
                CommentUtil.markPreviousTopEnd(comment, mCommentAdapter.getItems());
                comments.remove();
                updateCommentCount2(false);

                mCommentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }


    @Override
    public void onExperienceClick() {
        StatisticsUtil.onGioEvent("viplecture_tryvip", "contentID", String.valueOf(lectureId));
    }

    @Override
    public void onLectureOpened() {
        LogUtil.i(TAG, "showTabComment mCommentTabView[" + mCommentTabView + "]");
        // The comment tab hides under the same three conditions that hide the comment bar.
        if (mCommentTabView != null){
            if (BaseApplication.isCommunityOff() || lecture == null || lecture.isCommentClosed()){
                LogUtil.i(TAG, "showTabComment GONE");
                mCommentTabView.setVisibility(View.GONE);
            }else{
                LogUtil.i(TAG, "showTabComment VISIBLE");
                mCommentTabView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void exitFullScreenVideo() {
        if (mWebView != null) {
            // Leaves web fullscreen and goes back to portrait.
            mWebView.hideCustomView();
        }

        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void initRightButton(Button right) {
        // Adds the right-edge margin and share icon before the parent set-up runs.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) right.getLayoutParams();
        if (params != null) {
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.about_right);
        }
        right.setBackgroundResource(R.drawable.detail_bottom_share);
        super.initRightButton(right);
    }

    @Override
    public void initShareButton(Button share) {
        // The share slot starts as a hidden not-favorite icon; updateActionBarButtons shows it
        // later.
        share.setBackgroundResource(R.drawable.detail_bottom_not_favorite);
        super.initShareButton(share);
        share.setVisibility(View.INVISIBLE);
    }

    public void resetPage() {
        // Must run after onCreate assigns mListView and mRootLayout. It clears counters and
        // guards, builds new list and adapters, swaps the header, then starts loadDetail(0) so the
        // response binds to the new header.
        mCurrentTab = 0;
        mLecturePage = 1;
        mCommentPage = 1;
        mLastState = -1;
        mDataLoading = false;
        mEntryState = STATE_IDLE;

        // Clears the old list so the previous adapter holds no stale rows before it is replaced.
        if (mLectureList != null) {
            mLectureList.clear();
        }
        mLectureList = new ArrayList<>();
        mPageAdapter = new HybridLecturePageAdapter(mContext, lectureId, mLectureList);

        mCommentAdapter = new LectureCommentAdapter(mContext);
        mCommentAdapter.setPageAdapter(mPageAdapter);

        if (mActionBar != null) {
            mActionBar.show(false);
        }

        if (mHeaderView != null) {
            // Stops the old header's player before removing it and hides the root until
            // refreshLectureState shows it.
            if (mHeaderView.getPlayControlView() != null) {
                mHeaderView.getPlayControlView().stop();
            }
            mListView.removeHeaderView(mHeaderView);
            mRootLayout.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < mPageLoaded.length; i++) {
            mPageLoaded[i] = false;
        }

        mHeaderView = new HybridHeaderView(mContext);
        mListView.addHeaderView(mHeaderView);
        // playerView now points to the new header's player; loadDetail may later swap in
        // mSavedPlayerView.
        playerView = mHeaderView.getPlayControlView();
        if (mCommentBottomView != null) {
            mCommentBottomView.setModuleCode("LEAT");
            mCommentBottomView.setStatisticEvent("lecture");
            mCommentBottomView.setData(String.valueOf(lectureId), null);
            mCommentBottomView.hideImageIndicatorView();
            mCommentBottomView.updateHint(R.string.lib_comment_edit_hint);
        }

        if (mHeaderView.getCommentTopView() != null) {
            mHeaderView.getCommentTopView().setListener(this);
        }

        loadDetail(0);

        mFullScreenContainer = (FrameLayout) findViewById(R.id.fragment_webview_video_fullView);
        mWebView = mHeaderView.getWebView();
        if (mWebView != null) {
            mWebView.setWebViewListener(new BaseWebView.WebViewListener() {
                @Override
                public void onPageFinished(WebView view, String url, boolean isSuccss) {
                    // Load time is now minus the request start; for example, 1500 means the page
                    // took 1.5 s. Nothing is reported while no request time is set.
                    long currTime = System.currentTimeMillis();
                    if (mRequestStartTime > 0) {
                        LogUtil.i("LectureDetail", "lecture_" + lectureId + " loadTime : " + (currTime - mRequestStartTime));
                        StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_CLIENT, "LoadTime", "lecture_" + lectureId, String.valueOf(currTime - mRequestStartTime));
                    }
                }

                @Override
                public void onShowCustomView2(View view) {
                    // Web video fullscreen goes landscape, moves the video view into the full
                    // container and hides the web view.
                    mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                    if (mFullScreenContainer != null) {
                        mFullScreenContainer.addView(view);
                        mFullScreenContainer.setVisibility(View.VISIBLE);
                    }
                    if (mWebView != null) {
                        mWebView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onHideCustomView2() {
                    // Back to portrait with the web view shown. Each container call is wrapped
                    // separately so one failure does not skip the other.
                    mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    if (mWebView != null) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                    try {
                        mFullScreenContainer.removeAllViews();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        mFullScreenContainer.setVisibility(View.GONE);
                    } catch (Throwable e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onProgressChanged2(int newProgress) {

                }

                @Override
                public void onReceivedTitle(String title) {

                }

                @Override
                public void onReceivedError2(WebView view, int i, String s, String s1) {

                }

                @Override
                public void onPageLoadingChanged(boolean loading) {

                }

                @Override
                public void onPageScrolled(int l, int t) {

                }

                @Override
                public void onBackClicked() {

                }

                @Override
                public void onFinishRequested() {
                    // Hands the call to the shared default listener behaviour.
                    WebViewListenerKt.onFinishRequested(this);
                }

                @Override
                public void onNavigationStateChanged(boolean canGoBack, boolean canGoForward) {

                }

                @Override
                public void onVipStatusChanged(boolean isVip) {

                }

                @Override
                public void onShareRequested(String s, String s1, String s2) {

                }

                @Override
                public void onScrollOffsetChanged(int dx, int dy) {

                }

                @Override
                public void onToUrlOpen(SkipModel.ToUrlInfo toUrlInfo) {

                }

                @Override
                public void onRefreshRequested() {
                    WebViewListenerKt.onRefreshRequested(this);
                }

                @Override
                public void onToUrlSkip(SkipModel.ToUrlInfo toUrlInfo) {

                }

                @Override
                public void onScrollPositionChanged(int i) {

                }

                @Override
                public void onTitleBarVisibilityChanged(boolean visible) {
                    WebViewListenerKt.onTitleBarVisibilityChanged(this, visible);
                }

                @Override
                public void onStatusCodeReceived(int statusCode) {
                    WebViewListenerKt.onStatusCodeReceived(this, statusCode);
                }

                @Override
                public void onLoadingStateChanged(boolean loading) {
                    WebViewListenerKt.onLoadingStateChanged(this, loading);
                }

                @Override
                public void onTopBarVisibilityChanged(boolean visible) {

                }

                @Override
                public void onCloseButtonVisibilityChanged(boolean visible) {

                }

                @Override
                public String getRightButtonText() {
                    return WebViewListenerKt.getRightButtonText(this);
                }

                @Override
                public View getLoadingView() {
                    // Inflates once with the custom spinner drawable; a failure there still
                    // returns the inflated view.
                    if (mLoadingView == null) {
                        LayoutInflater inflate = LayoutInflater.from(mContext);
                        mLoadingView = inflate.inflate(R.layout.dialog_loading, null);
                        try {
                            ProgressBar progressBar = (ProgressBar) mLoadingView.findViewById(R.id.dialog_loading_progress);
                            progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    return mLoadingView;

                }
            });
        }

        // Loads the lecture's ads in parallel; the header is updated only when the list is not
        // empty.
        AdDataUtil.loadAdsWithType("lecture_im", String.valueOf(lectureId), 99, new AdDataUtil.OnResponseListener() {

            @Override
            public void onSuccess2(GetAdList.GetAdListResponseData data) {
                if (data != null && Util.getCount(data.getAdInfoList()) > 0) {
                    if (mHeaderView != null) {
                        mHeaderView.updateAdView(data.getAdInfoList(), BaseHybridLectureActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {

            }

        });
    }

    @Override
    public void onTabSelected(int page) {
        // The list bottom margin is kept when the comment tab is on the detail view or the buy bar
        // is visible. A tab's content loads only the first time it is chosen.
        mCurrentTab = page;
        if (mHeaderView != null) {
            mHeaderView.updateCommentViewByPageIndex(page);
        }

        updateCommentLoadState(page == 1);
        mCommentAdapter.setUseBaseAdapter(page == 1);
        setListBottomMargin(page == 1 && mIsDetailTab || mBottomBuyView.getVisibility() == View.VISIBLE);

        if (!mPageLoaded[page]) {
            loadTabContent(page);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        // A returned new comment is inserted with the header's sort type, or 0 without a sort
        // view; the count goes up by one and the comment bar refreshes. Code 102 scrolls the list
        // to the top.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    CommentUtil.insertCommentFromIntent(mCommentAdapter, intent,
                            mHeaderView != null && mHeaderView.getCommentTopView() != null ? mHeaderView.getCommentTopView().getSortType() :
                                    0);

                    updateCommentCount2(true);
                    refreshCommentBottom();
                    break;
                case 102:
                    if (mRefreshListView != null) {
                        mRefreshListView.getRefreshableView().smoothScrollToPosition(0);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A cancelled comment screen still refreshes the comment bar.
            if (requestCode == 101) {
                refreshCommentBottom();
            }
        }
    }

    @Override
    public void onAdClick(String s) {
        // Leaving for an ad skips the next pause save and resume restore.
        mIgnorePause = true;
        LogUtil.debug("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentContentImageClick(CommentContentImageClick event) {
        if (event != null) {
            StatisticsUtil.onGioEvent("vipsound_vipgroup", "type", "", "contentID", String.valueOf(lectureId));
        }
    }

    @Override
    public boolean isTipHidden() {
        // The tip is hidden for VIPs on bundle lectures.
        return lecture != null && lecture.isVipCompose() && mIsVip;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides both bottom bars. Portrait shows the buy bar again only outside IDLE and
        // rechecks the comment bar; both then scroll to the top.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideCommentView();
            mBottomBuyView.setVisibility(View.GONE);
        } else {
            if (mEntryState != STATE_IDLE) {
                mBottomBuyView.setVisibility(View.VISIBLE);
            }
            updateCommentBottomVisibility(true);
        }

        UIUtil.updateUIWhenFullScreenSwitch(this, newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        scrollListToTop(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent sets the content view first. The action bar view is then moved into the title
        // view so it can float while scrolling.
        super.onCreate(savedInstanceState);

        mTitleView = (LinearLayout) findViewById(R.id.title_view);
        if (mTitleView != null) {
            View actionbarView = removeActionBarView();
            if (actionbarView != null) {
                mTitleView.addView(actionbarView);
            }
        }

        mIsGuestAtStart = UserInforUtil.isGuest();

        // The refer label picks a stats event and becomes the intent's "from" extra, which
        // reportLectureStats and mFromSource then read.
        if (!TextUtils.isEmpty(mRefer)) {
            if (mRefer.equals("knowledge")) {
                StatisticsUtil.onEvent(mContext, "knowledge", EventContants.getKnowledgeLectureEvent(""));
            } else if (mRefer.equals("coup")) {
                StatisticsUtil.onEvent(mContext, "coup", EventContants.getCoupLectureEvent(""));
            } else if (mRefer.equals("audio")) {

            }
            getIntent().putExtra("from", StatisticsUtil.getFromByEventType(mRefer));
        }
        if (getIntent().getStringExtra("from") != null) {
            mFromSource = getIntent().getStringExtra("from");
        }

        // Keeps the parent's player before resetPage points playerView at the header's own player.
        mSavedPlayerView = playerView;

        mRootLayout = (RelativeLayout) findViewById(R.id.root);
        mBottomBuyView = (ComposeBuyView) findViewById(R.id.bottom_btn_view);
        if (mBottomBuyView != null) {
            mBottomBuyView.setBtnClickListener(this);
        }

        mRefreshListView = (BaseRefreshListView) findViewById(R.id.pull_refresh_view);
        mListView = mRefreshListView.getRefreshableView();
        // Only pull-from-end paging is enabled. Touches are consumed in landscape, and no
        // transcript scrolling is used.
        mRefreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        mRefreshListView.setOnRefreshListener(this);
        mListView.setSelector(getResources().getDrawable(
                R.color.transparent));
        mListView.setOnItemClickListener(this);
        mListView.setOnItemLongClickListener(null);
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        mListView.setOnTouchListener((v, event) -> isLandscapeTouch(v, event));

        initViews();

        mCommentBottomView = (CommentBottomView) findViewById(R.id.bottom_comment_layout);
        // The comment bar starts hidden until the rights from the detail response are known.
        mCommentBottomView.setVisibility(View.GONE);

        IntentFilter filter = new IntentFilter();
        filter.addAction("VipPhoneBindResult");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, mVipBindReceiver, filter);

        registerStatusReceiver();

        // A zero route id keeps the inherited lecture id.
        if (mId != 0) {
            this.lectureId = mId;
        }

        // The header is added by resetPage before the footer below, so header rows come first.
        resetPage();

        mFooterView = LayoutInflater.from(mContext).inflate(R.layout.layout_vip_comment_footer, null);
        mListView.addFooterView(mFooterView);
        mLookMoreContainer = mFooterView.findViewById(R.id.ll_look_more_footer);
        mLookMoreText = mFooterView.findViewById(R.id.tv_look_more_footer);
        setFooterVisible(false);

        mLookMoreText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> showVipMore(v)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the bind receiver and drops any leftover fullscreen web views.
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, mVipBindReceiver);
        if (mFullScreenContainer != null) {
            mFullScreenContainer.removeAllViews();
        }
    }

    @Override
    public void onFavoriteBtnClick(View view) {
        // 点击收藏
        super.onFavoriteBtnClick(view);
        if (mDetailData == null || lecture == null) {
            return;
        }
        // Toggles the favorite for this lecture as type 4, using the detail's current state;
        // onFavoriteChanged updates the icons.
        boolean isFavorite = mDetailData.isCollection();
        StatisticsUtil.onEvent(mContext, "lecture", "");
        if (isFavorite) {
            FavoriteUtil.cancelFavorite(mContext, String.valueOf(lectureId), 4, this, null);
        } else {
            FavoriteUtil.addFavorite(mContext, 4, String.valueOf(lectureId), lecture.getTitle(), lecture.getIntroduction(), lecture.getFirstImg(), this, null);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            // 防止快速点击
            return;
        }

        // Converts a list position to an adapter index by subtracting the header rows. Only tab 0
        // opens the tapped lecture's playback.
        int index = position - mRefreshListView.getRefreshableView().getHeaderViewsCount();
        if (mCurrentTab == 0) {
            Detail.Lecture item = mCommentAdapter.getPageAdapter().getItem(index);
            if (item != null) {
                item.setFrom("");
                LecturePlayBackActivity.startPlayback(mContext, item);
            }
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Stores the new intent so later reads see its extras. It then resets the player's entry
        // state, recaptures guest status and reloads everything through init and resetPage.
        setIntent(intent);
        if (playerView != null) {
            playerView.resetVisibilityWhenReEntry();
            playerView.resetInitializedStatusWhenReEntry();
        }
        mIsGuestAtStart = UserInforUtil.isGuest();

        init();
        resetPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skips when the parent already counts as paused or pausing has been switched off.
        if (isPaused) {
            return;
        }
        if (!mCanPause) {
            return;
        }
        pausePlayback();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Offline pulls end 300 ms later without a request; otherwise the current tab's next page
        // loads.
        if (!isNetworkAvailable(true)) {
            stopRefreshDelayed();
            return;
        }

        loadTabContent(mCurrentTab);
    }
    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        stopRefreshDelayed();
    }
    @Override
    protected void onResume() {
        super.onResume();

        // A guest who has logged in since start triggers a reload. The entry state returns to IDLE
        // unless a state refresh already ran.
        boolean isGuest = UserInforUtil.isGuest();
        if (mIsGuestAtStart) {
            if (!isGuest) {
                mIsGuestAtStart = false;
                mNeedRefreshData = true;
                mDataLoading = false;
            }
        }

        if (!mDataLoading) {
            mEntryState = STATE_IDLE;
        }

        if (mNeedRefreshData) {
            mNeedRefreshData = false;
            loadDetail(2);
        }

        // When paused or pausing was off, only the flags are reset and nothing is restored.
        if (isPaused || !mCanPause){
            isHomeKeyPressed = false;
            mIgnorePause = false;
            mCanPause = true;
            return;
        }

        if (mHeaderView != null) {
            mHeaderView.pauseResumeWebView(false);
        }
        // Returning from background play keeps the current position; a normal return restores it
        // unless the ad-click flag is set.
        if (isHomeKeyPressed && isBackgroundPlaying) {
            //从按下Home键返回的，不restore上次播放时间
            LogUtil.debugWithFile("onResume from background play");
        } else {
            LogUtil.debugWithFile("onResume normal");
            if (!mIgnorePause) {
                restoreLastPlayPosition(playerView);
            }
        }
        mIgnorePause = false;
        isHomeKeyPressed = false;
    }

    @Override
    public void onRightButtonClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // Right button clicks are filtered for double taps, then passed to the parent's
            // handler.
            onRightButtonClick2();
        }
    }

    @Override
    public void onShareButtonClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // The share slot holds the favorite toggle.
            onFavoriteBtnClick(view);
        }
    }

    @Override
    public void onTipViewClick(View view) {
        super.onTipViewClick(view);

        // Reports the tip tap in three stats events, then opens VIP payment.
        StatisticsUtil.onEvent(mContext, "lecture", "试听区成为会员点击");
        StatisticsUtil.onGioContentIdentity("viplecture_topcharge", String.valueOf(lectureId), null, true);
        StatisticsUtil.onGioEvent("viplecture_trybuy", "contentID", String.valueOf(lectureId));
        openVipPayment();
    }

    @Override
    public void onSelectionChanged(boolean showDesc) {
        mHeaderView.updateSelectedStatus(showDesc, mLecturerTab, mLecturerUnderline, mAllTab, mAllUnderline);
    }

    @Override
    public void refresh() {
        super.refresh();
        // A full reload of the detail as a first load.
        loadDetail(0);
    }

    @Override
    public void showBusinessErrorView(String actionBarTitle, String errMsg) {
        super.showBusinessErrorView(actionBarTitle, errMsg);
        // Shows the action bar without its right button, together with a no-result view.
        if (mActionBar != null) {
            mActionBar.show(true);
            mActionBar.getRightButton().setVisibility(View.GONE);
        }
        showNoResultView(R.drawable.tip_no_search_result, errMsg);
    }

    @Override
    public void showEmptyContentView() {
        if (mRefreshListView != null) {
            mRefreshListView.setLoadMore();
            mRefreshListView.onRefreshComplete();
        }

        // Past the first page of the current tab, an empty result switches the footer to no-data.
        if ((mLecturePage != 1 && mCurrentTab == 0)
                || (mCommentPage != 1 && mCurrentTab == 1)) {
            if (mRefreshListView != null) {
                mRefreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void exitActivity() {
        // Back first leaves web video fullscreen, if it is active.
        if (!handleCustomView()) {
            super.exitActivity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (mCommentAdapter == null) {
            return;
        }

        List<Comment> adapterComments = mCommentAdapter.getItems();
        if (null == adapterComments || null == event) {
            return;
        }

        Iterator<Comment> comments = adapterComments.iterator();
        while (comments.hasNext()) {
            Comment comment = comments.next();
            // Matches comments whose id ends the resource id and updates only the first match.
            if (null != comment && event.getResourceId().endsWith(comment.getCommentId())) {
                comment.setPraised(event.isAdd());
                mCommentAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public boolean handleCustomView() {
        if (mWebView != null && mWebView.isInCustomView()) {
            exitFullScreenVideo();
            return true;
        }
        return false;
    }

    @Override
    public void setListVisible(boolean visible) {
        if (mHeaderView != null) {
            // Only redraws the header's comment view for the current tab.
            mHeaderView.updateCommentViewByPageIndex(mCurrentTab);
        }
    }

    @Override
    public void onFavoriteChanged(boolean msg) {
        super.onFavoriteChanged(msg);
        if (mDetailData != null) {
            // Keeps the cached detail in sync so later icon updates show the new state.
            mDetailData.setCollection(msg);
        }

        updateActionBarButtons(true);

        if (msg) {
            StatisticsUtil.onEvent(mContext, "lecture", "讲座收藏成功数");
            StatisticsUtil.onGioEventKnowledgeLike(lecture == null ? "" : lecture.getTitle(), "",
                    String.valueOf(lectureId), "");
        }
    }

    @Override
    public void onAdClick(String url, String adName, String describe, int advertiseId) {
        StatisticsUtil.onGioLectureAdEvent("lecture_click", adName, url, "");
    }
}
