/*
 * An expandable list with pull-to-refresh that adds a LoadMoreLayout footer for loading more
 * items. configureLoadMore chooses between pulling for more and using the footer. In AUTO load
 * mode the footer is attached, which also re-registers the last-item-visible listener stored by
 * setOnLastItemVisibleListener. The other cases remove the footer and clear that listener at the
 * library level. Clicking the footer calls the OnLoadMoreListener, and the state methods switch
 * the footer between its default, loading and no-data display.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.LoadMoreLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class BaseRefreshExpandableListView extends PullToRefreshExpandableListView{
    /**
     * This stays null until setOnLoadMoreListener is called; until then a footer click does
     * nothing beyond reporting to VdsAgent.
     */
    private OnLoadMoreListener loadMoreListener;

    private LoadMoreLayout loadMoreLayout;

    /**
     * 最后一条可见监听listener
     */
    private PullToRefreshBase.OnLastItemVisibleListener lastItemListener = null;

    public BaseRefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers, footerClickListener included, have already run by this line, so the
        // footer gets a non-null click listener.
        initLoadMoreLayout();
    }

    /**
     * 初始化加载更多布局
     */
    private void initLoadMoreLayout() {
        loadMoreLayout = new LoadMoreLayout(getContext());
        loadMoreLayout.showDivider(false);
        loadMoreLayout.setOnClickListener(footerClickListener);
        attachFooter();
    }


    /**
     * 点击Footer监听
     */
    private OnClickListener footerClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    };


    @Override
    public void setOnLastItemVisibleListener(PullToRefreshBase.OnLastItemVisibleListener listener) {
        // The listener is kept here as well as handed to the library. disableLastItemListener
        // clears only the library's copy, and attachFooter restores it from this field.
        this.lastItemListener = listener;
        super.setOnLastItemVisibleListener(listener);
    }

    /**
     * 设置上拉加载更多监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 设置刷新模式
     *
     * @param refreshMode
     *            {@link com.handmark.pulltorefresh.library.PullToRefreshBase.Mode}
     * @param loadMode
     *            {@link BaseRefreshExpandableListView.LoadMoreMode}
     */
    public void configureLoadMore(Mode refreshMode,
                                  LoadMoreMode loadMode) {
        // A null refreshMode makes this switch throw NullPointerException. Any refresh mode
        // without a case here changes nothing.
        switch (refreshMode) {
            case PULL_FROM_START:
                setMode(Mode.PULL_FROM_START);
                removeFooter();
                disableLastItemListener();
                break;

            case PULL_FROM_END:
                // A loadMode that is neither MANUAL nor AUTO, null included, leaves the mode and
                // the footer as they were.
                if (loadMode == LoadMoreMode.MANUAL) {
                    setMode(Mode.PULL_FROM_END);
                    removeFooter();
                    disableLastItemListener();
                } else if (loadMode == LoadMoreMode.AUTO) {// 自动加载
                    // In AUTO mode, pulling from the end is turned off and the footer takes over
                    // loading more.
                    setMode(Mode.DISABLED);
                    attachFooter();
                }
                break;
            case BOTH:
                if (loadMode == LoadMoreMode.MANUAL) {
                    setMode(Mode.BOTH);
                    removeFooter();
                    disableLastItemListener();
                } else if (loadMode == LoadMoreMode.AUTO) {// 自动加载
                    // BOTH with AUTO keeps pull-to-refresh at the top only, because the footer
                    // handles the bottom.
                    setMode(Mode.PULL_FROM_START);
                    attachFooter();
                }
                break;
            case DISABLED:
                setMode(Mode.DISABLED);
                removeFooter();
                disableLastItemListener();
                break;

            default:
                break;
        }

    }




    /**
     * 设置事件源，用来处理不同源的加载更多事件
     *
     * @param source
     *            {@link EventSource}
     */
    public void setEventSource(EventSource source) {
        // MANUAL clears only the library-level listener and keeps lastItemListener, so a later
        // attachFooter brings it back. AUTO changes nothing, and a null source throws
        // NullPointerException.
        switch (source) {
            case MANUAL:// 手动
                super.setOnLastItemVisibleListener(null);
                break;
            case AUTO:// 自动
                break;

            default:
                break;
        }
    }

    /**
     * 重置上拉加载更多状态
     */
    public void resetLoadMoreState() {
        // loadMoreLayout is created in the constructor, so these state methods call it without a
        // null check.
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_DEFAULT);
    }

    /**
     * 显示正在加载状态
     */
    public void showLoadingState() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_LOADING);
    }

    /**
     * 显示没有数据状态
     */
    public void showNoDataState() {
        loadMoreLayout.setState(LoadMoreLayout.State.STATE_NO_DATA);
    }

    /**
     * 设置是否显示到底了
     */
    public void setIsShowNoMoreData(boolean isShowNoMoreData) {
        if (loadMoreLayout != null) {
            loadMoreLayout.setIsShowNoMoreData(isShowNoMoreData);
        }
    }

    public LoadMoreLayout getLoadMoreLayout() {
        return loadMoreLayout;
    }

    /**
     * 绑定加载更多
     */
    private void attachFooter() {
        // Removing first keeps the footer from being added twice when attachFooter runs again, for
        // example on repeated configureLoadMore calls.
        removeFooter();
        disableLastItemListener();
        getRefreshableView().addFooterView(loadMoreLayout);

        // During construction nothing is re-registered here, because no listener has been stored
        // yet.
        if (lastItemListener != null) {
            super.setOnLastItemVisibleListener(lastItemListener);
        }
    }

    /**
     * 移除加载更多
     */
    public void removeFooter() {
        // Any exception from the removal is caught, and the footer is hidden with GONE instead, so
        // callers never see the failure.
        try {
            getRefreshableView().removeFooterView(loadMoreLayout);
        } catch (Exception e) {
            loadMoreLayout.setVisibility(GONE);
            e.printStackTrace();
        }
    }

    /**
     * 禁用最后一条可见监听器
     */
    public void disableLastItemListener() {
        // This goes to the superclass directly so the stored lastItemListener stays intact.
        super.setOnLastItemVisibleListener(null);
    }

    /**
     * 处理事件源，手动加载更多或者自动（滚动到底部）加载更多。
     */
    public static enum EventSource {
        /**
         * 自动加载
         */
        AUTO,
        /**
         * 手动加载
         */
        MANUAL
    }

    /**
     * 加载更多模式
     */
    public static enum LoadMoreMode {
        /**
         * 自动加载
         */
        AUTO,
        /**
         * 手动加载
         */
        MANUAL

    }

    /**
     * 上拉加载更多回调接口
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
