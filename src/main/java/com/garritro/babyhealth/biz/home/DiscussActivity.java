/*
 * Shows a paged discussion list. onCreate attaches DiscussRefreshAdapter to a pull-to-refresh list
 * and requests the page numbered pageIndex. Each successful response appends that page's items,
 * marks where a new month starts, and advances pageIndex; pulling up at the end requests the next
 * page. Tapping a row opens a screen chosen by the item's type. A receiver registered in onCreate
 * and unregistered in onDestroy marks one discussion by id when an "update_discuss" broadcast
 * arrives. Success, failure and finish all end by resetting the refresh widget.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.talk.GetDiscussList;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.discuss.DiscussDetailActivity;
import com.garritro.babyhealth.biz.home.adapter.DiscussRefreshAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.view.BaseRefreshListView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class DiscussActivity extends BaseActivity implements AdapterView.OnItemClickListener, APIBase.ResponseListener<GetDiscussList.DiscussPageResponse>, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Type codes shared by startDiscussByType and onItemClick: 1 opens the full coup detail route,
     * while 2 and 3 both open DiscussDetailActivity.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    private BaseRefreshListView listView;

    private DiscussRefreshAdapter adapter;

    /**
     * 1-based number of the next page to request. It is incremented after each successful page and
     * left unchanged on failure, so the next pull retries the same page.
     */
    private int pageIndex = 1;

    public static void startDiscuss(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, DiscussActivity.class);

            context.startActivity(intent);
        }
    }

    /**
     * A null context, or any type other than 1, 2 or 3, opens nothing.
     */
    public static void startDiscussByType(Context context, int type, int id, boolean isReply) {
        if (context != null) {
            switch (type) {
                case TYPE_ONE:
                    // The id is wrapped in a one-element list and read straight back, so the route
                    // receives String.valueOf(id); for example, 42 becomes "42".
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(id);
                    RouterUtil.openCoupDetailFull(context, String.valueOf(ids.get(0)), null, 0, 0L, 0L, 0, "discuss", false);
                    break;
                case TYPE_TWO:
                    DiscussDetailActivity.start(context, id);
                    break;
                case TYPE_THREE:
                    DiscussDetailActivity.start(context, id);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listView = (BaseRefreshListView) findViewById(R.id.pull_refresh_list);

        adapter = new DiscussRefreshAdapter(context);

        listView.getRefreshableView().setAdapter(adapter);

        listView.getRefreshableView().setDivider(null);

        listView.setOnRefreshListener(this);

        listView.getRefreshableView().setOnItemClickListener(this);

        listView.getRefreshableView().setCacheColorHint(0);

        listView.getRefreshableView().setScrollingCacheEnabled(false);

        listView.getRefreshableView().setSelector(new ColorDrawable(
                Color.TRANSPARENT));

        // Only pulling from the end is enabled, so new pages come from the bottom of the list and
        // onPullDownToRefresh is never needed.
        listView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.RefreshType.AUTO);

        loadDiscussList(false);

        // Must be unregistered in onDestroy with the same updateReceiver instance.
        IntentFilter intentFilter=new IntentFilter("update_discuss");
        BroadcastUtil.registerBroadcastReceiver(context,updateReceiver , intentFilter);
    }


    /**
     * Requests whatever page pageIndex currently holds. The first load and onRefresh pass false
     * for stackFromTop, and pull-up passes true. This activity is passed twice, as context owner
     * and as listener.
     */
    private void loadDiscussList(boolean stackFromTop) {
        GetDiscussList mGetDiscussList = new GetDiscussList(pageIndex);

        mGetDiscussList.requestWithDirection(context, stackFromTop, true, this, this);
    }

    @Override
    public Object getTitle2() {
        return "大家来讨论";
    }

    @Override
    public void onEmpty() {
        // An empty first page falls back to the base empty view. An empty later page only tells
        // the list there is no more data.
        if (pageIndex == 1) {
            super.onEmpty();
        } else {
            if (listView != null) {
                listView.setLoadMoreNoData();
            }
        }
    }

    @Override
    public void onFinish() {
        finishRefreshing();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_ptr_list;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads using the current pageIndex; it is not reset to 1 here.
        loadDiscussList(false);
    }


    @Override
    public void onSuccess(GetDiscussList.DiscussPageResponse mGetDiscussPage, String url, String path, String host, boolean fromCache) {
        handleDiscussPage(mGetDiscussPage, url, path, host, fromCache);
    }

    /**
     * Appends the new page, then rescans the whole list so the first item, and every item whose
     * send time is in a different month from the item before it, gets setFirst(true). For example,
     * send times in March, March and April mark items 0 and 2. Flags are only ever set here, never
     * cleared.
     */
    public void handleDiscussPage(GetDiscussList.DiscussPageResponse mGetDiscussPage, String url, String path, String host, boolean fromCache) {
        if (adapter != null) {
            adapter.addItems(mGetDiscussPage.getPageData().getContent());


            List<HomeIndexRequest.Discuss> discusss = adapter.getItems();
            String date = null;
            for (HomeIndexRequest.Discuss discuss : discusss) {
                if (date == null) {
                    discuss.setFirst(true);
                } else if (!DateTimeUtil.isSameMonth(discuss.getSendTime(), date)) {
                    discuss.setFirst(true);
                }
                date = discuss.getSendTime();
            }
            adapter.notifyDataSetChanged();
        }
        // Advances even when adapter is null.
        pageIndex++;
        finishRefreshing();
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        finishRefreshing();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadDiscussList(true);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Ignores a second tap that the utility counts as a fast double click.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // The list position counts header views, so they are subtracted to get the adapter index;
        // with one header, position 1 maps to item 0.
        position -= listView.getRefreshableView().getHeaderViewsCount();
        HomeIndexRequest.Discuss discuss = adapter.getItem(position);
        if (discuss != null) {
            StatisticsUtil.onEvent(context, "letschat", discuss.getTitle());
            // A type outside 1 to 3 matches no case, so nothing opens, but the statistics event
            // above has already been sent.
            switch (discuss.getType()) {
                case TYPE_ONE:
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(discuss.getSrid());
                    RouterUtil.openCoupDetailFull(context, String.valueOf(ids.get(0)), null, 0, 0L, 0L, 0, "discuss", false);
                    break;
                case TYPE_TWO:
                    DiscussDetailActivity.start(context, discuss.getSrid());
                    break;
                case TYPE_THREE:
                    DiscussDetailActivity.start(context, discuss.getSrid());
                    break;
            }
        }
    }

    private void finishRefreshing() {
        if (listView != null) {
            // Ends the refresh animation immediately, then resets the widget's refresh state 300
            // ms later on the list's message queue.
            listView.onRefreshComplete();
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.resetRefreshState();
                }
            }, 300L);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterBroadcastReceiver(context,updateReceiver);
    }

    /**
     * Finds the first item whose id equals the "discuss_id" extra (default 0), sets its isselect
     * to 1 and redraws. Later duplicates with the same id stay unchanged.
     */
    private BroadcastReceiver updateReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "update_discuss":
                            int discussId= intent.getIntExtra("discuss_id", 0);
                            if (adapter!=null && Util.getCount(adapter.getItems())>0){
                                for (int i=0;i<adapter.getItems().size();i++){
                                    if (adapter.getItems().get(i).getId()==discussId){
                                        adapter.getItems().get(i).setIsselect(1);
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
    };
}
