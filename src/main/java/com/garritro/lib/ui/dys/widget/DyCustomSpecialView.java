/*
 * Shows a horizontally swiping banner carousel built from the DyImageTagData items of a list
 * model, with dot indicators, optional looping and a timed auto-advance. setData unwraps the model
 * and passes the filtered items through initSpecialPagerView to initPager. initPager rebuilds the
 * adapter, binds each page's image, tag and click handler, redraws the indicator and starts the
 * timer. The timer is mRunnable posted on the pager: it changes the page, and the resulting page
 * selection stops and reposts it, so the chain runs one step at a time. mIsStarted records whether
 * a post is pending; touch, visibility, attach and fragment checks stop or restart it, while
 * clicks and page selections feed statistics through DyHelper.
 */
package com.garritro.lib.ui.dys.widget;

import android.app.Activity;
import android.content.Context;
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
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.model.CytSourceParam;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.adapter.SpecialAppPagerAdapter;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyBannerData;
import com.garritro.lib.ui.dys.model.group.DyImageTagData;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Only the DyListData and DyBannerData paths of setData build content; the other DyItemViewBase
 * entry points are forwarded to DyItemViewDispatch.
 */
public class DyCustomSpecialView extends RelativeLayout implements DyItemViewBase {

    private static final String TAG = DyCustomSpecialView.class.getSimpleName();

    /**
     * Delay in milliseconds between posting mRunnable and the next automatic page change; each
     * page selection restarts the full delay.
     */
    private static final int AUTO_SCROLL_TIMER = 3000;

    /**
     * Optional outer pager that is asked not to intercept touches, so swipes stay inside this
     * banner; null leaves parent interception unchanged.
     */
    private ViewPager mParentPager;
    private ViewGroup mParentView;

    private ViewPager mPager;

    /**
     * Filtered banner items; page click tags and statistics lookups index into it, so it must be
     * set before initPager runs.
     */
    private List<DyImageTagData> mSpecialList;

    private SpecialAppPagerAdapter mAdapter;

    private RelativeLayout.LayoutParams mPagerLayoutParams;

    private OnPageChangeListener mOnPageChageListener;
    private Activity mAttachedActivity;
    private Fragment mAttachedFragment;

    /**
     * Current adapter position, not banner index: in loop mode position 1 is the first banner, so
     * the banner index is mIndex - 1.
     */
    private int mIndex = 0;
    private int mCornerRadius = 0;
    private int mDefaultColorId = 0;

    private boolean mIsAutoScroll = true;
    private boolean mShowIndicator = true;

    private boolean mUseRounderCornerBanner = true;

    private LinearLayout mIndexLayout;

    private int mImageWidth;
    private int mImageHeight;

    /**
     * True while an auto-scroll post is believed pending; callers check it before autoScroll so a
     * second post is not queued.
     */
    private boolean mIsStarted = false;

    /**
     * Last visibility from onVisibilityChanged; it starts at 0, which equals View.VISIBLE, so the
     * view counts as visible before any callback.
     */
    private int mVisibility;

    private int mBannerSize;

    private RoundCornerImageView mRoundCornerImage;

    private DyBaseData.PointData mDyStatisticsData;

    /**
     * Section sort value taken from DyBannerData and sent one-based with home banner clicks.
     */
    private int sort = 0;

    public DyCustomSpecialView(Context context) {
        this(context, null);
    }

    public DyCustomSpecialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DyCustomSpecialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_custom_special_view, this);
        mPager = findViewById(R.id.image_pager);
        mIndexLayout = findViewById(R.id.indicator_view);
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        mOnPageChageListener = onPageChangeListener;
    }

    /**
     * Builds one dot per real banner. In loop mode, positions 1 to count-2 map to children 0 to
     * count-3, so the two copy pages get no dot. Each dot is 18dp wide and 20 pixels tall, and the
     * dot whose position equals mIndex starts selected. With indicators off or one page, the
     * layout is hidden.
     */
    private void addIndexView() {
        mIndexLayout.removeAllViews();

        boolean showIndicator = mShowIndicator && mAdapter.getCount() > 1;
        if (showIndicator) {
            int marginLeft = (int) (18 * getContext().getResources().getDisplayMetrics().density);
            int end = mAdapter.canLoop() ? mAdapter.getCount() - 1 : mAdapter.getCount();
            for (int i = mAdapter.canLoop() ? 1 : 0; i < end; i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(marginLeft, 20);
                lp.gravity = Gravity.CENTER;
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setLayoutParams(lp);
                try {
                    if (i == mIndex) {
                        imageView.setImageResource(R.drawable.ind_selected);
                    } else {
                        imageView.setImageResource(R.drawable.ind_unselect);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The child index is the banner index, so updateSelectIndex finds each dot by the
                // same offset.
                mIndexLayout.addView(imageView, mAdapter.canLoop() ? i - 1 : i);
            }
            mIndexLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mIndexLayout, View.VISIBLE);
        } else {
            mIndexLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mIndexLayout, View.GONE);
        }
    }

    /**
     * Unlike stopAutoScroll, this removes the pending post even when auto scroll is disabled; it
     * is used when the view stops being visible.
     */
    private void clearCallback() {
        mIsStarted = false;
        if (mPager != null) {
            mPager.removeCallbacks(mRunnable);
        }
    }

    private void disallowParentViewIntercept(boolean disallow) {
        if (null != mParentPager) {
            mParentPager.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Rebuilds the carousel for bannerSize items. bannerData and mSpecialList must match, because
     * each page reads both by the same index. tagSize, when non-zero, becomes the indicator's
     * bottom margin in pixels.
     */
    private void initPager(final int bannerSize, final List<DyImageTagData> bannerData, boolean isShowCicle, int tagSize) {
        // One page layout id per banner; the adapter builds its pages from this array.
        int[] tmp = new int[bannerSize];
        for (int i = 0; i < bannerSize; i++) {
            tmp[i] = R.layout.dy_list_viewpager_header_child_round_corner;
        }
        //如果大于1，并且可以循环
        mIndex = bannerSize == 1 ? 0 : 1;
        // Without looping there are no copy pages, so the first banner sits at position 0.
        if (!isShowCicle) {
            mIndex = 0;
        }
        // The layout params and listener are set only on the first call; later calls replace just
        // the adapter. The listener reads mAdapter at event time, so it follows the new adapter.
        if (mAdapter == null) {
            mPagerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mPager.setLayoutParams(mPagerLayoutParams);
            mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    // When scrolling settles on a copy page, jump without animation to the real
                    // page it mirrors. With 3 banners and 5 pages, page 4 jumps to 1 and page 0
                    // jumps to 3, which makes the loop look endless.
                    if (state == ViewPager.SCROLL_STATE_IDLE) {
                        if (mAdapter.canLoop()) {
                            if (mPager.getCurrentItem() == mAdapter.getCount() - 1) {
                                mPager.setCurrentItem(1, false);
                            } else if (mPager.getCurrentItem() == 0) {
                                mPager.setCurrentItem(mAdapter.getCount() - 2, false);
                            }
                        }
                    }
                    // Restarts the timer after a manual swipe settles, since the drag stopped it;
                    // the mIsStarted check avoids a second post when onPageSelected already queued
                    // one.
                    if (state == ViewPager.SCROLL_STATE_IDLE && !isDetached && !mIsStarted && isVisibleInScreen() && BaseApplication.isActive()) {
                        autoScroll();
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Calling stopAutoScroll and then autoScroll resets the 3000 ms delay; this is
                    // also what keeps auto scroll going after mRunnable changes the page.
                    mIndex = position;
                    updateSelectIndex(mIndex);
                    stopAutoScroll();
                    autoScroll();
                    if (!isDetached && isVisibleInScreen() && BaseApplication.isActive()) {
                        int sendInt = 0;
                        // Statistics use the banner index, which in loop mode is the adapter
                        // position minus one; a null item skips them.
                        if (mAdapter.canLoop()) {
                            sendInt = mIndex - 1;
                        } else {
                            sendInt = mIndex;
                        }
                        DyBaseData bannerItem = Util.getItem(mSpecialList, sendInt);
                        if (bannerItem != null) {
                            DyHelper.statisticsExposureOrClick(getContext(), 1, sendInt, mDyStatisticsData, bannerItem);
                            DyHelper.sendKnowledgeBannerGio(1, bannerItem.getSkipModel());
                        }

                        if (mOnPageChageListener != null) {
                            // Maps the position to a banner index with a non-negative modulo: with
                            // 3 banners, position 0 gives ((-1 % 3) + 3) % 3 = 2 and position 4
                            // gives 0.
                            mOnPageChageListener.onPageSelected(((position - 1) % mSpecialList.size() + mSpecialList.size()) % mSpecialList.size());
                        }

                    }

                }
            });

            mPager.setPageMargin(0);

        }

        // Width is the screen width less dip2px of 30, and the height keeps a 345:100 ratio. For
        // example, with widthPixels 1080 and dip2px returning 90, width is 990 and height is 990 *
        // 100 / 345 = 286 after integer division.
        int tmpPicSize = getContext().getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(getContext(), 15 * 2);
        mAdapter = new SpecialAppPagerAdapter(getContext(), tmp);
        mAdapter.setLoopEnabled(isShowCicle);
        mPager.setAdapter(mAdapter);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each page is bound inside its own try, so one failing page does not stop the rest
            // from being bound.
            try {
                // when looping, the first and last pages are copies of the last and first banner
                int tmpValue = i;
                // With 3 banners, page 0 binds banner 2, page 4 (bannerData.size() + 1) binds
                // banner 0, and pages 1 to 3 bind banners 0 to 2.
                if (mAdapter.canLoop()) {
                    if (i == 0) {
                        tmpValue = bannerData.size() - 1;
                    } else if (i == bannerData.size() + 1) {
                        tmpValue = 0;

                    } else {
                        tmpValue = i - 1;
                    }
                }
                DyRoundCornerImageView bannerImage = (DyRoundCornerImageView) mAdapter.getPageView(i).findViewById(R.id.banner_image_round);
                DyTextView tagView = mAdapter.getPageView(i).findViewById(R.id.banner_tag_view);
                // Only the first tag is used; it is hidden when the tag array is missing or empty,
                // or when its text is made only of spaces.
                if (bannerData.get(tmpValue).getTag() != null && bannerData.get(tmpValue).getTag().length > 0) {
                    DyTextData tagTextData = bannerData.get(tmpValue).getTag()[0];
                    tagView.setData(tagTextData);
                    boolean isShow = !isAllSpace(tagTextData);
                    int tagVisibility = isShow ? View.VISIBLE : View.GONE;
                    tagView.setVisibility(tagVisibility);
                    VdsAgent.onSetViewVisibility(tagView, tagVisibility);
                } else {
                    tagView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(tagView, GONE);
                }

                // A zero radius leaves the image's own corners; disabling rounded banners forces
                // square corners.
                if (mUseRounderCornerBanner) {
                    if (mCornerRadius > 0) {
                        bannerImage.setCornerRadius(mCornerRadius, mCornerRadius, mCornerRadius, mCornerRadius);
                    }
                } else {
                    bannerImage.setCornerRadius(0, 0, 0, 0);
                }
                bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                UIUtil.setRelativeLayoutParams(bannerImage, tmpPicSize, tmpPicSize * 100 / 345);
                bannerImage.setData(bannerData.get(tmpValue).getImg());
                // The item rides on the view tag so the click handler can read it back;
                // finalTmpValue keeps this page's banner index for one-based position statistics.
                bannerImage.setTag(mSpecialList.get(tmpValue));
                int finalTmpValue = tmpValue;
                bannerImage.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    if (v.getTag() instanceof DyImageTagData) {
                        DyImageTagData item = (DyImageTagData) v.getTag();
                        if (item.getSkipModel() == null) {
                            return;
                        }
                        SkipModel skipModel = item.getSkipModel();
                        ComponentModelUtil.openSkip(DyCustomSpecialView.this.getContext(), skipModel);
                        DyHelper.sendPositionStatistics(DyCustomSpecialView.this.getContext(), finalTmpValue + 1, DyCustomSpecialView.this.mDyStatisticsData, item);
                        DyHelper.sendKnowledgeBannerGio(2, skipModel);
                        // Type 135 targets carry a JSON toUrl with an sn string. Its title,
                        // decoded as UTF-8, and its entityId are sent along with the one-based
                        // section and banner positions. Any parse or decode failure is caught and
                        // only printed, after the skip and other statistics have already run.
                        if (135 == skipModel.getType()) {
                            try {
                                SkipModel.ToUrlInfo toUrlInfo = Util.parseJson(skipModel.getToUrl(), SkipModel.ToUrlInfo.class);
                                if (toUrlInfo != null && !TextUtils.isEmpty(toUrlInfo.getSn())) {
                                    Map<String, String> map = CytSourceParam.getSnMap(toUrlInfo.getSn());
                                    StatisticsUtil.onGioHomeBannerClick(URLDecoder.decode(map.get("title"), "utf-8"), map.get("entityId"), sort + 1, finalTmpValue + 1);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        addIndexView();
        // A zero tagSize keeps the layout's own bottom margin.
        if (tagSize != 0) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) mIndexLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.bottomMargin = tagSize;
            }
        }


        if (bannerSize > 1) {
            // Keeps every page alive off screen, so the views bound above are not torn down by the
            // pager.
            mPager.setOffscreenPageLimit(mAdapter.getCount());
            mPager.setCurrentItem(isShowCicle ? 1 : 0);
        }

        // Aligns the pager with mIndex when the branch above did not run, such as with a single
        // banner.
        if (mPager.getCurrentItem() != mIndex) {
            mPager.setCurrentItem(mIndex);
        }

        // A single banner never auto-scrolls.
        if (bannerSize > 1 && !mIsStarted) {
            autoScroll();
        }
    }

    /**
     * True only for non-empty text made entirely of spaces; null data or empty text returns false,
     * so that tag stays visible.
     */
    private boolean isAllSpace(DyTextData tagTextData) {
        return tagTextData != null && !TextUtils.isEmpty(tagTextData.getText()) && TextUtils.isEmpty(tagTextData.getText().replace(" ", ""));
    }

    /**
     * Marks the dot for the given adapter position and clears the others, using the same ranges
     * and child offset as addIndexView. In loop mode the copy positions 0 and count-1 match no
     * dot, so none is marked until the jump back selects a real page.
     */
    private void updateSelectIndex(int index) {

        if (mAdapter == null) {
            return;
        }
        int tmpCount = (mShowIndicator && mAdapter.getCount() > 1) ? 1 : 0;
        if (tmpCount <= 0) {
            return;
        }

        int indexSize = mAdapter.canLoop() ? 1 : 0;
        int length = mAdapter.getCount();
        if (indexSize > 0) {
            length -= 1;
        }

        for (int i = mAdapter.canLoop() ? 1 : 0; i < length; i++) {
            ImageView v = (ImageView) mIndexLayout.getChildAt(mAdapter.canLoop() ? i - 1 : i);
            if (v != null) {
                try {
                    if (i == index) {
                        v.setImageResource(R.drawable.ind_selected);
                    } else {
                        v.setImageResource(R.drawable.ind_unselect);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Queues one mRunnable after the delay. It does not check mIsStarted itself, so callers check
     * that flag or call stopAutoScroll first. Nothing is posted when there is no adapter, auto
     * scroll is off, or the attached fragment's parent fragment is hidden.
     */
    public void autoScroll() {
        if (mAdapter == null || !mIsAutoScroll) {
            return;
        }
        if ((mAttachedFragment != null && mAttachedFragment.getParentFragment() != null
                && mAttachedFragment.getParentFragment().isHidden())) {
            return;
        }
        mIsStarted = true;
        mPager.postDelayed(mRunnable, AUTO_SCROLL_TIMER);
    }

    /**
     * Runs once per post and does not repost itself; the page change it causes fires
     * onPageSelected, which queues the next run.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || mPager == null || mSpecialList == null) {
                return;
            }
            // Advances mIndex and wraps to 0 past the last position. With 5 pages in loop mode, 3
            // becomes 4, which is the copy of banner 0, and the idle handler then jumps to 1.
            if (mIndex < mAdapter.getCount() - 1) {
                ++mIndex;
            } else {
                mIndex = 0;
            }

            if (mAdapter.canLoop()) {
                if (mIndex == mAdapter.getCount() - 1) {
                    mPager.setCurrentItem(mIndex, true);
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

    /**
     * Result of the last completed on-screen test in isVisibleInScreen, used to detect a change
     * from hidden to shown.
     */
    private boolean isLastVisible = true;

    /**
     * Set while detached from the window; it blocks restarts from scroll callbacks and triggers
     * one restart on reattach.
     */
    private boolean isDetached = false;


    /**
     * Starts the timer only when nothing is pending, the last check saw the view hidden and it is
     * visible now; isVisibleInScreen also refreshes isLastVisible.
     */
    public void checkIsFromInvisibleToVisible() {
        if (!mIsStarted && !isLastVisible && isVisibleInScreen()) {
            autoScroll();
        }
    }


    /**
     * Keeps only non-null DyImageTagData items among the first size entries, so size must not
     * exceed list.size(). The filtered count, not size, becomes the banner count. A
     * NullPointerException during the rebuild is caught and printed, leaving the view partly
     * built.
     */
    public void initSpecialPagerView(int size, List<DyBaseData> list, boolean isShowCicle, int tagSize) {
        List<DyImageTagData> tmpListData = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (list.get(i) == null || !(list.get(i) instanceof DyImageTagData)) {
                continue;
            }
            DyImageTagData item = (DyImageTagData) list.get(i);
            if (item != null) {
                tmpListData.add(item);
            }
        }
        mSpecialList = tmpListData;
        if (mParentPager != null) {
            mParentPager.requestDisallowInterceptTouchEvent(true);
        }
        try {
            stopAutoScroll();
            initPager(tmpListData.size(), tmpListData, isShowCicle, tagSize);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false when the attached fragment is not user visible or is hidden, or its activity,
     * cast to BaseActivity, is paused. It also returns false when the direct parent is not
     * visible, no part of this view is on screen, or the last visibility callback was not VISIBLE.
     * Only the final on-screen test updates isLastVisible; earlier returns leave it unchanged.
     */
    protected boolean isVisibleInScreen() {
        Rect currentViewRect = new Rect();
        if (mParentView != null) {
            mParentView.getHitRect(currentViewRect);
        }

        if (mAttachedFragment != null) {
            if (!mAttachedFragment.getUserVisibleHint() || mAttachedFragment.isHidden()) {
                return false;
            }
            if (mAttachedFragment.getActivity() != null && ((BaseActivity) mAttachedFragment.getActivity()).isPaused()) {
                return false;
            }
        }

        if (getParent() != null && ((View) getParent()).getVisibility() != View.VISIBLE) {
            return false;
        }

        if (getLocalVisibleRect(currentViewRect) && mVisibility == View.VISIBLE) {
            isLastVisible = true;
            return true;
        } else {
            isLastVisible = false;
            return false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only after an earlier detach, so the first attach does not post a second run.
        if (isDetached) {
            isDetached = false;
            autoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only records the state; the scroll callbacks check it before restarting the timer.
        isDetached = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent MotionEvent) {
        // Every touch asks the outer pager not to intercept, so horizontal drags move this banner.
        // A move stops the timer, and the idle scroll state restarts it.
        disallowParentViewIntercept(true);
        if (MotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoScroll();
        }
        return super.onInterceptTouchEvent(MotionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        disallowParentViewIntercept(true);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding clears any pending post regardless of the auto-scroll setting; showing the view
        // again restarts the timer if nothing is pending.
        mVisibility = visibility;
        if (visibility != View.VISIBLE) {
            clearCallback();
        } else if (!mIsStarted) {
            autoScroll();
        }

    }

    public void setAttachedActivity(Activity attachedActivity) {
        mAttachedActivity = attachedActivity;
    }

    public void setAutoScroll(boolean isAutoScroll) {
        mIsAutoScroll = isAutoScroll;
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    public void setDefaultColorId(int defaultColorId) {
        mDefaultColorId = defaultColorId;
    }

    public void setIndicatorShow(boolean indicatorShow) {
        mShowIndicator = indicatorShow;
    }

    public void setParentView(ViewPager parentPager, ViewGroup parentView) {
        mParentPager = parentPager;

        mParentView = parentView;
        checkIsFromInvisibleToVisible();
    }

    public void setRoundCornerImageMargins(int left, int top, int right, int bottom) {
        if (mRoundCornerImage != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRoundCornerImage.getLayoutParams();
            layoutParams.setMargins(left, top, right, bottom);
        }
    }

    public void setRoundCornerImageWidthHeight(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
    }

    @Override
    public void setAttachedFragment(Fragment attachedFragment) {
        mAttachedFragment = attachedFragment;
    }

    @Override
    public void setStatisticsData(int labelIndex, int parentLabelIndex, DyBaseData.PointData statisticData, DyBaseData item) {
        // Stores the statistics data before setData, so the page listener and click handlers set
        // up there report with it.
        mDyStatisticsData = statisticData;
        setData(item);
    }

    public void setStatisticData(DyBaseData.PointData statisticData) {
        mDyStatisticsData = statisticData;
    }

    public void setUseRounderCornerBanner(boolean useRounderCornerBanner) {
        mUseRounderCornerBanner = useRounderCornerBanner;
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the view. A DyBannerData stores its sort and recurses on its list. A
        // DyListData shows the view and rebuilds with looping on and a 15-pixel indicator margin,
        // but a count of zero rebuilds nothing. Other types leave the view as it was.
        if (data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyBannerData) {
            DyBannerData bannerData = (DyBannerData) data;
            sort = bannerData.getSort();
            setData(bannerData.getList());
        } else if (data instanceof DyListData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            DyListData dyListData = (DyListData) data;
            mBannerSize = Util.getCount(dyListData.getData());
            if (mBannerSize > 0) {
                initSpecialPagerView(mBannerSize, dyListData.getData(), true, 15);
            }
        }
    }

    /**
     * Clears mIsStarted in every case, but removes the post only when auto scroll is enabled.
     */
    public void stopAutoScroll() {
        mIsStarted = false;
        if (mPager != null && mIsAutoScroll) {
            mPager.removeCallbacks(mRunnable);
        }
    }

    /**
     * Receives the banner index of each page selected while the view is visible.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /**
     * The remaining interface methods pass this view and their arguments unchanged to
     * DyItemViewDispatch.
     */
    @Override
    public void setListView(ViewGroup listView) {
        DyItemViewDispatch.dispatchListView(this, listView);
    }

    @Override
    public void setData(boolean isLast, DyBaseData data) {
        DyItemViewDispatch.dispatchFlaggedData(this, isLast, data);
    }

    @Override
    public void setData(int index, int count, DyBaseData data) {
        DyItemViewDispatch.dispatchIndexedData(this, index, count, data);
    }

    @Override
    public void setAboveDyData(DyBaseData aboveData) {
        DyItemViewDispatch.dispatchAboveData(this, aboveData);
    }

    @Override
    public void setStatisticsData(int index, int count, String extra, DyBaseData.PointData statisticData, DyBaseData item) {
        DyItemViewDispatch.dispatchStatisticsKeyData(this, index, count, extra, statisticData, item);
    }

    @Override
    public void getViewTag(int progressIndex) {
        DyItemViewDispatch.dispatchViewTag(this, progressIndex);
    }

    @Override
    public void setDyLifeCycleKey(String key) {
        DyItemViewDispatch.dispatchLifeCycleKey(this, key);
    }
}
