/*
 * Runs the sign-in page. It loads the user's sign data and sign-reminder task, and signs in
 * automatically for a logged-in user when the data reports status 0. It then fills a header with
 * tabs and tasks, and a list of goods paged per category. Category switches arrive as
 * SignGoodsEvent over EventBus, and each category's rows and paging state are cached in two maps
 * keyed by tab id and restored on every switch. Goods are grouped two per row, and an odd last row
 * is completed with the first item of the next page. The bean count lives in douNumber and is
 * updated by sign-in, broadcasts and task events; back presses go through handleExit, which may
 * show one dialog before finishing.
 */
package com.garritro.babyhealth.biz.virtualmoney;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetMallRecommend;
import com.garritro.babyhealth.api.sign.GetSignData;
import com.garritro.babyhealth.api.sign.GetUserTaskApi;
import com.garritro.babyhealth.api.sign.event.SignGoodsEvent;
import com.garritro.babyhealth.biz.home.widget.SignAnimationNewView;
import com.garritro.babyhealth.biz.virtualmoney.model.TaskRefreshEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.biz.virtualmoney.widget.GoodsAdapter;
import com.garritro.babyhealth.biz.virtualmoney.widget.SignHeaderView;
import com.garritro.babyhealth.biz.virtualmoney.widget.SignHorizontalTabView;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.home.SignEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.sign.SignRequest;
import com.garritro.lib.api.usertask.DoUserTaskApi;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.garritro.lib.ui.dys.event.SignTaskEvent;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到界面
 */

@Route(path = "/ymall/sign_detail")
public class SignActivity extends BaseActivity implements SignAnimationNewView.ShowShareCardListener, GoodsAdapter.RefreshListener {

    /**
     * Floating tab bar; onScrollYChanged shows it only once the list is scrolled to within 55dp of
     * the header's bottom.
     */
    private SignHorizontalTabView horizontalTabView;

    private RelativeLayout titleLayout;

    private Button leftButton;

    /**
     * Filled from the "fromtype" extra by SignActivity$$ARouter$$Autowired and sent with the
     * page-view event in onCreate.
     */
    @Autowired(name = "fromtype")
    protected String mFromType;

    /**
     * Filled from the "id" extra, the same key getStartIntent writes.
     */
    @Autowired(name = "id")
    protected int mId;

    private TextView recordView;

    private RelativeLayout centerViewLayout;

    private CircleImageView headImage;

    private TextView douNumberView;

    private TextView signTitleView;

    private BaseRefreshListView refreshListView;

    private SignHeaderView headerView;

    private SignAnimationNewView signAnimationView;

    /**
     * Rows shown by GoodsAdapter, created once in onCreate and handed to the adapter. Each element
     * is either a row of up to two goods or a single placeholder of type 1. The code only changes
     * this list in place (clear, add, addAll) and then notifies the adapter.
     */
    private List<GetMallRecommend.MallRecommendResponse> recommendList;

    private GoodsAdapter goodsAdapter;

    /**
     * Login state from getLoginState (0 guest, 1 logged in) as last seen; checkLoginState reloads
     * the page when it differs.
     */
    private int lastGuestState;

    /**
     * Used by initData whenever the sign response carries no tips.
     */
    private String[] defaultTips = new String[]{"明儿请早", "ZZZ，别挖我", "我还是宝宝", "别心急", "再睡会儿", "今天不ok", "天亮了吗", "谁呀？", "啊啊啊", "不想起床", "瑟瑟发抖", "。。。", "喵喵喵", "纳尼？", "懒得动啦", "啦啦啦", "你好哇"};

    /**
     * Indexed by extraPrizeType in showTomorrowDialog, so that value must be 0, 1 or 2.
     */
    private int[] dialogImageIds = new int[]{R.drawable.sign_award_dialog, R.drawable.sign_award_dialog_1, R.drawable.sign_award_dialog_2};

    /**
     * Set by a successful doSignIn; onSignDone shows the jump dialog only when it is non-null.
     */
    private SignRequest.SignSuccessBean signSuccessBean;

    /**
     * Null until loadUserTask succeeds; while null, handleExit never offers the reminder dialog.
     */
    private GetUserTaskApi.UserTaskData userTaskData;

    /**
     * Holds the header's height, rewritten on every scroll callback, and is not the scroll offset
     * itself; that offset is the callback's parameter of the same name.
     */
    private int scrollY;

    /**
     * Tracks which title variant is visible, so the scroll handler switches views only on a
     * crossing.
     */
    private boolean titleShown;

    /**
     * Bean count shown in douNumberView. It is replaced by loadSignData, added to by doSignIn, and
     * recomputed from signAnimationView.mCurrentDouNumber by the broadcast receiver and
     * SignTaskEvent.
     */
    private int douNumber;

    /**
     * When true, loadSignData passes mContext to the request; otherwise it passes null.
     * refreshTaskList turns it off for every later load.
     */
    private boolean showLoadingDialog = true;

    /**
     * Next page to request for the current category. It rises by one per non-empty page and is
     * saved into and restored from categoryConfigMap on category switches.
     */
    private int pageNumber = 1;
    /**
     * Written onto every loaded goods item via setLocalType.
     */
    private String categoryName;
    private String currentCategoryId;
    /**
     * Cached rows per tab id. Entries are created empty when tabs first arrive, and
     * saveCategoryState refills only ids already present.
     */
    private Map<String, List<GetMallRecommend.MallRecommendResponse>> categoryGoodsMap = new HashMap<>();

    /**
     * Per-tab paging state (page number, has-next, no-goods flag), created alongside
     * categoryGoodsMap.
     */
    private Map<String, GetMallRecommend.ListConfigData> categoryConfigMap = new HashMap<>();
    /**
     * True while the list shows the type-1 placeholder. Each successful goods response resets it,
     * and addEmptyPlaceholder sets it again.
     */
    private boolean noGoodsData = false;
    private GetMallRecommend.MallRecommendResponse empty;

    /**
     * Set by a status-0 TaskRefreshEvent; the next onResume reloads sign data and clears it.
     */
    private boolean needRefresh;
    private static final int PAGE_SIZE=20;

    @Override
    public int getContentView() {
        return R.layout.sign;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    private void setDouNumberText(int douNumber) {
        if (douNumberView != null) {
            douNumberView.setText(String.valueOf(douNumber));
        }
    }

    /**
     * Sets only the "id" extra; the activity's "fromtype" field then gets no value from this
     * intent.
     */
    public static Intent getStartIntent(Context context, int id) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    /**
     * Passes a null view, so a successful request only stores the reminder flag and flips the
     * switch, without closing a dialog or opening the task page.
     */
    @Override
    public void onSignRemindEnabled() {
        requestSignReminder(null);
    }

    @Override
    public void onSignDone() {
        // signSuccessBean exists only after a successful sign-in in this activity instance, so the
        // jump dialog never appears otherwise.
        if (signSuccessBean != null) {
            showJumpDialog();
        }
    }

    /**
     * 更新头像
     */
    private void updateUserIcon() {
        if (headImage != null && !TextUtils.isEmpty(UserInforUtil.getUserIcon())) {
            ImageUtil.displayImage(ImageUtil.getPath(UserInforUtil.getUserIcon()), headImage, R.drawable.default_head);
        }
    }

    /**
     * 保存分类的商品列表和分页状态
     */
    private void saveCategoryState(String id, boolean noHasNext) {
        // Stores the current page of rows and paging state under a tab id. The cached list is
        // cleared and refilled from recommendList, so the map keeps the same list object. The
        // second argument is stored with setHasNext: requestMallGoods passes rsp.isHasNext() and
        // addEmptyPlaceholder passes false. Ids with no entry in the maps are ignored.
        if (categoryGoodsMap != null && (categoryGoodsMap.get(id) != null)) {
            List<GetMallRecommend.MallRecommendResponse> horizontalList = categoryGoodsMap.get(id);
            if (horizontalList != null) {
                horizontalList.clear();
                horizontalList.addAll(recommendList);
            }
        }
        if (categoryConfigMap != null && (categoryConfigMap.get(id) != null)) {
            GetMallRecommend.ListConfigData item = categoryConfigMap.get(id);
            if (item != null) {
                item.setPageNumber(pageNumber);
                item.setHasNext(noHasNext);
                item.setNoGoodsData(noGoodsData);
            }
        }
    }

    /**
     * 签到
     */
    private void doSignIn() {
        // Signs the user in. On success it adds the awarded beans to the shown count, informs
        // other screens and starts the dig animation.
        new SignRequest().request(mContext, new APIBase.ResponseListener<SignRequest.SignRequestResponseData>() {

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showConnectExceptionView(true);
            }

            @Override
            public void onSuccess(SignRequest.SignRequestResponseData data, String errorMsg, String errorDes, String originalData, boolean isCache) {
                if (data != null) {
                    signSuccessBean = data.getSignSuccessBean();
                    StatisticsUtil.onEvent(mContext, EventContants.getSignEventId(), "签到成功");
                    StatisticsUtil.appTrackEvent("__cust_event_11");
                    StatisticsUtil.onGioSignSuccess("签到-商城页");

                    signAnimationView.setVisibility(View.VISIBLE);
                    // Adds the award to the running count, e.g. 120 held plus a yuan-dou award of
                    // 5 shows 125.
                    int douNumber = SignActivity.this.douNumber;
                    douNumber += data.getYuanDou();
                    SignActivity.this.douNumber = douNumber;
                    setDouNumberText(douNumber);

                    // The same award is announced three ways: a broadcast, the stored signed-in
                    // flag and an EventBus SignEvent.
                    BaseBroadcastUtil.sendBroadcastSign(mContext, data.getYuanDou());
                    ProfileUtil.setIsSign(true);
                    EventBusUtil.post(new SignEvent(true, data.getYuanDou()));
                    if (signAnimationView != null) {
                        signAnimationView.dugDou(data.getExtraPrizeButton(), data.getExtraPrizeType(), data.getExtraPrizeLabel(), data.getExtraPrizeId());
                    }
                    // The slot machine opens only when the A/B flag for the other sign-in flow is
                    // off.
                    if (!AbTestUtil.isDySignEnabled()) {
                        RouterUtil.openSlotMachine(data.getYuanDou(), "签到页");
                    }
                }
            }

            @Override
            public void onFailureWithException(String failureInfo, Exception e) {
                APIBase.ResponseListener.super.onFailureWithException(failureInfo, e);
            }
        });
    }

    /**
     * 显示额外奖励弹框
     */
    private void showTomorrowDialog() {
        // Shown from handleExit. The image is chosen by extraPrizeType and the text comes from
        // extraPrizeText, both set by loadSignData. Both the OK and close buttons cancel the
        // dialog and finish the activity.
        DialogManager.getInstance().add(new RoundCornerWithImageDialogBuilder(mContext)
                .setImageUrl(ImageUtil.getDrawableResUri(dialogImageIds[extraPrizeType]))
                .setContent("明天来签到可以额外获得\n" + extraPrizeText).setCenterContent(true)
                .setButtonText("好的，明天来").setOkListener(v1 -> onTomorrowClick(v1))
                .setCloseListener(v -> onCloseClick(v)).addOnDismissListener(dialog -> onTomorrowDialogDismiss(dialog)));
    }

    private void onTomorrowDialogDismiss(DialogInterface d) {

    }

    private void onTomorrowClick(View view) {
        VdsAgent.lambdaOnClick(view);
        DialogUtil.cancelDialog(view);
        finish();
    }

    private void onCloseClick(View view) {
        VdsAgent.lambdaOnClick(view);
        DialogUtil.cancelDialog(view);
        finish();
    }

    private boolean hasExtraPrize;
    private String extraPrizeText;
    private int extraPrizeType;

    /**
     * Called on every resume. If the login state has changed since last seen, it refreshes the
     * avatar and sign data, or shows the offline view without a network. The new state is recorded
     * in both cases, so a change is handled only once. For example, a guest (0) who logs in
     * elsewhere and returns reads 1 and triggers one reload.
     */
    private void checkLoginState() {
        int currentLoginState = getLoginState();
        if (lastGuestState != currentLoginState) {
            if (!Util.hasNetwork(mContext)) {
                showConnectExceptionView(false);
            } else {
                updateUserIcon();
                loadSignData();
            }
            lastGuestState = currentLoginState;
        }
    }

    private int getLoginState() {
        return UserInforUtil.isGuest() ? 0 : 1;
    }

    /**
     * 没有更多商品展示空项目
     */
    private void addEmptyPlaceholder(String id, boolean isEmpty) {
        if (Util.getCount(recommendList) == 0) {
            noGoodsData = true;
            empty = new GetMallRecommend.MallRecommendResponse();
            // Type 1 marks the placeholder; onSolutionClick and onPullUpToRefresh look for it to
            // clear it before retrying.
            empty.setType(1);
            empty.setNotice(isEmpty ? "暂无内容" : "网络连不上");
            empty.setShowImg(isEmpty ? R.drawable.no_goods_data : R.drawable.tip_nowifi);
            empty.setSolution(isEmpty ? "" : "轻触重新加载");
            recommendList.add(empty);
            saveCategoryState(id, false);
            if (refreshListView != null) {
                refreshListView.setLoadNoData();
                refreshListView.isGoneNoMoreLayout(true);
            }
        } else {
            if (!isEmpty) {
                if (refreshListView != null) {
                    refreshListView.setLoadNoData();
                    refreshListView.setIsShowNoMoreDataLayout(true);
                }
            }
        }
    }

    /**
     * Guests leave at once. For a member it tries three outcomes in order. First, the
     * sign-reminder dialog, at most once per user, only while reminders are off and the loaded
     * task is unfinished. Second, the tomorrow dialog, when the next day has an extra prize and it
     * was not already shown today. Otherwise it finishes.
     */
    private void handleExit() {
        if (UserInforUtil.isGuest()) {
            finish();
        } else {
            String userId = UserInforUtil.getMemberStrId();
            // Both preference keys are prefixed with the member id, e.g. "123_tomorrowDialog", so
            // each account keeps its own once-only records.
            String key = userId + "_tomorrowDialog";
            String keySignRemind = userId + "_show_sign_remind";
            long showTomorrow = ProfileUtil.getKeyValueLong(key);
            if (!ProfileUtil.isKeyFlagSaved(keySignRemind) && !ProfileUtil.getSignRemind() && userTaskData != null && !userTaskData.isFinishTask()) {
                // The flag is saved before the dialog is shown, so the reminder dialog never
                // returns for this user, however it is closed.
                ProfileUtil.setKeyFlagSaved(keySignRemind);
                DialogManager.getInstance().add(new RoundCornerWithImageDialogBuilder(mContext)
                        .setImageUrl(ImageUtil.getDrawableResUri(R.drawable.sign_switchon_dialog_bg))
                        .setTitle("开启签到提醒天天领园豆").setContentText(Util.getHtml("现在开启可领<font color='#AA6633'>" + userTaskData.getYuandouNum() + "</font>园豆"))
                        .setCenterContent(true).setButtonText("马上开启并领豆").setOkListener(v1 -> onRemindClick(v1))
                        .setCloseListener(v -> onDismissClick(v)).addOnDismissListener(dialog -> onSignRemindDialogDismiss(dialog)));
            } else if (hasExtraPrize && !DateTimeUtil.isSameDay(showTomorrow, System.currentTimeMillis())) {
                // Records today's time before showing, so DateTimeUtil.isSameDay blocks a second
                // tomorrow dialog on the same day.
                ProfileUtil.setKeyValue(key, System.currentTimeMillis());
                showTomorrowDialog();
            } else {
                finish();
            }
        }
    }

    private void onSignRemindDialogDismiss(DialogInterface d) {

    }

    /**
     * If notifications are off, this opens a prompt leading to the notification settings instead
     * of calling the API, and the reminder dialog stays open. If they are on, it requests the
     * reminder and passes the view so success can close the dialog.
     */
    private void onRemindClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (!Util.isNotificationEnabled(mContext)) {
            DialogUtil.showMessageConfirmDialog(mContext, "系统检测到当前消息推送未开启，这样无法收到签到提醒哦~", "去开启", true, true, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // Ignores a second tap in quick succession so the settings page is not opened
                    // twice.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        Util.gotoNotificationSetting(mContext, "sign");
                        DialogUtil.cancelDialog(v);
                    }
                }
            });
        } else {
            requestSignReminder(view);
        }
    }

    private void onDismissClick(View view) {
        VdsAgent.lambdaOnClick(view);
        DialogUtil.cancelDialog(view);
        finish();
    }

    /**
     * Runs on every resume. It reports the push-reminder task only for a logged-in user with both
     * the app message setting and system notifications on. It passes null context and listener, so
     * the result is not handled.
     */
    private void requestPushReminder() {
        if (!UserInforUtil.isGuest() && ProfileUtil.isShowMessage(this) && Util.isSystemNotificationEnabled(this)) {
            DoUserTaskFast api = new DoUserTaskFast("yd_new_push_reminder");
            api.request(null, null);
        }
    }

    /**
     * Reports the open-sign-in-reminder task. Success stores the reminder as on and updates the
     * switch in the animation view. A non-null view additionally means the call came from the
     * reminder dialog, which is closed before the task web page opens. Failures leave everything
     * unchanged.
     */
    private void requestSignReminder(View view) {
        DoUserTaskApi api = new DoUserTaskApi("yd_new_open_sign_in_reminder");
        api.request(mContext, new APIBase.ResponseListener<DoUserTaskApi.DoUserTaskApiResponse>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(DoUserTaskApi.DoUserTaskApiResponse rsp, String errorMsg, String errorDes, String originalData, boolean isCache) {
                ProfileUtil.setSignRemind(true);
                if (signAnimationView != null) {
                    signAnimationView.setSignOpen(true);
                }
                if (view != null) {
                    DialogUtil.cancelDialog(view);
                    RouterUtil.openWebPageSimple("", APIConfig.YMALL_TASK_BASE);
                }
            }

            @Override
            public void onFailureWithException(String failureInfo, Exception e) {
                APIBase.ResponseListener.super.onFailureWithException(failureInfo, e);
            }
        });
    }

    /**
     * 加载签到数据
     */
    private void loadSignData() {
        // Fetches the week's sign data and fills the header. It sets the bean count, finds today's
        // entry and its next-day prize, and starts auto sign-in when due. It also seeds the
        // per-tab caches on the first load. A null response or empty day list shows the exception
        // view instead.
        new GetSignData().request(showLoadingDialog ? mContext : null, true, true, new APIBase.ResponseListener<GetSignData.GetSignDataRsp>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showConnectExceptionView(true);
            }

            @Override
            public void onSuccess(GetSignData.GetSignDataRsp rsp, String errorMsg, String errorDes, String originalData, boolean isCache) {
                if (rsp != null && Util.getCount(rsp.getDatas()) > 0) {
                    int douNumber = rsp.getYuanDou();
                    SignActivity.this.douNumber = douNumber;
                    setDouNumberText(douNumber);

                    // Stays 0 if no entry's date equals "今日".
                    int todayPosition = 0;
                    int signTimes = rsp.getHistoryContinueSignTimes();
                    int size = rsp.getDatas().size();
                    for (int i = 0; i < size; i++) {
                        if (!"今日".equals(rsp.getDatas().get(i).getDate())) {
                            continue;
                        }
                        // The day after today decides the tomorrow dialog. For example, with seven
                        // days, today at index 2 and index 3 flagged isExtraPrize, hasExtraPrize
                        // becomes true with that gift's name and type. When today is the last
                        // entry, the previous values are kept.
                        if (i + 1 < size) {
                            GetSignData.SignData signData = rsp.getDatas().get(i + 1);
                            if (signData != null && signData.isExtraPrize()) {
                                hasExtraPrize = true;
                                extraPrizeText = signData.getGiftName();
                                extraPrizeType = signData.getExtraPrizeType();
                            } else {
                                // extraPrizeType keeps its old value here, but it is read only
                                // when hasExtraPrize is true.
                                hasExtraPrize = false;
                                extraPrizeText = "";
                            }
                        }
                        todayPosition = i;
                        break;
                    }


                    if (signAnimationView != null) {
                        signAnimationView.initData(todayPosition, rsp.getDatas(), rsp.getYuanDou(), signTimes,
                                rsp.getTips() == null ? defaultTips : rsp.getTips(), rsp.getSignTips());
                    }
                    int signStatus = rsp.getSignStatus();
                    // Status 0 for a logged-in user triggers doSignIn, so opening the page signs
                    // in without a tap.
                    if (signStatus == 0 && !UserInforUtil.isGuest()) {
                        doSignIn();
                    }
                    List<GetSignData.UserTask> userTastList = rsp.getUserTaskList();
                    if (horizontalTabView != null) {
                        horizontalTabView.setData(false, 1, rsp.getTabInfoList());
                    }
                    if (headerView != null) {
                        headerView.userTaskList(userTastList);
                        // Caches are created only before the header's tabs are initialized. Later
                        // reloads leave cached rows and paging intact. Each tab id gets an empty
                        // row list and a config built from the current pageNumber.
                        if (!headerView.isInitHorizontalTab()) {
                            if (Util.getCountGreaterThanZero(rsp.getTabInfoList())) {
                                for (GetSignData.TabInfoListData tabInfoListData : rsp.getTabInfoList()) {
                                    List<GetMallRecommend.MallRecommendResponse> horizontalList = new ArrayList<>();
                                    categoryGoodsMap.put(tabInfoListData.getId(), horizontalList);
                                    categoryConfigMap.put(tabInfoListData.getId(), new GetMallRecommend.ListConfigData(pageNumber));
                                }
                            }
                            headerView.setSignHorizontalTabData(rsp.getTabInfoList());

                        }
                        headerView.setSignMoneyData(rsp.getCategoryName(), rsp.getGoodsInfoList());
                    }
                } else {
                    showConnectExceptionView(true);
                }
            }

            @Override
            public void onFailureWithException(String failureInfo, Exception e) {
                APIBase.ResponseListener.super.onFailureWithException(failureInfo, e);
            }
        });
    }

    /**
     * Built from the sign-in result. OK opens the result's skip target and close only cancels the
     * dialog; neither finishes the activity.
     */
    private void showJumpDialog() {
        DialogManager.getInstance().add(new RoundCornerWithImageDialogBuilder(mContext)
                .setImageUrl(signSuccessBean.getJumpPic()).setTitle(signSuccessBean.getTitle())
                .setContent(signSuccessBean.getContent()).setType(signSuccessBean.getDisplayStyle())
                .setButtonText(signSuccessBean.getButtonText()).setOkListener(v1 -> onSkipClick(v1))
                .setCloseListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        DialogUtil.cancelDialog(v);
                    }
                }).addOnDismissListener(dialog -> onJumpDialogDismiss(dialog)));
    }

    private void onJumpDialogDismiss(DialogInterface d) {

    }

    private void onSkipClick(View view) {
        VdsAgent.lambdaOnClick(view);
        DialogUtil.cancelDialog(view);
        ComponentModelUtil.openSkipFromJson(mContext, signSuccessBean.getSkipModel());
    }

    /**
     * Loads the sign-reminder task into userTaskData for handleExit. If reminders are already on
     * locally but the task is unfinished, it reports the task through requestSignReminder(null).
     */
    private void loadUserTask() {
        GetUserTaskApi api = new GetUserTaskApi("yd_new_open_sign_in_reminder");
        api.request(null, new APIBase.ResponseListener<GetUserTaskApi.GetUserTaskApiResponse>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess(GetUserTaskApi.GetUserTaskApiResponse o, String errorMsg, String errorDes, String originalData, boolean isCache) {
                if (o != null) {
                    userTaskData = o.getUserTask();
                    if (ProfileUtil.getSignRemind() && userTaskData != null && !userTaskData.isFinishTask()) {
                        requestSignReminder(null);
                    }
                }
            }

            @Override
            public void onFailureWithException(String failureInfo, Exception e) {
                APIBase.ResponseListener.super.onFailureWithException(failureInfo, e);
            }
        });
    }

    /**
     * Loads one page of goods for a tab and appends it to recommendList as rows of two, then
     * updates the footer and load-more mode. Failure or a null response goes to the placeholder
     * path. Every path ends with refreshListComplete so the adapter and pull state are updated.
     */
    private void requestMallGoods(String id, int pageNumber, int pageSize) {
        new GetMallRecommend(id, pageNumber, pageSize).request(mContext, new APIBase.ResponseListener<GetMallRecommend.MallRecommendResponse>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                addEmptyPlaceholder(id, false);
                refreshListComplete();
            }

            @Override
            public void onSuccess(GetMallRecommend.MallRecommendResponse rsp, String errorMsg, String errorDes, String originalData, boolean isCache) {
                // Cleared before deciding, so the footer check below sees the placeholder flag
                // only if addEmptyPlaceholder sets it again for this page.
                noGoodsData = false;
                if (rsp != null) {
                    if (Util.getCountGreaterThanZero(rsp.getGoodsInfoList())) {
                        // Advances the page only for a non-empty page, so an empty page or failure
                        // retries the same number next time.
                        SignActivity.this.pageNumber++;
                        // Merging is tried only when at least two rows exist. If the last row is
                        // odd, it takes the first new item. For example, a last row with 1 item
                        // and a page of 5 moves one item over, leaving 4 that form 2 full rows.
                        if (Util.getCount(recommendList) > 1) {
                            GetMallRecommend.MallRecommendResponse last = recommendList.get(recommendList.size() - 1);
                            if (!last.isEven() && last.getGoodsInfoList() != null) {
                                last.getGoodsInfoList().add(rsp.getGoodsInfoList().get(0));
                                rsp.getGoodsInfoList().remove(0);
                                last.setEven(true);
                            }
                        }
                        // Every row of this batch gets the same even flag, and only the last row's
                        // flag is read by the next page's merge. For example, 3 remaining items
                        // give rows of 2 and 1, both marked not even.
                        boolean even = rsp.getGoodsInfoList().size() % 2 == 0;
                        List<GetMallRecommend.MallRecommendResponse> list = new ArrayList<>();
                        // 每两个商品组成一行
                        for (int i = 0; i < rsp.getGoodsInfoList().size(); i += 2) {
                            GetMallRecommend.MallRecommendResponse item = new GetMallRecommend.MallRecommendResponse();
                            item.setEven(even);
                            List<GetMallRecommend.GoodsInfoList> goodsInfoLists = new ArrayList<>();
                            GetMallRecommend.GoodsInfoList sourceFirst = rsp.getGoodsInfoList().get(i);
                            sourceFirst.setLocalType(categoryName);
                            goodsInfoLists.add(sourceFirst);
                            if ((i + 1) < rsp.getGoodsInfoList().size()) {
                                GetMallRecommend.GoodsInfoList sourceSec = rsp.getGoodsInfoList().get(i + 1);
                                sourceSec.setLocalType(categoryName);
                                goodsInfoLists.add(sourceSec);
                            }
                            item.setGoodsInfoList(goodsInfoLists);
                            list.add(item);
                        }

                        recommendList.addAll(list);
                        // Saves under the id this request was made for.
                        saveCategoryState(id, rsp.isHasNext());
                    } else {
                        addEmptyPlaceholder(id, true);
                    }
                    // Turns on automatic pull-from-end loading, which onCreate leaves disabled
                    // until goods have arrived once.
                    refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                    if (rsp.isHasNext()) {
                        refreshListView.setLoadMore();
                        refreshListView.isGoneNoMoreLayout(false);
                    } else {
                        // With the placeholder showing, the no-more footer stays hidden as
                        // addEmptyPlaceholder left it.
                        if (!noGoodsData) {
                            refreshListView.setLoadNoData();
                            refreshListView.setIsShowNoMoreDataLayout(true);
                        }
                    }
                } else {
                    addEmptyPlaceholder(id, false);
                }
                refreshListComplete();
            }

            @Override
            public void onFailureWithException(String failureInfo, Exception e) {
                APIBase.ResponseListener.super.onFailureWithException(failureInfo, e);
            }
        });
    }

    private void refreshListComplete() {
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }

        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    /**
     * Retry from the placeholder. A list holding only the type-1 row is cleared so real rows do
     * not follow it, then the current page is requested again. Nothing happens until a category
     * has been selected.
     */
    @Override
    public void onSolutionClick() {
        if (Util.getCount(recommendList) == 1 && recommendList.get(0).getType() == 1) {
            recommendList.clear();
        }
        if (Util.isNotEmpty(currentCategoryId)) {
            requestMallGoods(currentCategoryId, pageNumber, PAGE_SIZE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Stops EventBus delivery as soon as the activity finishes; onDestroy unregisters again.
        EventBusUtil.unregister(this);
    }

    /**
     * Builds the list with the sign header as its first header view, wires the click, pull and
     * scroll listeners, and starts the data loads. It then registers the broadcast receiver and
     * EventBus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtil.onGioEvent(new GIOInfo("yd_home", null, mFromType, true));

        horizontalTabView = (SignHorizontalTabView) findViewById(R.id.title_tab_view);
        refreshListView = findViewById(R.id.pull_refresh_view);
        // Pull-from-end is configured, but loading stays disabled until requestMallGoods enables
        // it after the first goods response.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
        headerView = new SignHeaderView(mContext);
        refreshListView.getRefreshableView().addHeaderView(headerView);

        // The animation view lives inside the header, and the scroll handler below uses it for
        // logged-in users.
        signAnimationView = headerView.getSignAnimationView();
        if (signAnimationView != null) {
            signAnimationView.setShowShareCardListener(this);
        }

        recommendList = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(mContext, recommendList);
        refreshListView.getRefreshableView().setAdapter(goodsAdapter);
        goodsAdapter.setRefreshListener(this);

        recordView = (TextView) findViewById(R.id.record_view);

        titleLayout = (RelativeLayout) findViewById(R.id.custom_title_layout);
        centerViewLayout = (RelativeLayout) findViewById(R.id.center_view_layout);
        headImage = (CircleImageView) findViewById(R.id.head_img);
        updateUserIcon();

        leftButton = findViewById(R.id.btn_left);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                handleExit();
            }
        });
        recordView.setOnClickListener(v -> onRecordClick(v));

        douNumberView = findViewById(R.id.dou_number);
        signTitleView = findViewById(R.id.sign_title_view);

        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            // Drops a lone placeholder before loading the next page, so real rows do not follow
            // it.
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (Util.getCount(recommendList) == 1 && recommendList.get(0).getType() == 1) {
                    recommendList.clear();
                }
                requestMallGoods(currentCategoryId, pageNumber, PAGE_SIZE);
            }
        });


        refreshListView.setOnScrollListener(new OnScrollYListener() {

            @Override
            protected void onScrollYChanged(int scrollY) {
                // Example: a header 800px tall with 55dp equal to 165px shows the tab bar from
                // scroll offset 635 on.
                if (headerView != null) {
                    SignActivity.this.scrollY = headerView.getHeight();
                }
                boolean show = scrollY >= SignActivity.this.scrollY - Util.dpToPixel(mContext, 55);
                if (horizontalTabView != null) {
                    horizontalTabView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                // For members only, the title swaps to the avatar and count once scrolling passes
                // 50dp above the animation view's right top, and swaps back below it. An offset
                // exactly at the boundary changes nothing, and titleShown stops repeated switches
                // while scrolled past.
                if (!UserInforUtil.isGuest()) {
                    int top = signAnimationView.getRightTop() - Util.dpToPixel(mContext, 50);
                    if (scrollY > top && !titleShown) {
                        centerViewLayout.setVisibility(View.VISIBLE);
                        signTitleView.setVisibility(View.INVISIBLE);
                        titleShown = true;
                    } else if (scrollY < top) {
                        centerViewLayout.setVisibility(View.INVISIBLE);
                        signTitleView.setVisibility(View.VISIBLE);
                        titleShown = false;
                    }
                }

                if (titleLayout != null) {
                    // The title bar turns opaque after 10px of scroll and stays translucent at the
                    // top.
                    titleLayout.setBackgroundColor(SignActivity.this.mContext.getResources().getColor(scrollY > 10 ? R.color.actionbar_bg : R.color.translucent));
                }
            }
        });

        // Without a network, nothing is requested; a return with a changed login state reloads
        // through checkLoginState.
        if (!Util.hasNetwork(mContext)) {
            showConnectExceptionView(false);
        } else {
            loadUserTask();
            loadSignData();
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_bean_count");
        intentFilter.addAction("sign_open");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, signReceiver, intentFilter);

        adjustRefreshViewTopMargin(mContext.getResources().getDimensionPixelSize(R.dimen.actionbar_title_height));
        // Records the starting login state, so the onResume that follows onCreate sees no change
        // and does not load sign data a second time.
        lastGuestState = getLoginState();

        setSwipeBackEnable(false);

        EventBusUtil.register(this);
        StatisticsUtil.onEvent(mContext, "mycoin", "签到-园豆商城pv");
    }

    /**
     * Static, so it uses only the clicked view; guests are sent to login and members to the record
     * web page.
     */
    private static void onRecordClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            if (UserInforUtil.isGuest()) {
                RouterUtil.openLoginPageWithFlag(null, true);
            } else {
                RouterUtil.openWebPageSimple("", APIConfig.YMALL_RECORD_BASE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, signReceiver);
        EventBusUtil.unregister(this);
        // Stops the header's timer along with the receiver and EventBus.
        if (headerView != null) {
            headerView.releaseTimer();
        }
    }

    /**
     * Handles two broadcasts. "update_bean_count" passes a positive "content" count to the
     * animation view. The shown count becomes that count plus mCurrentDouNumber, read after
     * updateDouNumber, e.g. 10 + 200 shows 210; zero or negative counts are ignored. "sign_open"
     * sets the reminder switch, defaulting to off when the extra is missing.
     */
    private BroadcastReceiver signReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    switch (action) {
                        case "update_bean_count":
                            int count = intent.getIntExtra("content", 0);
                            if (signAnimationView != null && count > 0) {
                                signAnimationView.updateDouNumber(count);
                                douNumber = count + signAnimationView.mCurrentDouNumber;

                                if (douNumberView != null) {
                                    douNumberView.setText(String.valueOf(douNumber));
                                }
                            }
                            break;
                        case "sign_open":
                            boolean isSignOpen = intent.getBooleanExtra("is_sign_open", false);
                            if (signAnimationView != null) {
                                signAnimationView.setSignOpen(isSignOpen);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through handleExit, so it may show a dialog instead of
        // leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks login before syncing the animation view, so a changed state starts a reload
        // first.
        checkLoginState();
        if (signAnimationView != null) {
            signAnimationView.changeSignEntranceView();
            signAnimationView.setSignOpen(ProfileUtil.getSignRemind());
        }
        requestPushReminder();
        // A reload deferred by refreshTaskList happens here. If the login state also changed, the
        // page is loaded twice.
        if ( needRefresh) {
            loadSignData();
            needRefresh = false;
        }
    }

    /**
     * 类型切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignGoodsEvent(SignGoodsEvent event) {
        if (event != null) {
            currentCategoryId = event.getId();
            if (Util.isNotEmpty(currentCategoryId)) {
                categoryName = event.getName();
                StatisticsUtil.onGioEvent("yd_commodity_list", "type", categoryName);
                GetMallRecommend.ListConfigData listConfigData = null;
                if (categoryConfigMap != null && (categoryConfigMap.get(event.getId()) != null)) {
                    listConfigData = categoryConfigMap.get(event.getId());
                    if (listConfigData != null) {
                        pageNumber = listConfigData.getPageNumber();
                        noGoodsData = listConfigData.isNoGoodsData();
                    }
                }
                if (pageNumber == 0) {
                    pageNumber = 1;
                }
                // With an empty list, such as before any goods load, the cache is skipped and the
                // request at the end loads the tab.
                if (Util.getCountGreaterThanZero(recommendList)) {
                    recommendList.clear();
                    if (categoryGoodsMap != null) {
                        List<GetMallRecommend.MallRecommendResponse> horizontalList = categoryGoodsMap.get(event.getId());
                        if (Util.getCountGreaterThanZero(horizontalList)) {
                            recommendList.addAll(horizontalList);
                            if (refreshListView != null) {
                                // A cached lone placeholder hides the footer. Otherwise a cached
                                // has-next of false shows "no more", and anything else, including
                                // a missing config, enables loading more.
                                if (noGoodsData) {
                                    if (horizontalList.size() == 1 && horizontalList.get(0).getType() == 1) {
                                        refreshListView.setLoadNoData();
                                        refreshListView.isGoneNoMoreLayout(true);
                                    }
                                } else {
                                    if (listConfigData != null && !listConfigData.isHasNext()) {
                                        refreshListView.setLoadNoData();
                                        refreshListView.setIsShowNoMoreDataLayout(true);
                                    } else {
                                        refreshListView.setLoadMore();
                                        refreshListView.isGoneNoMoreLayout(false);
                                    }
                                }
                            } else {
                                if (horizontalList.size() == 1 && horizontalList.get(0).getType() == 1) {
                                    refreshListView.setLoadNoData();
                                    refreshListView.isGoneNoMoreLayout(true);
                                }
                            }
                        }
                    }
                }
                if (goodsAdapter != null) {
                    goodsAdapter.notifyDataSetChanged();
                }
                if (event.getClickType() == 1) {
                    if (headerView != null) {
                        headerView.updateSignHorizontalTabItem(event.getIndex(), event.getName());
                    }
                } else if (event.getClickType() == 2) {
                    if (horizontalTabView != null) {
                        horizontalTabView.updateSignTabItem(event.getIndex(), false, event.getName());
                    }
                }
                // Reached for a tab with no cached rows, so its first page, or the restored page
                // number, is fetched.
                if (Util.getCount(recommendList) == 0) {
                    requestMallGoods(currentCategoryId, pageNumber, PAGE_SIZE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SignTaskEvent(SignTaskEvent event) {
        if (event != null && signAnimationView != null && event.getTaskCount() > 0) {
            douNumber = event.getTaskCount() + signAnimationView.mCurrentDouNumber;
            signAnimationView.initRightDouNumber(douNumber);
            if (douNumberView != null) {
                douNumberView.setText(String.valueOf(douNumber));
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        loadSignData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTaskList(TaskRefreshEvent event) {
        showLoadingDialog = false;
        if (event.getStatus() == 0) {
            needRefresh = true;
        } else if (event.getStatus() == 2) {
            loadSignData();
        }
    }
}
