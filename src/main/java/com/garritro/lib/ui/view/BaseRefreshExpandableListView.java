/*
 * Adds a tap-to-load footer to the library's expandable list, plus a switch between
 * pull-to-refresh and footer-based loading. The footer is a LoadMoreLayout built in init and
 * attached as a list footer. Tapping it calls the OnLoadMoreListener, and the last-item-visible
 * callback is whatever the caller registers. The setLoad... methods only change the footer's
 * displayed state, so the caller moves it between default, loading and no-data. setRefreshMode
 * maps the requested mode and PullStyle onto a library mode, then adds or removes the footer and
 * its listener to match.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

/**
 * 可下拉刷新自动加载更多的列表
 */
public class BaseRefreshExpandableListView extends PullToRefreshExpandableListView {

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
     * Footer taps are reported to the analytics hooks before the load-more callback runs; with no
     * listener set, a tap is only reported.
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
     * Last listener passed to setOnLastItemVisibleListener. addFootView uses it to restore the
     * trigger after removeFootListener has cleared only the base class registration.
     */
    private OnLastItemVisibleListener mOnLastItemVisibleListener = null;

    public BaseRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void addFootView() {
        // Removing first keeps the footer from being added twice when setRefreshMode switches to
        // an AUTO style more than once; afterwards the listener is re-registered from the cached
        // field.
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
        addFootView();
    }

    public LoadMoreLayout getLoadMoreLayout() {
        return loadMoreLayout;
    }

    public void removeFootListener() {
        super.setOnLastItemVisibleListener(null);
    }

    public void removeFootView() {
        // If the list throws while removing the footer, the footer is hidden instead so it no
        // longer shows.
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
        // Only MANUAL acts, clearing the base last-item listener. AUTO does not restore it, and a
        // null source throws in the switch.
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
        // BOTH+MANUAL pulls at both ends with no footer. BOTH+AUTO pulls only from the start and
        // loads more through the footer. PULL_FROM_END+AUTO turns pulling off and leaves only the
        // footer. PULL_FROM_START and DISABLED drop the footer. A null style under BOTH or
        // PULL_FROM_END, or any other mode, changes nothing.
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
