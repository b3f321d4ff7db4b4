/*
 * Shows one member's fans in a pull-to-refresh list and keeps each row's follow flag in step with
 * follow changes broadcast elsewhere in the app. The member id is read from the fragment arguments
 * in onViewCreated, the first load starts in onStart, and the base class's request and result
 * callbacks fill the list. The dataLoaded flag is set by every success, failure, connection-error
 * or empty outcome, and it stops later onStart calls from loading again. The broadcast receiver is
 * registered with the view and unregistered in onDestroy.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.FollowUsers;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 粉丝
 */
public class FansFragment extends BaseRefreshFragment<FollowUsers.Follow, FollowUsers.FollowUsersResponseData> {

    private static final String ARG_ID = "id";
    private static final String ARG_TYPE = "type";
    /**
     * Id of the member whose fans are listed. An empty id or "0" means there is nothing to load,
     * so onStart shows the empty view instead of making a request.
     */
    private String memberId;
    private int type;

    /**
     * Becomes true on the first outcome of any kind, so later onStart calls, such as after
     * returning to the screen, do not fetch again.
     */
    private boolean dataLoaded = false;

    /**
     * Listens for "follow_related" broadcasts carrying is_followed (false when absent) and uid,
     * and copies the new follow state onto the matching row. Broadcasts without a uid are ignored.
     */
    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent == null || null == intent.getAction()) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "follow_related":
                    boolean isFollow = intent.getBooleanExtra("is_followed", false);
                    String uid = intent.getStringExtra("uid");
                    if (uid != null) {
                        updateFollowState(uid, isFollow);
                    }
                    break;
            }
        }
    };

    /**
     * 实例化
     *
     * @param memberId 会员ID
     * @param type     类型
     */
    public static FansFragment newInstance(String memberId, int type) {
        FansFragment fragment = new FansFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, memberId);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 同步某个用户的follow状态
     *
     * @param uid      用户ID
     * @param isFollow 是否follow
     */
    private void updateFollowState(String uid, boolean isFollow) {
        // Scans the rows in order and updates only the first whose member id equals uid, then
        // redraws. Rows with a null member are skipped, and when nothing matches the list is left
        // untouched.
        for (int i = 0; i < getItemCount(); i++) {
            FollowUsers.Follow follow = getItem(i);
            if (follow != null && follow.getMember() != null && uid != null && uid.equals(follow.getMember().getId())) {
                follow.setIsFollow(isFollow);
                notifyAdapterChanged();
                break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The flag is set before super.onActivityCreated so the base class already has it. The
        // first load is started from onStart instead.
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (null != followReceiver) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(activity, followReceiver);
            followReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        setRefreshViewTopMargin(0);
    }

    @Override
    public BaseRefreshAdapter<FollowUsers.Follow> createAdapter() {
        return new FansItemAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Requests the current page for memberId. FollowFragment builds the same request with
        // false as the last argument and reads getContent instead of getFans.
        return new FollowUsers(page, memberId, 30, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start but does nothing once dataLoaded is set. memberId is already filled
        // because onViewCreated runs before onStart. For example, memberId "0" shows the empty
        // view, and that also sets dataLoaded.
        if (!dataLoaded) {
            if (!TextUtils.isEmpty(memberId) && !"0".equals(memberId)) {
                autoRefresh();
            } else {
                showEmptyContentView();
            }
        }

    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        dataLoaded = true;
        super.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString with a default returns the current user's id when the key is absent
            // or holds null. For example, newInstance(null, 1) lists the current user's fans.
            memberId = getArguments().getString(ARG_ID, UserInforUtil.getMemberStrId());
            type = getArguments().getInt(ARG_TYPE, 2);
        } else {
            memberId = UserInforUtil.getMemberStrId();
            type = 2;
        }

        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        refreshListView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);

        setEmptyContent(R.drawable.tip_to_record, R.string.tip_no_data_fans);

        IntentFilter filter = new IntentFilter("follow_related");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, followReceiver, filter);
    }

    @Override
    public void showConnectExceptionView(boolean isNetError) {
        dataLoaded = true;
        super.showConnectExceptionView(isNetError);
    }

    @Override
    public void showEmptyContentView() {
        dataLoaded = true;
        super.showEmptyContentView();
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void onSuccess(FollowUsers.FollowUsersResponseData data, String url, String otherKey, String tag, boolean fromCache) {
        dataLoaded = true;
        // Replaces the adapter items with this response's fans, then uses hasNext to choose
        // between the load-more and no-more-data footer.
        setItems(data.getFans());
        if(refreshListView != null) {
            if (data.hasNext()) {
                refreshListView.setLoadMore();
            } else {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    protected boolean isEmptyHintEnabled() {
        return false;
    }

}
