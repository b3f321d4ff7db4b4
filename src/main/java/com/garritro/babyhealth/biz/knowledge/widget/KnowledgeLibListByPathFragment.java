/*
 * Shows the knowledge list for a path in one request and, once it loads, scrolls to the row
 * matching the baby's age. monthsBetween counts periods from the baby's birthday timestamp to now.
 * That count is used directly as the list position to select.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.GetKnowledgeByPath;
import com.garritro.babyhealth.api.taglib.ItemGroup;
import com.garritro.babyhealth.biz.knowledge.adapter.KnowledgeHotspotAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.UserInforUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Calendar;
import java.util.Date;

public class KnowledgeLibListByPathFragment extends BaseRefreshFragment<ItemGroup.KnowledgeLibGroupInfo, GetKnowledgeByPath.GetKnowledgeByPathResponseData> {

    private String title;
    private String path;

    /**
     * date2在date1之前时，返回负数
     *
     * @param field  Calendar字段，如日、月、年
     * @param monthN 计算几个field为一期  1-按整月  2-两个月为一期   3-三个月为一期
     */
    private int monthsBetween(long date1, long date2, int field, int monthN) {
        Date dt1 = new Date(date1);
        Date dt2 = new Date(date2);

        Calendar c1 = Calendar.getInstance();
        c1.setTime(dt1);
        Calendar calendar = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.setTime(dt2);

        int result = 0;
        // Equal timestamps return 0 at once. If date2 is before date1 the loop never runs and the
        // result is -1.
        if (c1.getTimeInMillis() == c2.getTimeInMillis()) {
            return 0;
        }

        // Each pass moves c1 to date1 plus the current count of fields, then raises the count by
        // monthN. It stops once c1 is no longer before date2. For example, from Jan 15 to Mar 20
        // by months, c1 goes Jan 15, Feb 15, Mar 15, Apr 15, and the count ends at 4.
        while (c1.getTime().before(dt2)) {
            calendar.setTime(dt1);
            calendar.add(field, result);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            c1.setTime(dt1);
            c1.add(field, result);
            result += monthN;
        }
        // Removing the overshoot, Jan 15 to Mar 20 gives 3 and Jan 15 to Jan 20 gives 1, so a date
        // within the first period counts as 1. A date exactly on Mar 15 gives 2.
        result = result - 1;

        return result;
    }

    public static KnowledgeLibListByPathFragment newInstance(Bundle args) {
        KnowledgeLibListByPathFragment fragment = new KnowledgeLibListByPathFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // With no arguments both fields become empty strings. A missing key gives null.
        title = getArguments() == null ? "" : getArguments().getString("title");
        path = getArguments() == null ? "" : getArguments().getString("path");

        super.onCreate(savedInstanceState);
    }

    @Override
    public Object getTitleString() {
        return title;
    }

    @Override
    public BaseRefreshAdapter<ItemGroup.KnowledgeLibGroupInfo> createAdapter() {
        return new KnowledgeHotspotAdapter(activity, 14, 2);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetKnowledgeByPath(path);
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
    }

    @Override
    public void onSuccess(GetKnowledgeByPath.GetKnowledgeByPathResponseData responseData, String url, String errorCode, String message, boolean succeeded) {
        // Computed from the birthday and the current time whether or not the load succeeds, but
        // used only on success.
        final int selection = monthsBetween(UserInforUtil.getBabyBirthdayTimestamp(), System.currentTimeMillis(), Calendar.MONTH, 1);
        if (succeeded && responseData != null) {
            setItems(responseData.getList());
            notifyAdapterChanged();

            // Posted so the selection is applied after the list has laid out the newly set items.
            refreshListView.post(new Runnable() {
                @Override
                public void run() {
                    // The period count is used as a raw ListView position, so it counts any header
                    // rows.
                    refreshListView.getRefreshableView().setSelection(selection);
                }
            });
        }

        finishRefresh();
    }
}
