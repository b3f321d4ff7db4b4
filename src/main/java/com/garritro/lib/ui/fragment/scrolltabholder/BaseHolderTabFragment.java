/*
 * A tab page with a header that scrolls away. A pull-to-refresh scroll view holds a header from
 * createHeaderLayout and, below it, a ViewPager of subclass fragments driven by a tab strip. Data
 * loads through createRequest when the activity is created and on each pull. The scroll view stays
 * hidden and pulling stays disabled until the first success. HolderTabScrollListener compares
 * scrollY with header height minus tab layout height; when isHoldEnabled allows it, holdTab pins
 * the tab strip at that offset and stops the scroll view from intercepting touches, and unholdTab
 * reverses this. A global layout listener keeps the pager's height and top margin in step with the
 * header height.
 */
package com.garritro.lib.ui.fragment.scrolltabholder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.BaseRefreshDiscoverScrollView;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHolderTabFragment extends TitleFragment implements PullToRefreshBase.OnRefreshListener2, APIBase.ResponseListener {
	private final static String	TAG	= BaseHolderTabFragment.class.getSimpleName();

	// 头部layout
	private View									headerView							= null;
	// scrollablelayout
	protected DiscoverScrollView					discoverScrollView;
	/**
	 * The header view from createHeaderLayout is added to this container.
	 */
	private ViewGroup								containerLayout						= null;
	/**
	 * updateHeaderLayout sizes this frame and sets its top margin to the header height, so the
	 * pager starts right below the header.
	 */
	private FrameLayout                             pagerLayout                         = null;

	// tab对应的fragment对象
	protected List<BaseFragment>					fragments							= new ArrayList<>();
	/**
	 * The adapter's page count comes from this list, not from fragments, so subclasses must fill
	 * titles and fragments with the same length and order.
	 */
	protected List<String>							titles								= new ArrayList<>();
	/**
	 * When this list is not empty after setTabIcons, initPager picks the icon adapter; index i
	 * belongs to title i.
	 */
	private List<Integer>							tabIcons							= new ArrayList<>();
	private List<Integer>							tabIconsSelected					= new ArrayList<>();
	/**
	 * Applied at the end of initPager only when nonzero, since page 0 is already the pager's
	 * default.
	 */
	protected int initialPosition						= 0;
	// 当前所在的页
	protected int									currentPage							= 0;
	// 是否悬停tab
	protected boolean isTabHeld							= false;
	// 不再自动hold
	protected boolean isHoldReleased					= false;

	protected BaseViewPager viewPager;
	protected PagerAdapter							pagerAdapter;

	/**
	 * Optional and null-checked before every use; it gets hold, release and scroll events.
	 */
	private BaseHolderTabListener					holdTabListener						= null;

	protected BaseRefreshDiscoverScrollView refreshScrollView            = null;

	/**
	 * 上次记录的头部高度
	 */
	private int                                     lastHeaderHeight = 0;

	/**
	 * Paired with lastHeaderHeight so updateHeaderLayout skips work when neither height has
	 * changed.
	 */
	private int lastLayoutHeight = 0;

	/**
	 * Holds the previous scrollY so onScrolled can report dy, for example 320 - 300 = 20.
	 */
	private int lastScrollY = 0;

	/**
	 * 指定ScrollView在竖直方向上滚动多少距离(hold tab为高度减去tab layout的高度）
	 *
	 * @param y
	 */
	private void smoothScrollContent(int y) {
		if (discoverScrollView != null) {
			discoverScrollView.smoothScrollTo(0, y);
		}
	}

	/**
	 * 设置tab的点击监听器
	 *
	 * @param listener
	 */
	public void setTabOnClick(PagerSlidingTabStrip.TabOnClick listener) {
		getTabStrip().setTabOnClickListener(listener);
	}

	/**
	 * 取消标签悬停
	 */
	public void unholdTab() {
		// Setting isHoldReleased keeps onScrolled from holding again at once; the user must first
		// scroll back above the threshold.
		isTabHeld = false;
		isHoldReleased = true;
		// Only the current page is scrolled back to top, and the index is bounds-checked against
		// fragments first.
		final int position = viewPager.getCurrentItem();
		if (position >= 0 && position < fragments.size()) {
			BaseFragment f = fragments.get(position);
			if (f instanceof BaseRefreshFragment) {
				// 释放后需要调整当前其他Fragment的滑动距离，恢复到顶部
				((BaseRefreshFragment) f).scrollToTop();
			}
		}

		if(discoverScrollView != null) {
			discoverScrollView.smoothScrollTo(0, 0);
			// Turns touch interception back on, so the outer scroll view takes drags again after
			// the hold ends.
			discoverScrollView.setInterceptTouchEvent(true);
		}

		if (holdTabListener != null) {
			holdTabListener.onRelease();
		}
	}

	/**
	 * Defaults to false, and with false onScrolled never calls holdTab; subclasses opt in.
	 */
	protected boolean isHoldEnabled() {
		return false;
	}

	@Override
	public void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		// Pulling is disabled until the first success, when onSuccess restores getPullMode.
		if (refreshScrollView != null) {
			refreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		refreshData();
	}

    /**
     * The default null makes requestData do nothing, so without an override the content view stays
     * hidden.
     */
    protected APIBaseRequest createRequest() {
	    return null;
    }

    protected abstract View getTabContentView();
    protected abstract PagerSlidingTabStrip getTabStrip();
	protected abstract void setTitles(List<String> titles);
	protected abstract void setTabIcons(List<Integer> tabIcons);
	protected abstract void setTabIconsSelected(List<Integer> tabIcons);
	protected abstract void setFragments(List<BaseFragment> fragments);
	protected abstract int getTabLayoutHeight();
	protected abstract int getHeaderContentHeight();
	/**
	 * May return null; then no header is added, and updateHeaderLayout and onTabSelected skip
	 * their work.
	 */
	protected abstract BaseHolderTabHeaderLayout createHeaderLayout();

    /**
     * Passes a null view, which onPullDownToRefresh does not read.
     */
    public void refreshData() {
	    onPullDownToRefresh(null);
    }

	/**
	 * 返回当前tab对应的fragment
	 *
	 * @return
	 */
	public List<BaseFragment> getFragments() {
		return fragments;
	}

	// 刷新模式默认支持下拉刷新
	public PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_base_holder_tab;
	}

	// tab 背景颜色，默认透明
	public int getTabBackgroundRes() {
		return R.color.transparent;
	}

	// tab标题颜色
	public int getTabTextNormalColorRes() {
		return R.color.light_grey;
	}

	// tab标题颜色
	public int getTabTextSelectColorRes() {
		return R.color.actionbar_bg;
	}

	// tab标题字号
	public int getTabTextSize() {
		return (int) getResources().getDimension(R.dimen.hot_spot_tab_text_size);
	}

	// 指示条颜色
	public int getIndicatorColorRes() {
		return R.color.actionbar_bg;
	}

	// 下划线颜色
	public int getUnderlineColor(){
		return getResources().getColor(R.color.transparent);
	}

	/**
	 * 悬停标签
	 */
	protected void holdTab() {
		// For example, a header of 600 px and a tab layout of 100 px give a scroll to 500, which
		// leaves only the tab strip visible at the top.
		int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
		LogUtil.i(TAG, "holdTab maxExpectScrollHeight[" + maxExpectScrollHeight + "] getHeaderContentHeight()[" + getHeaderContentHeight() + "] getTabLayoutHeight()[" + getTabLayoutHeight()
				+ "] mOldScrollY[" + lastScrollY + "]");
		smoothScrollContent(maxExpectScrollHeight);
		// While isTabHeld is true, onScrolled skips hold checks and listener callbacks.
		isTabHeld = true;
		if (discoverScrollView != null) {
			// With interception off, touches reach the inner page content instead of the outer
			// scroll view.
			discoverScrollView.setInterceptTouchEvent(false);
		}
		if (holdTabListener != null) {
			holdTabListener.onHold();
		}
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		// Only ends the refresh indicator; hasLoaded is unchanged, so the next request still shows
		// loading.
		onRequestFinished();
	}

	/**
	 * Set true on the first success and never reset in this class. It decides whether requests
	 * show loading and whether the connect-error view is shown.
	 */
	private boolean hasLoaded = false;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Loading is shown only until the first successful load.
		requestData(!hasLoaded);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		requestData(!hasLoaded);
	}

	@Override
	public void onSuccess(Object data, String basemodel, String sourceData, String errorMsg, boolean isDisgradeSuccessed) {
		// This is the only place the scroll view is made visible again after onViewCreated hides
		// it.
		if(discoverScrollView != null) {
		    discoverScrollView.setVisibility(View.VISIBLE);
		    VdsAgent.onSetViewVisibility(discoverScrollView, View.VISIBLE);
		}
		hasLoaded = true;
		if(refreshScrollView != null) {
			refreshScrollView.setMode(getPullMode());
		}
		onRequestFinished();
	}

	@Override
	public void onFailureWithException(String errorMsg, Exception e1) {
		ResponseErrorNotifier.notifyError(this, errorMsg, e1);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// These lookups search the content layout, which TitleFragment has already nested inside
		// its base layout.
		refreshScrollView = view.findViewById(R.id.base_holder_tab_layout);
		containerLayout = (ViewGroup) view.findViewById(R.id.base_holder_tab_container_layout);
		pagerLayout = (FrameLayout) view.findViewById(R.id.base_holder_tab_pager_layout);
		viewPager = (BaseViewPager) view.findViewById(R.id.base_pager_tab_pager);
		// refreshScrollView wraps this inner scroll view; scroll, hold and touch-interception
		// logic all act on the inner one.
		discoverScrollView = refreshScrollView.getRefreshableView();

		refreshScrollView.setOnRefreshListener(this);
		refreshScrollView.setMode(getPullMode());

		discoverScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		HolderTabScrollListener holderTabScrollListener = new HolderTabScrollListener();
		discoverScrollView.setScrollListener(holderTabScrollListener);
		// The header goes into the container before the first layout pass, so updateHeaderLayout
		// can measure it.
		headerView = createHeaderLayout();
		if (null != headerView) {
			containerLayout.addView(headerView);
		}

		// This fires on every layout pass; the cached heights in updateHeaderLayout stop repeated
		// size changes, which would each cause another layout.
		discoverScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				updateHeaderLayout();
			}
		});

		// Hidden until onSuccess reveals it, so nothing shows before data arrives.
		discoverScrollView.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(discoverScrollView, View.GONE);
		initPager();
	}

	protected void initPager() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				currentPage = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// Subclasses fill the four lists here, before the adapter and offscreen limit read them.
		setFragments(fragments);
		setTitles(titles);
		setTabIcons(tabIcons);
		setTabIconsSelected(tabIconsSelected);
		// 默认判断是否需要显示图标 当存在图标资源时显示图标替换文字 图标顺序和标题顺序相同
		if (tabIcons.size() > 0) {
			// An icon adapter is used when icons exist; the strip can ask it for normal and
			// selected icon ids.
			pagerAdapter = new IconPagerAdaper(fragmentManager);
		} else {
			pagerAdapter = new PagerAdapter(fragmentManager);
		}
		viewPager.setAdapter(pagerAdapter);
		// The limit equals the fragment count so every page stays alive; for example, 4 fragments
		// keep all 4 created.
		viewPager.setOffscreenPageLimit(fragments.size());
		getTabStrip().setShouldExpand(true);
		getTabStrip().setTextSize(getTabTextSize());
		getTabStrip().setTabTextSelectColorId(getTabTextSelectColorRes());
		getTabStrip().setTabTextNormalColorId(getTabTextNormalColorRes());
		getTabStrip().setBackgroundResource(getTabBackgroundRes());
		getTabStrip().setIndicatorColorResource(getIndicatorColorRes());
		getTabStrip().setUnderlineColor(getUnderlineColor());

		// The strip is bound only after the pager has its adapter.
		getTabStrip().setViewPager(viewPager);
		getTabStrip().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				onTabSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		getTabStrip().setTabOnClickListener(new PagerSlidingTabStrip.TabOnClick() {

			@Override
			public boolean onTabClick(int arg0) {
				// Tapping a tab while not held scrolls the header up to the hold offset.
				if (!isTabHeld) {
					if (discoverScrollView != null) {
						int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
						smoothScrollContent(maxExpectScrollHeight);
					}
				}
				return false;
			}
		});

		if (initialPosition != 0) {
			currentPage = initialPosition;
			viewPager.setCurrentItem(initialPosition);
		}
	}

	@Override
	public void refresh(){
		// Unlike refreshData, this passes the actual refresh view.
		onPullDownToRefresh(refreshScrollView);
	}

	@Override
	public void showConnectExceptionView(boolean show) {
		// The error view is shown only before the first success; in both cases the refresh
		// indicator is stopped.
		if (!hasLoaded) {
			super.showConnectExceptionView(show);
		}
		onRequestFinished();
	}

	/**
	 * 判断当前tabLayout是否会悬停在顶部
	 *
	 * @return
	 */
	public boolean isHolding() {
		return isTabHeld;
	}

	private class HolderTabScrollListener implements DiscoverScrollView.OnScrollListener {

		@Override
		public void onScrolled(final int x, int y) {
			// For example, a header of 600 and a tab of 100 give 500. Scrolling to 520 while not
			// held or released calls holdTab. After unholdTab, a scroll to 480 clears the release
			// flag, so the next crossing of 500 holds again.
			int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
			if (!isTabHeld) {
				if (isHoldReleased) {
					if(isHoldEnabled() && y < maxExpectScrollHeight) {
						isHoldReleased = false;
					}
				} else {
					if(isHoldEnabled() && y >= maxExpectScrollHeight) {
						holdTab();
					}
				}
				// Scroll events are forwarded only while not held, with dy taken from the previous
				// position.
				if (holdTabListener != null) {
					holdTabListener.onScrolled(y, y - lastScrollY);
				}
			}
			// Updated even while held, so the first dy after release is measured from the last
			// held position.
			lastScrollY = y;
		}

		private void animateScroll(final int distance, int startValue, final int endValue) {
			final ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue).setDuration(300);
			valueAnimator.setInterpolator(new DecelerateInterpolator());
			valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					final int currentY = (Integer) animation.getAnimatedValue();
					final float fraction = animation.getAnimatedFraction();
					final float y = distance * fraction;
					if (y < distance && currentY < endValue) {
						if (headerView != null) {
							headerView.setTranslationY(-y);
						}
						if(discoverScrollView != null) {
							discoverScrollView.scrollTo(0, currentY);
						}
					}
				}

			});
			valueAnimator.start();
		}
	}

	/**
	 * The page count comes from titles; titles out of range give an empty title instead of an
	 * exception.
	 */
	public class PagerAdapter extends FragmentStatePagerAdapter {

		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return Util.getItem(fragments, position);
		}

		@Override
		public int getCount() {
			return Util.getCount(titles);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			if (titles == null || position < 0 || position >= titles.size()) {
				return "";
			}
			return titles.get(position);
		}
	}

	public class IconPagerAdaper extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {
		public IconPagerAdaper(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getIconResId(int index) {
			// Both icon lookups use the same tab index, so normal and selected icons must be
			// listed in the same order as titles.
			return Util.getIntItem(tabIcons, index);
		}

		@Override
		public int getSelectedIconResId(int index) {
			return Util.getIntItem(tabIconsSelected, index);
		}
	}

	public void requestData(boolean showLoading) {
		APIBaseRequest request = createRequest();
		LogUtil.i(TAG, "onNetStart api[" + request + "] isShowLoading[" + showLoading + "]");
		// A null request is only logged; no callback runs, so the refresh indicator is not stopped
		// here.
		if (request != null) {
			request.requestWithDirection(activity, !showLoading, true, this, this);
		}
	}

	/**
	 * Called after success, failure and connect errors to stop the pull-to-refresh indicator.
	 */
	public void onRequestFinished() {
		if (refreshScrollView != null) {
			refreshScrollView.onRefreshComplete();
		}
	}

	protected void onTabSelected(int index) {
		// Only when not held and a header exists does the newly selected page reset its scroll
		// with adjustScroll(0).
		if(!isTabHeld && headerView != null ) {
			if(0 <= index && index < fragments.size()) {
				BaseFragment currentFragment = fragments.get(index);
				if (currentFragment != null && currentFragment instanceof BaseRefreshFragment) {
					((BaseRefreshFragment) currentFragment).adjustScroll(0);
				}
			}
		}
	}

	public void setHolderTabListener(BaseHolderTabListener listener) {
		holdTabListener = listener;
	}

	public void setScrollable(boolean isScrollable){
		viewPager.setScrollable(isScrollable);
	}

	/**
	 * For example, a scroll view of 1800 px, a header of 600 and a tab of 100 give a pager height
	 * of 1700 and a top margin of 600. The update runs only when both heights are positive and one
	 * of them has changed.
	 */
	public void updateHeaderLayout() {
		if(discoverScrollView != null && headerView != null && pagerLayout != null) {
			int contentHeight = discoverScrollView.getHeight();
			int headerHeightValue = getHeaderContentHeight();
			if( contentHeight > 0 && headerHeightValue > 0 && (lastHeaderHeight != headerHeightValue || lastLayoutHeight != contentHeight)) {
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pagerLayout.getLayoutParams();
				layoutParams.height = contentHeight - getTabLayoutHeight();
				layoutParams.topMargin = headerHeightValue;
				pagerLayout.setLayoutParams(layoutParams);
				lastHeaderHeight = headerHeightValue;
				lastLayoutHeight = contentHeight;
				LogUtil.i(TAG, "refreshHeaderView layoutHeight[" + contentHeight + "] topMargin[" + layoutParams.topMargin + "]");

				// 动态修改hold高度，更新滚动位置
				if (isTabHeld) {
					// Posted so the re-scroll runs after the new layout params apply. isTabHeld is
					// checked again because unholdTab may run before the post.
					pagerLayout.post(new Runnable() {
						@Override
						public void run() {
							if (isTabHeld) {
								int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
								smoothScrollContent(maxExpectScrollHeight);
							}
						}
					});
				}
			}
		}
	}
}
