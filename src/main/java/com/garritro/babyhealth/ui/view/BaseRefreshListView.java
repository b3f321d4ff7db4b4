/*
 * Adds load-more paging to the pull-to-refresh list, with a LoadMoreLayout attached as a list
 * footer. Reaching the last item or tapping the footer calls onLoadMoreListener, which asks
 * mOnRefreshListener2's pull-up handler for a page only when the footer is neither loading nor in
 * the no-data state. setRefreshMode turns a mode and a RefreshType into the base-class Mode, and
 * adds or removes the footer together with the last-item listener. The needLoadMore flag blocks
 * only loads started by scrolling. After each page, callers must reset the footer with
 * setLoadMoreDefault or setLoadMoreNoData, or loading stays blocked.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.LoadMoreLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.util.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BaseRefreshListView extends PullToRefreshListView {

    private static final String TAG = BaseRefreshListView.class
            .getSimpleName();

    /**
     * Created in initView before the first initFooterView call, so removeFooter and the state
     * setters can use it without a null check.
     */
    private LoadMoreLayout loadMoreLayout;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Checked only in the last-item callback; taps on the footer still load when this is false.
     */
    private boolean needLoadMore = true;

    /**
     * A footer tap takes the same load path as scrolling to the end; with a null listener it does
     * nothing.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
    };
    /**
     * Remembers the listener last passed to setOnLastItemVisibleListener, so initFooterView can
     * reattach it after clearLastItemListener.
     */
    private OnLastItemVisibleListener lastItemListener = null;

    public BaseRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        loadMoreLayout = new LoadMoreLayout(getContext());
        loadMoreLayout.showDivider(false);
        loadMoreLayout.setOnClickListener(clickListener);
        // Default handler: the state check stops duplicate requests while one is running or after
        // the end. The state becomes loading before the callback runs, so a load-more call made
        // during onPullUpToRefresh is ignored.
        setOnLoadMoreListener(new BaseRefreshListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.i(TAG, "onLoadMore");
                if (getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING && getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
                    if (mOnRefreshListener2 != null) {
                        setLoadMoreLoading();
                        mOnRefreshListener2.onPullUpToRefresh(BaseRefreshListView.this);
                    }
                }
            }
        });
        // Goes through the override below, so this hook is also stored in lastItemListener and can
        // be restored later.
        setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                if (onLoadMoreListener != null && needLoadMore) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });

        // Starts in the AUTO layout: footer added and last-item listener attached.
        initFooterView();
    }


    @Override
    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        // Stores the listener before passing it on; passing null also forgets it, so later
        // initFooterView calls attach nothing.
        lastItemListener = listener;
        super.setOnLastItemVisibleListener(listener);
    }

    /**
     * Replacing this listener also replaces the default handler from initView, so its state checks
     * no longer apply.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setIsNeedLoadMore(boolean needLoadMore) {
        this.needLoadMore = needLoadMore;
    }

    /**
     * AUTO keeps pulling from the end away from the base class: BOTH becomes PULL_FROM_START and
     * PULL_FROM_END becomes DISABLED, and the footer plus last-item listener handle paging. MANUAL
     * keeps the mode and removes both. For example, (PULL_FROM_END, AUTO) disables pulling but
     * pages on scroll. A null type changes nothing for BOTH or PULL_FROM_END.
     */
    public void setRefreshMode(Mode mode, RefreshType type) {
        switch (mode) {
            case BOTH:
                if (type == RefreshType.MANUAL) {
                    setMode(Mode.BOTH);
                    removeFooter();
                    clearLastItemListener();
                } else if (type == RefreshType.AUTO) {
                    setMode(Mode.PULL_FROM_START);
                    initFooterView();
                }
                break;
            case PULL_FROM_START:
                setMode(Mode.PULL_FROM_START);
                removeFooter();
                clearLastItemListener();
                break;
            case PULL_FROM_END:
                if (type == RefreshType.MANUAL) {
                    setMode(Mode.PULL_FROM_END);
                    removeFooter();
                    clearLastItemListener();
                } else if (type == RefreshType.AUTO) {
                    setMode(Mode.DISABLED);
                    initFooterView();
                }
                break;
            case DISABLED:
                setMode(Mode.DISABLED);
                removeFooter();
                clearLastItemListener();
                break;
        }
    }

    /**
     * MANUAL detaches only at base-class level; the footer stays and lastItemListener is kept for
     * a later initFooterView.
     */
    public void setEventSource(EventSource source) {
        switch (source) {
            case AUTO:
                break;
            case MANUAL:
                super.setOnLastItemVisibleListener(null);
                break;
        }
    }

    public void setLoadMoreDefault() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_DEFAULT);
    }

    public void setLoadMoreLoading() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_LOADING);
    }

    public void setLoadMoreNoData() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_NO_DATA);
    }

    public void setIsShowNoMoreData(boolean b) {
        if (loadMoreLayout != null) {
            loadMoreLayout.setIsShowNoMoreData(b);
        }
    }

    public LoadMoreLayout getLoadMoreLayout() {
        return loadMoreLayout;
    }

    /**
     * Removing first means repeated AUTO calls do not add the same footer view twice; the
     * remembered listener is reattached only if one was set.
     */
    private void initFooterView() {
        removeFooter();
        clearLastItemListener();
        getRefreshableView().addFooterView(loadMoreLayout);
        if (null != lastItemListener) {
            super.setOnLastItemVisibleListener(lastItemListener);
        }

    }

    /**
     * If removal throws, the footer is set to GONE instead and the error is printed.
     */
    public void removeFooter() {
        try {
            getRefreshableView().removeFooterView(loadMoreLayout);
        } catch (Exception e) {
            loadMoreLayout.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    public void clearLastItemListener() {
        super.setOnLastItemVisibleListener(null);
    }

    /**
     * Called to request the next page, either from scrolling to the end or from tapping the
     * footer.
     */
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    public enum EventSource {
        AUTO, MANUAL,
    }

    public enum RefreshType {
        AUTO, MANUAL,
    }
}
