/*
 * Shows one knowledge article: a list header with title, cover or native video, web-rendered body,
 * collect and share buttons, tags, recommendations, goods and a footer ad, above the article's
 * comments under hot and new tabs. onViewCreated reads the arguments and builds the header and
 * player; onResume requests detail and recommendations while no article is bound, and
 * bindKnowledgeDetail then fills the header, installs the scroll listener and loads comments. Page
 * counters, the tab choice and the landscape and fullscreen flags are shared by network callbacks,
 * player and scroll handlers and the host KnowledgePagerActivity. releaseResources tears down the
 * player, web view and EventBus subscription.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.GetHotOrNewCoups;
import com.garritro.babyhealth.api.coup.GetHotOrNewCoups.GetHotOrNewCoupsRsp;
import com.garritro.babyhealth.api.goods.RecommendGoodsRequest.RecommendGoods;
import com.garritro.babyhealth.api.home.CheckAndGetVaildVideoUrlReq;
import com.garritro.babyhealth.api.home.GetHomeFeeds.FeedItemListData;
import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords.KeyWordInfor;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail.GetKnowledgeDetailRsp;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail.KnowledgeBean;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail.Tag;
import com.garritro.babyhealth.api.knowledge.GetRecommendKnowledgeList;
import com.garritro.babyhealth.api.knowledge.GetRecommendKnowledgeList.GetRecommendKnowledgeListRsp;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.babyhealth.biz.coup.util.CoupUtil;
import com.garritro.babyhealth.biz.coup.util.PublishUtil;
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent;
import com.garritro.babyhealth.biz.home.event.IntelligentFeedEvent;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgeRecommendAdapter;
import com.garritro.babyhealth.biz.knowledge.cover.ControllerCover;
import com.garritro.babyhealth.biz.knowledge.event.PlayEvent;
import com.garritro.babyhealth.biz.knowledge.event.SeekEvent;
import com.garritro.babyhealth.biz.knowledge.util.VideoHelper;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.commercial.GetAdList.AdInfo;
import com.garritro.lib.api.commercial.GetAdList.GetAdListResponseData;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.history.model.HistoryRecordInfo;
import com.garritro.lib.history.util.HistoryUtil;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dys.event.FeedVideoEvent;
import com.garritro.lib.ui.dys.widget.play.ListPlayer;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteListView;
import com.garritro.lib.ui.view.PlayerBaseVideoView;
import com.garritro.lib.ui.view.webview.BaseWebView.WebViewListener;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ImageUtil.ImageLoadingListener;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MusicFocusSingleUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.kk.taurus.playerbase.assist.InterEvent;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 知识详情页面内容
 */
public class KnowledgeDetailFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>
		, View.OnClickListener, OnPlayerEventListener, OnErrorEventListener {

	private static final String TAG = KnowledgeDetailFragment.class.getSimpleName();

	private int eventPosition = 0;

	//刷新标记
	private boolean isFromRefresh = false;

	/**
	 * Pull-to-refresh wrapper whose inner ListView carries headerView as its only header view and
	 * the comment feed as its rows.
	 */
	private BaseRefreshListView refreshListView;

	private ListView listView;

	private LinearLayout headerView;

	/**
	 * Renders the article HTML taken from sourceCode; its listener moves web video into
	 * fullscreenContainer and reports the page load time.
	 */
	private KnowledgeWebView contentWebView;

	private TextView titleView, authorView;

	private ImageView coverImage, collectIcon;

	private ImageView collectAnimView;

	private TextView collectText;

	private ImageView endorseImage;

	/**
	 * Native player for the article's first video; it is shown in place of coverImage whenever a
	 * video URL is known.
	 */
	private PlayerBaseVideoView videoView;

	private AdvertisementView adView;

	private ControllerCover videoController;

	/**
	 * Holds the web page's custom view while it is shown; it is emptied and hidden again when the
	 * custom view ends.
	 */
	private FrameLayout fullscreenContainer = null;

	/**
	 * Inflated the first time the web view asks for a loading view and returned again on every
	 * later request.
	 */
	private View loadingView = null;

	private View commentLayout;

	private RelativeLayout hotTabLayout;

	private BaseTextView hotTabText;

	private View hotTabLine;

	private RelativeLayout newTabLayout;

	private BaseTextView newTabText;

	private View newTabLine;

	private TextView countView;

	private KnowledgeJumpView jumpView;

	private RelativeLayout goodsLayout;

	private TextView skipShoppingText;

	private RecommendGoodsLayout recommendGoodsLayout;

	private CompleteListView recommendListView;
	private View recommendContainer;
	/**
	 * Static face of the collect button; it is hidden for two seconds while collectAnimView plays
	 * the collect or uncollect GIF.
	 */
	private RelativeLayout collectLayout;
	private RelativeLayout collectContainer;

	private KeywordView keywordView;
	private final static int DEFAULT_PADDING_DP = 30;

	/**
	 * Mirrors the recommend adapter's rows so item clicks and the back-press guide dialog can read
	 * them; each applied page replaces it entirely.
	 */
	private final List<FeedItemListData> recommendList = new ArrayList<>();

	private KnowledgeRecommendAdapter recommendAdapter;

	/**
	 * Created once; its group value "isLandscape" is rewritten on every orientation change outside
	 * in-place fullscreen.
	 */
	private ReceiverGroup receiverGroup;

	// 知识id
	private String knowledgeId;

	//视频url
	private String videoUrl;

	// 文章对象
	private KnowledgeBean knowledgeBean;

	/**
	 * Backing list shared with feedAdapter; applyCoupsRsp clears or extends it and then notifies
	 * the adapter.
	 */
	private List<Feed> feedList;

	private FeedAdapter<Feed> feedAdapter;

	/**
	 * HTML of the article body, loaded into contentWebView by refreshContent; it stays null until
	 * a detail response is bound.
	 */
	private String sourceCode = null;

	/**
	 * Value of the "refer" argument; it also becomes moduleName unless it contains "daily", and is
	 * passed to the footer ad view.
	 */
	private String referSource = null;

	/**
	 * Set by onClick or setSharePlatform before share(), which switches on it to pick the posting
	 * method.
	 */
	private SharePlatform selectedSharePlatform = null;

	// 分享平台列表
	private SharePlatform[] sharePlatforms = new SharePlatform[]{SharePlatform.WEIXIN, SharePlatform.WEIXIN_CIRCLE,
			SharePlatform.SINA_WEIBO, SharePlatform.QQ, SharePlatform.QZONE, SharePlatform.COPY_LINK};

	//是否第一次收藏状态设置 true:是,false:否
	private boolean isFirstCollectState = true;

	/**
	 * 1-based comment page; onPullUpToRefresh increments it before the request and loadCoups steps
	 * it back when that page is not applied.
	 */
	private int coupPage = 1;

	/**
	 * 1-based page of recommended articles; bindRecommendKnowledge advances it on hasNext and
	 * wraps it back to 1 otherwise.
	 */
	private int knowledgePage = 1;

	//超出该值sticky header开始tab吸顶
	private int scrollThreshold = 0;

	private int lastScrollY = 0;

	private int stickyHeightPx = 0;

	/**
	 * Total comment count from the latest applied response, shown in countView and passed on to
	 * the host activity.
	 */
	private int totalCount;

	/**
	 * Number of recommended articles asked for per page.
	 */
	private final static int RECOMMEND_PAGE_SIZE = 3;

	private final static int REQUEST_LOAD_MORE = 1001;

	/**
	 * Delay before the host's comment button is hidden after the web view enters its custom view.
	 */
	private final static int DELAY_MS = 1000;

	/**
	 * Position handed to videoView.start; it comes from the "starttime" argument or from seek
	 * progress after a player error, and stopVideoPlayback and non-resume playVideo calls reset it
	 * to 0.
	 */
	private int startPosition = 0;

	private boolean isCollected = false;

	private boolean isCoupLoadEnd = false;

	private boolean isCommentsRequested = false;

	/**
	 * Guards the cover setup and first-view statistics in bindKnowledgeDetail, which runs again on
	 * every successful detail load including refreshes.
	 */
	private boolean isFirstShow = true;

	//是否是横屏 true:横屏,false:不是横屏
	private boolean isLandscape = false;

	private boolean isFullscreenRequested = false;

	private boolean isPlaybackPaused = false;

	//是否继续播放视频 true:是,false:不是
	private boolean isContinuePlay = false;

	//是否全屏显示 true:全屏,false:普通
	private boolean isFullScreen = false;

	/**
	 * Filled only from the size-change player event's int_arg2; compared with videoTotalTime when
	 * the screen toggle is requested.
	 */
	private int videoCurrentTime = 0;

	/**
	 * Filled only from the same event's int_arg1; both fields stay 0 until that event arrives.
	 */
	private int videoTotalTime = 0;

	//是否播放结束 true:播放结束,false:未播放结束
	private boolean isVideoCompleted = false;

	//用于拖动标记
	private boolean isSeeking = false;

	/**
	 * Selects the hot (true) or new (false) comment list; the first applied page can flip it to
	 * false when the hot list has five or fewer items.
	 */
	private boolean isHotTab = true;

	//第一页首次加载
	private boolean isFirstPageLoad = true;

	/**
	 * Set when the web body finishes loading; the scroll listener sends the read-end statistic
	 * only after this.
	 */
	private boolean isWebPageLoaded = false;

	/**
	 * 请求数据开始时间戳
	 * */
	private long requestStartTime;

	private String knowledgeTitle;

	/**
	 * Source label sent with the detail request, given to the web view and used in statistics and
	 * the daily share task check.
	 */
	private String moduleName = "知识";

	/**
	 * Cropped cover bitmap created by loadCoverImage; releaseResources recycles it and drops the
	 * reference.
	 */
	private Bitmap coverBitmap;

	@Override
	public int getContentView() {
		return R.layout.record_main_pager_view;
	}

	/**
	 * Share callbacks only log each outcome together with its platform.
	 */
	private final ShareUtil.ShareListener shareListener = new ShareUtil.ShareListener() {
		@Override
		public void onStart(SharePlatform platform) {
			LogUtil.d(TAG, "onStart platform[" + platform + "]");
		}

		@Override
		public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
			LogUtil.d(TAG, "onFail platform[" + platform + "] error[" + error + "]");
		}


		@Override
		public void onSuccess(SharePlatform platform) {
			LogUtil.d(TAG, "onSuccess platform[" + platform + "]");
		}
	};

	/**
	 * Reads the launch arguments, builds the header, list and player and, for a continued video,
	 * starts it at once; the article data itself is requested later from onResume.
	 */
	@Override
	public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		Bundle extras = getArguments();
		if (extras != null) {
			eventPosition = extras.getInt("EventPosition");
			referSource = extras.getString("refer");
			startPosition = extras.getInt("starttime", 0);
			isContinuePlay = extras.getBoolean("continue", false);
			videoUrl = extras.getString("video_url");
			knowledgeId = extras.getString("id");
		}

		//停止其它地方播放音频
		stopOtherAudio();

		// Daily referrers get a fixed module name and page variable; every other referrer becomes
		// moduleName directly, which may be null.
		if (referSource != null && referSource.contains("daily")) {
			moduleName = "小园宝日常";
			StatisticsUtil.setPageVariable(this, "知识模块", "BabyDaily");
		} else {
			moduleName = referSource;
			StatisticsUtil.setPageVariable(this, "知识模块", "Knowledge");
		}

		// Without an id nothing else is built, so refreshListView, headerView and the adapters
		// stay null and EventBus is not registered for this fragment.
		if (TextUtils.isEmpty(knowledgeId)) {
			showEmptyContentView();
			return;
		}

		initHeaderView();
		refreshListView = v.findViewById(R.id.pull_refresh_view);
		listView = refreshListView.getRefreshableView();
		refreshListView.setOnRefreshListener(this);
		// A transparent selector keeps rows from showing a press highlight.
		listView.setSelector(getResources().getDrawable(R.color.transparent));

		//header
		listView.addHeaderView(headerView);
		//适配器
		feedList = new ArrayList<>();
		// Adapter over feedList; its hide-follow flag follows the hot tab and loadCoups applies it
		// again before each request.
		feedAdapter = new FeedAdapter<>(activity, feedList, "knowledge");
		feedAdapter.setHideFollow(isHotTab);
		listView.setAdapter(feedAdapter);

		// knowledgeBean is still null here, so this call leaves pull refresh disabled until
		// bindKnowledgeDetail enables it.
		setPullRefreshEnabled(true);

		float density = getResources().getDisplayMetrics().density;
		// 50 dp in pixels, e.g. 150 px at density 3.
		stickyHeightPx = (int) (density * 50);

		//延迟计算sticky高度
		headerView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onHeaderLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));

		fullscreenContainer = v.findViewById(R.id.fragment_webview_video_fullView);
		// The header's videoView must exist before binding, so this runs after initHeaderView and
		// before any playback below.
		initVideoHelper();
		// Continued play starts the passed URL at startPosition without waiting for the detail
		// response; bindKnowledgeDetail then leaves the video and cover views as they are.
		if (isContinuePlay && !TextUtils.isEmpty(videoUrl)) {
			// 显示loading
			videoController.setNeedShowLoading(true);
			// 续播
			playVideo(videoUrl, true);
		}
		// Registration happens only on this path; releaseResources unregisters.
		EventBusUtil.register(this);
	}

	/**
	 * Every header relayout recomputes the sticky threshold from the header's new height.
	 */
	private void onHeaderLayoutChanged(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		LogUtil.d(TAG, "top[" + top + "] bottom[" + bottom + "]");
		updateScrollThreshold(bottom - top);
	}

	/**
	 * Threshold is the header height minus 132 dp when the push-hint A/B variant applies,
	 * otherwise minus 90 dp; e.g. a 2000 px header at density 3 gives 2000 − 270 = 1730. A passed
	 * height of 0 falls back to the header's measured height.
	 */
	public void updateScrollThreshold(int parentHeight) {
		if (parentHeight == 0 && headerView != null) {
			parentHeight = headerView.getHeight();
		}
		if (AbTestUtil.shouldShowKnowledgeDetailPushHint(activity)) {
			scrollThreshold = parentHeight - ScreenUtil.dip2px(activity, 132);
		} else {
			scrollThreshold = parentHeight - ScreenUtil.dip2px(activity, 90);
		}
	}

	/**
	 * Inflates the header without a parent and wires every header view and listener; it has to run
	 * before initVideoHelper and before the header is added to the list.
	 */
	private void initHeaderView() {
		headerView = (LinearLayout) (LayoutInflater.from(getActivity())
				.inflate(R.layout.knowledge_pager_item_header,
						null));

		//收藏
		collectContainer = headerView.findViewById(R.id.knowledge_collect_rl);
		collectLayout = headerView.findViewById(R.id.knowledge_collect_layout);
		// The host activity performs the actual collect; this click only forwards to it through
		// onCollectClick.
		collectContainer.setOnClickListener(new WithoutDoubleClickCheckListener(this::onCollectClick));

		collectAnimView = headerView.findViewById(R.id.collect_anim_iv);
		collectIcon = headerView.findViewById(R.id.knowledge_collect);
		collectText = headerView.findViewById(R.id.knowledge_collect_content);

		videoView = headerView.findViewById(R.id.knowledge_videoview);
		// Starts the player layout in its normal, non-fullscreen form.
		setVideoLayoutFullscreen(false);
		adView = headerView.findViewById(R.id.advertisement_view);
		adView.setShowBannerTitle(false);
		adView.setShowBannerIconTag(false);
		adView.setDefaultColorId(R.color.c2);
		adView.setAttachedFragment(this);

		keywordView = headerView.findViewById(R.id.knowledge_detail_keyword);
		// The refresh link requests the current knowledgePage of recommendations, which cycles as
		// pages are applied.
		headerView.findViewById(R.id.knowledge_detail_recommend_refresh).setOnClickListener(this::onRecommendRefreshClick);
		recommendContainer = headerView.findViewById(R.id.recommend_knowledge_container);
		recommendListView = headerView.findViewById(R.id.knowledge_header_recommend);
		recommendAdapter = new KnowledgeRecommendAdapter(activity);
		recommendListView.setAdapter(recommendAdapter);
		recommendListView.setOnItemClickListener(this::onRecommendItemClick);
		titleView = headerView.findViewById(R.id.title);
		coverImage = headerView.findViewById(R.id.cover);
		contentWebView = headerView.findViewById(R.id.content);

		// onViewCreated sets moduleName before calling this method, so the web view gets the final
		// label.
		contentWebView.setFrom(moduleName);
		contentWebView.setWebViewListener(new WebViewListener() {
			@Override
			public void onShowCustomView2(View view) {
				// Entering the web custom view forces landscape, moves the supplied view into
				// fullscreenContainer, hides the article body and, after DELAY_MS, hides the
				// host's comment button.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				if (fullscreenContainer != null) {
					try {
						fullscreenContainer.removeAllViews();
						// Android refuses to add a view that still has a parent, so the old parent
						// is emptied before the view is moved.
						if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
							((ViewGroup) view.getParent()).removeAllViews();
						}
						fullscreenContainer.addView(view);
						fullscreenContainer.setVisibility(View.VISIBLE);
					} catch (Throwable throwable) {
						throwable.printStackTrace();
					}
				}
				if (contentWebView != null) {
					contentWebView.setVisibility(View.INVISIBLE);
					// hideStickyTab is posted on the web view so it runs after DELAY_MS and only
					// touches a KnowledgePagerActivity host.
					contentWebView.postDelayed(this::hideStickyTab, DELAY_MS);
				}
			}

			private void hideStickyTab() {
				if (getActivity() != null) {
					if (getActivity() instanceof KnowledgePagerActivity) {
						((KnowledgePagerActivity) getActivity()).updateCoupButton(false);
					}
				}
			}

			@Override
			public void onStatusCodeReceived(int statusCode) {
				// Status 0 pauses native video and stops the music service, status 1 sends the
				// floating-live volume-on broadcast, and any other code is ignored.
				if (statusCode == 0) {
					pauseMedia();
					MusicPlayerService.stopServiceWithTimer(activity);
				} else if (statusCode == 1) {
					BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(activity);
				}
			}

			@Override
			public void onHideCustomView2() {
				// Leaving the custom view restores portrait and shows the body again; clearing and
				// hiding the container are guarded separately so a failure in one still runs the
				// other.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				if (contentWebView != null) {
					contentWebView.setVisibility(View.VISIBLE);
				}
				try {
					fullscreenContainer.removeAllViews();
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
				try {
					fullscreenContainer.setVisibility(View.GONE);
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url, boolean success) {
				// Marks the body as loaded so the read-end statistic can fire.
				isWebPageLoaded = true;

				// 上报web文章加载耗时
				long responseStartTime = System.currentTimeMillis();
				// Load time runs from the detail request's start stamp to page finish, e.g. a
				// start at 10 000 ms and a finish at 12 350 ms report 2350; nothing is reported
				// without a bound article or a start stamp.
				if (knowledgeBean != null && requestStartTime > 0) {
					LogUtil.i(TAG, "knowledge_" + knowledgeBean.getId() +
							" loadTime" + " : " + (responseStartTime - requestStartTime));
					StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_CLIENT, "LoadTime",
							"knowledge_" + knowledgeBean.getId(),
							String.valueOf(responseStartTime - requestStartTime));
				}
			}

			@Override
			public View getLoadingView() {
				// Inflated once and cached; a failure while swapping the progress drawable still
				// returns the inflated view.
				if (loadingView == null) {
					LayoutInflater inflater = LayoutInflater.from(activity);
					loadingView = inflater.inflate(R.layout.dialog_loading, null);
					try {
						ProgressBar view = (ProgressBar) loadingView.findViewById(R.id.dialog_loading_progress);
						view.setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
				return loadingView;
			}
		});

		jumpView = headerView.findViewById(R.id.knowledge_pager_item_header_jump_layout);
		authorView = headerView.findViewById(R.id.from);

		//分享
		headerView.findViewById(R.id.share_wx_circle).setOnClickListener(this);
		// All five share buttons route to onClick, which maps the button id to a platform.
		headerView.findViewById(R.id.share_wx).setOnClickListener(this);
		headerView.findViewById(R.id.share_qq).setOnClickListener(this);
		headerView.findViewById(R.id.share_qzone).setOnClickListener(this);
		headerView.findViewById(R.id.share_weibo).setOnClickListener(this);

		goodsLayout = headerView.findViewById(R.id.recommend_goods_ll);
		skipShoppingText = headerView.findViewById(R.id.skip_shopping_tv);
		recommendGoodsLayout = headerView.findViewById(R.id.goods_layout);

		// The comment tab views live in the same header, so they are wired once it is inflated.
		initTabViews();

		endorseImage = headerView.findViewById(R.id.endorse_image);

	}

	/**
	 * Comment tabs start hidden; bindKnowledgeDetail shows them only when comments are open for
	 * the article.
	 */
	private void initTabViews() {
		if (headerView != null) {
			commentLayout = headerView.findViewById(R.id.layout_tab_knowledge_header);
			hotTabLayout = headerView.findViewById(R.id.rl_hot_tab_knowledge_header);
			hotTabLayout.setOnClickListener(new WithoutDoubleClickCheckListener(this::onHotTabClick));
			hotTabText = headerView.findViewById(R.id.hottab_knowledge_header);
			hotTabLine = headerView.findViewById(R.id.line_hot_knowledge_header);
			newTabLayout = headerView.findViewById(R.id.rl_new_tab_knowledge_header);
			newTabLayout.setOnClickListener(new WithoutDoubleClickCheckListener(this::onNewTabClick));
			newTabText = headerView.findViewById(R.id.newtab_knowledge_header);
			newTabLine = headerView.findViewById(R.id.line_new_knowledge_header);
			countView = headerView.findViewById(R.id.knowledge_count_header);
			commentLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 播放器
	 */
	private void initVideoHelper() {
		// Sizes the video view before the player is bound to it.
		resetVideoHelper();
		// Receiver group and controller are created only once and reused if this method runs
		// again.
		if (receiverGroup == null) {
			receiverGroup = new ReceiverGroup(null);
		}
		if (videoController == null) {
			videoController = new ControllerCover(activity, videoView);
		}
		// Registers this fragment as the player and error listener, so onPlayerEvent and
		// onErrorEvent receive this player's events.
		VideoHelper.bindPlayer(activity, videoView, videoEventHandler, receiverGroup, videoController, this, this);
	}

	private void resetVideoHelper() {
		// Refits the video view's height through VideoHelper; used when leaving in-place
		// fullscreen and before binding.
		VideoHelper.fitVideoHeight(activity, videoView);
	}

	/**
	 * Records the article in browsing history with type 0, VIP status 0, the current timestamp,
	 * the lead text as content and the cover as image.
	 */
	private void saveHistory(KnowledgeBean knowledge) {
		if (knowledge != null) {
			HistoryRecordInfo info = new HistoryRecordInfo();
			info.setId(knowledge.getId());
			info.setTitle(knowledge.getTitle());
			info.setType(0);
			info.setCreateTime(DateTimeUtil.getCurrentTimestamp());
			info.setContent(knowledge.getPaperHead());
			info.setImgUrl(knowledge.getCoverImg());
			info.setVipStatus(0);
			HistoryUtil.saveRecord(info);
		}
	}

	/**
	 * Installs a new listener on every call, so its one-shot goods-exposure and read-end flags
	 * start false again after each bind.
	 */
	private void setupScrollListener() {
		refreshListView.setOnScrollListener(new OnScrollYListener() {
			//允许推荐商品埋点
			private boolean goodsExposed = false;
			//是否已埋点浏览结束 true:埋点,false:未埋点
			private boolean readEndReported = false;

			@Override
			public void dispatchScrollState(AbsListView view, int scrollState) {
				// Scroll state changes go straight to a KnowledgePagerActivity host.
				if(activity instanceof KnowledgePagerActivity){
					((KnowledgePagerActivity)activity).onListScrollStateChanged(view, scrollState);
				}
			}

			@Override
			protected void dispatchScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
										  int totalItemCount) {
				// Forwards each scroll to feedAdapter together with the refresh view and the
				// visible range.
				super.dispatchScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				if (feedAdapter != null) {
					feedAdapter.onScrollChanged(refreshListView, view, firstVisibleItem, visibleItemCount);
				}
			}

			@Override
			protected void onScrollYChanged(int scrollY) {
				LogUtil.d(TAG, "setOnScrollListener scrollY[" + scrollY + "]");
				// Sticky comment button and action bar are updated before the statistics checks
				// below.
				KnowledgeDetailFragment.this.onScrollYChanged(scrollY);
				if (scrollY > 0 && collectContainer.getTop() > 0) {
					if (collectContainer != null) {
						if (knowledgeBean != null) {
							if (!readEndReported) {
								if (isWebPageLoaded) {
									// Read end fires once the visible bottom passes the collect
									// block's top plus 15 dp: e.g. top 3000, 15 dp = 45, real
									// height 2340 and status bar 72 need scrollY ≥ 3000 + 45 −
									// 2268 = 777.
									if (scrollY >= collectContainer.getTop() + Util.dpToPixel(activity, 15) - (ScreenUtil.getRealHight(activity) - Util.getStatusBarHeight(activity))) {
										readEndReported = true;
										StatisticsUtil.onGioEvent("knowledge_readend", "KnowledgeName", knowledgeBean.getTitle(), "knowledgeID", knowledgeBean.getId());
									}
								}
							}
						}
					}
					// Goods block top relative to the current scroll position.
					int top = goodsLayout.getTop() - scrollY;
					if (!goodsExposed) {
						// The block counts as visible when its top lies inside the screen, or when
						// it is scrolled above but its bottom still shows; its goods are then
						// reported once until it leaves.
						if (top > 0 && top < ScreenUtil.getScreenHeight(activity) || top < 0 && -top < goodsLayout.getHeight()) {
							List<RecommendGoods> list = recommendGoodsLayout.getGoods();
							int count = Util.getCount(list);
							if (count > 0) {
								goodsExposed = true;
								for (RecommendGoods recommendGoods : list) {
									StatisticsUtil.onOurEvent(activity, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, recommendGoods.getAdGoodSource(), "show", "0", recommendGoods.getId());
								}
							}
						}
					} else if (top > 0 && top > ScreenUtil.getScreenHeight(activity) || top < 0 && -top > goodsLayout.getHeight()) {
						// Once the block is fully out of view, exposure reporting is re-armed for
						// its next appearance.
						goodsExposed = false;
					}
				}
			}
		});
	}

	/**
	 * Toggles the host's add-comment bar; it does nothing for any other host.
	 */
	public void showCommentBar(boolean isShow) {
		if (activity instanceof KnowledgePagerActivity) {
			((KnowledgePagerActivity) activity).setAddCoupVisible(isShow);
		}
	}

	/** Applies comment bar, fullscreen icon and action bar for the current isFullScreen. */
	private void applyFullScreenChrome() {
		// In in-place fullscreen the comment bar and action bar are hidden and the controller's
		// fullscreen icon shown, and the reverse outside it.
		showCommentBar(!isFullScreen);
		if (videoController != null) {
			videoController.setFullscreenIconVisible(isFullScreen);
		}
		((KnowledgePagerActivity) activity).getBaseActionBar().setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
	}

	/**
	 * Stays disabled while the community is off, no article is bound or its comments are closed;
	 * otherwise true enables both directions with auto style and false disables with manual style.
	 */
	public void setPullRefreshEnabled(boolean isAllowPullUp) {
		if (refreshListView != null) {
			if (BaseApplication.isCommunityOff() || knowledgeBean == null || knowledgeBean.isCommentClosed()) {
				refreshListView.setRefreshMode(Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
				return;
			}
			refreshListView.setRefreshMode(isAllowPullUp ? Mode.BOTH : Mode.DISABLED, isAllowPullUp ? BaseRefreshListView.PullStyle.AUTO : BaseRefreshListView.PullStyle.MANUAL);
		}
	}

	public void setListScrollable(boolean isScrollable) {
		if (refreshListView != null) {
			refreshListView.setIsScrollable(isScrollable);
		}
	}

	public void setSharePlatform(SharePlatform platform) {
		selectedSharePlatform = platform;
	}

	/**
	 * Builds share content from the bound article and posts it to selectedSharePlatform with a
	 * statistics event; nothing is posted before an article is bound.
	 */
	public void share() {
		// Readers from the home-recommend module also complete the daily share task, before the
		// share itself is attempted.
		if ("首页推荐".equals(moduleName)) {
			DoUserTaskFast.doUserTaskFast("yd_daily_share_kno");
		}
		ShareContent shareContent = createShareContent();
		if (shareContent != null) {
			switch (selectedSharePlatform) {
				case WEIXIN:
					StatisticsUtil.onEvent(activity, "knowledge", "分享-微信好友");
					ShareUtil.postWeixin(activity, shareContent, shareListener);
					break;
				case WEIXIN_CIRCLE:
					StatisticsUtil.onEvent(activity, "knowledge", "分享-朋友圈");
					ShareUtil.postWeixinCircle(activity, shareContent, shareListener);
					break;
				case QQ:
					StatisticsUtil.onEvent(activity, "knowledge", "分享-QQ好友");
					ShareUtil.postQQ(activity, shareContent, shareListener);
					break;
				case QZONE:
					StatisticsUtil.onEvent(activity, "knowledge", "分享-QQ空间");
					ShareUtil.postQZone(activity, shareContent, shareListener);
					break;
				case SINA_WEIBO:
					StatisticsUtil.onEvent(activity, "knowledge", "分享-新浪微博");
					ShareUtil.postSinaWeibo(activity, shareContent, shareListener);
					break;
				// COPY_LINK and any other platform reach this case and post nothing.
				default:
					break;
			}
		}
	}

	/**
	 * 恢复方向
	 */
	public void restoreOrientation() {
		// Flips the requested orientation: landscape goes to portrait and anything else goes to
		// landscape.
		activity.setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	/**
	 * 开启异步加载
	 */
	private void loadAllData() {
		// Detail and recommendations are requested independently; comments follow only after the
		// detail has been bound.
		loadKnowledgeDetail();
		loadRecommendKnowledge();
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		// In in-place fullscreen the rotation only locks list scrolling and leaves the layout and
		// flags untouched.
		if (!isFullScreen) {
			super.onConfigurationChanged(newConfig);
			if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				isLandscape = true;
				setVideoLayoutFullscreen(true);
			} else {
				isLandscape = false;
				setVideoLayoutFullscreen(false);
			}
			// The list is locked while in landscape so the video stays in place.
			setListScrollable(!isLandscape);
			if (receiverGroup != null) {
				// Passes the new orientation to the player's receivers through the shared group
				// value.
				receiverGroup.getGroupValue().putBoolean("isLandscape", isLandscape);
			}
		} else {
			setListScrollable(false);
		}
	}

	/**
	 * Continued play stops the music service; otherwise video is marked as the current media
	 * focus.
	 */
	private void stopOtherAudio() {
		if (isContinuePlay) {
			MusicPlayerService.stopServiceWithTimer(activity);
		}else{
			MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);
		}
	}

	/**
	 * 获取评论列表
	 */
	private void loadCoups(boolean loadAppend) {
		// Comments are skipped while the community is off, no article is bound or comments are
		// closed; coupPage is then left as it was.
		if (BaseApplication.isCommunityOff() || knowledgeBean == null || knowledgeBean.isCommentClosed()) {
			return;
		}

		// A fresh load restarts at page 1, while an append keeps the page already incremented by
		// onPullUpToRefresh.
		if (!loadAppend) {
			coupPage = 1;
		}

		if (feedAdapter != null) {
			feedAdapter.setHideFollow(isHotTab);
		}

		// The third argument is 1 for the hot tab and 2 for the new tab; the second is always 1.
		GetHotOrNewCoups request = new GetHotOrNewCoups(knowledgeId, 1, isHotTab ? 1 : 2, coupPage);

		// The activity is passed only for the new tab.
		request.request(isHotTab ? null : activity, false, new APIBase.ResponseListener<GetHotOrNewCoupsRsp>() {
			@Override
			public void onSuccess(GetHotOrNewCoupsRsp response, String url, String rid, String cacheKey,
								  boolean isCache) {
				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}

				// Only a response flagged isCache is applied; any other success steps the page
				// back and re-arms load more so the next pull-up asks for the same page.
				if (isCache) {
					applyCoupsRsp(response, loadAppend);
				} else {
					--coupPage;
					refreshListView.setLoadMore();
				}
				if (refreshListView != null) {
					refreshListView.onRefreshComplete();
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				// Failure steps the page back and re-arms load more in the same way.
				--coupPage;
				refreshListView.setLoadMore();
				if (refreshListView != null) {
					refreshListView.onRefreshComplete();
				}
			}
		});
	}

	/**
	 * 请求知识内容
	 */
	private void loadKnowledgeDetail() {
		// moduleName fills both source fields; the request's start stamp is kept for the web
		// load-time report.
		GetKnowledgeDetail request = new GetKnowledgeDetail(knowledgeId, moduleName, moduleName);
		requestStartTime = request.getRequestStartTimestamp();
		// The activity is not passed when continuing a video.
		request.request(isContinuePlay ? null : activity, this, new APIBase.ResponseListener<GetKnowledgeDetailRsp>() {

			@Override
			public void onSuccess(GetKnowledgeDetailRsp response, String url, String rid, String cacheKey,
								  boolean isCache) {
				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}

				// An applied response binds the article, posts an intelligent-feed event and saves
				// history; a null one only re-arms load more.
				if (isCache) {
					if (response != null) {
						bindKnowledgeDetail(response.getEntity());
						EventBusUtil.post(new IntelligentFeedEvent(false));
						saveHistory(response.getEntity());
					} else {
						refreshListView.setLoadMore();
					}
				}
				if (refreshListView != null) {
					refreshListView.onRefreshComplete();
				}
				// The footer ad is requested after every successful callback, whether or not the
				// response was applied.
				loadFooterAd();
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if (refreshListView != null) {
					refreshListView.onRefreshComplete();
				}
			}
		});
	}

	/**
	 * With isFromShare it acts as a pull-down refresh; otherwise it loads sourceCode into the web
	 * body, hides the body when there is no id and leaves it unchanged when sourceCode is empty.
	 */
	private void refreshContent(boolean isFromShare) {
		if (isFromShare) {
			onPullDownToRefresh(null);
		} else {
			if (TextUtils.isEmpty(knowledgeId)) {
				contentWebView.setVisibility(View.GONE);
			} else {
				if (!TextUtils.isEmpty(sourceCode)) {
					Util.loadContent(contentWebView, sourceCode);
					contentWebView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 加载推荐知识
	 */
	private void loadRecommendKnowledge() {
		// Each call asks for knowledgePage, which bindRecommendKnowledge advances or wraps.
		if (activity != null && !TextUtils.isEmpty(knowledgeId)) {
			StatisticsUtil.onEvent(activity, "knowledge",
					EventContants.getRecommendListEvent());
			GetRecommendKnowledgeList request = new GetRecommendKnowledgeList(knowledgeId, knowledgePage, RECOMMEND_PAGE_SIZE);
			request.request(activity, new APIBase.ResponseListener<GetRecommendKnowledgeListRsp>() {
				@Override
				public void onSuccess(GetRecommendKnowledgeListRsp response, String url, String rid, String cacheKey,
									  boolean isCache) {
					// Unflagged responses and failures leave the recommendations already shown in
					// place.
					if (isCache && getActivity() != null && !getActivity().isFinishing()) {
						bindRecommendKnowledge(response);
					}
				}

				@Override
				public void onFailure(int errorCode, String errorMsg) {

				}
			});
		}
	}

	/**
	 * Applies a loaded article to the header: body, title, collect state, jump banner, tags, video
	 * or cover, statistics, scroll listener, endorse image and the comment section, then sets pull
	 * refresh. It runs on every successful detail load, including pull-down refreshes.
	 */
	private void bindKnowledgeDetail(KnowledgeBean knowledge) {
		if (knowledge != null) {
			// sourceCode has to be set before refreshContent, which reads it.
			sourceCode = knowledge.getSourceCode();
			//WebView赋值
			refreshContent(false);
			knowledgeBean = knowledge;
			knowledgeTitle = knowledge.getTitle();
			titleView.setText(knowledge.getTitle());
			if (videoController!=null) {
				videoController.setTitle(knowledge.getTitle());
			}
			authorView.setText(knowledge.getAuthor());
			// The collected flag comes from the article; during a pull-down refresh
			// updateCollectState leaves the views unchanged.
			updateCollectState(isCollected = knowledge.isCollection());
			if (getActivity() != null) {
				((KnowledgePagerActivity) getActivity()).getTitleView().setText(knowledge.getTitle());
			}
			if (!TextUtils.isEmpty(knowledgeBean.getJumpPic())) {
				jumpView.setVisibility(View.VISIBLE);
				jumpView.setFrom("知识尾部");
				jumpView.setData(knowledgeId, knowledgeBean.getJumpPic(), knowledgeBean.getJumpSkipModel());
			} else {
				jumpView.setVisibility(View.GONE);
			}
			if (Util.getCount(knowledgeBean.getTagList()) > 0) {
				keywordView.setIsSingleLine(true);
				keywordView.removeAllViews();
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 0, ScreenUtil.dip2px(activity, 6), ScreenUtil.dip2px(activity, 12));
				List<KeyWordInfor> keyWordInforList = new ArrayList<>();
				View.OnClickListener listener = this::onKeywordTagClick;
				// Only the first two tags are shown (i = 0 and 1); each KeyWordInfor carries its
				// index into tagList.
				for (int i = 0; i < knowledgeBean.getTagList().size() && i <= 1; i++) {
					Tag tag = knowledgeBean.getTagList().get(i);
					keyWordInforList.add(new KeyWordInfor(tag.getTagName(), i));
				}

				KeywordViewUtil.initKeywordView(activity, keywordView, KeywordViewUtil.genMarginLayoutParams(activity, R.dimen.knowledge_keyword_item_height, R.dimen.search_keyword_item_horizontal_margin, R.dimen.search_keyword_item_vertical_margin)
						, R.drawable.shape_corner16_with_f5f5f5_bg, (int) activity.getResources().getDimension(R.dimen.icon_right), 14, R.style.KnowledgeCategoryStyle
						, keyWordInforList, listener);
				keywordView.setVisibility(View.VISIBLE);
			} else {
				keywordView.setVisibility(View.GONE);
			}
			boolean isVideoPlayable = false;
			// A continued video keeps the URL from the arguments and is already playing, so the
			// video and cover views are not touched.
			if (isContinuePlay && !TextUtils.isEmpty(videoUrl)) {
				isVideoPlayable = true;
			} else {
				if (Util.getCount(knowledge.getVideoList()) > 0) {
					// Otherwise the first URL in the article's video list replaces videoUrl when
					// the list is not empty.
					videoUrl = Util.getItem(knowledge.getVideoList(), 0);
				}
				// 视频优先
				isVideoPlayable = !TextUtils.isEmpty(videoUrl);
				if (isVideoPlayable) {
					// Any current playback is rewound to 0 and its controller reset before the new
					// path is set.
					stopVideoPlayback();
					coverImage.setVisibility(View.GONE);
					videoView.setVisibility(View.VISIBLE);
					videoView.setVideoPath(videoUrl);
				}else {
					loadCoverImage(knowledge.getCoverImg());
					coverImage.setVisibility(View.VISIBLE);
					videoView.setVisibility(View.GONE);
				}
			}
			// 只初始化一次
			if (isFirstShow) {
				// 统计是否有视频的文章分布
				if (isVideoPlayable) {
					videoController.setCoverUrl(knowledge.getCoverImg());
					if (!isContinuePlay) {
						videoController.loadCoverImage();
					}
					StatisticsUtil.onEvent(activity, "knowledge", "知识中包含视频的详情页PV");
				}
				// These statistics and the cover setup above run only on the first bind, because
				// isFirstShow is cleared right after.
				StatisticsUtil.onGioEventKnowledgeDetail(knowledge.getModelCode() + "", knowledge.getId(), knowledge.getTitle(), moduleName, isVideoPlayable);
				StatisticsUtil.setPageVariable(this, "知识标题", knowledge.getTitle());
				isFirstShow = false;
			}
			StatisticsUtil.onGioEventKnowledgeDetailPageView(String.valueOf(knowledgeBean.getTitle()), knowledge.getTitle(), String.valueOf(knowledge.getId()), "知识");
			// Re-installed on every bind, which also resets its one-shot statistic flags.
			setupScrollListener();
			((KnowledgePagerActivity) getActivity()).updateActionBarStyle(0);
			if (endorseImage != null) {
				endorseImage.setOnClickListener(view -> onEndorseClick(knowledge, view));
				// An empty endorse URL hides the image; a failed load hides it as well.
				endorseImage.setVisibility(TextUtils.isEmpty(knowledge.getEndorseImg()) ? View.GONE : View.VISIBLE);
				ImageUtil.displayImage(knowledge.getEndorseImg(), endorseImage, new ImageLoadingListener() {
					@Override
					public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
						if (view != null) {
							view.setVisibility(View.GONE);
						}
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
						if (bitmap != null && bitmap.getWidth() > 0) {
							ViewGroup.LayoutParams params = endorseImage.getLayoutParams();
							if (params != null) {
								// The image spans the screen less 30 dp and keeps the bitmap's
								// aspect: a 1080 px screen at density 3 gives 990 px, so a 500×250
								// bitmap gets a height of 495 px.
								params.width = ScreenUtil.getScreenWidth(activity) - Util.dpToPixel(activity, 30);
								params.height = params.width * bitmap.getHeight() / bitmap.getWidth();
							}
						}
					}
				});
			}
			// The comment header, adapter header and comment bar are shown only when comments are
			// open, and only then is the first comment page requested.
			if (BaseApplication.isCommunityOff() || knowledgeBean.isCommentClosed()) {
				//隐藏评论header部分
				commentLayout.setVisibility(View.GONE);
				feedAdapter.setHideHeader(true);
				showCommentBar(false);
			} else {
				//显示评论header部分
				commentLayout.setVisibility(View.VISIBLE);
				feedAdapter.setHideHeader(false);
				//请求评论
				loadCoups(false);
				showCommentBar(true);
			}
			// Pull refresh is enabled only in portrait outside in-place fullscreen.
			setPullRefreshEnabled(!isLandscape && !isFullScreen);
		}
	}

	/**
	 * Reads the clicked view's tag as an index into tagList and opens that tag's skip model, or
	 * shows a toast when the tag has none.
	 */
	private void onKeywordTagClick(View view) {
		if (!ButtonClickUtil.isFastDoubleClick(view)) {
			int index = (Integer) view.getTag();
			Tag tag = knowledgeBean.getTagList().get(index);
			if (!TextUtils.isEmpty(tag.getSkipModel())) {
				StatisticsUtil.onEvent(activity, "knowledge", EventContants.getTagClickEvent());
				ComponentModelUtil.openSkipFromJson(activity, tag.getSkipModel());
			} else {
				ToastUtil.show(activity, activity.getResources().getString(R.string.no_service_link));
			}
		}
	}

	private void onEndorseClick(KnowledgeBean knowledge, View view) {
		if (TextUtils.isEmpty(knowledge.getEndorseSkip())) {
			return;
		}
		// 防止快速点击两个同样的页面
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		ComponentModelUtil.openSkipFromJson(activity, knowledge.getEndorseSkip());
	}

	/**
	 * Applies the collected or uncollected look. Calls during a pull-down refresh are ignored; the
	 * first call sets the look without animation, and later calls first play the matching GIF for
	 * two seconds.
	 */
	public void updateCollectState(boolean isCollected) {
		if (activity != null) {
			if (isFromRefresh){
				return;
			}
			final int drawableId = isCollected ? R.drawable.favorite_anim : R.drawable.unfavorite_anim;
			// GIF loading can fail with IOException; the static look below is still applied.
			if (!isFirstCollectState) {
				try {
					collectLayout.setVisibility(View.GONE);
					collectAnimView.setVisibility(View.VISIBLE);
					GifDrawable drawable = new GifDrawable(getResources(), drawableId);
					collectAnimView.setImageDrawable(drawable);
					// restoreCollectLayout swaps the static layout back after two seconds.
					collectAnimView.postDelayed(this::restoreCollectLayout, 2000);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (collectLayout != null) {
				collectLayout.setBackgroundResource(isCollected ? R.drawable.knowledge_collected : R.drawable.green_circle_stroke);
			}
			if (collectIcon != null) {
				collectIcon.setVisibility(isCollected ? View.GONE : View.VISIBLE);
				ImageUtil.displayImage(ImageUtil.getDrawableResUri(isCollected?R.drawable.ic_knowledge_detail_favorited:R.drawable.ic_knowledge_detail_favorite), collectIcon);
			}
			if (collectText != null) {
				collectText.setVisibility(isCollected ? View.GONE : View.VISIBLE);
				collectText.setText(activity.getString(isCollected ? R.string.collected_text : R.string.collect_text));
				collectText.setTextColor(activity.getResources().getColor(isCollected ? R.color.white :R.color.c8));
			}
			// The statistic is counted whenever the collected look is applied, including the first
			// bind of an article that is already collected.
			if (isCollected) {
				StatisticsUtil.onEvent(activity, "knowledge",
						"知识正文下收藏点击数");
			}
			isFirstCollectState = false;
		}
	}

	private void restoreCollectLayout() {
		collectAnimView.setVisibility(View.GONE);
		collectLayout.setVisibility(View.VISIBLE);
	}

	private void loadCoverImage(String url) {
		// An empty URL shows a plain colour; a failed load does the same.
		if (TextUtils.isEmpty(url)) {
			coverImage.setBackgroundColor(activity.getResources().getColor(R.color.color_link_or_special));
		} else {
			ImageUtil.displayImage(url, coverImage, new ImageLoadingListener() {
				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}

				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
					if (coverImage != null && activity != null) {
						coverImage.setBackgroundColor(activity.getResources().getColor(R.color.color_link_or_special));
					}
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					if (bitmap == null || getActivity() == null) {
						return;
					}
					//画像以图片宽度为基准等比例缩放
					int imageHeight = getResources().getDimensionPixelSize(R.dimen.header_image_height);
					int width = bitmap.getWidth();
					int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
					// Scales to the screen width: a 600×400 bitmap on a 1080 px screen gives ratio
					// 1.8 and height 720.
					float ratio = screenWidth * 1f / width;
					int height = (int) (bitmap.getHeight() * ratio);
					// Taller than header_image_height: scale, then center-crop to screen width by
					// header height, recycling each bitmap once its replacement exists; the crop
					// is kept in coverBitmap.
					if (height > imageHeight) {
						try {
							Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, height, true);
							if (scaledBitmap != null && bitmap != scaledBitmap) {
								Util.recycle(bitmap);
								Bitmap croppedBitmap = ImageUtil.centerSquareScaleBitmap(scaledBitmap, screenWidth, imageHeight);
								if (croppedBitmap != null && croppedBitmap != scaledBitmap) {
									Util.recycle(scaledBitmap);
									coverBitmap = croppedBitmap;
									coverImage.setImageBitmap(croppedBitmap);
								}
							}
						} catch (Throwable th) {
							th.printStackTrace();
						}
					} else {
						//自适应高度
						ViewGroup.LayoutParams params = coverImage.getLayoutParams();
						// Shorter images keep their bitmap and the view takes the scaled height
						// instead.
						if (params != null) {
							params.height = height;
						}
					}
				}

				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

				}
			});
		}
	}

	/**
	 * Shows a page of recommendations, replacing both recommendList and the adapter rows; a null
	 * response or empty list hides the section. hasNext advances knowledgePage and otherwise it
	 * wraps to 1, so the refresh link cycles through the pages.
	 */
	private void bindRecommendKnowledge(GetRecommendKnowledgeListRsp response) {
		if (recommendContainer != null) {
			if (response != null) {
				recommendContainer.setVisibility(View.VISIBLE);
				if (response.hasNext()) {
					knowledgePage++;
				} else {
					knowledgePage = 1;
				}
				List<FeedItemListData> feedItems = response.getList();
				int count = Util.getCount(feedItems);
				if (count > 0) {
					recommendList.clear();
					recommendList.addAll(feedItems);
					if (recommendAdapter != null) {
						recommendAdapter.clear();
						recommendAdapter.addItems(feedItems);
						recommendAdapter.notifyDataSetChanged();
					}
				} else {
					recommendContainer.setVisibility(View.GONE);
				}
			} else {
				recommendContainer.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Requests ads for the "knowledge_foot" slot and, when any come back, fills adView with them
	 * tagged with the host's source statistic.
	 */
	public void loadFooterAd() {
		AdDataUtil.loadAds("knowledge_foot", new AdDataUtil.OnResponseListener() {
			@Override
			public void onSuccess2(GetAdListResponseData response) {
				if (getActivity() == null || getActivity().isFinishing()) {
					return;
				}
				if (Util.getCount(response.getAdInfoList()) > 0) {
					if (feedAdapter != null
							&& adView != null) {
						adView.setVisibility(View.VISIBLE);
						if (Util.getCount(response.getAdInfoList()) > 0) {
							// Every ad gets the host activity's source statistic list appended
							// before display.
							CytSourceStatistic fatherStatistic = ((KnowledgePagerActivity) activity).getCytSourceStatistic();
							for (AdInfo info : response.getAdInfoList()) {
								info.addPreviousSourceStatisticList(fatherStatistic.getCytSourceStatistic());
							}
						}
						adView.initADdata(response.getAdInfoList(), referSource);
						// The first ad's exposure is reported at once; later pages report through
						// onAdPageChanged.
						AdInfo ad = response.getAdInfoList().get(0);
						if (ad != null) {
							StatisticsUtil.onGioBannerExposeEvent("knowledgeDetailBanner_show",ad.getTitle(),ad.getSn(),knowledgeId);
						}
						adView.setAdPageChangedListener((adInfo, index) -> onAdPageChanged(adInfo, index));
						adView.setAdClickListener(new AdvertisementView.AdvertimentClickListener() {
							@Override
							public void onAdClick(String sn, String title, String url, int position) {
								StatisticsUtil.onGioBannerClickEvent("knowledge_detail_banner", title, url, knowledgeId);
							}

							// The click is logged in onAdClick.
							@Override
							public void onAdInfoClick(AdInfo adInfo) {
							}
						});
					}
				}
			}

			private void onAdPageChanged(AdInfo adInfo, int position) {
				StatisticsUtil.onGioBannerExposeEvent("knowledgeDetailBanner_show",adInfo.getTitle(),adInfo.getSn(),knowledgeId);
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
			}
		});
	}

	private void onRecommendItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (Util.getCount(recommendList) > 0) {
			// Positions include the list's header views, so those are subtracted before indexing
			// recommendList.
			int targetPos = position - recommendListView.getHeaderViewsCount();
			FeedItemListData feedItem = recommendList.get(targetPos);
			if (feedItem != null) {
				StatisticsUtil.onEvent(activity, "knowledge", EventContants.getRecommendItemClickEvent());
				ComponentModelUtil.openSkipModelFromJsonWithFrom(activity, feedItem.getTargetUrl(), "知识下更多阅读");
			}
		}
	}

	private void onCollectClick(View view) {
		if (activity instanceof KnowledgePagerActivity) {
			// Clears the refresh flag so the collect change that follows is drawn with its
			// animation.
			isFromRefresh = false;
			((KnowledgePagerActivity) activity).onFavoriteClick();
		}
	}

	private void onRecommendRefreshClick(View view) {
		loadRecommendKnowledge();
	}

	private void pauseMedia() {
		// Native video is paused only while it plays, with the controls kept shown;
		// feedAdapter.initVideoHelper is then called with the list.
		if (videoController!=null && videoView!=null && videoView.isPlaying()) {
			videoController.cancelAutoHide();
			videoController.pausePlayback();
			videoController.animateBottomContainer(true);
		}

		if (feedAdapter != null) {
			feedAdapter.initVideoHelper(activity, refreshListView);
		}
	}

	/**
	 * isAttachCoverImage true keeps startPosition so playback resumes; false restarts from 0. The
	 * start is posted so it runs after the view changes above.
	 */
	private void playVideo(String videoUrl, boolean isAttachCoverImage) {
		if (!TextUtils.isEmpty(videoUrl) && videoView!=null) {
			videoView.setVideoPath(videoUrl);
			videoView.setVisibility(View.VISIBLE);
			coverImage.setVisibility(View.GONE);
			videoController.resumePlayback();
			if (!isAttachCoverImage) {
				startPosition = 0;
			}
			videoView.post(this::startVideoPlayback);
		}
	}

	/**
	 * 开始播放视频
	 */
	private void startVideoPlayback() {
		videoView.start(startPosition);
	}

	// tab切换
	public void switchTab(boolean isHot) {
		// Reloads comments from page 1 for the chosen tab and restyles both tabs.
		isHotTab = isHot;
		loadCoups(false);
		updateHotNewTabs();
	}

	//热门tab点击
	private void onHotTabClick(View v) {
		switchTab(true);
	}

	//最新tab点击
	private void onNewTabClick(View v) {
		switchTab(false);
	}

	/**
	 * Tells the host the tab state and counts a page view for the list shown, then swaps line
	 * visibility and text styles.
	 */
	private void updateHotNewTabs() {
		if (getActivity() instanceof KnowledgePagerActivity) {
			((KnowledgePagerActivity) getActivity()).updateTabState(true, isHotTab);
			StatisticsUtil.onEvent(activity, "knowledge", isHotTab ? "妙招热门列表pv" : "妙招最新列表pv");
		}
		if (hotTabLayout != null) {
			hotTabLine.setVisibility(isHotTab ? View.VISIBLE : View.GONE);
			newTabLine.setVisibility(isHotTab ? View.GONE : View.VISIBLE);
			hotTabText.setTextAppearance(isHotTab ? R.style.color_c6_4a : R.style.text_color_c21);
			newTabText.setTextAppearance(isHotTab ? R.style.text_color_c21 : R.style.color_c6_4a);
		}
	}

	//评论tab
	private void updateCountText() {
		if (countView != null) {
			countView.setText(Util.getFormatString(activity.getResources().getString(R.string.resource_count), totalCount));
			if (getActivity() instanceof KnowledgePagerActivity) {
				((KnowledgePagerActivity) getActivity()).setResourceCount(totalCount);
			}
		}
	}

	/**
	 * Updates the total count, replaces or extends feedList, sets the footer from hasNext and
	 * notifies the adapter. On the first applied page of the hot tab, five or fewer items switch
	 * to the new tab and reload it; isFirstPageLoad is cleared at the end, so this happens at most
	 * once.
	 */
	private void applyCoupsRsp(GetHotOrNewCoupsRsp response, boolean loadAppend) {
		if (feedList != null && response != null) {
			totalCount = response.getTotal();
			updateCountText();
			if (!loadAppend) {
				if (feedList != null) {
					feedList.clear();
				}
			}
			List<Feed> coups = response.getList();
			if (response.hasNext()) {
				refreshListView.setLoadMore();
			} else {
				refreshListView.setLoadNoData();
			}
			int count = Util.getCount(coups);
			if (coups != null) {
				if (isFirstPageLoad) {
					if (isHotTab) {
						if (count <= 5) {
							// These hot items are still appended below, but the new-tab reload
							// starts at page 1 and clears feedList when its response is applied.
							isHotTab = false;
							sortFeeds(coups);
							updateHotNewTabs();
							loadCoups(false);
						} else {
							StatisticsUtil.onEvent(activity, "knowledge", "妙招热门列表pv");
						}
					}
				}
				if (count > 0) {
					feedList.addAll(coups);
				}
			}
			if (feedAdapter != null) {
				feedAdapter.notifyDataSetChanged();
			}
		} else {
			// With no response, the footer shows no-data only when isCoupLoadEnd is set beyond
			// page 1; otherwise load more is re-armed.
			if (isCoupLoadEnd && coupPage > 1) {
				refreshListView.setLoadNoData();
			} else {
				refreshListView.setLoadMore();
			}
		}
		isFirstPageLoad = false;
	}

	private void sortFeeds(List<Feed> feedItems) {
		if (Util.getCount(feedItems) > 0) {
			// Orders the items newest first by publishAt.
			Collections.sort(feedItems, (feedItem1, feedItem2) -> feedItem1.getPublishAt() < feedItem2.getPublishAt() ? 1 : -1);
		}
	}

	/**
	 * Returns null until an article is bound.
	 */
	public ShareContent createShareContent() {
		if (knowledgeBean != null) {
			ShareContent shareContent = new ShareContent(getActivity());
			shareContent.setContentId(knowledgeBean.getId());
			shareContent.setFromType("知识");
			// 设置知识标题
			shareContent.setTitle(knowledgeBean.getTitle());
			// 设置分享的路径
			shareContent.setUrl(knowledgeBean.getSharePath());
			// 设置分享的图片
			if (!TextUtils.isEmpty(knowledgeBean.getCoverImg())) {
				if (!TextUtils.isEmpty(knowledgeBean.getCoverImg())) {
					float density = activity.getResources().getDisplayMetrics().density;
					// The cover is cropped to a 120 dp square, e.g. 360×360 px at density 3.
					int drawableSize = (int) (120 * density);
					shareContent.setImageUrl(Util.getCropImageUrl(knowledgeBean.getCoverImg(), drawableSize, drawableSize));
				} else {
					shareContent.setImageUrl(knowledgeBean.getCoverImg());
				}
			}
			// 设置分享内容
			String shareContentStr = knowledgeBean.getPaperHead();
			try {
				// The lead text is cut to 50 characters; a shorter text makes substring throw and
				// the catch keeps it whole.
				shareContentStr = shareContentStr.substring(0, 50);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
			shareContent.setContent(shareContentStr);
			shareContent.setWeiboContent(knowledgeBean.getTitle() + "");
			shareContent.setContentType(ShareContent.ContentType.Knowledge);
			return shareContent;
		}
		return null;
	}

	public int getTotalCount() {
		return totalCount;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * The first data load happens here, only while the page is visible to the user and no article
	 * is bound yet.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (contentWebView != null) {
			contentWebView.onResume();
		}
		if (TextUtils.isEmpty(knowledgeId)) {
			return;
		}
		if (getUserVisibleHint()) {
			if (knowledgeBean == null) {
				StatisticsUtil.onEvent(activity, "knowledge",
						EventContants.getDetailLoadEvent());
				loadAllData();
			}
		}
	}

	/**
	 * The web view and native video are both paused when the fragment pauses.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (contentWebView != null) {
			contentWebView.onPause();
		}
		pauseMedia();
	}

	public KnowledgeBean getKnowledgeBean() {
		return knowledgeBean;
	}

	public void recordVideoEvent(String action) {
		if (knowledgeBean != null) {
			StatisticsUtil.onGioKnowledgeVideoEvent(action, knowledgeBean.getId(), "知识");
		}
	}

	public void publishCoup() {
		StatisticsUtil.onEvent(activity, "knowledge", EventContants.getPublishCoupEvent());
		if (knowledgeBean != null) {
			PublishUtil.openEditPage(activity, "", knowledgeBean.getId(), "KNWL", "coup", 0, true, knowledgeTitle, false);
		}
	}

	/**
	 * Releases what this fragment holds: web view, visible video, controller receiver, fullscreen
	 * views, cover bitmap and the EventBus registration. The host has to call it, since
	 * onDestroyView does none of this.
	 */
	public void releaseResources() {
		if (contentWebView != null) {
			contentWebView.destroy();
		}
		if (videoView != null && videoView.getVisibility() == View.VISIBLE) {
			videoView.stop();
			videoView.stopPlayback();
		}
		if (receiverGroup != null) {
			receiverGroup.removeReceiver("controller_cover");
		}
		if (fullscreenContainer != null) {
			fullscreenContainer.removeAllViews();
		}
		Util.recycle(coverBitmap);
		coverBitmap = null;
		EventBusUtil.unregister(this);
	}

	public boolean isContentReady() {
		return listView != null && knowledgeBean != null;
	}

	public void onFinish() {
		if (videoView != null) {
			videoView.stop();
			videoView.stopPlayback();
		}
	}

	//退出web自定义交互
	public void exitWebCustomView() {
		if (contentWebView != null) {
			contentWebView.hideCustomView();
		}
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	//是否是横屏
	public boolean isLandscapeMode() {
		return isLandscape;
	}

	/**
	 * 返回事件
	 */
	public boolean handleBackPressed(DialogInterface.OnDismissListener onDismissListener) {
		// Back handling in priority order: leave the web custom view, rotate out of landscape,
		// leave in-place fullscreen, then show the related-knowledge guide once, recorded by its
		// profile flag, when recommendations exist. Returns true when the press is consumed.
		if (contentWebView != null && contentWebView.isInCustomView()) {
			exitWebCustomView();
			return true;
		}
		// Pull refresh is requested again on every back press that reaches this point.
		setPullRefreshEnabled(true);
		//隐藏全屏状态
		if (isLandscape) {
			restoreOrientation();
			return true;
		}
		//退出全屏状态
		if (isFullScreen) {
			isFullScreen = false;
			setListScrollable(true);
			resetVideoHelper();
			applyFullScreenChrome();
			return true;
		}
		if (Util.getCount(recommendList) > 0 && !ProfileUtil.isKeyFlagSaved("related_knowledge")) {
			ProfileUtil.setKeyFlagSaved("related_knowledge");
			DialogManager.getInstance().add(new KnowledgeBackGuideBuilder(activity).setFeedItems(recommendList).addOnDismissListener(onDismissListener).setCanceledOnTouchOutside(false).setCancelable(false));
			return true;
		}
		return false;
	}

	/**
	 * 刷新监听
	 */
	@Override
	public void refresh() {
		loadAllData();
	}

	/**
	 * ListView
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Resets both page counters and marks the refresh so rebinding does not animate the
		// collect state.
		MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true);
		coupPage = 1;
		knowledgePage = 1;
		isFromRefresh = true;
		loadAllData();
	}

	/**
	 * ListView
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The page is incremented first; loadCoups steps it back when that page is not applied.
		++coupPage;
		loadCoups(true);
	}

	/**
	 * Handles the player covers' requests: back, stop, screen toggle and pause.
	 */
	private final OnVideoViewEventHandler videoEventHandler = new OnVideoViewEventHandler() {
		@Override
		public void requestRetry(BaseVideoView bigVideoView, Bundle bundle) {
		}

		@Override
		public void onAssistHandle(BaseVideoView bigVideoView, int eventCode, Bundle bundle) {
			super.onAssistHandle(bigVideoView, eventCode, bundle);
			if (listView == null || videoView == null || activity == null) {
				return;
			}
			switch (eventCode) {
				case ListPlayer.CODE_REQUEST_BACK:
					if (getActivity() instanceof KnowledgePagerActivity) {
						getActivity().onBackPressed();
					}
					break;
				case -111:
					videoView.stop();
					break;
				case ListPlayer.CODE_REQUEST_TOGGLE_SCREEN:
					setListScrollable(true);
					// Both fields come from the size-change event and start at 0, so until it
					// arrives the in-place branch below runs. The first branch asks the activity
					// to rotate; the second resizes the video inside the list.
					if (videoCurrentTime < videoTotalTime) {
						activity.setRequestedOrientation(
								isLandscapeMode() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
						// isLandscape still holds the state from before this rotation request, so
						// leaving landscape enables pull refresh and entering it disables it.
						setPullRefreshEnabled(isLandscapeMode());
						if (isLandscapeMode()) {
							//开启小窗模式
							BaseBroadcastUtil.sendBroadcastFloatLiveWindowVisible(activity);
						} else {
							BaseBroadcastUtil.sendBroadcastFloatLiveWindowInvisible(activity);
						}
					} else {
						// Uses the flag before the toggle: leaving fullscreen enables pull refresh
						// and entering it disables it.
						setPullRefreshEnabled(isFullScreen);
						if (isFullScreen) {
							//开启小窗模式
							resetVideoHelper();
							BaseBroadcastUtil.sendBroadcastFloatLiveWindowVisible(activity);
						} else {
							// Entering in-place fullscreen scrolls to the top, locks the list and
							// sizes the video to the screen width and the real height less the
							// status bar.
							listView.smoothScrollToPositionFromTop(0, 0);
							setListScrollable(false);
							LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoView.getLayoutParams();
							params.width = ScreenUtil.getScreenWidth(activity);
							params.height = ScreenUtil.getRealHight(activity) - Util.getStatusBarHeight(activity);
							videoView.setLayoutParams(params);
							BaseBroadcastUtil.sendBroadcastFloatLiveWindowInvisible(activity);
						}
						// The flag flips only after the branch, which therefore tested the
						// previous state.
						isFullScreen = !isFullScreen;
						applyFullScreenChrome();
					}
					break;
				case InterEvent.CODE_REQUEST_PAUSE:
					isFullscreenRequested = true;
					break;
			}
		}
	};

	/**
	 * The comment button is driven only once a positive threshold is known; the action bar style
	 * follows every scroll.
	 */
	private void onScrollYChanged(int scrollY) {
		if (getActivity() != null && getActivity() instanceof KnowledgePagerActivity) {
			KnowledgePagerActivity pagerActivity = (KnowledgePagerActivity) getActivity();
			if (scrollThreshold > 0) {
				pagerActivity.updateCoupButton(scrollY > scrollThreshold);
			}
			pagerActivity.updateActionBarStyle(scrollY);
		}
	}

	/**
	 * Clears the platform first so clicks on other views share nothing, then shares only when the
	 * chosen platform's client is installed.
	 */
	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		StatisticsUtil.onClick(v);
		selectedSharePlatform = null;
		switch (v.getId()) {
			case R.id.share_qq:
				selectedSharePlatform = SharePlatform.QQ;
				break;
			case R.id.share_qzone:
				selectedSharePlatform = SharePlatform.QZONE;
				break;
			case R.id.share_weibo:
				selectedSharePlatform = SharePlatform.SINA_WEIBO;
				break;
			case R.id.share_wx:
				selectedSharePlatform = SharePlatform.WEIXIN;
				break;
			case R.id.share_wx_circle:
				selectedSharePlatform = SharePlatform.WEIXIN_CIRCLE;
				break;
		}
		if (selectedSharePlatform != null) {
			if (ShareUtil.isClientInstalled(activity, selectedSharePlatform)) {
				share();
			}
		}
	}

	private void setVideoLayoutFullscreen(boolean isVideoLayoutFullscreen) {
		VideoHelper.toggleFullScreen(activity, videoView, listView, videoController, isVideoLayoutFullscreen);
	}

	/**
	 * Rewinds to 0 and resets the controller; startPosition is cleared so a later start begins at
	 * the top.
	 */
	public void stopVideoPlayback() {
		startPosition = 0;
		if (videoView != null) {
			videoView.pause();
			videoView.seekTo(0);
		}

		if (videoController != null) {
			videoController.cancelAutoHide();
			videoController.resetState();
		}
	}

	@Override
	public void onPlayerEvent(int eventCode, Bundle bundle) {
		switch (eventCode) {
			case OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE:
				if (bundle != null) {
					// int_arg1 goes to videoTotalTime and int_arg2 to videoCurrentTime.
					videoTotalTime = bundle.getInt("int_arg1");
					videoCurrentTime = bundle.getInt("int_arg2");
				}
				break;
			case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
				// Completion is counted once; onPlayEvent clears isVideoCompleted when a new play
				// starts.
				isContinuePlay = false;
				if (!isVideoCompleted) {
					StatisticsUtil.onEvent(activity, "knowledge",
							"原生视频完整播放次数");
					recordVideoEvent("video_compleplay");
				}
				isVideoCompleted = true;
				stopVideoPlayback();
				break;
			case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
				StatisticsUtil.onEvent(activity, "knowledge",
						"原生视频播放暂停次数");
				break;
			default:
				break;
		}
	}

	/**
	 * On a player error, asks the server whether the current URL is still valid and, when it
	 * returns a different one, swaps it in and resumes from startPosition.
	 */
	@Override
	public void onErrorEvent(int eventCode, Bundle bundle) {
		LogUtil.d(TAG, "onErrorEvent eventCode[" + eventCode + "]");
		// 自适应视频url
		if (videoView != null && !TextUtils.isEmpty(knowledgeId) && !TextUtils.isEmpty(videoUrl)) {
			// A seek in progress, or seek progress past startPosition, moves the resume point to
			// the seek progress and clears the seek flag.
			if (isSeeking || startPosition < videoController.getSeekProgress()) {
				isSeeking = false;
				startPosition = videoController.getSeekProgress();
			}
			new CheckAndGetVaildVideoUrlReq(knowledgeId, videoUrl).post(new APIBase.ResponseListener<CheckAndGetVaildVideoUrlReq.GetVaildVideoUrlResponse>() {
				@Override
				public void onSuccess(CheckAndGetVaildVideoUrlReq.GetVaildVideoUrlResponse response, String url, String rid, String cacheKey, boolean isCache) {
					if (getActivity() == null || getActivity().isFinishing()) {
						return;
					}
					// Playback is reset unless the response is applied, reports the URL invalid,
					// matches the URL that failed and supplies a new one.
					if (!isCache || response == null
							|| response.isRequestUrlVaild()
							|| !TextUtils.equals(response.getRequestUrl(), videoUrl)
							|| TextUtils.isEmpty(response.getNewUrl())) {
						stopVideoPlayback();
						return;
					}
					videoUrl = response.getNewUrl();
					// The first entry of the article's video list is replaced as well, so a later
					// bind picks up the new URL.
					if (knowledgeBean != null && Util.getCount(knowledgeBean.getVideoList()) > 0) {
						knowledgeBean.getVideoList().remove(0);
						knowledgeBean.getVideoList().add(0, videoUrl);
					}
					// A paused controller gets the new URL played from startPosition; otherwise
					// only the path is replaced.
					if (videoController.isPaused()) {
						playVideo(videoUrl, true);
					} else {
						videoView.setVideoPath(videoUrl);
					}
				}

				@Override
				public void onFailure(int errorCode, String errorMsg) {
					stopVideoPlayback();
				}
			});
		}
	}

	/**
	 * 点赞、评论刷新
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListItemChange(CourseNoteUpdateEvent updateEvent){
		CoupUtil.updateFeedList(updateEvent,feedAdapter);
	}

	/**
	 * 停止其他Item正在播放的视频
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onListVideoPlayEvent(FeedVideoEvent event) {
		// Another list item's auto-play pauses this page's native and web video.
		if (event != null && event.getAutoPlay()) {
			onAppMediaChanged();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPlayEvent(PlayEvent event) {
		if (event != null && event.getAutoPlay()) {
			// A new play re-arms the completion statistic and counts a play.
			if (event.getPlaying()) {
				isVideoCompleted = false;
				StatisticsUtil.onEvent(activity, "knowledge",
						"原生视频播放次数");
				recordVideoEvent("video_play");
			}
			// 网页视频设置暂停
			if (contentWebView != null) {
				contentWebView.onAppMediaPlayStateChanged(0);
			}
		}
	}

	/**
	 * 登录注册，刷新数据
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegisterEvent(RegisterLoginEvent event){
		// Login or registration triggers a full reload in the same way as a pull-down refresh.
		if (event != null && event.isRegisterOrLogin()){
			refreshContent(true);
		}
	}

	private void onAppMediaChanged() {
		// 视频需要暂停
		if (videoController!=null && videoView!=null && videoView.isPlaying()) {
			videoController.cancelAutoHide();
			videoController.pausePlayback();
			videoController.animateBottomContainer(true);
		}
		// 网页视频设置暂停
		if (contentWebView != null) {
			contentWebView.onAppMediaPlayStateChanged(0);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSeekEvent(SeekEvent event) {
		if (event != null) {
			// isSeeking is read and cleared by onErrorEvent.
			isSeeking = event.getSeeking();
		}
	}

}
