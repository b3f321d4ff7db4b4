/*
 * Draws a horizontal tab strip that shows a sliding window of tabCount page titles around a
 * ViewPager's current page and keeps that window in step with paging. setViewPager wires the
 * pager, chooses tab layout params and builds the TextViews through notifyDataSetChanged.
 * PageListener then scrolls the strip as the pager moves and shifts the window start mStart by one
 * on each page selection. updateTabStyles rewrites the same TextViews with the titles and colours
 * of the pages now in view. Clicking a tab jumps the pager by that tab's distance from the centre
 * slot; notifyDataSetChanged, clicks and the listeners all rely on pager, adapter and
 * defaultTabLayoutParams, which only setViewPager assigns.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;
import com.garritro.lib.ui.skin.SkinCompatHelper;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 跟随ViewPager滑动的标签栏，只显示当前页附近的若干标签
 */
public class FastPagerSlidingTabStrip extends BaseHorizontalScrollView {

	private static final String TAG = FastPagerSlidingTabStrip.class.getSimpleName();
	
	/**
	 * Full display width in pixels, not the view's measured width; the constructor uses it to
	 * centre the fixed-width tab.
	 */
	private int mScrWidth;
	
	/**
	 * Installed on the ViewPager by setViewPager; it updates the strip and then forwards every
	 * callback to delegatePageListener.
	 */
	private final PageListener pageListener = new PageListener();
	/**
	 * Receives the callbacks forwarded by pageListener; may be null, in which case nothing is
	 * forwarded.
	 */
	public ViewPager.OnPageChangeListener delegatePageListener;

	private LinearLayout tabsContainer;
	private ViewPager pager;

	/**
	 * Number of tabs in the window, not the adapter's page count; the centre slot is tabCount / 2.
	 */
	private int tabCount;

	private int currentPosition = 0;
	private float currentPositionOffset = 0f;

	private Paint rectPaint;
	private Paint dividerPaint;

	private Paint mCenterPaint;

	private Paint mUnderLinePaint;

	/**
	 * Lets onMeasure redistribute tab widths once after each notifyDataSetChanged.
	 */
	private boolean checkedTabWidths = false;

	private int indicatorColor = 0xFF666666;
	
	private int dividerColor;

	//指示线颜色资源id
	private int mIndicatorColorResId = 0;
	
	//选中状态颜色资源id
	private int mSelectColorId = 0;
	//选中状态颜色
	private int mSelectColor;
	//未选中状态颜色
	private int mNormalColor;
	//未选中状态颜色资源id
	private int mNormalColorId = 0;
	
	private boolean shouldExpand = false;
	private boolean textAllCaps = true;
	private boolean mIsEqualMargin = false;

	/**
	 * Pixels kept between the left edge and the scrolled-to tab; it starts as 52 dp, can be
	 * overridden from XML, and in fixed-width mode becomes the spacer width.
	 */
	private int scrollOffset = 52;
	private int indicatorHeight = 4;
	private int underlineHeight = 0;
	private int dividerPadding = 12;
	private int tabPadding = 4;
	private int dividerWidth = 1;
	private int tabTextSize = 12;

	private Typeface tabTypeface = null;
	private int tabTypefaceStyle = Typeface.NORMAL;

	/**
	 * Last value passed to scrollTo, so an unchanged position skips the call.
	 */
	private int lastScrollX = 0;
	
	//是否等权
	private boolean mIsEqualWeight = true;
	//选中状态字体大小
	private int mainTextSize = 20;
	//是否有提示指示圆点
	private boolean mIsWithTipIndicator = false;
	//是否全部下面都有下划线
	private boolean mIsAllItemWithUnderline = false;
	//下划线颜色
	private int underlineColor = 0;
	//未选中状态的下划线颜色
	private int mUnselectedItemUnderlineColor;
	//修正内容tab的宽度
	private int mFixItemWidth = 0;

	private int mUnderlinePadding = 0;
	
	/** 提示reddot view尺寸 */
	private int mTipViewSize = 16;
	/** 提示reddot view距离右侧边距 */
	private int mTipViewRightMargin = -1;
	private Paint mUnselectedUnderLinePaint;

	private LinearLayout.LayoutParams defaultTabLayoutParams;
	private LinearLayout.LayoutParams expandedTabLayoutParams;

	private Locale locale;
	
	//item的排列方式
	private int mItemGravityStyle = 0;

	/**
	 * Adapter position of the first tab in the window; a page's child index is its position minus
	 * mStart.
	 */
	private int mStart = 0;
	/**
	 * Page selected last, compared in onPageSelected to decide which way the window slides.
	 */
	private int mLastItem = 0;
	
	/**
	 * Tab alpha by distance from the centre slot; with four entries that distance must stay within
	 * 0..3, so the window holds at most seven tabs.
	 */
	private float[] alphas = { 1f, .6f, .4f, .2f};
	
	public FastPagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public FastPagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FastPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);

		setFillViewport(true);
		setWillNotDraw(false);

		DisplayMetrics ds = getResources().getDisplayMetrics();

		mScrWidth = ds.widthPixels;

		// Defaults are in dp and converted to pixels here, before the XML attributes read below
		// can replace them.
		scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset, ds);
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, ds);
		underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, ds);
		dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, ds);
		tabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPadding, ds);
		dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, ds);
		tabTextSize = this.getResources().getDimensionPixelSize(R.dimen.pager_sliding_tab_text_size);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.i1);

		underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_underlineColor, underlineColor);
		dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_dividerColor, dividerColor);
		indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_indicatorHeight, indicatorHeight);
		underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_underlineHeight, underlineHeight);
		dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pagerstripDividerPadding, dividerPadding);
		tabPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_tabPaddingLeftRight, tabPadding);
		shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_shouldExpand, shouldExpand);
		scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_scrollOffset, scrollOffset);
		textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pagerstripTextAllCaps, textAllCaps);

		// Selected and normal colours are kept both as resource ids and as resolved values so
		// applySkin can resolve them again for a new skin.
		mSelectColorId =  SkinCompatHelper.checkResourceId(a.getResourceId(R.styleable.PagerSlidingTabStrip_selected_color, R.color.c8));
		mSelectColor = SkinCompatResources.getInstance().getColor(mSelectColorId);

		mNormalColorId = SkinCompatHelper.checkResourceId(a.getResourceId(R.styleable.PagerSlidingTabStrip_normal_color, R.color.c4));
		mNormalColor = SkinCompatResources.getInstance().getColor(mNormalColorId);
		//默认使用pager_sliding_tab_text_size
		tabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_text_size, tabTextSize);
		mainTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_main_text_size, mainTextSize);
		
		this.mIsWithTipIndicator = a.getBoolean(R.styleable.PagerSlidingTabStrip_is_with_tip_indicator, false);
		
		this.mIsAllItemWithUnderline = a.getBoolean(R.styleable.PagerSlidingTabStrip_all_item_with_underline, false);
		
		this.mUnselectedItemUnderlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_unselected_underline_color, underlineColor);
		
		this.mFixItemWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_fix_center_item_width, 0);
		
		this.mTipViewRightMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_tipview_right_margin, -1);
		
		//中间 tab 颜色
		int centerColor = SkinCompatResources.getInstance().getColor(SkinCompatHelper.checkResourceId(a.getResourceId(R.styleable.PagerSlidingTabStrip_center_color, R.color.c1)));
		
		mItemGravityStyle = a.getInteger(R.styleable.PagerSlidingTabStrip_item_gravity, 0);
		
		a.recycle();


		dividerPaint = new Paint();
		dividerPaint.setAntiAlias(true);
		dividerPaint.setStrokeWidth(dividerWidth);

		mCenterPaint = new Paint();
		mCenterPaint.setAntiAlias(true);
		mCenterPaint.setStyle(Paint.Style.FILL);
		mCenterPaint.setColor(centerColor);

		mUnderLinePaint = new Paint();
		mUnderLinePaint.setAntiAlias(true);
		mUnderLinePaint.setStyle(Paint.Style.FILL);
		mUnderLinePaint.setColor(underlineColor);
		
		if (mIsAllItemWithUnderline){
			mUnselectedUnderLinePaint = new Paint();
			mUnselectedUnderLinePaint.setAntiAlias(true);
			mUnselectedUnderLinePaint.setStyle(Paint.Style.FILL);
			mUnselectedUnderLinePaint.setColor(this.mUnselectedItemUnderlineColor);
		}
		
		// Weight 1 with zero width; onMeasure applies it when shouldExpand is set and the tabs
		// fit.
		expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

		if (locale == null) {
			locale = getResources().getConfiguration().locale;
		}
		
		// With a fixed item width, tabsContainer sits between two blank spacers, each margin wide,
		// so the first and last tab can scroll into the centre; scrollOffset takes the spacer
		// width so scrollToChild can line a tab up with the centre.
		if (this.mFixItemWidth > 0){
		
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			
			// 左右各留出空白，使固定宽度的tab居中
			int margin = (mScrWidth - mFixItemWidth - getPaddingLeft() - getPaddingRight()) / 2;
			// For example, a 1080 px screen, a 200 px item and no padding give margin 440, and 440
			// + 200 + 440 fills the screen.
			scrollOffset = margin;
			View lvLeft = new View(context);
			ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(margin, ViewGroup.LayoutParams.MATCH_PARENT);
			lvLeft.setLayoutParams(vl);
			linearLayout.addView(lvLeft);
			
			tabsContainer = new LinearLayout(context);
			tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
			tabsContainer.setGravity(Gravity.CENTER);
			tabsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			linearLayout.addView(tabsContainer);
			
			View lvRight = new View(context);
			ViewGroup.LayoutParams vr = new ViewGroup.LayoutParams(margin, ViewGroup.LayoutParams.MATCH_PARENT);
			lvRight.setLayoutParams(vr);
			linearLayout.addView(lvRight);
			
			this.addView(linearLayout);
			
		} else {
			// Without a fixed width, tabsContainer is the scroll view's only child.
			tabsContainer = new LinearLayout(context);
			tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
			tabsContainer.setGravity(Gravity.CENTER);
			tabsContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			this.addView(tabsContainer);
		}

	}
	
	/**
	 * Builds one TextView for page position; start is the window start, so position - start is the
	 * child index and position - start - tabCount / 2 its distance from the centre, which picks
	 * the alpha. With tabCount 5 and start 8, page 8 gets alpha 0.4 and page 10 gets 1.
	 */
	private void addTextTab(final int start, final int position, String title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.tabTextSize);
		tab.setTypeface(tabTypeface, tabTypefaceStyle);
		tab.setTextColor(position == pager.getCurrentItem() ? this.mSelectColor : this.mNormalColor);
		tab.setAlpha(alphas[Math.abs(position - start - tabCount / 2)]);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		
		tab.setFocusable(true);
		
		// defaultTabLayoutParams is created in setViewPager, which must have run first.
		tab.setLayoutParams(defaultTabLayoutParams);
		
		// The tag is the slot index, not the page, so a click is resolved relative to the current
		// window.
		tab.setTag(position - start);
		
		tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VdsAgent.lambdaOnClick(v);
				// Clicks that ButtonClickUtil.isFastDoubleClick flags are dropped before any
				// window shift.
				if(ButtonClickUtil.isFastDoubleClick(v))
					return;
				final int index=(Integer) v.getTag();
				switchToTabIndex(index);
			}
		});

		tabsContainer.addView(tab);
	}

	/**
	 * Scrolls so the tab for page position, shifted right by offset pixels, sits scrollOffset
	 * pixels from the left edge; page 0 with no offset stays at its own left edge. In fixed-width
	 * mode the added and subtracted scrollOffset cancel, because child lefts are measured inside
	 * tabsContainer, which starts after the left spacer: a tab at left 600 gives scrollX 600 and
	 * lands at screen x 440, centred in the constructor's example.
	 */
	private void scrollToChild(int position, int offset) {

		if (tabCount == 0) {
			return;
		}
		
		// position must lie in mStart .. mStart + tabCount - 1 so that a child exists at that
		// index.
		int newScrollX = tabsContainer.getChildAt(position-mStart).getLeft() + offset;
		
		if (mFixItemWidth > 0) {
			newScrollX = newScrollX + scrollOffset;
		}
		
		if (position > 0 || offset > 0) {
			newScrollX = newScrollX - this.scrollOffset;
		}
		
		// In fixed-width mode page 0 is pinned to scroll 0, whatever the offset.
		if (position == 0 && mFixItemWidth > 0){
			newScrollX = 0;
		}

		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	private PagerAdapter adapter;

	/**
	 * Changes tab widths only if called before setViewPager, which reads the flag to build
	 * defaultTabLayoutParams; later calls only affect the padding set in updateTabStyles.
	 */
	public void disableEqualWeight(){
		this.mIsEqualWeight = false;
	}
	
	/**
	 * Rebuilds the window as count tabs for pages start .. start + count - 1, taking titles from
	 * the adapter, so the adapter must already be set and each title must be non-null. start
	 * should equal mStart, as setViewPager passes it, because updateTabStyles and scrollToChild
	 * index children by mStart.
	 */
	public void notifyDataSetChanged(int start, int count) {

		tabsContainer.removeAllViews();
		this.tabCount = count;
		for (int i = start; i < tabCount + start; i++) {
			addTextTab(start, i, adapter.getPageTitle(i).toString());
		}
		
		updateTabStyles();

		// Lets onMeasure redistribute widths for the new tabs.
		checkedTabWidths = false;
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself so it runs once per rebuild, after the layout pass
				// that gives the new children their positions.
				Class tofind = getViewTreeObserver().getClass();
				try {
					Method removeMethod = tofind.getMethod("removeOnGlobalLayoutListener", ViewTreeObserver.OnGlobalLayoutListener.class);
					removeMethod.invoke(getViewTreeObserver(), this);

				} catch (Exception e) {
					e.printStackTrace();
				}

				getViewTreeObserver().removeOnGlobalLayoutListener(this);

				currentPosition = pager.getCurrentItem();
				scrollToChild(currentPosition, 0);
			}
		});
	}

	/**
	 * Acts only when shouldExpand or mIsEqualMargin is set and the width is bounded. If the summed
	 * tab widths fit, the free space is split into equal side margins or handed to weighted tabs;
	 * with mIsEqualMargin, a 1080 px view, 680 px of tabs and four tabs give (1080 - 680) / 4 / 2
	 * = 50 px per side. With no tabs childWidth stays 0, so the branch and its division are
	 * skipped.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (!shouldExpand && !this.mIsEqualMargin) {
			return;
		}

		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			return;
		}

		int myWidth = getMeasuredWidth();
		int childWidth = 0;
		for (int i = 0; i < this.tabCount; i++) {
			childWidth += tabsContainer.getChildAt(i).getMeasuredWidth();
		}

		if (!checkedTabWidths && childWidth > 0 && myWidth > 0) {

			if (childWidth <= myWidth) {
				if (this.mIsEqualMargin){
					int margin = (myWidth - childWidth) / this.tabCount/2;
					for (int i=0; i<this.tabCount; i++){
						UIUtil.setLinearLayoutParams(tabsContainer.getChildAt(i), margin, 0, margin, 0);
					}
				} else {
					for (int i = 0; i < this.tabCount; i++) {
						tabsContainer.getChildAt(i).setLayoutParams(expandedTabLayoutParams);
					}
				}
			}

			// Set even when the tabs did not fit, so the check runs once per notifyDataSetChanged.
			checkedTabWidths = true;
		}
	}
	

	
	/**
	 * The state must come from onSaveInstanceState because it is cast to SavedState; only
	 * currentPosition is restored, not mStart.
	 */
	@Override
	public void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		currentPosition = savedState.savedPosition;
		requestLayout();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.savedPosition = currentPosition;
		return savedState;
	}

	/**
	 * Register listeners here rather than on the ViewPager, because setViewPager makes
	 * pageListener the pager's listener and it forwards each event to this delegate.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}
	
	/**
	 * Moves the strip with the pager, then passes each event on to delegatePageListener.
	 */
	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			currentPosition = position;
			currentPositionOffset = positionOffset;

				// positionOffset is the fraction of the way to the next page, turned into pixels
				// of the current tab's width; at 0.5 on a 200 px tab the strip scrolls 100 px
				// further.
				scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position-mStart).getWidth()));

			invalidate();

			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// When paging stops, the strip snaps to the current page with no offset.
			if (state == ViewPager.SCROLL_STATE_IDLE) {

					scrollToChild(pager.getCurrentItem(), 0);

			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		/**
		 * Shifts the window one slot toward the new page, whatever the distance, and keeps
		 * mLastItem for the next comparison; switchToTabIndex relies on this single step when it
		 * pre-adjusts mStart. Alphas set in addTextTab stay valid because each slot keeps its
		 * distance from the centre.
		 */
		@Override
		public void onPageSelected(int position) {
			if (position<mLastItem){
				mStart--;
			} else if (position > mLastItem){
				mStart++;
			}
			mLastItem = position;
			updateTabStyles();
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}

	}
	
	/**
	 * Resolves colours again from the stored resource ids for the current skin; an id of 0 keeps
	 * the existing colour, then every tab is restyled.
	 */
	@Override
	public void applySkin(boolean isPreview) {
		super.applySkin(isPreview);

		LogUtil.i(TAG, "applySkin mIndicatorColorResId[" + mIndicatorColorResId + "] mSelectColorId[" + mSelectColorId
				+ "] mNormalColorId[" + mNormalColorId + "]");
		if (mIndicatorColorResId != 0) {
			rectPaint.setColor(SkinCompatResources.getInstance().getColor(mIndicatorColorResId));
		}

		if (mSelectColorId != 0) {
			mSelectColor = SkinCompatResources.getInstance().getColor(mSelectColorId);
		}

		if (mNormalColorId != 0) {
			mNormalColor = SkinCompatResources.getInstance().getColor(mNormalColorId);
		}

		updateTabStyles();
	}
	
	/**
	 * Restyles each child by slot, with child i - mStart showing page i, so after mStart shifts
	 * the same views show other pages. Padding is zero in equal-weight or expand mode, where width
	 * comes from layout params, and tabPadding on both sides otherwise. Alpha is not changed here.
	 */
	private void updateTabStyles() {
		LogUtil.i(TAG, "updateTabStyles tabCount[" + tabCount + "]");
		for (int i = mStart; i < mStart + tabCount; i++) {

			View v = tabsContainer.getChildAt(i - mStart);

			if (!this.mIsEqualWeight) {
				if (shouldExpand) {
					v.setPadding(0, 0, 0, 0);
				} else {
					v.setPadding(tabPadding, 0, tabPadding, 0);
				}
			} else {
				v.setPadding(0, 0, 0, 0);
			}

			if (v instanceof TextView) {

				TextView tab = (TextView) v;

				tab.setTypeface(tabTypeface, tabTypefaceStyle);
				tab.setTextColor(i == pager.getCurrentItem() ? this.mSelectColor : this.mNormalColor);

				tab.setText(adapter.getPageTitle(i));

			}

		}
	}
	/**
	 * Pixel value; applied through updateTabStyles and overridden by zero padding while equal
	 * weight or shouldExpand is on.
	 */
	public void setTabPaddingLeftRight(int paddingPx) {

		this.tabPadding = paddingPx;

		updateTabStyles();
	}

	public int getTabPaddingLeftRight() {
		return this.tabPadding;
	}

	/**
	 * Restyles existing tabs through updateTabStyles; tabs built later pick it up in addTextTab.
	 */
	public void setTypeface(Typeface typeface, int style) {
		this.tabTypeface = typeface;
		this.tabTypefaceStyle = style;
		updateTabStyles();
	}

	/**
	 * Records the pager, adapter and window start, sizes tabs, installs pageListener and then
	 * builds the window. Equal weight divides the display width minus padding by the adapter's
	 * page count, using 2 for zero or one page; 1080 px and 5 pages give 216 px per tab. Otherwise
	 * tabs use mFixItemWidth or wrap their text.
	 */
	public void setViewPager(ViewPager viewPager, int start, int count) {
		this.pager = viewPager;
		this.mStart = start;
		mLastItem = pager.getCurrentItem();
		adapter = viewPager.getAdapter();

		if (viewPager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		
		// A single page is aligned left instead of centred.
		if (adapter.getCount()==1){
			tabsContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		
		if (this.mIsEqualWeight){
			DisplayMetrics dm = getResources().getDisplayMetrics();
			int width = dm.widthPixels;  
			int defaultItemWidth = (width - getPaddingLeft() - getPaddingRight()) / (adapter.getCount()<=1?2:adapter.getCount());
			defaultTabLayoutParams = new LinearLayout.LayoutParams(defaultItemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		} else{
			defaultTabLayoutParams = new LinearLayout.LayoutParams(mFixItemWidth>0?mFixItemWidth:LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		}

		// Replaces any listener set directly on the pager; callers use this view's
		// setOnPageChangeListener instead.
		viewPager.setOnPageChangeListener(pageListener);
		
		// Item gravity style 1 aligns the tabs to the left.
		if (mItemGravityStyle == 1){
			tabsContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}

		notifyDataSetChanged(start, count);
	}

	/**
	 * Steps one tab from the centre: isLeft true picks the slot right of the centre, one page
	 * forward, and false the slot left of it, one page back.
	 */
	public void switchToTab(boolean isLeft){
		switchToTabIndex(isLeft?tabCount/2 + 1:tabCount/2 - 1);
	}
	
	
	/**
	 * Turns a slot index into a page: the centre slot tabCount / 2 is the last selected page, so
	 * with tabCount 5 and mLastItem 10, slot 4 means page 12. mStart first moves by the whole jump
	 * so scrollToChild finds the target child, then steps back by one because onPageSelected,
	 * fired by setCurrentItem, adds one in the direction of travel; 10 to 12 moves mStart +2, -1,
	 * then +1.
	 */
	private void switchToTabIndex(int index) {
		int newPos = mLastItem + index - tabCount/2;
		//same position
		if (newPos == mLastItem){
			return;
		}
		boolean isLeft = index < tabCount/2;
		
		mStart += index - tabCount/2;
		scrollToChild(newPos, 0);
		
		mStart = isLeft ? mStart + 1 : mStart - 1;
		
		pager.setCurrentItem(newPos, true);
	}
	
	/**
	 * Parcels the current page on top of the superclass state; the write order in writeToParcel
	 * and the read order in the Parcel constructor must match.
	 */
	static class SavedState extends BaseSavedState {
		int savedPosition;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		private SavedState(Parcel in) {
			super(in);
			savedPosition = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeInt(savedPosition);
		}

		/**
		 * Required by Parcelable so the framework can rebuild SavedState from a parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

}
