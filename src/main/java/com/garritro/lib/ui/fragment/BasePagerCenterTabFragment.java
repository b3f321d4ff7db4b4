/*
 * Hosts a view pager whose pages come from subclass hooks, paired with a tab strip that scrolls
 * the chosen tab to its centre. onViewCreated binds the views and wires selection both ways: a
 * pick in the strip moves the pager, and a page change scrolls the strip and calls onTabSelected.
 * It then calls loadData, which builds the pager at once or after an optional request.
 * initPagerViews makes a fresh adapter on every call, and currentTabIndex lets each rebuild after
 * the first keep the tab the user was on.
 */
package com.garritro.lib.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.view.BaseViewPager;
import com.garritro.lib.ui.view.HorizontalCenterRecyclerView;
import com.garritro.lib.ui.view.PagerCenterTabStrip;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;

/**
 * description 水平滑动指示器滚动的viewpager
 */
public abstract class BasePagerCenterTabFragment extends TitleFragment {

	protected PagerCenterTabStrip tabStrip;

	private BaseViewPager viewPager;

	private static final String TAG31 = BasePagerCenterTabFragment.class.getSimpleName();

	/**
	 * Page object the adapter last reported through setPrimaryItem; null until the pager first
	 * sets one, then replaced each time that method runs.
	 */
	public Object primaryItem;

	private PagerAdapter pagerAdapter;

	private View centerBackground = null;

	private static final String TAB_INDEX_KEY = "TabIndex";

	/**
	 * Tab read from the arguments in onViewCreated; only the first build of the pager uses it.
	 */
	private int initialTabIndex = 0;

	/**
	 * Last selected tab, kept by setCurrentTab and the page listener; every rebuild after the
	 * first starts on it instead of initialTabIndex.
	 */
	private int currentTabIndex = 0;

	/**
	 * Stores the tab to open under TAB_INDEX_KEY; onViewCreated reads it back and uses 0 when it
	 * is absent.
	 */
	protected static Bundle createArguments(int selectedTabIndex) {
		Bundle data = new Bundle();
		data.putInt(TAB_INDEX_KEY, selectedTabIndex);
		return data;
	}

	/**
	 * Null by default, which makes loadData build the pager right away, with no request and no
	 * loading dialog.
	 */
	protected APIBaseRequest createRequest() {
		return null;
	}

	protected void handleRequestFailure(int resultCode, String resultMessage) {
		DialogUtil.dismissLoadingDialog(activity);
		showConnectExceptionView(false);
	}

	/**
	 * Reached only for responses served from the memory cache; the default ignores the payload and
	 * just builds the pager.
	 */
	protected void handleRequestSuccess(Object obj, String errCode, String errMsg, String url, boolean fromMemCache) {
		initPagerViews();
	}

	/**
	 * With a request, this shows the loading dialog and waits for the listener. A plain failure
	 * goes to handleRequestFailure, which dismisses the dialog. An exception goes to
	 * ResponseErrorNotifier with the listener itself as the source.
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
					// Only a memory-cache hit builds the pager here; a fresh response is passed to
					// setRefreshViewContent with 0 and the url, and the dialog is dismissed after
					// either branch.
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

	public int getTabBackgroundResId() {
		return R.color.transparent;
	}

	public int getTabHeight() {
		// Height in pixels from 48 dp via ScreenUtil; the strip and the centre background both use
		// it, so they always match.
		return ScreenUtil.dip2px(activity, 48);
	}

	public int getTabWidth() {
		// Width in pixels from 114 dp; it sizes both each tab and the centre background, which
		// keeps the background aligned with one tab.
		return ScreenUtil.dip2px(activity, 114 );
	}

	public int getTabTextNormalColorId() {
		return R.color.c6;
	}

	public int getTabTextSelectedColorId() {
		return R.color.c8;
	}

	public int getTabTextSize() {
		return 16;
	}

	protected int getOffscreenPageLimit() {
		return 1;
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_base_pager_center_tab;
	}

	protected abstract int getTabCount();

	protected abstract CharSequence getTabTitle(int position);

	protected abstract Fragment createTabFragment(int position);

	protected void initPagerViews() {
		// On the first build pagerAdapter is null, so arguments with TabIndex 2 open tab 2. If the
		// user then moves to tab 3 and a refresh rebuilds the pager, currentTabIndex gives 3.
		final int currentPosition = pagerAdapter == null ? getInitialTabIndex() : currentTabIndex;
		// A new adapter on each call, over the child fragment manager, so the tab fragments are
		// owned by this fragment.
		pagerAdapter = new PagerCenterTabAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		UIUtil.setRelativeLayoutParams(tabStrip, RelativeLayout.LayoutParams.MATCH_PARENT, getTabHeight());
		UIUtil.setRelativeLayoutParams(centerBackground, getTabWidth(), getTabHeight());
		tabStrip.setTextSize(getTabTextSize());
		tabStrip.setTabSize(getTabWidth(), getTabHeight());
		tabStrip.setTabTextColorId(getTabTextSelectedColorId(), getTabTextNormalColorId());
		tabStrip.setBackgroundResource(getTabBackgroundResId());
		tabStrip.setPagerAdapter(pagerAdapter);
		viewPager.setCurrentItem(currentPosition);
		// The strip scroll is posted so it runs after this call returns, once the pager holds the
		// new adapter and position.
		viewPager.post(new Runnable() {
			@Override
			public void run() {
				LogUtil.i(TAG31, "initUI currentPosition[" + currentPosition + "]");
				tabStrip.scrollToPosition(currentPosition);
			}
		});
	}

	protected int getPagerTopMargin() {
		return 0;
	}

	/**
	 * Ignored until onViewCreated has found the pager; otherwise it records the tab so that a
	 * later rebuild keeps it.
	 */
	public void setCurrentTab(int position) {
		if (viewPager != null) {
			currentTabIndex = position;
			viewPager.setCurrentItem(position);
		}
	}

	/**
	 * Subclass hook, called after currentTabIndex is updated and the strip scroll is posted; empty
	 * by default.
	 */
	protected void onTabSelected(int position) {
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if (getArguments() != null) {
			initialTabIndex = getArguments().getInt(TAB_INDEX_KEY, 0);
		}
		tabStrip = (PagerCenterTabStrip) view.findViewById(R.id.base_pager_center_tab_strip);
		centerBackground = view.findViewById(R.id.base_pager_center_tab_strip_center_bg);
		viewPager = (BaseViewPager) view.findViewById(R.id.base_pager_center_tab_pager);
		UIUtil.setLinearLayoutParams(viewPager, 0, getPagerTopMargin(), 0, 0);
		viewPager.setOffscreenPageLimit(getOffscreenPageLimit());
		// A tab picked in the strip moves the pager, and the pager's page listener then records
		// the index and scrolls the strip.
		tabStrip.setHorizontalCenterRecyclerViewListener(new HorizontalCenterRecyclerView.HorizontalCenterRecyclerViewListener() {
			@Override
			public void onPositionSelected(int position) {
				viewPager.setCurrentItem(position);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			private void scrollToTab(int dstPosition) {
				tabStrip.smoothScrollToPosition(dstPosition);
			}

			@Override
			public void onPageSelected(final int position) {
				currentTabIndex = position;
				if (null != tabStrip) {
					// 头部自动滚动
					tabStrip.post(() -> scrollToTab(position));
				}
				onTabSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
		});
		// Runs last, so the pager, the strip and both listeners are bound before initPagerViews
		// can touch them.
		loadData();
	}

	@Override
	public void refresh() {
		// Reloads through the same path; pagerAdapter is set by then, so the rebuilt pager opens
		// on currentTabIndex.
		loadData();
	}

	class PagerCenterTabAdapter extends FragmentStatePagerAdapter {

		PagerCenterTabAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			return createTabFragment(position);
		}

		@Override
		public int getCount() {
			return getTabCount();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getTabTitle(position);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// Records the page object before handing the call on to the base adapter.
			primaryItem = object;
			super.setPrimaryItem(container, position, object);
		}

	}

}
