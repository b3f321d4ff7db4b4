/*
 * Extends the library's pull-to-refresh grid so that reaching the last visible item loads the next
 * page. init wires a chain: the last-item-visible callback calls the load-more listener. That
 * listener checks the footer's state and, unless it is already loading or out of data, marks it
 * loading and calls onPullUpToRefresh on the registered OnRefreshListener2. setRefreshMode picks
 * the library mode and turns the last-item trigger on or off to match the requested PullStyle.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

/**
 * 可下拉刷新自动加载更多的列表
 */
public class BaseRefreshGridView extends PullToRefreshGridView {

    private static final String TAG = BaseRefreshGridView.class.getSimpleName();

    public enum EventSource {
        AUTO, // 自动执行
        MANUAL, // 加载更多时得手动获取
    }

    public enum PullStyle {
        AUTO, // 自动加载更多
        MANUAL, // 加载更多时得手动获取
    }

    private LoadMoreLayout loadMoreLayout;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Tapping the LoadMoreLayout reports the click to analytics, then runs the same load-more path
     * as reaching the last item.
     */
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
     * Cached last-item listener; addFootView re-registers it after removeFootListener has cleared
     * the base class's copy.
     */
    private OnLastItemVisibleListener mOnLastItemVisibleListener = null;

    public BaseRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void addFootView() {
        // Clears the last-item trigger and then restores it from the cached listener, so AUTO
        // styles turn automatic loading back on.
        removeFootView();
        removeFootListener();
        if (mOnLastItemVisibleListener != null) {
            super.setOnLastItemVisibleListener(mOnLastItemVisibleListener);
        }
    }

    private void init() {
        loadMoreLayout = new LoadMoreLayout(getContext());
        loadMoreLayout.showDivider(false);
        loadMoreLayout.setOnClickListener(mloadMoreLayoutOnClickListener);
        // A later setOnLoadMoreListener call replaces this default listener and its loading guard.
        setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                LogUtil.i(TAG, "onLoadMore");
                // A trigger while STATE_LOADING or STATE_NO_DATA is ignored, so repeated last-item
                // callbacks during one request fire onPullUpToRefresh only once, and no further
                // page is requested until setLoadMore returns the state to default. With no
                // OnRefreshListener2 registered, the state is left unchanged.
                if (getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING && getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
                    if (mOnRefreshListener2 != null) {
                        // The state is set to loading before the callback, so a trigger raised
                        // from inside onPullUpToRefresh is already blocked.
                        setLoadingMore();
                        mOnRefreshListener2.onPullUpToRefresh(BaseRefreshGridView.this);
                    }
                }
            }
        });
        // Goes through the overriding setter, so this listener is cached and survives mode changes
        // that call removeFootListener.
        setOnLastItemVisibleListener(new OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
        addFootView();
    }

    public LoadMoreLayout getLoadMoreLayout() {
        return loadMoreLayout;
    }

    public void removeFootListener() {
        super.setOnLastItemVisibleListener(null);
    }

    public void removeFootView() {
    }

    /**
     * 设置列表状态
     *
     * @param source AUTO 自动加载, MANUAL 手动加载
     */
    public void setEventSource(EventSource source) {
        // Only MANUAL acts: it detaches the automatic trigger from the base class but keeps the
        // cached listener, so a later AUTO setRefreshMode brings it back.
        switch (source) {
            case MANUAL: {
                super.setOnLastItemVisibleListener(null);
            }
            break;
        }
    }

    /**
     * 是否显示无更多数据的提示
     */
    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        if (loadMoreLayout != null) {
            loadMoreLayout.setIsShowNoMoreData(isShowNoMoreData);
        }
    }

    public void setLoadMore() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_DEFAULT);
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

    /**
     * @param style AUTO 自动加载更多, MANUAL 手动加载
     */
    public void setRefreshMode(Mode mode, PullStyle style) {
        // Example: (BOTH, AUTO) sets library mode PULL_FROM_START and restores the last-item
        // trigger, so the bottom is served by automatic loading instead of a pull. (BOTH, MANUAL)
        // keeps both pulls and turns the trigger off. Unlisted modes, or a null style under BOTH
        // or PULL_FROM_END, leave everything as is.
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
