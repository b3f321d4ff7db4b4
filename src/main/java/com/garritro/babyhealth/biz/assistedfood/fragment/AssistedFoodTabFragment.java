/*
 * Shows a list of food materials that grows one month block at a time at either end. The month to
 * ask for is read from boundary values stored on the list's first and last rows. onSuccess writes
 * those values, puts the block above or below the current rows by comparing its month with the
 * previous block's month, and sets the footer state. A scroll listener keeps a month label above
 * the list in step with the first visible row, and tapping a row opens that row's skip model.
 */
package com.garritro.babyhealth.biz.assistedfood.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bfoodmaterials.FindMaterialMonth;
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.babyhealth.biz.assistedfood.adapter.MaterialListAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class AssistedFoodTabFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, APIBase.ResponseListener<FindMaterialMonth.FindMaterialMonthRsp> {

    /**
     * 下拉、上拉刷新的ListView
     */
    private BaseRefreshListView refreshListView;

    private View topMonthView;

    private TextView monthInfoText;

    /**
     * 辅食列表
     */
    private List<SearchMaterialReq.MaterialDetailInfo> materialList = new ArrayList<>();

    private MaterialListAdapter materialAdapter;

    /**
     * Month of the most recently loaded block; onViewCreated sets it to the baby's month unless
     * the profile is pregnant, otherwise it stays -1.
     */
    private int lastMonth = -1;
    /**
     * After 500 ms, closes the pull indicator and resets the footer to load-more, for pulls that
     * send no request; nothing is posted while the list view is not yet bound.
     */
    private void finishRefreshDelayed() {
        if (refreshListView != null) {
            refreshListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshListView.setLoadMore();
                    refreshListView.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void refresh() {
        requestMaterials(false);
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        finishRefreshDelayed();
    }

    /**
     * 请求辅食列表
     *
     * @param next true 上翻页
     */
    private void requestMaterials(boolean next) {
        // With rows present, a pull-up asks for the last row's nextMonth and a pull-down for the
        // first row's prevMonth. With no rows, a preterm infant with the premature setting on
        // starts from the adjusted month age, or 6 when that is -1; otherwise -1 is sent.
        int month = -1;
        if (Util.getCount(materialList) > 0) {
            month = next ? materialList.get(materialList.size() - 1).getNextMonth() : materialList.get(0).getPrevMonth();
        } else if (BabyDateUtil.isPretermInfant() && UserInforUtil.getPrematureOpen()) {
            month = BabyDateUtil.getAdjustMonths();
            if (month == -1) {
                month = 6;
            }
        }
        new FindMaterialMonth(month).requestWithDirection(activity, next, true, this, this);
    }

    @Override
    public void onSuccess(FindMaterialMonth.FindMaterialMonthRsp rsp, String cacheKey, String url, String errorCode, boolean bCache) {
        // Ignores the response once the activity field is null or the host activity is finishing.
        if (activity != null && (getActivity() == null || !getActivity().isFinishing())) {
            if (rsp != null && Util.getCount(rsp.getList()) > 0) {
                SearchMaterialReq.MaterialDetailInfo firstItem = rsp.getList().get(0);
                SearchMaterialReq.MaterialDetailInfo lastItem = rsp.getList().get(rsp.getList().size() - 1);
                // The first row is flagged as the start of a month. The response's nextMonth is
                // stored as that row's prevMonth, and its preMonth as the last row's nextMonth;
                // these are the fields requestMaterials and onPullDownToRefresh read later.
                firstItem.setMonthFirstItem(true);
                firstItem.setPrevMonth(rsp.getNextMonth());
                lastItem.setNextMonth(rsp.getPreMonth());

                int month = rsp.getList().get(0).getSmonth();
                if (materialList != null) {
                    // Blocks are placed by comparing with the previous block's month, not with the
                    // list's ends: with lastMonth 8, a month-9 block goes to the top and lastMonth
                    // becomes 9, and a month-7 block that follows is appended at the bottom.
                    if (month > lastMonth) {
                        materialList.addAll(0, rsp.getList());
                    } else {
                        materialList.addAll(rsp.getList());
                    }
                }
                lastMonth = month;
                if (refreshListView != null) {
                    // A nextMonth of 0 sets the footer to no-data; the same 0, stored as the first
                    // row's prevMonth, also makes onPullDownToRefresh skip its request.
                    if (rsp.getNextMonth() == 0) {
                        refreshListView.setLoadNoData();
                    } else {
                        refreshListView.setLoadMore();
                    }
                }
            }
            // Runs even for an empty response, so the pull indicator still closes.
            if (refreshListView != null) {
                refreshListView.onRefreshComplete();
            }
            if (materialAdapter != null) {
                materialAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Only closes the indicator and keeps load-more on so the user can pull again; the rows
        // stay as they are.
        if (refreshListView != null) {
            refreshListView.setLoadMore();
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onFailureWithException(String moduleName, Exception ex) {
        ResponseErrorNotifier.notifyError(this, moduleName, ex);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both trackers record the tap before the double-tap filter, so ignored taps are still
        // counted.
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        if (materialAdapter != null) {
            // List positions include the header rows, so the header count is subtracted to get the
            // adapter index.
            SearchMaterialReq.MaterialDetailInfo item = materialAdapter.getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
            if(item!=null && !TextUtils.isEmpty(item.getSkipModel())){
                ComponentModelUtil.openSkipFromJson(activity, item.getSkipModel());
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // && binds tighter than ||. No request is sent when the first item's prevMonth is 0, or
        // when checkNetworkAvailable(true) is false.
        if (Util.getCount(materialList) > 0 && materialList.get(0).getPrevMonth() == 0 || !checkNetworkAvailable(true)) {
            finishRefreshDelayed();
        } else {
            requestMaterials(false);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (checkNetworkAvailable(true)) {
            requestMaterials(true);
        } else {
            finishRefreshDelayed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!ProfileUtil.isPregnant(activity)) {
            lastMonth = BabyDateUtil.getBabyMonth();
        }

        refreshListView = (BaseRefreshListView) view.findViewById(R.id.pull_refresh_view);
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
        refreshListView.setOnRefreshListener(this);
        topMonthView = view.findViewById(R.id.top_month_view);
        monthInfoText = (TextView) view.findViewById(R.id.month_info_text);
        StatisticsUtil.onEvent(activity, "cannoteat", "辅食进阶表pv");
        materialAdapter = new MaterialListAdapter(activity, materialList, true);
        refreshListView.getRefreshableView().setAdapter(materialAdapter);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setOnItemClickListener(this);
        refreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs on every scroll: the first visible position minus the header count picks
                // the row, and the month bar is hidden whenever no row comes back.
                final int headerCount = refreshListView.getRefreshableView().getHeaderViewsCount();
                LogUtil.debug("headerCount : " + headerCount);
                SearchMaterialReq.MaterialDetailInfo tag = Util.getItem(materialList, firstVisibleItem - headerCount);
                if (tag != null) {

                    topMonthView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(topMonthView, View.VISIBLE);
                    if (TextUtils.isEmpty(tag.getMonthInfo())) {
                        monthInfoText.setText(tag.getSmonth() + "月龄+");
                    } else {
                        // Only the text before the first '+' of monthInfo is kept, so "6+" shows
                        // as "6月龄+"; without monthInfo, the row's smonth is used.
                        monthInfoText.setText(tag.getMonthInfo().split("\\+")[0] + "月龄+");
                    }
                } else {
                    topMonthView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(topMonthView, View.GONE);
                }
            }
        });


        // This first load has no rows to page from, so the month comes from the preterm branch or
        // is -1.
        requestMaterials(false);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_assisted_food_tab;
    }

}
