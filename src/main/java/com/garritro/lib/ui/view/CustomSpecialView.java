/*
 * Shows a horizontal banner carousel: a ViewPager holding one rounded image page per banner, a row
 * of dot indicators, and a timer that advances pages every few seconds. initSpecialPagerView
 * filters the items and builds the pages through initPager, which also installs the page listener
 * once. In loop mode the adapter adds a padding page at each end, so pager positions run one ahead
 * of list indices. Auto-scroll is a chain: the posted runnable moves the pager, onPageSelected
 * cancels and reposts the runnable, and touch, visibility and window attach events stop or restart
 * it. Clicks send ad items to their skip model and other banners to a router chosen by banner
 * type.
 */
package com.garritro.lib.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.bbanner.GetBannerRequest;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.model.CytSourceParam;
import com.garritro.lib.model.CytSourceStatistic;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.ui.adapter.SpecialAppPagerAdapter;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are GetBannerRequest.Banner or a subtype. Clicks and exposure tracking test each item for
 * GetAdList.AdInfo and handle those separately.
 */
public class CustomSpecialView<T extends GetBannerRequest.Banner> extends BaseRelativeLayout {

	private static final String TAG = CustomSpecialView.class.getSimpleName();

	/**
	 * Delay in milliseconds before each posted advance. The runnable never reposts itself; the
	 * next post comes from onPageSelected.
	 */
	private static final int AUTO_SCROLL_TIMER = 3000;

	private ViewPager mPager;

	private OnPageChangeListener mOnPageChageListener;

	private SpecialAppPagerAdapter mAdapter;

	/**
	 * Pager position, not list index. In loop mode position 1 is the first real item, and 0 and
	 * getCount()-1 are padding pages.
	 */
	private int mIndex = 0;

	private int mDefaultColorId = 0;

	/**
	 * Live flag that autoScroll and stopAutoScroll read. onDetachedFromWindow clears it, and
	 * reattach restores it from mAutoScrollSetting.
	 */
	private boolean mIsAutoScroll = true;

	private boolean mAutoScrollSetting = true;

	private boolean mShowIndicator = true;

	private LinearLayout mIndexLayout;

	private AdClickListener mAdClickListener;

	private Fragment mAttachedFragment;
	private Activity mAttachedActivity;

	private int mRoundCornerType = 0;

	private RoundCornerImageView mRoundCornerImage;

	/**
	 * Image height comes from these as width * 120 / 345. The margin is in dp and is taken off
	 * both sides of the screen width.
	 */
	private int mTargetHeight = 120; // 345:120
	private int mTargetWidth = 345;
	private int mTargetMargin = 15;  //左右margin 15dp

	private RelativeLayout.LayoutParams mPagerLayoutParams;

	/**
	 * Enclosing pager that every touch asks not to intercept, so horizontal drags reach this
	 * carousel instead of the outer pager.
	 */
	private ViewPager mParentPager;

	private ViewGroup mParentView;

	private int mImageWidth;

	private int mImageHeight;

	/**
	 * True while an advance is posted or pending, so callers that test it do not post a second
	 * runnable.
	 */
	private boolean mIsStarted = false;

	/**
	 * Starts at 0, which equals View.VISIBLE, so isVisibleInScreen treats the view as visible
	 * until onVisibilityChanged reports otherwise.
	 */
	private int mVisibility;

	/**
	 * Advances one step and relies on the pager's onPageSelected to schedule the next step. It
	 * does nothing if no pages have been built yet.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			if (mAdapter == null || mPager == null || mSpecialList == null) {
				return;
			}

			// Wraps to 0 after the last position. In loop mode with 3 items (5 positions), the
			// steps go 1→2→3→4, and 4 is then redirected below.
			if (mIndex < mAdapter.getCount() - 1) {
				mIndex++;
			} else {
				mIndex = 0;
			}
			// A step that lands on a padding page goes to the matching real page instead: position
			// 4 goes to 1, and position 0 goes to getCount()-2.
			if(mAdapter.canLoop()) {
				if (mIndex == mAdapter.getCount() - 1) {
					mPager.setCurrentItem(1, true);
				} else if (mIndex == 0) {
					mPager.setCurrentItem(mAdapter.getCount() - 2, true);
				} else {
					mPager.setCurrentItem(mIndex, true);
				}
			} else {
				mPager.setCurrentItem(mIndex, true);
			}
			updateSelectIndex(mIndex);
		}
	};

	private String mStatistic = null;

	private String mLabel = null;

	private boolean mStatisticLabelTitle = true;

	public interface OnPageChangeListener {
		void onPageSelected(int index);
	}

	public CustomSpecialView(Context context) {
    	this(context, null);
	}

	public CustomSpecialView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Inflates the carousel layout into this view and sets a 6dp default corner radius, which
	 * setCornerRadius can replace before pages are built.
	 */
	public CustomSpecialView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_custom_special_view, this);
		mPager = findViewById(R.id.image_pager);
		mIndexLayout = findViewById(R.id.indicator_view);
		mCornerRadius = Util.dpToPixel(context, 6);
	}

	public void setDefaultColorId(int defaultColorId) {
		mDefaultColorId = defaultColorId;
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		mOnPageChageListener = listener;
	}

	/**
	 * Sets both the live flag and the saved preference, so a later detach and reattach restores
	 * this choice.
	 */
	public void setAutoScroll(boolean isAuto) {
		mIsAutoScroll = isAuto;
		mAutoScrollSetting = isAuto;
	}

	public void setIndicatorShow(boolean isShow) {
		mShowIndicator = isShow;
	}

	public void setStatisticEvent(String statistic, String label) {
		mStatistic = statistic;
		mLabel = label;
	}

	public void setStatisticLabelTitle(boolean statisticLabelTitle) {
		this.mStatisticLabelTitle = statisticLabelTitle;
	}

	public void setAttachedFragment(Fragment attachedFragment) {
		this.mAttachedFragment = attachedFragment;
	}

	public void setAttachedActivity(Activity attachedActivity) {
		this.mAttachedActivity = attachedActivity;
	}

	private int mCornerRadius;

	public void setCornerRadius(int cornerRadius) {
		this.mCornerRadius = cornerRadius;
	}

	public void setImageConfig(int imageWidth, int imageHeight, int imageMargin) {
		mTargetWidth = imageWidth;
		mTargetHeight = imageHeight;
		mTargetMargin = imageMargin;
	}

	/**
	 * Both views are optional. The parent view's rectangle feeds the visibility check, and setting
	 * them may start scrolling right away if the view just became visible.
	 */
	public void setParentView(ViewPager parentPager, ViewGroup parentView) {
		this.mParentPager = parentPager;
		this.mParentView = parentView;
		checkIsFromInvisibleToVisible();
	}

	/**
	 * 从不可见变为可见时开始自动轮播
	 */
	public void checkIsFromInvisibleToVisible() {
		// mLastVisible is read before isVisibleInScreen overwrites it, so scrolling starts only
		// when the previous check found the view hidden and this one finds it visible.
		if (!mIsStarted && !mLastVisible && isVisibleInScreen()) {
			autoScroll();
		}
	}

	public void initSpecialPagerView(int count, List<T> list) {
		initSpecialPagerView(count, list, true, 0);
	}

	private List<T> mSpecialList;

	/**
	 * Convenience overload that uses the full banner image rather than the thumbnail.
	 */
	public void initSpecialPagerView(int count, List<T> list, boolean useLoop, int indicatorMarginBottom) {
		initSpecialPagerView(count, list, useLoop, indicatorMarginBottom, false);
	}

	/**
	 * count must not exceed list.size(), because list.get(i) is called for each i below count.
	 */
	public void initSpecialPagerView(int count, List<T> list, boolean useLoop, int indicatorMarginBottom, boolean useThumbUrl) {
		mSpecialList = new ArrayList<T>();
		disallowParentViewIntercept(true);
		ArrayList<String> pics = new ArrayList<String>();
		// Null entries are skipped in both lists, so pics and mSpecialList stay index-aligned:
		// page k shows pics[k] and is tagged with mSpecialList[k].
		for (int i = 0; i < count; i++) {
			if (list.get(i) != null) {
				GetBannerRequest.Banner banner = list.get(i);
				pics.add(useThumbUrl ? banner.getThumbUrl() : banner.getBannerImg());
				mSpecialList.add(list.get(i));
			}
		}
		// The pending advance is cancelled before rebuilding so it cannot run against the old
		// adapter. Thumbnail mode forces corner type 15 for the rounded image loader.
		try {
			stopAutoScroll();
			if(useThumbUrl) {
				mRoundCornerType = 15;
			}
			initPager(pics.size(), pics, useLoop, indicatorMarginBottom);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		// Tracking receives the original list, nulls included, not the filtered copy.
		StatisticsUtil.trackBanner(mPager, (List) list);
	}

	private void disallowParentViewIntercept(boolean isIntercept) {
		if (mParentPager != null) {
			mParentPager.requestDisallowInterceptTouchEvent(isIntercept);
		}
	}

	/**
	 * count is the number of non-null images. Each page uses the same round-corner layout
	 * resource.
	 */
	private void initPager(final int count, ArrayList<String> pics, boolean useLoop, int indicatorMarginBottom) {
		final int[] resources = new int[count];
		for (int i = 0; i < count; i++) {
			resources[i] = R.layout.list_viewpager_header_child_round_corner;
		}
		// The start position is 1 in loop mode, where 0 is padding, unless only one image exists.
		// Without looping it is always 0.
		mIndex = count == 1 ? 0 : 1;
        if(!useLoop){
            mIndex = 0;
        }
		// The layout params and page listener are installed only on the first build. Later builds
		// reuse the listener, which reads the current mAdapter field.
		if (mAdapter == null) {
			mPagerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			mPager.setLayoutParams(mPagerLayoutParams);
			mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(final int position) {
					// Restarting the timer here is what keeps auto-scroll going after both user
					// swipes and runnable-driven moves.
					mIndex = position;
					updateSelectIndex(position);
					stopAutoScroll();
					autoScroll();
					// Exposure tracking and the external listener fire only while attached,
					// visible on screen and with the app active.
					if (!isDetached && isVisibleInScreen() && BaseApplication.isActive()) {
						onOurEvent();
						if (null != mOnPageChageListener) {
							if(mAdapter.canLoop()){
								// Converts a pager position to a list index. With 3 items,
								// position 0 gives (0-1+3)%3 = 2, position 4 gives 0, and position
								// 2 gives 1.
								int realCount = mAdapter.getCount() - 2;
								mOnPageChageListener.onPageSelected((position - 1 + realCount) % realCount);
							} else {
								mOnPageChageListener.onPageSelected(position);
							}
						}
					}
				}

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
				public void onPageScrollStateChanged(int state) {
					// Once a swipe settles on a padding page, it jumps without animation to the
					// real page showing the same image, so the loop looks seamless.
					if (state == ViewPager.SCROLL_STATE_IDLE &&
                            mAdapter.canLoop()) {
						if (mPager.getCurrentItem() == mAdapter.getCount() - 1) {
							mPager.setCurrentItem(1, false);
						} else if (mPager.getCurrentItem() == 0) {
							mPager.setCurrentItem(mAdapter.getCount() - 2, false);
						}
					}
					// Resumes auto-scroll after a drag; onInterceptTouchEvent stopped it on
					// ACTION_MOVE.
					if (state == ViewPager.SCROLL_STATE_IDLE && !isDetached && !mIsStarted && isVisibleInScreen() && BaseApplication.isActive()) {
						autoScroll();
					}
				}
			});
			mPager.setPageMargin(0);
		}
		// Example: a 1080px screen at density 3 with a 15dp margin gives 1080 - 90 = 990px. The
		// height is then 990*120/345 = 344px by integer division.
		int imgWidth = getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(getContext(), 2 * mTargetMargin);
		mAdapter = new SpecialAppPagerAdapter(getContext(), resources);
        mAdapter.setLoopEnabled(useLoop);
		mPager.setAdapter(mAdapter);
		// Each page is wrapped in its own try, so one failing page does not stop the others from
		// being filled.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			try {
                int k = i;
                // Maps a pager position to an image index in loop mode. Position 0 shows the last
                // image, position pics.size()+1 shows the first, and the rest shift down by one.
                if(mAdapter.canLoop()) {
                    if(i == 0) {
                        k = pics.size() - 1;
                    } else if(i == pics.size() + 1) {
                        k = 0;
                    } else {
                        k = i - 1;
                    }
                }
                View pageView = mAdapter.getPageView(i);
				ImageView imageView = pageView.findViewById(R.id.banner_image_round);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				int height = imgWidth * mTargetHeight / mTargetWidth;
				UIUtil.setRelativeLayoutParams(imageView, imgWidth, height);
				String picUrl = pics.get(k);
				ImageUtil.displayRoundImage(Util.getCropImageUrl(picUrl, imgWidth, height), imageView, mDefaultColorId > 0 ? mDefaultColorId : R.color.c1, mCornerRadius, mRoundCornerType, null);
                // The tag carries the item to the click handler. pos is the list index, so both
                // padding copies report the same position as their real page.
                imageView.setTag(mSpecialList.get(k));
                final int pos = k;
				imageView.setOnClickListener(view -> {
					VdsAgent.lambdaOnClick(view);
					// Ad items return early whether or not they have a skip model, so they never
					// fall through to the banner routing below.
					if (view.getTag() instanceof GetAdList.AdInfo) {
						GetAdList.AdInfo adInfo = (GetAdList.AdInfo) view.getTag();
                        if (adInfo != null) {
                            if (getContext() != null) {
                                if (adInfo != null && adInfo.getAdSkipModel() != null) {
                                    if (mAdClickListener != null && adInfo != null) {
                                        mAdClickListener.onAdClick(adInfo.getSn());
                                        // Ad positions are reported 1-based.
                                        mAdClickListener.onAdClick(adInfo.getEntityId(), adInfo.getTitle(), adInfo.getSn(), pos + 1);
                                    }
                                    CytSourceStatistic cytSourceStatistic = new CytSourceStatistic();
                                    cytSourceStatistic.addPreviousSourceStatisticList(adInfo.getCytSourceStatistic());
                                    cytSourceStatistic.addSourceDataParams("ad", CytSourceParam.getAdParams(adInfo.getId(), adInfo.getTitle(), adInfo.getSn()));
                                    adInfo.getAdSkipModel().setCytss(cytSourceStatistic.getCytSourceStatistic());

                                    StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_AD, adInfo.getSn(), "点击");
                                    ComponentModelUtil.openSkip(getContext(), adInfo.getAdSkipModel());
                                }
                            }
                        }
                        return;
					}

                    // The fast double-click check applies only to plain banners. A set statistic
                    // label overrides the title; otherwise, when title labelling is off, a
                    // position-based label is used.
                    GetBannerRequest.Banner banner = (GetBannerRequest.Banner)view.getTag();
					if (banner != null && !ButtonClickUtil.isFastDoubleClick(view)) {
					    String title = banner.getBn_title();
					    String event = "banner";
					    if (!TextUtils.isEmpty(mStatistic)) {
                            event = mStatistic;
                        }
					    if (!TextUtils.isEmpty(mLabel)) {
					        title = mLabel;
                        } else if (!mStatisticLabelTitle){
					        title = "banner" + pos + "点击";
                        }
						StatisticsUtil.onEvent(getContext(), event, title);
						entryDetailOrList(banner);
					}
				});
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		// Built after the adapter exists, because the dot count and loop mode are read from it.
		addIndexView();
		if(indicatorMarginBottom != 0) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mIndexLayout.getLayoutParams();
			if(layoutParams != null) {
				layoutParams.bottomMargin = indicatorMarginBottom;
			}
		}
		// Keeping every page alive means the padding copies always hold their images when the
		// pager jumps to them.
		if (count > 1) {
			mPager.setOffscreenPageLimit(mAdapter.getCount());
			mPager.setCurrentItem(useLoop ? 1 : 0);
		}

		// Handles the cases the line above skips, such as a single image.
		if (mPager.getCurrentItem() != mIndex) {
			mPager.setCurrentItem(mIndex);
		}

		// Auto-scroll starts only when there is more than one image.
		if (count > 1 && !mIsStarted) {
			autoScroll();
		}
	}

	/**
	 * Builds one dot per real page, skipping both padding positions in loop mode. Dot i goes into
	 * child slot i-1 so the slots start at 0.
	 */
	private void addIndexView() {
		mIndexLayout.removeAllViews();
		boolean show = mShowIndicator && mAdapter.getCount() > 1;
        boolean isLoop = mAdapter.canLoop();
		if (show) {
			float density = getContext().getResources().getDisplayMetrics().density;
			int indicatorWidth = (int) (18 * density);
			int count = isLoop ? mAdapter.getCount() - 1 : mAdapter.getCount();
			for (int i = isLoop ? 1: 0; i < count; i++) {
				ImageView selectIndex = new ImageView(getContext());
				// Width is 18dp; the height of 20 is in raw pixels.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, 20);
				params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
				selectIndex.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				selectIndex.setLayoutParams(params);
				try {
					if (i == mIndex) {
						selectIndex.setImageResource(R.drawable.ind_selected);
					} else {
						selectIndex.setImageResource(R.drawable.ind_unselect);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
					mIndexLayout.addView(selectIndex, isLoop ? i - 1 : i);
			}
			mIndexLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mIndexLayout, View.VISIBLE);
		} else {
			mIndexLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(mIndexLayout, View.GONE);
		}
	}

	/**
	 * Expects a pager position. A padding position matches no dot, so every dot shows unselected
	 * until the pager settles on a real page.
	 */
	private void updateSelectIndex(int index) {
		if (mAdapter != null) {
			boolean show = mShowIndicator && mAdapter.getCount() > 1;
            boolean isLoop = mAdapter.canLoop();
			if (show) {
				int count = isLoop ? mAdapter.getCount() - 1 : mAdapter.getCount();
				for (int i = isLoop ? 1: 0; i < count; i++) {
					ImageView selectIndex = (ImageView)mIndexLayout.getChildAt(isLoop ? i - 1: i);
					if (selectIndex != null) {
						try {
							if (i == index) {
								selectIndex.setImageResource(R.drawable.ind_selected);
							} else {
								selectIndex.setImageResource(R.drawable.ind_unselect);
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Posts a single delayed advance. Calling it again without stopAutoScroll would queue a second
	 * runnable alongside the first.
	 */
	public void autoScroll() {
		if (mAdapter != null && mIsAutoScroll) {
			if(mAttachedFragment != null) {
				// A hidden parent fragment blocks the start, and mIsStarted stays false so later
				// checks can try again.
				if (mAttachedFragment.getParentFragment() != null && mAttachedFragment.getParentFragment().isHidden()) {
					return;
				}
			}
			mIsStarted = true;
			mPager.postDelayed(mRunnable, AUTO_SCROLL_TIMER);
		}
	}

	/**
	 * Clears mIsStarted unconditionally but removes the runnable only while the live flag is on.
	 * clearCallback removes it regardless.
	 */
	public void stopAutoScroll() {
		mIsStarted = false;
		if (mPager != null) {
			if (mIsAutoScroll) {
				mPager.removeCallbacks(mRunnable);
			}
		}
	}

	public void setAdClickListener(AdClickListener adClickListener) {
		this.mAdClickListener = adClickListener;
	}

	public void setRoundCornerType(int roundCornerType) {
		this.mRoundCornerType = roundCornerType;
	}

	public void setRoundCornerImageWidthHeight(int width, int height) {
		this.mImageWidth = width;
		this.mImageHeight = height;
	}

	public void setRoundCornerImageMargins(int left, int top, int right, int bottom) {
		if (this.mRoundCornerImage != null) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundCornerImage.getLayoutParams();
			layoutParams.setMargins(left, top, right, bottom);
		}
	}

	private void clearCallback() {
		mIsStarted = false;
		if (mPager != null) {
			mPager.removeCallbacks(mRunnable);
		}
	}

	private boolean mLastVisible = true; // 开始默认可见

	/**
	 * Hit-rect bounds are written to rect first and then replaced by getLocalVisibleRect. The
	 * result is cached in mLastVisible only when the last check runs.
	 */
	protected boolean isVisibleInScreen() {
		Rect rect = new Rect();
		if(mParentView != null) {
			mParentView.getHitRect(rect);
		}
		// The fragment counts as off screen when not user-visible, hidden, or when its activity,
		// cast to BaseActivity, reports paused.
		if(mAttachedFragment != null && (!mAttachedFragment.getUserVisibleHint() || mAttachedFragment.isHidden() || (mAttachedFragment.getActivity() != null && ((BaseActivity)mAttachedFragment.getActivity()).isPaused()))) {
			return false;
		}
		if(getParent() != null && ((View)getParent()).getVisibility() != View.VISIBLE) {
			return false;
		}
		if (getLocalVisibleRect(rect) && mVisibility == View.VISIBLE) {
			return mLastVisible = true;
		}
		mLastVisible = false;
		return false;
	}

	/**
	 * Hiding the view or an ancestor cancels the pending advance. Showing it again restarts
	 * scrolling if nothing is queued.
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		mVisibility = visibility;
		if (visibility != View.VISIBLE) {
			clearCallback();
		} else if (!mIsStarted){
			autoScroll();
		}
	}

	private boolean isDetached = false;
	/**
	 * Scrolling restarts only on a reattach after a detach, since the first attach finds
	 * isDetached false.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isDetached) {
			isDetached = false;
			mIsAutoScroll = mAutoScrollSetting;
			autoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		isDetached = true;
		clearCallback();
		// Turned off after clearing, so autoScroll does nothing while detached. Reattaching
		// restores the value last passed to setAutoScroll.
		mIsAutoScroll = false;
	}

	/**
	 * Every touch claims the gesture from the outer pager. A move cancels the timer so it cannot
	 * fight the drag.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		disallowParentViewIntercept(true);
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			stopAutoScroll();
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		disallowParentViewIntercept(true);
		return super.onTouchEvent(event);
	}

	public void onOurEvent() {
		// Uses the same position-to-index shift as the pages, so in loop mode position 1 reads
		// list item 0.
		Object obj = Util.getItem(mSpecialList, mAdapter.canLoop() ? mIndex - 1 : mIndex);
		if (obj instanceof GetAdList.AdInfo) {
			GetAdList.AdInfo adSkipModel = (GetAdList.AdInfo) obj;
			if(isVisibleInScreen()) {
				StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_AD, adSkipModel.getSn(), "曝光");
			}
		}
	}

	/**
	 * Routes by banner type to the matching router call. Most types pass the content as an id or
	 * query; types not listed do nothing.
	 */
	private void entryDetailOrList(GetBannerRequest.Banner data) {
		switch (data.getBannerType()) {
			case 1:
				RouterUtil.openKnowledgeDetailWithRefer(getContext(), data.getBannerContent(), 0, "banner");
				break;
			case 10:
				RouterUtil.openLectureIntro(Util.parseInt(data.getBannerContent()), null, "banner");
				break;
			case 6:
				RouterUtil.openCourseDetail(Util.parseInt(data.getBannerContent()), "banner");
				break;
			case 4:
				RouterUtil.openWebPageSimple(data.getBn_title(), data.getBannerContent());
				break;
			case 5:
				RouterUtil.openBoardIndex(false);
				break;
			case 7:
				RouterUtil.openAudioDetailFull(Util.parseInt(data.getBannerContent()), null, "banner");
				break;
			case 15:
				RouterUtil.openSignDetailFrom("banner");
				break;
			case 2:
				RouterUtil.openDiscussType(getContext(), data.getBannerContent(), "banner");
				break;
			case 13:
				RouterUtil.openTaskDetailById(Util.parseInt(data.getBannerContent()), null);
				break;
			case 50:
				ComponentModelUtil.openSkipFromUrlJson(getContext(), data.getBannerContent());
				break;
			case 8:
                RouterUtil.openVipBuyByQuery(data.getBannerContent());
				break;
			case 16:
				// Empty content opens nothing. Otherwise the web page opens with the goodsId query
				// parameter parsed as an int extra.
				if (TextUtils.isEmpty(data.getBannerContent())) {
					return;
				}
				Intent intent = WebviewActivity.createIntent(getContext(), "商品详情", data.getBannerContent());
				intent.putExtra("goodsId", Util.parseInt(Util.getQueryParameter(data.getBannerContent(), "goodsId")));
				getContext().startActivity(intent);
				break;
		}
	}
}
