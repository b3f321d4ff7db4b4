/*
 * Expandable list of predelivery package groups for one check status, shown under a header with an
 * optional course image. The status comes from the arguments and is sent with each GetWaitForBuy
 * request. When a status-change broadcast arrives, the list is only marked stale; it reloads the
 * next time the tab becomes visible while resumed. A login event reloads it at once. The broadcast
 * receiver and the EventBus subscription are registered in onViewCreated and released in
 * onDestroyView. onSuccess uses the header views that createAdapter inflates, so the adapter must
 * be created before any response arrives.
 */
package com.garritro.babyhealth.biz.pregnant.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bwaitforbuygoodsuser.GetWaitForBuy;
import com.garritro.babyhealth.biz.pregnant.adapter.PredeliveryPackageAdapter;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseExpandableListAdapter;
import com.garritro.lib.ui.fragment.BaseExpandableListFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PredeliveryPackageListFragment extends BaseExpandableListFragment<GetWaitForBuy.PredeliveryPackageTypeInfo, GetWaitForBuy.GetWaitForBuyResponseData>{

    public static final String TAG = PredeliveryPackageListFragment.class
            .getSimpleName();

    private static final String CHECK_STATUS_KEY = "CheckStatus";

    /**
     * Sent as the filter in each request, and it also sets the adapter flag; it is 0 until
     * onViewCreated reads the arguments.
     */
    private int checkStatus = 0;

    private View headerView = null;

    private ImageView headerImage = null;

    /**
     * Latest successful response. It stays null until the first success, so image clicks before
     * then do nothing.
     */
    private GetWaitForBuy.GetWaitForBuyResponseData responseData = null;

    /**
     * Set by the broadcast receiver and cleared by setUserVisibleHint after it triggers a refresh.
     */
    private boolean needRefreshList = false;

    /**
     * Read and cleared by shouldAttachContext, so only its first call can see true.
     */
    private boolean firstLoad = true;

    public static PredeliveryPackageListFragment newInstance(int status) {
        PredeliveryPackageListFragment fragment = new PredeliveryPackageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CHECK_STATUS_KEY,status);
        fragment.setArguments(bundle);
        return fragment;
    }

    private BroadcastReceiver statusChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Ignores broadcasts with no intent or no action, and any action other than the status
            // change.
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "PredeliveryPackageItemChangeStatus":
                        needRefreshList = true;
                        break;
                }
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i(TAG, "setUserVisibleHint isVisibleToUser[" + isVisibleToUser + "] isResumed[" + isResumed() + "] mNeedRefreshList[" + needRefreshList + "]");

        // A broadcast that arrives while this tab is already visible waits until visibility
        // changes again; the flag is cleared only once a refresh has been started.
        if (isVisibleToUser && isResumed()) {
            if (needRefreshList) {
                refresh();
                needRefreshList = false;
            }
        }
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetWaitForBuy(checkStatus);
    }

    @Override
    public void onSuccess(GetWaitForBuy.GetWaitForBuyResponseData data, String url, String errorCode, String errorDescription, boolean success) {
        if (success && null != data) {
            responseData = data;
            // The header is shown only after the first successful response. A failure leaves it as
            // it was, and finishRefresh still runs either way.
            headerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(headerView, View.VISIBLE);

            if(TextUtils.isEmpty(data.getCourseImgs())) {
                headerImage.setVisibility(View.GONE);
            } else {
                headerImage.setVisibility(View.VISIBLE);

                // Falls back to the list width when the image has not been laid out yet and
                // reports 0.
                int width = headerImage.getWidth();
                if (width == 0) {
                    width = refreshListView.getRefreshableView().getWidth();
                }
                // Keeps a 750:320 ratio using integer division, so a width of 1080 gives 1080 *
                // 320 / 750 = 460.
                int height = width * 320 / 750;
                UIUtil.setLinearLayoutParams(headerImage, width, height);
                ImageUtil.displayImage(data.getCourseImgs(), headerImage, R.color.c8);
            }

            onDataReceived(data.getbWaitForBuyGoodsVO());
            notifyDataChanged();
        }
        finishRefresh();
    }

    @Override
    public BaseExpandableListAdapter<GetWaitForBuy.PredeliveryPackageTypeInfo> createAdapter() {
        // The header is inflated here rather than at view creation, so headerView and headerImage
        // stay null until the base class asks for the adapter.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.predelivery_package_list_header, null, false);
        headerImage = (ImageView) headerView.findViewById(R.id.predelivery_package_list_header_image);
        refreshListView.getRefreshableView().addHeaderView(headerView);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(0);
        // Hidden until onSuccess shows it, so an empty or failed first load shows no header.
        headerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(headerView, View.GONE);
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (responseData != null) {
                    // Repeated fast taps are dropped after the null check, so each course page
                    // opens only once.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    StatisticsUtil.onEvent(getContext(), "preg_home", "待产清单课程图点击");
                    StatisticsUtil.onEvent(getContext(), "package", "待产包课程引导点击");
                    RouterUtil.openCourseDetail(responseData.getCourseIds(), "");
                }
            }
        });
        // The flag is true only for status 0 and status 4.
        return new PredeliveryPackageAdapter(activity,  checkStatus == 0 || 4 == checkStatus);
    }

    @Override
    public boolean isGroupCollapsible() {
        return false;
    }

    @Override
    public Object getTitleString() {
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the receiver and subscription registered in onViewCreated, so both are held
        // only while the view exists.
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, statusChangeReceiver);
        EventBusUtil.unregister(this);
    }

    // 监听事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        LogUtil.i(TAG, "onRegisterLoginEvent");
        // Reloads immediately, even if this tab is not visible.
        refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before super.onViewCreated, so if the base class builds the request or adapter
        // there, it sees the argument and not the default 0.
        checkStatus = getArguments() != null ? getArguments().getInt(PredeliveryPackageListFragment.CHECK_STATUS_KEY, 0) : 0;

        super.onViewCreated(view, savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("PredeliveryPackageItemChangeStatus");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, statusChangeReceiver, filter);


        EventBusUtil.register(this);
    }

    @Override
    protected boolean shouldAttachContext() {
        // True only on the first call and only for status 0, so across the five tabs at most one
        // attaches, and only once.
        boolean onlyOneFrament = this.firstLoad && 0 == checkStatus;
        this.firstLoad = false;
        return onlyOneFrament;
    }

    @Override
    public boolean isGroupIndicatorShown() {
        return false;
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Only a pull from the top of the list is allowed, to refresh.
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }


}
