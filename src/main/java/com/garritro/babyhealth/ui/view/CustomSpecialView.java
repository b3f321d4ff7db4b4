/*
 * Shows a horizontally paging banner strip that pages itself on a timer, draws one indicator dot
 * per banner, and opens a destination chosen by each banner's type when tapped. setBanners drops
 * null entries, and initPager then builds the adapter, loads each page's image, attaches click
 * handlers, refreshes the dots and schedules the first auto-scroll. When the adapter loops, page 0
 * shows the last banner and page count-1 shows the first, so the pager jumps silently off these
 * copies once scrolling settles. The fields currentIndex and autoScrollScheduled are shared by the
 * timer task, the page listener, touch handling and visibility changes. Parent pagers and lists
 * registered through setScrollParents are told not to intercept touches while the banner is
 * handled.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bbanner.GetBannerRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.board.BoardActivity;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.course.CourseChapterActivity;
import com.garritro.babyhealth.biz.discuss.DiscussDetailActivity;
import com.garritro.babyhealth.biz.evaluation.EvaluationActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.lecture.LectureIntroductionActivity;
import com.garritro.babyhealth.biz.note.NoteDetailActivity;
import com.garritro.babyhealth.biz.special.SpecialDetailActivity;
import com.garritro.babyhealth.biz.task.TaskPagerActivity;
import com.garritro.babyhealth.biz.virtualmoney.VirtualMoneyHelper;
import com.garritro.babyhealth.biz.vip.VipBuyActivity;
import com.garritro.babyhealth.biz.virtualmoney.SignActivity;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.babyhealth.ui.adapter.SpecialAppPagerAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CustomSpecialView extends BaseRelativeLayout{

	private static final String TAG = CustomSpecialView.class.getSimpleName();

	// 自动滚动间隔
	private static final int SCROLL_DELAY = 3000;
	private Activity attachedActivity;
	/**
	 * Only read by startAutoScroll, which skips scheduling while this fragment's parent fragment
	 * is hidden.
	 */
	private Fragment attachedFragment;

	// 当前显示的页面索引
	private int currentIndex = 0;

	// Scroll Parents
	private ViewPager parentViewPager;
	private PullToRefreshListView parentListView;

	// 顶部图片栏
	private ViewPager imagePager;
	/**
	 * Replaced on every initPager call; while it is null, startAutoScroll does nothing and
	 * initPager still has to install the page listener.
	 */
	private SpecialAppPagerAdapter adapter;
	/**
	 * The same object is handed to imagePager on the first init, and each loaded image writes its
	 * scaled height into it.
	 */
	private RelativeLayout.LayoutParams layoutParams;

	private LinearLayout indicatorContainer;

	/**
	 * Holds the non-null banners in input order, so index k here matches bannerUrlList entry k and
	 * real banner k.
	 */
	private List<GetBannerRequest.Banner> banners;

	private boolean autoScroll = true;
	private boolean indicatorShow = true;

	// 自动滚动是否已开始
	private boolean autoScrollScheduled = false;

	/**
	 * Moves one page forward and does not repost itself; the next run is scheduled by
	 * onPageSelected calling stopAutoScroll then startAutoScroll.
	 */
	private Runnable autoScrollTask = new Runnable() {

		@Override
		public void run() {
			if (null != adapter && null != imagePager && null != banners) {
				// Wraps to 0 after the last adapter position.
				if (currentIndex < adapter.getCount() - 1) {
					currentIndex++;
				} else {
					currentIndex = 0;
				}
				// With looping and 3 banners (count 5), index 4 jumps to real page 1, and a
				// wrapped index 0 jumps to real page 3, so the task never lands on a copy page.
				if (adapter.isLooping()) {
					if (currentIndex == adapter.getCount() - 1) {
						imagePager.setCurrentItem(1, true);
					} else if (currentIndex == 0) {
						imagePager.setCurrentItem(adapter.getCount() - 2, true);
					} else {
						imagePager.setCurrentItem(currentIndex, true);
					}
				} else {
					imagePager.setCurrentItem(currentIndex, true);
				}
				setIndicatorSelected(currentIndex);
			}
		}
	};
	/**
	 * When non-empty, these replace the default "banner" label and the banner's own title in the
	 * click statistics event.
	 */
	private String statisticLabel = null;
	private String statisticTitle = null;

	/**
	 * When false and no statisticTitle is set, the event title becomes "banner" plus the banner's
	 * index plus "点击".
	 */
	private boolean statisticLabelTitle = true;

	/**
	 * 设置统计信息的label和title，若label是传入“banner”，title可统一为：
	 * mPager.setStatisticLabels("banner", bn_title); mPager.setStatisticLabelTitle(false);
	 *
	 * @param label 统计label
	 * @param title 统计title
	 */
	public void setStatisticLabels(String label, String title) {
		statisticLabel = label;
		statisticTitle = title;
	}

	/**
	 * @param labelTitle 未设置统计title时，是否使用banner标题作为统计title
	 */
	public void setStatisticLabelTitle(boolean labelTitle) {
		statisticLabelTitle = labelTitle;
	}

	public CustomSpecialView(Context context) {
		this(context, null);
	}

	public CustomSpecialView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomSpecialView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The pager and indicator are looked up right after inflation; every later method assumes
		// both are present.
		LayoutInflater.from(getContext()).inflate(R.layout.widget_custom_special_view, this);

		imagePager = (ViewPager) findViewById(R.id.image_pager);
		indicatorContainer = (LinearLayout) findViewById(R.id.indicator_view);

	}

	/**
	 * Save Activity
	 */
	public void setAttachedActivity(Activity activity) {
		attachedActivity = activity;
	}

	/**
	 * 设置滚动父容器 防止ViewPager滚动和ListView滚动的冲突
	 */
	public void setScrollParents(ViewPager parentViewPager, PullToRefreshListView parentListView) {
		this.parentViewPager = parentViewPager;
		this.parentListView = parentListView;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		LogUtil.i(TAG, "onDetachedFromWindow");
	}

	/**
	 * Hiding only clears the scheduled flag; becoming visible again starts a new delayed scroll
	 * unless one is already marked as scheduled.
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if(visibility!=VISIBLE) {
			resetAutoScrollState();
		} else {
			if (!autoScrollScheduled) {
				startAutoScroll();
			}
		}
	}

	/**
	 * Chooses a destination from the banner type; most types read the content as an integer id
	 * through Util.parseInt, type 4 passes it as a URL, and unlisted types do nothing.
	 */
	private void handleBannerClick(final GetBannerRequest.Banner banner) {
		final int bannerType = banner.getBannerType();

		switch (bannerType) {
			case 1:
				RouterUtil.openKnowledgeDetailWithRefer(getContext(), String.valueOf(Util.parseInt(banner.getBannerContent())), 0, "banner");
				break;
			case 2: {
				ArrayList<Integer> mCoupList = new ArrayList<>();
				mCoupList.add(Util.parseInt(banner.getBannerContent()));
				RouterUtil.openCoupDetail(getContext(), String.valueOf(mCoupList.get(0)), false, 0, false, false, "banner");
				break;
			}
			case 3:
				RouterUtil.openSpecialDetail(Util.parseInt(banner.getBannerContent()));
				break;
			case 4:
				WebviewActivity.startWithUrl(getContext(), banner.getBn_title(), banner.getBannerContent());
				break;
			case 5:
				Intent intent = new Intent(getContext(), BoardActivity.class);
				getContext().startActivity(intent);
				break;
			case 6:
				RouterUtil.openCourseDetail(Util.parseInt(banner.getBannerContent()), null);
				break;
			case 7:
				LectureIntroductionActivity.openLectureNoComment(getContext(), Util.parseInt(banner.getBannerContent()), null);
				break;
			case 8:
				getContext().startActivity(RouterUtil.getVipBuyIntent(getContext(), banner.getBannerContent()));
				break;
			case 9:
				RouterUtil.openNoteDetail(Util.parseInt(banner.getBannerContent()));
				break;
			case 10:
				RouterUtil.openAudioDetailById(Util.parseInt(banner.getBannerContent()));
				break;
			case 11:
				RouterUtil.openRecipeDetail(Util.parseInt(banner.getBannerContent()));
				break;
			case 12:
				EvaluationActivity.start(getContext());
				break;
			case 13: {
				ArrayList<Integer> mTaskList = new ArrayList<>();
				int taskId = Util.parseInt(banner.getBannerContent());
				mTaskList.add(taskId);
				TaskPagerActivity.start(getContext(), taskId, mTaskList, 0);
				break;
			}
			case 14:
				DiscussDetailActivity.start(getContext(), Util.parseInt(banner.getBannerContent()));
				break;
			case 15:
				getContext().startActivity(SignActivity.getStartIntent(getContext(), 0));
				break;
			case 16:
				// The content is a URL whose goodsId query parameter is also passed as an integer
				// extra; empty content opens nothing.
				if (!TextUtils.isEmpty(banner.getBannerContent())) {
					Uri uri = Uri.parse(banner.getBannerContent());
					Intent goodsDetailIntent = WebviewActivity.createIntent(getContext(), "商品详情", banner.getBannerContent());
					goodsDetailIntent.putExtra("goodsId", Util.parseInt(uri.getQueryParameter("goodsId")));
					getContext().startActivity(goodsDetailIntent);
				}
				break;
			// The raw content string is handed to VirtualMoneyHelper.SkipHandler for routing.
			case 50:
				VirtualMoneyHelper.SkipHandler.handle(getContext(), banner.getBannerContent());
				break;
		}
	}

	/**
	 * 刷新底部状态条
	 */
	private void refreshIndicator() {
		// Rebuilds all dots from scratch; they are built only when dots are enabled and the
		// adapter loops, and otherwise the container is hidden.
		indicatorContainer.removeAllViews();
		boolean isLooping = this.adapter.isLooping();
		if (indicatorShow && isLooping) {
			final float scale = getContext().getResources().getDisplayMetrics().density;
			// Each dot is 18 dp wide but a fixed 20 pixels tall.
			int paddingSmall = (int) (18 * scale);

			// With looping, real pages run from 1 to count-2, so 3 banners give count 5 and dots
			// for pages 1, 2 and 3.
			int count = isLooping ? adapter.getCount() - 1 : adapter.getCount();
			for (int i = isLooping ? 1 : 0; i < count; i++) {
				ImageView iv = new ImageView(getContext());
				LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(paddingSmall, 20);
				mParams.gravity = Gravity.CENTER;

				iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				iv.setLayoutParams(mParams);
				try {
					if (i == currentIndex) {
						iv.setImageResource(R.drawable.ind_selected);
					} else {
						iv.setImageResource(R.drawable.ind_unselect);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				// Dot for page i goes to child i-1, keeping child positions zero-based.
				indicatorContainer.addView(iv, isLooping ? i - 1 : i);
			}
			indicatorContainer.setVisibility(VISIBLE);
		} else {
			indicatorContainer.setVisibility(GONE);
		}
	}

	/**
	 * Expects the dots built by refreshIndicator with the same count; a copy-page index matches no
	 * dot, so all show unselected.
	 */
	private void setIndicatorSelected(int index) {
		if (indicatorShow && this.adapter.isLooping()) {
			boolean isLooping = this.adapter.isLooping();
			int count = isLooping ? adapter.getCount() - 1 : adapter.getCount();
			for (int i = isLooping ? 1 : 0; i < count; i++) {
				ImageView iv = (ImageView) indicatorContainer.getChildAt(isLooping ? i - 1 : i);
				try {
					if (i == index) {
						iv.setImageResource(R.drawable.ind_selected);
					} else {
						iv.setImageResource(R.drawable.ind_unselect);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Asked on every event so that parent containers leave horizontal drags to this banner.
		requestDisallowIntercept(true);
		// A drag stops the timer; it restarts when the pager settles, in onPageScrollStateChanged.
		if(event.getAction()== MotionEvent.ACTION_MOVE) {
			stopAutoScroll();
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		requestDisallowIntercept(true);
		return super.onTouchEvent(event);
	}

	/**
	 * Clears the scheduled flag so the next visible state or idle scroll can schedule again.
	 */
	private void resetAutoScrollState() {
		autoScrollScheduled = false;
		if (null != imagePager) {
		}
	}

	/**
	 * Either parent may be null if setScrollParents was not called or given null.
	 */
	private void requestDisallowIntercept(boolean disallow) {
		if (null != parentViewPager) {
			parentViewPager.requestDisallowInterceptTouchEvent(disallow);
		}
		if (null != parentListView) {
			parentListView.requestDisallowInterceptTouchEvent(disallow);
		}
	}

	/**
	 * 设置是否自动滚动
	 */
	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	/**
	 * 设置是否显示指示控件
	 */
	public void setIndicatorShow(boolean indicatorShow) {
		this.indicatorShow = indicatorShow;
	}

	/**
	 * 开始自动滚动
	 */
	public void startAutoScroll() {
		// Needs an adapter and auto-scroll enabled; each call posts one delayed run of
		// autoScrollTask after SCROLL_DELAY milliseconds.
		if (null != adapter && autoScroll) {
			//在banner滚动的状态下，所属fragment处于隐藏状态，则不开始滚动
			if (null != attachedFragment && null != attachedFragment.getParentFragment() && attachedFragment.getParentFragment().isHidden()) {
				return;
			}
			// Set before posting so onVisibilityChanged and the idle listener do not schedule a
			// second run.
			autoScrollScheduled = true;
			imagePager.postDelayed(autoScrollTask, SCROLL_DELAY);
		}
	}

	/**
	 * 停止自动滚动
	 */
	public void stopAutoScroll() {
		// The flag is cleared even when auto-scroll is disabled, but posted callbacks are removed
		// only while autoScroll is true.
		autoScrollScheduled = false;
		if (null != imagePager && autoScroll) {
			imagePager.removeCallbacks(autoScrollTask);
		}
	}

	public void setAttachedFragment(Fragment attachedFragment) {
		this.attachedFragment = attachedFragment;
	}

	/**
	 * Reads entries 0 to total-1, so total must not exceed the list size; null entries are skipped
	 * and the rest keep their order.
	 */
	public void setBanners(int total, final List<GetBannerRequest.Banner> banners) {
		this.banners = new ArrayList<GetBannerRequest.Banner>();
		if (parentViewPager != null) {
			parentViewPager.requestDisallowInterceptTouchEvent(true);
		}
		final List<String> bannerUrlList = new ArrayList<String>();
		for (int i = 0; i < total; i++) {
			if (null != banners.get(i)) {
				bannerUrlList.add(banners.get(i).getBannerImg());
				this.banners.add(banners.get(i));
			}
		}
		// A NullPointerException during pager setup is printed and swallowed, and tracking below
		// still runs.
		try {
			initPager(bannerUrlList.size(), bannerUrlList);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Receives the original list, including any null entries.
		GrowingIoUtil.trackBanner(imagePager, banners);
	}

	/**
	 * Every page uses the same child layout, with one layout per banner; currentIndex starts on 1,
	 * the first real page when looping, or on 0 for a single banner.
	 */
	private void initPager(int bannerCount, final List<String> bannerUrlList) {
		int pageItems[] = new int[bannerCount];
		for (int i = 0; i < pageItems.length; i++) {
			pageItems[i] = R.layout.list_viewpager_header_child;
		}
		currentIndex = bannerCount == 1 ? 0 : 1;

		// The page listener and pager layout params are installed only on the first call, and
		// later calls reuse them with the new adapter.
		if (adapter == null) {
			layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			imagePager.setLayoutParams(layoutParams);
			imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) { }

				@Override
				public void onPageSelected(int arg0) {
					currentIndex = arg0;
					setIndicatorSelected(currentIndex);
					stopAutoScroll();
					startAutoScroll();
				}

				@Override
				public void onPageScrollStateChanged(int arg0) {
					// On settling at a copy page, jumps without animation to the real page it
					// mirrors: the last page goes to 1, page 0 goes to count-2.
					if (arg0 == ViewPager.SCROLL_STATE_IDLE && adapter.isLooping()) {
						if (imagePager.getCurrentItem() == adapter.getCount() - 1) {
							imagePager.setCurrentItem(1, false);
						} else if (imagePager.getCurrentItem() == 0) {
							imagePager.setCurrentItem(adapter.getCount() - 2, false);
						}
					}
					// Restarts the timer after a user drag stopped it.
					if (arg0 == ViewPager.SCROLL_STATE_IDLE && !autoScrollScheduled) {
						startAutoScroll();
					}
				}

			});
			imagePager.setPageMargin(0);
		}
		// Captured once per init and used to scale every loaded image to the full screen width.
		final int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
		adapter = new SpecialAppPagerAdapter(getContext(), pageItems);
		imagePager.setAdapter(adapter);

		for (int i = 0; i < adapter.getCount(); i++) {
			try {
				int index = i;
				// Maps adapter position to banner index; with 3 banners, positions 0 to 4 map to
				// banners 2, 0, 1, 2, 0.
				if (adapter.isLooping()) {
					if (i == 0) {
						index = bannerUrlList.size() - 1;
					} else if (i == bannerUrlList.size() + 1) {
						index = 0;
					} else
						index = i - 1;
				}
				View view = adapter.getPageView(i);
				final ImageView bannerImage = (ImageView) view.findViewById(R.id.banner_image);
				bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
				// Shows a default banner drawable until loading finishes; only a completed,
				// non-null bitmap changes the layout.
				ImageUtil.displayImage(bannerUrlList.get(index), bannerImage, ImageUtil.getDefaultDisplayImageOptions(R.drawable.banner_default), new ImageUtil.ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String url, View view) {

					}

					@Override
					public void onLoadingFailed(String url, View view, ImageUtil.LoadingFailType loadingFailReason) {
					}

					@Override
					public void onLoadingComplete(String url, View view, Bitmap bitmap) {
						if (bitmap != null) {
							// 按屏幕宽度等比缩放图片高度
							final int w = bitmap.getWidth();
							final int h = bitmap.getHeight();
							// Keeps the aspect ratio: a 750x300 bitmap on a 1080-pixel screen
							// gives ratio 1.44 and height 432.
							final float suitableRatio = screenWidth * 1.0f / w;
							final int suitableSize = (int) (h * suitableRatio);
							if (bannerImage != null) {
								RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerImage.getLayoutParams();
								if (layoutParams != null) {
									layoutParams.width = -1;
									layoutParams.height = suitableSize;
									bannerImage.setLayoutParams(layoutParams);
								}
								// Also writes the height into the pager's params object, so the
								// pager takes the height of whichever image finished last.
								if (CustomSpecialView.this.layoutParams != null) {
									CustomSpecialView.this.layoutParams.height = suitableSize;
								}
								bannerImage.setImageBitmap(bitmap);
							}
						}
					}

					@Override
					public void onLoadingCancelled(String url, View view) {
					}

					@Override
					public void onProgressUpdate(String arg0, View arg1, int arg2, int arg3) {

					}

				});
				// The click handler reads the banner back from the tag rather than capturing it.
				bannerImage.setTag(this.banners.get(index));
				final int tmpIndex = index;
				bannerImage.setOnClickListener(new OnClickListener() {

					@Override
					@Instrumented
					public void onClick(View v) {

						VdsAgent.onClick(this, v);
						GetBannerRequest.Banner banner = (GetBannerRequest.Banner) v.getTag();
						// Fast repeated taps on the same view are ignored.
						if (banner == null || ButtonClickUtil.isFastDoubleClick(v)) {
							return;
						}
						String labelString = "banner";
						String titleString = banner.getBn_title();
						// The title comes from statisticTitle first, then the generated "banner" +
						// index title when statisticLabelTitle is false, and otherwise the banner
						// title.
						if (!TextUtils.isEmpty(statisticLabel)) {
							labelString = statisticLabel;
						}
						if (!TextUtils.isEmpty(statisticTitle)) {
							titleString = statisticTitle;
						} else if (!statisticLabelTitle) {
							titleString = "banner" + tmpIndex + "点击";
						}
						StatisticsUtil.onEvent(getContext(), labelString, titleString);
						CustomSpecialView.this.handleBannerClick(banner);
					}
				});
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		refreshIndicator();
		// viewpager初始化结束
		if (bannerCount > 1) {
			// Keeps every page alive so the silent jumps between copy and real pages show
			// already-loaded images.
			imagePager.setOffscreenPageLimit(adapter.getCount());
			imagePager.setCurrentItem(1);
		}
		// Brings the pager onto currentIndex, which is page 0 for a single banner.
		if (imagePager.getCurrentItem() != currentIndex) {
			imagePager.setCurrentItem(currentIndex);
		}
		// 是否自动滚动
		if (bannerCount > 1 && !autoScrollScheduled) {
			// A single banner never auto-scrolls.
			startAutoScroll();
		}
	}

}
