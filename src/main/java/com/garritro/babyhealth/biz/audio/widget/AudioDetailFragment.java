/*
 * Shows the detail screen for one audio or video item as a pull-to-refresh list whose header, the
 * inner AudioDetailHeaderView, fetches the item, sets up either the audio control view or the
 * video player, and loads the article body into a web view. The list rows below the header are
 * either comments or likers, depending on the selected tab. The header's refreshView stores
 * detailRsp and audioDetail, and loadComments, loadLikedList and getPullMode all read them, so no
 * rows load until a detail has arrived. Both row loaders feed onSuccess through the shared page,
 * isPullUp and tabType fields. Switching items changes audioId and re-runs the header refresh. The
 * player service binding, two broadcast receivers and the event bus subscription are set up in
 * onCreate and onViewCreated and released in onDestroyView and onDestroy.
 */
package com.garritro.babyhealth.biz.audio.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.audio.GetSimpleAudioList;
import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.babyhealth.api.knowledge.GetAudiolist;
import com.garritro.babyhealth.api.liked.GetLikedGuyList;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailListAdapter;
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerUtil;
import com.garritro.babyhealth.biz.musicplayer.widget.AudioPlayControlView;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.biz.collection.PraiseUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.api.vipuser.VipButtonInfo;
import com.garritro.lib.comment.event.CommentContentImageClick;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentEvent;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.history.model.HistoryRecordInfo;
import com.garritro.lib.history.util.HistoryUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.dys.widget.DyLifeCycleUtil;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseRefreshView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the comment top view, player and audio-switch callbacks so the header widgets can
 * call back into the fragment. Each list row is a CoupCommentLikedData that wraps either a comment
 * or a liker, never both.
 */
public class AudioDetailFragment extends BaseRefreshFragment<CoupCommentLikedData, Object> implements CommentTopView.CommentTopViewUpdateListener, PlayerControlView.PlayControlViewListener, AudioPlayControlView.AudioSwitchListener {

    /**
     * headerScroll holds the header row's top offset, recorded in portrait by onScroll and
     * replayed by scrollAndLockList. audioId comes from the intent, setAudioId, playNext or
     * onAudioSelected. Every detail, comment and like request uses the current audioId. tabType
     * starts on the comment tab.
     */
    private int headerScroll = 0, audioId, vipDays, payMode = 0, payPosition = 0, tabType = TAB_COMMENT;
    /**
     * isPullUp tells the loaders and onSuccess whether to append a page or replace the rows.
     * scrollToTab is set by tab clicks and cleared after the next onSuccess. needRefresh forces a
     * reload in onResume. autoPlay is set by playNext and consumed once by refreshView.
     */
    private boolean isCharge, isVip, isPullUp, scrollToTab, needRefresh, hasPlayList, autoPlay;
    /**
     * Set by markBackgroundState when the app has gone inactive and cleared in onResume. While it
     * is true, the delayed pause in pauseWhenLeave is skipped, so playback continues in the
     * background.
     */
    private boolean isSwitchToBackground;
    /**
     * Follows the screen on and off broadcasts. A screen turned off also stops pauseWhenLeave from
     * pausing playback.
     */
    private boolean mIsScreenOff;
    private String vipUrl, currentTitle;
    private BaseWebView webView;
    private KnowledgeWebView knowledgeWebView;
    private View headerContentView, playingAlbumView, reviewLayout, commentFooterView;
    private ViewGroup headerContainer;
    private PlayerControlView playerControlView;
    private ImageView vipFlagView, audioTagView;
    private AudioTipHeaderView tipHeaderView, vipTipHeaderView;
    private BaseTextView listenCountView;
    private TextView albumNameView;
    private CommentTopView commentTopView;
    private ListView listView;
    private Button favoriteButton;
    /**
     * When false, onScroll skips the base class's floating-header handling and refreshView sets no
     * floating threshold. refreshView computes it as vipDays <= 30 || !isVip, and a successful
     * phone bind forces it to false.
     */
    private boolean allowListScroll = true, isPendingLoad;
    /**
     * Recorded when the view is created. If the user has logged in by the next onResume, the whole
     * page is reloaded once.
     */
    private boolean wasGuest = false;
    private AudioDetailHeaderView headerView;
    private FindAudioKnowledgeDetail.AudioDetailRsp detailRsp;
    private FindAudioKnowledgeDetail.AudioDetail audioDetail;
    private CoupDetailListAdapter adapter;
    private TitleContentListener titleListener;
    /**
     * Start timestamp of the latest detail request. onPageFinished subtracts it from the current
     * time to report the load time.
     */
    private long requestStartTime;
    private boolean isWebLoaded;
    /**
     * Source tag from setSourceTag. It is sent with the detail request and used as the statistics
     * title when it is not empty.
     */
    private String from = null;
    // bit 0x01 is set once the header detail has arrived; the state is reset when it reaches 0x03
    private final AtomicInteger pendingStatus = new AtomicInteger(0);
    /**
     * Inflated lazily by the web view listener and reused for every later load.
     */
    private View loadingView = null;
    private FrameLayout frameLayout = null;

    private View tabStripLayout = null;
    private BaseTextView tabCommentText = null, tabLikedText = null;
    private View tabCommentLine = null, tabLikedLine = null;

    /**
     * Album playlist, given by setPlayList or fetched by loadPlayList. currentIndex points into
     * it, and playNext walks it.
     */
    private List<GetAudiolist.ListAudioVO> audioList;
    private int topicId;
    private int currentIndex = 0;
    private boolean switchPlayerWhenScroll;
    /**
     * Set only when pauseWhenLeave actually paused a playing player, so that onResume can restart
     * it. onPause, onResume and the completion callbacks clear it.
     */
    private boolean canPlay = false;
    /**
     * The CommentEvent subscriber sets this. onResume resets it to true so that leaving the screen
     * pauses playback by default.
     */
    private boolean pauseOnLeave = true;
    /**
     * Set by onAudioSelected. While it is true, refreshView only updates whether the audio control
     * may start, and does not rebind the control buttons or hand over the player service again.
     */
    private boolean isSwitchAudio = false;
    /**
     * True when the detail has no video URL. It picks the fixed 382dp header height over the 16:9
     * video height for the floating thresholds.
     */
    private boolean isAudioOnly = false;
    /**
     * Page of the album playlist that loadPlayList requests next. It advances by one each time the
     * server reports another page.
     */
    private int pageIndex = 1;

    /**
     * Values that tabType can hold. refreshTabs, the loaders and onSuccess branch on them.
     */
    private static final int TAB_COMMENT = 1, TAB_LIKE = 2, TAB_THIRD = 3;
    /**
     * Filled in asynchronously by serviceConnection once the bind completes. It stays null until
     * then, and every use checks for null.
     */
    private MusicPlayerService playerService;
    private ServiceConnection serviceConnection;

    private AudioPlayControlView audioControlView;

    /**
     * Callback that onPraiseClick hands to PraiseUtil. It adjusts the liked count held in
     * detailRsp and, if the likes tab is showing, reloads the first page of likers. It does
     * nothing once the host activity is finishing.
     */
    private void updateLikedStatus(boolean increment) {
        if (getActivity() == null || getActivity().isFinishing() || activity == null) {
            return;
        }
        if (detailRsp != null) {
            detailRsp.updateLikedCount(increment);
            if (tabType == TAB_LIKE) {
                isPullUp = false;
                loadLikedList(false);
            }
        }
    }

    private void updateCommentCount(int count, boolean ignoreSortType) {
        if (null != commentTopView) {
            commentTopView.updateCount(count, ignoreSortType);
        }
    }

    /**
     * Shows the comment sort bar and underline for the comment tab and swaps the tab text styles.
     * It then restarts paging at page 1 as a replace rather than an append, and loads the selected
     * tab's first page.
     */
    private void refreshTabs() {
        boolean isTabComment = (tabType == TAB_COMMENT);
        commentTopView.setVisibility(isTabComment ? View.VISIBLE : View.GONE);
        tabCommentLine.setVisibility(isTabComment ? View.VISIBLE : View.GONE);
        tabLikedLine.setVisibility(isTabComment ? View.GONE : View.VISIBLE);
        int tabCommentColor = isTabComment ? R.style.color_c6_4a : R.style.text_color_c21;
        int tabThirdColor = isTabComment ? R.style.text_color_c21 : R.style.color_c6_4a;
        tabCommentText.setTextAppearance(tabCommentColor);
        tabLikedText.setTextAppearance(tabThirdColor);
        isPullUp = false;
        page = 1;
        if (tabType == TAB_COMMENT) {
            loadComments(false);
        } else if (tabType == TAB_LIKE) {
            loadLikedList(false);
        }
    }

    /**
     * scrollToTab makes the next onSuccess scroll the list so that the tab strip sits at the top
     * once the new rows arrive.
     */
    private void onCommentTabClick(View view) {
        scrollToTab = true;
        tabType = TAB_COMMENT;
        refreshTabs();
    }

    private void onLikeTabClick(View view) {
        scrollToTab = true;
        tabType = TAB_LIKE;
        refreshTabs();
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean needPayNotice() {
        return isCharge && !isVip;
    }

    /**
     * Height of the title bar: the action bar title height from the dimension resources plus 10dp.
     */
    private int getTitleBarHeight() {
        return (int) (Util.dpToPixel(activity, 10) + activity.getResources().getDimension(R.dimen.actionbar_title_height));
    }

    @Override
    public BaseRefreshListView.PullStyle getPullStyle() {
        return BaseRefreshListView.PullStyle.AUTO;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.audio_detail_fragment;
    }

    /**
     * The id arrives as an int extra. If that extra is missing or 0, the string extra with the
     * same key is parsed instead. The header view is built and added to the list here, before the
     * adapter is returned to the base class.
     */
    @Override
    public CoupDetailListAdapter createAdapter() {
        audioId = activity.getIntent().getIntExtra("id", 0);
        if (audioId == 0) {
            // the id may also arrive as a string extra
            audioId = Util.parseInt(activity.getIntent().getStringExtra("id"));
        }
        initHeaderView();
        if (listView == null) {
            listView = refreshListView.getRefreshableView();
        }
        listView.setDivider(null);
        listView.setDividerHeight(8);
        listView.addHeaderView(headerView);
        listView.setHeaderDividersEnabled(false);
        adapter = new CoupDetailListAdapter(activity, "audio");
        return adapter;
    }

    /**
     * Builds the header that requests the detail. The tab strip stays hidden until refreshView
     * finds that comments are open. Both tab clicks pass through WithoutDoubleClickCheckListener.
     */
    private void initHeaderView() {
        headerView = new AudioDetailHeaderView(activity);
        headerView.setUIListener(this);

        //header中包含的
        tabStripLayout = headerView.findViewById(R.id.tabstrip_layout);
        tabStripLayout.setVisibility(View.GONE);

        tabCommentText = headerView.findViewById(R.id.tv_header_comment);
        tabLikedText = headerView.findViewById(R.id.tv_header_like);

        tabCommentLine = headerView.findViewById(R.id.line_header_comment);
        tabLikedLine = headerView.findViewById(R.id.line_header_like);

        tabCommentText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onCommentTabClick(v)));

        tabLikedText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onLikeTabClick(v)));
    }

    /**
     * Saves a history record of type 2 for the loaded item, stamped with the current time. Nothing
     * is saved if the response or its detail object is missing.
     */
    private void recordHistory(FindAudioKnowledgeDetail.AudioDetailRsp data) {
        if (data == null || data.getVipAudioDetailVO() == null) {
            return;
        }
        FindAudioKnowledgeDetail.AudioDetail vipAudioDetailVO = data.getVipAudioDetailVO();
        HistoryRecordInfo info = new HistoryRecordInfo();
        info.setId(String.valueOf(vipAudioDetailVO.getId()));
        info.setTitle(vipAudioDetailVO.getTitle());
        info.setType(2);
        info.setCreateTime(DateTimeUtil.getCurrentTimestamp());
        info.setContent(vipAudioDetailVO.getAudioPaperbody());
        info.setImgUrl(vipAudioDetailVO.getAudioPic());
        info.setVipStatus(vipAudioDetailVO.getIsCharge());
        HistoryUtil.saveRecord(info);
    }

    /**
     * Returns no base-class request. List rows come from loadComments and loadLikedList, which the
     * header's refreshView triggers.
     */
    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    /**
     * Resets the row page and the pending flags only when the network is available. The header
     * refresh always runs, and its refreshView then reloads the current tab's rows. refresh,
     * playNext and onAudioSelected call this with a null view.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isPullUp = false;
        if (checkNetworkAvailable(false)) {
            page = 1;
            clearPendingFlag();
        }
        if (headerView != null) {
            headerView.refresh(activity);
        }
    }

    /**
     * Pull-up means append. loadComments pre-increments page and loadLikedList increments it
     * itself. Without a network connection, the refresh animation is just finished.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isPullUp = true;
        if (checkNetworkAvailable(true)) {
            if (tabType == TAB_COMMENT) {
                loadComments(false);
            } else if (tabType == TAB_LIKE) {
                loadLikedList(isPullUp);
            }
        } else {
            finishRefreshDelayed();
        }
    }

    /**
     * Paging is off while comments are disabled app-wide, the detail has not loaded yet, or
     * comments are closed for this item. Otherwise only pulling from the end is allowed, which
     * loads more rows.
     */
    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return (BaseApplication.isCommunityOff() || audioDetail == null || audioDetail.isCommentClosed()) ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_END;
    }

    public FindAudioKnowledgeDetail.AudioDetailRsp getCurrentDetailRsp() {
        return detailRsp;
    }

    public String getAudioTitle() {
        return currentTitle;
    }

    @Override
    public void refresh() {
        onPullDownToRefresh(null);
    }

    public void refreshHeader() {
        if (null != headerView) {
            headerView.refresh(activity);
        }
    }

    /**
     * The host activity may not implement TitleContentListener. In that case titleListener stays
     * null, and every use of it checks for null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            titleListener = (TitleContentListener) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes to the event bus, which onDestroy undoes, and binds the music player service,
     * which onDestroyView unbinds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);

        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder may arrive before or after the header has inflated audioControlView,
                // so the service is handed over here when the view exists, and refreshView hands
                // it over again.
                if (null != service) {
                    playerService = ((MusicPlayerService.MusicPlayerBinder) service).getService();
                    if (audioControlView != null) {
                        LogUtil.i(MusicPlayerService.TAG, "AudioDetailFragment onServiceConnected setPlayerService");
                        audioControlView.setPlayerService(playerService);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        MusicPlayerUtil.bindPlayerService(activity, serviceConnection);
    }

    /**
     * A pending full reload, for example after login or a successful phone bind, takes priority
     * over resuming playback. canPlay is cleared afterwards in both cases.
     */
    @Override
    public void onResume() {
        super.onResume();
        DyLifeCycleUtil.dispatch(AudioDetailFragment.class.getSimpleName(), 1);
        isSwitchToBackground = false;
        pauseOnLeave = true;
        if (knowledgeWebView != null) {
            knowledgeWebView.onResume();
        }
        boolean isGuest = UserInforUtil.isGuest();
        if (wasGuest && !isGuest) {
            wasGuest = false;
            needRefresh = true;
        }
        if (needRefresh) {
            onPullDownToRefresh(refreshListView);
            needRefresh = false;
        } else if (canPlay) {
            // Restarts the player paused by pauseWhenLeave, but only if the service reports that
            // nothing else is playing.
            if (playerService == null || !playerService.isAnyPlaying()) {
                if (null != playerControlView) {
                    playerControlView.start();
                }
            }
        }
        canPlay = false;
    }

    /**
     * The pause waits 1 s. By then the 100 ms markBackgroundState check from onSaveInstanceState
     * and the screen-off broadcast have had a chance to set their flags, which keep playback
     * running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (knowledgeWebView != null) {
            knowledgeWebView.onPause();
        }
        canPlay = false;
        if (playerControlView != null && playerControlView.getVisibility() == View.VISIBLE) {
            playerControlView.postDelayed(() -> pauseWhenLeave(), 1000L);
        }
        DyLifeCycleUtil.dispatch(AudioDetailFragment.class.getSimpleName(), 2);
    }

    /**
     * Pauses only when the user navigated away inside the app, with the screen on and not in the
     * background, and no comment image view asked to keep playing. canPlay records that the player
     * had been playing so that onResume can restart it.
     */
    private void pauseWhenLeave() {
        LogUtil.debug("onPause mIsScreenOff : " + mIsScreenOff + ", mIsSwitchToBackground : " + isSwitchToBackground);
        if (!mIsScreenOff && !isSwitchToBackground && pauseOnLeave) {
            if (playerControlView != null) {
                if (playerControlView.isPlaying()) {
                    canPlay = true;
                }
                playerControlView.pause();
            }
        }
    }

    /**
     * The app's active state is checked 100 ms later rather than now.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (playerControlView != null) {
            playerControlView.postDelayed(() -> markBackgroundState(), 100L);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DyLifeCycleUtil.removeKey(AudioDetailFragment.class.getSimpleName());
        EventBusUtil.unregister(this);
    }

    /**
     * Releases what was set up in onCreate and onViewCreated in order: clears the audio control,
     * unbinds the service, destroys the web view, releases the video player, empties the
     * full-screen container and unregisters both receivers.
     */
    @Override
    public void onDestroyView() {
        LogUtil.i(TAG, "AudioDetailFragment onDestroyView");
        if (audioControlView != null) {
            audioControlView.clear();
        }
        MusicPlayerUtil.unbindPlayerService(activity, serviceConnection);
        super.onDestroyView();
        try {
            if (webView != null) {
                webView.destroy();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (playerControlView != null) {
            playerControlView.release();
        }
        if (null != frameLayout) {
            frameLayout.removeAllViews();
        }
        if (activity != null) {
            LogUtil.debug("AudioDetailFragment onDestroyView unregisterReceiver");
            BaseBroadcastUtil.unregisterBroadcastReceiver(activity, vipBindReceiver);
            activity.unregisterReceiver(screenReceiver);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        titleListener = null;
    }

    /**
     * Leaving landscape comes first, then the player or web full-screen views. Only when neither
     * applies does back finish the activity.
     */
    @Override
    public void onBackClick2() {
        if (!tryExitFullScreen() && !handleBack()) {
            Util.finish(activity);
        }
    }

    public boolean isVip() {
        return this.isVip;
    }

    public boolean isWebViewHidden() {
        return webView != null && webView.getVisibility() != View.VISIBLE;
    }

    /**
     * Returns true only if the screen was in landscape. It locks list scrolling and requests
     * portrait. The resulting configuration change then unlocks scrolling again through
     * switchFullScreen.
     */
    private boolean tryExitFullScreen() {
        int orientation = activity.getResources().getConfiguration().orientation;
        boolean exited = false;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            refreshListView.setIsScrollable(false);
            if (playerControlView != null) {
                playerControlView.adjustViewWhenBackPressed();
            }
            exited = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return exited;
    }

    /**
     * Returns true when back was used to leave the player's full screen or the web view's custom
     * view, so the caller should not finish the activity.
     */
    public boolean handleBack() {
        if (playerControlView != null && playerControlView.isFullScreen()) {
            onBackClick2();
            return true;
        }
        if (webView != null && webView.isInCustomView()) {
            exitCustomView();
            return true;
        }
        return false;
    }

    /**
     * centerCrop true moves the player view into the given container and shows that container.
     * false moves it back to the first slot of the header and hides the container. The view is
     * removed from both parents first because a view can only have one parent. Nothing happens
     * while the web view's custom view is shown.
     */
    public void switchPlayerContainer(RelativeLayout player, boolean centerCrop) {
        if (isWebViewHidden()) {
            return;
        }
        if (player != null) {
            try {
                if (centerCrop) {
                    headerContainer.removeView(playerControlView);
                    player.removeView(playerControlView);
                    player.addView(playerControlView);
                    player.setVisibility(View.VISIBLE);
                } else {
                    headerContainer.removeView(playerControlView);
                    player.removeAllViews();
                    headerContainer.addView(playerControlView, 0);
                    player.setVisibility(View.GONE);
                }
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
    }

    /**
     * Hides the web view's full-screen custom view and returns to portrait.
     */
    public void exitCustomView() {
        if (webView != null) {
            webView.hideCustomView();
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void bindRightButton(Button button) {
        ((AudioKnowledgeActivity) activity).setInviteButton(button);
    }

    @Override
    public void bindFavoriteButton(Button button) {
        this.favoriteButton = button;
    }

    @Override
    public void onFavoriteBtnClick(View view) {
        ((AudioKnowledgeActivity) activity).onShareButtonClick(view);
    }

    /**
     * Reports the start of playback. The "playing album" banner is shown only when the item
     * belongs to an album, that is, when topicId > 0.
     */
    @Override
    public void onPlayClick(boolean vipPlay) {
        MusicPlayerUtil.reportBroadcastStart(String.valueOf(audioId), vipPlay, "语音详情页");
        if (playingAlbumView != null) {
            playingAlbumView.setVisibility(topicId > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Marks the player as switching lines, pauses it and points it at the new stream URL.
     */
    @Override
    public void onLineChanged(String url) {
        if (playerControlView != null) {
            playerControlView.setSwitchLine(true);
            playerControlView.pause();
            playerControlView.setUri(Uri.parse(url));
        }
    }

    @Deprecated
    @Override
    public void onVideoReset() {
    }

    /**
     * Only a loss of audio focus matters here. It pauses a playing video player, and gaining focus
     * does not resume it.
     */
    @Override
    public void audioFocusChange(boolean can) {
        if (!can) {
            if (playerControlView != null && playerControlView.isPlaying()) {
                LogUtil.debug("AudioDetailFragment audioFocusChange stop play");
                playerControlView.pause();
            }
        }
    }

    @Override
    public void onExperienceClick() {
        StatisticsUtil.onGioEvent(new GIOInfo("vipsound_tryvip", String.valueOf(audioId), null, false));
        if (playingAlbumView != null) {
            playingAlbumView.setVisibility(topicId > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Records trial progress as a percentage of the full duration, for example a 60 s trial of a
     * 300 s item gives 60 * 100 / 300 = 20. Nothing is recorded when either duration is 0 or the
     * trial is not shorter than the item.
     */
    @Override
    public void onExperienceEnd() {
        canPlay = false;
        if (audioDetail != null && audioDetail.getDuration() > 0 && audioDetail.getAuditionDuration() > 0 && audioDetail.getAuditionDuration() < audioDetail.getDuration()) {
            YxyVipUtil.recordVipStudyProgress("VOCE", String.valueOf(audioId), (int) (audioDetail.getAuditionDuration() * 100 / audioDetail.getDuration()));
        }
    }

    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * A finished playback counts as 100 percent study progress.
     */
    @Override
    public void onPlayCompleted(boolean vipPlay) {
        canPlay = false;
        MusicPlayerUtil.reportBroadcastOver(String.valueOf(audioId), vipPlay, "语音详情页");
        YxyVipUtil.recordVipStudyProgress("VOCE", String.valueOf(audioId), 100);
    }

    /**
     * Toggles the requested orientation. onConfigurationChanged then updates the full-screen
     * state.
     */
    @Override
    public void onFullScreenClick() {
        StatisticsUtil.onGioEvent(new GIOInfo("vipsound_screen", String.valueOf(audioId), null, false));
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public void onRightButtonClick2() {
        ((AudioKnowledgeActivity) activity).onRightButtonClick(null);
    }

    /**
     * Returns false when there is no playlist, and restarts from 0 when it has one item. Otherwise
     * a negative index means "next": with 5 items and currentIndex 4, currentIndex wraps to -1, so
     * the next index is 0. The chosen item's id becomes audioId, and the header reload then starts
     * playing because autoPlay is set.
     */
    @Override
    public boolean playNext(int index) {
        MusicPlayerUtil.reportNextVipEvent(String.valueOf(audioId), index != -1);
        int count = Util.getCount(audioList);
        if (count == 0) {
            return false;
        }
        if (count == 1) {
            if (playerControlView != null) {
                playerControlView.seekTo(0);
                onVideoReset();
                playerControlView.start();
            }
            return true;
        }
        if (currentIndex == count - 1) {
            currentIndex = -1;
        }
        if (index < 0) {
            index = currentIndex + 1;
        }
        currentIndex = index;
        GetAudiolist.ListAudioVO item = Util.getItem(audioList, index);
        if (item != null) {
            audioId = item.getKid();
            autoPlay = true;
            onPullDownToRefresh(null);
            return true;
        }
        return false;
    }

    @Override
    public void onAudioChanged(String audioId) {
        onAudioSelected(audioId);
    }

    /**
     * Ignores a selection of the item already shown. Otherwise it marks the change as a switch and
     * reloads the header for the new id.
     */
    @Override
    public void onAudioSelected(String id) {
        if (audioId == Util.parseInt(id)) {
            return;
        }
        isSwitchAudio = true;
        audioId = Util.parseInt(id);
        onPullDownToRefresh(null);
    }

    @Override
    public void scrollToTop() {
        if (listView != null) {
            listView.smoothScrollToPosition(0);
        }
    }

    /**
     * Inner header that requests the detail through BaseRefreshView. Its refreshView reads and
     * writes the fragment's fields directly, so a header refresh reconfigures the whole screen.
     */
    public class AudioDetailHeaderView extends BaseRefreshView<FindAudioKnowledgeDetail.AudioDetailRsp> {

        public AudioDetailHeaderView(Context context) {
            super(context);
        }

        /**
         * A new request is built on every refresh, so it always uses the current audioId and from.
         */
        @Override
        protected APIBaseRequest getApi() {
            APIBaseRequest<FindAudioKnowledgeDetail.AudioDetailRsp> request = new FindAudioKnowledgeDetail(audioId, from);
            requestStartTime = request.getRequestStartTimestamp();
            return request;
        }

        /**
         * Inflates the header and looks up every widget the fragment later configures. The header
         * stays invisible until refreshView has data to show.
         */
        @Override
        protected View getContentView() {
            headerContentView = LayoutInflater.from(activity).inflate(R.layout.audio_knowledge_header, refreshListView, false);
            if (null != headerContentView) {
                headerContainer = headerContentView.findViewById(R.id.header_content);
                playingAlbumView = headerContentView.findViewById(R.id.playing_album_view);
                albumNameView = headerContentView.findViewById(R.id.entry_album_name);
                View albumView = headerContentView.findViewById(R.id.entry_album);
                if (albumView != null) {
                    albumView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        if (null != playerControlView) {
                            playerControlView.pause();
                        }
                        RouterUtil.openAudioAlbum(topicId, 1);
                    }));
                }

                // webView and knowledgeWebView are the same view. The base type is used for
                // navigation and full screen, and the subtype for pause and resume.
                webView = knowledgeWebView = headerContentView.findViewById(R.id.content);
                webView.setWebViewListener(new BaseWebView.WebViewListener() {

                    private void markWebViewLoaded() {
                        isWebLoaded = true;
                    }

                    // For audio-only items and non-VIP users, the list is scrolled down by the
                    // current floating hide threshold, less 50dp when list scrolling is allowed;
                    // otherwise it goes back to the top. isWebLoaded is set 1 s later.
                    private void scrollAfterWebLoad() {
                        if (refreshListView == null || refreshListView.getRefreshableView() == null) {
                            return;
                        }
                        if (isAudioOnly && !isVip) {
                            int threshold = getFloatingHideThreshold();
                            if (allowListScroll) {
                                threshold = threshold - Util.dpToPixel(activity, 50);
                            }
                            listView.smoothScrollBy(threshold, 150);
                        } else {
                            refreshListView.getRefreshableView().smoothScrollToPosition(0);
                        }
                        refreshListView.postDelayed(() -> markWebViewLoaded(), 1000L);
                    }

                    // A web-page video entering full screen is moved into frameLayout in
                    // landscape. INVISIBLE keeps the web view's space, and it also makes
                    // isWebViewHidden true, which blocks switchPlayerContainer.
                    @Override
                    public void onShowCustomView2(View view) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        if (null != frameLayout) {
                            frameLayout.addView(view);
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                        if (null != webView) {
                            webView.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Reverses onShowCustomView2. frameLayout may still be null, so each step
                    // catches and logs its own failure.
                    @Override
                    public void onHideCustomView2() {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        if (null != webView) {
                            webView.setVisibility(View.VISIBLE);
                        }
                        try {
                            frameLayout.removeAllViews();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        try {
                            frameLayout.setVisibility(View.GONE);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                    @Override
                    public View getLoadingView() {
                        if (loadingView == null) {
                            LayoutInflater inflater = LayoutInflater.from(activity);
                            loadingView = inflater.inflate(R.layout.dialog_loading, null);
                            try {
                                ProgressBar progressBar = loadingView.findViewById(R.id.dialog_loading_progress);
                                progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
                            } catch (Throwable tr) {
                                tr.printStackTrace();
                            }
                        }
                        return loadingView;
                    }

                    // Logs and reports the time from the detail request to the page load. It then
                    // jumps the list to the top and runs the follow-up scroll 300 ms later.
                    @Override
                    public void onPageFinished(WebView view, String url, boolean updateTitle) {
                        long loadTime = System.currentTimeMillis();
                        if (requestStartTime > 0) {
                            LogUtil.i(TAG, "audio_" + audioId + " loadTime : " + (loadTime - requestStartTime));
                            StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_CLIENT, "LoadTime", "audio_" + audioId, String.valueOf(loadTime - requestStartTime));
                        }
                        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
                            refreshListView.getRefreshableView().setSelection(0);
                            refreshListView.postDelayed(() -> scrollAfterWebLoad(), 300L);
                        }
                    }
                });
                // Both players live in the header. refreshView shows exactly one of them depending
                // on whether a video URL exists.
                playerControlView = headerContentView.findViewById(R.id.player_view);
                audioControlView = headerContentView.findViewById(R.id.audio_play_control_view);
                commentTopView = headerContentView.findViewById(R.id.comment_top_view);
                if (commentTopView != null) {
                    commentTopView.setListener(AudioDetailFragment.this);
                    commentTopView.showBottomLine();
                    commentTopView.setVisibility(View.GONE);
                }
                tipHeaderView = headerContentView.findViewById(R.id.tip_header_view);
                // The share buttons act only when the host is AudioKnowledgeActivity.
                headerContentView.findViewById(R.id.share_wx_circle).setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    if (activity instanceof AudioKnowledgeActivity) {
                        ((AudioKnowledgeActivity) activity).doShare(SharePlatform.WEIXIN_CIRCLE, false);
                    }
                }));
                headerContentView.findViewById(R.id.share_wx).setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    if (activity instanceof AudioKnowledgeActivity) {
                        ((AudioKnowledgeActivity) activity).doShare(SharePlatform.WEIXIN, false);
                    }
                }));
                // The share row is shown only when the WeChat client is installed.
                headerContentView.findViewById(R.id.header_share_container).setVisibility(ShareUtil.isClientInstalled(activity, SharePlatform.WEIXIN) ? View.VISIBLE : View.GONE);

                vipFlagView = headerContentView.findViewById(R.id.ic_vip_flag);
                audioTagView = headerContentView.findViewById(R.id.audio_tag_text);
                listenCountView = headerContentView.findViewById(R.id.audio_listen_count);

                headerContentView.setVisibility(View.INVISIBLE);
            }
            return headerContentView;
        }

        /**
         * Runs after every header request. With null data the previous state stays on screen, but
         * the member flag and the pending state are still updated at the end.
         */
        @Override
        protected void refreshView(FindAudioKnowledgeDetail.AudioDetailRsp data, String id, String value, String msg, boolean success) {
            boolean needBindPhone = false;
            if (data != null && headerContentView != null) {
                detailRsp = data;
                topicId = Util.parseInt(data.getAudioTopicId());
                // The album playlist is fetched only if none exists yet, for example one already
                // given through setPlayList.
                if (Util.getCount(audioList) == 0) {
                    loadPlayList(topicId);
                }
                final boolean land = isLandscape();
                if (land) {
                    ((AudioKnowledgeActivity) activity).updateFullScreen(true);
                }
                if (albumNameView != null && data.getAudioTopicSimpleV0() != null) {
                    albumNameView.setText("正在为您连续播放【#" + data.getAudioTopicSimpleV0().getTitle() + "#】专辑");
                }
                // Sets the header bit of pendingStatus. resetPendingState clears everything only
                // when both bits are set.
                pendingStatus.set(pendingStatus.get() | 0x01);
                // When the response has no button object, one is built from its flat fields, so
                // data carries a VIP button either way.
                if (data.getVipButton() != null) {
                    data.getVipButton().setVipWarnInfo(data.getVipWarn());
                    data.getVipButton().setShowMsg(data.getShowMsg());
                } else {
                    VipButtonInfo vipButtonInfo = new VipButtonInfo(data.getVipButtonType(), data.getShowMsg());
                    vipButtonInfo.setVipWarnInfo(new GetPayBtn.GetPayBtnResponseData.VipWarnInfo(data.getIsshow(), data.getShowWarn()));
                    vipButtonInfo.setVipButtonCase(data.getVipButtonCase());
                    data.setVipButton(vipButtonInfo);
                }
                audioDetail = data.getVipAudioDetailVO();
                if (audioDetail != null) {
                    // The VIP flag is also saved to the profile. onSuccess reads it back there to
                    // decide whether to cut the comments to five.
                    isVip = data.isVIP();
                    ProfileUtil.setIsVip(activity, isVip);
                    isCharge = audioDetail.isCharge();
                    vipDays = data.getSurplusVipDays();
                    TextView textView = headerContentView.findViewById(R.id.knowledge_title);
                    if (textView != null) {
                        currentTitle = audioDetail.getTitle();
                        textView.setText(currentTitle);
                    }
                    if (!audioDetail.isFreeAudio()) {
                        if (data.isAllow() && vipFlagView != null) {
                            vipFlagView.setVisibility(View.VISIBLE);
                        }
                    }
                    if (audioTagView != null) {
                        // A value of 1 picks audio_list_hot, any other positive value picks
                        // audio_list_free, and zero or less hides the tag.
                        if (audioDetail.getHotIcon() > 0) {
                            audioTagView.setVisibility(View.VISIBLE);
                            audioTagView.setBackgroundResource(audioDetail.getHotIcon() == 1 ? R.drawable.audio_list_hot : R.drawable.audio_list_free);
                        } else {
                            audioTagView.setVisibility(View.GONE);
                        }
                    }
                    if (listenCountView != null) {
                        listenCountView.setText(String.valueOf(data.getPlayCount()));
                    }
                    final String tipButtonText;
                    // pass means the item is paid, the user is not a VIP or has at most 30 VIP
                    // days left, and the server does not allow playback. chargeOldUser, a VIP
                    // whose item links to a newer audio id, takes priority for the tip button
                    // text.
                    boolean pass = audioDetail.isCharge() && (!isVip || vipDays <= 30) && !data.isAllow();
                    final boolean chargeOldUser = isVip && !TextUtils.isEmpty(audioDetail.getLinkAudioId());
                    if (chargeOldUser) {
                        tipButtonText = "查看新版";
                    } else if (pass) {
                        tipButtonText = "开通会员";
                    } else {
                        tipButtonText = null;
                    }
                    if (tipHeaderView != null) {
                        tipHeaderView.setVisibility(isVip ? View.GONE : View.VISIBLE);
                        tipHeaderView.updateContentAndVisibility(data, tipButtonText, !isVip, AudioDetailFragment.class.getSimpleName());
                    }
                    if (vipTipHeaderView != null) {
                        vipTipHeaderView.setVisibility(isVip ? View.GONE : View.VISIBLE);
                        vipTipHeaderView.updateContentAndVisibility(data, tipButtonText, !isVip, AudioDetailFragment.class.getSimpleName());
                    }
                    // The buy button is configured twice: once in this header and once in the
                    // floating vipTipHeaderView copy.
                    showTopVipBuyView(data, false, data.isNewYellowTopStyle(), chargeOldUser);
                    showTopVipBuyView(data, true, data.isNewYellowTopStyle(), chargeOldUser);
                    // For example, a VIP with 45 days left gets false and the floating header
                    // stays fixed. A VIP with 20 days left, or any non-VIP, gets true.
                    allowListScroll = vipDays <= 30 || !isVip;
                    if (isCharge && !isVip) {
                        StatisticsUtil.onEvent(activity, "dr_vip_sound", "育儿期付费语音详情页非会员PV");
                    }
                    final boolean showExperience = audioDetail.showExperience();
                    // Full playback without a trial is allowed for a VIP on a VIP-only item, when
                    // the server allows it, or for free audio.
                    final boolean useLocalPlay = (isVip && audioDetail.isVipOnlyCharge()) || data.isAllow() || audioDetail.isFreeAudio();
                    isAudioOnly = false;
                    audioControlView.setCanStart(false);
                    // The audio-only branch: no video URL, so the audio control view is shown and
                    // the video player is hidden.
                    if (TextUtils.isEmpty(audioDetail.getVideoUrl())) {
                        tryExitFullScreen();
                        isAudioOnly = true;
                        AudioPlayControlView controlView = audioControlView;
                        controlView.setVisibility(View.VISIBLE);
                        playerControlView.setVisibility(View.GONE);
                        if (!data.isAllow() && !audioDetail.isFreeAudio()) {
                            if (!isVip) {
                                audioControlView.setTipsDisallow("成为会员后才能播放完整音频哦");
                            } else if (audioDetail.isSingleCharge()) {
                                audioControlView.setTipsDisallow("需要购买后才能播放完整音频哦");
                            }
                        }
                        // On the first load the control's buttons are wired to the activity and
                        // the player service is handed over. After a playlist switch only the
                        // start permission is updated: allowed, or a trial longer than 0.
                        if (!isSwitchAudio) {
                            audioControlView.setSwitchListener(AudioDetailFragment.this);
                            Button rightButton = audioControlView.getRightButton();
                            bindRightButton(rightButton);
                            if (rightButton != null) {
                                rightButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                            onRightButtonClick2();
                                        }
                                    }
                                });
                            }
                            Button favoriteButton = audioControlView.getFavoriteButton();
                            bindFavoriteButton(favoriteButton);
                            if (favoriteButton != null) {
                                favoriteButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                            onFavoriteBtnClick(v);
                                        }
                                    }
                                });
                            }
                            View controlBack = audioControlView.getBackButton();
                            if (controlBack != null) {
                                controlBack.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                            onBackClick2();
                                        }
                                    }
                                });
                            }
                        } else {
                            audioControlView.setCanStart(data.isAllow() || (audioDetail.getAuditionDuration() > 0));
                        }
                        audioControlView.updateView(audioDetail.getAudioPic(), data);
                        if (!isSwitchAudio) {
                            LogUtil.i(MusicPlayerService.TAG, "AudioDetailFragment refreshView setPlayerService");
                            audioControlView.setPlayerService(playerService);
                        } else {
                            LogUtil.i(MusicPlayerService.TAG, "AudioDetailFragment isSwitchAudio true");
                        }
                        audioControlView.checkAutoPlay();
                    } else {
                        // The video player branch. It chooses between trial and full playback, or
                        // shows only the cover when neither applies.
                        AudioPlayControlView controlView = audioControlView;
                        controlView.setVisibility(View.GONE);
                        playerControlView.setVisibility(View.VISIBLE);
                        playerControlView.resetInitializedStatusWhenReEntry();
                        playerControlView.setType(3004);
                        if (showExperience || useLocalPlay) {
                            playerControlView.setShowTip(showExperience && !useLocalPlay);
                            // EXPERIENCE is used only when a trial is offered and full playback is
                            // not allowed. Otherwise the player starts in PLAYBACK.
                            final PlayerControlView.State initialState = showExperience && !useLocalPlay ? PlayerControlView.State.EXPERIENCE : PlayerControlView.State.PLAYBACK;
                            if (!TextUtils.isEmpty(audioDetail.getVideoUrl())) {
                                playerControlView.setVideo(true);
                                playerControlView.initSpeedConfig();
                                playerControlView.setPlayRelativeInformation(Uri.parse(audioDetail.getVideoUrl()), audioDetail.getAudioPic(),
                                        null, initialState, AudioDetailFragment.this);
                                playerControlView.setLine(audioDetail.getVideoUrl());
                                playerControlView.setLines(audioDetail.getLines());
                                // Durations arrive in seconds and the player takes milliseconds:
                                // 120 becomes 120000.
                                playerControlView.setDuration(audioDetail.getVideoDuration() * 1000L);
                                if (!useLocalPlay) {
                                    tryExitFullScreen();
                                }

                            } else if (!TextUtils.isEmpty(audioDetail.getAudioUrl())) {
                                playerControlView.setVideo(false);
                                playerControlView.initSpeedConfig();
                                playerControlView.setPlayRelativeInformation(Uri.parse(audioDetail.getAudioUrl()), audioDetail.getAudioPic(),
                                        null, initialState, AudioDetailFragment.this);
                                playerControlView.setDuration(audioDetail.getDuration() * 1000L);
                                tryExitFullScreen();
                            }
                            // The trial limit is 0 when full playback is allowed, and the item's
                            // trial duration otherwise.
                            playerControlView.setExperienceDuration(useLocalPlay ? 0L : audioDetail.getAuditionDuration());
                            playerControlView.setHasPlayList(Util.getCount(audioList) > 0);
                            playerControlView.setPlayIndex(currentIndex);
                            playerControlView.setVipUrl(data.getVipUrl());

                            // Only the entry at currentIndex is left marked as playing.
                            if (Util.getCount(audioList) > 0) {
                                for (GetAudiolist.ListAudioVO item : audioList) {
                                    item.setPlaying(false);
                                }
                            }
                            GetAudiolist.ListAudioVO audio = Util.getItem(audioList, currentIndex);
                            if (audio != null) {
                                audio.setPlaying(true);
                            }

                            // Set by playNext, so the next item starts at once in the play variant
                            // of its initial state, and the flag is consumed.
                            if (autoPlay) {
                                autoPlay = false;
                                PlayerControlView.State initial = initialState == PlayerControlView.State.EXPERIENCE ? PlayerControlView.State.EXPERIENCE_PLAY : PlayerControlView.State.PLAYBACK_PLAY;
                                playerControlView.updatePlayIndex();
                                playerControlView.setState(initial);
                                playerControlView.resetPositionWhenStartPlay();
                                playerControlView.updateProgressBar(true);
                                onVideoReset();
                                playerControlView.start();
                                MusicPlayerUtil.reportBroadcastStart(String.valueOf(audioId), playerControlView.isVideo(), "语音详情页");
                                if (playingAlbumView != null) {
                                    playingAlbumView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            tryExitFullScreen();
                            playerControlView.setPlayControlViewListener(AudioDetailFragment.this);
                            playerControlView.setState(PlayerControlView.State.DEFAULT);
                            playerControlView.showBackground(audioDetail.getAudioPic());
                            if (playingAlbumView != null) {
                                playingAlbumView.setVisibility(View.GONE);
                            }
                        }

                        playerControlView.setPlayTitle(audioDetail.getTitle());
                    }

                    if (knowledgeWebView != null) {
                        // The full body is shown when playback is allowed, and the info field
                        // otherwise. An empty value hides the web view instead of loading it.
                        String knowledgeUrl = data.isAllow() ? audioDetail.getAudioPaperbody() : audioDetail.getAudioPaperinfo();
                        if (TextUtils.isEmpty(knowledgeUrl)) {
                            knowledgeWebView.setVisibility(View.GONE);
                        } else {
                            Util.loadContent(knowledgeWebView, knowledgeUrl);
                        }
                    }

                    String tag = isCharge ? "喔医生谈育儿" : "今日语音";
                    String title = TextUtils.isEmpty(from) ? tag : from;
                    StatisticsUtil.onGioEventKnowledgeDetailPageView(tag, currentTitle, String.valueOf(audioId), title);
                    StatisticsUtil.onGioVipsoundDetailEvent(isCharge, String.valueOf(audioId), title);
                    if (activity instanceof AudioKnowledgeActivity) {
                        ((AudioKnowledgeActivity) activity).setVipMode(isCharge);
                    }
                    if (titleListener != null) {
                        titleListener.setTitle2(isCharge ? audioDetail.getAudioDetailTopTitle() : "每日语音");
                        // The bottom bar is shown only for paid items that the user may play in
                        // full.
                        titleListener.setBottomBarVisible(isCharge && ((isVip && audioDetail.isVipOnlyCharge()) || data.isAllow()));
                        titleListener.setInviteText(data.getVipInviteListen());
                    }
                    if (favoriteButton != null) {
                        favoriteButton.setBackgroundResource(data.isCollection() ? R.drawable.icon_knowledge_favorite : R.drawable.icon_knowledge_not_favorite);
                    }

                    StatisticsUtil.setPageVariable(AudioDetailFragment.this, "是否收费语音", "" + isCharge);
                    StatisticsUtil.onEvent(activity, isCharge ? "dr_vip_sound" : "dr_sound", isCharge ? EventContants.N0("付费语音详情页PV") : "语音详情页PV");

                    vipUrl = data.getVipUrl();
                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                    // The floating header's hide threshold is 382dp for audio only, or the 16:9
                    // video height otherwise. A 1080 px wide screen gives 1080 * 9 / 16 = 607 px.
                    if (allowListScroll) {
                        setFloatingHideThreshold(isAudioOnly ? Util.dpToPixel(activity, 382) : (int) (metrics.widthPixels * 9 / 16f));
                    }
                    if (activity instanceof AudioKnowledgeActivity) {
                        ((AudioKnowledgeActivity) activity).setFavoriteState(data.isCollection());
                        ((AudioKnowledgeActivity) activity).updateBottomUi(data);
                    }
                    // The bind page opens after the header is shown. Its result comes back as the
                    // VipPhoneBindResult broadcast handled in handleBroadcast.
                    if (isCharge && data.isNeedBindMobile()) {
                        needBindPhone = true;
                    }
                }

                // This is where rows are loaded after every header refresh. It happens only when
                // comments are enabled app-wide and open for this item; otherwise the tabs are
                // hidden and the activity is told that comments are closed.
                if (!BaseApplication.isCommunityOff() && audioDetail != null && !audioDetail.isCommentClosed()) {
                    tabStripLayout.setVisibility(View.VISIBLE);
                    commentTopView.setVisibility(View.VISIBLE);
                    adapter.setHideWhenAudio(false);
                    updateCommentClosed(false);
                    if (tabType == TAB_COMMENT) {
                        loadComments(false);
                    } else if (tabType == TAB_LIKE) {
                        loadLikedList(isPullUp);
                    }
                } else {
                    tabStripLayout.setVisibility(View.GONE);
                    commentTopView.setVisibility(View.GONE);
                    adapter.setHideWhenAudio(true);
                    updateCommentClosed(true);
                }
                // The pull mode depends on audioDetail, so it is recomputed now that the detail is
                // known.
                refreshListView.setRefreshMode(getPullMode(), getPullStyle());
                reviewLayout = headerContentView.findViewById(R.id.review_layout);
                headerContentView.setVisibility(View.VISIBLE);
                getFloatingHolderView().setVisibility(View.GONE);
                if (needBindPhone && activity != null) {
                    RouterUtil.openBindPhoneTrue();
                }
                recordHistory(detailRsp);
            }
            if (adapter != null) {
                // Rows are treated as member rows for VIPs, allowed items and free items.
                adapter.setMember(isVip || (data != null && data.isAllow()) || !isCharge);
            }
            resetPendingState();
        }

        /**
         * Picks the new-style or old-style buy button, either in this header or in the floating
         * tip header. For a chargeOldUser the button keeps its text and opens the linked audio.
         * Otherwise it shows the server text and opens the pay page.
         */
        private void showTopVipBuyView(FindAudioKnowledgeDetail.AudioDetailRsp data, boolean fromTipHeader, boolean newStyle, boolean chargeOldUser) {
            if (data == null || data.getVipAudioDetailVO() == null) {
                return;
            }
            View view = fromTipHeader ? vipTipHeaderView.findViewById(newStyle ? R.id.vip_buy : R.id.vip_buy_old_style) : headerContentView.findViewById(newStyle ? R.id.vip_buy : R.id.vip_buy_old_style);
            if (view != null && audioDetail != null) {
                if (!chargeOldUser && !TextUtils.isEmpty(data.getShowinfoButton()))
                ((TextView) view).setText(data.getShowinfoButton());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            if (chargeOldUser) {
                                StatisticsUtil.onGioEvent("vipsound_new");
                                RouterUtil.openAudioDetailById(Util.parseInt(data.getVipAudioDetailVO().getLinkAudioId()));
                            } else {
                                StatisticsUtil.onGioContentIdentity("vipsound_topcharge", String.valueOf(audioId), null, true);
                                if (UserInforUtil.isGuest()) {
                                    StatisticsUtil.onEvent(activity, "dr_vip_sound", EventContants.L0());
                                }
                                openPayPage();
                            }
                        }
                    }
                });
                // The button is hidden for a VIP with more than 30 days left, or a non-VIP the
                // server allows, unless the user is a chargeOldUser. Example: a VIP with 45 days
                // and a linked audio still sees it.
                if ((isVip && vipDays > 30) || (!isVip && data.isAllow())) {
                    view.setVisibility(chargeOldUser ? View.VISIBLE : View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Changing the sort order reloads comments from page 1. Passing true makes loadComments ask
     * for page 1 whatever page holds.
     */
    @Override
    public void onSortTypeChanged(int sortType) {
        if (commentTopView != null) {
            commentTopView.updateSortViewByType(sortType);
        }
        isPullUp = false;
        page = 1;
        loadComments(true);
    }

    /**
     * The event decides whether leaving the screen should pause playback. When it should, playback
     * is paused immediately as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkIsNeedPause(CommentEvent event) {
        if (event != null) {
            pauseOnLeave = event.isTargetSelectImage();
            if (playerControlView != null && pauseOnLeave) {
                playerControlView.pause();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentContentImageClick(CommentContentImageClick event) {
        if (null != event) {
            StatisticsUtil.onGioEvent("vipsound_vipgroup", "type", "语音", "contentID", String.valueOf(audioId));
        }
    }

    /**
     * Paging is disabled before the base class builds its list. Both receivers registered here are
     * unregistered in onDestroyView. vipTipHeaderView becomes the floating header copy. The "look
     * more" footer stays hidden until onSuccess cuts the comments for a non-VIP user.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setPagingEnabled(false);
        super.onViewCreated(view, savedInstanceState);
        wasGuest = UserInforUtil.isGuest();
        listView = refreshListView.getRefreshableView();
        listView.setSelector(getResources().getDrawable(R.color.transparent));
        listView.setDividerHeight(0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("VipPhoneBindResult");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, vipBindReceiver, filter);
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        activity.registerReceiver(screenReceiver, screenStatusIF);
        setRefreshLayoutBackground(R.color.c2);
        setLoadMoreBackground(R.color.c2);
        vipTipHeaderView = new AudioTipHeaderView(activity);
        setFloatingPlaceHolder(vipTipHeaderView, tipHeaderView, headerView);
        frameLayout = view.findViewById(R.id.fragment_webview_video_fullView);

        commentFooterView = LayoutInflater.from(activity).inflate(R.layout.layout_vip_comment_footer, null);
        listView.addFooterView(commentFooterView);
        commentFooterView.setVisibility(View.GONE);
        commentFooterView.findViewById(R.id.tv_look_more_footer).setOnClickListener(new WithoutDoubleClickCheckListener(v -> onVipMoreClick(v)));
    }

    /**
     * Opens the VIP prompt. Its buy action opens the pay page and closes the dialog.
     */
    private void onVipMoreClick(View v) {
        StatisticsUtil.onGioEvent("vipsound_more", "type", "语音", "contentID", String.valueOf(audioId));
        YxyVipUtil.showVipPromptDialog(activity, view -> onBuyClick(view));
    }

    /**
     * Runs scrollAndLockList 300 ms later. switchFullScreen passes true in portrait and false in
     * landscape.
     */
    public void delayScrollList(boolean enabled) {
        if (null != listView) {
            listView.postDelayed(() -> scrollAndLockList(enabled), 300L);
        }
    }

    private void onBuyClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            openPayPage();
            DialogUtil.cancelDialog(v);
        }
    }

    public void openPayPage() {
        PayUtil.openPayAfterFlagCheck(activity, vipUrl, payMode, payPosition,"audio_"+audioId);
    }

    /**
     * Resets the list to the top and replays the header offset saved in portrait. When scrolling
     * is locked, the player is attached as the child scroll view; unlocking detaches it.
     */
    private void scrollAndLockList(boolean enabled) {
        if (null != listView) {
            listView.setSelection(0);
            listView.smoothScrollBy(headerScroll, 0);
            refreshListView.setIsScrollable(enabled);
            if (!enabled) {
                refreshListView.setAttachedChildScrollView(playerControlView);
            } else {
                refreshListView.setAttachedChildScrollView(null);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshViewTopMargin(0);
    }

    @Override
    public void onRefreshVideo(Uri uri) {
        if (playerControlView != null) {
            playerControlView.setUri(uri);
            playerControlView.start();
        }
    }

    /**
     * Called 100 ms after onSaveInstanceState. If the app is no longer active, the delayed pause
     * is skipped.
     */
    private void markBackgroundState() {
        if (!BaseApplication.isActive()) {
            LogUtil.debug("onSaveInstanceState switch To Background");
            isSwitchToBackground = true;
        }
    }

    /**
     * A topicId of 0 means the item has no album, so nothing is fetched. The album is fetched in
     * pages of 30, one after another while hasNext holds: 65 items take pages 1, 2 and 3 with 30,
     * 30 and 5 items. Page 1 replaces audioList and later pages append to it.
     */
    private void loadPlayList(int topicId) {
        if (topicId == 0) {
            return;
        }
        GetSimpleAudioList request = new GetSimpleAudioList(false, false, "audioTopic_", pageIndex, 30);
        request.setAudioTopicId(String.valueOf(topicId));
        request.requestWithoutLoading(new APIBase.ResponseListener<GetAudiolist.GetAudiolistResponse>() {
            @Override
            public void onSuccess(GetAudiolist.GetAudiolistResponse response, String jsonString, String id, String value, boolean cache) {
                // As in onSuccess, only a response whose cache flag is true is used.
                if (cache) {
                    if (response != null && Util.getCount(response.getListAudioVO()) > 0) {
                        if (pageIndex == 1 || audioList == null) {
                            audioList = new ArrayList<>(response.getListAudioVO());
                        } else {
                            audioList.addAll(response.getListAudioVO());
                        }
                        int count = Util.getCount(audioList);
                        if (count > 0) {
                            for (int i = 0; i < count; i++) {
                                GetAudiolist.ListAudioVO audio = Util.getItem(audioList, i);
                                if (audio == null) {
                                    continue;
                                }
                                // currentIndex follows the shown item's position in the merged
                                // list, so playNext continues from the right entry.
                                if (audio.getAudioId() == audioId) {
                                    currentIndex = i;
                                    audio.setPlaying(true);
                                } else {
                                    audio.setPlaying(false);
                                }
                            }
                            if (playerControlView != null) {
                                playerControlView.setHasPlayList(true);
                            }
                        }
                        if (playerControlView != null) {
                            playerControlView.updateAudioVOList(pageIndex == 1, response.getListAudioVO());
                            playerControlView.setPlayIndex(currentIndex);
                        }
                        if (response.isHasNext()) {
                            pageIndex++;
                            loadPlayList(topicId);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    @Override
    public void onPlayListMenuClick() {
        MusicPlayerUtil.reportListVipEvent(String.valueOf(audioId));
    }

    @Override
    public void onSpeedMenuClick(boolean needVip) {
        MusicPlayerUtil.reportSpeedChange(String.valueOf(audioId), needVip);
    }

    @Override
    public void onProgressReport(int percent) {
        YxyVipUtil.recordVipStudyProgress("VOCE", String.valueOf(audioId), percent);
    }

    /**
     * refresh asks for page 1 without touching page. A pull-up pre-increments page. Otherwise the
     * current page is repeated. Only a first-page request receives the activity as its context.
     * Results go through onSuccess, and a failure just ends the refresh animation.
     */
    private void loadComments(boolean refresh) {
        if (BaseApplication.isCommunityOff() || audioDetail == null || audioDetail.isCommentClosed()) {
            return;
        }
        int tempPage;
        if (refresh) {
            tempPage = 1;
        } else if (isPullUp) {
            tempPage = ++page;
        } else {
            tempPage = page;
        }
        Context context = tempPage == 1 ? activity : null;
        CommentUtil.getCommentsPage(context, "VOCE", String.valueOf(audioId), YxyVipUtil.getSortTypeOrDefault(commentTopView), tempPage, 30, new APIBase.ResponseListener<CommentsRspData>() {

            @Override
            public void onSuccess(CommentsRspData data, String id, String value, String msg, boolean cache) {
                AudioDetailFragment.this.onSuccess(data, id, value, msg, cache);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                finishRefreshDelayed();
            }
        });
    }

    /**
     * Pull-up advances page and anything else restarts at 1. A failed pull-up steps page back, so
     * the next pull asks for the same page again: page 3 that fails leaves page at 2.
     */
    private void loadLikedList(boolean pullUp) {
        if (BaseApplication.isCommunityOff() || audioDetail == null || audioDetail.isCommentClosed()) {
            return;
        }
        if (pullUp) {
            page++;
        } else {
            page = 1;
        }
        GetLikedGuyList api = new GetLikedGuyList("VOCE", String.valueOf(audioId), page);
        api.request(activity, new APIBase.ResponseListener<GetLikedGuyList.GetLikedGuyListRsp>() {
            @Override
            public void onSuccess(GetLikedGuyList.GetLikedGuyListRsp data, String id, String value, String msg, boolean cache) {
                AudioDetailFragment.this.onSuccess(data, id, value, msg, cache);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (pullUp) {
                    page--;
                }
                finishRefreshDelayed();
            }
        });
    }

    /**
     * Adjusts the like count by one and sets the like status of the first row whose comment id
     * matches the event. The list is redrawn only when a match was found.
     */
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (adapter == null || adapter.getDataCount() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(event.getResourceId())) {
            return;
        }
        boolean hasCommentFound = false;
        for (CoupCommentLikedData item : adapter.getItems()) {
            if (item.getComment() == null) {
                continue;
            }

            Comment comment = item.getComment();
            if (event.getResourceId().equals(comment.getCommentId())) {
                comment.setLikedCount(comment.getLikedCounts() + (event.isAdd() ? 1 : -1));
                comment.setUserLikedStatus(event.isAdd() ? 1 : 0);
                hasCommentFound = true;
                break;
            }
        }

        if (hasCommentFound && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by both row loaders. Rows are replaced unless this is a pull-up. A response that does
     * not match the current tab adds no rows. The list's paging state, the no-data footer and the
     * refresh animation are updated in every case.
     */
    @Override
    public void onSuccess(Object data, String id, String value, String msg, boolean cache) {
        if (getActivity() == null || getActivity().isFinishing() || refreshListView == null || commentFooterView == null) {
            return;
        }
        if (!isPullUp) {
            commentFooterView.setVisibility(View.GONE);
        }
        refreshListView.setIsShowNoMoreData(true);
        refreshListView.setIsNeedLoadMore(true);
        refreshListView.setRefreshMode(getPullMode(), getPullStyle());
        if (cache && adapter != null) {
            if (!isPullUp) {
                adapter.clear();
            }
            if (tabType == TAB_COMMENT && data instanceof CommentsRspData) {
                CommentsRspData commentsRspData = (CommentsRspData) data;
                if (commentTopView != null) {
                    int total = commentsRspData.getTotal();
                    commentTopView.updateCountView(total);
                }
                for (Comment comment : commentsRspData.getCommentList()) {
                    adapter.addItem(new CoupCommentLikedData(comment, null));
                }
                if (commentsRspData.hasNext()) {
                    refreshListView.setLoadMore();
                } else {
                    refreshListView.setLoadNoData();
                }

                refreshListView.setIsShowNoMoreDataLayout(isPullUp || Util.getCount(commentsRspData.getCommentList()) > 0);
            } else if (tabType == TAB_LIKE && data instanceof GetLikedGuyList.GetLikedGuyListRsp) {
                GetLikedGuyList.GetLikedGuyListRsp rsp = (GetLikedGuyList.GetLikedGuyListRsp) data;
                for (GetLikedGuyList.Liker liker : rsp.getList()) {
                    adapter.addItem(new CoupCommentLikedData(null, liker));
                }
                if (rsp.hasNext()) {
                    refreshListView.setLoadMore();
                } else {
                    refreshListView.setLoadNoData();
                }
                refreshListView.setIsShowNoMoreDataLayout(isPullUp || Util.getCount(rsp.getList()) > 0);
            }

            if (tabType == TAB_COMMENT && !isPullUp) {
                // non-vip users only see the first five comments
                if (!ProfileUtil.getIsVip(activity) && adapter.getDataCount() >= 5) {
                    // For example, 30 comments are cut by removing indexes 29 down to 5, leaving
                    // 5. Paging is then disabled and the "look more" footer is shown.
                    for (int i = adapter.getDataCount() - 1; i >= 5; i--) {
                        adapter.removeItemAt(i);
                    }
                    refreshListView.setIsNeedLoadMore(false);
                    refreshListView.setIsShowNoMoreData(false);
                    commentFooterView.setVisibility(View.VISIBLE);
                }

                // Sort type 3 skips the VIP stripe. Every other sort type loads it into the
                // adapter.
                if (commentTopView != null && commentTopView.getSortType() != 3) {
                    YxyVipUtil.loadVipStripeForCoup(adapter, null);
                }
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
                if (null != listView && scrollToTab) {
                    // Puts the first row after the header just below the comment top view, plus
                    // the tab text height on the comment tab, so the tabs stay in view.
                    int selected = listView.getHeaderViewsCount();
                    listView.setSelectionFromTop(selected, tabType == TAB_COMMENT ? commentTopView.getHeight() + tabCommentText.getHeight() : commentTopView.getHeight());
                }
            }
            if (refreshListView != null && refreshListView.getLoadMoreLayout() != null && refreshListView.getLoadMoreLayout().getState() == LoadMoreLayout.State.STATE_NO_DATA && titleListener != null) {
                titleListener.onNoMoreData(refreshListView.getLoadMoreLayout());
            }
        } else {
            refreshListView.setLoadMore();
        }

        if (null != refreshListView) {
            // scrollToTab applies to one load only.
            scrollToTab = false;
            refreshListView.onRefreshComplete();
        }
    }

    public void updateCommentClosed(boolean closed) {
        LogUtil.i(TAG, "updateCommentClosed closed[" + closed + "] mContext[" + activity + "]");
        if (activity instanceof AudioKnowledgeActivity) {
            ((AudioKnowledgeActivity) activity).updateCommentClosed(closed);
        }
    }

    /**
     * Clears the pending state and the adapter's pending refresh flag only when both bits, 0x01
     * and 0x02, are set.
     */
    private void resetPendingState() {
        if (pendingStatus.get() == 0x03) {
            pendingStatus.set(0);
            if (adapter != null) {
                adapter.setPendingRefresh(false);
            }
        }
    }

    /**
     * Like resetPendingState, but it leaves the adapter's flag as it is.
     */
    private void clearPendingFlag() {
        if (pendingStatus.get() == 0x03) {
            pendingStatus.set(0);
        }
    }

    /**
     * The rows are cleared only if no detail has ever loaded, so a failed refresh keeps the old
     * rows on screen.
     */
    @Override
    public void showConnectExceptionView(boolean allowRefresh) {
        if (getCurrentDetailRsp() == null && adapter != null) {
            adapter.clear();
        }
        super.showConnectExceptionView(allowRefresh);
    }

    /**
     * While the header row is at the top, the title appears once it has scrolled 40dp. Past the
     * header, the title always shows. The header offset is recorded only in portrait, for later
     * use by scrollAndLockList.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
        if (allowListScroll) {
            super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
        }
        int headerCount = listView.getHeaderViewsCount();
        try {
            if (firstVisibleItem < headerCount) {
                int top = view != null && view.getChildAt(0) != null ? Math.abs(view.getChildAt(0).getTop()) : 0;
                adjustHeaderOffset(top >= Util.dpToPixel(activity, 40));
            } else {
                adjustHeaderOffset(true);
            }
            if (firstVisibleItem < headerCount && view != null && view.getChildAt(0) != null) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    headerScroll = view.getChildAt(0).getTop();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The hide threshold is the header height minus the title margin. For an audio-only item with
     * the title shown, that is 382dp - 50dp = 332dp, about 996 px at density 3.
     */
    private void adjustHeaderOffset(boolean showTitle) {
        int margin = Util.dpToPixel(activity, showTitle ? 50 : 0);
        int gap = isAudioOnly ? Util.dpToPixel(activity, 382) : (int) (ScreenUtil.getRealWidth(activity) * 9 / 16f);
        setFloatingHideThreshold(gap - margin);
        setFloatingTopMargin(margin);
        ((AudioKnowledgeActivity) activity).setTitleViewVisible(showTitle);
    }

    /**
     * Both receivers pass any intent that has an action to handleBroadcast, after notifying
     * VdsAgent.
     */
    private final BroadcastReceiver vipBindReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                handleBroadcast(intent);
            }
        }
    };

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
                handleBroadcast(intent);
            }
        }
    };

    /**
     * A successful phone bind marks the user as VIP, locks the floating header and reloads
     * everything in the next onResume. A failed bind finishes the activity.
     */
    private void handleBroadcast(Intent intent) {
        switch (intent.getAction()) {
            case "VipPhoneBindResult": {
                if (intent.getBooleanExtra("VipPhoneBindResult", false)) {
                    needRefresh = true;
                    isVip = true;
                    allowListScroll = false;
                    if (getFloatingHolderView() != null) {
                        getFloatingHolderView().setVisibility(View.GONE);
                    }
                } else {
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            case Intent.ACTION_SCREEN_OFF: {
                mIsScreenOff = true;
                break;
            }
            case Intent.ACTION_SCREEN_ON: {
                mIsScreenOff = false;
                break;
            }
            default:
                break;
        }
    }

    public void setSourceTag(String source) {
        this.from = source;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    /**
     * The list is passed to the player, and further pages are loaded, only when the player view
     * already exists. loadPlayList starts from the current pageIndex, and on page 1 it replaces
     * this list with its own copy.
     */
    public void setPlayList(List<GetAudiolist.ListAudioVO> list, int index, int topicId) {
        audioList = list;
        this.topicId = topicId;
        if (playerControlView != null) {
            playerControlView.setPlayIndex(index);
            if (Util.getCount(audioList) > 0) {
                playerControlView.setAudioVOList(audioList);
                loadPlayList(this.topicId);
            }
        }
        setCurrentIndex(index);
    }

    /**
     * True only for VIP-only items, and only when the user is a VIP or the server allows playback.
     */
    public boolean isVipOnlyAllowed() {
        if (audioDetail != null && audioDetail.isVipOnlyCharge()) {
            if (!isVip) {
                if (detailRsp == null || !detailRsp.isAllow()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the audio control. If the service is ready and something is playing, operation 2 is
     * sent to it for the current id.
     */
    public void resetPlayer() {
        if (audioControlView != null) {
            audioControlView.resetInitStatus();
        }
        if (playerService != null && playerService.isPlayerReady() && playerService.isAnyPlaying()) {
            playerService.dispatchOperation(String.valueOf(audioId), 2);
        }
    }

    /**
     * The new comment arrives as JSON in the "content" extra, and its parent's id in the "id"
     * extra.
     */
    public void onCommentResult(Intent intent) {
        if (intent != null) {
            addComment(Util.parseJson(intent.getStringExtra("content"), Comment.class), intent.getStringExtra("id"));
        }
    }

    /**
     * Only on the comment tab. A reply is attached to the first row whose id equals parentId. A
     * top-level comment is inserted first, with a floor one above the current first row: floor 12
     * gives 13, and an empty list gives 1. Either way the count goes up by one.
     */
    public void addComment(Comment comment, String parentId) {
        if (adapter != null && tabType == TAB_COMMENT) {
            if (comment.getRepliedMemberInfo() != null) {
                for (CoupCommentLikedData item : adapter.getItems()) {
                    Comment parent = item.getComment();
                    if (parent != null && parent.getCommentId() != null && parent.getCommentId().equals(parentId)) {
                        List<Comment> replyCommentList = parent.getReplyCommentList();
                        if (replyCommentList == null) {
                            List<Comment> list = new ArrayList<>();
                            list.add(comment);
                            parent.setReplyCommentList(list);
                        } else if (Util.getCount(replyCommentList) >= 0) {
                            replyCommentList.add(comment);
                        }
                        break;
                    }
                }
            } else {
                comment.setFloor(adapter.getDataCount() > 0 ? adapter.getItem(0).getComment().getFloor() + 1 : 1);
                adapter.addFirstItem(new CoupCommentLikedData(comment, null));
            }
            if (commentTopView != null) {
                commentTopView.updateCount(1, true);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes only the first row whose id matches. If that row was the last pinned comment, the
     * row before it becomes the last pinned one. Afterwards the count drops by one and the list is
     * redrawn.
     */
    public void removeComment(String commentId) {
        Iterator<CoupCommentLikedData> iterator = adapter.getItems().iterator();
        while (iterator.hasNext()) {
            CoupCommentLikedData data = iterator.next();
            if (data == null || data.getComment() == null) {
                continue;
            }
            Comment comment = data.getComment();
            if (comment == null || commentId == null || !commentId.equals(comment.getCommentId())) {
                continue;
            }
            if (comment.isTopEnd()) {
                // the previous item becomes the last top comment
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (comment.getCommentId().equals(adapter.getItems().get(i).getComment().getCommentId())) {
                        int previous = i - 1;
                        if (previous >= 0) {
                            adapter.getItem(previous).getComment().setTopEnd(true);
                            break;
                        }
                    }
                }
            }
            iterator.remove();
            updateCommentCount(1, false);
            notifyAdapterChanged();
            break;
        }
    }

    /**
     * Guests are sent to log in. Otherwise the current liked state is passed so that PraiseUtil
     * can toggle it, and updateLikedStatus applies the result.
     */
    public void onPraiseClick() {
        if (!Util.needLogin(activity, R.string.guest_audio_praise)) {
            if (detailRsp != null) {
                boolean liked = detailRsp.isLiked();
                PraiseUtil.praise(activity, "", "VOCE", String.valueOf(audioId), "", liked, this::updateLikedStatus, null);
            }
        }
    }

    public void updateFavoriteIcon(boolean collection) {
        if (favoriteButton != null) {
            favoriteButton.setBackgroundResource(collection ? R.drawable.icon_knowledge_favorite : R.drawable.icon_knowledge_not_favorite);
        }
    }

    /**
     * Opens the pay page for the trial by replacing "from=audio_" with "from=audition_" in the VIP
     * URL. Nothing happens when there is no URL.
     */
    @Override
    public void onTipViewClick(View view) {
        StatisticsUtil.onGioEvent(new GIOInfo("vipsound_trybuy", String.valueOf(audioId), null, false));
        if (!TextUtils.isEmpty(vipUrl)) {
            String experienceLink = vipUrl.replace("from=audio_", "from=audition_");
            PayUtil.openPayAfterFlagCheck(activity, experienceLink, payMode, payPosition,"audio_"+audioId);
        }
    }

    /**
     * Callbacks the host activity may implement, used for the title, the bottom bar and the
     * no-more-data state.
     */
    public interface TitleContentListener {
        void setInviteText(String inviteText);

        void setRightText(String text);

        void setBottomBarVisible(boolean show);

        void onNoMoreData(LoadMoreLayout loadMoreLayout);

        void setTitle2(String title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switchFullScreen(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Full screen in landscape, navigation in portrait. The floating controller follows the same
     * flag, and list scrolling is unlocked only in portrait.
     */
    private void switchFullScreen(boolean showNavigationView) {
        ((AudioKnowledgeActivity) activity).updateFullScreen(!showNavigationView);
        FloatControllerService.startFloatService(activity, showNavigationView, 12);
        delayScrollList(showNavigationView);
    }
}
