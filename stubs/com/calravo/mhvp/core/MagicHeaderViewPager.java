/* Stand-in for the MagicHeaderViewPager library (com.calravo.mhvp, only partly in the first commit):
   a ViewPager under a shared header (custom header views plus a tabs area). As the current page
   scrolls, the header slides up until only the tabs area remains below the floating height. */
package com.calravo.mhvp.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calravo.mhvp.core.layout.SizeSensitiveLinearLayout;
import com.calravo.mhvp.core.layout.TranslatableLinearLayout;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;

public abstract class MagicHeaderViewPager extends FrameLayout implements OuterScroller {

    public interface OnHeaderScrollListener {
        void onHeaderScroll(int scrollY);
    }

    private ScrollableViewPager mViewPager;
    private TranslatableLinearLayout mHeader;
    private SizeSensitiveLinearLayout mHeaderCustom;
    private LinearLayout mTabsContainer;
    private View mTabsArea;
    private PagerSlidingTabStrip mPagerSlidingTabStrip;
    private OnHeaderScrollListener mOnHeaderScrollListener;
    private final SparseArray<InnerScroller> mInnerScrollers = new SparseArray<InnerScroller>();
    private int mHeaderScroll = 0;

    public MagicHeaderViewPager(Context context) {
        this(context, null);
    }

    public MagicHeaderViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicHeaderViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ScrollableViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mHeader = new TranslatableLinearLayout(context);
        mHeader.setOrientation(LinearLayout.VERTICAL);
        mHeaderCustom = new SizeSensitiveLinearLayout(context);
        mHeaderCustom.setOrientation(LinearLayout.VERTICAL);
        mHeader.addView(mHeaderCustom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.VERTICAL);
        mHeader.addView(mTabsContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mHeader, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mHeader.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                if (bottom - top != oldBottom - oldTop) {
                    for (int i = 0; i < mInnerScrollers.size(); i++) {
                        mInnerScrollers.valueAt(i).adjustEmptyHeaderHeight();
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                syncPagesPosition(position);
                InnerScroller current = mInnerScrollers.get(position);
                if (current != null) {
                    current.syncScroll();
                }
            }
        });
        initTabsArea(mTabsContainer);
    }

    /** Fills the tabs area below the custom header views. */
    protected abstract void initTabsArea(LinearLayout container);

    /** Height that stays covered at the top (for example a floating title bar); 0 by default. */
    public int getFloatingHeight() {
        return 0;
    }

    public void setTabsArea(View tabsArea) {
        mTabsArea = tabsArea;
    }

    public void setPagerSlidingTabStrip(PagerSlidingTabStrip strip) {
        mPagerSlidingTabStrip = strip;
        if (strip != null && mViewPager.getAdapter() != null) {
            strip.setViewPager(mViewPager);
        }
    }

    public PagerSlidingTabStrip getPagerSlidingTabStrip() {
        return mPagerSlidingTabStrip;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setPagerAdapter(PagerAdapter adapter) {
        if (adapter instanceof OuterPagerAdapter) {
            ((OuterPagerAdapter) adapter).b(this);
        }
        mInnerScrollers.clear();
        mViewPager.setAdapter(adapter);
        if (mPagerSlidingTabStrip != null && adapter != null) {
            mPagerSlidingTabStrip.setViewPager(mViewPager);
        }
    }

    public void addHeaderView(View view) {
        mHeaderCustom.addView(view);
    }

    public void setOnHeaderScrollListener(OnHeaderScrollListener listener) {
        mOnHeaderScrollListener = listener;
    }

    /** Brings every page other than currentIndex in line with the header's present position. */
    public void syncPagesPosition(int currentIndex) {
        for (int i = 0; i < mInnerScrollers.size(); i++) {
            if (mInnerScrollers.keyAt(i) != currentIndex) {
                mInnerScrollers.valueAt(i).syncScroll();
            }
        }
    }

    private int getTabsHeight() {
        return mTabsArea != null ? mTabsArea.getHeight() : mTabsContainer.getHeight();
    }

    private int getMaxHeaderScroll() {
        return Math.max(0, getHeaderHeight() - getTabsHeight() - getFloatingHeight());
    }

    @Override
    public int getCurrentInnerScrollerIndex() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public int getHeaderHeight() {
        return mHeader.getHeight() > 0 ? mHeader.getHeight() : mHeader.getMeasuredHeight();
    }

    @Override
    public int getHeaderVisibleHeight() {
        return getHeaderHeight() - mHeaderScroll;
    }

    @Override
    public void onInnerScroll(int index, int scrollY) {
        if (index != getCurrentInnerScrollerIndex()) {
            return;
        }
        int scroll = Math.max(0, Math.min(scrollY, getMaxHeaderScroll()));
        if (scroll != mHeaderScroll) {
            mHeaderScroll = scroll;
            mHeader.translateTo(-scroll);
            if (mOnHeaderScrollListener != null) {
                mOnHeaderScrollListener.onHeaderScroll(scroll);
            }
        }
    }

    @Override
    public void registerInnerScroller(int index, InnerScroller scroller) {
        if (scroller != null) {
            mInnerScrollers.put(index, scroller);
        }
    }

    @Override
    public void updateRefreshState(boolean refreshing) {
    }
}
