/*
 * Hosts a header view above a tab strip and a ViewPager of child fragments, all inside a
 * pull-to-refresh scroll view whose content stays hidden until the first request succeeds.
 * Subclasses fill the fragment, title and icon lists and supply the header, tab strip, heights and
 * request. The global layout listener sizes the pager area from the header and viewport heights,
 * and ScrollChangeListener watches the outer scroll offset. When holding is enabled and the offset
 * reaches header height minus tab height, holdTab pins the tab and hands touches to the inner
 * page; scrollToTop releases it.
 */
package com.garritro.babyhealth.ui.fragment.scrolltabholder;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.ui.fragment.TitleFragment;
import com.garritro.babyhealth.ui.view.BaseRefreshDiscoverScrollView;
import com.garritro.babyhealth.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含tab的fragment
 */
public abstract class BaseHolderTabFragment extends TitleFragment implements APIBase.ResponseListener, PullToRefreshBase.OnRefreshListener2 {

	private static final String logTag = BaseHolderTabFragment.class.getSimpleName();

	private View headerView = null;
	
	/**
	 * The pull-to-refresh wrapper; discoverScrollView is the scroll view it wraps, fetched through
	 * getRefreshableView.
	 */
	protected BaseRefreshDiscoverScrollView refreshScrollView = null;
	protected DiscoverScrollView discoverScrollView = null;
	
	private ViewGroup headerContainer = null;
	/**
	 * Given a fixed height and top margin by refreshHeaderView so the pager sits below the header.
	 */
	private FrameLayout pagerLayout = null;
	private BaseViewPager viewPager;
	
	// 必须override
	private List<BaseFragment> fragments = new ArrayList<>();
	/**
	 * Titles, not fragments, set the page count reported by the adapters.
	 */
	private List<String> titles = new ArrayList<>();
	/**
	 * A non-empty tabIcons list makes initTabs pick the icon-aware adapter.
	 */
	private List<Integer> tabIcons = new ArrayList<>();
	private List<Integer> tabSelectedIcons = new ArrayList<>();
	
	private PagerAdapter pagerAdapter;
	/**
	 * Applied in initTabs only when it is nonzero.
	 */
	private int initialPage = 0;
	
	/**
	 * Together with lastLayoutHeight, caches the sizes last applied so refreshHeaderView only
	 * resets layout params when one of them changes.
	 */
	private int lastHeaderHeight = 0;
	/**
	 * True while the tab is pinned; while set, onScrolled reports nothing and never calls holdTab
	 * again.
	 */
	private boolean tabHeld = false; // tab沾住标志
	/**
	 * Set by scrollToTop so that the smooth scroll back up, which starts at or past the hold
	 * threshold, does not immediately re-hold the tab; cleared once the offset drops below the
	 * threshold.
	 */
	private boolean expandPending = false;
	
	private ScrollListener scrollListener = null;
	
	private int lastLayoutHeight = 0;
	/**
	 * Previous vertical offset, used to report the scroll delta.
	 */
	private int oldScrollY = 0;
	/**
	 * Becomes true on the first successful response and then decides whether loading and network
	 * errors are shown.
	 */
	private boolean dataLoaded = false;
	
    public class PagerAdapter extends FragmentStatePagerAdapter {
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			if(titles!=null){
				// An out-of-range position yields an empty title instead of throwing.
				return position < 0 || position >= titles.size() ? "" : (String) titles.get(position);
			}
			return "";
		}

		@Override
		public int getCount() {
			return Util.getCount(titles);
		}

		@Override
		public Fragment getItem(int position) {
			return Util.getItem(fragments, position);
		}
		
	}
    
    /**
     * Adds per-tab normal and selected icon resource ids, read by index from the two icon lists.
     */
    public class IconPagerAdaper extends PagerAdapter implements PagerSlidingTabStrip.TabIconProvider {
    	
		public IconPagerAdaper(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getUnselectedIconResId(int index) {
			return Util.getIntItem(tabIcons, index);
		}

		@Override
		public int getSelectedIconResId(int index) {
			return Util.getIntItem(tabSelectedIcons, index);
		}

	}
    
    @Override
	public void onViewCreated(View root, @Nullable Bundle icicle) {
		super.onViewCreated(root, icicle);
		
		refreshScrollView = (BaseRefreshDiscoverScrollView) root.findViewById(R.id.base_holder_tab_layout);
		headerContainer = (ViewGroup) root.findViewById(R.id.base_holder_tab_container_layout);
		pagerLayout = (FrameLayout) root.findViewById(R.id.base_holder_tab_pager_layout);

		viewPager = (BaseViewPager) root.findViewById(R.id.base_pager_tab_pager);
		
		// The inner scroll view carries the scroll listener and the touch-intercept switch that
		// holdTab and scrollToTop toggle.
		discoverScrollView = (DiscoverScrollView) refreshScrollView.getRefreshableView();
		refreshScrollView.setOnRefreshListener(this);
		refreshScrollView.setMode(getPullMode());
		discoverScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		discoverScrollView.setScrollListener(new ScrollChangeListener());
		
		headerView = createHeaderView();
		if (headerView != null) {
			headerContainer.addView(headerView);
		}
		
		// Runs on every layout pass; refreshHeaderView itself skips work unless a height changed.
		discoverScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
				
				refreshHeaderView();
			}
		});

		// Kept hidden until onSuccess makes it visible.
		discoverScrollView.setVisibility(View.GONE);
		initTabs();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		if(refreshScrollView!=null){
			// Pulling is disabled during the first load, and only onSuccess restores getPullMode.
			refreshScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
		}
		loadData();
	}
	
	public void loadData(){
		// The refresh view argument is not used by onPullDownToRefresh, so null is passed.
		onPullDownToRefresh(null);
	}

	@Override
	public void onRefresh() {
		onPullDownToRefresh(refreshScrollView);
	}
	
	public PullToRefreshBase.Mode getPullMode(){
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}
	
	/**
	 * 子类组合fragments
	 */
	protected abstract void setFragments(List<BaseFragment> fragments);
	
	protected abstract void setTitles(List<String> titles);
	
	protected abstract void setTabIcons(List<Integer> tabIcons);
	
	protected abstract void setTabSelectedIcons(List<Integer> tabSelectedIcons);
	
	/**
	 * 子类设置Tab View
	 */
	protected abstract PagerSlidingTabStrip getTabStrip();
	
	protected abstract BaseHolderTabHeaderLayout createHeaderView();

	protected abstract View getTabLayout();
	
	protected abstract int getHeaderContentHeight();
	
	protected abstract int getTabLayoutHeight();
	
	protected void initTabs() {
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		
		// 必须由子类实现
		setFragments(fragments);
		// Subclasses fill the lists first, because the adapter choice and the offscreen limit
		// below both depend on their contents.
		setTitles(titles);
		setTabIcons(tabIcons);
		setTabSelectedIcons(tabSelectedIcons);
		
		if(tabIcons.size()>0){
			pagerAdapter = new IconPagerAdaper(childFragmentManager);
		}else{
			pagerAdapter = new PagerAdapter(childFragmentManager);
		}
		
		viewPager.setAdapter(pagerAdapter);
		// Keeps every page alive; for example, three fragments give a limit of three.
		viewPager.setOffscreenPageLimit(fragments.size());

		// Styling comes from the overridable getters below.
		getTabStrip().setShouldExpand(true);
		getTabStrip().setTextSize(getTabTextSize());
		getTabStrip().setTabTextSelectColorId(getTabTextSelectColor());
		getTabStrip().setTabTextNormalColorId(getTabTextNormalColor());
		getTabStrip().setBackgroundResource(getTabBackgroundRes());
		getTabStrip().setIndicatorColorResource(getTabIndicatorColor());
		getTabStrip().setUnderlineColor(getTabUnderlineColor());
		
		getTabStrip().setViewPager(viewPager);
		getTabStrip().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageSelected(int position) {
				// Page changes arrive through the tab strip's listener and reset the new page's
				// list when the tab is not pinned.
				refreshFragment(position);
			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			public void onPageScrollStateChanged(int state) {

			}
		});
		
		getTabStrip().setTabOnClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
			@Override
			public boolean onTabClick(int position) {
				if (!tabHeld && discoverScrollView != null) {
					// For example, a 600 px header with a 100 px tab gives 500, the offset at
					// which the tab reaches the top.
					int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
					scrollHeaderTo(maxExpectScrollHeight);
				}
				
				return false;
			}
		});
		
		if (initialPage != 0) {
			viewPager.setCurrentItem(initialPage);
		}
	}
	
	/**
	 * Scrolls a BaseRefreshFragment page back to item 0, but only while the tab is not pinned and
	 * a header exists.
	 */
	protected void refreshFragment(int position) {
		if (!tabHeld && headerView != null) {
			
			if(position >= 0 && position < fragments.size()){
				BaseFragment fragment =  fragments.get(position);
				if(fragment!=null && fragment instanceof BaseRefreshFragment){
					((BaseRefreshFragment)fragment).scrollToPosition(0);
				}
			}
		}
	}
	
	/**
	 * Makes the pager as tall as the viewport minus the tab and puts it just under the header.
	 * With a 1000 px viewport, a 600 px header and a 100 px tab, the pager gets 900 px and a 600
	 * px top margin, so the content is 1500 px tall and can scroll at most 500 px, exactly the
	 * hold threshold.
	 */
	public void refreshHeaderView() {
		if (discoverScrollView != null && headerView != null && pagerLayout != null) {
			int layoutHeight = discoverScrollView.getHeight();
			int headerHeight = getHeaderContentHeight();
			
			// Zero heights mean nothing is measured yet; the change check stops setLayoutParams
			// from retriggering the layout listener forever.
			if (layoutHeight > 0 && headerHeight > 0 && (lastHeaderHeight != headerHeight
					|| lastLayoutHeight != layoutHeight)) {
				FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) pagerLayout
						.getLayoutParams();
				lp.height = layoutHeight - getTabLayoutHeight();
				lp.topMargin = headerHeight;
				pagerLayout.setLayoutParams(lp);
				
				lastHeaderHeight = headerHeight;
				lastLayoutHeight = layoutHeight;
				
				LogUtil.i(logTag, "refreshHeaderView layoutHeight[" + layoutHeight + "] topMargin[" + lp.topMargin + "]");

				if (tabHeld) {
					// 保持在tab沾住效果
					pagerLayout.post(new Runnable() {
						@Override
						public void run() {
							// Checked again because the tab may have been released before the
							// runnable runs.
							if (tabHeld) {
								int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
								scrollHeaderTo(maxExpectScrollHeight);
							}
						}
					});
				}
			}
		}
	}
	
	protected boolean isHoldEnabled() {
		// With this default, onScrolled never calls holdTab; subclasses must return true to get
		// the pinned tab.
		return false;
	}
	
	public boolean isTabHeld() {
		return tabHeld;
	}
	
	public int getTabBackgroundRes() {
		return R.color.transparent;
	}
	
	public int getTabTextSize() {
		return (int) getResources().getDimension(R.dimen.hot_spot_tab_text_size);
	}
	
	public int getTabTextSelectColor() {
		return R.color.actionbar_bg;
	}
	
	public int getTabTextNormalColor() {
		return R.color.light_grey;
	}
	
	public int getTabIndicatorColor() {
		return R.color.actionbar_bg;
	}
	
	public int getTabUnderlineColor() {
		// Returns a resolved color value, while the other color getters return resource ids.
		return getResources().getColor(R.color.transparent);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_base_holder_tab;
	}

	/**
	 * 置顶
	 */
	public void scrollToTop() {
		// Clearing tabHeld and setting expandPending together keeps onScrolled from re-pinning the
		// tab during the scroll back to zero.
		tabHeld = false;
		expandPending = true;
		int currentIndex = viewPager.getCurrentItem();
		if(currentIndex>=0 && currentIndex<fragments.size()){
			BaseFragment fragment = fragments.get(currentIndex);
			if(fragment!=null && fragment instanceof BaseRefreshFragment){
				((BaseRefreshFragment)fragment).scrollToTop();
			}
		}
	    if(discoverScrollView != null){
	    	discoverScrollView.smoothScrollTo(0, 0); 
	    	// Lets the outer scroll view take touches again, undoing holdTab.
	    	discoverScrollView.setInterceptTouchEvent(true);
	    }
	    if(scrollListener!=null){
	    	scrollListener.onReleaseTab();
	    }
	}

	protected APIBaseRequest createRequest() {
		// With this default, requestData sends nothing, so no response arrives to reveal the
		// content.
		return null;
	}
	
	private void scrollHeaderTo(int y) {
		if(discoverScrollView!=null){
			discoverScrollView.smoothScrollTo(0, y);
		}
	}


	/**
	 * Pins the tab at the threshold and stops the outer view from intercepting touches, so drags
	 * go to the current page's own scrolling.
	 */
	protected void holdTab() {
		int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
		LogUtil.i(logTag, "holdTab maxExpectScrollHeight[" + maxExpectScrollHeight + "] getHeaderContentHeight()[" + getHeaderContentHeight()
				+ "] getTabLayoutHeight()[" + getTabLayoutHeight() + "] mOldScrollY[" + oldScrollY + "]");
		scrollHeaderTo(maxExpectScrollHeight);
		tabHeld = true;
		if(discoverScrollView!=null){
			discoverScrollView.setInterceptTouchEvent(false);
		}
	    if(scrollListener!=null){
	    	scrollListener.onHoldTab();
	    }
	}
	
	public void requestData(boolean isShowLoading) {
		APIBaseRequest baseRequest = createRequest();
		LogUtil.i(logTag, "onNetStart api[" + baseRequest + "] isShowLoading[" + isShowLoading + "]");
		if (baseRequest != null) {
			baseRequest.requestWithDirection(hostActivity, !isShowLoading, true, this, this);
		}
	}
	
	@Override
	public void showNetworkError(boolean showError) {
		// Once data has loaded, a later network error only ends the refresh and leaves the shown
		// content in place.
		if(!dataLoaded){
			super.showNetworkError(showError);
		}
		finishRefresh();
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Loading is requested only until the first success; later refreshes pass false.
		requestData(!dataLoaded);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		requestData(!dataLoaded);
	}

	@Override
	public void onSuccess(Object data, String url, String cmdCode, String baseUrl, boolean cacheExist) {
		if(discoverScrollView!=null){
			discoverScrollView.setVisibility(View.VISIBLE);
		}
		// Set before the mode is restored, so later pulls and errors are treated as refreshes of
		// loaded data.
		dataLoaded = true;
		if(refreshScrollView!=null){
			refreshScrollView.setMode(getPullMode());
		}
		finishRefresh();
	}
	
	@Override
	public void onFailure(int errorCode, String description) {
		finishRefresh();
	}
	
	public void finishRefresh(){
		if(refreshScrollView!=null){
			refreshScrollView.onRefreshComplete();
		}
	}
	
	public void setOnTabClickListener(PagerSlidingTabStrip.OnTabClickListener listener) {
		getTabStrip().setTabOnClickListener(listener);
	}
	
	public void setPagingEnabled(boolean enabled) {
		viewPager.setScrollable(enabled);
	}
	
	public void setScrollListener(ScrollListener listener) {
		this.scrollListener = listener;
	}

	/**
	 * onHoldTab and onReleaseTab fire from holdTab and scrollToTop; onScroll fires only while the
	 * tab is not pinned.
	 */
	public interface ScrollListener {
		void onHoldTab();

		void onReleaseTab();

		void onScroll(int scrollY, int deltaY);
	}

	private class ScrollChangeListener implements DiscoverScrollView.OnScrollListener {

		@Override
		public void onScrolled(int l, int t) {
			int maxExpectScrollHeight = getHeaderContentHeight() - getTabLayoutHeight();
			if (!tabHeld) {
				// While the flag is set, no hold happens even past the threshold; the flag is
				// cleared on the first offset below it, and only when holding is enabled.
				if (expandPending) {
					if (isHoldEnabled() && t < maxExpectScrollHeight) {
						expandPending = false;
					}
				} else if (isHoldEnabled() && t >= maxExpectScrollHeight) {
					holdTab();
				}
				
				if(scrollListener!=null){
					// The delta is the new offset minus the previous one; scrolling from 200 to
					// 260 reports 60.
					scrollListener.onScroll(t, t-oldScrollY);
				}
			}
			
			// Updated even while pinned, so the first delta after release starts from the last
			// real offset.
			oldScrollY = t;
		}
		
		private void animateScroll(final int translation, int currentY, final int scrollTo) {
			ValueAnimator animator = ValueAnimator.ofInt(new int[]{currentY, scrollTo});
			animator.setDuration(300);
			animator.setInterpolator(new DecelerateInterpolator());
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					int value = (Integer) animation.getAnimatedValue();
					float fraction = animation.getAnimatedFraction();
					float currentTranslation = translation * fraction;
					if (currentTranslation < translation && value < scrollTo) {
						if (android.os.Build.VERSION.SDK_INT > 10 && headerView != null) {
							headerView.setTranslationY(-currentTranslation);
						}
						if(discoverScrollView!=null){
							discoverScrollView.scrollTo(0, value);
						}
					}
				}
			});
			animator.start();
		}

	}
}
