/*
 * Shows a paged pull-to-refresh list of FindPayPage.VipListResult rows. The base refresh fragment
 * asks createRequest for a FindPayPage request for its current page. Each response's page list
 * reaches setItems through onSuccess, and MemberAdapter draws the rows. Caching and the base empty
 * hint are both switched off, so showEmptyContentView alone decides how an empty result looks.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.payorder.FindPayPage;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;

public class MemberFragment extends BaseRefreshFragment<FindPayPage.VipListResult, FindPayPage.FindPayPageResponseData> {

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        setRefreshViewTopMargin(0);
    }

    @Override
    public BaseRefreshAdapter<FindPayPage.VipListResult> createAdapter() {
        return new MemberAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Sends the base fragment's current page number together with a fixed 20 on every request.
        return new FindPayPage(page, 20);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
    }

    @Override
    public void showEmptyContentView() {
        // Only an empty first page with an adapter gets the tip picture and text. A later page
        // that comes back empty just tells the list there is nothing more to load.
        if (page == 1 && null != adapter && adapter.isItemsEmpty()) {
            setRefreshViewContent(R.drawable.tip_to_record, "没有会员记录哟");
        } else if (null != refreshListView) {
            refreshListView.setLoadNoData();
        }
    }

    @Override
    protected int getPageOfItem(FindPayPage.VipListResult itemObject) {
        // The item's id serves as its page value, and a null item counts as page 1.
        if (itemObject != null) {
            return itemObject.getId();
        }
        return 1;
    }

    @Override
    public void onSuccess(FindPayPage.FindPayPageResponseData data, String url, String cachedData, String code, boolean fromCache) {
        setItems(data.getPage());
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    protected boolean isEmptyHintEnabled() {
        return false;
    }
}
