/*
 * Shows a stage's taboo lists as ViewPager pages of TabooListFragment under a shared header that
 * slides up with the current page's list. Fragments drive it through the UpdateListener callbacks:
 * onScrollChanged and onPullScroll move the header, and showTaboo fills the description and sizes
 * the header view it is given. The header stops at collapsedOffset, leaving 48dp visible, and the
 * floating strip background then appears. When the user swipes, the other pages are scrolled to
 * the shared offset so the header matches the page coming into view. collapsedOffset stays 0 until
 * showTaboo's delayed sizing has run.
 */
package com.garritro.babyhealth.biz.assistedfood;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.assistedfood.adapter.TabooPagerAdapter;
import com.garritro.babyhealth.biz.assistedfood.fragment.TabooListFragment;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/recipe/taboo")
public class TabooListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabooListFragment.UpdateListener {

	/**
	 * Type codes passed to TabooListFragment.newInstance and compared with getType; only the
	 * second and third appear in fragmentTypes.
	 */
	public static final int TAB_FIRST = 1;
	public static final int TAB_SECOND = 2;
	public static final int TAB_THIRD = 3;

	private List<TabooListFragment> fragments;

	private View topView;

	private TextView desView;

	private int topViewHeight;

	private ViewPager pager;

	private View floatingStripBg;

	/**
	 * True from the first onPageScrolled of a swipe until the pager is idle again, so the other
	 * pages are aligned once per swipe.
	 */
	private boolean pageSyncing = false;

	/**
	 * Set once a scroll reaches collapsedOffset; the header is then held collapsed and the
	 * floating strip background is shown.
	 */
	private boolean topHidden = false;

	/**
	 * Last header offset taken from the tracked page while the header was still partly visible;
	 * the other pages are aligned to it.
	 */
	private int scrollOffset = 0;

	/**
	 * Last offset given to onPullScroll, so a repeated equal offset does not move the header
	 * again.
	 */
	private int lastOffset = 0;

	/**
	 * Fragment type for each pager position: position 0 is TAB_SECOND, position 1 is TAB_THIRD.
	 */
	private int[] fragmentTypes = new int[] { TAB_SECOND, TAB_THIRD };

	@Autowired(name = "stage")
	int mStage;

	@Autowired(name = "confinement_type")
	int mConfinementType;

	/**
	 * Shifts the header up by y pixels in the current layout and also writes -y into its
	 * topMargin; e.g. height 300 and y 100 give top -100, bottom 200.
	 */
	private void moveTopView(int y) {
		if (topView != null) {
			topView.layout(0, -y, topView.getRight(), topViewHeight - y);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topView.getLayoutParams();
			if (layoutParams != null) {
				layoutParams.topMargin = -y;
			}
		}
	}

	/**
	 * Header offset at which it counts as collapsed: header height minus 48dp.
	 */
	private int collapsedOffset;

	/**
	 * Gives a fragment's header view the activity header's measured height and recomputes
	 * collapsedOffset; e.g. a 600px header with 48dp = 144px gives 456.
	 */
	private void syncTopViewHeight(View headerView) {
		if (headerView != null) {
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
			if (layoutParams != null) {
				topViewHeight = topView.getHeight();
				layoutParams.height = topViewHeight;
				collapsedOffset = topViewHeight - Util.dpToPixel(mContext, 48);
				headerView.setLayoutParams(layoutParams);
			}
		}
	}

	private void updateStripVisibility() {
		if (floatingStripBg != null) {
			int visibility = topHidden ? View.VISIBLE : View.GONE;
			floatingStripBg.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(floatingStripBg, visibility);
		}
	}

	/**
	 * Moves the header by a fragment's pull offset without touching topHidden or scrollOffset.
	 */
	@Override
	public void onPullScroll(int offset) {
		if (lastOffset != offset) {
			lastOffset = offset;
			moveTopView(offset);
		}
	}

	@Override
	public int getMaxScrollOffset() {
		return collapsedOffset;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] stages= getResources().getStringArray(R.array.taboo_titles);
		// mStage is 1-based into taboo_titles: stage 2 uses stages[1]; 0, negatives or values past
		// the array keep the default title.
		if (mStage <= stages.length && mStage > 0) {
			mActionBar.setTitle(stages[mStage - 1]);
		}

		topView = findViewById(R.id.top_view);
		desView = findViewById(R.id.taboo_des);
		floatingStripBg = findViewById(R.id.floating_strip_bg);

		fragments = new ArrayList<>();
		if (savedInstanceState != null && Util.getCount(mFragmentManager.getFragments()) > 0) {
			// Activity因内存重启的时候,避免生成新的fragment,绑定到之前保存的fragment
			for (Fragment fragment : mFragmentManager.getFragments()) {
				if (fragment instanceof TabooListFragment) {
					TabooListFragment tabooListFragment = (TabooListFragment) fragment;
					tabooListFragment.setUpdateListener(this);
					fragments.add(tabooListFragment);
				}
			}
		} else {
			// Fresh start: one fragment per entry in fragmentTypes, all for the same stage.
			for (int i = 0; i < fragmentTypes.length; i++) {
				TabooListFragment tabooListFragment = TabooListFragment.newInstance(mStage, fragmentTypes[i]);
				tabooListFragment.setUpdateListener(this);
				fragments.add(tabooListFragment);
			}
		}

		TabooPagerAdapter adapter = new TabooPagerAdapter(mFragmentManager, mContext, fragments);

		pager = (ViewPager) findViewById(R.id.pager);
		if (pager != null) {
			pager.addOnPageChangeListener(this);
			pager.setAdapter(adapter);
		}

		PagerSlidingTabStrip mTabStrip = findViewById(R.id.strip);
		if (mTabStrip != null) {
			mTabStrip.disableEqualWeight();
			mTabStrip.setViewPager(pager);
		}

		// The first page is TAB_SECOND, so scroll events are tracked for it until onPageSelected
		// changes this, whatever the injected value was.
		mConfinementType = TAB_SECOND;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (pager != null) {
			pager.removeOnPageChangeListener(this);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Idle ends a swipe, so the next swipe aligns the pages again.
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			pageSyncing = false;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// The incoming position is replaced by the pager's current item, so the page compared
		// against is the current one.
		position = pager.getCurrentItem();
		if (!pageSyncing) {
			pageSyncing = true;
			for (TabooListFragment tabooListFragment : fragments) {
				// Each page other than the current one is moved to collapsedOffset if the header
				// is hidden, else to scrollOffset, only when the fragment reports it can scroll
				// there.
				if (tabooListFragment.getType() != fragmentTypes[position]) {
					// 头部已进行隐藏，直接顶部就行
					if (topHidden) {
						if (tabooListFragment.canScrollHeader()) {
							tabooListFragment.updateScrollDelta(collapsedOffset);
							tabooListFragment.scrollHeaderDelayed();
						}
					} else {
						if (tabooListFragment.canScrollHeaderTo(scrollOffset)) {
							tabooListFragment.updateScrollDelta(scrollOffset);
							tabooListFragment.scrollHeaderDelayed();
						}
					}
				}
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Swipe-back is enabled only on page 0.
		setSwipeBackEnable(position == 0);
		TabooListFragment tabooListFragment = Util.getItem(fragments, position);
		if (tabooListFragment == null) {
			return;
		}
		// The selected page takes the header offset: scrollOffset while the header shows,
		// collapsedOffset once hidden.
		if (!topHidden) {
			tabooListFragment.scrollToTopIfNeeded();
			if (tabooListFragment.canScrollHeader()) {
				tabooListFragment.updateScrollDelta(scrollOffset);
			}
		} else {
			if (tabooListFragment.canScrollHeader()) {
				tabooListFragment.updateScrollDelta(collapsedOffset);
			}
		}
		// From now on only scroll events from this page's type move the header.
		mConfinementType = fragmentTypes[position];
	}

	@Override
	public void showTaboo(String taboo, final View header) {
		if (desView != null) {
			// Null or empty text hides the description view.
			int visibility = !TextUtils.isEmpty(taboo) ? View.VISIBLE : View.GONE;
			desView.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(desView, visibility);
			desView.setText(taboo);
		}
		if (topView != null) {
			// The 300 ms delay lets the header lay out with the new text before its height is
			// read.
			topView.postDelayed(new Runnable() {
				@Override
				public void run() {
					syncTopViewHeight(header);
				}
			}, 300);
		}
	}

	@Override
	public void onScrollChanged(int scrollY, int type, int dy) {
		// With dy zero or negative and scrollY short of collapsedOffset the header follows the
		// list; otherwise it collapses. E.g. collapsedOffset 456: scrollY 200, dy -5 shifts it
		// 200; scrollY 500 pins it at 456.
		if (scrollY < collapsedOffset && dy <= 0) {
			// Events from a page whose type is not the tracked one are dropped, so a page out of
			// view cannot move the header.
			if (type != mConfinementType) {
				return;
			}
			topHidden = false;
			updateStripVisibility();
			moveTopView(scrollY);
			scrollOffset = scrollY;

			TabooListFragment tabooListFragment = Util.getItem(fragments, pager.getCurrentItem());
			if (tabooListFragment != null && tabooListFragment.canScrollHeader()) {
				tabooListFragment.updateScrollDelta(scrollOffset);
			}
		} else {
			// Collapsing happens once; later events while hidden change nothing.
			if (!topHidden) {
				topHidden = true;
				updateStripVisibility();
				moveTopView(collapsedOffset);
			}
		}
	}

	@Override
	public int getContentView() {
		return R.layout.recipe_taboo;
	}

	@Override
	public Object getTitleString() {
		return " ";
	}

}
