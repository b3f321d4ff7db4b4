/*
 * Pages through coin-detail records, which arrive grouped by month, and appends them flat to the
 * detail adapter after setting each record's header and group-end flags. lastMonth carries the
 * month of the last appended group across pages, so a month split over two responses continues
 * under one header. More records load when the user pulls from the list's end. Each load reuses
 * the same request with the current page number.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.os.Bundle;

import com.garritro.babyhealth.api.yuandou.GetYuanDouDetail;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class VirtualMoneyDetailFragment extends BaseRefreshFragment<GetYuanDouDetail.BeanRecord, GetYuanDouDetail.GetYuanDouDetailRsp> {
    private GetYuanDouDetail detail;
    /**
     * This stays null until the first non-empty month group arrives; it is not reset here, so it
     * spans every page this fragment loads.
     */
    private String lastMonth = null;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatisticsUtil.onEvent(activity, "mycoin", "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detail = new GetYuanDouDetail(page);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new VirtualMoneyDetailAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        detail.setPageNo(page);
        return detail;
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onSuccess(GetYuanDouDetail.GetYuanDouDetailRsp rsp, String url, String errorCode, String errorMsg, boolean failure) {
        resetRefreshMode();
        if (rsp != null) {
            if (Util.getCount(rsp.getList()) > 0) {
                for (GetYuanDouDetail.MonthBeanRecord record : rsp.getList()) {
                    int listSize = Util.getCount(record.getList());
                    // Month groups with no records are skipped and leave lastMonth unchanged.
                    if (listSize > 0) {
                        boolean isContinue = false;
                        if (lastMonth == null) {
                            lastMonth = record.getMonth();
                        } else {
                            // Example: page 1 ends with month B holding two records, and page 2
                            // starts with B again. The adapter's last record gets its divider
                            // back, the new B records get no header, and the last of them becomes
                            // the new group end.
                            if (lastMonth.equals(record.getMonth())) {
                                adapter.getItems().get(adapter.getCount() - 1).setLast(false);
                                isContinue = true;
                            } else {
                                lastMonth = record.getMonth();
                            }
                        }

                        int index = 0;
                        for (GetYuanDouDetail.BeanRecord bean : record.getList()) {
                            // Only the first record of a new month gets the month as its parent,
                            // which the adapter shows as a header; every other record gets null.
                            bean.setParent((index == 0 && !isContinue) ? record.getMonth() : null);
                            bean.setLast(index == listSize - 1);
                            index++;
                        }

                        addLastItems(record.getList());
                    }
                }
                // hasNext decides whether a further pull may load the next page.
                if (rsp.hasNext()) {
                    if (refreshListView != null) {
                        refreshListView.setLoadMore();
                    }
                } else {
                    showNoDataState();
                }
            } else if (page == 1) {
                showEmptyContentView();
            } else {
                showNoDataState();
            }
        }
        notifyAdapterChanged();
        finishRefresh();
    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
