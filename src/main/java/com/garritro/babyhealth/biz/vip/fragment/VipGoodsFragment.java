/*
 * A paged list of VIP goods built on BaseRefreshFragment. createRequest builds a GetVipBenefits
 * request for the current page with the banner switched off. onSuccess hands the goods list to the
 * adapter and uses hasNext to choose between the load-more and no-data footer. Item clicks map the
 * list position to an adapter item and open its skip model. A StatusChangeHelper, created in
 * onViewCreated, receives the resume, visibility-hint and hidden-state callbacks. Its listener
 * calls requestPage(false), so loading is driven by those status events rather than directly by
 * this class.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.api.vip.GetVipBenefits;
import com.garritro.babyhealth.api.vip.GetVipSurprise;
import com.garritro.babyhealth.biz.vip.adapter.VipSurpriseAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 在售商品
 */
public class VipGoodsFragment extends BaseRefreshFragment<GetVipSurprise.Good, GetVipBenefits.GetVipBenefitsRsp>   {

    private static final String TAG= "VipGoodsFragment";

    /**
     * Defaults to "free". onViewCreated overwrites it from the "tabtype" argument, and
     * Bundle.getString falls back to "free" when the key is missing or holds null.
     */
    protected String mTabType = "free";

    private ListView mListView;

    private StatusChangeHelper mStatusChangeHelper;

    /**
     * Creates a new instance whose arguments carry the given tab type.
     */
    public static VipGoodsFragment newInstance(String tabType) {
        VipGoodsFragment f = new VipGoodsFragment();
        Bundle args = new Bundle();
        args.putString("tabtype", tabType);
        f.setArguments(args);
        return f;
    }

    @Override
    public BaseRefreshAdapter<GetVipSurprise.Good> createAdapter() {
        return new VipSurpriseAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Built from the current value of page, so each requestPage fetches whichever page the
        // base class is on.
        GetVipBenefits getVipGoodsListRequest = new GetVipBenefits(page);
        getVipGoodsListRequest.setNeedBanner(false);
        return getVipGoodsListRequest;
    }

    @Override
    public void onSuccess(GetVipBenefits.GetVipBenefitsRsp data, String url, String msg, String iconType, boolean fromIo) {
        // A response can arrive after the view is destroyed. Returning early keeps it from
        // touching the list or adapter then.
        if(getView() == null) {
            return;
        }
        if (data != null) {
            if (refreshListView != null) {
                setItems(data.getGoodsList());

                // More pages enable the load-more footer; otherwise the list is marked as having
                // no further data.
                if (data.hasNext()) {
                    refreshListView.setLoadMore();
                } else {
                    refreshListView.setLoadNoData();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The helper is only built in onViewCreated, so this forward is skipped until then.
        if (mStatusChangeHelper != null) {
            mStatusChangeHelper.onResume();
        }
    }

    private void onStatusChanged(boolean isFragmentVisible, boolean isVisibleToUser, boolean isResumed, boolean isOnCreated, boolean isLogin, boolean isVip, boolean isLoadData) {
        // Any one of the visible, created, resumed or load-data flags triggers a request. The
        // user-visibility, login and VIP flags are ignored here.
        if (isFragmentVisible || isOnCreated || isResumed || isLoadData) {
            requestPage(false);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        if (getArguments() != null) {
            mTabType = getArguments().getString("tabtype", "free");
        }

        // The inner ListView gives the header row count that item clicks must subtract.
        mListView = refreshListView.getRefreshableView();

        refreshListView.setOnItemClickListener((parent, view1, position, id) -> {
        // Reported to the GrowingIO SDK before the double-click check, so even fast repeated taps
        // are recorded.
        VdsAgent.lambdaOnItemClick(parent, view1, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view1)) {
            return;
        }
        // Positions include header rows. With one header, a click at position 3 maps to adapter
        // item 2.
        GetVipSurprise.Good good = adapter.getItem(position - mListView.getHeaderViewsCount());
        if (good != null) {
            ComponentModelUtil.openSkip(activity, good.getSkipModel());
        }
    });

        // Created after the base view setup. The lifecycle overrides below null-check it because
        // they can run before this line.
        mStatusChangeHelper = new StatusChangeHelper(activity);
        mStatusChangeHelper.onCreate();
        mStatusChangeHelper.setStatusChangeListener((isFragmentVisible, isVisibleToUser, isResumed, isOnCreated, isLogin, isVip, isLoadData) ->
        onStatusChanged(isFragmentVisible, isVisibleToUser, isResumed, isOnCreated, isLogin, isVip, isLoadData));

        // Sends the "vip_welfare" analytics event each time the view is created.
        StatisticsUtil.onGioEvent(new GIOInfo("vip_welfare"));
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        // Ends the pull-to-refresh state so a failed load does not leave the refresh indicator
        // running.
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view, and so the helper, exists.
        if (mStatusChangeHelper != null) {
            mStatusChangeHelper.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mStatusChangeHelper != null) {
            mStatusChangeHelper.onHiddenChanged(hidden);
        }
    }
}
