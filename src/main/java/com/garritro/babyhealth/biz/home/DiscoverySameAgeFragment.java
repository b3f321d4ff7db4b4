/*
 * Shows a paged, pull-to-refresh list of same-age coup, recipe, discussion and push-tip items
 * beneath a hot-spot header, and keeps it in step with actions taken elsewhere in the app. The
 * view setup loads the first page. Each pull-up loads the next page, using a coup id from the list
 * as its cursor. Every response passes through handleSameAgeResponse, which replaces the list or
 * appends to it and then moves the cursor. A broadcast receiver, registered in onCreate and
 * removed in onDestroy, changes the shared items in place for praise, comment, favorite, delete,
 * follow and discussion events, then redraws the adapter.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.babyhealth.api.coup.FindHybridSameAge;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.home.adapter.HybridSameAgeAdapter;
import com.garritro.babyhealth.biz.home.widget.HotSpotBabyHeaderView;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.BaseFragment;
import com.garritro.babyhealth.ui.view.BaseRefreshListView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the response listener for its own page requests and as the two-way refresh listener for
 * the pull-to-refresh list.
 */
public class DiscoverySameAgeFragment extends BaseFragment implements APIBase.ResponseListener, PullToRefreshBase.OnRefreshListener2{

    private ViewGroup rootView;

    /**
     * Pull-to-refresh wrapper around the ListView. Its refresh indicator is ended either in
     * handleSameAgeResponse or through onRefreshEnd.
     */
    private BaseRefreshListView refreshListView;

    /**
     * Header row added above the list items. Its auto-scroll is turned off while a first page
     * loads and turned back on when any response arrives.
     */
    private HotSpotBabyHeaderView headerView;

    private HybridSameAgeAdapter adapter;

    /**
     * Backing list given to the adapter at construction. Every in-place change below is followed
     * by notifyDataSetChanged.
     */
    private List<FindHybridSameAge.HybridSameAgeInfo> items;

    /**
     * 1 means the first page. After a load it holds the id of a coup item, which the next request
     * sends as its cursor.
     */
    private int pageCursor = 1;

    /**
     * Created once and reused. It is set back to null after unregistering, so a later onCreate
     * builds a fresh one.
     */
    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Every response from loadSameAgeList lands here and is cast to the same-age response type
     * before handling.
     */
    @Override
    public void onSuccess(Object data, String type, String url, String cacheTime, boolean refresh) {
        handleSameAgeResponse((FindHybridSameAge.HybridSameAgeRsp) data, type, url, cacheTime, refresh);
    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check stops a second receiver object from being created if onCreate runs again
        // before onDestroy.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handleBroadcast(intent);
                }
            };
        }
        // Only these eight actions reach handleBroadcast. Each has a matching case in its switch.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastPraise");
        intentFilter.addAction("BroadcastCommentCount");
        intentFilter.addAction("favorite");
        intentFilter.addAction("delete_coup_update");
        intentFilter.addAction("delete_recipe_update");
        intentFilter.addAction("follow_related");
        intentFilter.addAction("add_delete_comment");
        intentFilter.addAction("update_discuss");
        // Registered against the host activity, so onDestroy must unregister it with the same
        // activity to stop callbacks after the fragment is gone.
        BroadcastUtil.registerBroadcastReceiver(hostActivity, broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's contents are cleared when the fragment is destroyed, alongside removing
        // the receiver.
        if (adapter != null) {
            adapter.clear();
        }

        if (broadcastReceiver != null) {
            BroadcastUtil.unregisterBroadcastReceiver(hostActivity, broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView,savedInstanceState);
        // The bottom padding equals the bottom bar height and clipping is turned off, so the list
        // can draw into the padded area while its last rows can still scroll above the bar.
        this.rootView = rootView.findViewById(R.id.root_view);
        this.rootView.setClipChildren(false);
        this.rootView.setClipToPadding(false);
        this.rootView.setPadding(0, 0, 0, hostActivity.getResources().getDimensionPixelSize(R.dimen.bottom_bar_height));
        // The refresh top margin and the list's own top margin both use the action-bar title
        // height, leaving room for the title bar above.
        setRefreshTopMargin(hostActivity.getResources().getDimensionPixelSize(R.dimen.actionbar_title_height));
        refreshListView= rootView.findViewById(R.id.pull_refresh_view);
        // BOTH mode enables pull-down, which calls onPullDownToRefresh, and pull-up, which calls
        // onPullUpToRefresh.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.RefreshType.AUTO);
        refreshListView.setOnRefreshListener(this);
        LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) refreshListView.getLayoutParams();
        if (listParams != null) {
            listParams.topMargin = hostActivity.getResources().getDimensionPixelSize(R.dimen.actionbar_title_height);
        }
        // The header is added before setAdapter. It counts as a header view, which is why click
        // positions are shifted by getHeaderViewsCount.
        headerView = new HotSpotBabyHeaderView(getContext());
        refreshListView.getRefreshableView().addHeaderView(headerView);
        headerView.setAttachedFragment(this);
        items = new ArrayList<>();
        adapter = new HybridSameAgeAdapter(hostActivity, items);
        // A ListView holds a single scroll listener, so this one forwards every event to both the
        // adapter and the refresh wrapper so that each still sees scrolling.
        refreshListView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                refreshListView.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (adapter != null) {
                    adapter.onScroll(view, firstVisibleItem, visibleItemCount);
                }
                refreshListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        refreshListView.getRefreshableView().setAdapter(adapter);
        // A transparent selector hides the default press highlight on rows.
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Rapid repeat taps on the same view are ignored, so a detail screen is not opened
                // twice.
                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                    // Turns the ListView position into an adapter index. With one header, a tap on
                    // list position 3 reads adapter item 2.
                    position -= refreshListView.getRefreshableView().getHeaderViewsCount();
                    FindHybridSameAge.HybridSameAgeInfo hybridSameAgeInfo = (FindHybridSameAge.HybridSameAgeInfo) adapter.getItem(position);
                    if (hybridSameAgeInfo != null) {
                        // Type 0 is a coup and type 1 is a recipe. Other types, such as discussion
                        // (3) and the push tip (6), open nothing here.
                        switch (hybridSameAgeInfo.getType()) {
                            case 0:
                                StatisticsUtil.onEvent(hostActivity, "discover_tab", "同龄列表妙招点击");
                                // The single coup id goes into a one-element list and is read back
                                // as a string for the coup detail route, together with the tapped
                                // index.
                                ArrayList<Integer> coupIdList = new ArrayList<>();
                                coupIdList.add(hybridSameAgeInfo.getCoup().getId());
                                RouterUtil.openCoupDetailFull(getActivity(), String.valueOf(coupIdList.get(0)), null, 0, 0L, 0L, position, "discovery_hotspot_list", false);
                                break;
                            case 1:
                                StatisticsUtil.onEvent(hostActivity, "discover_tab", "同龄列表食谱点击");
                                RouterUtil.openRecipeDetailWithData(hybridSameAgeInfo.getRecipe().getId(), hybridSameAgeInfo.getRecipe());
                                break;
                        }
                    }
                }
            }
        });
        // Turns header auto-scroll off, reloads the header and resets the cursor to 1 before the
        // first request. handleSameAgeResponse turns auto-scroll back on.
        headerView.setAutoScroll(false);
        clearHeader();
        pageCursor = 1;
        loadSameAgeList();
    }

    private void loadSameAgeList() {
        // The request carries the current cursor. The second argument is true for any page after
        // the first.
        FindHybridSameAge findHybridSameAge = new FindHybridSameAge(pageCursor);
        findHybridSameAge.requestWithDirection(hostActivity, pageCursor != 1, true, this, this);
    }

    /**
     * Despite its name, this asks the header to load its data again. It is used before each
     * first-page load.
     */
    private void clearHeader() {
        if (headerView != null) {
            headerView.loadData();
        }
    }

    /**
     * Lets callers outside the fragment show or hide the header. It does nothing until
     * onViewCreated has built the header.
     */
    public void setHeaderShown(boolean isShown) {
        if (headerView != null) {
            headerView.setHeaderVisible(isShown);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recipe_list_view;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // After the base refresh handling, puts the list into its refreshing state.
        refreshListView.setRefreshing();
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisibleHint) {
        super.setUserVisibleHint(isUserVisibleHint);
        // Logs a page-view event each time the fragment becomes visible to the user.
        if (isUserVisibleHint) {
            StatisticsUtil.onEvent(hostActivity, "discover_tab", "发现-热点PV");
        }
    }


    @Override
    public void onRefreshEnd() {
        super.onRefreshEnd();

        // Ends the refresh indicator after a 500 ms delay rather than at once. If the view was
        // never created, this does nothing.
        if (refreshListView != null) {
            // 延迟清除刷新状态
            refreshListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                }
            }, 500);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloads only when handleBack(true) returns true. Otherwise the pull is ended without a
        // request.
        if (handleBack(true)) {
            // A pull-down always starts again from page 1 and reloads the header.
            pageCursor = 1;
            clearHeader();
            loadSameAgeList();
        } else {
            onRefreshEnd();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (handleBack(true)) {
            // 仍为首页游标时，从列表末尾取妙招id作为下一页游标
            int size = Util.getCount(items);
            // Rescans only while the cursor is still 1, meaning no coup id was picked after the
            // first page. Otherwise the cursor set by the last response is kept.
            if (size > 0 && pageCursor == 1) {
                updateCursorFromItem(Util.getCount(items) - 1);
            }
            loadSameAgeList();
        } else {
            onRefreshEnd();
        }
    }

    /**
     * 从给定位置向前查找妙招item，以其id作为分页pageCursor
     */
    private void updateCursorFromItem(int lastPosition) {
        // Walks backwards and stops at the first coup with a non-null body. If no such item exists
        // at or before lastPosition, pageCursor is left unchanged.
        for (int i = lastPosition; i >= 0; i--) {
            if (items.get(i).getType() == 0 && items.get(i).getCoup() != null) {
                pageCursor = items.get(i).getCoup().getId();
                break;
            }
        }
    }

    public void handleSameAgeResponse(FindHybridSameAge.HybridSameAgeRsp response, String type, String url, String cacheTime, boolean refresh) {
        if (headerView != null) {
            // 标识下拉加载头部已加载完毕
            headerView.setAutoScroll(true);
        }

        // A null response, a missing page list or an empty page leaves the list, the cursor and
        // the refresh indicator as they were.
        if (response != null && response.getPagelist() != null && Util.getCount(response.getPagelist().getContent()) > 0) {
            if (items != null) {
                List<FindHybridSameAge.HybridSameAgeInfo> content = response.getPagelist().getContent();

                // A first-page response replaces everything, both in items and in the adapter.
                // Later pages only append.
                if (pageCursor == 1) {
                    items.clear();
                    if (adapter != null) {
                        adapter.clear();
                    }
                }

                items.addAll(content);
                // Taken before the push tip is inserted. It is used only on later pages, where
                // nothing is inserted.
                int lastPosition = items.size() - 1;

                // 第一页
                if (pageCursor == 1) {

                    // 如果推送未开启，增加item
                    if (!ProfileUtil.isKeyFlagSaved("push_switch_on")
                            && (!ProfileUtil.isShowMessage(hostActivity) || !Util.isSystemNotificationEnabled(hostActivity))) { // 未打开通知设置或应用App内通知未开启
                        // Type 6 is a push-tip row. It goes at index 1, right after the first
                        // loaded item, which exists because the page was not empty. It is added
                        // only when the push flag has not been saved and either in-app or system
                        // notifications are off.
                        FindHybridSameAge.HybridSameAgeInfo pushTipInfo = new FindHybridSameAge.HybridSameAgeInfo(6);
                        items.add(1, pushTipInfo);
                    }

                    // Scans from the true end of the list, after the push tip insertion. With a
                    // 10-item page plus the tip, the scan starts at index 10.
                    updateCursorFromItem(items.size() - 1);
                } else {
                    // On later pages the list is scanned backwards from the final item, so the
                    // cursor becomes the id of the last coup loaded.
                    updateCursorFromItem(lastPosition);
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // Resets the load-more footer to its default and ends the refresh indicator at once,
            // unlike the delayed end in onRefreshEnd.
            if (refreshListView != null) {
                refreshListView.setLoadMoreDefault();

                refreshListView.onRefreshComplete();
            }
        }
    }

    /**
     * 更新adapter显示
     */
    private void notifyAdapterChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理点赞、评论、收藏、删除、关注等广播
     *
     * @param intent
     */
    private void handleBroadcast(Intent intent) {

        // Events that arrive while there is no activity, or while it is finishing, are dropped
        // without changing items.
        if (getActivity() != null && !((BaseActivity) getActivity()).isFinishing()) {
            String action = intent.getAction();
            switch (action) {
                case "BroadcastPraise": {
                    // A missing int extra reads as 0, which the later greater-than-zero checks
                    // treat as absent.
                    boolean isPraise = intent.getBooleanExtra("IsPraise", false);
                    int coupId = intent.getIntExtra("PraiseCoupId", 0);
                    int praiseCount = intent.getIntExtra("PraiseCount", 0);
                    int recipeId = intent.getIntExtra("PraiseRecipeId", 0);
                    if (Util.getCount(items) > 0) {
                        // When both ids are present, the coup id wins. Only the first matching
                        // item is updated.
                        if (coupId > 0) {
                            for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                                if (item.getType() == 0 && item.getCoup() != null && item.getCoup().getId() == coupId) {
                                    item.getCoup().setPraise(isPraise);
                                    item.getCoup().setPraiseCount(praiseCount);
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        } else if (recipeId > 0) {
                            for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                                if (item.getType() == 1
                                        && item.getRecipe() != null && item.getRecipe().getId() == recipeId) {
                                    item.getRecipe().setIsPraise(isPraise);
                                    item.getRecipe().setPraiseCount(praiseCount);
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case "BroadcastCommentCount": {
                    int coupId = intent.getIntExtra("CommentCoupId", 0);
                    // The recipe id is read under the same key as in the praise broadcast,
                    // PraiseRecipeId.
                    int recipeId = intent.getIntExtra("PraiseRecipeId", 0);
                    int commentCount = intent.getIntExtra("CommentCount", 0);
                    if (Util.getCount(items) > 0) {
                        if (coupId > 0) {
                            for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                                if (item.getType() == 0 && item.getCoup() != null && item.getCoup().getId() == coupId) {
                                    item.getCoup().setCommentCount(commentCount);
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        } else if (recipeId > 0) {
                            for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                                if (item.getType() == 1 && item.getRecipe() != null && item.getRecipe().getId() == recipeId) {
                                    item.getRecipe().setCommentCount(commentCount);
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case "favorite": {
                    int selectId = intent.getIntExtra("select_id", 0);
                    int type = intent.getIntExtra("type", 0);
                    boolean addFavorite = intent.getBooleanExtra("is_add", false);
                    // The type extra picks the item kind: 0 for coup, 1 for recipe. Any other
                    // value changes nothing.
                    if (selectId > 0 && Util.getCount(items) > 0) {
                        if (type == 0) {
                            for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                                if (item.getType() == 0 && item.getCoup() != null && item.getCoup().getId() == selectId) {
                                    item.getCoup().setCollection(addFavorite);
                                    // Moves the count by one toward the new state. A recipe or
                                    // coup at 5 becomes 6 on an add and 4 on a removal.
                                    item.getCoup().setCollectionNum(item.getCoup().getCollectionNum() + (addFavorite ? 1 : -1));
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        } else if (type == 1) {
                            for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                                if (item.getType() == 1 && item.getRecipe() != null && item.getRecipe().getId() == selectId) {
                                    item.getRecipe().setIsCollected(addFavorite);
                                    item.getRecipe().setCollectionNum(item.getRecipe().getCollectionNum() + (addFavorite ? 1 : -1));
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case "delete_coup_update": { // 删除妙招
                    int selectId = intent.getIntExtra("select_id", 0);
                    if (selectId > 0 && Util.getCount(items) > 0) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // that a plain for-each removal would throw. The loop stops after the
                        // first match.
                        Iterator<FindHybridSameAge.HybridSameAgeInfo> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            FindHybridSameAge.HybridSameAgeInfo item = iterator.next();
                            if (item != null && item.getType() == 0 && item.getCoup() != null && item.getCoup().getId() == selectId) {
                                iterator.remove();
                                notifyAdapterChanged();
                                break;
                            }
                        }
                    }
                    break;
                }
                case "delete_recipe_update": { // 删除食谱
                    int selectId = intent.getIntExtra("select_id", 0);
                    if (selectId > 0 && Util.getCount(items) > 0) {
                        Iterator<FindHybridSameAge.HybridSameAgeInfo> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            FindHybridSameAge.HybridSameAgeInfo item = iterator.next();
                            if (item != null && item.getType() == 1 && item.getRecipe() != null && item.getRecipe().getId() == selectId) {
                                iterator.remove();
                                notifyAdapterChanged();
                                break;
                            }
                        }
                    }
                    break;
                }
                case "follow_related": { // 同一用户关注状态同步
                    int uid = intent.getIntExtra("uid", 0);
                    // A missing is_followed extra counts as followed. Every item by that user is
                    // updated, not just the first, and the adapter is notified once after the
                    // loop.
                    boolean isFollowed = intent.getBooleanExtra("is_followed", true);
                    if (uid > 0) {
                        // The coup check comes first. An item's recipe is only checked when its
                        // coup does not match.
                        for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                            if (item.getCoup() != null && item.getCoup().getUserId() == uid && item.getCoup().getCommonUserInfo() != null) {
                                item.getCoup().getCommonUserInfo().setFollow(isFollowed);
                            } else if (item.getRecipe() != null && item.getRecipe().getUid() == uid && item.getRecipe().getCommonUserInfo() != null) {
                                item.getRecipe().getCommonUserInfo().setFollow(isFollowed);
                            }
                        }
                        notifyAdapterChanged();
                    }
                    break;
                }
                case "add_delete_comment": { // 增加或删除评论
                    // Only additions are handled. When type is false, the broadcast changes
                    // nothing.
                    boolean isAdd = intent.getBooleanExtra("type", false);
                    if (isAdd) {
                        CommentListResponseData.CommentInfo commentInfo = (CommentListResponseData.CommentInfo) intent.getSerializableExtra("content");
                        if (commentInfo != null && commentInfo.getDiscussId() > 0 && Util.getCount(items) > 0) {
                            for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                                // Type 3 items are discussions. A new comment is matched to one by
                                // its discussion id.
                                if (item.getType() == 3 && item.getDiscuss() != null
                                        && item.getDiscuss().getId() == commentInfo.getDiscussId()) {
                                    // Copies only the comment text and the user icon into the
                                    // compact discussion comment shown in the list.
                                    HomeIndexRequest.DiscussComment discussComment = new HomeIndexRequest.DiscussComment(commentInfo.getContent());
                                    discussComment.setUserIcon(commentInfo.getUsIco());
                                    // When there are more than three comments, the
                                    // oldest shown comment is dropped and the new one goes first,
                                    // so the size stays the same: 4 comments become the new one
                                    // plus the first 3. With 3 or fewer, the new one is added first.
                                    if (Util.getCount(item.getDiscuss().getCommentList()) > 3) {
                                        item.getDiscuss().getCommentList().remove(Util.getCount(item.getDiscuss().getCommentList()) - 1);
                                    }
                                    if (item.getDiscuss().getCommentList() != null) {
                                        item.getDiscuss().getCommentList().add(0, discussComment);
                                    }
                                    // Adds one to the discussion's reply count even if the comment
                                    // list is null and nothing was inserted.
                                    incrementDiscussRnum(item.getDiscuss());
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                case "update_discuss": {
                    int discussId = intent.getIntExtra("discuss_id", 0);
                    if (discussId > 0 && Util.getCount(items) > 0) {
                        for (FindHybridSameAge.HybridSameAgeInfo item : items) {
                            if (item.getType() == 3 && item.getDiscuss() != null
                                    && item.getDiscuss().getId() == discussId) {
                                // Marks the first matching discussion as selected (1). The adapter
                                // is not notified in this case.
                                item.getDiscuss().setIsselect(1);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rnum加1
     */
    private void incrementDiscussRnum(HomeIndexRequest.Discuss discuss) {
        // Rnum is held as a string, so it is parsed, incremented and written back. For example,
        // "12" becomes "13".
        discuss.setRnum(String.valueOf(Util.parseInt(discuss.getRnum()) + 1));
    }
}
