/*
 * Shows a paged, pull-to-refresh list of experts for one tab type, with a fixed header view above
 * the items, and opens an expert's detail page when an item is tapped. The tab type travels in the
 * fragment arguments from createWithTabType, is read back in onViewCreated and is then sent with
 * each list request that createRequest builds.
 */
package com.garritro.babyhealth.biz.consult.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.api.consult.ConsultDoctorListReq;
import com.garritro.babyhealth.api.consult.ExpertInfo;
import com.garritro.babyhealth.biz.consult.adapter.ConsultExpertAdapter;
import com.garritro.babyhealth.biz.consult.widget.ConsultSelectExpertHeaderView;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 选择专家
 */
public class ConsultSelectExpertFragment extends BaseRefreshFragment<ExpertInfo, ConsultDoctorListReq.ConsultDoctorListResponse> {

    /**
     * Builds the fragment with its arguments; the value stored under the tabtype key is the one
     * onViewCreated reads back, so both keys must stay in step.
     */
    public static ConsultSelectExpertFragment createWithTabType(String tabType) {
        ConsultSelectExpertFragment fragment = new ConsultSelectExpertFragment();
        Bundle args = new Bundle();
        args.putBoolean("PlaceHolder", true);
        args.putString("tabtype", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null until onViewCreated runs; becomes the empty string only when the fragment has no
     * arguments at all.
     */
    private String tabType;
    private ConsultExpertAdapter expertAdapter;

    @Override
    public BaseRefreshAdapter<ExpertInfo> createAdapter() {
        // Kept in a field as well as returned so onItemClick can look up the tapped expert.
        expertAdapter = new ConsultExpertAdapter(activity);
        return expertAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // Sends the fixed first value, the tab type, the current page kept by the base class and a
        // fixed 10 as the last argument.
        return new ConsultDoctorListReq(3,tabType, page, 10);
    }

    @Override
    public Object getTitleString() {
        return "\u9009\u62e9\u4e13\u5bb6";
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        // List positions count the header added in onViewCreated, so with one header a tap at
        // position 1 maps to adapter item 0.
        position -= refreshListView.getRefreshableView().getHeaderViewsCount();
        ExpertInfo expertInfo=expertAdapter.getItem(position);
        if(expertInfo!=null) {
            // Rapid repeat taps on the same view are dropped, so the detail page opens once.
            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                RouterUtil.openDoctorDetail(expertInfo.getId(),"\u5feb\u901f\u54a8\u8be2\u63a8\u8350");
            }
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabType = getArguments() != null ? getArguments().getString("tabtype") : "";
        refreshListView.getRefreshableView().addHeaderView(new ConsultSelectExpertHeaderView(activity));
    }

    @Override
    public void onFailureWithException(String url, Exception e) {

    }

    @Override
    public void onSuccess(ConsultDoctorListReq.ConsultDoctorListResponse resq, String url, String id,
                          String tip, boolean cache) {
        if (cache && resq != null) {
            setItems(resq.getDoctorList());
            // When the response reports no further pages, the list footer switches to its
            // no-more-data state.
            if(!resq.isHasNext() && refreshListView != null)
                refreshListView.setLoadNoData();

        }
    }

}
