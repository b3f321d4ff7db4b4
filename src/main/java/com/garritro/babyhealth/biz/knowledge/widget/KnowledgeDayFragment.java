/*
 * Pages daily knowledge in both directions around today. createRequest anchors each request on the
 * first or last loaded day, depending on whether requestPage was asked for the next page, and
 * onSuccess appends forward pages or prepends earlier ones. On the first load the list scrolls to
 * today's entry; on later backward loads it keeps the previously first day in view. Once a
 * backward load reports hasNext false, the list switches to pulling from the end only and keeps
 * that mode for later results.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.api.knowledge.FindDayKnowledgeReq;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class KnowledgeDayFragment extends BaseRefreshFragment<FindDayKnowledgeReq.DayKnowledge, FindDayKnowledgeReq.DayKnowledgesResponseData> {

    /**
     * Gestation flag sent with each request; read from arguments in onCreate.
     */
    private int gestation;
    /**
     * True while the current request is for the next page; set by requestPage and read by
     * createRequest and onSuccess.
     */
    private boolean loadingMore = false;
    private boolean firstLoad = true;
    private boolean hasNext = true;
    /**
     * Cleared once a backward load reports hasNext false; from then on every result reapplies the
     * end-only pull mode.
     */
    private boolean defaultRefreshMode = true;

    /**
     * Posted so the selection runs after the current callback, following the adapter change made
     * in onSuccess.
     */
    private void scrollToIndex(int index) {
        if (null != refreshListView) {
            refreshListView.post(() -> setSelectionWithHeaders(index));
        }
    }

    /**
     * Returns the index of the first item whose suit date is today, or the last index when none
     * matches: for 5 items with today at position 2 it returns 2, and with no match it returns 4.
     * The caller passes a non-empty list.
     */
    private int findTodayIndex(List<FindDayKnowledgeReq.DayKnowledge> dayKnowledges) {
        int index = Util.getCount(dayKnowledges) - 1;
        String todayDateStr = DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
        for (int i = 0; i < dayKnowledges.size(); i++) {
            String dateStr = dayKnowledges.get(i).getSuitDate();
            if (Util.stringEquals(todayDateStr, dateStr)) {
                index = i;
                break;
            }
        }

        return index;
    }


    private void setSelectionWithHeaders(int index) {
        // List positions include header views, so the header count is added; with one header,
        // index 3 selects list position 4.
        refreshListView.getRefreshableView().setSelection(index + refreshListView.getRefreshableView().getHeaderViewsCount());
    }

    public static KnowledgeDayFragment newInstance(Bundle bundle) {
        KnowledgeDayFragment fragment = new KnowledgeDayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void requestPage(boolean getNextPage) {
        // Recorded before delegating so createRequest and onSuccess see which direction this
        // request goes.
        loadingMore = getNextPage;
        super.requestPage(getNextPage);
    }

    @Override
    public void onCreate(Bundle bundle) {
        int userStatus = ProfileUtil.getUserStatus(BaseApplication.getContext());
        // A missing arguments bundle or missing key falls back to the profile's user status; this
        // is set before super.onCreate runs.
        gestation = getArguments() == null ? userStatus : getArguments().getInt("gestation", userStatus);
        super.onCreate(bundle);
    }

    @Override
    public BaseRefreshAdapter<FindDayKnowledgeReq.DayKnowledge> createAdapter() {
        return new KnowledgeDayAdapter(getActivity());
    }

    @Override
    public APIBaseRequest createRequest() {
        long babyBirthdayTimestamp = UserInforUtil.getBabyBirthdayTimestamp();
        long expectedDateTimestamp = UserInforUtil.getExpectedDateTimestamp();

        // With an empty adapter the request starts from pageDays 0 and an empty date; otherwise it
        // anchors on the last item when loading more and on the first item otherwise, with isNext
        // telling the server which way to page.
        int pageDays = 0;
        String lastDate = "";
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            pageDays = loadingMore ? Util.getItem(adapter.getItems(), adapter.getItems().size() - 1).getMonthAgeDay()
                    : Util.getItem(adapter.getItems(), 0).getMonthAgeDay();

            lastDate = loadingMore ? Util.getItem(adapter.getItems(), adapter.getItems().size() - 1).getSuitDate()
                    : Util.getItem(adapter.getItems(), 0).getSuitDate();
        }
        int isNext = loadingMore ? 1 : 0;

        int prematuryFlag = 0;
        // The premature flag is 1 only when all hold: gestation is 0, the stored gestation flag is
        // 0, the baby is preterm, and the premature setting is on.
        if (gestation == 0 && UserInforUtil.getIsGestation() == 0 && BabyDateUtil.isPretermInfant()) {
            if (UserInforUtil.getPrematureOpen()) {
                prematuryFlag = 1;
            }
        }

        return new FindDayKnowledgeReq(gestation, prematuryFlag, babyBirthdayTimestamp, expectedDateTimestamp, isNext, pageDays, lastDate);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onSuccess(FindDayKnowledgeReq.DayKnowledgesResponseData result, String url, String message, String errorMsg, boolean clearData) {
        if (clearData && result != null) {
            // Without an adapter or list there is nothing to bind, so the result is dropped and
            // finishRefresh is not reached.
            if (adapter == null || refreshListView == null) {
                return;
            }
            hasNext = result.isHasNext();
            // Reapplies the pull mode on every result so an earlier switch to end-only pulling
            // stays in force.
            if (defaultRefreshMode) {
                refreshListView.setRefreshMode(getPullMode(), getPullStyle());
            } else {
                refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
            }

            List<FindDayKnowledgeReq.DayKnowledge> dayKnowledges = result.getDayBeanList();
            int count = Util.getCount(dayKnowledges);
            // An empty page marks no more data when loading forward, and shows the empty view only
            // on the very first load.
            if (count == 0) {
                if (loadingMore) {
                    refreshListView.setLoadNoData();
                } else if (firstLoad) {
                    showEmptyContentView();
                }
            } else {
                if (loadingMore) {
                    adapter.addItems(dayKnowledges);
                    refreshListView.setLoadMore();
                    notifyAdapterChanged();
                } else {
                    // Earlier days go in front; scrolling to count keeps the old first day in
                    // view, e.g. after prepending 7 days the old first item sits at index 7. On
                    // the first load the list jumps to today instead.
                    adapter.prependItems(dayKnowledges);
                    notifyAdapterChanged();
                    scrollToIndex(firstLoad ? findTodayIndex(dayKnowledges) : count);
                }
            }

            // Cleared after any result that reaches here, empty or not.
            firstLoad = false;

            finishRefresh();
            // No more forward pages marks load-no-data; no more pages on a backward load switches
            // to end-only pulling and records that in defaultRefreshMode.
            if (!hasNext && loadingMore) {
                refreshListView.setLoadNoData();
            }else if (!hasNext && !loadingMore){
                refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                defaultRefreshMode = false;
            }
        } else {
            // A result without clearData, or a null result, only shows errorMsg as a toast.
            ToastUtil.show(errorMsg);
        }
    }

    @Override
    public Object getTitleString() {
        return "每日知识";
    }
}
