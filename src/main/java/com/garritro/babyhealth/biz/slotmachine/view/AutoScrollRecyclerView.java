/*
 * Turns a RecyclerView into a self-driving ticker that scrolls in fixed steps and can wrap its
 * adapter to repeat items without end. openAutoScroll stores speed and direction, applies the
 * direction to the layout manager and calls startScroll. startScroll issues one smooth step once
 * mInflate and mReady are both set. onScrolled then counts the distance moved and starts the next
 * step whenever a full step has passed, so the steps chain. A finger down pauses the chain,
 * because onScrolled stops counting while mPointTouch is set, and a release or cancel resumes it.
 * setAdapter and swapAdapter always wrap the given adapter in NestingRecyclerViewAdapter, whose
 * looping follows mLoopEnabled.
 */
package com.garritro.babyhealth.biz.slotmachine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class AutoScrollRecyclerView extends RecyclerView {

    private static final String TAG = AutoScrollRecyclerView.class.getSimpleName();

    /**
     * Linear interpolation keeps each step at constant speed, so consecutive steps join without
     * easing in or out.
     */
    private static class UniformSpeedInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    }

    /**
     * Default step length in pixels, used until openAutoScroll passes another speed.
     */
    private static final int SPEED = 100;

    /**
     * Distance scrolled since the current step began, kept per axis and compared with the step
     * length in onScrolled.
     */
    private int mSpeedDy;
    private int mSpeedDx;
    private int mCurrentSpeed = SPEED;
    /**
     * Set from a touch down until a release or cancel while auto scrolling. While it is set,
     * onScrolled discards distance and chains no steps.
     */
    private boolean mPointTouch;
    private boolean mIsOpenAuto;
    private boolean mCanTouch = true;
    private boolean mReverse;
    private boolean mLoopEnabled;
    private UniformSpeedInterpolator mInterpolator = new UniformSpeedInterpolator();
    /**
     * Set only by onFinishInflate; together with mReady, which setAdapter or swapAdapter sets, it
     * gates startScroll.
     */
    private boolean mInflate;
    private boolean mReady = false;

    public AutoScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    private NestingRecyclerViewAdapter generateAdapter(Adapter adapter) {
        return new NestingRecyclerViewAdapter(this, adapter);
    }

    /**
     * The layout manager must be a LinearLayoutManager or a StaggeredGridLayoutManager. Any other
     * type fails the cast, and a missing one fails on the null call.
     */
    private void notifyLayoutManager() {
        LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).setReverseLayout(mReverse);
        } else {
            ((StaggeredGridLayoutManager) layoutManager).setReverseLayout(mReverse);
        }
    }

    /**
     * Issues one step of the absolute speed on both axes, negated when reversed; the layout
     * manager moves only along its own orientation. With speed 100 the step is smoothScrollBy(100,
     * 100), or (-100, -100) in reverse.
     */
    private void smoothScroll() {
        int speed = Math.abs(mCurrentSpeed);
        if(mReverse) {
            speed = -speed;
        }

        smoothScrollBy(speed, speed, mInterpolator);
    }

    private void startScroll() {
        if (!mIsOpenAuto) {
            return;
        }

        // A step that is already settling is left to finish, and onScrolled chains the next one.
        if (this.getScrollState() == SCROLL_STATE_SETTLING) {
            return;
        }

        if (mInflate && mReady) {
            // Clearing the counters keeps distance left over from an earlier run from ending the
            // new step early.
            mSpeedDy = 0;
            mSpeedDx = 0;
            smoothScroll();
        }
    }

    public boolean canTouch() {
        return this.mCanTouch;
    }

    public boolean getReverse() {
        return mReverse;
    }

    public boolean isLoopEnabled() {
        return mLoopEnabled;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mInflate = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.mCanTouch) {
            // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. ACTION_DOWN marks
            // the touch and then falls through to the default branch.
            switch(event.getAction()) {
                case 0:
                    mPointTouch = true;
                default:
                    return super.onInterceptTouchEvent(event);
                case 1:
                case 3:
                    // Claiming the release while auto scrolling ends the user's touch here and
                    // resumes the steps, since onTouchEvent does not see the claimed event.
                    if (this.mIsOpenAuto) {
                        this.mPointTouch = false;
                        this.smoothScroll();
                        return true;
                    }
                    return super.onInterceptTouchEvent(event);
            }
        } else {
            // With touch disabled every event is intercepted, and onTouchEvent consumes it without
            // scrolling, so the list ignores the finger.
            return true;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // While a finger is down the counters are reset and no step is chained, so dragging stops
        // the automatic steps.
        if (mPointTouch) {
            mSpeedDy = 0;
            mSpeedDx = 0;
            return;
        }
        boolean vertical = false;
        // A zero dx counts as vertical movement, and any nonzero dx counts toward the horizontal
        // total. With speed 100, vertical moves of 30, 40 and 35 sum to 105, which reaches the
        // step length, so the counter resets and a new step starts.
        if (dx == 0) {
            this.mSpeedDy += dy;
            vertical = true;
        } else {
            this.mSpeedDx += dx;
            vertical = false;
        }

        if (vertical) {
            if (Math.abs(mSpeedDy) >= Math.abs(mCurrentSpeed)) {
                this.mSpeedDy = 0;
                this.smoothScroll();
            }
        } else {
            if (Math.abs(mSpeedDx) >= Math.abs(mCurrentSpeed)) {
                this.mSpeedDx = 0;
                this.smoothScroll();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change is one of the triggers for the first step, since setAdapter itself does
        // not call startScroll.
        startScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.mCanTouch) {
            switch(event.getAction()) {
                case 1:
                case 3:
                    // A release or cancel resumes the steps only while auto scrolling; otherwise
                    // it falls through to the normal handling.
                    if (this.mIsOpenAuto) {
                        this.mPointTouch = false;
                        this.smoothScroll();
                        return true;
                    }
                default:
                    return super.onTouchEvent(event);
            }
        } else {
            return true;
        }
    }

    public void openAutoScroll() {
        // Reuses the current speed and always turns reverse off.
        openAutoScroll(this.mCurrentSpeed, false);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(this.generateAdapter(adapter));
        // Marking the view ready does not start scrolling. A later size change, openAutoScroll,
        // setReverse or setLoopEnabled does.
        mReady = true;
    }

    public void setCanTouch(boolean canTouch) {
        this.mCanTouch = canTouch;
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.mLoopEnabled = loopEnabled;
        // An adapter must already be set, since the current adapter is notified so its count
        // switches between the real count and the endless one.
        getAdapter().notifyDataSetChanged();
        startScroll();
    }

    public void setReverse(boolean reverse) {
        mReverse = reverse;
        notifyLayoutManager();
        startScroll();
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        super.swapAdapter(this.generateAdapter(adapter), removeAndRecycleExistingViews);
        mReady = true;
    }

    /**
     * Speed may be negative, because smoothScroll uses its absolute value and takes the direction
     * only from reverse.
     */
    public void openAutoScroll(int speed, boolean reverse) {
        this.mReverse = reverse;
        this.mCurrentSpeed = speed;
        this.mIsOpenAuto = true;
        notifyLayoutManager();
        startScroll();
    }

    /**
     * Wraps an adapter so that, while looping is enabled, it reports an endless
     * item count and maps every position back into the wrapped adapter's range.
     */
    private static class NestingRecyclerViewAdapter<VH extends ViewHolder> extends Adapter<VH> {
        Adapter<VH> adapter;
        private AutoScrollRecyclerView owner;

        NestingRecyclerViewAdapter(AutoScrollRecyclerView owner, Adapter<VH> adapter) {
            this.adapter = adapter;
            this.owner = owner;
        }

        private int toInnerPosition(int outerPosition) {
            // In looping mode, positions past the inner count wrap; otherwise they pass through
            // unchanged.
            return isLooping() ? wrapPosition(outerPosition) : outerPosition;
        }

        private int wrapPosition(int position) {
            int count = adapter.getItemCount();
            // With five inner items, position 12 maps to 12 % 5 = 2. An inner adapter that itself
            // reports Integer.MAX_VALUE gets every position unchanged, since no position reaches
            // that count.
            return position >= count ? position % count : position;
        }

        private boolean isLooping() {
            return owner.mLoopEnabled;
        }

        @Override
        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
            // Observers are also registered on the inner adapter, so its change notifications
            // reach the RecyclerView directly.
            adapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
            adapter.setHasStableIds(hasStableIds);
        }

        @Override
        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
            adapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            // An empty inner adapter reports zero even while looping, which keeps wrapPosition
            // from taking a remainder by zero.
            return isLooping() && adapter.getItemCount() > 0 ? Integer.MAX_VALUE : adapter.getItemCount();
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(toInnerPosition(position));
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(toInnerPosition(position));
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            adapter.onBindViewHolder(vh, toInnerPosition(position));
        }

        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
            // View types come from the inner adapter, so creation passes straight through to it.
            return adapter.onCreateViewHolder(viewGroup, i);
        }
    }
}
