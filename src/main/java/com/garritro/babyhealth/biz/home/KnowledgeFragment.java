/*
 * Shows a paged, pull-to-refresh list of recommended coup items. Each page is loaded through
 * GetsCoupRecom, and pageIds keeps the loaded item ids in load order beside the adapter's data.
 * Results arrive in onSuccess, which hands them to onCoupRecomLoaded; that method feeds the base
 * fragment's onDataLoaded and appends the ids. A broadcast receiver, registered in onViewCreated
 * and removed in onDestroyView, updates praise, comment, favorite, delete and follow state in the
 * loaded items. A change of user status, seen either through StatusChangeHelper or by comparing
 * the stored status on resume, reloads the list from the first page.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.scouprecom.GetsCoupRecom;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.home.adapter.HotCoupAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The item type is CoupDetail, and responses are typed as Object, so onSuccess has to cast them.
 */
public class KnowledgeFragment extends BaseRefreshFragment<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail, Object> {
    private static final String TAG = KnowledgeFragment.class.getSimpleName();

    private LinearLayout header = null;
    /**
     * Ids of the loaded items, in the order pages arrived. openCoupDetail reads this list by
     * adapter position, so it must stay index-aligned with the adapter's data. It is filled in
     * onCoupRecomLoaded, cleared in resetAdapter, and trimmed together with the adapter list when
     * an item is deleted.
     */
    private ArrayList<Integer> pageIds = new ArrayList<Integer>();

    /**
     * Set only in createAdapter; the receiver and openCoupDetail read items through it.
     */
    private HotCoupAdapter hotCoupAdapter = null;

    private StatusChangeHelper statusHelper = null;

    @Override
    public void onSuccess(Object result, String param, String circleId, String url, boolean isCacheData) {
        // result must be a GetsCoupRecomResponseData; any other type makes this cast throw
        // ClassCastException.
        onCoupRecomLoaded((GetsCoupRecom.GetsCoupRecomResponseData) result, param, circleId, url, isCacheData);
    }

    public static KnowledgeFragment newInstance() {
        KnowledgeFragment fragment = new KnowledgeFragment();
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshTopMargin(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The helper is built per view and then fed lifecycle events from onResume,
        // onHiddenChanged and setUserVisibleHint; its onCreate runs only after the listener is
        // attached.
        statusHelper = new StatusChangeHelper(hostActivity);
        statusHelper.setStatusChangeListener(new StatusChangeHelper.StatusChangeListener() {
            @Override
            public void onStatusChange(boolean isBabyStausChanged, boolean onDeliveryDayChanged, boolean prebirth, boolean delivery, boolean isStatusChanged, boolean weekChanged, boolean vipChanged) {
                // If any one of the seven flags is true, the whole list is refreshed; a call with
                // all flags false does nothing.
                if (isBabyStausChanged || onDeliveryDayChanged || prebirth || delivery || isStatusChanged || weekChanged || vipChanged) {
                    onRefresh();
                }
            }
        });
        statusHelper.onCreate();

        // These five action strings are exactly the ones the receiver's switch handles; they must
        // match what the senders broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction("BroadcastPraise");
        filter.addAction("BroadcastCommentCount");
        filter.addAction("favorite");
        filter.addAction("delete_coup_update");
        filter.addAction("follow_related");
        // Registered on the host activity, not the fragment; onDestroyView undoes this
        // registration.
        BroadcastUtil.registerBroadcastReceiver(hostActivity, receiver, filter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without an action cannot be routed by the switch, so it is ignored.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // hotCoupAdapter is only set in createAdapter, so broadcasts that arrive before then are
            // dropped.
            if (null == hotCoupAdapter) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "BroadcastPraise": {
                    // A missing PraiseCoupId extra yields 0. Only the first item whose id matches
                    // is updated, and then the loop breaks.
                    int coupId = intent.getIntExtra("PraiseCoupId", 0);
                    int praiseCount = intent.getIntExtra("PraiseCount", 0);
                    boolean isPraised = intent.getBooleanExtra("IsPraise", false);

                    for (int i = 0; i < hotCoupAdapter.getCount(); i++) {
                        FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item = hotCoupAdapter
                                .getItem(i);
                        if (item != null && item.getId() == coupId) {
                            item.setPraiseCount(praiseCount);
                            item.setPraise(isPraised);
                            hotCoupAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                }
                case "BroadcastCommentCount": {
                    // Same lookup as the praise case: the first item with the matching id gets the
                    // new comment count.
                    int coupId = intent.getIntExtra("CommentCoupId", 0);
                    int commentCount = intent.getIntExtra("CommentCount", 0);

                    for (int i = 0; i < hotCoupAdapter.getCount(); i++) {
                        FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item = hotCoupAdapter
                                .getItem(i);
                        if (item != null && item.getId() == coupId) {
                            item.setCommentCount(commentCount);
                            hotCoupAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    break;
                }
                case "favorite": {
                    boolean isAdd = intent.getBooleanExtra("is_add", false);
                    int type = intent.getIntExtra("type", 0);
                    int selectId = intent.getIntExtra("select_id", 0);
                    // Applied only for a positive select_id and type 0. For example, an item with
                    // 5 collections becomes 6 and marked collected when is_add is true, or 4 and
                    // unmarked when it is false.
                    if (selectId > 0) {
                        if (Util.getCount(hotCoupAdapter.getDataList()) > 0 && type == 0) {
                            for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item : hotCoupAdapter.getDataList()) {
                                if (item != null && item.getId() == selectId) {
                                    item.setCollectionNum(item.getCollectionNum() + (isAdd ? 1 : -1));
                                    item.setCollection(isAdd);
                                    hotCoupAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case "delete_coup_update": {
                    int selectId = intent.getIntExtra("select_id", 0);
                    if (selectId > 0) {
                        if (hotCoupAdapter != null && Util.getCount(hotCoupAdapter.getDataList()) > 0) {
                            // Removal goes through the iterator so the list can be changed while
                            // it is walked; only the first matching item is removed.
                            Iterator<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> iter = hotCoupAdapter.getDataList().iterator();
                            FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item;
                            while (iter.hasNext()) {
                                item = iter.next();
                                if (item != null && item.getId() == selectId) {
                                    iter.remove();
                                    // Integer.valueOf makes this remove(Object), which removes by
                                    // value. A plain int would remove by index. Dropping the id
                                    // keeps pageIds aligned with the adapter list.
                                    pageIds.remove(Integer.valueOf(selectId));
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case "follow_related": {
                    int uid = intent.getIntExtra("uid", 0);
                    // A missing is_followed extra counts as followed. Unlike the earlier cases,
                    // every item by that user is updated, not just the first, and the adapter is
                    // refreshed even when nothing matched.
                    boolean isFollowed = intent.getBooleanExtra("is_followed", true);
                    if (uid > 0) {
                        if (hotCoupAdapter != null) {
                            for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item : hotCoupAdapter.getDataList()) {
                                if (item != null && item.getUserId() == uid && item.getCommonUserInfo() != null) {
                                    item.getCommonUserInfo().setFollow(isFollowed);
                                }
                            }
                            notifyAdapterChanged();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so no broadcasts reach this fragment once
        // its view is gone.
        BroadcastUtil.unregisterBroadcastReceiver(hostActivity, receiver);
    }

    /**
     * -1 means no status has been recorded yet; the first onResume only stores a baseline and
     * never triggers a reload.
     */
    private int mLastStatus = -1;

    @Override
    public void onResume() {
        super.onResume();
        boolean statusChanged = false;

        int status = ProfileUtil.getUserStatus(hostActivity);
        // Example: status 0 is stored on the first resume; a later resume reads 1, so mLastStatus
        // becomes 1, statusChanged is set, and the list restarts.
        if (mLastStatus == -1) {
            mLastStatus = status;
        } else if (mLastStatus != status) {
            mLastStatus = status;
            statusChanged = true;
        }

        if (statusChanged) {
            // page is reset before the pull-down refresh so the reload begins at the first page.
            page = 1;
            onPullDownToRefresh(refreshListView);
        }

        LogUtil.i(TAG, "onResume");
        if (statusHelper != null) {
            statusHelper.onResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.i(TAG, "onHiddenChanged");
        if (statusHelper != null) {
            statusHelper.onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "setUserVisibleHint isVisibleToUser[" + isVisibleToUser + "] isResumed["+isResumed() + "]");
        // The page-view event and the helper's visibility call fire only when the fragment becomes
        // visible; becoming invisible is not forwarded to the helper.
        if (isVisibleToUser) { // 可见
            StatisticsUtil.onEvent(hostActivity, "discover_tab", "妙招列表PV");
            if (statusHelper != null) {
                statusHelper.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    @Override
    public Object getTitle2() {
        return null;
    }

    @Override
    public APIBaseRequest createRequest() {
        // Paging here is driven by the base fragment's getNextPosition, not by the page counter.
        GetsCoupRecom request = new GetsCoupRecom(getNextPosition());
        return request;
    }

    @Override
    protected int getItemSpan(FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item) {
        if (item != null) {
            // The item's page id is returned as its span; a null item counts as 1.
            return item.getPageid();
        }
        return 1;
    }

    public void onCoupRecomLoaded(GetsCoupRecom.GetsCoupRecomResponseData response,
                               String url, String strResult,
                               String cancelParam, boolean cancel) {
        // The base fragment receives the items first. Their ids are then appended in the same
        // order, one per item, so pageIds grows in step with the adapter data.
        onDataLoaded(response.getPagelist().getContent());
        if (Util.getCount(response.getPagelist().getContent()) > 0) {
            for (FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail item : response
                    .getPagelist().getContent()) {
                pageIds.add(item.getId());
            }
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
    }

    @Override
    protected void resetAdapter() {
        super.resetAdapter();
        // Clearing here keeps pageIds and the adapter list restarting from index zero together.
        pageIds.clear();
    }

    @Override
    public BaseRefreshAdapter<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> createAdapter() {
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        // Removes row dividers and the default pressed highlight from the list.
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        hotCoupAdapter = new HotCoupAdapter(hostActivity, this);
        return hotCoupAdapter;
    }

    @Override
    public void onLeftButtonStyled(Button button) {
        button.setVisibility(View.INVISIBLE);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is reported to the analytics agent before anything else, including clicks that
        // are then dropped as fast double taps.
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // ListView positions count header views, so those are subtracted to get the adapter index.
        // For example, with one header, list position 3 maps to item 2.
        int positon = position
                - refreshListView.getRefreshableView()
                .getHeaderViewsCount();

        openCoupDetail(positon);
    }

    public void openCoupDetail(int positon) {
        // Nothing happens for a negative position or an empty pageIds. Otherwise the detail screen
        // opens with the id stored at that index of pageIds, plus the current page, the index and
        // the source tag hotcoup.
        if (positon >= 0 && pageIds != null && pageIds.size() > 0) {
            FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup = hotCoupAdapter.getItem(positon);
            StatisticsUtil.onEvent(hostActivity, "discover_tab", "点击进入某妙招");
            RouterUtil.openCoupDetailFull(hostActivity, String.valueOf(pageIds.get(positon)), null, 1,
                    0L, page, positon, "hotcoup", false);
        }
    }
}
