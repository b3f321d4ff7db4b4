/*
 * Adds load-more paging to the pull-to-refresh grid. A LoadMoreLayout holds the paging state.
 * Reaching the last item or tapping that layout calls onLoadMoreListener, which asks
 * mOnRefreshListener2's pull-up handler for the next page only when the state is neither loading
 * nor no-data. setRefreshMode turns a mode and a RefreshType into the base-class Mode and decides
 * whether the last-item listener stays attached. After each page the caller must reset the state
 * with setLoadMoreDefault or setLoadMoreNoData, because a loading state blocks every later
 * request.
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
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public class BaseRefreshGridView extends PullToRefreshGridView {

    private static final String TAG = BaseRefreshGridView.class.getSimpleName();

    /**
     * Created in initView, so the state setters below rely on the constructor having run; it is
     * never added to the grid as a view.
     */
    private LoadMoreLayout loadMoreLayout;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * A tap on the load-more layout takes the same load path as scrolling to the end; with a null
     * listener the tap does nothing.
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
     * Remembers the listener last passed to setOnLastItemVisibleListener, so
     * refreshLastItemListener can reattach it after clearLastItemListener has detached it from the
     * base class.
     */
    private OnLastItemVisibleListener lastItemListener = null;

    public BaseRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        loadMoreLayout = new LoadMoreLayout(getContext());
        loadMoreLayout.showDivider(false);
        loadMoreLayout.setOnClickListener(clickListener);
        // Default handler: the state check stops duplicate requests while one is running or after
        // the end is reached. The state becomes loading before the callback runs, so a load-more
        // call made during onPullUpToRefresh is ignored.
        setOnLoadMoreListener(new BaseRefreshGridView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                LogUtil.i(TAG, "onLoadMore");
                if (getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_LOADING && getLoadMoreLayout().getState() != LoadMoreLayout.State.STATE_NO_DATA) {
                    // Without a pull-up refresh listener nothing is requested and the state is
                    // left unchanged.
                    if (mOnRefreshListener2 != null) {
                        setLoadMoreLoading();
                        mOnRefreshListener2.onPullUpToRefresh(BaseRefreshGridView.this);
                    }
                }
            }
        });
        // Goes through the override below, so this scroll-to-end hook is also stored in
        // lastItemListener.
        setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });

        // Leaves the last-item listener attached, which matches the AUTO behaviour.
        refreshLastItemListener();
    }


    /**
     * Stores the listener before passing it on, so later clear and refresh calls can restore it;
     * passing null here also forgets it.
     */
    @Override
    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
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

    /**
     * With AUTO, pulling from the end is not given to the base class: BOTH becomes PULL_FROM_START
     * and PULL_FROM_END becomes DISABLED, and end loading comes from the last-item listener. With
     * MANUAL the mode is kept and the listener is detached. For example, (BOTH, AUTO) gives
     * pull-down refresh plus paging on scroll. A null type changes nothing for BOTH or
     * PULL_FROM_END, and Mode values without a case are ignored.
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
                    refreshLastItemListener();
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
                    refreshLastItemListener();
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
     * MANUAL detaches only at base-class level and keeps lastItemListener, so a later
     * setRefreshMode with AUTO reattaches it.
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

    public void removeFooter() {
    }

    /**
     * Detaches before reattaching, so calling this again and again still leaves the remembered
     * listener attached once.
     */
    private void refreshLastItemListener() {
        removeFooter();
        clearLastItemListener();
        if (null != lastItemListener) {
            super.setOnLastItemVisibleListener(lastItemListener);
        }

    }

    /**
     * lastItemListener is kept, so refreshLastItemListener can restore it.
     */
    public void clearLastItemListener() {
        super.setOnLastItemVisibleListener(null);
    }

    /**
     * Called to request the next page, either from scrolling to the end or from tapping the
     * load-more layout.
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
