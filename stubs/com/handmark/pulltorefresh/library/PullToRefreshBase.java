/* Stand-in for the pull-to-refresh library (com.handmark.pulltorefresh, only partly in the first commit):
   a small working pull-to-refresh container built on android.widget, with only the members this app calls. */
package com.handmark.pulltorefresh.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.FlipLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

/**
 * A pull-to-refresh container that places the refreshable view in a frame between a header and a
 * footer loading layout, and runs drags, listener calls and scrolling through setState and
 * smoothScrollTo. Unlike the library, attrs goes only to createRefreshableView and no
 * pull-to-refresh attributes are read, so mode and animation style come only from the
 * constructors.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Drag distance is divided by this before the view moves. */
    static final float FRICTION = 2.0f;
    static final int SMOOTH_SCROLL_DURATION_MS = 200;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY;

        public static final Mode PULL_DOWN_TO_REFRESH = PULL_FROM_START;
        public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

        public static Mode getDefault() {
            return PULL_FROM_START;
        }

        public boolean permitsPullToRefresh() {
            return !(this == DISABLED || this == MANUAL_REFRESH_ONLY);
        }

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH || this == MANUAL_REFRESH_ONLY;
        }
    }

    public enum State {
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, MANUAL_REFRESHING, OVERSCROLLING
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public enum AnimationStyle {
        ROTATE, FLIP;

        public static AnimationStyle getDefault() {
            return ROTATE;
        }
    }

    /** Single-callback refresh listener. */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    public interface OnPullEventListener<V extends View> {
        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);
    }

    public interface OnSmoothScrollFinishedListener {
        void onSmoothScrollFinished();
    }

    protected T mRefreshableView;
    protected OnRefreshListener<T> mOnRefreshListener;
    protected OnRefreshListener2<T> mOnRefreshListener2;
    protected OnPullEventListener<T> mOnPullEventListener;
    protected Mode mMode = Mode.getDefault();
    protected Mode mCurrentMode;
    protected State mState = State.RESET;

    private FrameLayout mRefreshableViewWrapper;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private AnimationStyle mLoadingAnimationStyle = AnimationStyle.getDefault();
    private OnSmoothScrollFinishedListener mSmoothScrollFinishedListener;
    private ValueAnimator mScrollAnimator;

    private boolean mShowViewWhileRefreshing = true;
    private boolean mScrollingWhileRefreshingEnabled = false;
    private boolean mFilterTouchEvents = true;
    private boolean mShowIndicator = false;
    private boolean mPullToRefreshEnabled = true;
    private boolean mTransitionEffect = true;
    private boolean mShowHeaderContent = true;
    private boolean mShowRefreshHeaderOnPullDown = true;
    private int mPullLimitStart = 0;
    private int mPullLimitEnd = 0;

    private final int mTouchSlop;
    private float mLastMotionX, mLastMotionY, mInitialMotionX, mInitialMotionY;
    private boolean mIsBeingDragged = false;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode, null);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, null, mode, animStyle);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, Mode mode, AnimationStyle animStyle) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (mode != null) {
            mMode = mode;
        }
        if (animStyle != null) {
            mLoadingAnimationStyle = animStyle;
        }
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(getPullToRefreshScrollDirection() == Orientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
        mCurrentMode = mMode == Mode.BOTH ? Mode.PULL_FROM_START : mMode;
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        super.addView(mRefreshableViewWrapper, -1, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Orientation orientation = getPullToRefreshScrollDirection();
        mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, orientation);
        mFooterLayout = createLoadingLayout(context, Mode.PULL_FROM_END, orientation);
        updateUIForMode();
    }

    /**
     * The library picks the loading layout from the animation style, rotating for ROTATE and
     * flipping for FLIP; this stub always builds a FlipLoadingLayout and ignores
     * mLoadingAnimationStyle.
     */
    protected LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation orientation) {
        return new FlipLoadingLayout(context, mode, orientation, null);
    }

    // ---- what subclasses provide ----

    public abstract Orientation getPullToRefreshScrollDirection();

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullEnd();

    protected abstract boolean isReadyForPullStart();

    // ---- children added from layouts go into the refreshable view when it is a ViewGroup ----

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The library throws UnsupportedOperationException when the refreshable view is not a
        // ViewGroup; here such children are added to this container itself.
        if (mRefreshableView instanceof ViewGroup && child != mRefreshableViewWrapper
                && child != mHeaderLayout && child != mFooterLayout) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    // ---- public state ----

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    protected LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    protected LoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final Mode getCurrentMode() {
        return mCurrentMode;
    }

    public final State getState() {
        return mState;
    }

    public void setMode(Mode mode) {
        if (mode != null && mode != mMode) {
            mMode = mode;
            updateUIForMode();
        }
    }

    public final boolean isPullToRefreshEnabled() {
        return mPullToRefreshEnabled && mMode.permitsPullToRefresh();
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        mPullToRefreshEnabled = enabled;
    }

    public final boolean isRefreshing() {
        return mState == State.REFRESHING || mState == State.MANUAL_REFRESHING;
    }

    public final boolean isScrollingWhileRefreshingEnabled() {
        return mScrollingWhileRefreshingEnabled;
    }

    public void setScrollingWhileRefreshingEnabled(boolean allowScrollingWhileRefreshing) {
        mScrollingWhileRefreshingEnabled = allowScrollingWhileRefreshing;
    }

    public final boolean getFilterTouchEvents() {
        return mFilterTouchEvents;
    }

    public final void setFilterTouchEvents(boolean filterEvents) {
        mFilterTouchEvents = filterEvents;
    }

    public boolean getShowViewWhileRefreshing() {
        return mShowViewWhileRefreshing;
    }

    /** false: the header or footer slides away as soon as refreshing starts. */
    public void setShowViewWhileRefreshing(boolean showView) {
        mShowViewWhileRefreshing = showView;
    }

    /** Limits how far the given end can be pulled, in pixels; 0 means no limit. */
    public void setPullLimit(int limit, Mode mode) {
        if (mode == null || mode.showHeaderLoadingLayout()) {
            mPullLimitStart = Math.max(0, limit);
        }
        if (mode == null || mode.showFooterLoadingLayout()) {
            mPullLimitEnd = Math.max(0, limit);
        }
    }

    public boolean isShowIndicator() {
        return mShowIndicator;
    }

    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
    }

    /** Later scrolls back to rest jump there at once instead of sliding. */
    public void setTransitionEffectNone() {
        mTransitionEffect = false;
    }

    public void setSmoothScrollFinishedListener(OnSmoothScrollFinishedListener listener) {
        mSmoothScrollFinishedListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setOnPullEventListener(OnPullEventListener<T> listener) {
        mOnPullEventListener = listener;
    }

    /**
     * Empty body: the drawable is dropped, while the library sets it as the loading image of the
     * header and footer layouts.
     */
    public void setLoadingDrawable(android.graphics.drawable.Drawable drawable) {
    }

    public void setPullLabel(CharSequence label) {
        mHeaderLayout.setPullLabel(label);
        mFooterLayout.setPullLabel(label);
    }

    public void setRefreshingLabel(CharSequence label) {
        mHeaderLayout.setRefreshingLabel(label);
        mFooterLayout.setRefreshingLabel(label);
    }

    public void setReleaseLabel(CharSequence label) {
        mHeaderLayout.setReleaseLabel(label);
        mFooterLayout.setReleaseLabel(label);
    }

    /**
     * Empty body: the label is ignored, while the library shows it as the last-updated text in the
     * loading layouts.
     */
    public void setLastUpdatedLabel(CharSequence label) {
    }

    /** false: the header/footer stays blank (no text, no spinner) while pulling and refreshing. */
    public void setIsShowHeaderContent(boolean show) {
        mShowHeaderContent = show;
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        for (int i = 0; i < mHeaderLayout.getChildCount(); i++) {
            mHeaderLayout.getChildAt(i).setVisibility(visibility);
        }
        for (int i = 0; i < mFooterLayout.getChildCount(); i++) {
            mFooterLayout.getChildAt(i).setVisibility(visibility);
        }
    }

    /** false: pulling down from the start still refreshes, but the header is not revealed. */
    public void setShowRefreshHeaderOnPullDown(boolean show) {
        mShowRefreshHeaderOnPullDown = show;
    }

    public final boolean isHeaderRefreshing() {
        return isRefreshing() && mCurrentMode != Mode.PULL_FROM_END;
    }

    public final boolean isFooterRefreshing() {
        return isRefreshing() && mCurrentMode == Mode.PULL_FROM_END;
    }

    public final void refreshComplete() {
        onRefreshComplete();
    }

    public final void loadMoreComplete() {
        onRefreshComplete();
    }

    /** Drops any pull or refresh in progress and returns to rest. */
    public final void resetRefreshState() {
        setState(State.RESET, true);
    }

    // ---- refreshing ----

    public final void setRefreshing() {
        setRefreshing(true);
    }

    public final void setRefreshing(boolean doScroll) {
        if (!isRefreshing()) {
            setState(State.MANUAL_REFRESHING, doScroll);
        }
    }

    public final void onRefreshComplete() {
        if (isRefreshing()) {
            setState(State.RESET, true);
        }
    }

    protected final void setState(State state, boolean doScroll) {
        mState = state;
        switch (state) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                loadingLayoutFor(mCurrentMode).pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                loadingLayoutFor(mCurrentMode).releaseToRefresh();
                break;
            case REFRESHING:
            case MANUAL_REFRESHING:
                onRefreshing(doScroll);
                break;
            default:
                break;
        }
        if (mOnPullEventListener != null) {
            mOnPullEventListener.onPullEvent(this, mState, mCurrentMode);
        }
    }

    protected void onReset() {
        mIsBeingDragged = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
        smoothScrollTo(0);
    }

    protected void onRefreshing(boolean doScroll) {
        if (mMode.showHeaderLoadingLayout()) {
            mHeaderLayout.refreshing();
        }
        if (mMode.showFooterLoadingLayout()) {
            mFooterLayout.refreshing();
        }
        // In the library the refresh listener runs only once the slide to the header or footer has
        // finished, and doScroll false leaves the scroll where it is; this stub calls the listener
        // as soon as the scroll starts and scrolls back to 0 when doScroll is false.
        if (doScroll && mShowViewWhileRefreshing) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                smoothScrollTo(getFooterSize());
            } else {
                smoothScrollTo(-getHeaderSize());
            }
        } else {
            smoothScrollTo(0);
        }
        callRefreshListener();
    }

    private void callRefreshListener() {
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    private LoadingLayout loadingLayoutFor(Mode mode) {
        return mode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
    }

    // ---- layout of the loading views ----

    protected int getHeaderSize() {
        return mHeaderLayout.getContentSize();
    }

    protected int getFooterSize() {
        return mFooterLayout.getContentSize();
    }

    protected void updateUIForMode() {
        if (mHeaderLayout.getParent() == this) {
            removeView(mHeaderLayout);
        }
        if (mFooterLayout.getParent() == this) {
            removeView(mFooterLayout);
        }
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        int size = mHeaderLayout.getContentSize();
        if (mMode.showHeaderLoadingLayout()) {
            super.addView(mHeaderLayout, 0, vertical
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                    : new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mMode.showFooterLoadingLayout()) {
            super.addView(mFooterLayout, -1, vertical
                    ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                    : new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        int start = mMode.showHeaderLoadingLayout() ? -size : 0;
        int end = mMode.showFooterLoadingLayout() ? -size : 0;
        if (vertical) {
            setPadding(0, start, 0, end);
        } else {
            setPadding(start, 0, end, 0);
        }
        mCurrentMode = mMode != Mode.BOTH ? mMode : Mode.PULL_FROM_START;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The refreshable view fills this view exactly; the loading views sit outside the padding.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRefreshableViewWrapper.getLayoutParams();
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            if (lp.height != h) {
                lp.height = h;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                post(new Runnable() {
                    @Override
                    public void run() {
                        requestLayout();
                    }
                });
            }
        } else if (lp.width != w) {
            lp.width = w;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    // ---- scrolling ----

    /** Moves the whole container: negative values show the header, positive ones the footer. */
    protected final void setHeaderScroll(int value) {
        // The library caps the pull at its own height or width divided by FRICTION; this stub caps
        // it at three times the larger loading layout size, so a 60-pixel header allows at most
        // 180 pixels either way, applied after any pull limit.
        int max = Math.max(getHeaderSize(), getFooterSize()) * 3;
        if (mPullLimitStart > 0) {
            value = Math.max(value, -mPullLimitStart);
        }
        if (mPullLimitEnd > 0) {
            value = Math.min(value, mPullLimitEnd);
        }
        value = Math.max(-max, Math.min(max, value));
        if (getPullToRefreshScrollDirection() == Orientation.VERTICAL) {
            scrollTo(0, value);
        } else {
            scrollTo(value, 0);
        }
    }

    protected final void smoothScrollTo(int scrollValue) {
        smoothScrollTo(scrollValue, SMOOTH_SCROLL_DURATION_MS);
    }

    protected final void smoothScrollTo(int scrollValue, long duration) {
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
            mScrollAnimator = null;
        }
        int from = getPullToRefreshScrollDirection() == Orientation.VERTICAL ? getScrollY() : getScrollX();
        if (from == scrollValue || !mTransitionEffect) {
            setHeaderScroll(scrollValue);
            if (mSmoothScrollFinishedListener != null) {
                mSmoothScrollFinishedListener.onSmoothScrollFinished();
            }
            return;
        }
        // ValueAnimator runs with its default accelerate-decelerate easing, whereas the library's
        // scroll runnable uses a decelerate interpolator.
        ValueAnimator animator = ValueAnimator.ofInt(from, scrollValue);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderScroll((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mScrollAnimator == animation) {
                    mScrollAnimator = null;
                }
                if (mSmoothScrollFinishedListener != null) {
                    mSmoothScrollFinishedListener.onSmoothScrollFinished();
                }
            }
        });
        mScrollAnimator = animator;
        animator.start();
    }

    // ---- touch ----

    private boolean isReadyForPull() {
        switch (mMode) {
            case PULL_FROM_START:
                return isReadyForPullStart();
            case PULL_FROM_END:
                return isReadyForPullEnd();
            case BOTH:
                return isReadyForPullEnd() || isReadyForPullStart();
            default:
                return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (!mScrollingWhileRefreshingEnabled && isRefreshing()) {
                    return true;
                }
                if (isReadyForPull()) {
                    float x = event.getX(), y = event.getY();
                    boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
                    float diff = vertical ? y - mLastMotionY : x - mLastMotionX;
                    float oppositeDiff = vertical ? x - mLastMotionX : y - mLastMotionY;
                    float absDiff = Math.abs(diff);
                    if (absDiff > mTouchSlop && (!mFilterTouchEvents || absDiff > Math.abs(oppositeDiff))) {
                        if (mMode.showHeaderLoadingLayout() && diff >= 1f && isReadyForPullStart()) {
                            mLastMotionY = y;
                            mLastMotionX = x;
                            mIsBeingDragged = true;
                            if (mMode == Mode.BOTH) {
                                mCurrentMode = Mode.PULL_FROM_START;
                            }
                        } else if (mMode.showFooterLoadingLayout() && diff <= -1f && isReadyForPullEnd()) {
                            mLastMotionY = y;
                            mLastMotionX = x;
                            mIsBeingDragged = true;
                            if (mMode == Mode.BOTH) {
                                mCurrentMode = Mode.PULL_FROM_END;
                            }
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = mInitialMotionX = event.getX();
                    mIsBeingDragged = false;
                }
                break;
            }
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled()) {
            return false;
        }
        if (!mScrollingWhileRefreshingEnabled && isRefreshing()) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsBeingDragged) {
                    mLastMotionY = event.getY();
                    mLastMotionX = event.getX();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {
                    mLastMotionY = mInitialMotionY = event.getY();
                    mLastMotionX = mInitialMotionX = event.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    if (mState == State.RELEASE_TO_REFRESH
                            && (mOnRefreshListener != null || mOnRefreshListener2 != null)) {
                        setState(State.REFRESHING, true);
                        return true;
                    }
                    if (isRefreshing()) {
                        smoothScrollTo(0);
                        return true;
                    }
                    setState(State.RESET, true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        boolean vertical = getPullToRefreshScrollDirection() == Orientation.VERTICAL;
        float initial = vertical ? mInitialMotionY : mInitialMotionX;
        float last = vertical ? mLastMotionY : mLastMotionX;
        int newScrollValue;
        int itemDimension;
        if (mCurrentMode == Mode.PULL_FROM_END) {
            newScrollValue = Math.round(Math.max(initial - last, 0) / FRICTION);
            itemDimension = getFooterSize();
        } else {
            newScrollValue = Math.round(Math.min(initial - last, 0) / FRICTION);
            itemDimension = getHeaderSize();
        }
        if (mShowRefreshHeaderOnPullDown || mCurrentMode == Mode.PULL_FROM_END) {
            setHeaderScroll(newScrollValue);
        } else {
            // The header stays hidden; the pull offset is still reported through scrollTo(..).
            scrollTo(0, 0);
        }
        if (newScrollValue != 0 && !isRefreshing()) {
            if (mState != State.PULL_TO_REFRESH && itemDimension >= Math.abs(newScrollValue)) {
                setState(State.PULL_TO_REFRESH, false);
            } else if (mState == State.PULL_TO_REFRESH && itemDimension < Math.abs(newScrollValue)) {
                setState(State.RELEASE_TO_REFRESH, false);
            }
        }
    }
}
