/*
 * Splits a flat list into pages of mPageSize items, shows each page in its own DyListView inside a
 * looping ViewPager with dot indicators, and advances one page every 8 seconds. With more than one
 * page, the page list gets a copy of the last page in front and a copy of the first page at the
 * end. The pager starts at position 1, and when it lands on one of these copies it jumps without
 * animation to the matching real page. setData stops the timer, rebuilds the pages, the dots and
 * the adapter, then restarts the timer. Each page selection restarts the timer, and detaching from
 * the window stops it. The pager reports its tallest page through getHeight, which resizes the
 * outer layout.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.adapter.DyCardPagerAdapter;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyCardPageData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CompleteViewPager;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class DyCardPagerView extends BaseLazyLinearlayout implements DyItemViewBase, CompleteViewPager.MaxHeightListener {
    private DyTextView mCardTitleView;
    private DyArrowsTextView mCardMoreView;
    private DyTextData mRightMoreData;
    private LinearLayout mIndicatorView;
    private CompleteViewPager mViewPagerContentLayout;
    private DyCardPagerAdapter mAdapter;
    private RelativeLayout mPagerLayoutView;
    private List<View> mViewList;
    private DyCardPageData mDyCardPageData;
    /**
     * Items per page; setData replaces this default with the data's page size.
     */
    private int mPageSize = 5;
    /**
     * Current pager position, counting the padding pages, so the dot at this index is the dot for
     * this position.
     */
    private int mIndex = 0;
    /**
     * Each tick moves mIndex forward by one and wraps to 0 after the last position. Example with 3
     * real pages (5 entries): from 3 it goes to 4, which equals size - 1, so the pager animates to
     * 1. The runnable does not re-post itself; the next tick comes from onPageSelected calling
     * autoScroll.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mViewPagerContentLayout != null) {
                if (mIndex < mAdapter.getCount() - 1) {
                    mIndex++;
                } else {
                    mIndex = 0;
                }
                if (mIndex == 0) {
                    mViewPagerContentLayout.setCurrentItem(mViewList.size() - 2, true);
                } else if (mIndex == mViewList.size() - 1) {
                    mViewPagerContentLayout.setCurrentItem(1, true);
                } else {
                    mViewPagerContentLayout.setCurrentItem(mIndex, true);
                }
            }
        }
    };

    public DyCardPagerView(Context context) {
        super(context);
    }

    public DyCardPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is only posted when there is more than one page, so cleanup uses the same
        // check.
        if (Util.getCount(mViewList) > 1) {
            stopScroll();
        }
    }

    /**
     * Adds one dot per pager entry, padding pages included, so dot indices match pager positions.
     * The first and last dots are hidden. With a single page, dot 0 is both first and last, so no
     * dot shows.
     */
    private void addIndicator() {
        if (null != mIndicatorView) {
            mIndicatorView.removeAllViews();
            int width = (int) (18 * getContext().getResources().getDisplayMetrics().density);
            int dataSize = mViewList.size();
            for (int i = 0; i < dataSize; i++) {
                ImageView imageView = new ImageView(getContext());
                // Width is 18dp converted with the screen density, but the height of 20 is raw
                // pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 20);
                params.gravity = Gravity.CENTER;
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(params);
                try {
                    if (i == mIndex) {
                        imageView.setImageResource(R.drawable.dy_topic_checked);
                    } else {
                        imageView.setImageResource(R.drawable.dy_topic_unchecked);
                    }
                    imageView.setVisibility((0 == i || dataSize - 1 == i) ? GONE : VISIBLE);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                mIndicatorView.addView(imageView, i);
            }
        }
    }

    /**
     * Indicator child index equals pager position, so the pager position passed in marks the
     * matching dot.
     */
    private void selectIndicator(int selectPosition) {
        if (null != mIndicatorView && mIndicatorView.getChildCount() > 0) {
            for (int i = 0; i < mIndicatorView.getChildCount(); i++) {
                ImageView imageView = (ImageView) mIndicatorView.getChildAt(i);
                if (null != imageView) {
                    try {
                        if (i == selectPosition) {
                            imageView.setImageResource(R.drawable.dy_topic_checked);
                        } else {
                            imageView.setImageResource(R.drawable.dy_topic_unchecked);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void setListViewData(DyBaseData.PointData pointData, DyBaseData dyBaseData) {
        mViewList = new ArrayList<>();
        if (null != dyBaseData) {
            // The list data must be a DyListData, otherwise this cast throws.
            DyListData dyListData = (DyListData) dyBaseData;
            int dataSize = Util.getCount(dyListData.getData());
            if (dataSize > 0) {
                List<DyBaseData> tempList = new ArrayList<>();
                // Rounds up. For example, 12 items with a page size of 5 give 3 pages.
                int rowCount = dataSize % mPageSize == 0 ? dataSize / mPageSize : dataSize / mPageSize + 1;
                for (int i = 0; i < rowCount; i++) {
                    List<DyBaseData> listDataList = DyHelper.sublistByPage(mPageSize, i, dyListData.getData());
                    if (Util.getCount(listDataList) > 0) {
                        // 最外层用DyList包裹起来传入到DyListView
                        DyListData data = new DyListData();
                        data.setData(listDataList);
                        tempList.add(data);
                    }
                }
                if (Util.getCount(tempList) > 0) {
                    // Pad both ends with the opposite page so the pager can loop
                    if (tempList.size() > 1) {
                        // Pages A,B,C become C,A,B,C,A; after the insert, get(1) is the original
                        // first page A.
                        tempList.add(0, tempList.get(tempList.size() - 1));
                        tempList.add(tempList.get(1));
                    }
                    // Starting at 0 with padding makes each real page's extra text its item
                    // offset. With page size 5, C,A,B,C,A get -5, 0, 5, 10, 15, so A, B and C get
                    // 0, 5 and 10. A single unpadded page starts at 1 and gets 0.
                    int count = tempList.size() > 1 ? 0 : 1;
                    for (DyBaseData data : tempList) {
                        // A null page is skipped without advancing count, which shifts the offsets
                        // of the pages after it.
                        if (null != data) {
                            DyListView mDyListView = new DyListView(mContext);
                            mDyListView.setStatisticsData(0, 0, String.valueOf((count - 1) * mPageSize), pointData, data);
                            mViewList.add(mDyListView);
                            count++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts one tick after 8 seconds; callers call stopScroll first so ticks do not pile up.
     */
    public void autoScroll() {
        if (mViewPagerContentLayout != null) {
            mViewPagerContentLayout.postDelayed(mRunnable, 8000);
        }
    }

    @Override
    public void getHeight(int height){
        try{
            if(null == mPagerLayoutView){
                return;
            }
            int dpMore = Util.dpToPixel(mContext,90);
            // The outer layout is 90dp taller than the pager area. Example: layout 800px and 90dp
            // = 270px give 530; a reported 600 differs, so the layout becomes 870px.
            int viewPageHeight = mPagerLayoutView.getHeight() - dpMore;
            // Skipping the resize when the heights already match stops repeated layout passes from
            // resizing again.
            boolean needSetHeight = (height != viewPageHeight);
            LogUtil.i("DyCardPagerView","getHeight  height ["+height+"] viewPageHeight ["+viewPageHeight+"]");
            if(needSetHeight){
                mPagerLayoutView.postDelayed(() -> UIUtil.setLinearLayoutParams(mPagerLayoutView,ViewGroup.LayoutParams.MATCH_PARENT,height + dpMore),500);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_card_page_view;
    }

    @Override
    public void initChildView(View view) {
        mPagerLayoutView = (RelativeLayout) view.findViewById(R.id.pager_layout);
        mCardTitleView = (DyTextView) view.findViewById(R.id.card_title_view);
        mCardMoreView = (DyArrowsTextView) view.findViewById(R.id.card_more_view);
        mViewPagerContentLayout = (CompleteViewPager) view.findViewById(R.id.view_pager_content_layout);
        mViewPagerContentLayout.setSetMaxHeight(true);
        mViewPagerContentLayout.setMaxHeightListener(this);
        mIndicatorView = (LinearLayout) view.findViewById(R.id.indicator_view);
        mCardMoreView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (null != mRightMoreData && null != mRightMoreData.getSkipModel()) {
                ComponentModelUtil.openSkip(getContext(), mRightMoreData.getSkipModel());
                // mDyCardPageData is set in the same setData call as mRightMoreData, so it is
                // non-null here.
                DyHelper.sendPositionStatistics(mContext,0,mDyCardPageData.getTrace(),mRightMoreData);
            }
        }));
        // Keeps up to three pages on each side of the current one alive.
        mViewPagerContentLayout.setOffscreenPageLimit(3);
        mViewPagerContentLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restarting the timer on every selection, including those caused by the timer, is
                // what keeps auto-scroll running.
                mIndex = position;
                selectIndicator(mIndex);
                stopScroll();
                autoScroll();
                LogUtil.i("DyCardPagerView", "is scroll");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On any scroll-state change while resting on a padding page, jumps without
                // animation to its real twin: position 0 goes to size - 2 and the last position
                // goes to 1. That jump fires onPageSelected, which updates mIndex and the dot.
                if (Util.getCount(mViewList) > 1) {
                    if (mIndex == 0) {
                        mViewPagerContentLayout.setCurrentItem(mViewList.size() - 2, false);
                    } else if (mIndex == mViewList.size() - 1) {
                        mViewPagerContentLayout.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    @Override
    public void setData(DyBaseData data) {
        if (null == data) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (data instanceof DyCardPageData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            // The index is reset and the timer stopped before rebuilding, so a pending tick cannot
            // act on the old page list.
            mIndex = 0;
            stopScroll();
            mDyCardPageData = (DyCardPageData) data;
            mPageSize = mDyCardPageData.getPageSize();
            mCardTitleView.setData(mDyCardPageData.getTitle());
            mRightMoreData = mDyCardPageData.getMore();
            mCardMoreView.setData(mRightMoreData);
            setListViewData(mDyCardPageData.getTrace(), mDyCardPageData.getList());
            if (Util.getCount(mViewList) > 0) {
                addIndicator();
                mAdapter = new DyCardPagerAdapter(mViewList);
                mViewPagerContentLayout.setAdapter(mAdapter);
                if (mViewList.size() > 1) {
                    // Starts on position 1, the first real page, skipping the front padding copy.
                    mViewPagerContentLayout.setCurrentItem(1);
                    stopScroll();
                    autoScroll();
                }
            }
        }
    }

    /**
     * Removes every pending post of the shared runnable from the pager's queue.
     */
    public void stopScroll() {
        if (mViewPagerContentLayout != null) {
            mViewPagerContentLayout.removeCallbacks(mRunnable);
        }
    }
}
