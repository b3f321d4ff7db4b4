/*
 * Shows a paged, pull-to-refresh list of daily items fetched with GetDailyList, and picks a
 * pregnancy or baby adapter and row spacing from ProfileUtil.isPregnant. BaseRefreshFragment
 * drives the cycle: createRequest builds a request for the current page, onSuccess or onFailure
 * receives the result, and showEmptyContentView handles a page with nothing in it. A successful
 * first page replaces the adapter items. A later page adds nothing in onSuccess and only finishes
 * the refresh. The title comes from the "title" argument when it is present and non-empty.
 */
package com.garritro.babyhealth.biz.daily;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sxiaoyuanzirc.GetDailyList;
import com.garritro.babyhealth.api.sxiaoyuanzirc.GetHotSpot;
import com.garritro.babyhealth.biz.home.adapter.HotSpotDailyAdapter;
import com.garritro.babyhealth.biz.home.adapter.HotSpotDailyBabyAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ProfileUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyListFragment extends BaseRefreshFragment<GetHotSpot.DailyInfo, GetDailyList.GetDailyListResponseData> {

    /**
     * Arguments may be null; onViewCreated checks for that before it reads "title".
     */
    public static DailyListFragment createWithArguments(Bundle arguments) {
        DailyListFragment fragment = new DailyListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
    }

    @Override
    protected void clearAdapterItems() {
        // Clearing the list clears only the adapter items; locally stored consult records are kept.
        super.clearAdapterItems();
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        // The profile check chooses the adapter once, when the adapter is created; the same check
        // in onViewCreated sets the row spacing.
        if(ProfileUtil.isPregnant(activity)){
            return new HotSpotDailyAdapter(activity, true, true);
        }else{
            return new HotSpotDailyBabyAdapter(activity, true, true);
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetDailyList(page);
    }

    @Override
    public void onFailure(int stateCode, String desc) {
        // This runs only when the initial page fails and the adapter holds no items. Failures on
        // later pages, or with items already shown, go straight to the adapter refresh.
        if (page == getInitialPage() && adapter.isItemsEmpty()) {
            // The consult table holds consults, not daily items; no store keeps daily items, so nothing is read back.
            List<GetHotSpot.DailyInfo> localContents = new ArrayList<>();
            addLastItems(localContents);
        }
        notifyAdapterChanged();

        super.onFailure(stateCode, desc);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = null;
        if(getArguments() != null){
            title = getArguments().getString("title");
        }
        // TextUtils.isEmpty is true for both null and "", so setTitle3 runs only for a real title.
        if(!TextUtils.isEmpty(title)){
            setTitle3(title);
        }
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        // setDividerHeight takes pixels, so the 10-pixel gap does not scale with screen density.
        if(ProfileUtil.isPregnant(activity)){
            refreshListView.getRefreshableView().setDividerHeight(10);
        }else{
            refreshListView.getRefreshableView().setDividerHeight(0);
        }
    }

    @Override
    public Object getTitleString() {
        return "小园宝们的日常";
    }

    @Override
    protected boolean isEmptyHintEnabled() {
        return false;
    }

    @Override
    public void showEmptyContentView() {
        // Only page 1 gets the full empty-state image and text; a later empty page instead marks
        // the list as having no more data to load.
        if (page == 1) {
            setRefreshViewContent(R.drawable.tip_to_record, "这里还没什么都没有呢");
        } else {
            if (refreshListView != null) {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void onSuccess(GetDailyList.GetDailyListResponseData data, String pageStr, String monthStr, String weekStr, boolean firstPage) {
        // When data or its rc is null, the list is left as it was, but finishRefresh still runs,
        // so the refresh is always ended here.
        if (data != null && data.getRc() != null) {
            // Only the first page replaces the items; this method adds nothing for later pages.
            if (firstPage) {
                setItems(data.getRc().getContent());
                notifyAdapterChanged();
            }
        }
        finishRefresh();
    }
}
