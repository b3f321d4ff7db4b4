/*
 * Shows a paged list of record tips fetched from the server, grouped into one row per record, type
 * and day, and lets the user jump back to the record behind a tapped row. onCreate builds the
 * adapter over the shared tipItems list and loads the first page. Each pull-up calls loadTips
 * again, which merges the new page into tipItems and advances page. A tapped row stores its date,
 * record id and timestamp, and onBackPressed then uses those fields to post locate events and,
 * when the record home screen is not open, to open it at that time. Returning from the add-record
 * screen with RESULT_OK closes this screen.
 */
package com.garritro.babyhealth.biz.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.hint.GetRecordTip;
import com.garritro.babyhealth.biz.events.EventLocateRecord;
import com.garritro.babyhealth.biz.events.EventLocateRecordSticky;
import com.garritro.babyhealth.biz.record.model.RecordTipItems;
import com.garritro.babyhealth.biz.record.widget.RecordTipListAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/record/new_record_tip")
public class NewRecordTipActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    /**
     * Request code for the add-record screen; onActivityResult finishes this activity only when
     * that request returns RESULT_OK.
     */
    public static final int REQ_CODE_NEW_TIP = 1000;

    private BaseRefreshListView listView;

    private View emptyView;

    private RecordTipListAdapter adapter;
    /**
     * Backing list shared with the adapter; loadTips appends to it in place, so the adapter must
     * be notified after each change.
     */
    private List<RecordTipItems> tipItems;
    private String date;
    /**
     * Stays -1 until a tapped row yields an item; onBackPressed posts locate events only when it
     * is above zero.
     */
    private int recordId = -1;
    private long timestamp;
    /**
     * Next page to request; it starts at 1 and rises after each successful load, so
     * showEmptyContentView and showConnectExceptionView treat page 1 as the first load.
     */
    private int page = 1;

    /**
     * Starts through the fragment so the result comes back to that fragment's onActivityResult
     * with requestCode.
     */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), NewRecordTipActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getContentView() {
        return R.layout.record_tip;
    }

    @Override
    public Object getTitleString() {
        return "启明AI健康小管家";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatisticsUtil.onEvent(mContext, "analysis", "统计详情页-记录反馈pv");

        tipItems = new ArrayList<>();
        adapter = new RecordTipListAdapter(this, tipItems);

        listView = (BaseRefreshListView) findViewById(R.id.list);
        // Only pulling from the list end is enabled, so onPullUpToRefresh drives paging and
        // onPullDownToRefresh stays empty.
        listView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        listView.setOnRefreshListener(this);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        listView.getRefreshableView().setOnItemClickListener(this);

        emptyView = findViewById(R.id.empty_view);

        ImageUtil.displayImage("drawable://2131233673", (ImageView) findViewById(R.id.image_flag));

        loadTips(false);
    }

    private void loadTips(boolean loadMore) {
        new GetRecordTip(page).requestWithDirection(mContext, loadMore, true, this, new APIBase.ResponseListener<GetRecordTip.GetRecordTipRsp>() {
            @Override
            public void onSuccess(GetRecordTip.GetRecordTipRsp data, String url, String cacheKey, String msg, boolean rspDataFromCache) {

                // Group consecutive tips of the same record on the same day, continuing the last loaded group
                RecordTipItems lastItem = Util.getItem(tipItems, Util.getCount(tipItems)-1);
                // lastAddItem marks the row already in tipItems, so that row is extended in place
                // rather than added again; item and list start from it when it exists.
                RecordTipItems lastAddItem = null;
                List<APIEmptyResponseData.RecordTip> lastItemTips = null;
                if(lastItem != null) {
                    lastItemTips = lastItem.getList();
                    lastAddItem = lastItem;
                }
                RecordTipItems item = lastItem;
                List<APIEmptyResponseData.RecordTip> list = lastItemTips;
                // Worked example: tipItems ends in row R (record 7, type 2, Monday) and the page
                // holds tips (7,2,Mon), (7,2,Mon), (9,2,Mon) and (9,2,Tue). The first two tips
                // join R's list. The third closes R without re-adding it and opens row A. The
                // fourth adds A and opens row B, which is added after the loop.
                for(APIEmptyResponseData.RecordTip tip : data.getPageData().getContent()) {
                    if(item == null) {
                        item = new RecordTipItems(tip.getBussinessId(), tip.getType(), tip.getTimestamp());
                        list = new ArrayList<>();
                        list.add(tip);
                        item.setList(list);
                    } else {
                        if(DateTimeUtil.isSameDay(item.getTimestamp(), tip.getTimestamp())) {
                            // Same day plus matching type and record id keeps the tip in the
                            // current row; any mismatch starts a new row.
                            if(item.getType()==tip.getType() && item.getRecordId()==tip.getBussinessId()) {
                                list.add(tip);
                            } else {
                                // The open row is added only if it is not the row carried over
                                // from the previous page, which is already in tipItems.
                                if(!item.equals(lastAddItem)) {
                                    tipItems.add(item);
                                }
                                item = new RecordTipItems(tip.getBussinessId(), tip.getType(), tip.getTimestamp());
                                list = new ArrayList<>();
                                list.add(tip);
                                item.setList(list);
                            }
                        } else {
                            // A new day always closes the current row, whatever its type or
                            // record.
                            if(!item.equals(lastAddItem)) {
                                tipItems.add(item);
                            }
                            item = new RecordTipItems(tip.getBussinessId(), tip.getType(), tip.getTimestamp());
                            list = new ArrayList<>();
                            list.add(tip);
                            item.setList(list);
                        }
                    }
                }
                // The last open row is still pending after the loop; item is null here only when
                // both tipItems and the page were empty.
                if(item != null && !item.equals(lastAddItem)) {
                    tipItems.add(item);
                }
                // page advances after every success, even when the returned page held no tips.
                page++;
                listView.setLoadMore();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request leaves page unchanged, so the next pull asks for the same page
                // again.
                listView.setLoadMore();
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailureWithException(String message, Exception exception) {
                // Exceptions go to the shared error notifier; this path does not touch the list
                // footer.
                ResponseErrorNotifier.notifyError(this, message, exception);
            }
        });
    }

    /**
     * Shows either the list or the empty view, never both, and reports each visibility change to
     * the analytics agent.
     */
    private void setEmptyState(boolean empty) {
        if (listView != null) {
            int visibility = empty ? View.GONE : View.VISIBLE;
            listView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(listView, visibility);
        }
        if (emptyView != null) {
            int visibility = empty ? View.VISIBLE : View.GONE;
            emptyView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(emptyView, visibility);
        }
    }

    @Override
    public void showEmptyContentView() {
        // An empty response on the first page shows the empty view; on later pages it only marks
        // the list as having no more data.
        if(page==1) {
            setEmptyState(true);
        } else {
            if(listView!=null) {
                listView.setLoadNoData();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_NEW_TIP && resultCode == RESULT_OK) {
            finish();
        }
    }

    public void onAddRecordClick(View view) {
        if(!ButtonClickUtil.isFastDoubleClick(view)) {
            RouterUtil.openAddRecordWithCode(this, REQ_CODE_NEW_TIP);
        }
    }

    @Override
    public void onBackPressed() {
        // recordId is set only in onItemClick, so a plain back press skips the locate events.
        if (recordId > 0) {
            EventBusUtil.post(new EventLocateRecord(date, recordId));
            BaseApplication baseApplication = (BaseApplication) getApplication();
            // When the record home screen is not open, a sticky event carries timestamp and record
            // id, so the newly opened screen can still receive it after it registers.
            if (!baseApplication.isActivityOpen(RecordHomeActivity.class.getSimpleName())) {
                EventLocateRecordSticky eventLocateRecordSticky = new EventLocateRecordSticky(timestamp);
                eventLocateRecordSticky.setPosition(recordId);
                EventBusUtil.postSticky(eventLocateRecordSticky);
                RouterUtil.openRecordHomeWithTime(null, 0, false, timestamp);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadTips(true);
    }

    @Override
    public void showConnectExceptionView(boolean disableable) {
        // Only a first-page failure shows the full connection error view; on later pages the
        // loaded rows stay visible.
        if(page == 1) {
            super.showConnectExceptionView(disableable);
        }
        // When disableable is true, the footer returns to its load-more state.
        if(disableable) {
            if(listView != null) {
                listView.setLoadMore();
            }
        }
    }

    @Override
    public void refresh() {
        // Reloads using the current page value, not page 1.
        loadTips(false);
    }

    @Override
    public void releaseToRefresh() {
        super.releaseToRefresh();
        if(listView != null) {
            // Ends the pull indicator 500 ms after the base class has handled the release.
            listView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    listView.onRefreshComplete();
                }

            }, 500);
        }
    }
    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        StatisticsUtil.onItemClick(parent, view, position, id);
        if(!ButtonClickUtil.isFastDoubleClick(view)) {
            // Adapter positions include header rows, so the header count is subtracted before
            // indexing tipItems.
            position = position-listView.getRefreshableView().getHeaderViewsCount();
            RecordTipItems item = Util.getItem(tipItems, position);
            if (item != null) {
                date = item.getDate();
                recordId = item.getRecordId();
                timestamp = item.getTimestamp();
            }
            // Back is pressed even when no item matched; in that case recordId, date and timestamp
            // keep their earlier values.
            onBackPressed();
        }
    }

}
