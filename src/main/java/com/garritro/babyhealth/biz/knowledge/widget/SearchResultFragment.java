/*
 * Base fragment for search result lists, generic over the list adapter type T. onViewCreated sets
 * up a pull-to-refresh list that pulls only from its end, adds an optional header holding a type
 * label and a switch button, and attaches the adapter. Tapping the switch flips searchType between
 * 0 and 1, relabels the header, calls onSearchTypeChanged, redraws the adapter and calls
 * setReferer with clearData false. Pull-up and refresh call setReferer with clearData true. In
 * this body onSearchTypeChanged and onPullDownToRefresh are empty, and setReferer stores only the
 * referer.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.HotSearchWordListener;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 搜索结果列表基类
 */
public class SearchResultFragment<T extends BaseAdapter> extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {
    protected BaseRefreshListView listView;
    protected TextView typeNameView;
    private TextView switchStatusView;

    protected T adapter;
    protected View headerView;

    /**
     * 0 搜育儿期，1 搜孕期
     */
    protected int searchType;
    /**
     * 搜索query
     */
    protected String query = null;
    /**
     * 搜索类型：0 知识，1 妙招，2 食谱
     */
    protected int status = 0;
    protected String referer = "";

    /**
     * Set from outside through setHotSearchWordListener; it stays null until then, and a null
     * listener is skipped on visibility changes.
     */
    protected HotSearchWordListener hotSearchWordListener;

    /**
     * Needs listView to be assigned already, which onViewCreated does before calling this.
     * Inflating with the list as parent but attachToRoot false gives the header list-style layout
     * params without adding it; the header is added to the list by addHeaderView.
     */
    protected View createHeaderView() {
        return LayoutInflater.from(activity).inflate(R.layout.search_header_view, listView.getRefreshableView(), false);
    }

    /**
     * super.setUserVisibleHint runs first. The listener is told only when isVisibleToUser is true and one is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && hotSearchWordListener != null) {
            hotSearchWordListener.onHotSearchWordsChanged();
        }
    }

    /**
     * Returns whatever setKeyword last stored, or null before the first call.
     */
    public String getKeyword() {
        return keyword;
    }
    /**
     * 用户搜索关键词
     */
    private String keyword;

    /**
     * Only the referer argument is stored here; keyword and clearData are not read in this body.
     * Pull-up and refresh pass true for clearData, and the type switch passes false.
     */
    public void setReferer(String keyword, boolean clearData, String referer) {
        this.referer = referer;
    }

    public String getQuery() {
        return query;
    }

    public void setHotSearchWordListener(HotSearchWordListener hotSearchWordListener) {
        this.hotSearchWordListener = hotSearchWordListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Empty in this body. The switch handler calls it after searchType has flipped and the header
     * has been relabeled, but before the adapter is notified.
     */
    public void onSearchTypeChanged() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Re-submits the current keyword and referer with clearData true.
        setReferer(keyword, true, referer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = view.findViewById(R.id.pull_refresh_view);
        // PULL_FROM_END means only pull-up gestures reach a listener, so the empty
        // onPullDownToRefresh is never the loading path.
        listView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        // Throwable is caught so a failed header inflation leaves headerView null instead of
        // breaking view creation. In that case no header is added, both header text views stay
        // null, updateTypeName changes nothing, and the switch gets no click listener.
        try {
            headerView = createHeaderView();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (headerView != null) {
            listView.getRefreshableView().addHeaderView(headerView);

            typeNameView = headerView.findViewById(R.id.search_type_name);
            switchStatusView = headerView.findViewById(R.id.switch_status);
        }
        listView.getRefreshableView().setAdapter(adapter);
        // For example, searchType 0 and status 2 label the header "育儿期食谱", and the button reads
        // "搜孕期".
        updateTypeName(status);

        if (switchStatusView != null) {
            switchStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // A fast repeat tap is dropped before the network check, so it cannot flip
                    // searchType twice.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    // With the network up, searchType 0 becomes 1 and any other value becomes 0.
                    // The statistics label is chosen from the new value.
                    if (checkNetworkAvailable(true)) {
                        /**
                         * 更新搜索条件
                         */
                        searchType = (searchType == 0) ? 1 : 0;
                        StatisticsUtil.onEvent(activity, "search", searchType == 0 ? "搜育儿点击" : "搜孕期点击");
                        updateTypeName(status);
                        onSearchTypeChanged();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // clearData is false here, unlike the pull-up and refresh paths.
                        setReferer(keyword, false, referer);
                    }
                }
            });
        }
        listView.setIsShowNoMoreDataLayout(false);
    }

    @Override
    public void refresh() {
        setReferer(getKeyword(), true, referer);
    }

    public void updateTypeName(int status) {
        // Both header views must exist; without a header this method does nothing.
        if (typeNameView != null && switchStatusView != null) {
            if (searchType == 0) {
                typeNameView.setText("育儿期" + getTypeLabel(status));
                switchStatusView.setText("搜孕期");
            } else {
                typeNameView.setText("孕期" + getTypeLabel(status));
                switchStatusView.setText("搜育儿期");
            }
        }
    }

    /**
     * A status outside 0–2 gives an empty suffix, so the label is just the period name, for
     * example "孕期".
     */
    private String getTypeLabel(int status) {
        switch (status) {
            case 0:
                return "知识";
            case 1:
                return "妙招";
            case 2:
                return "食谱";
            default:
                return "";
        }
    }

    @Override
    public int getContentView() {
        return R.layout.search_page_item;
    }
}
