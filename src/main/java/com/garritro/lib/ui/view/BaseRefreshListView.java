/*
 * Extends the library's pull-to-refresh list with a LoadMoreLayout footer that loads the next page
 * when the last item becomes visible or when the footer is tapped. Every constructor calls init.
 * init builds the footer and installs a default load-more listener, which checks the footer's
 * state and then calls onPullUpToRefresh on the registered OnRefreshListener2. It also registers
 * the last-item trigger and attaches the footer. Callers then move the footer between default,
 * loading and no-data states through the setLoad... methods as pages arrive. setRefreshMode
 * chooses the library pull mode and whether the footer and trigger stay attached.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 可下拉刷新自动加载更多的列表
 */
public class BaseRefreshListView extends PullToRefreshListView {

    private static final String TAG = BaseRefreshListView.class.getSimpleName();

    public enum EventSource {
        AUTO, // 自动执行
        MANUAL, // 加载更多时得手动获取
    }

    public enum PullStyle {
        AUTO, // 自动加载更多
        MANUAL, // 加载更多时得手动获取
    }

    /**
     * Gates only the last-item trigger; a footer tap still calls the load-more listener whatever
     * this holds.
     */
    private boolean mIsNeedLoadMore = true;

    private LoadMoreLayout loadMoreLayout;

    private OnLoadMoreListener onLoadMoreListener;

    private OnClickListener mloadMoreLayoutOnClickListener = new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    };

    /**
     * Set by the overriding setOnLastItemVisibleListener. removeFootListener leaves it intact, so
     * addFootView can register it again.
     */
    private OnLastItemVisibleListener mOnLastItemVisibleListener = null;

    public BaseRefreshListView(Context context) {
        super(context);
        init();
    }

    public BaseRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseRefreshListView(Context context, Mode mode) {
        super(context, mode);
        init();
    }

    public BaseRefreshListView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
        init();
    }

    public BaseRefreshListView(Context context, AttributeSet attrs, Mode mode, AnimationStyle animStyle) {
        super(context, attrs, mode, animStyle);
        init();
    }

    private void addFootView() {
        // Removing first keeps a single footer even when addFootView runs more than once, for
        // example init followed by setRefreshMode(BOTH, AUTO).
        removeFootView();
        removeFootListener();
        getRefreshableView().addFooterView(loadMoreLayout);
        if (mOnLastItemVisibleListener != null) {
            super.setOnLastItemVisibleListener(mOnLastItemVisibleListener);
        }
    }

    private void init() {
        loadMoreLayout = new LoadMoreLayout(getContext());
        loadMoreLayout.showDivider(false);
        loadMoreLayout.setOnClickListener(mloadMoreLayoutOnClickListener);
        setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                LogUtil.i(TAG, "onLoadMore");
                // Skips while the state is STATE_LOADING or STATE_NO_DATA, and when no
                // OnRefreshListener2 is set. So a scroll that fires the last-item callback several
                // times during one request starts only one page load, and no more start until
                // setLoadMore returns the state to default.
                if (getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING && getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
                    if (mOnRefreshListener2 != null) {
                        // Marked loading before the callback, so a trigger raised during
                        // onPullUpToRefresh is already blocked.
                        setLoadingMore();
                        mOnRefreshListener2.onPullUpToRefresh(BaseRefreshListView.this);
                    }
                }
            }
        });
        // Registered through the overriding setter so it is cached before addFootView restores it.
        setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                if (onLoadMoreListener != null && mIsNeedLoadMore) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
        // Runs last because it reads the listener cached just above.
        addFootView();
    }

    public LoadMoreLayout getLoadMoreLayout() {
        return loadMoreLayout;
    }

    public void isGoneNoMoreLayout(boolean isGone) {
        if (loadMoreLayout != null) {
            loadMoreLayout.isGoneNoMoreLayout(isGone);
        }
    }

    public void removeFootListener() {
        super.setOnLastItemVisibleListener(null);
    }

    public void removeFootView() {
        // When removal throws, the footer stays in the list but is hidden, and the hide is
        // reported to the analytics agent.
        try {
            getRefreshableView().removeFooterView(loadMoreLayout);
        } catch (Exception e) {
            loadMoreLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadMoreLayout, View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * 设置ListView状态
     *
     * @param source AUTO 自动加载, MANUAL 手动加载
     */
    public void setEventSource(EventSource source) {
        // Only MANUAL does anything: it detaches the base listener but keeps the cached one. AUTO
        // leaves the current registration as is.
        switch (source) {
            case MANUAL: {
                super.setOnLastItemVisibleListener(null);
            }
            break;
        }
    }

    public void setIsNeedLoadMore(boolean isNeedLoadMore) {
        mIsNeedLoadMore = isNeedLoadMore;
    }

    /**
     * 是否显示无更多数据的提示
     */
    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        if (loadMoreLayout != null) {
            loadMoreLayout.setIsShowNoMoreData(isShowNoMoreData);
        }
    }

    /**
     * 无更多数据后的提示语
     */
    public void setIsShowNoMoreDataLayout(boolean isShow) {
        if (loadMoreLayout != null) {
            loadMoreLayout.setIsShowNoMoreDataLayout(isShow);
        }
    }

    public void setLoadMore() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_DEFAULT);
    }

    public void setLoadMoreLayoutBackgroundResource(int resid) {
        // Does nothing if the footer has no content view.
        if (loadMoreLayout != null && loadMoreLayout.getContentView() != null) {
            loadMoreLayout.getContentView().setBackgroundResource(resid);
        }
    }

    public void setLoadNoData() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_NO_DATA);
    }

    public void setLoadingMore() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_LOADING);
    }

    @Override
    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
        super.setOnLastItemVisibleListener(listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void setOnPullEventListener(final OnPullEventListener<ListView> listener) {
        super.setOnPullEventListener(listener);
    }

    /**
     * @param style AUTO 自动加载更多, MANUAL 手动加载
     */
    public void setRefreshMode(Mode mode, PullStyle style) {
        // Example: (PULL_FROM_END, AUTO) sets library mode DISABLED and attaches the footer with
        // its trigger, so the end is reached by loading more rather than by pulling.
        // (PULL_FROM_END, MANUAL) keeps the pull from the end and drops the footer.
        // PULL_FROM_START and DISABLED always drop it. A null style under BOTH or PULL_FROM_END,
        // or any other mode, changes nothing.
        switch (mode) {
            case BOTH: {
                if (style == PullStyle.MANUAL) {
                    setMode(PullToRefreshBase.Mode.BOTH);
                    removeFootView();
                    removeFootListener();
                } else if (style == PullStyle.AUTO) {
                    setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    addFootView();
                }
            }
            break;
            case PULL_FROM_START: {
                setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                removeFootView();
                removeFootListener();
            }
            break;
            case PULL_FROM_END: {
                if (style == PullStyle.MANUAL) {
                    setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    removeFootView();
                    removeFootListener();
                } else if (style == PullStyle.AUTO) {
                    setMode(PullToRefreshBase.Mode.DISABLED);
                    addFootView();
                }
            }
            break;
            case DISABLED: {
                setMode(PullToRefreshBase.Mode.DISABLED);
                removeFootView();
                removeFootListener();
            }
            break;
            default:
                break;
        }
    }

    public interface OnLoadMoreListener {
        /**
         * called when reach list view bottom
         */
        void onLoadMore();
    }

}
