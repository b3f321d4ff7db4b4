/*
 * Hosts a view pager with a sliding tab strip, whose pages, titles and optional icons come from
 * lists the subclass fills. onViewCreated binds the views, lays out the back button and margins,
 * stores the starting tab and calls loadData. loadData builds the pager at once or after an
 * optional request. initPagerViews clears and refills the four lists, picks an icon adapter or a
 * plain one, styles the strip and reapplies the stored tab. currentTabIndex carries the selected
 * tab across rebuilds and is updated through setCurrentTab and the strip's page listener.
 */
package com.garritro.lib.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * description 支持滚动的viewpager
 */
public abstract class BasePagerTabFragment extends TitleFragment {

	protected PagerSlidingTabStrip tabStrip;

	protected BaseViewPager viewPager;

	/**
	 * Its type is the inner PagerAdapter below, not the androidx class; it stays null until the
	 * first initPagerViews.
	 */
	private PagerAdapter pagerAdapter;

	private Button backButton = null;

	private Button rightButton = null;

	/**
	 * The subclass fills these lists in initPagerViews. They are cleared there first, so a refresh
	 * or a new view does not add the tabs a second time.
	 */
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	/**
	 * Drives the tab count, because getCount reads this list, so each fragment needs a matching
	 * title.
	 */
	private List<String> titles = new ArrayList<String>();

	/**
	 * A non-empty list makes initPagerViews use IconPagerAdaper instead of the plain adapter.
	 */
	private List<Integer> iconSelectedIds = new ArrayList<Integer>();

	private List<Integer> iconUnselectedIds = new ArrayList<Integer>();

	private static final String TAB_INDEX_KEY = "TabIndex";

	private int initialTabIndex = 0;

	/**
	 * Kept by setCurrentTab and onPageSelected; initPagerViews moves the rebuilt pager to it
	 * whenever it is not 0.
	 */
	private int currentTabIndex = 0;

	protected static Bundle createArguments(int selectedTabIndex) {
		Bundle data = new Bundle();
		data.putInt(TAB_INDEX_KEY, selectedTabIndex);
		return data;
	}

	protected APIBaseRequest createRequest() {
		return null;
	}

	protected void handleRequestFailure(int resultCode, String resultMessage) {
		DialogUtil.dismissLoadingDialog(activity);
		showConnectExceptionView(false);
	}

	/**
	 * Reached only for memory-cache hits; the default ignores the payload and rebuilds the pager.
	 */
	protected void handleRequestSuccess(Object obj, String errCode, String errMsg, String url, boolean fromMemCache) {
		initPagerViews();
	}

	/**
	 * Without a request the pager is built at once. Otherwise the loading dialog shows until a
	 * success, or a failure routed through handleRequestFailure, dismisses it. An exception is
	 * handed to ResponseErrorNotifier with the listener as the source.
	 */
	protected void loadData() {
		APIBaseRequest request = createRequest();
		if (request != null) {
			DialogUtil.showLoadingDialog(activity);
			request.request(activity, false, new APIBase.ResponseListener() {

				@Override
				public void onFailure(int resultCode, String resultMessage) {
					handleRequestFailure(resultCode, resultMessage);
				}

				@Override
				public void onSuccess(Object obj, String errCode, String errMsg, String url, boolean fromMemCache) {
					// A fresh response that is not from the cache goes to setRefreshViewContent
					// with 0 and the url instead of building the pager.
					if (fromMemCache) {
						handleRequestSuccess(obj, errCode, errMsg, url, fromMemCache);
					} else {
						setRefreshViewContent(0, url);
					}
					DialogUtil.dismissLoadingDialog(activity);
				}

				@Override
				public void onFailureWithException(String url, Exception exception) {
					ResponseErrorNotifier.notifyError(this, url, exception);
				}

			});
		} else {
			initPagerViews();
		}

	}

	protected int getInitialTabIndex() {
		return initialTabIndex;
	}

	protected abstract void initFragments(List<BaseFragment> fragments);

	protected abstract void initTitles(List<String> titles);

	protected abstract void initIconSelectedIds(List<Integer> iconSelectedIds);

	protected abstract void initIconUnselectedIds(List<Integer> iconUnselectedIds);

	protected int getPagerBottomMargin() {
		return 0;
	}

	protected int getPagerTopMargin() {
		return 0;
	}

	public int getTabBackgroundResId() {
		return R.color.transparent;
	}

	public int getTabHeight() {
		// Read from the action bar title height dimension, already converted to pixels.
		return (int) getResources().getDimension(R.dimen.actionbar_title_height);
	}

	public int getIndicatorColorResId() {
		// Hides the indicator when there are one or no tabs, and stays white before any adapter
		// exists. initPagerViews assigns pagerAdapter first, so the count seen here is the title
		// count: one title gives transparent, two give white.
		if (pagerAdapter != null && pagerAdapter.getCount() <= 1) {
			return R.color.transparent;
		}
		return R.color.white;
	}

	public int getIndicatorHeight() {
		return 4;
	}

	public int getTabTextNormalColorId() {
		return R.color.half_white;
	}

	public int getTabTextSelectedColorId() {
		return R.color.white;
	}

	public int getTabTextSize() {
		return (int) getResources().getDimension(R.dimen.actionbar_title_text_size);
	}

	public int getUnderlineColor() {
		return getResources().getColor(R.color.transparent);
	}

	public Button getRightButton2() {
		return rightButton;
	}

	public boolean isEqualMargin() {
		return false;
	}

	protected int getOffscreenPageLimit() {
		return 1;
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_base_pager_tab;
	}

	/**
	 * Called through the strip's page listener set in initPagerViews. An override that skips super
	 * leaves currentTabIndex stale, so a rebuild would return to an older tab.
	 */
	public void onPageSelected(int position) {
		currentTabIndex = position;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initialTabIndex = getArguments() != null ? getArguments().getInt(TAB_INDEX_KEY, 0) : 0;
		tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.base_pager_tab_indicator);
		viewPager = (BaseViewPager) view.findViewById(R.id.base_pager_tab_pager);
		backButton = (Button) view.findViewById(R.id.base_pager_tab_back);
		rightButton = (Button) view.findViewById(R.id.base_pager_tab_right);
		Object titleString = getTitleString();
		// A null title, or one equal to the Integer 0, shows the back button and insets the strip
		// by the button width plus 4 on each side, so the tabs do not sit under it.
		if (titleString == null || titleString.equals(0)) {
			backButton.setVisibility(View.VISIBLE);
			int width = (int) (getResources().getDimension(R.dimen.actionbar_button_width) + 4);
			UIUtil.setRelativeLayoutMargin(tabStrip, width, 0, width, 0);
		} else {
			backButton.setVisibility(View.GONE);
		}

		UIUtil.setLinearLayoutParams(viewPager, 0, getPagerTopMargin(), 0, getPagerBottomMargin());
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StatisticsUtil.onClick(v);
				onLeftButtonClick(v);
			}

		});
		viewPager.setOffscreenPageLimit(getOffscreenPageLimit());
		// Only records currentTabIndex here, since the pager has no adapter yet; initPagerViews
		// applies it after the build, so TabIndex 2 in the arguments ends with setCurrentItem(2).
		setCurrentTab(getInitialTabIndex());
		loadData();
	}

	public class PagerAdapter extends FragmentStatePagerAdapter {

		public PagerAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the fragment at that index through Util.getItem over the list the subclass
			// filled.
			return (Fragment) Util.getItem(fragments, position);
		}

		@Override
		public int getCount() {
			// The count comes from the titles, not from the fragments list.
			return Util.getCount(titles);
		}

		@Override
		public int getItemPosition(Object object) {
			// With any titles, every page reports POSITION_NONE, so a data-set change makes the
			// pager drop and recreate all of its pages instead of keeping the old ones.
			if (Util.getCount(titles) > 0) {
				return POSITION_NONE;
			}
			return super.getItemPosition(object);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// A null list or an out-of-range index yields an empty title.
			return titles != null && position >= 0 && position < titles.size() ? titles.get(position) : "";
		}

	}

	/**
	 * Used when selected icons exist; the strip reads both icon ids for each tab from the two
	 * lists through Util.getIntItem.
	 */
	public class IconPagerAdaper extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

		public IconPagerAdaper(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public int getIconResId(int index) {
			return Util.getIntItem(iconUnselectedIds, index);
		}

		@Override
		public int getSelectedIconResId(int index) {
			return Util.getIntItem(iconSelectedIds, index);
		}
	}

	protected void initPagerViews() {
		// Replaces any listener the pager had with one that does nothing; selection is instead
		// observed through the strip's listener below.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(final int position) {
			}
		});

		fragments.clear();
		titles.clear();
		iconSelectedIds.clear();
		iconUnselectedIds.clear();
		// The subclass hooks run in this order, each one on a list that was just emptied.
		initFragments(fragments);
		initTitles(titles);
		initIconSelectedIds(iconSelectedIds);
		initIconUnselectedIds(iconUnselectedIds);

		if (iconSelectedIds.size() > 0) {
			pagerAdapter = new IconPagerAdaper(fragmentManager);
		} else {
			pagerAdapter = new PagerAdapter(fragmentManager);
		}
		viewPager.setAdapter(pagerAdapter);
		UIUtil.setRelativeLayoutParams(tabStrip, RelativeLayout.LayoutParams.MATCH_PARENT, getTabHeight());
		tabStrip.setTextSize(getTabTextSize());
		tabStrip.setTabTextSelectColorId(getTabTextSelectedColorId());
		tabStrip.setTabTextNormalColorId(getTabTextNormalColorId());

		tabStrip.setBackgroundResource(getTabBackgroundResId());
		// Called after pagerAdapter is assigned, so the indicator colour sees the new tab count.
		tabStrip.setIndicatorColorResource(getIndicatorColorResId());
		tabStrip.setIndicatorHeight(getIndicatorHeight());
		tabStrip.setUnderlineColor(getUnderlineColor());
		tabStrip.disableEqualWeight();
		tabStrip.setIsEqualMargin(isEqualMargin());
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(final int position) {
				BasePagerTabFragment.this.onPageSelected(position);
			}
		});
		// Index 0 skips the call, leaving the pager on its default first page.
		if (currentTabIndex != 0) {
			viewPager.setCurrentItem(currentTabIndex);
		}
	}

	@Override
	public void refresh() {
		loadData();
	}

	/**
	 * Ignored until onViewCreated has bound the pager.
	 */
	public void setCurrentTab(int position) {
		if (viewPager != null) {
			currentTabIndex = position;
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * Needs onViewCreated to have run first, because viewPager is used without a null check.
	 */
	public void setPagerScrollable(boolean scrollable) {
		viewPager.setScrollable(scrollable);
	}

	/**
	 * Needs the strip bound by onViewCreated, because it is used without a null check.
	 */
	public void setTabOnClickListener(PagerSlidingTabStrip.TabOnClick tabOnClick) {
		tabStrip.setTabOnClickListener(tabOnClick);
	}

	/**
	 * Does nothing before the strip is bound.
	 */
	public void setTabContainerGravity(int gravity) {
		if (tabStrip != null) {
			tabStrip.setTabContainerGravity(gravity);
		}
	}

}
