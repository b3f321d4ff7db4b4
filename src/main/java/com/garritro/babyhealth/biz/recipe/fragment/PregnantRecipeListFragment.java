/*
 * Pull-to-refresh list of daily pregnancy recipes, paged by pregnancy day in both directions. The
 * first load starts at the current pregnancy day. Pulling down fetches the days before the first
 * shown day and puts them in front, while pulling up fetches the days after the last shown day and
 * appends them. requestDay and the sign of requestPageSize are set by each pull handler before
 * createRequest runs, and onSuccess reads that sign to decide whether to prepend or append.
 */
package com.garritro.babyhealth.biz.recipe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bthreemeals.GetPregnantRecipeList;
import com.garritro.babyhealth.biz.recipe.adapter.PregnantRecipeListAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

/**
 * 孕期三餐
 */
public class PregnantRecipeListFragment extends BaseRefreshFragment<GetPregnantRecipeList.PregnantRecipeDayInfo, GetPregnantRecipeList.GetPregnantRecipeListResponseData> {

    /**
     * Number of days asked for per request; only its sign is flipped for backward pages.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Zero means no start day yet; createRequest then fills in today's pregnancy day. Afterwards
     * it holds the day just outside the loaded range.
     */
    private int requestDay = 0;

    // negative size requests the days before requestDay
    private int requestPageSize = PAGE_SIZE;

    public static PregnantRecipeListFragment newInstance(Bundle args) {
        PregnantRecipeListFragment fragment = new PregnantRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A transparent selector means pressed rows show no highlight.
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
    }

    @Override
    public APIBaseRequest createRequest() {
        // On the first request, or while requestDay is still 0, the page starts from the current
        // pregnancy day.
        if (requestDay == 0) {
            requestDay = BabyDateUtil.getPregnantDays();
        }
        return new GetPregnantRecipeList(requestDay, requestPageSize);
    }

    @Override
    public BaseRefreshAdapter<GetPregnantRecipeList.PregnantRecipeDayInfo> createAdapter() {
        BaseRefreshAdapter<GetPregnantRecipeList.PregnantRecipeDayInfo> adapter = new PregnantRecipeListAdapter(activity);
        // The adapter's own empty tip and view are turned off; onSuccess decides what to show when
        // nothing has loaded.
        adapter.setEmptyTipEnabled(false);
        adapter.setEmptyViewShown(false);

        return adapter;
    }

    @Override
    public void onSuccess(GetPregnantRecipeList.GetPregnantRecipeListResponseData responseData, String url, String rawData, String msg,
                          boolean showFailToast) {
        // All handling, including finishRefresh, runs only when showFailToast is true and the
        // response carries a page list; otherwise this callback does nothing.
        if (showFailToast && responseData != null && responseData.getPageList() != null) {
            // An empty page shows the empty-content view if nothing is loaded at all. Otherwise,
            // on a forward load, it shows the no-more-data state. An empty backward page just ends
            // the refresh.
            if (Util.getCount(responseData.getPageList().getList()) == 0) {
                if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                    showEmptyContentView();
                } else if (requestPageSize > 0) {
                    showNoDataState();
                }
            } else {
                refreshListView.setRefreshMode(getPullMode(), getPullStyle());

                if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                    refreshListView.setLoadMore();
                }

                // Backward page: the new, earlier days go in front of the existing items. For
                // example, rows for days 120–139 plus a page of 100–119 become 100–139.
                if (requestPageSize < 0) {
                    final int count = Util.getCount(adapter.getItems());
                    final int newCount = Util.getCount(responseData.getPageList().getList());

                    ArrayList<GetPregnantRecipeList.PregnantRecipeDayInfo> merged =
                            new ArrayList<GetPregnantRecipeList.PregnantRecipeDayInfo>(responseData.getPageList().getList());
                    if (count > 0) {
                        merged.addAll(adapter.getItems());
                    }
                    setItems(merged);

                    // After layout, the list jumps to position newCount + 1 (21 when 20 days
                    // arrived), so the view stays near the row that was first before the merge
                    // instead of snapping to the top.
                    if (refreshListView.getRefreshableView() != null && count != 0 && newCount != 0) {
                        refreshListView.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshListView.getRefreshableView().setSelection(newCount + 1);
                            }
                        });
                    }
                } else {
                    // Forward page: the days are appended, and a false has-next flag marks the end
                    // of the data.
                    addLastItems(responseData.getPageList().getList());

                    if (!responseData.getPageList().isHasDwonNext()) {
                        showNoDataState();
                    }
                }
                notifyAdapterChanged();
            }

            finishRefresh();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorDescription) {
        // The full network-error view is used only when a forward load fails with nothing loaded.
        // Any other failure keeps the existing rows and just ends the refresh.
        if (requestPageSize > 0 && adapter != null && Util.getCount(adapter.getItems()) == 0) {
            showNetworkError(true);
        } else {
            finishRefresh();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-down defaults to a backward page, set before the network check so that the failure
        // path also sees a negative size.
        requestPageSize = -PAGE_SIZE;

        boolean isAvailable = checkNetworkAvailable(true);
        if (isAvailable && adapter != null) {

            // With nothing loaded yet there is nothing to page back from, so this becomes a
            // forward load from requestDay; while that is still 0, the load starts from today.
            if (Util.getCount(adapter.getItems()) == 0) {
                requestPageSize = PAGE_SIZE;

                createRequest().requestWithDirection(activity, false, true,
                        this, this);
            } else {
                GetPregnantRecipeList.PregnantRecipeDayInfo pregnantRecipeDayInfo = Util.getItem(adapter.getItems(), 0);
                if (pregnantRecipeDayInfo != null) {
                    // For example, if the first shown day is 120, this asks from 119 backwards. A
                    // first day of 1 has no earlier days, so only the refresh ends.
                    if (pregnantRecipeDayInfo.getMonthday() == 1) {
                        finishRefreshDelayed();
                    } else {
                        requestDay = pregnantRecipeDayInfo.getMonthday() - 1;

                        createRequest().requestWithDirection(activity, false, true,
                                this, this);
                    }
                }
            }
        } else {
            // The connection-exception view appears only when offline, the call came with no
            // refresh view, and the list is empty.
            if (!isAvailable && refreshView == null && adapter != null && Util.getCount(adapter.getItems()) == 0) {
                showConnectExceptionView(false);
            }

            finishRefreshDelayed();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up always pages forward from the day after the last shown day. For example, a last
        // row of day 139 gives requestDay 140.
        requestPageSize = PAGE_SIZE;

        if (checkNetworkAvailable(true) && adapter != null) {

            int count = Util.getCount(adapter.getItems());

            GetPregnantRecipeList.PregnantRecipeDayInfo pregnantRecipeDayInfo = Util.getItem(adapter.getItems(), count - 1);
            // Without a last item, no request is sent.
            if (pregnantRecipeDayInfo != null) {
                requestDay = pregnantRecipeDayInfo.getMonthday() + 1;

                createRequest().requestWithDirection(activity, true, true,
                        this, this);
            }
        } else {
            finishRefreshDelayed();
        }
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // After the base auto refresh, the refresh view's top margin is reset to 0.
        setRefreshViewTopMargin(0);
    }

    @Override
    public Object getTitleString() {
        return "孕期三餐食谱";
    }

}
