/*
 * Shows the VIP purchase page as a pull-to-refresh list of picture and rights items above a bottom
 * buy bar. loadVipBuyPage runs on create, on pull-down, on refresh() and after a login event, and
 * each successful response rebuilds both the list and the bottom bar. For a logged-in user it also
 * fetches coupon info until one reply arrives, then shows a timed tip. The buy click sends a guest
 * to registration and everyone else to a package-switch route or the pay skip model. Back shows a
 * retain dialog built from state the last load stored, and finish sends a cancel broadcast while
 * payDone is false.
 */
package com.garritro.babyhealth.biz.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetBuyPageCouponInfo;
import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo;
import com.garritro.babyhealth.biz.vip.adapter.VipBuyAdapter;
import com.garritro.babyhealth.biz.vip.model.BaseVipBuyData;
import com.garritro.babyhealth.biz.vip.model.VipBuyExpertCourseData;
import com.garritro.babyhealth.biz.vip.widget.VipBuyCountdownView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ActivityVipBuyBinding;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.api.vipuser.GetPayBtn.PayPackageInfo;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.TwoLineTextButton;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP 购买页
 */
@Route(path = "/vip/buy")
public class VipBuyActivity extends BaseActivity<ActivityVipBuyBinding> implements PullToRefreshBase.OnRefreshListener2 {

    private static final String TAG = "VipBuyActivity";

    /**
     * Replaced by every buildBottomView call and null until the first successful load, which is
     * why the auto-pay step checks it before clicking.
     */
    private TwoLineTextButton buyButton = null;

    /**
     * Bound to the page info each time the bottom bar is rebuilt; the newest inflated view
     * replaces the previous one.
     */
    private VipBuyCountdownView countdownView = null;

    /**
     * Read only in onBuyClick, where a false value shows a toast instead of continuing to register
     * or pay.
     */
    private boolean agreeProtocol = true;

    private VipBuyAdapter<BaseVipBuyData> adapter;

    /**
     * Checked in finish: while it is false, every finish sends the pay-cancel broadcast.
     */
    private boolean payDone = false;

    /**
     * Filled by the generated injector from the "url" extra, which is the same key start() writes.
     */
    @Autowired(name = "url")
    String mUrl = null;

    /**
     * Sent with the page request and passed on to the package-switch route.
     */
    @Autowired(name = "from")
    String mPayFrom = null;

    /**
     * Sent with both the page request and the coupon request.
     */
    @Autowired(name = "channelcode")
    String mChannelCode = null;

    /**
     * Image for the back dialog. Each load first sets it from the bottom info's return image, then
     * overrides it with the close picture when one is present.
     */
    private String backImgUrl;

    private boolean autoPay;

    /**
     * Becomes true only when a coupon response is non-null, so each page load retries the coupon
     * request for a logged-in user until that happens.
     */
    private boolean couponLoaded = false;

    /**
     * Set by the pay-success event only for business types 1 and 7.
     */
    private boolean paySuccess = false;

    private boolean resumeRefresh = false;

    private volatile boolean loading = false;

    /**
     * Taken from the last bottom info and handed to the back dialog.
     */
    private boolean newPregnancePage = false;

    /**
     * Guards the 20dp bottom padding on the list so later package-list rebuilds do not call
     * setPadding again.
     */
    private boolean paddingApplied = false;

    private SkipModel paySkipModel = null;

    /**
     * Reused across loads and cleared before each rebuild, so it only ever holds the items from
     * the latest response.
     */
    private List<BaseVipBuyData> buyItems = new ArrayList<>();

    private boolean unusedFlag = false;

    /**
     * Opens the purchase page with the given link under "url", the key the route injects.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VipBuyActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_vip_buy;
    }

    @Override
    public Object getTitleString() {
        return "会员专属权益";
    }

    @Override
    public void initRightButton(Button button) {
        super.initRightButton(button);
        button.setText("会员码激活");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate mPayFrom[" + mPayFrom + "] mChannelCode[" + mChannelCode + "]");
        // Pulling from the start calls onPullDownToRefresh, which reloads the whole page.
        dataBinding.pullRefreshView.setOnRefreshListener(this);
        dataBinding.pullRefreshView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START, BaseRefreshListView.PullStyle.AUTO);

        // The adapter must exist before loadVipBuyPage starts, because the success callback clears
        // and refills it.
        adapter = new VipBuyAdapter<>(mContext);
        dataBinding.pullRefreshView.setAdapter(adapter);
        loadVipBuyPage();


        // Subscribers run on the main thread from here until onDestroy unregisters them.
        EventBusUtil.register(this);
        StatisticsUtil.onEvent(mContext, "vip", EventContants.vipBuyPageOpen());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStateEvent(PaySuccessEvent event) {
        if (event == null) {
            return;
        }
        // Any other business type leaves paySuccess unchanged.
        if (event.getBizType() == 1 || event.getBizType() == 7) {
            paySuccess = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAfterLogin(RegisterLoginEvent event) {
        // Any non-null login event reloads the page, so the now logged-in user also gets the
        // coupon request if it has not succeeded yet.
        if (event != null) {
            loadVipBuyPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void finish() {
        // Leaving without payDone set, by the dialog or any other path, tells listeners the
        // purchase was cancelled.
        if (!payDone) {
            BaseBroadcastUtil.sendBroadcastVipPayCancel(mContext);
        }
        super.finish();
    }


    /**
     * request vip buy page data
     */
    private void loadVipBuyPage() {
        StatisticsUtil.onGioChargeApiStartEvent();
        // Both onSuccess and onFailure end by stopping the pull-to-refresh animation.
        new GetVipBuyPageInfo(mPayFrom, mChannelCode).request(this, this, new APIBase.ResponseListener<GetVipBuyPageInfo.GetVipBuyPageInfoRsp>() {
            @Override
            public void onSuccess(GetVipBuyPageInfo.GetVipBuyPageInfoRsp data, String url, String method, String resp, boolean fromCache) {
                if (data != null) {
                    // The coupon call is made only when no coupon response has arrived yet and the
                    // user is logged in.
                    if (!couponLoaded) {
                        if (Util.isLogin()) {
                            loadCouponInfo();
                        }
                    }

                    StatisticsUtil.onGioChargeApiFinishEvent();
                    StatisticsUtil.onGioEvent(new GIOInfo("becomeVIP"));
                    // Without bottom info, the buy bar, back image, auto-pay flag and pay skip
                    // model all keep the values from the previous load.
                    GetPayBtn.GetPayBtnResponseData payDataResponseData = data.getVipBuyPageBottomInfo();
                    if (payDataResponseData != null) {
                        newPregnancePage = payDataResponseData.isNewPregnancePage();
                        backImgUrl = payDataResponseData.getReturnImgUrl();
                        GetVipBuyPageInfo.CommonPicInfoBean cornerMarkPicInfo = null;
                        if (data.getVipBuyPageInfo() != null) {
                            cornerMarkPicInfo = data.getVipBuyPageInfo().getCornerMarkPicInfo();
                        }


                        // Must run before the auto-pay check because it assigns buyButton. A
                        // bind-mobile value of 1 becomes true and any other value false.
                        buildBottomView(payDataResponseData, data.getBindMobile() == 1, cornerMarkPicInfo, data.getVipBuyPageInfo());
                        autoPay = payDataResponseData.isAutoPay();
                        if (autoPay) {
                            if (buyButton != null) {
                                // Clicks the new buy button after 1000 ms, which goes through
                                // onBuyClick and its double-click guard exactly as a tap would.
                                buyButton.postDelayed(() -> buyButton.callOnClick(), 1000);
                            }
                        }
                        paySkipModel = payDataResponseData.getPaySkipModel();

                    }

                    GetVipBuyPageInfo.VipBuyPageInfo vipBuyPageInfo = data.getVipBuyPageInfo();
                    if (vipBuyPageInfo != null) {
                        // The action bar title changes only when the response supplies a non-empty
                        // title.
                        if (mActionBar != null && !TextUtils.isEmpty(vipBuyPageInfo.getVipBuyPageTitle())) {
                            mActionBar.setTitle(vipBuyPageInfo.getVipBuyPageTitle());
                        }

                        BaseVipBuyData closePicInfo = vipBuyPageInfo.getClosePicInfo();
                        if (closePicInfo != null) {
                            backImgUrl = closePicInfo.getImgUrl();
                        }

                        // Clearing the adapter as well keeps a refresh from appending the new
                        // items after the old ones.
                        buyItems.clear();
                        adapter.clear();
                        // Items go in a fixed order: head picture, rights picture, gift picture
                        // (tagged with second type 101), then the sorted rights list.
                        if (vipBuyPageInfo.getHeadPicInfo() != null) {
                            buyItems.add(vipBuyPageInfo.getHeadPicInfo());
                        }
                        if (vipBuyPageInfo.getRightsPicInfo() != null) {
                            buyItems.add(vipBuyPageInfo.getRightsPicInfo());
                        }
                        if (vipBuyPageInfo.getGiftPicInfo() != null) {
                            vipBuyPageInfo.getGiftPicInfo().setSecondType(101);
                            buyItems.add(vipBuyPageInfo.getGiftPicInfo());
                        }

                        if (Util.getCountGreaterThanZero(vipBuyPageInfo.getRightsList())) {
                            // Sorts the response's list in place, ascending by sort value; for
                            // example, values 3, 1, 2 become 1, 2, 3.
                            Collections.sort(vipBuyPageInfo.getRightsList(), (bean1, bean2) -> bean1.getSort() - bean2.getSort());
                            for (BaseVipBuyData bean : vipBuyPageInfo.getRightsList()) {
                                // Null entries and entries whose show() is false are dropped.
                                if (bean != null && bean.show()) {
                                    // Entries of data type 2 are rebuilt as expert-course items
                                    // that carry the page's privilege data plus the entry's image,
                                    // type and show flag. Nothing else from the entry is copied.
                                    if (bean.getDataType() == 2) {
                                        VipBuyExpertCourseData expertCourseData = new VipBuyExpertCourseData();
                                        expertCourseData.setPrivilegeData(vipBuyPageInfo.getPrivilegeData());
                                        expertCourseData.setImgUrl(bean.getImgUrl());
                                        expertCourseData.setDataType(bean.getDataType());
                                        expertCourseData.setShow(bean.isShow());
                                        buyItems.add(expertCourseData);
                                    } else {
                                        buyItems.add(bean);
                                    }
                                }
                            }
                        }
                        adapter.addItems(buyItems);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Runs even when data is null, so an empty reply still ends the refresh animation.
                stopRefreshing();
            }

            @Override
            public void onFailure(int errorCode, String desc) {
                stopRefreshing();
            }

            @Override
            public void onFailureWithException(String url, Exception ex) {
                ResponseErrorNotifier.notifyError(this, url, ex);
            }
        });
    }


    private void loadCouponInfo() {
        new GetBuyPageCouponInfo(mChannelCode).request(null, new APIBase.ResponseListener<GetBuyPageCouponInfo.GetBuyPageCouponInfoRsp>() {
            @Override
            public void onSuccess(GetBuyPageCouponInfo.GetBuyPageCouponInfoRsp data, String url, String method, String resp, boolean fromCache) {
                if (data != null) {
                    // Set before the nested checks, so a non-null reply with no tip still counts
                    // as loaded.
                    couponLoaded = true;
                    GetBuyPageCouponInfo.VipBuyPageCouponInfoBean vipBuyPageCouponInfo = data.getVipBuyPageCouponInfo();
                    if (vipBuyPageCouponInfo != null) {
                        // The tip appears only when the response asks for the get-coupon view and
                        // its text is not empty.
                        if (vipBuyPageCouponInfo.showGetCouponView()) {
                            if (!TextUtils.isEmpty(vipBuyPageCouponInfo.getShowInfo())) {
                                dataBinding.vipBuyCenterToastLayout.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(dataBinding.vipBuyCenterToastLayout, View.VISIBLE);
                                dataBinding.toastTips.setText(vipBuyPageCouponInfo.getShowInfo());
                                // Hides the tip again 5000 ms after it appears.
                                dataBinding.vipBuyCenterToastLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dataBinding.vipBuyCenterToastLayout.setVisibility(View.GONE);
                                        VdsAgent.onSetViewVisibility(dataBinding.vipBuyCenterToastLayout, View.GONE);
                                    }
                                }, 5000);
                            }
                        }
                    }
                }
            }

            // Failures are ignored, and couponLoaded stays false so the next page load tries
            // again.
            @Override
            public void onFailure(int errorCode, String desc) {

            }

            @Override
            public void onFailureWithException(String url, Exception ex) {
                ResponseErrorNotifier.notifyError(this, url, ex);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadVipBuyPage();
    }

    /**
     * Nothing to do, because the refresh mode allows pulling from the start only.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public void refresh() {
        loadVipBuyPage();
    }

    private void stopRefreshing() {
        // Guards against the callback arriving when no binding is present.
        if (dataBinding != null) {
            dataBinding.pullRefreshView.onRefreshComplete();
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            StatisticsUtil.onEvent(mContext, "vip", UserInforUtil.isGuest() ? "会员码激活按钮游客点击数" : "会员码激活按钮点击数");
            // Opens the activation-code page only when Util.needLogin returns false.
            if (!Util.needLogin(mContext, R.string.guest_vipactivecode_tip)) {
                RouterUtil.openVipActivateCode();
            }
        }
    }

    @Override
    protected boolean showBackDialog() {
        // Wires the dialog's three buttons to onStayClick, onLeaveClick and onCloseClick, using
        // the back image and page flag from the last load.
        DialogUtil.showVipDialog(mContext, R.layout.dialog_vipbuy_cancel_pregnance, null,
                backImgUrl,
                "",
                "回心转意", this::onStayClick, "残忍离开", this::onLeaveClick, this::onCloseClick, newPregnancePage);
        StatisticsUtil.onGioEvent("vippage_return");
        // Returns true after the dialog is shown; the activity finishes only through the leave or
        // close handlers.
        return true;
    }

    private void onCloseClick(View v) {
        VdsAgent.lambdaOnClick(v);
        StatisticsUtil.onGioEvent("vippage_close");
        DialogUtil.cancelDialog(v);
        // finish sends the cancel broadcast unless payDone is set.
        finish();
    }

    /**
     * 点击回心转意时的操作处理
     */
    private void onStayClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // Staying only dismisses the dialog and records statistics; the activity stays open.
        DialogUtil.cancelDialog(view);
        StatisticsUtil.onEvent(mContext, "vip", "点击成为会员页，点击返回，出现弹框，点击回心转意");
        StatisticsUtil.onGioEvent("vippage_come");
    }

    /**
     * 离开动弹框操作处理
     */
    private void onLeaveClick(View view) {
        VdsAgent.lambdaOnClick(view);
        StatisticsUtil.onEvent(mContext, "vip", "点击成为会员页，点击返回，出现弹框，点击残忍离开");
        StatisticsUtil.onGioEvent("vippage_leave");
        DialogUtil.cancelDialog(view);
        // Goes through the overridden finish, so the pay-cancel broadcast fires when payDone is
        // false.
        this.finish();
    }


    private void buildBottomView(GetPayBtn.GetPayBtnResponseData payDataResponseData, boolean isBindMobile, GetVipBuyPageInfo.CommonPicInfoBean infoBean, GetVipBuyPageInfo.VipBuyPageInfo vipBuyPageInfo) {
        // Removing the old bar first keeps repeated loads from stacking several buy bars.
        dataBinding.bottomLayout.removeAllViews();
        int resId;
        if (payDataResponseData.isShowPackageList()) {
            resId = R.layout.vip_buy_bottom_with_package_layout;
        } else {
            resId = R.layout.vip_buy_bottom_layout;
        }
        // Inflated without a parent and attached at the end; each call creates a new buyButton and
        // countdownView.
        View view = LayoutInflater.from(mContext).inflate(resId, null, false);
        buyButton = view.findViewById(R.id.vip_buy_bottom_buy);
        countdownView = view.findViewById(R.id.countdown);
        // The page info may be null when the response lacks it, and it is passed through
        // unchanged.
        countdownView.bindData(vipBuyPageInfo);

        // With package switching or a package list, the first text line is hidden and the button
        // shows only its second line.
        if (payDataResponseData.isPackageSwitch() || payDataResponseData.isShowPackageList()) {
            buyButton.setTextView1Visibility(View.GONE);
        } else {
            // Name and price are joined with no separator; for example, name "A" and price "B"
            // give "AB".
            String title = payDataResponseData.getProName() + payDataResponseData.getPayMoneyS();
            buyButton.setText(title);
        }

        buyButton.setText2(payDataResponseData.getButtonText());
        if (payDataResponseData.isShowPackageList()) {
            // Assumes the list's layout params are RelativeLayout params and places the list above
            // the bottom bar so the taller bar does not cover it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataBinding.pullRefreshView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_layout);
            BaseRecyclerView packageList = view.findViewById(R.id.vip_buy_bottom_package_list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            packageList.setLayoutManager(layoutManager);
            // The adapter holds the response's package list directly, so selecting a package
            // changes flags on those same objects.
            packageList.setAdapter(new PackageAdapter(mContext, payDataResponseData.getPackageSimpleList()));
            if (!paddingApplied) {
                dataBinding.pullRefreshView.setPadding(0, 0, 0, Util.dpToPixel(mContext, 20));
            }
            paddingApplied = true;
        } else {
            ImageView cornerMarkImageView = view.findViewById(R.id.vip_buy_bottom_tag);
            // The corner mark is shown only when the view exists and the picture info has a
            // non-empty image URL.
            if (cornerMarkImageView != null && infoBean != null && Util.isNotEmpty(infoBean.getImgUrl())) {
                cornerMarkImageView.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(infoBean.getImgUrl(), cornerMarkImageView);
            }

            TextView showWarnText = view.findViewById(R.id.sub);
            GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo = payDataResponseData.getVipWarn();
            // The warning line needs non-empty text and the isshow flag; otherwise it is hidden.
            if (vipWarnInfo != null && !TextUtils.isEmpty(vipWarnInfo.getShowWarn()) && vipWarnInfo.isshow()) {
                showWarnText.setText(vipWarnInfo.getShowWarn());
                showWarnText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(showWarnText, View.VISIBLE);
            } else {
                showWarnText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(showWarnText, View.GONE);
            }
        }
        // Captures this response's data and bind flag, so after a reload the click uses the newest
        // values.
        buyButton.setOnClickListener((v) -> onBuyClick(payDataResponseData, isBindMobile, v));

        dataBinding.bottomLayout.addView(view);
    }


    private void onBuyClick(final GetPayBtn.GetPayBtnResponseData payDataResponseData, final boolean isBindMobile, View v) {
        VdsAgent.lambdaOnClick(v);
        // A fast second tap is dropped before any statistics are recorded.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        if (UserInforUtil.isGuest()) {
            StatisticsUtil.onEvent(mContext, "vip", "立即加入按钮游客点击数");
        } else {
            // Logged-in clicks carry the current time in milliseconds as the event value.
            StatisticsUtil.onEvent(mContext, "vip", EventContants.vipBuyClick(), String.valueOf(System.currentTimeMillis()));
        }
        // Package and amount are turned into strings by concatenating with an empty string.
        StatisticsUtil.onGioVipPageChargeEvent("" + payDataResponseData.getProPackage(), "" + payDataResponseData.getPayMoney());

        if (!agreeProtocol) {
            ToastUtil.show(mContext, "请确定已阅读并同意会员服务规则");
        } else {
            if (UserInforUtil.isGuest()) {
                // A guest is sent to registration and nothing is paid.
                RouterUtil.openRegisterWithType(true, 2);
            } else {
                if (payDataResponseData.isPackageSwitch()) {
                    // The JSON string is parsed into a SkipModel, and a null result stops the
                    // click silently.
                    final SkipModel skipModel = Util.parseJson(payDataResponseData.getMorePackageSkipModel(), SkipModel.class);
                    if (skipModel == null) {
                        return;
                    }

                    // If the target needs a login the user lacks, the skip model is opened
                    // directly instead of the package-switch page.
                    if (skipModel.isNeedlogin() && !Util.isLogin()) {
                        RouterUtil.openSkipModel(skipModel);
                        return;
                    }
                    // Opens package switching with the target URL, its cytss value as JSON and
                    // mPayFrom.
                    RouterUtil.openVipPackageSwitch("", skipModel.getToUrl(), Util.getJson(skipModel.getCytss()), mPayFrom);
                } else {
                    final SkipModel model = payDataResponseData.getPaySkipModel();
                    if (model != null) {
                        // Sets the bind-mobile flag on the response's model before opening it, so
                        // the flag changes that shared object.
                        model.setBind(isBindMobile);
                        ComponentModelUtil.openSkip(mContext, model);
                    }
                }
            }
        }
    }

    /**
     * Shows the selectable packages in the horizontal list, with one item selected at a time.
     * Styling, badge and prices come from each PayPackageInfo.
     */
    private class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
        private List<PayPackageInfo> packages;

        private Context context;

        private int itemWidth;
        private int itemHeight;

        private Drawable bestBadge = null;

        public PackageAdapter(Context context, List<PayPackageInfo> packages) {
            this.packages = packages;
            this.context = context;
            // Two items fit across the screen after 54dp is taken off; for example, a 1080px
            // screen at density 3 gives (1080 - 162) / 2 = 459px.
            this.itemWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 54)) / 2;
            this.itemHeight = ScreenUtil.dip2px(context, 65);
            try {
                // Bounds are set here because setCompoundDrawables draws with the drawable's own
                // bounds. If loading fails, bestBadge stays null and no badge is drawn.
                bestBadge = context.getResources().getDrawable(R.drawable.vip_buy_package_item_best);
                bestBadge.setBounds(0, 0, bestBadge.getMinimumWidth(), bestBadge.getMinimumHeight());
            }catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }


        private void selectPackage(PayPackageInfo packageInfo, View view) {
            // Tapping the selected package does nothing. Otherwise every flag is cleared, the
            // tapped one is set, and all rows are rebound.
            if (!packageInfo.isSelected()) {
                for (PayPackageInfo pack : packages) {
                    pack.setSelected(false);
                }
                packageInfo.setSelected(true);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull PackageAdapter.PackageViewHolder holder, int position) {
            PayPackageInfo packageInfo = packages.get(position);
            if (packageInfo != null) {
                // The selected package gets the selected backgrounds and a visible check view; the
                // others get the unselected styling.
                if (packageInfo.isSelected()) {
                    try {
                        holder.layout.setBackgroundResource(R.drawable.vip_buy_package_item_bg_selected);
                        holder.promotionText.setBackgroundResource(R.drawable.vip_buy_package_item_promotion_selected);
                    }catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    holder.selectedView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.selectedView, View.VISIBLE);
                } else {
                    try {
                        holder.layout.setBackgroundResource(R.drawable.vip_buy_package_item_bg_unselect);
                        holder.promotionText.setBackgroundResource(R.drawable.vip_buy_package_item_promotion_unselect);
                    }catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    holder.selectedView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.selectedView, View.GONE);
                }

                // Each row is resized to the width and height computed in the constructor.
                UIUtil.setRelativeLayoutParams(holder.layout, itemWidth, itemHeight);

                // Only the most favorable package shows the badge, with 1px padding; others clear
                // it, so recycled rows do not keep it.
                if (packageInfo.isMostFavorable()) {
                    holder.promotionText.setCompoundDrawablePadding(1);
                    holder.promotionText.setCompoundDrawables(bestBadge, null, null, null);
                }else {
                    holder.promotionText.setCompoundDrawablePadding(0);
                    holder.promotionText.setCompoundDrawables(null, null, null, null);
                }

                holder.promotionText.setText(packageInfo.getPreferentialDesc());
                holder.payText.setText(packageInfo.getPayMoneyDesc() + "/" + packageInfo.getDescription());
                holder.baseText.setText(packageInfo.getBaseMoneyDesc());
                // Adds the strike-through flag to the existing paint flags so the base price
                // appears crossed out.
                holder.baseText.getPaint().setFlags(holder.baseText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The listener is attached again on every bind and goes through the
                // no-double-click wrapper.
                holder.layout.setOnClickListener(new WithoutDoubleClickCheckListener((view) -> {
                    selectPackage(packageInfo, view);
                }));
            }
        }

        @NonNull
        @Override
        public PackageAdapter.PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent; each bind sets the item size explicitly.
            return new PackageViewHolder(View.inflate(context, R.layout.vip_buy_package_item, null));
        }

        @Override
        public int getItemCount() {
            // The count comes from Util.getCount on the package list.
            return Util.getCount(packages);
        }

        /**
         * Looks up the row's views once when the holder is created so binding reuses them.
         */
        class PackageViewHolder extends RecyclerView.ViewHolder {
            public final View layout;
            public final TextView promotionText;
            public final TextView payText;
            public final TextView baseText;

            public final View selectedView;

            public PackageViewHolder(View itemView) {
                super(itemView);
                this.layout =itemView.findViewById(R.id.vip_buy_package_item_layout);
                this.promotionText = (TextView) itemView.findViewById(R.id.vip_buy_package_item_promotion);
                this.payText = (TextView) itemView.findViewById(R.id.vip_buy_package_item_pay);
                this.baseText = (TextView) itemView.findViewById(R.id.vip_buy_package_item_base);
                this.selectedView = itemView.findViewById(R.id.vip_buy_package_item_selected);
            }
        }
    }
}
