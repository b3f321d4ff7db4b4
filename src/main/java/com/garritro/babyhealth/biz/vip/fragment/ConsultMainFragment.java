/*
 * Shows a pull-to-refresh list of consultation cases under a header with an image and hint text,
 * and drives the host activity's consult button. Each list response is kept in mData, and its
 * header content and items are cached for startup and for failures; updateConsultState then
 * derives the button title, the enabled flag and IM login or logout from mData plus the guest and
 * pregnancy checks. Broadcasts about chat status, activation and payment patch mData in place and
 * rerun updateConsultState. startConsult asks the server through IsBeginAsk whether a consult can
 * begin and routes to a dialog, web page, phone binding, chat or purchase page. If login is needed
 * first, loginLock, loginSuccess and onResume replay the attempt.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.babyhealth.api.consult.IsToBuyRsp;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.biz.consult.ConsultDialogBuilder;
import com.garritro.babyhealth.biz.consult.im.BaseImHelper;
import com.garritro.babyhealth.biz.consult.im.ConversationManager;
import com.garritro.babyhealth.biz.consult.im.ImUtil;
import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.babyhealth.biz.db.YxyUserDatabaseUtil;
import com.garritro.babyhealth.biz.home.adapter.ConsultMainAdapter;
import com.garritro.babyhealth.biz.vip.BabyConsultActivity;
import com.garritro.babyhealth.biz.vip.widget.ConsultHintDialog;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.collectioncase.IsBeginAsk;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 育儿咨询页面
 */
public class ConsultMainFragment extends BaseRefreshFragment<GetConsultCaseList.ConsultCaseInfo, GetConsultCaseList.GetConsultCaseInfoResponseData> {

    /**
     * Tag for the LogUtil entries written by this fragment.
     */
    private static final String logTag = ConsultMainFragment.class.getSimpleName();

    /**
     * Built in initViews and added as the list header; onSuccess writes into headerImage,
     * hintLayout and hintText, so it relies on initViews having run first.
     */
    private View headerView = null;
    private View hintLayout = null;
    private ImageView headerImage = null;
    private TextView hintText = null;

    /**
     * Last successful list response; it stays null until the first success, so every reader checks
     * for null, and the broadcast receiver changes its flags in place.
     */
    private GetConsultCaseList.GetConsultCaseInfoResponseData mData = null;

    /**
     * loginLock is set when startConsult stops for login and loginSuccess by onRegisterOrLogin;
     * onResume clears both on every call.
     */
    private boolean loginLock;
    private boolean loginSuccess;
    /**
     * Enabled state for the host's button; each successful response replaces it with
     * data.isOpen(), and updateConsultState forces it to true for guests and pregnant profiles.
     */
    private boolean open = true; // Consult switch


    @Override
    public int getContentView() {
        return R.layout.fragment_ptr_list_consult;
    }

    @Override
    public Object getTitleString() {
        return "育儿咨询";
    }

    /**
     * Does nothing unless the host is a BabyConsultActivity; setActivityTitle follows the same
     * rule.
     */
    private void setActivityOpen(boolean activityOpen) {
        if (getActivity() instanceof BabyConsultActivity) {
            ((BabyConsultActivity)getActivity()).setAddButtonEnabled(activityOpen);
        }
    }

    /**
     * Acts only when the result does not ask to create a consult; the flags are tested as wap,
     * bind phone, chat, buy member, so the first that matches wins, and a null result or no match
     * does nothing.
     */
    private void jumpByAskResult(IsBeginAsk.IsBeginAskResponseData askResponseData) {
        if (askResponseData != null && !askResponseData.isCreateConsult()) {
            if (askResponseData.isWap()) {
                RouterUtil.openWebPageSimple("育儿咨询", askResponseData.getShowMsgUrl());
            } else if (askResponseData.isBindPhone()) {
                RouterUtil.openBindPhoneWithUrl(askResponseData.getShowMsgUrl());
            } else if (askResponseData.isConsultChat()) {
                IsBeginAsk.OrderInfo orderInfo = askResponseData.getOrderinfo();
                // The ConsultInfo carries only the order number and status; its isDoing value,
                // derived from that status, is passed to openChat as the last argument.
                MyConsults.ConsultInfo consultInfo = new MyConsults.ConsultInfo();
                consultInfo.setOrderNo(orderInfo.getOrderNo());
                consultInfo.setStatus(orderInfo.getStatus());
                RouterUtil.openChat(activity, orderInfo.getOrderNo(), consultInfo, consultInfo.isDoing());
            } else if(askResponseData.isBuyMember()) {
                StatisticsUtil.onEvent(getActivity(), "quest_tab", "成为会员的点击数" + EventContants.getEventSuffix());
                RouterUtil.openVipBuyByQuery(askResponseData.getShowMsgUrl());
            }
        }
    }
    public static ConsultMainFragment newInstance() {
        return new ConsultMainFragment();
    }

    /**
     * Picks how to present a begin-ask result: jump at once, a one-button alert that jumps, a
     * two-button alert where only the confirm button jumps, or a hint dialog; if no flag matches
     * nothing happens. The argument must be non-null.
     */
    private void handleAskResult(final IsBeginAsk.IsBeginAskResponseData askResponseData) {
        if (askResponseData.isDirectNext()) {
            jumpByAskResult(askResponseData);
        } else if (askResponseData.isAlertWithoutCancel()) {
            DialogUtil.showCustomAlertDialog(activity, askResponseData.getMsg(), null, null, null, askResponseData.getYes(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    DialogUtil.cancelDialog(v);
                    // The button label is appended to the event name; a null or non-Button view
                    // gives an empty label.
                    String btText = v != null && v instanceof Button ? ((Button) v).getText().toString() : "";
                    StatisticsUtil.onEvent(activity, "quest_tab", "弹窗按钮点击-" + btText);
                    jumpByAskResult(askResponseData);
                }
            });
        } else if (askResponseData.isAlertWithCancel()) {
            // The cancel listener only closes the dialog and logs; only the confirm listener goes
            // on to jumpByAskResult.
            DialogUtil.showCustomAlertDialog(activity, askResponseData.getMsg(), null, askResponseData.getNo(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    DialogUtil.cancelDialog(v);
                    String btText = v != null && v instanceof Button ? ((Button) v).getText().toString() : "";
                    StatisticsUtil.onEvent(activity, "quest_tab", "弹窗按钮点击-" + btText);
                }
            }, askResponseData.getYes(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    DialogUtil.cancelDialog(v);
                    String btText = v != null && v instanceof Button ? ((Button) v).getText().toString() : "";
                    StatisticsUtil.onEvent(activity, "quest_tab", "弹窗按钮点击-" + btText);
                    jumpByAskResult(askResponseData);
                }
            });
        } else if (askResponseData.isAlertChatRobot()) {
            IsBeginAsk.ShowMsg showMsg = askResponseData.getShowMsg();
            // Without a ShowMsg payload no dialog is shown.
            if(showMsg != null) {
                new ConsultHintDialog(activity, showMsg.getTitle(), showMsg.getMsg(), showMsg.getYes()).show();
            }
        }
    }

    /**
     * orderNo is read only for IM logout; in onSuccess "1" is passed only when hasOrdering is
     * true, and that branch logs in and ignores it.
     */
    private void updateConsultState(String orderNo) {
        if (mData != null) {
            // The title text comes from the response and is chosen by its vip flag.
            if (mData.isZxVip()) {
                setActivityTitle(mData.getViptext());
            } else {
                setActivityTitle(mData.getNviptext());
            }
            if (mData.isHasOrdering()) {
                BaseImHelper.getInstance(activity).login();
            } else {
                BaseImHelper.getInstance(activity).logout(orderNo);
            }
        }
        // Guests always get an enabled button, whatever open the server sent.
        if (UserInforUtil.isGuest()) {
            open = true;
        }
        // Checked after the guest rule so pregnancy always wins: the title is forced and the
        // button stays enabled, whatever the server data, so its tap shows the notice in startConsult.
        if (ProfileUtil.isPregnant(activity)) {
            setActivityTitle("我要咨询");
            open = true;
        }
        setActivityOpen(open);
    }

    private void setActivityTitle(String title) {
        if (getActivity() instanceof BabyConsultActivity) {
            ((BabyConsultActivity)getActivity()).setAddButtonText(title);
        }
    }

    /**
     * A pregnant profile gets a notice and returns before logging or login checks. A required
     * login skips the request and sets loginLock, so onResume can replay this method after
     * onRegisterOrLogin reports success.
     */
    public void startConsult() {
        StatisticsUtil.onGioEvent(new GIOInfo("consult_willconsult"));
        if (ProfileUtil.isPregnant(activity)) {
            DialogUtil.showCustomAlertDialog(activity, "咨询功能仅对育儿期用户开放，宝宝出生后再来提问吧~", null, null, null, "我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    // The alert dialog is found in the clicked view's tag and cancelled from
                    // there.
                    if (v.getTag() != null && v.getTag() instanceof Dialog) {
                        ((Dialog) v.getTag()).cancel();
                    }
                }
            });
            return;
        }
        StatisticsUtil.onEvent(getActivity(), "quest_tab", "我要咨询按钮点击-" + EventContants.getEventSuffix());
        if (Util.needLogin(activity)) {
            loginLock = true;
            return;
        }
        new IsBeginAsk().request(activity, new APIBase.ResponseListener<IsBeginAsk.IsBeginAskResponseData>() {
            // Feeds the dialog builder's click result back into handleAskResult, so the same
            // routing applies after the combination dialog.
            private void onToBuyResult(final IsToBuyRsp isToBuyRsp) {
                handleAskResult(isToBuyRsp);
            }

            @Override
            public void onSuccess(IsBeginAsk.IsBeginAskResponseData data, String url, String msg, String result, boolean success) {
                if (success && data != null) {
                    // The direct flow either queues a non-cancelable combination dialog with
                    // DialogManager or opens the pay skip model directly; results without it take
                    // the handleAskResult path.
                    if (data.isDirectNextNew()) {
                        if (data.isCombinationSwitch()) {
                            DialogManager.getInstance().add(new ConsultDialogBuilder(activity)
                                .withClickListener(this::onToBuyResult)
                                .withCombination(data.getCombination())
                                .setCanceledOnTouchOutside(false).setCancelable(false));
                        } else {
                            ComponentModelUtil.openSkipFromJson(activity, data.getZxPaySkipModel());
                        }
                    } else {
                        handleAskResult(data);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String msg) {
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // Exceptions are passed to ResponseErrorNotifier; a plain failure from onFailure
                // shows nothing.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }

        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The pregnancy flag is appended to the event name, for example "咨询首页pv" followed by
            // "true" for a pregnant profile.
            StatisticsUtil.onEvent(activity, "quest_tab", "咨询首页pv"+ProfileUtil.isPregnant(activity));
        }
    }

    @Override
    public void onSuccess(GetConsultCaseList.GetConsultCaseInfoResponseData data, String url, String msg, String result, boolean success) {
        if (success && data != null) {
            mData = data;
            open = data.isOpen();
            // Stores the ordering flag and order number on the shared IM helper, which
            // onViewCreated reads later to decide an early IM login.
            BaseImHelper.getInstance(activity).setHashOrdering(mData.isHasOrdering());
            BaseImHelper.getInstance(activity).setGroupId(mData.getOrderNo());

            // The header image and hint are stored so initViews can show them before the next
            // response arrives.
            ProfileUtil.setConsultMainHeadImage(data.getPrompt());
            ProfileUtil.setConsultMainHeadHint(data.getMsg());
            ImageUtil.displayImage(data.getPrompt(), headerImage);
            // An empty hint hides the whole hint layout instead of showing blank text.
            if (TextUtils.isEmpty(data.getMsg())) {
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);
                hintText.setText(data.getMsg());
            }
            // Items replace the list and are saved to the database, which onFailure reads back
            // when the first page fails on an empty list.
            if (data.getCollectionCases() != null) {
                ArrayList<GetConsultCaseList.ConsultCaseInfo> items = data.getCollectionCases().getContent();
                setItems(items);
                YxyUserDatabaseUtil.saveConsultCaseInfo(activity, items);
            }
        }
        // Runs even when the response failed or had no data, so the button is refreshed from the
        // previous mData and the guest and pregnancy rules.
        updateConsultState(mData != null && mData.isHasOrdering() ? "1" : "-1");

        notifyAdapterChanged();
        finishRefresh();
        // The refresh mode is reset to both directions after each response.
        if (refreshListView != null) {
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
        }
    }

    /**
     * When day pass to new day, refresh.
     */
    public void refreshIfNewDay() {
        long timestamp = DateTimeUtil.getCurrentTimestamp();
        if (!DateTimeUtil.isSameDay(timestamp, UserProfileUtil.getConsultMainRefreshTimestamp())) {
            onPullDownToRefresh(refreshListView);
        }
        updateConsultState("-1");
        UserProfileUtil.setConsultMainRefreshTimestamp(timestamp);
    }

    /**
     * Registered in onViewCreated for the seven actions listed there and unregistered in
     * onDestroyView.
     */
    private BroadcastReceiver consultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                if (action.equals("BroadcastConsultUpdate")) {
                    // hasOrdering follows the consult's isDoing, and an ongoing consult forces the
                    // vip flag; the state refresh runs even while mData is null, using the
                    // consult's order number.
                    MyConsults.ConsultInfo consult = (MyConsults.ConsultInfo) intent.getSerializableExtra("content");
                    if (consult != null) {
                        if (mData != null) {
                            mData.setHasOrdering(consult.isDoing());
                            if (mData.isHasOrdering()) {
                                mData.setZxVip(true);
                            }
                        }
                        updateConsultState(consult.getOrderNo());
                    }
                }  else if (action.equals("BroadcastConsultUpdateStatus")) {
                    String orderId = intent.getStringExtra("ConsultId");
                    // -1 marks a missing status; both id and status are required, and only status
                    // 2 counts as ordering, compared as text, so 2 becomes "2".
                    int consultStatus = intent.getIntExtra("ConsultStatus", -1);
                    if (!TextUtils.isEmpty(orderId) && -1 != consultStatus) {
                        if (mData != null) {
                            mData.setHasOrdering(TextUtils.equals("2", String.valueOf(consultStatus)));
                            if (mData.isHasOrdering()) {
                                mData.setZxVip(true);
                            }
                        }
                        updateConsultState(orderId);
                    }
                }  else if (action.equals("BroadcastConsultUserRemove")
                        ||action.equals("BroadcastConsultGroupRemove")) {
                    // nothing to update on removal
                } else if (action.equals("BroadcastConsultLastMessageUpdate")) {
                    // Sets the unread badge to the conversation manager's total unread count.
                    ImUtil.setUnreadBadge(actionBar.getUnreadRightView(),
                            ConversationManager.getInstance().getUnreadTotal(activity));
                } else if (action.equals("BroadcastConsultNbActivate")) {
                    // Activation and a pay success with bizType 2 both set the vip flag and
                    // refresh the button; both are ignored while mData is null.
                    if(mData != null) {
                        mData.setZxVip(true);
                        updateConsultState("-1");
                    }
                } else if ("BroadcastPaySuccess".equals(action)) {
                    // A missing PayBizType reads as 0, so such a payment is only logged.
                    int bizType = intent.getIntExtra("PayBizType", 0);
                    LogUtil.i(logTag, "onReceive BROADCAST_PAY_SUCCESS bizType["+bizType+"] mData["+mData+"]");

                    if (bizType == 2) {
                        if(mData != null) {
                            mData.setZxVip(true);
                            updateConsultState("-1");
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Undoes the event bus and receiver registrations made in onViewCreated.
        super.onDestroyView();
        EventBusUtil.unregister(this);
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, consultReceiver);
    }

    @Override
    protected void clearAdapterItems() {
        // Clearing the list also clears the database cache, so onFailure's fallback finds nothing
        // until a later success saves items again.
        super.clearAdapterItems();
        YxyUserDatabaseUtil.clearConsultCaseInfo(activity);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new ConsultMainAdapter(activity);
    }

    @Override
    public APIBaseRequest createRequest() {
        // Requests the page held in the base class's page field.
        return new GetConsultCaseList(page);
    }

    @Override
    public void initLeftButton(Button btLeft) {
        super.initLeftButton(btLeft);
        btLeft.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("ConsultMainFragment onResume");

        refreshIfNewDay();

        if (loginLock && loginSuccess) {
            startConsult();
        }
        loginSuccess = loginLock = false;
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        // Only a failed first page on an empty list falls back to the cached cases; later pages
        // keep what is shown.
        if (page == getInitialPage() && adapter.isEmpty()) {
            addLastItems(YxyUserDatabaseUtil.getConsultCaseInfoList(activity));
        }
        notifyAdapterChanged();
        super.onFailure(errorCode, msg);

        if (refreshListView != null) {
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
        }
        // The button state is still refreshed on failure, using the previous mData.
        updateConsultState("-1");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // List positions count header views; with one header the first case at position 1 becomes
        // index 0. The statistics event runs before the bounds check, so a header tap logs "第0位".
        position = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        StatisticsUtil.onGioEvent("consult_case", "position", "第" + (position + 1) + "位");
        // Header taps and positions past the data are dropped here.
        if (position >= 0 && position < getItemCount()) {
            GetConsultCaseList.ConsultCaseInfo bean = getItem(position);
            LogUtil.i(logTag, "onItemClick pos[" + position + "] bean[" + bean + "]");
            if (bean != null) {
                RouterUtil.openCaseDetail(bean.getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterOrLogin(RegisterLoginEvent event) {
        if (event != null && event.isRegisterOrLogin()) {
            loginSuccess = true;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clipping is turned off and list dividers are removed entirely.
        refreshLayout.setClipChildren(false);
        refreshLayout.setClipToPadding(false);
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setDividerHeight(0);
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);

        // Logs in to IM from the helper's stored ordering flag before any new response arrives.
        if (BaseImHelper.getInstance(activity).isHashOrdering()) {
            BaseImHelper.getInstance(activity).login();
        }
        enableRecordMode();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BroadcastConsultUpdate");
        intentFilter.addAction("BroadcastConsultUpdateStatus");
        intentFilter.addAction("BroadcastConsultLastMessageUpdate");
        intentFilter.addAction("BroadcastConsultNbActivate");
        intentFilter.addAction("BroadcastPaySuccess");
        intentFilter.addAction("BroadcastConsultUserRemove");
        intentFilter.addAction("BroadcastConsultGroupRemove");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, consultReceiver, intentFilter);
        // Baseline for refreshIfNewDay, so the onResume right after creation on the same day does
        // not reload.
        UserProfileUtil.setConsultMainRefreshTimestamp(DateTimeUtil.getCurrentTimestamp());

        StatisticsUtil.onGioEvent(new GIOInfo("consult"));

        // Registered last; onDestroyView unregisters it.
        EventBusUtil.register(this);
    }

    @Override
    public void initViews() {
        super.initViews();

        // The fragment's own action bar is hidden.
        actionBar.setVisibility(View.GONE);

        headerView = LayoutInflater.from(activity).inflate(R.layout.consult_mine_header, null);

        headerImage = (ImageView) headerView.findViewById(R.id.consult_main_header_hint_img);
        hintLayout = headerView.findViewById(R.id.consult_main_header_hint_layout);
        hintText = (TextView) headerView.findViewById(R.id.consult_main_header_hint);
        refreshListView.getRefreshableView().addHeaderView(headerView);

        final View searchView = headerView.findViewById(R.id.search_view);
        if (null != searchView) {
            searchView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(searchView)) {
                        RouterUtil.openSearchDetailDefault(4, "");
                    }
                }
            });
        }

        // The header image height keeps a 252:375 ratio to screen width; a 1080 px wide screen
        // gives 1080 * 252 / 375 = 725 after integer division.
        int sw = ScreenUtil.getScreenWidth(activity);
        UIUtil.setLinearLayoutParams(headerImage, sw, sw * 252 / 375);

        String imageUrl = ProfileUtil.getConsultMainHeadImage();
        // The image URL cached by an earlier success is shown; when none is stored a bundled
        // drawable is used instead.
        if (TextUtils.isEmpty(imageUrl)) {
            ImageUtil.displayImage("drawable://2131231207", headerImage);
        } else {
            ImageUtil.displayImage(imageUrl, headerImage);
        }
        String hintContent = ProfileUtil.getConsultMainHeadHint();
        if (TextUtils.isEmpty(hintContent)) {
            hintLayout.setVisibility(View.GONE);
        } else {
            hintLayout.setVisibility(View.VISIBLE);
            hintText.setText(hintContent);
        }

        // Header taps open the rules page only after a response has filled mData, and fast double
        // taps are ignored.
        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (mData != null) {
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        RouterUtil.openWebPageSimple("育儿咨询", mData.getZx_rule_url());
                    }
                }
            }
        });
    }

}
