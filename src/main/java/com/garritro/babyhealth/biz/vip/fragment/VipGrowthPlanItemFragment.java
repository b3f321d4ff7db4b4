/*
 * One page of a date-based growth plan. newInstance stores a date string, a timestamp and a
 * content count in the arguments, and onCreate reads them back into fields. createRequest fetches
 * GetVipInstituteInfo for that timestamp. The single response object becomes the adapter's only
 * item by being wrapped in a one-element list. Pulling is allowed only from the start of the list.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;

import com.garritro.babyhealth.api.vip.GetVipInstituteInfo;
import com.garritro.babyhealth.biz.vip.adapter.VipGrowthPlanAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class VipGrowthPlanItemFragment extends BaseRefreshFragment<GetVipInstituteInfo.GetVipInstituteInfoRsp, GetVipInstituteInfo.GetVipInstituteInfoRsp> {

    private long mTimestamp;

    private String mDate;

    private boolean mIsToday;

    private boolean mHasContent;

    public static VipGrowthPlanItemFragment newInstance(String time, long timestamp, int content) {
        VipGrowthPlanItemFragment f = new VipGrowthPlanItemFragment();
        Bundle args = new Bundle();
        args.putString("date", time);
        args.putLong("timestamp", timestamp);
        args.putInt("content", content);
        // is_today is derived from content being exactly 0. For example, content 0 gives is_today
        // true and, in onCreate, mHasContent false. Content 3 gives is_today false and mHasContent
        // true, and a negative count gives both false.
        args.putBoolean("is_today", content == 0);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: null date, timestamp 0, and both flags
        // false.
        if (null != bundle) {
            mDate = bundle.getString("date");
            mTimestamp = bundle.getLong("timestamp");
            mIsToday = bundle.getBoolean("is_today");
            mHasContent = bundle.getInt("content") > 0;
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new VipGrowthPlanAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Uses the timestamp read in onCreate, so the request is only as specific as the arguments
        // supplied.
        return new GetVipInstituteInfo(mTimestamp);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    @Override
    public void onSuccess(GetVipInstituteInfo.GetVipInstituteInfoRsp data, String url, String msg, String iconType, boolean fromIo) {
        if (data != null) {
            // The response is one object, not a page of rows, so it is wrapped to fit the
            // list-based setItems. A null response leaves the current items unchanged.
            List<GetVipInstituteInfo.GetVipInstituteInfoRsp> items = new ArrayList<>();
            items.add(data);
            setItems(items);
        }
    }

    @Override
    public void onFailureWithException(String url, Exception method) {

    }
}
