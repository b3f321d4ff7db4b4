/*
 * Pages through hot article groups for the user's stage, loading more only by pulling from the end
 * of the list. Each request carries the group id of the last item already in the adapter. The
 * first request therefore sends an empty id, and later ones continue after the last group loaded.
 * Responses go to setItems, and when the server reports no next page the list is marked as having
 * no more data.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.GetHotGroup;
import com.garritro.babyhealth.api.taglib.ItemGroup;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgeHotspotAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class KnowledgeHotspotFragment extends BaseRefreshFragment<ItemGroup.KnowledgeLibGroupInfo, ItemGroup.ItemGroupResponseData> {

    private int gestation;

    public static KnowledgeHotspotFragment newInstance(Bundle args) {
        KnowledgeHotspotFragment fragment = new KnowledgeHotspotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int status = ProfileUtil.getUserStatus(BaseApplication.getContext());
        // Uses the "gestation" argument, or the stored user status when there are no arguments or
        // the key is missing. It is read before super.onCreate runs.
        gestation = getArguments() == null ? status : getArguments().getInt("gestation", status);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getTitleString() {
        return "热门文章";
    }

    @Override
    public BaseRefreshAdapter<ItemGroup.KnowledgeLibGroupInfo> createAdapter() {
        return new KnowledgeHotspotAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        String groupId = "";
        // An empty or not-yet-created adapter leaves groupId empty, which requests the first page.
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            groupId = Util.getItem(adapter.getItems(), adapter.getItems().size() - 1).getGroupId();
        }

        return new GetHotGroup(gestation, groupId);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Only pulling from the end triggers a request, so this list grows by loading more and has
        // no pull-down refresh.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
        // Removing the divider and its height leaves row spacing entirely to the item layouts.
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(0);
    }

    @Override
    public void onSuccess(ItemGroup.ItemGroupResponseData responseData, String url, String errorCode, String message, boolean succeeded) {
        if (succeeded && responseData != null) {
            setItems(responseData.getList());
            notifyAdapterChanged();
            // The no-data footer is set only after a successful response; failed loads leave
            // loading open.
            if (!responseData.isHasNext()) {
                refreshListView.setLoadNoData();
            }
        }

        // Runs on every outcome, including failure and null data, so the pull indicator always
        // stops.
        finishRefresh();
    }

}
