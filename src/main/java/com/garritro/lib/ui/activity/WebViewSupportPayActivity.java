/*
 * A web page shell that adds payment to WebviewActivity. Callbacks from the page (agreement
 * checkbox, pay type, button actions, direct skip-to-pay) are passed to a PayControllerUtil. That
 * controller exists only when both a biz type and a url were injected. The bottom button checks
 * agreement, sends statistics and pays with the recorded type. A coupon result rewrites the url's
 * couponId parameter, reloads the page and updates the controller. Biz types 1 and 2 get a
 * keep-or-leave dialog on back.
 */
package com.garritro.lib.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.pay.PayControllerUtil;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.fragment.WebViewFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 支持支付
 */
@Route(path = "/pay/web")
public class WebViewSupportPayActivity extends WebviewActivity {

    /**
     * Includes the "=" so that the replace in onActivityResult swaps only the parameter's value.
     */
    private static final String COUPON_ID_PARAM = "couponId=";

    /**
     * 是否同意支付协议
     */
    private boolean agreed;
    /**
     * 支付处理者
     */
    private PayControllerUtil payController;
    /**
     * 支付页面的业务类型
     */
    @Autowired(name = "pay_biz_type")
    int mPayBizType = -1;

    /**
     * 优惠券id
     */
    @Autowired(name = "couponId")
    String mCouponId;

    /**
     * url
     */
    @Autowired(name = "url")
    String mLoadUrl;

    /**
     * 当前页面参数访问来源
     */
    @Autowired(name = "from")
    String mFrom;

    /**
     * Zero-based pay type. The page sends 1-based values, which are reduced by one where they
     * arrive.
     */
    private int payType = 0;

    @Override
    public void setBottomButtonEnabled(boolean enabled) {
        // The page's enable flag is stored as the agreement state that onBottomBtnClick checks.
        agreed = enabled;
    }

    @Override
    public void onPageLoaded() {
        StatisticsUtil.onGioVippageDisplayEvent(mPayBizType);
    }

    @Override
    public void onPageStatusChanged(int payType) {
        // Converts the page's 1-based value; for example, 2 becomes 1.
        this.payType = payType - 1;
    }

    @Override
    public void onSkipToUrl(SkipModel.ToUrlInfo urlInfo) {
        if (payController != null) {
            // The goods and package ids arrive as strings and are parsed to ints before the
            // controller is configured.
            payController.setPayParams(Util.parseInt(urlInfo.getGoodsId()), urlInfo.getCouponId(), Util.parseInt(urlInfo.getPackageId()), urlInfo.getFrom(), urlInfo.getBizType(), true, urlInfo.getOrderCode());
            payType = urlInfo.getPayType() - 1;
            // Pays at once with the page's pay type, without the agreement check the bottom button
            // applies.
            payController.payByType(payType);
        }
    }

    @Override
    public void onButtonAction(SkipModel.ToUrlInfo urlInfo) {
        // The coupon chosen on the page replaces any injected or previously selected coupon.
        mCouponId = urlInfo.getCouponId();
        // checkbox为1表示是同意，为0表示不同意
        setBottomButtonEnabled(urlInfo.getCheckBox() == 1);
        // 记录支付类型
        onPageStatusChanged(urlInfo.getPayType());

        // 未给出orderCode/from时，取Intent中的值
        if (payController != null) {
            // The intent's "order" and "PayFrom" extras fill orderCode and from only when the page
            // left them empty.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("order")) && TextUtils.isEmpty(urlInfo.getOrderCode())) {
                urlInfo.setOrderCode(getIntent().getStringExtra("order"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("PayFrom")) && TextUtils.isEmpty(urlInfo.getFrom())) {
                urlInfo.setFrom(getIntent().getStringExtra("PayFrom"));
            }

            payController.updateToUrlInfo(urlInfo, true);
        }
    }

    public void showWebFragment() {
        // Builds the fragment from the intent extras. It is called from onCreate because
        // initFragment is left empty below.
        webViewFragment = WebViewFragment.newInstance(getIntent().getExtras());
        replace(R.id.body, webViewFragment);
    }

    /**
     * Empty so that the superclass onCreate does not create the fragment; showWebFragment creates
     * it instead.
     */
    @Override
    public void initFragment() {
    }

    public void setWebFragmentRefresh(boolean refreshWhenHide) {
        if (null != webViewFragment) {
            webViewFragment.setKeepActivityOnBack(refreshWhenHide);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        webViewFragment.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // For request 1000, the result's "id" extra becomes the selected coupon.
            if (requestCode == 1000) {
                String currentCouponId = data.getStringExtra("id");
                // An empty id clears mCouponId but is written into the url as "0".
                if (TextUtils.isEmpty(currentCouponId)) {
                    mCouponId = null;
                    currentCouponId = "0";
                } else {
                    mCouponId = currentCouponId;
                }
                if (null != mLoadUrl) {
                    // If the url already has a non-empty couponId that differs, the value is
                    // swapped and the page reloaded; for example, couponId=5 with a new id of 7
                    // becomes couponId=7.
                    if (mLoadUrl.contains(COUPON_ID_PARAM)) {
                        String couponId = Util.getQueryParameter(mLoadUrl, "couponId");
                        if (!TextUtils.isEmpty(couponId) && !currentCouponId.equals(couponId)) {
                            mLoadUrl = mLoadUrl.replace(COUPON_ID_PARAM + couponId, COUPON_ID_PARAM + currentCouponId);
                            loadUrl(mLoadUrl);
                        }
                    } else if (!TextUtils.isEmpty(currentCouponId)) {
                        try {
                            Uri.Builder mUrlBuilder = Uri.parse(mLoadUrl).buildUpon();
                            mUrlBuilder.appendQueryParameter("couponId", currentCouponId);
                            mLoadUrl = mUrlBuilder.build().toString();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        loadUrl(mLoadUrl);
                    }
                }
                if (payController != null) {
                    // The controller receives the new coupon, or null when the selection was
                    // cleared.
                    payController.updateCouponCode(mCouponId, true);
                }
            }
        }

    }

    public void onBottomBtnClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // Biz type 4 shows a deposit-rule prompt; every other type shows the membership-rule
        // prompt.
        if (!agreed) {
            if(mPayBizType == 4){
                ToastUtil.show(mContext, "请确定已阅读并同意就诊预定金规则");
            }else {
                ToastUtil.show(mContext, "请确定已阅读并同意会员服务规则");
            }
            return;
        }

        // 统计下一步点击
        StatisticsUtil.onEvent(mContext, PayUtil.getSourcePage(mPayBizType), EventContants.getNextStepEvent());


        // 根据PayBizType来决定传递到GrowingIO的值
        StatisticsUtil.onGioVipPageNextEvent(mPayBizType, payController != null ? "" + payController.getPayIdValue() : "", payController != null ? payController.getOrderPriceValue() : "");

        if (null != payController) {
            payController.payByType(payType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // The controller is created only when both a biz type and a url were injected. Without it,
        // every payment callback in this class does nothing.
        if (mPayBizType != -1 && !TextUtils.isEmpty(mLoadUrl)) {
            String nowFrom = Util.getQueryParameter(mLoadUrl, "from");
            // A "from" found in the url overrides the intent's value before the controller reads
            // the intent.
            if (!TextUtils.isEmpty(nowFrom) && !nowFrom.equals(mFrom)) {
                intent.putExtra("from", nowFrom);
            }
            // The second argument is true only for biz types 3 and 4.
            payController = new PayControllerUtil(mContext, mPayBizType == 3 || mPayBizType == 4, null);
            payController.initFromIntent(intent, true);
        }

        showWebFragment();
        // Biz types 1 and 2 keep the activity on back from the fragment.
        setWebFragmentRefresh(mPayBizType == 1 || mPayBizType == 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payController != null) {
            // Releases the controller's pay receiver along with the activity.
            payController.unregisterPayReceiver();
        }
    }

    public void loadUrl(String url) {
        if (null != webViewFragment) {
            webViewFragment.loadUrl(url);
        }
    }

    /**
     * 针对vip，如果点击返回键，给出弹窗提示不再购买会员
     *
     * @return true/false
     */
    @Override
    protected boolean showBackDialog() {
        // For biz types 1 and 2, shows the dialog and returns true. "我再想想" only closes the dialog,
        // while "去意已决" also finishes the activity. Other types return false.
        if (mPayBizType == 1 || mPayBizType == 2) {
            String title = "90%的妈妈们都觉得很有用，再考虑一下呗";
            DialogUtil.showCustomAlertDialog(this, title, null, "我再想想",
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View paramView) {
                            VdsAgent.onClick(this, paramView);
                            StatisticsUtil.onClick(paramView);
                            StatisticsUtil.onEvent(mContext, "vip", "选择支付页继续支付");
                            DialogUtil.cancelDialog(paramView);
                        }
                    }, "去意已决", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View paramView) {
                            VdsAgent.onClick(this, paramView);
                            StatisticsUtil.onClick(paramView);
                            StatisticsUtil.onEvent(mContext, "vip", "选择支付页去意已决");
                            DialogUtil.cancelDialog(paramView);
                            finish();
                        }
                    });
            return true;
        } else {
            return false;
        }
    }
}
