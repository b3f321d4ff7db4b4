/*
 * Lists foods filtered by an acceptance level in pages of 30. pageIndex holds the next page to
 * fetch, and likeLevel is chosen through the sort control in the list header. Pull-down, sort
 * changes and reloads restart from page 1; pull-up asks for the current pageIndex. Marking events
 * arrive over the event bus from onViewCreated until onDestroy: TYPE_SECOND removes a row in
 * place, and any other type defers a full reload to the next onResume. Row taps and the header's
 * add button lead to other pages through the skip model and the router.
 */
package com.garritro.babyhealth.biz.assistedfood.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.babyhealth.api.tool.FoodAcceptabilityListApi;
import com.garritro.babyhealth.biz.assistedfood.adapter.FoodLikeLevelAdapter;
import com.garritro.babyhealth.biz.assistedfood.event.FoodMarkEvent;
import com.garritro.babyhealth.biz.assistedfood.widget.AcceptLevelSortView;
import com.garritro.babyhealth.biz.assistedfood.widget.LikeLevelPopupWindow;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoodLikeLevelTabFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, APIBase.ResponseListener<FoodAcceptabilityListApi.FoodAcceptabilityListRes> {

    /**
     * 下拉、上拉刷新的ListView
     */
    private BaseRefreshListView listView;

    private TextView createLikeLevelText;

    private AcceptLevelSortView sortView;
    /**
     * 食物列表
     */
    private List<SearchMaterialReq.MaterialDetailInfo> foodList = new ArrayList<>();

    private FoodLikeLevelAdapter foodAdapter;

    /**
     * Page to request next; it starts at 1 and goes up by one for each response that is applied.
     */
    private int pageIndex = 1;

    /**
     * Filter value passed to the API; it is 0 until the sort control reports an index.
     */
    private int likeLevel;

    /**
     * After 500 ms, closes the pull indicator and resets the footer to load-more; releaseToRefresh
     * uses it because it sends no request.
     */
    private void finishRefreshDelayed() {
        if (listView != null) {
            listView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.setLoadMore();
                    listView.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void refresh() {
        requestFoods(false);
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        finishRefreshDelayed();
    }

    /**
     * 请求食物列表
     *
     * @param next true 上翻页
     */
    private void requestFoods(boolean next) {
        // A fresh request restarts from page 1, so its response replaces the old rows instead of
        // adding to them.
        if (!next) {
            pageIndex = 1;
        }

        new FoodAcceptabilityListApi(likeLevel, pageIndex, 30).requestWithDirection(activity, next, true, this, this);
    }

    @Override
    public void onSuccess(FoodAcceptabilityListApi.FoodAcceptabilityListRes rsp, String cacheKey, String url, String errorCode, boolean bCache) {
        if (activity != null && (getActivity() == null || !getActivity().isFinishing())) {
            // Rows and paging change only when bCache is true; any other response just closes the
            // indicator and redraws the list. At pageIndex 1 the rows are cleared first: a first
            // load fills 30 rows and moves pageIndex to 2, then a pull-up fetches page 2, appends
            // it and moves pageIndex to 3.
            if (bCache && rsp != null) {
                if (pageIndex == 1 && foodList != null) {
                    foodList.clear();
                }
                if (Util.getCount(rsp.getList()) > 0) {
                    if (foodList != null) {
                        foodList.addAll(rsp.getList());
                    }
                }

                // Once set, no-data is not turned back to load-more by a later success; only
                // onFailure or finishRefreshDelayed do that.
                if (!rsp.isHasnext()) {
                    if (listView != null) {
                        listView.setLoadNoData();
                    }
                }
                pageIndex++;
            }
            if (listView != null) {
                listView.onRefreshComplete();
            }
            if (foodAdapter != null) {
                foodAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so marking events stop arriving.
        EventBusUtil.unregister(this);
    }

    /**
     * Set by marking events other than TYPE_SECOND. onResume reloads page 1 and clears it, so
     * several events before one resume cause a single reload.
     */
    private boolean needReload;

    @Override
    public void onResume() {
        super.onResume();
        if (needReload) {
            requestFoods(false);
            needReload = false;
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Keeps load-more on so the user can pull again; the rows and pageIndex are untouched, so
        // the same page is asked for next time.
        if (listView != null) {
            listView.setLoadMore();
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailureWithException(String moduleName, Exception ex) {
        ResponseErrorNotifier.notifyError(this, moduleName, ex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodMarkEvent(FoodMarkEvent event) {
        // Only the first row whose non-empty id equals the event's food id is removed, and the
        // empty view is shown when no rows are left. The handler runs on the main thread because
        // it changes the adapter's list.
        if (event.getType() == FoodMarkEvent.TYPE_SECOND) {
            Iterator<SearchMaterialReq.MaterialDetailInfo> it = foodList.iterator();
            while (it.hasNext()) {
                SearchMaterialReq.MaterialDetailInfo tmp = it.next();
                if (!TextUtils.isEmpty(tmp.getId()) && tmp.getId().equals(event.getFoodId())) {
                    it.remove();
                    break;
                }
            }
            if (foodAdapter != null) {
                foodAdapter.notifyDataSetChanged();
            }
            if (Util.getCount(foodList) == 0) {
                showEmptyContentView();
            }
        } else {
            needReload = true;
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        // The header rows are subtracted from the position to find the food row.
        SearchMaterialReq.MaterialDetailInfo item = Util.getItem(foodList, position - listView.getRefreshableView().getHeaderViewsCount());
        if(item != null && !TextUtils.isEmpty(item.getSkipModel())){
            ComponentModelUtil.openSkipFromJson(activity, item.getSkipModel());
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        requestFoods(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        requestFoods(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View topView = View.inflate(activity,R.layout.layout_add_food_like_level,null);
        // The add-food and sort controls sit in the list's header, which is 50dp high.
        listView = (BaseRefreshListView) view.findViewById(R.id.pull_refresh_view);
        // The header is added before the adapter is set, as older Android versions require.
        listView.getRefreshableView().addHeaderView(topView);
        sortView = (AcceptLevelSortView) topView.findViewById(R.id.sort_tv);
        createLikeLevelText = (TextView) topView.findViewById(R.id.create_like_level_tv);
        listView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
        listView.setOnRefreshListener(this);
        // A ListView header needs AbsListView.LayoutParams; MATCH_PARENT makes it as wide as the
        // list.
        topView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Util.dpToPixel(activity, 50)));
        foodAdapter = new FoodLikeLevelAdapter(activity, foodList);
        listView.getRefreshableView().setAdapter(foodAdapter);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        listView.getRefreshableView().setOnItemClickListener(this);
        EventBusUtil.register(this);

        createLikeLevelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // The tap is dropped on a fast double tap or when Util.needLogin returns true.
                if (Util.needLogin(activity)) {
                    return;
                }
                // Passes TYPE_SECOND, the constant onFoodMarkEvent checks before removing a single
                // row.
                RouterUtil.startFoodMark(-1, FoodMarkEvent.TYPE_SECOND,null,"标记食物接受度");
            }
        });

        sortView.setOnCheckSortListener(new LikeLevelPopupWindow.OnCheckSortListener() {
            @Override
            public void onCheckSort(int index) {
                // The chosen index becomes the filter for this request and every later one.
                likeLevel = index;
                requestFoods(false);
            }
        });

        // Initial load of page 1, with likeLevel still 0.
        requestFoods(false);

        StatisticsUtil.onEvent(activity,"cannoteat","接受度统计pv");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_food_like_level_tab;
    }

}
