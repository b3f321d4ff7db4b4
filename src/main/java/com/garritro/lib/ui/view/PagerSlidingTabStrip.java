/*
 * A horizontally scrolling strip of tabs kept in step with a ViewPager. setViewPager fixes the tab
 * width rule and registers an internal page listener, and rebuildTabs creates one child per
 * adapter page: an icon when the adapter supplies icons, otherwise a text tab in one of three
 * layouts. Page scroll callbacks record the current position and offset, which drive both the
 * strip's scroll and the indicator bar drawn in onDraw, and taps on a tab switch the pager. When a
 * fixed tab width is set, the strip pads both ends and snaps to the nearest tab after a fling.
 * Colours are resolved through the skin classes and resolved again in applySkin.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.ResourceUtil;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.WeakHandler;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Implements WeakHandler.MessageListener so that the fixed-width snap polling, posted from the
 * touch listener, arrives in handleMessages.
 */
public class PagerSlidingTabStrip extends BaseHorizontalScrollView implements WeakHandler.MessageListener {

    private static final String TAG = "PagerSlidingTabStrip";

    /**
     * Consulted before a tab tap changes pages; returning true consumes the tap, so neither the
     * selection colours nor the pager change.
     */
    public interface OnTabClickListener {
        boolean onTabClick(int position);
    }

    /**
     * When the adapter implements this interface or IconTabProvider, tabs are built as ImageViews
     * and onDraw draws no indicator or underline.
     */
    public interface TabIconProvider {
        int getUnselectedIconResId(int position);
        int getSelectedIconResId(int position);
    }

    /**
     * Adapter form of image tabs used by the newer screens: getIconResId is the unselected icon.
     */
    public interface IconTabProvider {
        int getIconResId(int position);
        int getSelectedIconResId(int position);
    }

    /** Tab tap listener of the newer screens; return true to consume the tap. */
    public interface TabOnClick {
        boolean onTabClick(int position);
    }

    /**
     * Returns the adapter itself when it is already a TabIconProvider, wraps an IconTabProvider so
     * that its getIconResId serves as the unselected icon, and returns null for any other adapter,
     * which makes the strip build text tabs. Each call with an IconTabProvider creates a new
     * wrapper.
     */
    private static TabIconProvider iconProviderOf(Object adapter) {
        if (adapter instanceof TabIconProvider) {
            return (TabIconProvider) adapter;
        }
        if (adapter instanceof IconTabProvider) {
            final IconTabProvider p = (IconTabProvider) adapter;
            return new TabIconProvider() {
                @Override
                public int getUnselectedIconResId(int position) {
                    return p.getIconResId(position);
                }

                @Override
                public int getSelectedIconResId(int position) {
                    return p.getSelectedIconResId(position);
                }
            };
        }
        return null;
    }

    private static final int[] ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * Screen width in pixels, read once; it is used to centre fixed-width tabs and to split the
     * width among equal-width tabs.
     */
    private int mScreenWidth;

    /**
     * Width rule that updateTabStyles applies to every tab. It is built in setViewPager, so tabs
     * can only be built after that call.
     */
    private LinearLayout.LayoutParams mTabLayoutParams;
    /**
     * Zero width with weight 1, swapped in by onMeasure so that expanded tabs share the strip's
     * width equally.
     */
    private LinearLayout.LayoutParams mWeightedTabParams;


    private final InternalPageChangeListener mPageListener = new InternalPageChangeListener();

    /**
     * Optional outside listener; each page callback is forwarded to it after the strip's own
     * handling.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;

    private int mTabCount;

    /**
     * Page index and fraction (0 to 1) toward the next page, taken from the last onPageScrolled;
     * onDraw interpolates the indicator with them.
     */
    private int mCurrentPosition = 0;
    private float mCurrentPositionOffset = 0f;

    /**
     * Set once onMeasure has dealt with expansion or equal margins. rebuildTabs clears it so that
     * the new tabs are measured again.
     */
    private boolean mLayoutDone = false;

    private Paint mIndicatorPaint;
    private Paint mUnselectedIndicatorPaint;
    private int mIndicatorColor = 0xFF666666;
    /**
     * Skin resource id behind the indicator colour; 0 means applySkin leaves the indicator paint
     * unchanged.
     */
    private int indicatorColorResId = 0;

    private Locale mLocale;
    private int mUnderlineColor = 0;
    private int mDividerColor = 0;

    private boolean mShouldExpand = false;
    private boolean mAllCaps = true;
    private boolean mEqualMargin = false;

    /**
     * Values in this group start in dp and are converted to pixels in the constructor before XML
     * attributes may override them.
     */
    private int mScrollOffset = 52;
    private int mIndicatorHeight = 4;
    private int mUnderlineHeight = 0;
    private int mDividerPadding = 12;
    private int mTabPaddingLeftRight = 4;
    private Paint mUnderlinePaint;
    private Paint mDividerPaint;

    private int mStrokeWidth = 1;

    private int mTextSize = 12;
    /**
     * -1 means no background is given to icon tabs when they are selected.
     */
    private int mSelectedTabBgResId = -1;

    private int mNormalTextColor;
    private int mSelectTextColor;
    private int selectTextColorId;
    private int normalTextColorId;

    private Typeface mTypeface = null;
    private int mTypefaceStyle = Typeface.NORMAL;

    /**
     * Last x that scrollToTab passed to scrollTo, so repeated callbacks with the same target do
     * not scroll again.
     */
    private int mCurrentScrollTarget = 0;
    private boolean mSmoothSwitch = true;

    /**
     * True by default. setViewPager then gives each tab an equal share of the screen width instead
     * of WRAP_CONTENT or the fixed width.
     */
    private boolean mEqualWidthTabs = true;
    /**
     * With equal-width tabs, stretches the indicator across the whole tab instead of just the
     * title.
     */
    private boolean mIndicatorFullWidth = false;

    private int mTipTextSize = 20;
    private int mTipTextColor;

    /**
     * Layout flags for text tabs. Tip above puts a small text line over each title, and tip
     * indicator adds a badge at the title's top-right corner; addTextTab builds the badge layout
     * when both are set.
     */
    private boolean mTipAboveTabs = false;
    private boolean mIsWithTipIndicator = false;

    private WeakHandler mHandler;
    /**
     * Scroll x seen by the previous snap poll; polling stops once two polls in a row see the same
     * value.
     */
    private int mLastScrollX = 0;

    /**
     * When positive, tabs get this width, the strip is padded so any tab can be centred, and
     * scrolling snaps to whole tabs.
     */
    private int mFixedTabWidth = 0;
    private int mUnderlinePadding = 0;
    private int mIndicatorPadding = 0;

    private int mUnselectedIndicatorColor;

    /**
     * Draws a bar under every tab, sized to its text, in place of the single moving indicator.
     */
    private boolean mIndicatorFitsText = false;

    /**
     * Side of the square tip badge; addTextTab multiplies it by the screen density.
     */
    private int mTipViewSize = 16;// dp
    /**
     * -1 keeps the default right margin of minus two thirds of the badge width; any other value is
     * used as given.
     */
    private int mTipViewRightMargin = -1;

    /**
     * When false, tab taps are ignored entirely, including the click listener.
     */
    private boolean mEnableScroll = true;

    private OnTabClickListener mTabClickListener = null;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the paints, converts the dp defaults and reads the XML attributes, then creates the
     * view tree. With a fixed tab width the tree is spacer, tab row, spacer; otherwise the tab row
     * alone is the scroll view's only child.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setStyle(Paint.Style.FILL);

        setFillViewport(true);
        setWillNotDraw(false);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        // For example, 52 dp at density 3 gives 156 px; the attribute read below may replace it.
        mScrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mScrollOffset, dm);
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mIndicatorHeight, dm);
        mUnderlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mUnderlineHeight, dm);
        mDividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDividerPadding, dm);
        mTabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mTabPaddingLeftRight, dm);
        mStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mStrokeWidth, dm);

        mTextSize = getResources().getDimensionPixelSize(R.dimen.pager_sliding_tab_text_size);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        // Without this attribute no colour is set on the indicator paint here.
        if (a.hasValue(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor)) {
            int indicatorColorRes = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, 0);
            // refresh is false because the view has not been drawn yet.
            setIndicatorColor(indicatorColorRes, false);
        }
        mUnderlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, mUnderlineColor);
        mDividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, mDividerColor);
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, mIndicatorHeight);
        mUnderlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, mUnderlineHeight);
        mDividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, mDividerPadding);
        mTabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, mTabPaddingLeftRight);
        mShouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, mShouldExpand);
        mScrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, mScrollOffset);
        mAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, mAllCaps);

        // The ids are mapped through the skin and kept so that applySkin can resolve the selected
        // and normal colours again later; the defaults come from the app's colour resources.
        selectTextColorId = ResourceUtil.getSkinResId(a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabTextSelectedColor, R.color.c8));
        mSelectTextColor = SkinManager2.getInstance().getColor(selectTextColorId);
        normalTextColorId = ResourceUtil.getSkinResId(a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabTextNormalColor, R.color.c4));
        mNormalTextColor = SkinManager2.getInstance().getColor(normalTextColorId);

        mTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTextSize, mTextSize);
        mTipTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTipTextSize, mTipTextSize);
        mIndicatorFullWidth = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIndicatorFullWidth, false);
        // Only the colour is kept for the tip text, not its id, so applySkin does not change it.
        mTipTextColor = SkinManager2.getInstance().getColor(a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTipTextColor, R.color.c2));
        mTipAboveTabs = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTipAboveTabs, mTipAboveTabs);
        mIsWithTipIndicator = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsWithTipIndicator, mIsWithTipIndicator);
        mIndicatorFitsText = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsIndicatorFitsText, mIndicatorFitsText);
        // Defaults to the underline colour when the attribute is absent.
        mUnselectedIndicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnselectedIndicatorColor, mUnderlineColor);
        mFixedTabWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsFixedTabWidth, 0);
        mIndicatorPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorPadding, 0);

        // -1 stands for "attribute not given" and is checked in addTextTab.
        mTipViewRightMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTipViewRightMargin, -1);

        // recycle must follow the last read from the TypedArray.
        a.recycle();

        mDividerPaint = new Paint();
        mDividerPaint.setAntiAlias(true);
        mDividerPaint.setStrokeWidth(mStrokeWidth);

        mTipPaint = new Paint();
        mTipPaint.setAntiAlias(true);
        mTipPaint.setStyle(Paint.Style.FILL);
        mTipPaint.setColor(0xFFFFFFFF);

        mUnderlinePaint = new Paint();
        mUnderlinePaint.setAntiAlias(true);
        mUnderlinePaint.setStyle(Paint.Style.FILL);
        mUnderlinePaint.setColor(mUnderlineColor);

        // The unselected paint exists only in this mode, and onDraw uses it only when
        // mIndicatorFitsText is set.
        if (mIndicatorFitsText) {
            mUnselectedIndicatorPaint = new Paint();
            mUnselectedIndicatorPaint.setAntiAlias(true);
            mUnselectedIndicatorPaint.setStyle(Paint.Style.FILL);
            mUnselectedIndicatorPaint.setColor(mUnselectedIndicatorColor);
        }

        mWeightedTabParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        // Locale for upper-casing titles on platforms without setAllCaps.
        if (mLocale == null) {
            mLocale = getResources().getConfiguration().locale;
        }

        LinearLayout layout;
        if (mFixedTabWidth > 0) {
            // Spacer width that lets the first and last tab sit in the centre: with a 1080 px
            // screen and 200 px tabs, 440 px on each side.
            mScrollOffset = (mScreenWidth - mFixedTabWidth) / 2;

            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            View leftMargin = new View(context);
            leftMargin.setLayoutParams(new ViewGroup.LayoutParams(mScrollOffset, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(leftMargin);

            mTabsContainer = new LinearLayout(context);
            mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
            mTabsContainer.setGravity(Gravity.CENTER);
            mTabsContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(mTabsContainer);

            View rightMargin = new View(context);
            rightMargin.setLayoutParams(new ViewGroup.LayoutParams(mScrollOffset, ViewGroup.LayoutParams.MATCH_PARENT));
            layout.addView(rightMargin);

            // The handler, and with it snapping, exists only in fixed-width mode; this also keeps
            // the division by mFixedTabWidth in handleMessages away from zero.
            mHandler = new WeakHandler(context, this);

            // snap to the nearest tab once scrolling has settled after the finger is lifted
            this.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        // Starts the settle poll 10 ms after the finger lifts; handleMessages
                        // reposts until the scroll stops.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(), 10);
                    }

                    // Passing the event on keeps the normal scroll and fling behaviour.
                    return onTouchEvent(event);
                }
            });
        } else {
            mTabsContainer = new LinearLayout(context);
            mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
            mTabsContainer.setGravity(Gravity.CENTER);
            mTabsContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layout = mTabsContainer;
        }

        addView(layout);
    }

    /**
     * Polls every 10 ms until getScrollX stops changing, then picks the tab under the scroll
     * position, rounding half a tab or more up. With 200 px tabs, x 450 gives tab 2 and x 520
     * gives tab 3.
     */
    @Override
    public void handleMessages(Message msg) {
        int x = getScrollX();
        // A changed position means the fling is still running, so poll again.
        if (mLastScrollX != x) {
            mLastScrollX = x;
            mHandler.sendMessageDelayed(mHandler.obtainMessage(), 10);
        } else {
            int position = x / mFixedTabWidth;
            LogUtil.debug("handleMessages scrollX : " + x + ", position : " + position + ", cur : " + mViewPager.getCurrentItem());
            // Rounds to the nearer tab: a remainder of half a tab or more moves to the next one.
            if (((x % mFixedTabWidth) * 1.0f / mFixedTabWidth) >= 0.5f) {
                position++;

                LogUtil.debug("handleMessages adjust position : " + position);
            }

            // Setting the same item again would fire no page change, so the strip snaps itself;
            // otherwise the pager's page callbacks scroll the strip.
            if (mViewPager.getCurrentItem() == position) {
                scrollTo(position * mFixedTabWidth, 0);
            } else {
                mViewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Stores the id and resolves the colour at once; 0 keeps the previous colour and stops
     * applySkin from refreshing it. Existing tabs change colour on the next style or selection
     * update.
     */
    public void setTabTextSelectColorId(int colorId){
    	selectTextColorId = colorId;
    	if(selectTextColorId != 0) {
    		mSelectTextColor = SkinManager2.getInstance().getColor(selectTextColorId);
    	}
    }
    
    /**
     * Same as setTabTextSelectColorId, for unselected tabs.
     */
    public void setTabTextNormalColorId(int colorId){
    	normalTextColorId = colorId;
    	if(normalTextColorId != 0) {
    		mNormalTextColor = SkinManager2.getInstance().getColor(normalTextColorId);
    	}
    }
    
    /**
     * Must be called before any method that touches tabs. It throws when the pager has no adapter,
     * chooses the tab width rule and builds the tabs. With equal-width tabs, each gets the screen
     * width minus padding divided by the page count, with 2 used for one or zero pages: 1080 px
     * and 3 pages give 360 px per tab, and a single page gets 540 px aligned left.
     */
    public void setViewPager(ViewPager pager) {
        mViewPager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if(pager.getAdapter().getCount() == 1) {
        	mTabsContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        if(mEqualWidthTabs) {
	        int width = getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight();
	        int deno = pager.getAdapter().getCount() <= 1? 2 : pager.getAdapter().getCount();
	        mTabLayoutParams = new LinearLayout.LayoutParams(width / deno, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
        	mTabLayoutParams = new LinearLayout.LayoutParams(mFixedTabWidth > 0 ? mFixedTabWidth : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Takes the pager's single listener slot, so outside code should listen through
        // setOnPageChangeListener instead.
        mViewPager.setOnPageChangeListener(mPageListener);
        rebuildTabs();
    }

    public void alignTabsLeft(){
    	if(mTabsContainer != null) {
    		mTabsContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	}
    }
    
    /** Tabs take their own width instead of equal shares. */
    public void disableEqualWeight() {
        disableTabExpand();
    }

    /** Tabs share the width equally, starting at the left. */
    public void openWeightLeft() {
        mEqualWidthTabs = true;
        alignTabsLeft();
    }

    public void setLeftCenterTabGravity() {
        alignTabsLeft();
    }

    public void setTabContainerGravity(int gravity) {
        if (mTabsContainer != null) {
            mTabsContainer.setGravity(gravity);
        }
    }

    /**
     * Adapts the newer listener type to OnTabClickListener; null clears the listener.
     */
    public void setTabOnClickListener(final TabOnClick listener) {
        setTabOnClickListener(listener == null ? (OnTabClickListener) null : new OnTabClickListener() {
            @Override
            public boolean onTabClick(int position) {
                return listener.onTabClick(position);
            }
        });
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Without a pager or adapter there is nothing to build, so the call does nothing.
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            rebuildTabs();
        }
    }

    public TextView getTipIndicatorTextView(int index) {
        return getTipView(index);
    }

    /** Re-applies the selected / normal text colours. */
    public void updateTabTextColor() {
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            updateSelectedTab(mViewPager.getCurrentItem());
        }
    }

    /**
     * Delegates to setTabTitleAt, which in the tip modes writes the tip text rather than the
     * title.
     */
    public void updateTitleInfor(int index, String title) {
        setTabTitleAt(index, title);
    }

    /**
     * Only changes the flag. Call it before setViewPager for the tab widths to follow it.
     */
    public void disableTabExpand(){
    	mEqualWidthTabs = false;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /**
     * Recreates every tab and must follow setViewPager. The order matters: tabs are added, then
     * styled, then mLayoutDone is reset so onMeasure reconsiders expansion, then a one-shot layout
     * listener scrolls to the current page, and finally the current tab is marked. Text tabs call
     * toString on each page title, so the adapter must not return null titles.
     */
    public void rebuildTabs() {
        mTabsContainer.removeAllViews();
        mTabCount = mViewPager.getAdapter().getCount();

        for (int i = 0; i < mTabCount; i++) {
            if (iconProviderOf(mViewPager.getAdapter()) != null) {
                addImageTab(i, iconProviderOf(mViewPager.getAdapter()).getUnselectedIconResId(i));
            } else {
                addTextTab(i, mViewPager.getAdapter().getPageTitle(i).toString());
            }
        }
        updateTabStyles();

        mLayoutDone = false;
        // Tab positions are only valid after layout, so the first scroll to the current page waits
        // for the next global layout.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so that it runs once per rebuild.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    Class<? extends ViewTreeObserver> cls = getViewTreeObserver()
                            .getClass();
                    try {
                        Method method = cls.getMethod("removeOnGlobalLayoutListener",
                                ViewTreeObserver.OnGlobalLayoutListener.class);
                        method.invoke(getViewTreeObserver(), this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                mCurrentPosition = mViewPager.getCurrentItem();
                scrollToTab(mCurrentPosition, 0);
            }
        });

        updateSelectedTab(mViewPager.getCurrentItem());
    }
    
    /**
     * Set to false to make tab taps do nothing; pager swipes still move the strip.
     */
    public void setEnableScroll(boolean enable){
    	mEnableScroll = enable;
    }

    public void setTabOnClickListener(OnTabClickListener listener) {
        mTabClickListener = listener;
    }

    /**
     * Puts a drawable to the right of the text of a plain text tab at index; other tab kinds and
     * out-of-range indexes are left alone. The bounds are a third of the intrinsic size, raised by
     * 20 px, so a 60 by 60 icon gets (0, -20, 20, 0).
     */
    public void setTabIcon(int index, int resId){
    	for(int i = 0; i < mTabsContainer.getChildCount(); ++i){
    		View v = mTabsContainer.getChildAt(i);
    		if(v != null && v instanceof TextView && i == index){
    			Drawable d = getResources().getDrawable(resId);
    			if(d != null){
    				d.setBounds(new Rect(0, -20, d.getIntrinsicWidth() / 3, d.getIntrinsicHeight() / 3 - 20));
    				((TextView)v).setCompoundDrawables(null, null, d, null);
    			}
    		}
    	}
    }
    
    /**
     * Clears every compound drawable of a plain text tab at index.
     */
    public void removeTabIcon(int index){
    	for(int i = 0; i < mTabsContainer.getChildCount(); ++i){
    		View v = mTabsContainer.getChildAt(i);
    		if(v != null && v instanceof TextView && i == index){
    			((TextView)v).setCompoundDrawables(null, null, null, null);
    		}
    	}
    }
    
    /**
     * With tips above tabs it writes into the first child, which is the tip line. With the tip
     * indicator it writes into the badge and shows it. Plain tabs and indexes outside the page
     * count are left unchanged.
     */
    public void setTabTitleAt(int index, String title) {

		if (mTipAboveTabs) {
			for(int i = 0; i < mViewPager.getAdapter().getCount(); ++i){
				if(i == index){
		            LinearLayout view = (LinearLayout)mTabsContainer.getChildAt(i);
		            TextView tv = (TextView)view.getChildAt(0);
		            tv.setText(title);
					break;
				}
			}
		} else {
			if (mIsWithTipIndicator) {
				for(int i = 0; i < mViewPager.getAdapter().getCount(); ++i){
					if(i == index){
			            RelativeLayout view = (RelativeLayout)mTabsContainer.getChildAt(i);
			            TextView tv = (TextView)view.getChildAt(1);
			            tv.setText(title);
			            tv.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
    	}
	}

    /**
     * Makes the same writes for every tab at once, and does nothing unless there is exactly one
     * title per page.
     */
    public void setTabTitles(String... titles) {
    	if(titles == null || mViewPager == null || mViewPager.getAdapter() == null || titles.length != mViewPager.getAdapter().getCount()) {
    		return;
    	}

		if (mTipAboveTabs) {
			for(int i = 0; i < mViewPager.getAdapter().getCount(); ++i){
	            LinearLayout view = (LinearLayout)mTabsContainer.getChildAt(i);
	            TextView tv = (TextView)view.getChildAt(0);
	            tv.setText(titles[i]);
			}
		} else {
			if (mIsWithTipIndicator) {
				for(int i = 0; i < mViewPager.getAdapter().getCount(); ++i){
		            RelativeLayout view = (RelativeLayout)mTabsContainer.getChildAt(i);
		            TextView tv = (TextView)view.getChildAt(1);
		            tv.setText(titles[i]);
		            tv.setVisibility(View.VISIBLE);
				}
			}
    	}
	}

    /**
     * Returns the badge of a tip-indicator tab, or null in other modes or for an index outside the
     * pages.
     */
    public TextView getTipView(int index) {
        if (mIsWithTipIndicator) {
            for (int i = 0; i < mViewPager.getAdapter().getCount(); ++i) {
                if (index == i) {
                    RelativeLayout view = (RelativeLayout) mTabsContainer.getChildAt(i);
                    TextView tv = (TextView) view.getChildAt(1);
                    return tv;
                }
            }
        }

        return null;
    }

    /**
     * INVISIBLE keeps the badge's space, so the title does not shift.
     */
    public void hideTipView(int index) {
        if (mIsWithTipIndicator && mViewPager != null) {
            for (int i = 0; i < mViewPager.getAdapter().getCount(); ++i) {
                RelativeLayout view = (RelativeLayout) mTabsContainer.getChildAt(i);
                TextView tv = (TextView) view.getChildAt(1);
                if (i == index) {
                    tv.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Builds one of three tab shapes. Without either tip flag it is a bare TextView. With the tip
     * indicator it is a RelativeLayout with the title at index 0 and a hidden badge at index 1.
     * Otherwise it is a vertical LinearLayout with the tip line at index 0 above the title at
     * index 1. Other methods cast children by these indexes, so the flags must not change without
     * a rebuild.
     */
    private void addTextTab(final int position, String title) {
    	View tab;
    	if(!mTipAboveTabs && !mIsWithTipIndicator){
	        TextView textView = new TextView(getContext());
	        textView.setText(title);
	        textView.setTextSize(mTextSize);
	        textView.setTextColor(position == mViewPager.getCurrentItem() ? mSelectTextColor : mNormalTextColor);
	        textView.setGravity(Gravity.CENTER);
	        textView.setSingleLine();
	        tab = textView;
    	} else {
    		if (mIsWithTipIndicator) {
    			RelativeLayout layout = new RelativeLayout(getContext());
    			layout.setGravity(Gravity.CENTER);
    			
                TextView textView = new TextView(getContext());
                // Non-zero id so that the badge's two ALIGN rules below can refer to the title.
                textView.setId(position + 1);
                textView.setText(title);
                textView.setTextSize(mTextSize);
                textView.setTextColor(position == mViewPager.getCurrentItem() ? mSelectTextColor : mNormalTextColor);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                layout.addView(textView);

                TextView tv = new TextView(getContext());
                // With 16 dp at density 3, the badge is 48 px square; the negative margins push it
                // 32 px past the title's right edge and 12 px above its top.
                int tipWidth = (int) (mTipViewSize * getResources().getDisplayMetrics().density);
                int rightMargin = -tipWidth * 2 / 3;
                if (mTipViewRightMargin != -1) {
                    rightMargin = mTipViewRightMargin;
                }
                RelativeLayout.LayoutParams tvLayoutParams = new RelativeLayout.LayoutParams(tipWidth, tipWidth);
                tvLayoutParams.addRule(RelativeLayout.ALIGN_TOP, textView.getId());
                tvLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, textView.getId());
                tvLayoutParams.setMargins(0, -tipWidth / 4, rightMargin, 0);
                tv.setLayoutParams(tvLayoutParams);
                tv.setTextSize(mTipTextSize);
                tv.setTextColor(mTipTextColor);
                tv.setSingleLine(true);
                tv.setBackgroundResource(R.drawable.update_ind);
                tv.setGravity(Gravity.CENTER);
                tv.setVisibility(View.INVISIBLE);
                layout.addView(tv);
                tab = layout;
    		} else {
                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                
                TextView tv = new TextView(getContext());
                tv.setTextSize(mTipTextSize);
                tv.setTextColor(mTipTextColor);
                tv.setSingleLine(true);
                layout.addView(tv);
                
                TextView textView = new TextView(getContext());
                textView.setText(title);
                textView.setTextSize(mTextSize);
                textView.setTextColor(position == mViewPager.getCurrentItem() ? mSelectTextColor : mNormalTextColor);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine(true);
                layout.addView(textView);
                tab = layout;
    		}
	    }
        tab.setFocusable(true);
        tab.setLayoutParams(mTabLayoutParams);
        // A tap is ignored when scrolling is disabled and swallowed when the listener returns
        // true. Otherwise the colours update at once and the pager moves, animated when
        // mSmoothSwitch is set.
        tab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mEnableScroll) {
                    if (mTabClickListener != null && mTabClickListener.onTabClick(position)) {
                        return;
                    }
                    updateSelectedTab(position);
                    mViewPager.setCurrentItem(position, mSmoothSwitch);
                }
            }
        });
        mTabsContainer.addView(tab);
    }

    /**
     * Background resource given to the selected icon tab, while the others get the transparent
     * colour; it is applied on the next updateSelectedTab.
     */
    public void setSelectedTabIconBgColor(int selectTabBgResId) {
        mSelectedTabBgResId = selectTabBgResId;
    }

    /**
     * Marks position as selected. Icon tabs swap between selected and unselected icons, text tabs
     * swap text colours, and tip lines keep the tip colour. Requires an attached pager and
     * children built for the current flags.
     */
    public void updateSelectedTab(int position){
    	if (iconProviderOf(mViewPager.getAdapter()) != null) {
	    	for(int i = 0; i < mViewPager.getAdapter().getCount(); ++i){
	    		if(i == position){
	    			((ImageView)mTabsContainer.getChildAt(i)).setImageResource(iconProviderOf(mViewPager.getAdapter()).getSelectedIconResId(i));
                    if (mSelectedTabBgResId != -1) {
	    			    ((ImageView)mTabsContainer.getChildAt(i)).setBackgroundResource(mSelectedTabBgResId);
                    }
	    		} else {
	    			((ImageView)mTabsContainer.getChildAt(i)).setImageResource(iconProviderOf(mViewPager.getAdapter()).getUnselectedIconResId(i));
                    if (mSelectedTabBgResId != -1) {
	    			    ((ImageView)mTabsContainer.getChildAt(i)).setBackgroundResource(R.color.transparent);
                    }
	    		}
	    	}
    	} else {
	    	for(int i = 0; i < mViewPager.getAdapter().getCount(); ++i){
	    		// The casts assume the flags still match the ones used when the tabs were built.
	    		if(!mTipAboveTabs && !mIsWithTipIndicator){
		    		((TextView)mTabsContainer.getChildAt(i)).setTextColor(i == position ? mSelectTextColor : mNormalTextColor);
	    		} else if (mIsWithTipIndicator) {
	    			RelativeLayout layout = (RelativeLayout)mTabsContainer.getChildAt(i);
	    			((TextView)layout.getChildAt(0)).setTextColor(i == position ? mSelectTextColor : mNormalTextColor);
	    		} else {
	    			LinearLayout layout = (LinearLayout)mTabsContainer.getChildAt(i);
	    			for(int j = 0; j < layout.getChildCount(); ++j){
	    				TextView v = (TextView)layout.getChildAt(j);
	    				v.setTextColor(j == 0 ? mTipTextColor : i == position ? mSelectTextColor : mNormalTextColor);
	    			}
	    		}
	    	}
    	}
    }
    
    /**
     * Sets the title of one tab; tip-above tabs are left unchanged. Out-of-range positions and a
     * missing pager return early.
     */
    public void setTabText(int position, String title){
    	if(position < 0 || mViewPager == null || mViewPager.getAdapter() == null || position >= mViewPager.getAdapter().getCount()) {
    		return;
    	}
    	if(mIsWithTipIndicator){
    		((TextView)((ViewGroup)mTabsContainer.getChildAt(position)).getChildAt(0)).setText(title);
    	} else if(!mTipAboveTabs){
    		((TextView)mTabsContainer.getChildAt(position)).setText(title);
    	}
    }

    /**
     * Builds a clickable icon tab. With equal widths it takes a weighted equal share; otherwise it
     * is sized from its drawable's intrinsic size. Taps behave as on text tabs, except that
     * onPageSelected, not the tap, updates the selection.
     */
    private void addImageTab(final int position, int resId) {
        ImageView tab = new ImageView(getContext());
        tab.setFocusable(true);
        tab.setClickable(true);
        tab.setImageResource(resId);
        tab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if(mEqualWidthTabs) {
        	LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        	imageViewParams.weight = 1.0f;
        	tab.setLayoutParams(imageViewParams);
        } else {
        	try {
				int width = getResources().getDrawable(resId).getIntrinsicWidth();
				int height = getResources().getDrawable(resId).getIntrinsicHeight();
	        	FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(width, height);
	        	tab.setLayoutParams(imageViewParams);
			} catch (Throwable t) {
				t.printStackTrace();
			}
        }
        tab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mEnableScroll) {
                    if (mTabClickListener != null && mTabClickListener.onTabClick(position)) {
                        return;
                    }
                    mViewPager.setCurrentItem(position, mSmoothSwitch);
                }
            }
        });
        mTabsContainer.addView(tab);
    }

    /**
     * Applies layout params, padding, pixel text size, typeface, colours and caps to every tab.
     * Padding is only used when tabs are neither equal-width nor expanding. In tip-above mode
     * child 0 is the tip; otherwise child 1 is. It reads the current item, so a pager must be
     * attached.
     */
    public void updateTabStyles() {
    	LogUtil.i(TAG, "updateTabStyles tabCount[" + mTabCount + "]");

        for (int i = 0; i < mTabCount; i++) {
            View v = mTabsContainer.getChildAt(i);

            v.setLayoutParams(mTabLayoutParams);

            if (!mEqualWidthTabs) {
                if (mShouldExpand) {
                    v.setPadding(0, 0, 0, 0);
                } else {
                    v.setPadding(mTabPaddingLeftRight, 0, mTabPaddingLeftRight, 0);
                }
            } else {
                v.setPadding(0, 0, 0, 0);
            }

            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                if(mEqualWidthTabs) {
                	tab.setGravity(Gravity.CENTER);
                }
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                tab.setTypeface(mTypeface, mTypefaceStyle);
                tab.setTextColor(i == mViewPager.getCurrentItem() ? mSelectTextColor : mNormalTextColor);

                if (mAllCaps) {
                    // Platforms older than ICE_CREAM_SANDWICH lack setAllCaps, so the stored text
                    // is upper-cased with the view's locale instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        tab.setAllCaps(true);
                    } else {
                        tab.setText(tab.getText().toString().toUpperCase(mLocale));
                    }
                }
            } else if (v instanceof ViewGroup) {
            	ViewGroup group = mIsWithTipIndicator ? (RelativeLayout) v : (LinearLayout)v;
            	for(int j = 0; j < group.getChildCount(); ++j){
            		TextView textView = (TextView)group.getChildAt(j);
            		if(mEqualWidthTabs) {
	                	textView.setGravity(Gravity.CENTER);
	                }
            		if(mTipAboveTabs){
	                	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, j == 0 ? mTipTextSize : mTextSize);
	                	textView.setTextColor(j == 0 ? mTipTextColor : i == mViewPager.getCurrentItem() ? mSelectTextColor : mNormalTextColor);
            		} else {
	                	textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, j == 1 ? mTipTextSize : mTextSize);
	                	textView.setTextColor(j == 1 ? mTipTextColor : i == mViewPager.getCurrentItem() ? mSelectTextColor : mNormalTextColor);
            		}
	                textView.setTypeface(mTypeface, mTypefaceStyle);

	                if (mAllCaps) {
	                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	                        textView.setAllCaps(true);
	                    } else {
	                        textView.setText(textView.getText().toString().toUpperCase(mLocale));
	                    }
	                }
            	}
            }
        }

    }

    /**
     * Runs only when expansion or equal margins are on and the width is constrained, and once per
     * rebuild because of mLayoutDone. If the tabs fit, expansion swaps in the weighted params,
     * while equal margins split the spare width: a 1080 px strip holding 3 tabs that total 780 px
     * gives 50 px on each side of each tab. Tabs wider than the strip are left alone.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!(!mShouldExpand && !mEqualMargin)) {
        	if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
	            final int tabContainerWidth = getMeasuredWidth();
	            int childrenWidth = 0;
	            for(int i = 0; i < mTabCount; ++i){
	            	childrenWidth += mTabsContainer.getChildAt(i).getMeasuredWidth();
	            }
	            if(!mLayoutDone && childrenWidth > 0 && tabContainerWidth > 0){
		            if(childrenWidth <= tabContainerWidth){
		            	if(!mEqualMargin){
				            for(int i = 0; i < mTabCount; ++i){
				            	View v = mTabsContainer.getChildAt(i);
	                            v.setLayoutParams(mWeightedTabParams);     
				            }
		            	} else {
		            		int margin = (tabContainerWidth - childrenWidth) / mTabCount / 2;
		            		for(int i = 0; i < mTabCount; ++i){
                                UIUtil.setLinearLayoutParams(mTabsContainer.getChildAt(i), margin, 0, margin, 0);
				            }
		            	}
		            }
		            mLayoutDone = true;
	            }
        	}
        }
    }

    /**
     * Scrolls so that the tab at tabPosition, moved by positionOffset pixels, sits mScrollOffset
     * from the left edge. In fixed-width mode the left spacer adds mScrollOffset back: with 200 px
     * tabs, tab 2 (left 400) scrolls to 400 and appears centred at 440. The first tab with no
     * offset always scrolls to 0.
     */
    private void scrollToTab(int tabPosition, int positionOffset) {
        final int tabCount = mTabCount;
        // With no tabs there is no child to read.
        if (tabCount == 0) return;

        View selectedChild = mTabsContainer.getChildAt(tabPosition);
        int newScrollX = selectedChild.getLeft() + positionOffset;

        if (mFixedTabWidth > 0) {
            newScrollX += mScrollOffset;
        }
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= mScrollOffset;
        }
        if (tabPosition == 0 && positionOffset == 0 && mFixedTabWidth > 0) {
            newScrollX = 0;
        }

        // Skips scrollTo when the target has not changed.
        if (newScrollX != mCurrentScrollTarget) {
            mCurrentScrollTarget = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    private Paint mTipPaint;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Icon adapters get no indicator or underline.
        if (isInEditMode() || mTabCount == 0) {
            return;
        }
        if (iconProviderOf(mViewPager.getAdapter()) != null) {
        	return;
        }
        final int height = getHeight();

        // draw indicator line

        // default: line below current tab
        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        // Child positions are measured inside the tab row, so the scroll view's left padding is
        // added to place them on this canvas.
        float lineLeft = currentTab.getLeft() + getPaddingLeft();
        float lineRight = currentTab.getRight() + getPaddingLeft();

        // if there is an offset, start interpolating left and right coordinates
        // between current and next tab
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            final float nextTabLeft = nextTab.getLeft() + getPaddingLeft();
            final float nextTabRight = nextTab.getRight() + getPaddingLeft();

            lineLeft = (mCurrentPositionOffset * nextTabLeft + (1f - mCurrentPositionOffset) * lineLeft);
            lineRight = (mCurrentPositionOffset * nextTabRight + (1f - mCurrentPositionOffset) * lineRight);
        }
        // Draws a bar under every tab, sized to its text and centred, using the indicator paint
        // for the current tab. Each tab must be a plain TextView in this mode.
        if (mIndicatorFitsText) {
            for (int i = 0; i < mTabCount; i++) {
                View currentView = mTabsContainer.getChildAt(i);
                float left = currentView.getLeft() + getPaddingLeft();
                float right = currentView.getRight() + getPaddingLeft();
                Paint paint = (i == mCurrentPosition) ? mIndicatorPaint : mUnselectedIndicatorPaint;
                TextView tab = (TextView) currentView;
                float textWidth = tab.getPaint().measureText(tab.getText().toString());
                left += (right - left - textWidth) / 2;
                right = left + textWidth;
                canvas.drawRect(left, height - mIndicatorHeight, right, height, paint);
            }
        } else {
	        // draw underline
	        if (mUnderlineColor != 0 && mUnderlineHeight != 0) {
	            canvas.drawRect(getPaddingLeft(), height - mUnderlineHeight, getWidth() - getPaddingRight(), height, mUnderlinePaint);
	        }
	
	        // With wrap or fixed widths, the bar covers the whole tab, inset by mUnderlinePadding
	        // on each side; in fixed-width mode no bar is drawn.
	        if (!mEqualWidthTabs) {
                if (mFixedTabWidth <= 0) {
                    canvas.drawRect(lineLeft + mUnderlinePadding, height - mIndicatorHeight, lineRight - mUnderlinePadding, height, mIndicatorPaint);
                }
	        } else {
	        	// Bar across the whole tab, inset by mIndicatorPadding when that is positive.
	        	if(mIndicatorFullWidth){
                    if (mIndicatorPadding > 0) {
                        canvas.drawRect(lineLeft + mIndicatorPadding, height - mIndicatorHeight, lineRight - mIndicatorPadding, height, mIndicatorPaint);
                    } else {
                        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mIndicatorPaint);
                    }
	        	} else {
	        		// Otherwise the bar is as wide as the current title and centred in the moving
	        		// span: a 360 px tab with 100 px of text gets a bar from 130 to 230 px.
	        		if(!mTipAboveTabs && !mIsWithTipIndicator){
		        		TextView tab = (TextView)currentTab;
		                float textWidth = tab.getPaint().measureText(tab.getText().toString());
		                float textLeft = lineLeft + (lineRight - lineLeft - textWidth) / 2;
		                float textRight = textLeft + textWidth;
		        		canvas.drawRect(textLeft, height - mIndicatorHeight, textRight, height, mIndicatorPaint);
		        	} else {
		        		TextView tab;
		        		// The title is child 1 in tip-above tabs and child 0 in tip-indicator
		        		// tabs.
		        		if(mTipAboveTabs){
		        			tab = (TextView)((LinearLayout)currentTab).getChildAt(1);
		        		} else {
		        			tab = (TextView)((RelativeLayout)currentTab).getChildAt(0);
		        		}
		                float textWidth = tab.getPaint().measureText(tab.getText().toString());
		                float textLeft = lineLeft + (lineRight - lineLeft - textWidth) / 2;
		                float textRight = textLeft + textWidth;
		        		canvas.drawRect(textLeft, height - mIndicatorHeight, textRight, height, mIndicatorPaint);
		        	}
	        	}

	        }
        }
    }

    public void setIndicatorColorResource(int resId) {
    	setIndicatorColor(resId, true);
    }

    /**
     * Keeps the plain colour and the skin id. A non-zero id colours the paint through the skin and
     * lets applySkin update it later; refresh redraws at once.
     */
    public void setIndicatorColor(int resId, boolean refresh) {
        mIndicatorColor = getResources().getColor(resId);
        indicatorColorResId = ResourceUtil.getSkinResId(resId);
        if(indicatorColorResId != 0) {
            mIndicatorPaint.setColor(SkinManager2.getInstance().getColor(resId));
        } else {
        	mIndicatorPaint.setColor(mIndicatorColor);
        }
        if(refresh){
            invalidate();
        }
    }

    /**
     * Value in pixels, used by the next draw.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        mIndicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public int getIndicatorHeight() {
        return mIndicatorHeight;
    }

    public void setUnderlineColor(int underlineColor) {
        mUnderlineColor = underlineColor;
        mUnderlinePaint.setColor(mUnderlineColor);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        mUnderlineColor = getResources().getColor(resId);
        mUnderlinePaint.setColor(mUnderlineColor);
        invalidate();
    }

    public int getUnderlineColor() {
        return mUnderlineColor;
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        mDividerColor = getResources().getColor(resId);
        invalidate();
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        mUnderlineHeight = underlineHeightPx;
        invalidate();
    }

    public int getUnderlineHeight() {
        return mUnderlineHeight;
    }

    public void setDividerPadding(int dividerPaddingPx) {
        mDividerPadding = dividerPaddingPx;
        invalidate();
    }

    public int getDividerPadding() {
        return mDividerPadding;
    }

    /**
     * Only read by the next scrollToTab call; in fixed-width mode the spacers keep the width set
     * at construction.
     */
    public void setScrollOffset(int scrollOffsetPx) {
        mScrollOffset = scrollOffsetPx;
        invalidate();
    }

    public int getScrollOffset() {
        return mScrollOffset;
    }

    /**
     * Once mLayoutDone is set, requestLayout alone does not reapply expansion; that needs a
     * rebuild.
     */
    public void setShouldExpand(boolean shouldExpand) {
        mShouldExpand = shouldExpand;
        requestLayout();
    }

    public boolean getShouldExpand() {
        return mShouldExpand;
    }

    /**
     * Read by onMeasure after the next rebuild.
     */
    public void setIsEqualMargin(boolean equalMargin){
    	mEqualMargin = equalMargin;
    }
    
    public boolean getAllCaps() {
        return mAllCaps;
    }

    /**
     * Existing tabs pick this up on the next updateTabStyles.
     */
    public void setAllCaps(boolean allCaps) {
        mAllCaps = allCaps;
    }

    /**
     * Value in pixels. Restyles the tabs at once, so a pager must be attached once tabs exist.
     */
    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    public int getTextSize() {
        return mTextSize;
    }

    public void setTypeface(Typeface typeface, int style) {
        mTypeface = typeface;
        mTypefaceStyle = style;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        mTabPaddingLeftRight = paddingPx;
        updateTabStyles();
    }

    public int getTabPaddingLeftRight(){
    	return mTabPaddingLeftRight;
    }
        
    /**
     * true makes tab taps switch pages with animation; false jumps straight to the page.
     */
    public void setNoSlidingSwitch(boolean smooth){
    	mSmoothSwitch = smooth;
    }

    public int getUnderlinePadding() {
        return mUnderlinePadding;
    }

    public void setUnderlinePadding(int underlinePadding) {
        this.mUnderlinePadding = underlinePadding;
        invalidate();
    }

    public boolean isWithTipIndicator(){
        return mIsWithTipIndicator;
    }

    /**
     * Tabs already built are rebuilt with or without their tip.
     */
    public void setIsWithTipIndicator(boolean isWithTipIndicator){
        this.mIsWithTipIndicator = isWithTipIndicator;
        // Rebuilds only when a pager with an adapter is set; otherwise the first setViewPager uses
        // the flag.
        notifyDataSetChanged();
    }

    public int getTipViewSize(){
        return mTipViewSize;
    }

    /**
     * Value in dp, used only by tabs built after the call.
     */
    public void setTipViewSize(int size){
        mTipViewSize = size;
    }

    public int getTipViewRightMargin(){
        return mTipViewRightMargin;
    }

    /**
     * Pixels, used only by tabs built after the call; -1 restores the default.
     */
    public void setTipViewRightMargin(int mTipViewRightMargin){
        this.mTipViewRightMargin = mTipViewRightMargin;
    }

    /**
     * Expects the SavedState written by onSaveInstanceState; the restored position is used for
     * drawing, and a new layout pass is requested.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mCurrentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = mCurrentPosition;
        return savedState;
    }

    /**
     * Carries the current tab index along with the parent state; the Parcel read order must match
     * writeToParcel.
     */
    static class SavedState extends BaseSavedState {
        int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(position);
        }

        /**
         * Creator that Parcelable requires to rebuild states from a Parcel.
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

    /**
     * Keeps the strip in step with the pager, then forwards each callback to pageChangeListener.
     */
    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            // Turns the page fraction into pixels of the current tab: 0.5 of a 360 px tab scrolls
            // 180 px past its left edge.
            scrollToTab(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
            invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling stops, the strip settles on the exact current tab in case the last
            // scroll callback came mid-way.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(mViewPager.getCurrentItem(), 0);
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Recolours the tabs for the page the pager has settled on, including after swipes and
            // icon-tab taps.
            updateSelectedTab(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

	/**
	 * Resolves the indicator and tab text colours from the skin again for each non-zero id, then
	 * restyles the tabs so they take the new colours.
	 */
	@Override
	public void applySkin(boolean needRefresh) {
        super.applySkin(needRefresh);

        LogUtil.i(TAG, "applySkin mIndicatorColorResId[" + indicatorColorResId + "] mSelectColorId[" + selectTextColorId + "] mNormalColorId[" + normalTextColorId + "]");

	    if(indicatorColorResId != 0) {
	    	mIndicatorPaint.setColor(SkinManager2.getInstance().getColor(indicatorColorResId));
	    }

	    if(selectTextColorId != 0) {
	    	mSelectTextColor = SkinManager2.getInstance().getColor(selectTextColorId);
	    }

	    if(normalTextColorId != 0) {
	    	mNormalTextColor = SkinManager2.getInstance().getColor(normalTextColorId);
	    }

	    updateTabStyles();
	}
}
