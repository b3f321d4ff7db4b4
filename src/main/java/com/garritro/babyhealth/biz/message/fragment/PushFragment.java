/*
 * Shows the daily push messages, paging them from the network and topping each page up from the
 * local database. Each network page is stored in the database. If a page has fewer than pageSize
 * messages, loadFromDb asks the database for the rest, and onSuccess runs again with database
 * rows, which are appended to the held network rows before the list is replaced. Once a network
 * reply is empty, hasMore turns false and later pull-ups page only through the database. Loading
 * starts the first time the fragment becomes visible.
 */
package com.garritro.babyhealth.biz.message.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.db.DayPushMsgUtil;
import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.babyhealth.biz.message.adapter.DayPushMessageAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.daypush.DayPushMessage;
import com.garritro.lib.api.daypush.DayPushMsgRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息Fragment
 *
 */
public class PushFragment extends BaseRefreshFragment<DayPushMessage, DayPushMsgRequest.DayPushMsgResponseData> {

    /**
     * Holds network rows between the network callback and the database callback that completes the
     * page; it is emptied after each setItems so rows are not shown twice.
     */
    private List<DayPushMessage> cachedMessages = new ArrayList<>();

    private DayPushMsgUtil dayPushMsgUtil;

    /**
     * Rows asked for per request and the size of a full page; a network reply of exactly this many
     * rows is shown without a database read.
     */
    private int pageSize = 30;
    /**
     * Stays true until a network reply has zero rows; after that, pull-ups read the database
     * instead of the network.
     */
    private boolean hasMore = true;
    /**
     * Set by each success, failure, connection error and empty view, so setUserVisibleHint starts
     * a load only the first time.
     */
    private boolean dataLoaded = false;

    /**
     * Long-click handler that copies the tapped message's title to the clipboard and shows a toast
     * with the result; it returns true to consume the long click, or false on a fast repeat.
     */
    private boolean copyPushTitle(AdapterView<?> parent, View view, int position, long id) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return false;
        }
        // List positions include header views such as the one from addPushHeaderView, so the
        // header count is subtracted to get the adapter index.
        position -= refreshListView.getRefreshableView().getHeaderViewsCount();
        if (adapter.getCount() > 0) {
            DayPushMessage dayPushMessage = adapter.getItem(position);
            if (dayPushMessage != null) {
                String copyText = dayPushMessage.getPushTitle();
                if (!TextUtils.isEmpty(copyText)) {
                    try {
                        Util.copyToClipBoard(activity, copyText);
                        ToastUtil.show(activity, "内容已复制到剪贴板");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show(activity, "复制到剪贴板失败");
                    }
                }
            }
        }
        return true;
    }

    public static PushFragment newInstance(Bundle bundle) {
        PushFragment fragment = new PushFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the next database rows after those already shown plus the dbTotalConut rows just
     * stored from the network. With 12 items shown, 8 fresh network rows and pageSize 30, the
     * offset is 20 and the limit is 22; with dbTotalConut 0 the limit is the full 30.
     */
    private void loadFromDb(int dbTotalConut) {
        int nOffset = adapter.getItems().size() + dbTotalConut;
        int nLimit = (dbTotalConut < pageSize && dbTotalConut > 0) ? pageSize - dbTotalConut : pageSize;
        dayPushMsgUtil.getDayPushMsgsByDb(nLimit, nOffset, this);
    }

    /**
     * Opens the skip target stored in the tapped message and records a click statistic; messages
     * without a skip model do nothing.
     */
    private void handlePushItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        position -= refreshListView.getRefreshableView().getHeaderViewsCount();
        DayPushMessage dayPushMessage = adapter.getItem(position);
        String url = dayPushMessage != null ? dayPushMessage.getSkipModel() : null;
        if (!TextUtils.isEmpty(url)) {
            ComponentModelUtil.openSkipFromJson(activity, url);
            StatisticsUtil.onEvent(getActivity(), "message_center", "最新推送单条点击数");
        }
    }

    @Override
    public void onSuccess(DayPushMsgRequest.DayPushMsgResponseData data, String errorCode, String errorTip, String successTip, boolean network) {
        dataLoaded = true;
        if (activity != null && !activity.isFinishing()) {
            List<DayPushMessage> items = data.getPushmsg();

            int count = Util.getCount(items);

            // The database reply is joined to any held network rows, so a short network page and
            // its top-up appear in one setItems call.
            if ("data_from_db".equals(data.getFrom())) { // 来自本地数据库
                cachedMessages.addAll(items);

                setItems(cachedMessages);

                DialogUtil.dismissLoadingDialog(activity);

                cachedMessages.clear();
            } else if ("data_from_net".equals(data.getFrom())) { // 来自网络
                if (count > 0) {
                    cachedMessages.addAll(items);

                    // Each non-empty network page is stored and the request time is saved, so
                    // createRequest sends this time next.
                    dayPushMsgUtil.addDayPushMsg(items);

                    UserProfileUtil.setLastRequestDayPushTimestamp(System.currentTimeMillis());
                }

                hasMore = count != 0;

                // A full page needs no top-up. Otherwise loadFromDb(count) fetches the remaining
                // pageSize minus count rows, for example 30 minus 12 gives 18, and the loading
                // dialog closes in the database branch.
                if (count == pageSize) {
                    setItems(items);

                    cachedMessages.clear();

                    DialogUtil.dismissLoadingDialog(activity);
                } else {
                    loadFromDb(count);
                }
            }
        }
    }

    @Override
    public void onLoadMore2() {
        super.onLoadMore2();
        if (refreshListView != null) {
            // More rows load through onPullUpToRefresh only while hasMore holds and page is 1; any
            // other state shows the no-more-data tip.
            if (hasMore && page == 1) {
                refreshListView.setLoadingMore();
                onPullUpToRefresh(refreshListView);
            } else {
                setNoMoreDataTip(activity.getResources().getString(R.string.load_more_no_data));
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This is set before super so the base class skips its first refresh; setUserVisibleHint
        // starts loading instead.
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !dataLoaded) {
            if (UserInforUtil.isGuest()) {
                showEmptyContentView();
            } else {
                autoRefresh();
            }
        }
    }

    @Override
    public void addItems(List dataList) {
        super.addItems(dataList);
        // The whole adapter list is sorted again after every append, so rows from network and
        // database pages are ordered together.
        DayPushMsgUtil.sort(adapter.getItems(), false);
    }

    @Override
    public BaseRefreshAdapter<DayPushMessage> createAdapter() {
        return new DayPushMessageAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // The request sends the time of the last non-empty network reply and the page size, both
        // as strings.
        return new DayPushMsgRequest(String.valueOf(UserProfileUtil.getLastRequestDayPushTimestamp()), String.valueOf(pageSize));
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        dataLoaded = true;
        super.onFailure(errorCode, errorMsg);
        DialogUtil.dismissLoadingDialog(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> listView) {
        // While hasMore holds, the base class issues the next network request. Otherwise the next
        // database page is read at an offset equal to the shown item count, and page is advanced.
        if (hasMore) {
            super.onPullUpToRefresh(listView);
        } else {
            loadFromDb(0);
            page++;
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        dayPushMsgUtil = DayPushMsgUtil.newInstance();

        refreshListView.getRefreshableView().setOnItemClickListener(this::handlePushItemClick);

        refreshListView.getRefreshableView().setOnItemLongClickListener(this::copyPushTitle);
    }

    @Override
    public void showConnectExceptionView(boolean marginTop) {
        dataLoaded = true;
        super.showConnectExceptionView(marginTop);
    }

    @Override
    public void showEmptyContentView() {
        dataLoaded = true;
        super.showEmptyContentView();
    }

    @Override
    protected void onEmptyResult() {
        refreshListView.setLoadNoData();
    }

    /**
     * 添加最新推送headerView
     */
    public void addPushHeaderView() {
        View headerView = View.inflate(getActivity(), R.layout.header_push_layout, null);

        refreshListView.getRefreshableView().addHeaderView(headerView);

    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
