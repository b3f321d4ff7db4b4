/*
 * Builds the personal center tab: a pull-to-refresh list whose header shows either the logged-in
 * member's profile and counts or a guest's login prompt and first child's age, with a one-row
 * adapter below the header. loadMineData fetches the index data over the network and falls back to
 * a cached copy when offline or on failure. fillMineData binds that data into the header and then
 * requests ads, which can write the banner back into the cache and show a group-guide dialog or
 * banner. mineIndexData is the shared state read by the adapter, the click handler and the
 * EventBus subscribers, which patch it in place when the member, children or sign status change.
 * Showing the tab rechecks the login state and may request a daily sign popup; that popup is held
 * back while a top-priority dialog is open and shown when that dialog's close event arrives.
 */
package com.garritro.babyhealth.biz.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.mine.GetHomePopupApi;
import com.garritro.babyhealth.api.mine.MineIndexData;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.dialog.MineGroupGuideDialogBuilder;
import com.garritro.babyhealth.biz.home.event.UpdateCurrChildEvent;
import com.garritro.babyhealth.biz.home.widget.MineGroupGuideAdView;
import com.garritro.babyhealth.biz.message.util.SystemMessageUtil;
import com.garritro.babyhealth.biz.mine.events.AddChildEvent;
import com.garritro.babyhealth.biz.mine.view.MineSignDialog;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.home.SignEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.TopPriorityDialogCloseEvent;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.zxing.client.bean.QRCodeResultProcess;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.skin.SkinCompatManager;
import com.garritro.lib.ui.skin.SkinUtil;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心页面
 */
public class MineFragment extends TitleFragment implements View.OnClickListener {

    private static final String logTag = MineFragment.class.getSimpleName();

    private PullToRefreshListView listView;

    private MineAdapter adapter;
    /**
     * Row view built most recently by MineAdapter.getView. It stays null until the adapter first
     * renders, so updateMessageCount checks it before forwarding unread counts.
     */
    private MineItemView itemView;

    /**
     * Latest index data, taken from the network or the cache, and null until the first load. The
     * adapter returns it as its only item, the event handlers change it in place, and loadAdData
     * saves it back to the cache once a banner ad is attached.
     */
    private MineIndexData.MineIndexDataResponse mineIndexData;

    /**
     * Set from outside through setShowOneKeyLogin. While it is true, loadAdData skips the group
     * guide. It goes back to false when the ad request fails, or when a non-empty ad response
     * arrives while the activity is alive and index data exists.
     */
    private boolean showOneKeyLogin = false;
    /**
     * Starts true. It is cleared when the banner's close button or the guide dialog's negative
     * button is used, and once it is false showGroupGuide hides the banner instead of showing it.
     */
    private boolean showGroupGuide = true;

    /**
     * Sign popup response held back while DialogManager already has a top dialog.
     * onTopPriorityDialogClose shows it and then clears it.
     */
    private GetHomePopupApi.GetHomePopupApiResponse homePopupResponse = null;

    /**
     * Login state from getLoginState (0 guest, 1 member) as of the last check. Each time the tab
     * is shown it is compared with the current state, so logging in or out elsewhere triggers a
     * reload.
     */
    private int lastLoginState;

    private MineGroupGuideAdView groupGuideAdView;

    private LinearLayout headerLayout;//头布局,包括头像,姓名,宝宝天数或者添加宝宝提示
    private RelativeLayout hasLoginLayout;//用户已登录布局
    private CircleImageView headImage;//头像
    private TextView userNameView;//用户名称
    private View userNameEditView;//修改资料入口
    private ImageView talentImage;
    private RelativeLayout notLoginLayout;//用户未登录布局
    private TextView dayNumberView;//宝宝天数(或者添加宝宝)
    private TextView loginView;//登录按钮
    private TextView registerView;//注册按钮

    private LinearLayout countLayout;//关注,优惠券,收藏,园豆数量布局
    private LinearLayout focusLayout;//关注
    private TextView focusCountView;//关注数量
    private LinearLayout collectLayout;//收藏
    private TextView collectCountView;//收藏数量
    private LinearLayout discountCouponLayout;//优惠券
    private TextView discountCouponCountView;//优惠券数量
    private LinearLayout beanLayout;//园豆
    private TextView beanCountView;//园豆数量
    private BaseTextView beanTextView;

    private Button shareButton;
    private TextView signIconView;
    private MineSignDialog signDialog;

    /**
     * Bean total shown for members. fillMineData sets it from the server value and addBeanCount
     * adds to it, so sign rewards and broadcasts update the text without a refetch. The guest
     * branch sets the text only, not this field.
     */
    private int beanCount;

    /**
     * Kept in a field so the same listener instance added in onViewCreated can be removed in
     * onDestroyView.
     */
    private SystemMessageUtil.MessageListener messageListener = (response, messageCount, hasFeedback) -> {
        updateMessageCount(response, messageCount, hasFeedback);
    };

    /**
     * isShow tells whether the sign dialog is already on screen. The request is sent only when it
     * is not showing and the time stored under this member's key falls on an earlier day. Example:
     * the stored time is yesterday, so the tab being shown sends the request; a non-null response
     * stores the current time, so later shows on the same day skip the request.
     */
    private void requestSignPopup(boolean isShow) {
        // The member id is part of the key, so each account keeps its own last-popup time.
        final String key = UserInforUtil.getMemberStrId() + "_sign_";
        long time = ProfileUtil.getKeyValueLong(key);
        if (!isShow && !DateTimeUtil.isSameDay(time, System.currentTimeMillis())) {
            new GetHomePopupApi().request(null, new APIBase.ResponseListener<GetHomePopupApi.GetHomePopupApiResponse>() {
                @Override
                public void onSuccess(GetHomePopupApi.GetHomePopupApiResponse response, String url, String msg, String failMsg, boolean success) {
                    if (response != null) {
                        // The time is stored before the dialog is shown, so today counts as done
                        // even if the dialog is deferred below.
                        ProfileUtil.setKeyValue(key, System.currentTimeMillis());
                        // The dialog is created here so that showSignDialog and
                        // onTopPriorityDialogClose, which both need signDialog to be non-null, can
                        // use it later.
                        signDialog = new MineSignDialog(activity, R.style.CustomDialog);
                        // When another dialog holds the top of DialogManager, the response is
                        // parked in homePopupResponse instead of stacking a second dialog over it.
                        if (!DialogManager.getInstance().hasTopBuilder()) {
                            showSignDialog(response);
                        } else {
                            homePopupResponse = response;
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onFailureWithException(String url, Exception e) {
                    ResponseErrorNotifier.notifyError(this, url, e);
                }
            });
        }
    }

    /**
     * Passes the dialog's current showing state, so a sign dialog that is still visible does not
     * cause a second request.
     */
    private void onTabShown() {
        requestSignPopup(signDialog != null && signDialog.isShowing());
    }

    private void updateMessageCount(GetNewMessageCount.GetNewMessageCountResponse response, int messageCount, boolean hasFeedback) {
        if (itemView != null) {
            itemView.updateMessageCount(response, messageCount, hasFeedback);
        }
    }

    @Override
    public void onDestroy() {
        // EventBus and broadcast registrations made in onViewCreated are released here, when the
        // fragment is destroyed rather than when its view is.
        super.onDestroy();
        EventBusUtil.unregister(this);
        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, updateReceiver);
    }

    @Override
    public void onDestroyView() {
        // Dismisses a sign dialog that is still showing, and detaches the message listener that
        // onViewCreated added.
        super.onDestroyView();
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }

        SystemMessageUtil.INSTANCE.removeListener(messageListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing a fragment through show/hide does not call onResume, so the login check and the
        // sign popup request are repeated here when hidden turns false.
        super.onHiddenChanged(hidden);
        LogUtil.i(logTag, "onHiddenChanged hidden[" + hidden + "]");

        if (!hidden) {
            checkLoginStateChange();
            onTabShown();
            // Logs one exposure of the group-guide banner each time the tab is shown while the
            // banner is still allowed and has ad data.
            if (showGroupGuide && groupGuideAdInfo != null) {
                StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "ad_me_tab_shell_guide", "曝光", null, groupGuideAdInfo.getSn());
            }
        }
    }

    @Override
    public void initLeftButton(Button button) {
        // The left title button becomes the scan entry handled by onLeftButtonClick.
        button.setBackgroundResource(R.drawable.setting_scan_icon);
        super.initLeftButton(button);
    }

    @Override
    public void initRightButton(Button button) {
        ((BaseButton) button).setTintDynamic(R.color.tint_actionbar_btn);
        // The cast assumes the title bar places this button in a FrameLayout. The same about_right
        // dimension is used for both the left and right margins.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        params.rightMargin = this.getResources().getDimensionPixelSize(R.dimen.about_right);
        params.leftMargin = this.getResources().getDimensionPixelSize(R.dimen.about_right);
        button.setBackgroundResource(R.drawable.mine_set);
        super.initRightButton(button);
    }

    @Override
    public void initShareButton(Button button) {
        ((BaseButton) button).setTintDynamic(R.color.tint_actionbar_btn);
        // The share button serves as the night-mode switch. Its reference is kept so
        // updateShareButtonIcon can redraw it later.
        shareButton = button;
        updateShareButtonIcon();
        super.initShareButton(button);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The work runs only while the tab is visible; a hidden tab receives the same work through
        // onHiddenChanged when it is shown.
        if (!isHidden()) {
            LogUtil.i(logTag, "onResume hidden[" + isHidden() + "]");
            checkLoginStateChange();
            onTabShown();
        }
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        // The statistics calls run before the double-click check, so rapid repeat taps are still
        // recorded but not acted on.
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.day_number:
                // Tapping the guest day text asks for login through Util.needLogin.
                Util.needLogin(activity, false);
                break;
            case R.id.login_view:
                //登录
                RouterUtil.openLoginPageWithFlag(null, true);
                break;
            case R.id.register_view:
                //注册
                RouterUtil.openRegisterDefault(true);
                break;
            case R.id.focus_layout:
                //我的关注
                StatisticsUtil.onEvent(activity, "user_home", "我的关注点击");
                RouterUtil.openFollowFans(UserInforUtil.getMemberStrId(), 0);
                break;
            case R.id.collect_layout:
                //我的收藏
                RouterUtil.openFavorite();
                break;
            case R.id.discount_coupon_layout:
                //优惠券页面
                StatisticsUtil.onEvent(activity, "user_home", "我的优惠券");
                RouterUtil.openCouponList(this.activity, null, 0, -1);
                break;
            // The bean area and the sign icon open the same sign detail page.
            case R.id.bean_layout:
            case R.id.mine_header_sign_icon:
                //我的园豆
                StatisticsUtil.onEvent(activity, "user_home", "我的园豆");
                RouterUtil.openSignDetailFrom("我的");
                break;
            case R.id.head_image:
                //点击头像

                if (BaseApplication.isAuditSwitchOn()) {
                    LogUtil.i(logTag, "onClick head_image isAuditSwitchOn");
                    return;
                }

                StatisticsUtil.onEvent(activity, "user_home", "点击头像");
                RouterUtil.openPersonalDynamic(UserInforUtil.getMemberStrId());
                break;
            case R.id.user_name:
            case R.id.user_name_edit:
                //修改个人资料
                if (mineIndexData != null) {
                    // Profile editing needs loaded index data and a non-null member. The account
                    // type defaults to 0 when the response has no account.
                    int accountType = 0;
                    if (mineIndexData != null) {
                        if (mineIndexData.getAccount() != null) {
                            accountType = mineIndexData.getAccount().getType();
                        }

                        if (mineIndexData.getMember() != null) {
                            StatisticsUtil.onEvent(activity, "user_home", "修改资料点击");
                            RouterUtil.openMyUserInfoWithMember(mineIndexData.getMember(), accountType, Util.getCount(mineIndexData.getChildren()));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onLeftButtonClick(View button) {
        //扫一扫二维码
        if (!ButtonClickUtil.isFastDoubleClick(button)) {
            // Passes a QRCodeResultProcess with type 4, serialized to JSON, to the scan route.
            QRCodeResultProcess process = new QRCodeResultProcess();
            process.setType(4);
            RouterUtil.openQrScanResult(JsonUtil.toJson(process));
        }
    }

    @Override
    public void onRightButtonClick(View button) {
        super.onRightButtonClick(button);
        //设置按钮
        if (!ButtonClickUtil.isFastDoubleClick(button)) {
            StatisticsUtil.onEvent(activity, "user_home", "设置按钮点击");
            RouterUtil.openSettingMain();
        }
    }

    @Override
    public void onShareButtonClick(View button) {
        if (!ButtonClickUtil.isFastDoubleClick(button)) {
            StatisticsUtil.onEvent(activity, "user_home", "夜间模式按钮点击");
            // The three branches test the same conditions as updateShareButtonIcon, so the mode
            // passed to switchSkin follows from the state that the icon currently shows.
            if (SkinCompatManager.getInstance().isFollowSystem()) {
                SkinUtil.switchSkin(activity, 1, "user_home");
            } else if (SkinCompatManager.getInstance().isSkinEnabled(activity)) {
                SkinUtil.switchSkin(activity, 2, "user_home");
            } else {
                SkinUtil.switchSkin(activity, 0, "user_home");
            }

            // Starts the float service with these fixed arguments after the skin switch.
            FloatControllerService.startFloatService(activity, false, 10);
        }
    }

    private void updateShareButtonIcon() {
        // shareButton is set only in initShareButton, so calls made before then do nothing.
        if (null != shareButton) {
            if (SkinCompatManager.getInstance().isFollowSystem()) {
                shareButton.setBackgroundResource(R.drawable.title_icon_night_mode_auto);
            } else if (SkinCompatManager.getInstance().isSkinEnabled(activity)) {
                shareButton.setBackgroundResource(R.drawable.title_icon_night_mode_night);
            } else {
                shareButton.setBackgroundResource(R.drawable.title_icon_night_mode_day);
            }
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        // The header must be inflated and bound before its click listeners are set. A null header
        // leaves every view field null, and fillMineData then returns early.
        super.onViewCreated(v, savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().setTitle("我的");
        }

        listView = v.findViewById(R.id.pull_refresh_view);
        groupGuideAdView = v.findViewById(R.id.group_guide_ad_view);
        // Both banner buttons are wrapped in WithoutDoubleClickCheckListener before they reach
        // onCloseGroupGuide and onOkGroupGuide.
        groupGuideAdView.setCloseOnClickListener(new WithoutDoubleClickCheckListener(view -> onCloseGroupGuide(view)));
        groupGuideAdView.setOkOnClickListener(new WithoutDoubleClickCheckListener(view -> onOkGroupGuide(view)));

        // 设置刷新模式
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A transparent selector removes the press highlight from the single row.
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));

        // The header is inflated against the list for layout params but not attached;
        // addHeaderView attaches it below.
        headerLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.mine_header, listView.getRefreshableView(), false);
        if (headerLayout != null) {
            headerLayout.setBackgroundResource(R.drawable.mine_header_bg);
            bindViews();
            setClickListeners();
        }

        // Counts that arrive before the adapter has built the row are dropped by the null check in
        // updateMessageCount; getView reads the current counts when it builds the row.
        SystemMessageUtil.INSTANCE.addListener(messageListener);

        listView.getRefreshableView().addHeaderView(headerLayout);
        // 设置下拉刷新监听器
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> view) {
                // Without network the pull shows a toast and returns without reloading.
                if (!Util.hasNetwork(activity)) {
                    ToastUtil.show(activity, R.string.no_network);
                    return;
                }
                // A pull reloads both the index data and the unread message counts.
                loadMineData();
                SystemMessageUtil.INSTANCE.loadMessageCount(activity);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> view) {
            }
        });
        // 初始刷新
        loadMineData();

        // The state is recorded at creation, so the first checkLoginStateChange reloads only if
        // the user logs in or out after this point.
        lastLoginState = getLoginState();
        // 监听皮肤切换、会员、支付及园豆数量变化的broadcast
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SettingSkinChange");
        intentFilter.addAction("VipPhoneBindResult");
        intentFilter.addAction("BroadcastPaySuccess");
        intentFilter.addAction("VipActivateSuccess");
        intentFilter.addAction("update_bean_count");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, updateReceiver, intentFilter);

        // Registers the @Subscribe methods below; onDestroy unregisters them.
        EventBusUtil.register(this);

        StatisticsUtil.onEvent(activity, "user_home", "我的页面pv");
    }

    @Override
    protected boolean isLiveTipEnabled() {
        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.tab_mine;
    }

    @Override
    public Object getTitleString() {
        return " ";
    }

    @Override
    public String getLiveTipText() {
        return "我的";
    }

    @Override
    public void refresh() {
        super.refresh();
        // Reloads only when the base class provides a refresh view.
        if (getRefreshView() != null) {
            loadMineData();
        }
    }

    private MineIndexData.MineIndexDataResponse readCache(Context context) {
        // readCache and saveCache share the "mine_cache" key, so the cache holds one copy of the
        // index data.
        return Util.getCache(context, "mine_cache", MineIndexData.MineIndexDataResponse.class);
    }

    private void saveCache(Context context, Object mineIndexData) {
        Util.saveCache(context, "mine_cache", mineIndexData);
    }

    private void loadCachedData() {
        // Fallback used when offline or when the request fails. If there is no cached copy, the
        // connection error view is shown instead.
        mineIndexData = readCache(activity);
        if (mineIndexData != null) {
            fillMineData(mineIndexData);
        } else {
            showLoadError();
        }
    }

    private int getLoginState() {
        // Returns 0 for a guest and 1 for a logged-in member.
        return UserInforUtil.isGuest() ? 0 : 1;
    }

    private void checkLoginStateChange() {
        // Example: lastLoginState is 0, the user logs in elsewhere, and the tab is shown, so
        // newState is 1. Data reloads and 1 is stored, so later shows do not reload again.
        int newState = getLoginState();
        if (lastLoginState != newState) {
            loadMineData();
            lastLoginState = newState;
        }
    }

    private void fillMineData(MineIndexData.MineIndexDataResponse mineIndexData) {
        // Returns early when the header was not bound. Otherwise the guest branch shows the login
        // prompt, the bean count and the current child's day text, while the member branch pushes
        // the member and children into UserInforUtil and fills counts, avatar, name, talent image,
        // beans and sign icon. Both branches then build a new adapter and load ads.
        if (focusCountView == null || hasLoginLayout == null) {
            return;
        }

        // The bean count is read through its string form with Util.parseInt, and both branches use
        // the parsed value.
        int yuandouCount = Util.parseInt(String.valueOf(mineIndexData.getYuandouCount()));

        if (UserInforUtil.isGuest()) {
            if (beanCountView != null) {
                beanCountView.setText(String.valueOf(yuandouCount));
            }
            hasLoginLayout.setVisibility(View.GONE);
            notLoginLayout.setVisibility(View.VISIBLE);
            // Account children are saved and then sorted with the current child first, so index 0
            // below is that child.
            if (Util.getCount(mineIndexData.getAccountChildren()) > 0) {
                UserInforUtil.setAccountChildrenList(activity, mineIndexData.getAccountChildren());
                MineItemHelper.sortCurrentChildFirst(mineIndexData.getAccountChildren());
                Child child = mineIndexData.getAccountChildren().get(0);
                String dayText;
                // Gestation status 1 shows a pregnancy week computed from the expected date and
                // today, both truncated to the start of the day. Any other status shows the baby's
                // age from the birthday.
                if (child.getGestationStatus() == 1) {
                    dayText = BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(child.getExpectedDate()), BabyDateUtil.getDayStartTime(DateTimeUtil.getCurrentTimestamp()));
                } else {
                    dayText = "宝宝" + BabyDateUtil.getCenterBabyBirthday(child.getBirthday(), System.currentTimeMillis());
                }
                dayNumberView.setText(dayText);
            }
        } else {
            // In audit mode the count row becomes INVISIBLE, so it keeps its space in the header
            // without showing anything.
            if (BaseApplication.isAuditSwitchOn()) {
                countLayout.setVisibility(View.INVISIBLE);
            } else {
                countLayout.setVisibility(View.VISIBLE);
            }

            // User info is updated from this response before the children list is sorted below.
            UserInforUtil.updateUserInfo(null, mineIndexData.getMember(), mineIndexData.getChildren());

            focusCountView.setText(String.valueOf(mineIndexData.getFollowerCount()));
            collectCountView.setText(String.valueOf(mineIndexData.getCollectionCount()));
            discountCouponCountView.setText(String.valueOf(mineIndexData.getCouponCount()));
            hasLoginLayout.setVisibility(View.VISIBLE);
            notLoginLayout.setVisibility(View.GONE);
            Member loginMember = mineIndexData.getMember();
            if (loginMember != null) {
                //用户头像
                Drawable placeholder = ResourcesCompat.getDrawable(getResources(), R.drawable.default_head, null);
                // Loads the avatar at 72dp, using the default head as the placeholder and the
                // identity background from UserInforUtil.
                ImageViewBindingAdapterKt.loadImage(headImage, loginMember.getIco(), 0, Util.dpToPixel(activity, 72), placeholder, UserInforUtil.getIdentityHeaderBg());

                //用户名
                if (!TextUtils.isEmpty(loginMember.getNickName())) {
                    userNameView.setText(loginMember.getNickName());
                    updateNameView();
                }
            }

            MineIndexData.TalentData talentData = mineIndexData.getTalent();
            // The talent image is set only for talents and is not cleared for other members.
            if (talentData != null && talentData.isTalent()) {
                ImageUtil.displayImage(talentData.getTalentBgPic(), talentImage);
            }

            MineItemHelper.sortCurrentChildFirst(mineIndexData.getChildren());

            if (beanCountView != null) {
                // The server value becomes the base that addBeanCount adds to.
                beanCount = yuandouCount;
                beanCountView.setText(String.valueOf(yuandouCount));
            }

            if (null != signIconView) {
                // The sign icon is hidden in audit mode or when isSignSuccess is true; otherwise
                // it is shown.
                signIconView.setVisibility(BaseApplication.isAuditSwitchOn() || mineIndexData.isSignSuccess() ? View.INVISIBLE : View.VISIBLE);
            }
        }

        // A new adapter is built on each fill, so the row is rebuilt from the current
        // mineIndexData.
        adapter = new MineAdapter();
        listView.getRefreshableView().setAdapter(adapter);

        // Ads are requested after each fill, so every successful load also refreshes the ads.
        loadAdData();
    }

    private void loadAdData() {
        // Requests both ad modules in one call. The response is used only while the activity is
        // alive, index data exists and the ad list is non-empty. The first "me_banner" entry is
        // attached to mineIndexData and cached, so the cached copy includes the banner.
        AdDataUtil.loadAdsByList(Arrays.asList("me_banner", "ad_me_tab_shell_guide"), new AdDataUtil.OnResponseListener() {
            @Override
            public void onSuccess2(GetAdList.GetAdListResponseData response) {
                if (getActivity() != null && !getActivity().isFinishing() && mineIndexData != null
                        && response != null && Util.getCount(response.getAdInfoList()) > 0) {
                    for (GetAdList.AdInfo adInfo : response.getAdInfoList()) {
                        if ("me_banner".equals(adInfo.getModuleName())) {
                            mineIndexData.setAdInfo(adInfo);

                            saveCache(activity, mineIndexData);

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            break;
                        }

                    }
                    // If the dialog flag is set, it is cleared and the guide is queued as a
                    // DialogManager dialog. Otherwise the banner is shown directly, which reaches
                    // here only while showGroupGuide is true. The whole step is skipped during
                    // one-key login.
                    boolean isShowGroupGuideDialog = ProfileUtil.isMineGroupGuideDialog(activity);

                    LogUtil.i(logTag, "initData getAdData mShowOneKeyLogin[" + showOneKeyLogin + "] isShowGroupGuideDialog[" + isShowGroupGuideDialog + "] mShowGroupGuide[" + showGroupGuide + "]");
                    if (!showOneKeyLogin && (isShowGroupGuideDialog || showGroupGuide)) {
                        for (GetAdList.AdInfo adInfo : response.getAdInfoList()) {
                            if ("ad_me_tab_shell_guide".equals(adInfo.getModuleName())) {
                                if (isShowGroupGuideDialog) {
                                    ProfileUtil.setMineGroupGuideDialog();
                                    StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "ad_me_tab_shell_guide", "曝光", null, adInfo.getSn());
                                    DialogManager.getInstance().add(new MineGroupGuideDialogBuilder(activity).setTitle(adInfo.getTitle()).setContent(adInfo.getContent()).setButtonText(adInfo.getExtContent())
                                            .setNegativeListener(view -> {
                                                DialogUtil.dismissDialog(view);
                                                showGroupGuide = false;
                                                showGroupGuide(adInfo);
                                                if (!ButtonClickUtil.isFastDoubleClick(view)) {
                                                    StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "ad_me_tab_shell_guide", "点击", null, adInfo.getSn());
                                                    ComponentModelUtil.openSkip(activity, adInfo.getAdSkipModel());
                                                }
                                            }).setPositiveListener(view -> {
                                                DialogUtil.dismissDialog(view);
                                                groupGuideAdInfo = adInfo;
                                                showGroupGuide(adInfo);
                                            }));
                                } else {
                                    groupGuideAdInfo = adInfo;
                                    showGroupGuide(adInfo);
                                }

                                break;
                            }
                        }
                    }
                    showOneKeyLogin = false;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                showOneKeyLogin = false;
            }
        });
        // The refresh spinner ends as soon as the ad request starts; the ad callbacks do not touch
        // it.
        if (null != listView) {
            listView.onRefreshComplete();
        }
    }

    private void bindViews() {
        // All lookups are made from headerLayout. This must run before setClickListeners, and
        // fillMineData proceeds only once these fields are set.
        hasLoginLayout = headerLayout.findViewById(R.id.has_login_layout);
        headImage = headerLayout.findViewById(R.id.head_image);
        userNameView = headerLayout.findViewById(R.id.user_name);
        userNameEditView = headerLayout.findViewById(R.id.user_name_edit);
        talentImage = headerLayout.findViewById(R.id.talent_iv);
        notLoginLayout = headerLayout.findViewById(R.id.not_login_layout);
        dayNumberView = headerLayout.findViewById(R.id.day_number);
        loginView = headerLayout.findViewById(R.id.login_view);
        registerView = headerLayout.findViewById(R.id.register_view);
        countLayout = headerLayout.findViewById(R.id.count_layout);
        focusLayout = headerLayout.findViewById(R.id.focus_layout);
        focusCountView = headerLayout.findViewById(R.id.focus_count);
        collectLayout = headerLayout.findViewById(R.id.collect_layout);
        collectCountView = headerLayout.findViewById(R.id.collect_count);
        discountCouponLayout = headerLayout.findViewById(R.id.discount_coupon_layout);
        discountCouponCountView = headerLayout.findViewById(R.id.discount_coupon_count);
        beanLayout = headerLayout.findViewById(R.id.bean_layout);
        beanCountView = headerLayout.findViewById(R.id.bean_count);
        beanTextView = headerLayout.findViewById(R.id.mine_header_bean_text);
        signIconView = headerLayout.findViewById(R.id.mine_header_sign_icon);
    }

    private void setClickListeners() {
        // Every header entry point goes to the shared onClick switch.
        headImage.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        userNameEditView.setOnClickListener(this);
        dayNumberView.setOnClickListener(this);
        loginView.setOnClickListener(this);
        registerView.setOnClickListener(this);
        focusLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        discountCouponLayout.setOnClickListener(this);
        beanLayout.setOnClickListener(this);
        signIconView.setOnClickListener(this);
    }

    private void updateNameView() {
        // Saves the VIP flag to ProfileUtil and puts a tag on the right of the name for VIPs,
        // removing it otherwise. It reads the mineIndexData field, and every caller sets that
        // field before this point.
        if (userNameView == null || userNameEditView == null) {
            return;
        }

        ProfileUtil.setIsVip(activity, mineIndexData.isVip());
        if (mineIndexData.isVip()) {
            Drawable drawable = getResources().getDrawable(R.drawable.mine_member_tag);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                userNameView.setCompoundDrawables(null, null, drawable, null);
                userNameView.setCompoundDrawablePadding(10);
            }
        } else {
            userNameView.setCompoundDrawables(null, null, null, null);
        }

        // Posted so it runs after layout, because getWidth is 0 right after setText. The edit icon
        // is placed from the name width plus the margin; for example, a 200px name with a 20px
        // margin gives 220.
        userNameView.post(new Runnable() {
            @Override
            public void run() {
                int margin = activity.getResources().getDimensionPixelSize(R.dimen.mine_name_tag_margin_20);
                UIUtil.setRelativeLayoutMargin(userNameEditView, userNameView.getWidth() + margin, margin, 0, 0);
            }
        });
    }

    private void showLoadError() {
        // Clears the loading dialog, shows the connection error view and stops the pull-to-refresh
        // spinner.
        DialogUtil.dismissLoadingDialog(activity);
        showConnectExceptionView(true);
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    // 加载我的页面数据，无网络或请求失败时读取缓存
    public void loadMineData() {
        // Returns when not attached to an activity, because both the request and the cache read
        // need it.
        if (getActivity() == null) {
            return;
        }
        // When the network check fails, the cached copy is shown instead of sending a request.
        if (!checkNetworkAvailable(true)) {
            loadCachedData();
            return;
        }
        new MineIndexData().request(activity, this, new APIBase.ResponseListener<MineIndexData.MineIndexDataResponse>() {
            @Override
            public void onSuccess(MineIndexData.MineIndexDataResponse response, String url, String msg, String failMsg, boolean success) {
                // Results are ignored once the activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A response with success false or a null body falls back to the cache, the same
                // as onFailure.
                if (success && response != null) {
                    mineIndexData = response;

                    fillMineData(mineIndexData);
                } else {
                    loadCachedData();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                loadCachedData();
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                // This path only reports the error and does not read the cache.
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    private void showGroupGuide(GetAdList.AdInfo adInfo) {
        // While showGroupGuide is true, the banner is shown and bound when both the ad and the
        // view exist. Once it is false, the banner is hidden whatever adInfo is passed.
        LogUtil.i(logTag, "showGroupGuide mShowGroupGuide[" + showGroupGuide + "] adInfo[" + adInfo + "]");
        if (showGroupGuide) {
            if (adInfo != null && groupGuideAdView != null) {
                groupGuideAdView.setVisibility(View.VISIBLE);
                groupGuideAdView.bindData(adInfo);
            }
        } else {
            groupGuideAdView.setVisibility(View.GONE);
        }
    }

    public MineFragment() {
        // The framework recreates fragments through this public no-argument constructor.
        super();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBabyListView(AddChildEvent event) {
        // On a child-added event, copies the current children from UserInforUtil into
        // mineIndexData after dropping null entries. The list is not redrawn here.
        if (mineIndexData != null && event != null && event.isAdded()) {
            List<Child> children = UserInforUtil.getChildren();
            if (Util.getCount(children) > 0) {
                Util.removeNullItem(children, "updateBabyListView");
                mineIndexData.setMemberChilds(children);
            }
        }
    }

    /**
     * 刷新个人信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMemberInfoEvent(Member loginMember) {
        // Replaces the member in mineIndexData, reloads the avatar and name, stores the member in
        // UserInforUtil and saves the account login. Nothing happens before index data exists.
        if (loginMember != null && mineIndexData != null) {
            mineIndexData.setMember(loginMember);
            ImageUtil.displayImage(loginMember.getIco(), headImage, R.drawable.default_head);

            //用户名
            if (!TextUtils.isEmpty(loginMember.getNickName())) {
                userNameView.setText(loginMember.getNickName());
                updateNameView();
            }

            UserInforUtil.setMember(activity, loginMember);
            MineItemHelper.saveAccountLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSignView(SignEvent signEvent) {
        // Adds the sign days to the bean count and hides the sign icon. Example: beanCount 30 with
        // 5 sign days shows 35.
        if (null != signEvent && signEvent.isSigned()) {
            addBeanCount(signEvent.getSignDays());
            if (null != signIconView) {
                signIconView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCurrChildEvent(UpdateCurrChildEvent event) {
        // Replaces the children in mineIndexData with the event's non-null children, but only when
        // the event carries at least one child.
        if (event != null && mineIndexData != null && Util.getCount(event.getChildren()) > 0) {
            Util.removeNullItem(event.getChildren(), "onUpdateCurrChildEvent");
            mineIndexData.setMemberChilds(event.getChildren());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopPriorityDialogClose(TopPriorityDialogCloseEvent event) {
        // Shows the parked sign popup only if the dialog was created, then clears the parked
        // response in either case.
        if (event != null) {
            LogUtil.i(logTag, "onTopPriorityDialogClose");
            if (homePopupResponse != null && signDialog != null) {
                showSignDialog(homePopupResponse);
            }
            homePopupResponse = null;
        }
    }

    private void showSignDialog(GetHomePopupApi.GetHomePopupApiResponse response) {
        // Needs signDialog to be non-null, and both callers ensure that. It passes the streak, the
        // parsed bean total and the sign reward to the dialog.
        if (response != null) {
            signDialog.show();
            signDialog.showSignResult(response.getHistoryContinueSignTimes(), Util.parseInt(String.valueOf(response.getYuandouCount())), response.getSignYuandouCount());
        }
    }

    private void addBeanCount(int addCount) {
        // Zero or negative amounts are ignored. Example: beanCount 30 plus 10 shows 40.
        if (addCount > 0) {
            beanCount += addCount;
            if (beanCountView != null) {
                beanCountView.setText(String.valueOf(beanCount));
            }
        }
    }

    /**
     * 监听皮肤切换、会员及支付结果、园豆数量更新
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are ignored.
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "SettingSkinChange":
                        // A skin change only redraws the night-mode icon.
                        updateShareButtonIcon();
                        break;
                    case "BroadcastPaySuccess":
                    case "VipPhoneBindResult":
                    case "VipActivateSuccess":
                        // Payment and VIP results reload the index data, so the new status appears
                        // in the header.
                        loadMineData();
                        break;
                    case "update_bean_count": {
                        // A missing "content" extra defaults to 0, which addBeanCount ignores.
                        int content = intent.getIntExtra("content", 0);
                        addBeanCount(content);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Supplies the single row below the header. getView inflates a new row on each call rather
     * than reusing convertView, and keeps it in itemView so message counts reach the current row.
     */
    public class MineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Always one row; the whole index data is passed to it.
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return mineIndexData;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.fragment_mine_item, viewGroup, false);
            // The instanceof check guards the cast; a root that is not a MineItemView is returned
            // unfilled.
            if (convertView instanceof MineItemView) {
                itemView = (MineItemView) convertView;
                itemView.fillMineData(mineIndexData, MineFragment.this);
                itemView.updateMessageCount(SystemMessageUtil.INSTANCE.getMessageCount(), SystemMessageUtil.INSTANCE.getTotalUnreadCount(activity), SystemMessageUtil.INSTANCE.hasFeedback());
            }
            return convertView;
        }
    }

    private void onCloseGroupGuide(View view) {
        // The flag is cleared before showGroupGuide so the call hides the banner. The ad is
        // cleared afterwards, so onHiddenChanged stops logging exposures.
        showGroupGuide = false;
        showGroupGuide(groupGuideAdInfo);
        groupGuideAdInfo = null;
    }

    private void onOkGroupGuide(View view) {
        // Logs the click and opens the ad's target; the banner stays visible.
        if (groupGuideAdInfo != null) {
            StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "ad_me_tab_shell_guide", "点击", null, groupGuideAdInfo.getSn());
            ComponentModelUtil.openSkip(activity, groupGuideAdInfo.getAdSkipModel());
        }
    }

    /**
     * Ad behind the visible banner. It is set when the banner is shown and cleared when it is
     * closed.
     */
    private GetAdList.AdInfo groupGuideAdInfo = null;

    public void setShowOneKeyLogin(boolean showOneKeyLogin) {
        // Called from outside; loadAdData reads and resets the flag.
        this.showOneKeyLogin = showOneKeyLogin;
    }

    public void refreshAdapter() {
        // Redraws the row from the current data. It does nothing before the first fill has created
        // the adapter.
        LogUtil.i(logTag, "checkAudit mAdapter[" + adapter + "]");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
