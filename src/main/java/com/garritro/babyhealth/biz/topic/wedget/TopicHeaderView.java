/*
 * Builds the topic-square header: a hot-topics strip, a search row that opens topic search, and a
 * tab strip that is left-aligned with tabs of unequal width. It overrides touch dispatch to label
 * each gesture vertical or horizontal once it passes an 8-pixel slop. Unless floating, it routes
 * events to the bottom view group given by setBottomViewGroup, so vertical drags on the header
 * move that group while horizontal drags reach the tab strip or this view's own children. The flag
 * mIsMoveProcessed carries whether the bottom group consumed the last MOVE, and it decides where
 * the UP goes.
 */
package com.garritro.babyhealth.biz.topic.wedget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.topic.HotTopicHorizontalView;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @desc 话题--》头部阅读内容
 */
public class TopicHeaderView extends BaseLazyLinearlayout {

    private HotTopicHorizontalView mTopicHotView;
    private ViewGroup mBottomViewGroup;
    private PagerSlidingTabStrip mTopicHeaderTabStrip;
    private LinearLayout mContentLayout;
    private LinearLayout mSearchLl;
    private LinearLayout mRootRl;

    /**
     * When true, dispatchTouchEvent skips all routing and behaves like a plain layout.
     */
    private boolean mIsFloating;
    /**
     * Holds the bottom group's result for the latest MOVE. It is read on UP and cleared on every
     * path that falls through to normal dispatch.
     */
    private boolean mIsMoveProcessed = false;
    private int mLastY = 0;
    private int mLastX = 0;
    /**
     * Raw pixels, not scaled by screen density.
     */
    private final static int TOUCH_SLOP = 8;
    /**
     * At most one of these two flags becomes true per gesture, because each check requires the
     * other flag to be false. Both are reset on ACTION_DOWN.
     */
    private boolean mIsVerticalMove = false;
    private boolean mIsHorizontalMove = false;
    /**
     * Starts true and is recomputed on every MOVE. It is not reset on DOWN, so a tap with no MOVE
     * keeps the previous gesture's value.
     */
    private boolean mIsRealMove = true;

    public TopicHeaderView(Context context) {
        super(context);
    }

    public TopicHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.topic_square_header_view;
    }

    @Override
    public void initChildView(View view) {

        mContentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        mTopicHotView = (HotTopicHorizontalView) view.findViewById(R.id.hot_topic_view);
        mSearchLl = (LinearLayout) view.findViewById(R.id.topic_squares_search_ll);
        mTopicHeaderTabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.topic_header_tab_strip);
        this.mRootRl = (LinearLayout) view.findViewById(R.id.root_rl);

        // topic的TabStrip靠左、不等宽显示
        mTopicHeaderTabStrip.openWeightLeft();
        mTopicHeaderTabStrip.disableEqualWeight();
        mTopicHeaderTabStrip.setNoSlidingSwitch(false);
        mSearchLl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // 跳转至话题搜索页面
                    RouterUtil.openTopicSearch();
                }
            }
        });
    }

    public LinearLayout getHeaderLayout() {
        return mContentLayout;
    }

    public PagerSlidingTabStrip getHomeHeaderTabStrip() {
        return mTopicHeaderTabStrip;
    }

    public HotTopicHorizontalView getTopicHotContent() {
        return mTopicHotView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mIsVerticalMove = false;
                mIsHorizontalMove = false;
                mLastY = (int) ev.getY();
                mLastX = (int) ev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: DOWN at (100,100) then MOVE to (103,112) gives yDiff 12 and xDiff 3, so
                // the gesture is vertical. A MOVE to (120,104) instead gives xDiff 20 > 8 and > 4,
                // so it is horizontal.
                int yDiff = (int) Math.abs(ev.getY() - mLastY);
                int xDiff = (int) Math.abs(ev.getX() - mLastX);

                if (!mIsHorizontalMove && yDiff > TOUCH_SLOP && yDiff > xDiff) {
                    mIsVerticalMove = true;
                }

                if (xDiff > TOUCH_SLOP && xDiff > yDiff && !mIsVerticalMove) {
                    mIsHorizontalMove = true;
                }

                mIsRealMove = mIsVerticalMove || mIsHorizontalMove;
                break;

            default:
                break;
        }

        // The classification above still runs while floating, so the flags stay current when
        // floating ends mid-gesture.
        if (mIsFloating) {
            return super.dispatchTouchEvent(ev);
        }

        if (mBottomViewGroup != null) {

            // DOWN reaches the bottom group here but is not returned. It falls through to normal
            // dispatch, so the header's own children also receive it.
            if (ev.getAction() != android.view.MotionEvent.ACTION_UP) {

                // The tab strip receives the event directly only when it would intercept and the
                // gesture is horizontal. In that case the bottom group does not see it.
                if (mTopicHeaderTabStrip != null && mTopicHeaderTabStrip.onInterceptTouchEvent(ev)) {
                    if (mIsHorizontalMove) {
                        return mTopicHeaderTabStrip.dispatchTouchEvent(ev);
                    }
                }

                boolean isProcessed = mBottomViewGroup.dispatchTouchEvent(ev);

                if (ev.getAction() == android.view.MotionEvent.ACTION_MOVE) {
                    // For a horizontal MOVE the bottom group has already received the event, but
                    // the result comes from normal dispatch so the header's children can scroll
                    // too.
                    if (mIsHorizontalMove) {
                        return super.dispatchTouchEvent(ev);
                    }

                    // For a vertical or still-unclassified MOVE, the bottom group's answer is the
                    // result, and the header's children never receive the event.
                    mIsMoveProcessed = isProcessed;
                    return mIsMoveProcessed;
                }
            } else if (mIsMoveProcessed && mIsRealMove) {
                if (ev.getAction() == android.view.MotionEvent.ACTION_UP) {
                    mIsMoveProcessed = false;
                    if (mIsVerticalMove) {
                        return mBottomViewGroup.dispatchTouchEvent(ev);
                    }
                }
            }
        }

        // Reached by DOWN, by other actions and by any UP not handed to the bottom group. Clearing
        // the flag here keeps one gesture's state from leaking into the next.
        mIsMoveProcessed = false;

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passing null turns off the routing, so every event takes normal dispatch.
     */
    public void setBottomViewGroup(ViewGroup viewGroup) {
        this.mBottomViewGroup = viewGroup;
    }

    public void setIsFloating(boolean isFloating) {
        mIsFloating = isFloating;
    }

}
