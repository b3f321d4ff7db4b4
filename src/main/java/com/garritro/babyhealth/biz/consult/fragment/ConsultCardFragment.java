/*
 * Shows a pull-to-refresh list of consult cards in use, loaded by the MyAuth request and displayed
 * through ConsultCardAdapter. The base refresh fragment drives loading; onSuccess hands each
 * result to handleAuthResult, which fills the list and ends the refresh. The right action-bar
 * button leads to NB code activation, but only when the list is empty, a network is present and
 * the profile is not pregnant. A receiver registered in onViewCreated and unregistered in
 * onDestroyView re-runs the pull-down refresh when an activation broadcast arrives. An
 * IsConsultApi call decides whether the host activity's consult tip is shown.
 */
package com.garritro.babyhealth.biz.consult.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.IsConsultApi;
import com.garritro.babyhealth.api.nbauth.MyAuth;
import com.garritro.babyhealth.biz.consult.adapter.ConsultCardAdapter;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.babyhealth.util.JumpNewConsultUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ConsultCardFragment extends BaseRefreshFragment {

    /**
     * Forwards the bundle as the fragment's arguments; it is null when the launching intent had no
     * extras.
     */
    public static ConsultCardFragment newInstance(Bundle bundle) {
        ConsultCardFragment fragment = new ConsultCardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置右侧按钮文字
     */
    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText("NB码激活");
    }

    @Override
    public void onRightButtonClick(View v) {
        // 预防多次点击
        if (ButtonClickUtil.isFastDoubleClick(v)) return;
        // A positive item count blocks activation before the network and profile checks run.
        if (getItemCount() > 0) {
            // 如果还有使用中的咨询卡,提示用完后再激活
            BabyhealthDialogUtil.showCustomAlertDialog(activity, "还有使用中的咨询卡哦，等用完了再来激活新的吧", null, null, null, "我知道了", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    BabyhealthDialogUtil.cancelDialog(v);
                }
            });
        } else {
            // The network check comes before the profile check, so an offline user sees only the
            // no-network toast.
            if (Util.hasNetwork(activity)) {
                if (ProfileUtil.isPregnant(activity)) {
                    // 孕期用户不能使用咨询
                    BabyhealthDialogUtil.showCustomAlertDialog(activity, "咨询功能仅对育儿期用户开放，宝宝出生后再来提问吧~", null, null, null, "我知道了", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            StatisticsUtil.onClick(v);
                            BabyhealthDialogUtil.cancelDialog(v);
                        }
                    });
                } else {
                    // 否则进入激活NB码页面
                    StatisticsUtil.onEvent(activity, "quest_tab", "使用NB码按钮-点击进入使用NB码页");
                    RouterUtil.openConsultActivate();
                }
            } else {
                ToastUtil.show(activity, R.string.no_network);
            }
        }
    }

    protected boolean useNoRefreshLayout() {
        return false;
    }

    /**
     * 下拉刷新,从头条为起点
     */
    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.PULL_FROM_START;
    }

    /**
     * 显示actionBar的标题
     */
    @Override
    public Object getTitleString() {
        return "咨询卡";
    }

    /**
     * 创建对应的api类
     */
    @Override
    public APIBaseRequest createRequest() {
        // Each load builds its request from MyAuth; the response is cast back to
        // MyAuth.MyAuthResponseData in onSuccess.
        return new MyAuth();
    }

    /**
     * 创建对应的adapter
     */
    @Override
    public BaseRefreshAdapter createAdapter() {
        return new ConsultCardAdapter(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 提供使用NB码激活按钮
        if (actionBar != null) {
            // When the base fragment has no action bar, the activation button is never shown.
            actionBar.getRightButton().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示空的内容
     */
    @Override
    public void showEmptyContentView() {
        // On the first page an empty result shows the tip view; on later pages the list only marks
        // that no more data arrived.
        if (page == FIRST_PAGE) {
            showEmptyTip(R.drawable.tip_to_record, "这里没有使用中的咨询卡哦");
        } else {
            if (refreshListView != null) {
                refreshListView.setLoadNoData();
            }
        }
    }

    @Override
    public void onSuccess(Object data, String url, String cacheKey, String jsonString, boolean isSameData) {
        // The cast relies on every success here coming from the MyAuth request built by
        // createRequest.
        handleAuthResult((MyAuth.MyAuthResponseData) data, url, cacheKey, jsonString, isSameData);
    }

    /**
     * 处理结果
     */
    public void handleAuthResult(MyAuth.MyAuthResponseData data, String url, String cacheKey, String jsonString, boolean isSameData) {
        // Items are replaced only for a non-null body with isSameData true; otherwise the current
        // list stays as it is.
        if (isSameData && data != null) {
            setItems(data.getList());
        }
        // 设置结束状态
        finishRefresh();
    }

    private TextView consultTipView;

    @Override
    public void onViewCreated(View footer, Bundle savedInstanceState) {
        super.onViewCreated(footer, savedInstanceState);

        // Looked up in the host activity's view tree, not in the fragment's own view, so the
        // activity layout has to contain consult_tv or the later setOnClickListener call fails.
        consultTipView = requireActivity().findViewById(R.id.consult_tv);
        
        // 除去分割线
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setDividerHeight(0);
        // 设置最小高度,保证ListView可以渲染出全屏
        refreshListView.setMinimumHeight((int) (ScreenUtil.getScreenHeight(activity) - activity.getResources().getDimension(R.dimen.actionbar_title_height)));
        // 注册广播接收器
        IntentFilter filter = new IntentFilter();
        // This action string has to match the one refreshReceiver compares against in onReceive.
        filter.addAction("BroadcastConsultNbActivate");
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration. refreshReceiver is a field initialised at construction, so it is non-null
        // at this point.
        BroadcastUtil.registerBroadcastReceiver(activity, refreshReceiver, filter);

        new IsConsultApi().post(new APIBase.ResponseListener<IsConsultApi.IsConsultResponseData>() {
            @Override
            public void onSuccess(IsConsultApi.IsConsultResponseData data, String url, String cacheKey, String jsonString, boolean isSameData) {
                // Same visibility rule as on the activation screen: the tip is hidden only for a
                // non-null, non-consult result with isSameData true.
                if (!isSameData || null == data || data.isConsult()) {
                    consultTipView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(consultTipView, View.VISIBLE);
                } else {
                    consultTipView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(consultTipView, View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorDescription) {

            }
        });
        consultTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) return;
                // Passes the host activity as the context for starting the consultation.
                JumpNewConsultUtil.startConsult(activity);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // 注销广播接收器
        BroadcastUtil.unregisterBroadcastReceiver(activity, refreshReceiver);
        super.onDestroyView();
    }

    /**
     * Shows the tip view with an icon and a text message.
     */
    private void showEmptyTip(int iconId, String message) {
        // Does nothing when the base class has no tip view; the tip's button is hidden because the
        // empty state offers no action.
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setTipIcon(iconId);
            tipView.setTipMessage(message);
            tipView.showButton(false);
        }
    }

    /**
     * 广播接收器,收到NB码激活广播时刷新数据
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Null intents and empty actions are ignored; only BroadcastConsultNbActivate triggers
            // onPullDownToRefresh, which reloads the list.
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                if (action.equals("BroadcastConsultNbActivate")) {
                    // 触发下拉刷新
                    onPullDownToRefresh(refreshListView);
                }
            }
        }
    };

}
