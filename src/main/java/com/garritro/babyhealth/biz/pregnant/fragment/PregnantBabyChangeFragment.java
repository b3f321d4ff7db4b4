/*
 * Read-only list of baby-change entries for one week id. newInstance stores the id in the
 * arguments, and onViewCreated reads it back before the base setup runs. createRequest then sends
 * that id with GetBabyChange, and a successful response replaces the adapter's items.
 * Pull-to-refresh is disabled, and the context-attach option is always off.
 */
package com.garritro.babyhealth.biz.pregnant.fragment;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.api.babychange.GetBabyChange;
import com.garritro.babyhealth.biz.pregnant.adapter.WeekBabyChangeAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PregnantBabyChangeFragment extends
        BaseRefreshFragment<GetBabyChange.BabyChangeInfo, GetBabyChange.GetBabyChangeResponseData> {

    private static final String WEEK_ID_KEY = "PregnantWeekId";

    /**
     * Stays 0 until onViewCreated reads it from the arguments; createRequest sends whatever value
     * it holds at call time.
     */
    private int weekId = 0;

    public static PregnantBabyChangeFragment newInstance(int weekId) {
        PregnantBabyChangeFragment fragment = new PregnantBabyChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WEEK_ID_KEY, weekId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetBabyChange(weekId);
    }

    @Override
    public void onSuccess(GetBabyChange.GetBabyChangeResponseData data, String url, String errorCode, String errorDescription, boolean success) {
        if (success && null != data) {
            // Items are replaced only on success with data; a failure keeps the current list, and
            // finishRefresh still runs.
            setItems(data.getBabyChangeList());
            notifyAdapterChanged();
        }
        finishRefresh();
    }

    @Override
    public BaseRefreshAdapter<GetBabyChange.BabyChangeInfo> createAdapter() {
        return new WeekBabyChangeAdapter(activity);
    }


    @Override
    protected boolean shouldAttachContext() {
        // Always false here, unlike the status-0 package list, which returns true on its first
        // call.
        return false;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated(View view,
            Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Falls back to week id 0 when there are no arguments or the key is missing.
        weekId = args != null ? args.getInt(WEEK_ID_KEY, 0) : 0;

        super.onViewCreated(view, savedInstanceState);
    }
}
