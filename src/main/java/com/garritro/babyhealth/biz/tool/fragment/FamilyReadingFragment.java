/*
 * Loads a paged list of parent-child readings in both directions: pulling down puts newer items at
 * the top, pulling up adds older items at the bottom. The newest or oldest item on hand anchors
 * each request by its date and age, and the loadingMore flag tells the request and the response
 * handler which way the page goes. After a pull down, the list scrolls by the number of new items
 * so the item that was on top stays in view.
 */
package com.garritro.babyhealth.biz.tool.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.GetParentReadings;
import com.garritro.babyhealth.biz.tool.adapter.FamilyReadingItemAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

// 亲子阅读首页
public class FamilyReadingFragment extends BaseRefreshFragment<GetParentReadings.InfoBean, GetParentReadings.GetParentReadingsRsp> {
    // 上拉加载更多
    private boolean loadingMore = false;
    // 首次加载
    private boolean firstLoad = true;

    /**
     * Adds the header count because ListView selection positions include header views.
     */
    private void scrollToPosition(final int count) {
        ListView mListView = refreshListView.getRefreshableView();
        if (mListView != null) {
            refreshListView.getRefreshableView().setSelection(count + mListView.getHeaderViewsCount());
        }
    }

    public static FamilyReadingFragment newInstance() {
        FamilyReadingFragment fragment = new FamilyReadingFragment();
        return fragment;
    }

    @Override
    public void requestPage(boolean load) {
        // Stored first so the request built for this page and the response that follows know which
        // way it goes.
        loadingMore = load;
        super.requestPage(load);
    }

    @Override
    public BaseRefreshAdapter<GetParentReadings.InfoBean> createAdapter() {
        return new FamilyReadingItemAdapter(activity);
    }

    /**
     * With items [A..E], a pull up sends E's date and age and a pull down sends A's; with no items
     * both stay empty and zero.
     */
    @Override
    public APIBaseRequest createRequest() {
        String startDate = "";
        int startAge = 0;
        if (adapter != null) {
            List<GetParentReadings.InfoBean> items = adapter.getItems();
            if (Util.getCount(items) > 0) {
                GetParentReadings.InfoBean item;
                if (loadingMore) {
                    // 上拉加载，取最后一条
                    item = items.get(Util.getCount(items) - 1);
                } else {
                    // 下拉刷新（或首次加载），取第一条
                    item = items.get(0);
                }
                if (item != null) {
                    startDate = item.getSuitDate();
                    startAge = item.getSuitAge();
                }
            }
        }
        // 上拉加载或首次加载传1，下拉刷新传0
        return new GetParentReadings(loadingMore || firstLoad ? 1 : 0, startDate, startAge);
    }

    @Override
    public Object getTitleString() {
        return R.string.title_family_reading;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
                // The click position includes header views, so the header count is subtracted;
                // with one header, position 3 opens item 2.
                GetParentReadings.InfoBean item = Util.getItem(adapter.getItems(), position - refreshListView.getRefreshableView().getHeaderViewsCount());
                if (item != null) {
                    ComponentModelUtil.openSkipFromJson(activity, item.getJumpSkipModel());
                }
            }
        }
    }

    @Override
    public void onSuccess(final GetParentReadings.GetParentReadingsRsp response, String url, String title, String desc, final boolean cache) {
        if (adapter != null && refreshListView != null) {
            refreshListView.setRefreshMode(getPullMode(), getPullStyle());
            List<GetParentReadings.InfoBean> data = response.getInfoBeans();
            final int count = Util.getCount(data);
            // 没有数据
            if (count == 0) {
                // 上拉加载时没有更多数据
                if (loadingMore) {
                    showNoDataState();
                } else {
                    if (firstLoad) {
                        // 展示空白页面
                        showEmptyContentView();
                    }
                }
            } else {
                // 上拉加载
                if (loadingMore) {
                    // 追加数据
                    adapter.addItems(data);
                    refreshListView.setLoadMore();
                    notifyAdapterChanged();
                } else {
                    // 下拉刷新（或首次加载）。头部插入最新数据
                    adapter.prependItems(data);
                    notifyAdapterChanged();
                    if (!firstLoad) {
                        // Posted so it runs after the list holds the new rows; with 5 items added
                        // on top, position 5 keeps the old top item in view.
                        refreshListView.post(() -> scrollToPosition(count));
                    }
                }
            }
            // Cleared after any handled response, so later pulls down send 0 as the first request
            // argument.
            firstLoad = false;
            finishRefresh();
        }
    }
}
