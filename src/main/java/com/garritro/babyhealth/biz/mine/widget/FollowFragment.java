/*
 * Shows the members that a given member follows in a pull-to-refresh list and keeps each row's
 * follow flag in step with two kinds of follow broadcasts. readArguments in onViewCreated sets
 * memberId and may show the empty view at once. onStart then calls loadIfNeeded, which requests
 * the first page only while dataLoaded is false. dataLoaded is set by every success, failure,
 * connection-error and empty outcome, so later starts reuse the loaded list. memberId, dataLoaded,
 * readArguments and loadIfNeeded are protected, so subclasses can use or override them.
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
 * 我的关注页面
 */
public class FollowFragment extends BaseRefreshFragment<FollowUsers.Follow, FollowUsers.FollowUsersResponseData> {
    private static final String ARG_ID = "id";
    protected String memberId;

    private static final String ARG_TYPE = "type";
    /**
     * Values for the type argument. readArguments falls back to TYPE_FOLLOW, while FansFragment
     * defaults to 2, which is the value of TYPE_FANS.
     */
    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_FANS = 2;

    private int type;

    protected boolean dataLoaded = false;

    /**
     * Set when a follow_related broadcast names the current user instead of a listed member.
     */
    private boolean selfFollowed;

    /**
     * Handles "updateFollow", with extras userType and userID, and "follow_related", with extras
     * is_followed and uid. onViewCreated adds both actions to the filter.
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
                case "updateFollow":
                    int bit = intent.getIntExtra("userType", 0);
                    String uid = intent.getStringExtra("userID");
                    // Acts on the row whose member id matches userID. A userType of 1 marks the
                    // matching row followed, and any other value, including a missing extra (0),
                    // clears it.
                    if (uid != null) {
                        if (bit == 1) {
                            // hideRefreshView runs even when no row matches.
                            hideRefreshView();
                            for (int i = 0; i < getItemCount(); i++) {
                                FollowUsers.Follow follow = getItem(i);
                                if (follow != null && uid.equals(follow.getMember().getId())) {
                                    follow.setIsFollow(true);
                                    notifyAdapterChanged();
                                    break;
                                }
                            }
                        } else {
                            clearFollowState(uid);
                        }
                    }
                    break;
                case "follow_related":
                    boolean isFollow = intent.getBooleanExtra("is_followed", false);
                    String uid2 = intent.getStringExtra("uid");
                    // When uid2 is not the current user, the first matching row takes is_followed,
                    // which is false when absent. When it is the current user, the rows stay as
                    // they are and only selfFollowed is set.
                    if (!UserInforUtil.isSelf(uid2)) {
                        for (int i = 0; i < getItemCount(); i++) {
                            FollowUsers.Follow item = getItem(i);
                            if (item != null && uid2 != null && uid2.equals(item.getMember().getId())) {
                                item.setIsFollow(isFollow);
                                notifyAdapterChanged();
                                break;
                            }
                        }
                    } else {
                        selfFollowed = true;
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
    public static FollowFragment newInstance(String memberId, int type) {
        FollowFragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, memberId);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 清除指定id的会员的关注状态
     *
     * @param uid 指定id的会员
     */
    private void clearFollowState(String uid) {
        // A null uid or an empty list returns at once. Otherwise only the first matching row with
        // a non-null member is cleared and redrawn.
        if (null != uid && getItemCount() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                FollowUsers.Follow follow = getItem(i);
                if (follow != null && follow.getMember() != null && uid.equals(follow.getMember().getId())) {
                    follow.setIsFollow(false);
                    notifyAdapterChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onSuccess(FollowUsers.FollowUsersResponseData data, String url, String otherKey, String tag, boolean fromCache) {
        dataLoaded = true;
        // Takes the rows from getContent, where FansFragment reads getFans, then uses hasNext to
        // choose between the load-more and no-more-data footer.
        setItems(data.getContent());
        if (refreshListView != null) {
            if (data.hasNext()) {
                refreshListView.setLoadMore();
            } else {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The flag is set before super.onActivityCreated so the base class already has it. Loading
        // starts from onStart through loadIfNeeded instead.
        setUseInitialRefresh(false);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (null != followReceiver) {
            // The receiver is nulled after unregistering so a second onDestroy skips it.
            BaseBroadcastUtil.unregisterBroadcastReceiver(activity, followReceiver);
            followReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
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
        if (null != refreshListView) {
            // Turns on the no-more-data layout each time a request is built.
            refreshListView.setIsShowNoMoreDataLayout(true);
        }
        return new FollowUsers(page, memberId, 30, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadIfNeeded();
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        dataLoaded = true;
        super.onFailure(errorCode, errorMsg);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
        refreshListView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);

        setEmptyContent(R.drawable.tip_to_record, R.string.tip_no_data_follow);

        // Runs after setEmptyContent has configured the empty view. An empty or "0" memberId shows
        // that view, which also sets dataLoaded, so loadIfNeeded in onStart makes no request.
        readArguments();

        IntentFilter filter = new IntentFilter("updateFollow");

        filter.addAction("follow_related");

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

    protected void readArguments() {
        if (getArguments() != null) {
            // Bundle.getString with a default gives the current user's id when the key is missing
            // or holds null, as with newInstance(null, TYPE_FOLLOW).
            memberId = getArguments().getString(ARG_ID, UserInforUtil.getMemberStrId());
            type = getArguments().getInt(ARG_TYPE, TYPE_FOLLOW);
        } else {
            memberId = UserInforUtil.getMemberStrId();
            type = TYPE_FOLLOW;
        }
        // An empty id or "0" means there is no member to query.
        if (TextUtils.isEmpty(memberId) || "0".equals(memberId)) {
            showEmptyContentView();
        }
    }


    @Override
    public Object getTitleString() {
        return null;
    }

    protected void loadIfNeeded() {
        // Does nothing once dataLoaded is true. For example, after a failed load, returning to the
        // screen does not retry.
        if (!dataLoaded) {
            if (!TextUtils.isEmpty(memberId) && !"0".equals(memberId)) {
                autoRefresh();
            } else {
                showEmptyContentView();
            }
        }
    }

    @Override
    protected boolean isEmptyHintEnabled() {
        return false;
    }

}
