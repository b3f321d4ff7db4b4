/*
 * Shows one category's experts as a list that loads more when pulled up from the end, fetching 10
 * per page with ConsultCategoryDoctorListReq keyed by categoryId. newInstance stores the tab index
 * and category id as arguments, and onViewCreated reads them back after the base class has set up
 * refreshListView. The page at tab index 0 hands its list to the parent ConsultMainNewFragment,
 * and the category id "-1" gets a search header. A tap on a row is logged to analytics and opens
 * that doctor's detail page.
 */
package com.garritro.babyhealth.biz.consult.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.api.consult.ConsultCategoryDoctorListReq;
import com.garritro.babyhealth.api.consult.ExpertInfo;
import com.garritro.babyhealth.biz.consult.adapter.ConsultExpertAdapter;
import com.garritro.babyhealth.biz.consult.widget.ConsultSearchHeaderView;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 首页专家咨询列表页（另一种，按照科分类）
 */
public class ConsultCategoryDoctorListFragment extends BaseRefreshFragment<ExpertInfo, ConsultCategoryDoctorListReq.ConsultCategoryDoctorListResponse> {

    /**
     * Set in createAdapter; onItemClick uses it to find the tapped expert.
     */
    private ConsultExpertAdapter expertAdapter;

    private int tabPosition;

    private String categoryId;

    /**
     * Both values travel in the arguments Bundle and are only copied into fields in onViewCreated,
     * so tabPosition and categoryId stay unset until the view exists.
     */
    public static ConsultCategoryDoctorListFragment newInstance(int eventPosition, String categoryId) {
        ConsultCategoryDoctorListFragment f = new ConsultCategoryDoctorListFragment();

        Bundle args = new Bundle();
        args.putBoolean("PlaceHolder", true);
        args.putInt("EventPosition", eventPosition);
        args.putString("category_id", categoryId);
        f.setArguments(args);

        return f;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<ExpertInfo> createAdapter() {
        expertAdapter = new ConsultExpertAdapter(activity);
        return expertAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // categoryId is only set in onViewCreated, so a request built before then carries null;
        // page comes from the base class and 10 is the page size.
        return new ConsultCategoryDoctorListReq(categoryId, page, 10);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onEvent(activity, "consultation", "\u54a8\u8be2\u9996\u9875\u533b\u751f\u5217\u8868\u70b9\u51fb");
        StatisticsUtil.onGioEvent("expertconsult_home_click", "tooltitle", "\u533b\u751f\u5355\u6761");

        // List positions include header views, so the header count is subtracted: with the search
        // header added, position 3 maps to adapter item 2.
        int headerCount = refreshListView.getRefreshableView().getHeaderViewsCount();
        int index = position - headerCount;
        ExpertInfo item = expertAdapter.getItem(index);
        if (item != null) {
            // Checked only after a real item is found, so a rapid second tap on the same view is
            // dropped before navigation.
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }

            RouterUtil.openDoctorDetail(item.getId(), "\u54a8\u8be2\u9996\u9875");
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Loading is only triggered from the end of the list, which matches the paged request.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onSuccess(final ConsultCategoryDoctorListReq.ConsultCategoryDoctorListResponse response, final String id, String cacheKey,
                             final String userData, final boolean isSticky) {
        // Only sticky responses are applied; any other response is ignored.
        if (isSticky && response != null) {
            this.setItems(response.getList());

            // Once the server reports no next page, the list is marked as having no more data, so
            // further pulls stop loading.
            if (!response.getHasNext()) {
                if (refreshListView != null) {
                    refreshListView.setLoadNoData();
                }
            }
        }
    }

    @Override
    public void onFailureWithException(final String code, final Exception e) {
    }


    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Without arguments the id falls back to "-1", which also brings in the search header
        // below.
        categoryId = getArguments() != null ? getArguments().getString("category_id") : "-1";
        tabPosition = getArguments() != null ? getArguments().getInt("EventPosition") : 0;
        //特殊处理，初始选中的tab，不用在滚动到头部的时候，因为其他页面都不需要处理了
        if (tabPosition == 0) {
            // Assumes the parent is a ConsultMainNewFragment; any other parent type makes this
            // cast throw ClassCastException.
            ConsultMainNewFragment fragment = (ConsultMainNewFragment) getParentFragment();
            if (fragment != null) {
                fragment.setHeaderBottomView(this.refreshListView);
            }
        }
        //放在最前面的才需要设置顶部的标题搜索栏
        if ("-1".equals(categoryId)) {
            // Added as a list header, which shifts item positions by one in onItemClick.
            View topView = new ConsultSearchHeaderView(activity);
            refreshListView.getRefreshableView().addHeaderView(topView);
        }
    }

}
