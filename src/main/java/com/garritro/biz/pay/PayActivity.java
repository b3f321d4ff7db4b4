/*
 * Shows a payment screen reached through the ARouter path /pay/ori. Field values arrive from
 * intent extras, initPage sends a ConfirmOrderReq, and bindOrderViews fills the title, goods name,
 * price, info rows, coupon row, pay-method list and agreement row from the returned order.
 * Selection state (selectedIndex, payType, couponId) lives in activity fields shared by the list
 * adapter and the click handlers. Paying and coupon routing go through a PayControllerUtil that is
 * created on the first bind and calls back through updatePayInfo. A picked coupon comes back
 * through onActivityResult and triggers a new order request that keeps that coupon.
 */
package com.garritro.biz.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.pay.PayControllerUtil;
import com.garritro.babyhealth.biz.pay.PayInfoUpdateListener;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.pay.ConfirmOrderReq;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.constants.Url;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.span.BaseImageSpan;
import com.garritro.lib.ui.view.DisableClickableButton;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/pay/ori")
public class PayActivity extends BaseActivity implements PayInfoUpdateListener {

    private static final String TAG = "PayActivity";

    /**
     * JSON form of the pay info, parsed in initPage only when the content extra produced no
     * PayControlInfo.
     */
    @Autowired(name = "param")
    String mContentStr;
    @Autowired(name = "content")
    PayControlInfo mPayControlInfo;

    @Autowired(name = "pay_biz_type")
    int mPayBizType = 0;

    @Autowired(name = "pay_id")
    int mPayId = 0;

    @Autowired(name = "from")
    String mFrom;

    @Autowired(name = "bind")
    boolean mIsBind;

    private DisableClickableButton payButton;
    /**
     * Position of the highlighted row in payTypeList; PayAdapter.getView reads it to check the
     * matching row, and payByType receives it in the other flow.
     */
    private int selectedIndex = 0;
    private PayControllerUtil payController;
    /**
     * Coupon id sent with each ConfirmOrderReq; "0" is treated everywhere as the choice of no
     * coupon, and null means the order returned no current coupon.
     */
    private String couponId;
    /**
     * Content view of the coupon row, set by bindOrderViews and relabelled by updatePayInfo and
     * onActivityResult; null until a coupon row has been shown.
     */
    private TextView couponText;

    private TextView titleText, proNameText;
    private TextView priceText, priceSuffixText;
    private PayControlItemView payInfoItemView;
    private ListView payTypeList;
    private View ruleView;
    private Button agreementText;
    private CheckBox agreementCheck;
    /**
     * Becomes true once an order carries a protocol link, after which payOnClick requires
     * agreementCheck to be ticked.
     */
    private boolean hasProtocol = false;

    /**
     * Pay type passed to payByMethod; it stays 100 until an order marks a method selected or the
     * user taps one.
     */
    private int payType = 100;
    /**
     * Last order from a successful confirm-order response, read by bindOrderViews,
     * agreementOnClick and payOnClick.
     */
    private ConfirmOrderReq.ConfirmOrder confirmOrder;

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    /**
     * Shared by onCreate and onNewIntent once the fields are filled; create only changes the
     * labels sent to statistics and debug info. The views must already be looked up, because both
     * branches write to them.
     */
    private void initPage(boolean create) {
        PayUtil.reservedPayHook();
        StatisticsUtil.onOurEvent(mContext, StatisticsUtil.LOG_TYPE_DEBUG, "", create ? "onCreate" : "onNewIntent", mFrom == null ? "null" : mFrom);
        if (mPayControlInfo == null && mContentStr != null) {
            mPayControlInfo = Util.parseJson(mContentStr, PayControlInfo.class);
        }
        // The display event gets the product type derived from the product numbers when pay info
        // exists, and the raw pay_biz_type value otherwise.
        if (mPayControlInfo != null) {
            StatisticsUtil.onGioVippageDisplayEvent(PayUtil.getProductType(mPayControlInfo.getProductNo(), mPayControlInfo.getProductNos()));
        } else {
            StatisticsUtil.onGioVippageDisplayEvent(mPayBizType);
        }

        if (isNewPayFlow()) {
            requestConfirmOrder(false, "initPay_" + (create ? "create" : "newIntent"));
        } else {
            // Builds a fixed two-row picker and hands the intent, rewritten with the current field
            // values, to the controller.
            payController = new PayControllerUtil(mContext, false, this);
            Intent intent = getIntent();
            // Writes the possibly defaulted field values back so that initFromIntent sees the same
            // pay_id, from and pay_biz_type as this activity.
            intent.putExtra("pay_id", mPayId);
            intent.putExtra("from", mFrom);
            intent.putExtra("pay_biz_type", mPayBizType);

            titleText.setText("请选择支付方式");

            payButton.setText("");

            View payInfoView = findViewById(R.id.pay_info_view);
            payInfoView.setVisibility(View.GONE);

            ruleView.setVisibility(View.GONE);

            final PayAdapter adapter = new PayAdapter(null);
            payTypeList.setAdapter(adapter);

            payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    StatisticsUtil.onItemClick(parent, view, position, id);
                    StatisticsUtil.onEvent(mContext, "quest_tab", position == 0 ? "" : "");
                    if (selectedIndex != position) {
                        selectedIndex = position;
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            payController.initFromIntent(intent, true);
            payController.setLoading(mIsBind);
        }
    }

    /**
     * Sends the confirm-order request for the current pay info, and closes the screen if there is
     * none. With setCoupon true, the couponId chosen on the coupon page is kept; with false, it is
     * reset from the pay info's own coupon. debugInfo is added to the pay info first, so each call
     * site is recorded.
     */
    private void requestConfirmOrder(boolean setCoupon, final String debugInfo) {
        if (mPayControlInfo != null) {
            mPayControlInfo.addDebugInfo(debugInfo);

            String bizArgs = mPayControlInfo.getBizArgsString();
            if (!setCoupon) {
                couponId = mPayControlInfo.getCouponId();
            }
            ConfirmOrderReq confirmOrderReq = new ConfirmOrderReq(couponId, bizArgs, mPayControlInfo.getOrderCode());
            confirmOrderReq.request(mContext, this, new APIBase.ResponseListener<ConfirmOrderReq.ConfirmOrderRsp>() {

                @Override
                public void onSuccess(ConfirmOrderReq.ConfirmOrderRsp data, String url, String cacheKey, String errorCode, boolean isCache) {
                    LogUtil.debug(url);

                    // Unless the response carries an order and isCache is true, the connection
                    // error view is shown and nothing is bound.
                    if (data == null || data.getConfirmOrder() == null || !isCache) {
                        showConnectExceptionView(true);
                        return;
                    }

                    // The order is stored before the finishing check, so agreementOnClick and
                    // payOnClick see it even when the views are not refreshed.
                    confirmOrder = data.getConfirmOrder();

                    if (isFinishing()) {
                        return;
                    }
                    bindOrderViews(setCoupon);
                }

                @Override
                public void onFailure(int code, String message) {
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    // Failures that carry an exception go to the shared notifier; plain code
                    // failures leave the screen as it is.
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Rebuilds every order-driven view from confirmOrder, then hands the order to payController,
     * creating the controller on the first call. couponId is settled in two steps: it first comes
     * from the pay info (unless setCoupon), then the order's current coupon overrides it whenever
     * a coupon row is shown.
     */
    private void bindOrderViews(boolean setCoupon) {
        String coupon = "";
        // Coupon label used when no current coupon overrides it; "0" means no coupon was picked.
        if ("0".equals(couponId)) {
            coupon = "不使用优惠券";
        }

        if (mPayControlInfo != null) {
            mPayBizType = PayUtil.getProductType(mPayControlInfo.getProductNo(), mPayControlInfo.getProductNos());
            mPayId = mPayControlInfo.getProPkgId();
            if (!setCoupon) {
                couponId = mPayControlInfo.getCouponId();
            }
        }

        if (confirmOrder != null) {
            titleText.setText(confirmOrder.getTitle());
            // Example: the goods name "Gold" has length 4, so "img" fills positions 4 to 7 and the
            // image span covers exactly that placeholder, drawing the icon after the name.
            SpannableStringBuilder builder = new SpannableStringBuilder(confirmOrder.getGoodsName());
            if (!TextUtils.isEmpty(confirmOrder.getGoodsIcon())) {
                BaseImageSpan span = new BaseImageSpan(mContext, confirmOrder.getGoodsIcon(), proNameText);
                int len = builder.length();
                builder.append("img");
                builder.setSpan(span, len, len + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            proNameText.setText(builder);

            if (TextUtils.isEmpty(confirmOrder.getPayButtonText())) {
                payButton.setText("");
            } else {
                payButton.setText(confirmOrder.getPayButtonText());
            }

            priceText.setText(confirmOrder.getOrderPrice());
            if (!TextUtils.isEmpty(confirmOrder.getOrderPriceExt())) {
                // The suffix keeps its previous text when the order has no price extension.
                priceSuffixText.setText("/" + confirmOrder.getOrderPriceExt());
            }

            // Stays -1 when no coupon row is added, which skips the click wiring below.
            int couponPosition = -1;
            if (payInfoItemView != null) {
                // Rows are rebuilt from scratch on every bind, so refreshes do not stack
                // duplicates; the biz text rows come first, then the coupon-currency row, then the
                // coupon row last.
                payInfoItemView.removeAllViews();

                List<ConfirmOrderReq.PayItemInfo> datas = new ArrayList<>();

                List<ConfirmOrderReq.PayItemInfo> bizTextList = confirmOrder.getBizText();
                if (Util.getCount(bizTextList) > 0) {
                    datas.addAll(bizTextList);
                }

                ConfirmOrderReq.YuanDouLabel yuanDouLabel = confirmOrder.getUseYuandou();
                if (yuanDouLabel != null) {
                    ConfirmOrderReq.PayItemInfo item = new ConfirmOrderReq.PayItemInfo(yuanDouLabel.getText(), String.valueOf(yuanDouLabel.getYuanDou()));
                    item.setColor(-11153748);
                    datas.add(item);
                }

                boolean isSelect = false;
                ConfirmOrderReq.CouponLabel coupons = confirmOrder.getCurrentCoupon();
                // A coupon row appears only when the order has a coupon link and the product is
                // not an education product, or when there is no pay info.
                if ((mPayControlInfo == null || !mPayControlInfo.isEduProduct()) && confirmOrder.getCouponLink() != null) {
                    // Worked case: couponId "0" and a current coupon titled "T" with id "7" give
                    // the label "", then couponId becomes "7", so isSelect is true because the
                    // check below reads the updated id. A null current coupon clears couponId.
                    if (coupons != null) {
                        if (TextUtils.isEmpty(coupons.getTitle())) {
                            coupon = "";
                        } else {
                            if (!"0".equals(couponId)) {
                                coupon = coupons.getTitle();
                            } else {
                                coupon = "";
                            }
                        }

                        couponId = coupons.getId();
                        if (!TextUtils.isEmpty(coupons.getTitle()) && !"0".equals(couponId)) {
                            isSelect = true;
                        }
                    } else {
                        couponId = null;
                    }
                    ConfirmOrderReq.PayItemInfo item = new ConfirmOrderReq.PayItemInfo("", coupon);
                    if (isSelect) {
                        item.setColor(-564640);
                    }
                    item.setId(couponId);
                    item.setIndicator(true);

                    // Index of the coupon row inside datas, used below to find its content view.
                    couponPosition = datas.size();
                    datas.add(item);
                }

                payInfoItemView.initViewByData(mContext, datas);

                SkipModel skipModel = null;
                if (confirmOrder.getCouponLink() != null) {
                    skipModel = confirmOrder.getCouponLink().getSkipModel();

                }
                if (couponPosition != -1) {
                    couponText = payInfoItemView.getContentViewByIndex(couponPosition);
                    if (couponText != null) {
                        final SkipModel finalSkipModel = skipModel;
                        couponText.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                            @Override
                            public void onClickWithoutDoubleCheck(View v) {
                                StatisticsUtil.onEvent(mContext, "vip", EventContants.couponClickEvent());
                                // Request code 1000 is the one onActivityResult handles to read
                                // back the picked coupon.
                                payController.routeAfterPay(1000, 4, finalSkipModel);
                            }
                        }));
                    }
                }
            }

            final List<ConfirmOrderReq.PayMethod> payMethods = confirmOrder.getPayMethods();
            // The list is shown only when the order needs payment and has methods; otherwise it is
            // hidden, and payType and selectedIndex keep their earlier values.
            if (Util.getCount(payMethods) > 0 && confirmOrder.isNeedPay()) {
                int index = 0;
                for (ConfirmOrderReq.PayMethod payMethod : payMethods) {
                    // A method with no icon gets a local drawable id stored as a string;
                    // PayAdapter.getView parses it back and uses it as a resource when it is
                    // positive, and otherwise loads the value as an image.
                    if (TextUtils.isEmpty(payMethod.getIcon())) {
                        int icon = PayUtil.getPayChannelIcon(payMethod.getPayType());
                        if (icon > 0) {
                            payMethod.setIcon(String.valueOf(icon));
                        }
                    }
                    // If several methods are marked selected, the last one wins; if none is,
                    // selectedIndex and payType keep their earlier values.
                    if (payMethod.isSelected()) {
                        selectedIndex = index;
                        payType = payMethod.getPayType();
                    }
                    index++;
                }
                final PayAdapter adapter = new PayAdapter(payMethods);
                payTypeList.setAdapter(adapter);

                payTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        StatisticsUtil.onItemClick(parent, view, position, id);
                        // Tapping the current row does nothing; a new row updates selectedIndex
                        // for the check marks and payType for payOnClick.
                        if (selectedIndex != position) {
                            selectedIndex = position;

                            ConfirmOrderReq.PayMethod payMethod = Util.getItem(payMethods, position);
                            if (payMethod != null) {
                                payType = payMethod.getPayType();
                            }

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                payTypeList.setVisibility(View.VISIBLE);
            } else {
                payTypeList.setVisibility(View.GONE);
            }

            ComponentModel protocolMode = confirmOrder.getProtocolLink();
            ruleView.setVisibility(protocolMode != null ? View.VISIBLE : View.GONE);

            // hasProtocol is set true only here, so once any order had a protocol link, the
            // agreement check stays required for later orders as well.
            if (protocolMode != null) {
                agreementText.setText(protocolMode.getText());
                agreementCheck.setChecked(protocolMode.isChecked());
                hasProtocol = true;
            }

            // The controller is created on the first bind, and later binds reuse the same
            // instance.
            if (payController == null) {
                payController = new PayControllerUtil(mContext, isNewPayFlow(), this);
            }
            payController.setPayInfo(confirmOrder, mPayControlInfo);
            payController.setSkipModels(mPayControlInfo.getAfterPay(), mPayControlInfo.getCancelPay());
            payController.updateCouponCode(couponId, false);
            payController.setLoading(mIsBind);
        }
    }

    /**
     * Callback from the pay controller; only proPkgId and couponValue are used. The no-coupon
     * label is chosen by the activity's couponId field, not by the couponId argument, and mPayId
     * is stored even while finishing.
     */
    @Override
    public void updatePayInfo(String orderCode, String productCode, String productName, String productIconId, String orderPrice, String orderPriceExt, String payButtonText, String couponId, String couponValue, boolean needPay, boolean hasAmount, int proPkgId) {
        this.mPayId = proPkgId;

        if (isFinishing()) {
            return;
        }

        if (couponText != null) {
            if ("0".equals(this.couponId)) {
                couponText.setText("不使用优惠券");
            } else {
                couponText.setText(TextUtils.isEmpty(couponValue) ? "" : couponValue);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_pay_new;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        overridePendingTransition(R.anim.bottom_to_top, 0);

        // Views are found before initPage because it writes to them. This listener ties
        // payButton's enabled state to the agreement tick, which is how the disable in payOnClick
        // gets undone.
        agreementCheck = findViewById(R.id.pay_agreement);
        agreementCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() { // 设置CheckBox选择监听器
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                payButton.setEnabled(isChecked);
            }
        });

        titleText = findViewById(R.id.pay_title);
        proNameText = findViewById(R.id.proNameContent);

        priceText = findViewById(R.id.simple_price);
        priceSuffixText = findViewById(R.id.simple_price_suffix);

        payInfoItemView = findViewById(R.id.pay_info_item_view);

        payTypeList = findViewById(R.id.pay_type_list);

        ruleView = findViewById(R.id.rule_view);
        agreementText = findViewById(R.id.pay_agreement_text);

        payButton = findViewById(R.id.pay_ok);

        initPage(true);
    }

    @Override
    public void finish() {
        super.finish();

        // The exit animation is applied after super.finish and mirrors the enter animation set in
        // onCreate.
        overridePendingTransition(0, R.anim.top_to_bottom);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Re-requests with setCoupon false, so couponId resets to the pay info's coupon.
        requestConfirmOrder(false, "refresh");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // payController stays null when no order was ever bound.
        if (payController != null) {
            payController.unregisterPayReceiver();
        }
    }

    public void onCloseClick(View view) {
        finish();
    }

    public void agreementOnClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // Opens the order's protocol target when it has one, and the default rules page otherwise.
        if (confirmOrder != null && confirmOrder.getProtocolLink() != null && confirmOrder.getProtocolLink().getSkipModel() != null) {
            ComponentModelUtil.openSkip(mContext, confirmOrder.getProtocolLink().getSkipModel());
        } else {
            RouterUtil.openWebPageSimple("会员服务规则", Url.PROVISIONS_URL);
        }
    }

    public void layoutOnClick(View v) {

    }

    public void bottomLayoutOnClick(View v) {

    }

    /**
     * Checks run in this order: debounce, agreement gate, statistics, then payment. Statistics are
     * sent even when no controller exists yet, and in that case no payment starts.
     */
    public void payOnClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        if (hasProtocol && isNewPayFlow() && !agreementCheck.isChecked()) {
            if (confirmOrder != null && confirmOrder.getProtocolLink() != null && !TextUtils.isEmpty(confirmOrder.getProtocolLink().getName())) {
                ToastUtil.show(mContext, "" + confirmOrder.getProtocolLink().getName());
            } else {
                ToastUtil.show(mContext, "请先同意会员服务规则");
            }
            // The button stays disabled until the checkbox listener re-enables it when the user
            // ticks the agreement.
            payButton.setEnabled(false);
            return;
        }

        // mPayBizType 2 gets its own fixed event label.
        StatisticsUtil.onEvent(mContext, PayUtil.getSourcePage(mPayBizType), mPayBizType == 2 ? "选择支付页下一步点击" : EventContants.nextStepClickEvent());

        StatisticsUtil.onGioVipPageNextEvent(mPayBizType, "" + mPayId, payController != null ? payController.getOrderPriceValue() : "");
        if (payController == null) {
            return;
        }

        if (isNewPayFlow()) {
            payController.payByMethod(payType);
        } else {
            payController.payByType(selectedIndex);
        }
        LogUtil.i(TAG, "payOnClick mPayId[" + mPayId + "] mPayBizType[" + mPayBizType + "]");
    }

    // Always uses the confirm-order pay flow
    private boolean isNewPayFlow() {
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reads the same extras as the injector, but parses content as JSON directly and uses 0
        // and false as defaults instead of the current field values.
        mPayControlInfo = Util.parseJson(intent.getStringExtra("content"), PayControlInfo.class);
        mContentStr = intent.getStringExtra("param");
        mPayBizType = intent.getIntExtra("pay_biz_type", 0);
        mPayId = intent.getIntExtra("pay_id", 0);
        mFrom = intent.getStringExtra("from");
        mIsBind = intent.getBooleanExtra("bind", false);

        initPage(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Matches the request code used by the coupon row click.
                case 1000:
                    String code = data.getStringExtra("");

                    // An empty result means no coupon: couponId becomes "0", and the label changes
                    // at once, before the new order arrives.
                    if (TextUtils.isEmpty(code)) {
                        couponId = "0";
                        if (couponText != null) {
                            couponText.setText("不使用优惠券");
                        }
                    } else {
                        couponId = code;
                    }

                    // setCoupon true keeps the couponId just chosen instead of resetting it from
                    // the pay info.
                    requestConfirmOrder(true, "onActivityResult");
                    break;
            }
        }
    }

    @Override
    protected boolean showBackDialog() {
        // Returns true only in the other flow with mPayBizType 1, after closing the page;
        // otherwise it returns false.
        if (!isNewPayFlow()) {
            if (mPayBizType == 1) {
                onCloseClick(null);
                return true;
            }
        }

        return false;
    }

    /**
     * List adapter over the order's pay methods. It reads the activity's selectedIndex on every
     * getView call, so notifyDataSetChanged is enough to move the check mark.
     */
    private class PayAdapter extends BaseAdapter {

        private LayoutInflater inflater = LayoutInflater.from(mContext);

        private List<ConfirmOrderReq.PayMethod> payMethods;

        public PayAdapter(List<ConfirmOrderReq.PayMethod> payMethods) {
            this.payMethods = payMethods;
        }

        @Override
        public int getCount() {
            // In the other flow the list always has two fixed rows.
            return isNewPayFlow() ? Util.getCount(payMethods) : 2;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            View layout;
            ImageView icon;
            CheckBox check;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;

            // The holder is stored as the view's tag on first inflate and reused when a row view
            // is recycled.
            if (view == null) {
                view = inflater.inflate(isNewPayFlow() ? R.layout.pay_type_item_2 : R.layout.pay_type_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.layout = view.findViewById(R.id.pay_type_item_layout);
                viewHolder.icon = view.findViewById(R.id.pay_type_item_image);
                viewHolder.check = view.findViewById(R.id.pay_type_item_check);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            if (isNewPayFlow()) {
                ConfirmOrderReq.PayMethod payMethod = Util.getItem(payMethods, position);
                if (payMethod != null) {
                    // Example: the icon "123" parses to 123 and is used as a drawable resource id;
                    // any value that does not parse to a positive int goes through ImageUtil.
                    if (!TextUtils.isEmpty(payMethod.getIcon()) && Util.parseInt(payMethod.getIcon()) > 0) {
                        viewHolder.icon.setImageResource(Util.parseInt(payMethod.getIcon()));
                    } else {
                        ImageUtil.displayImage(payMethod.getIcon(), viewHolder.icon);
                    }
                }
            } else {
                // 微信支付方式
                if (position == 0) {
                    // Row 0 and row 1 get fixed icons, and the second row is padded 6 on the left.
                    viewHolder.icon.setImageResource(R.drawable.consult_pay_weixin);
                    viewHolder.layout.setPadding(0, 0, 0, 0);
                } else {
                    viewHolder.icon.setImageResource(R.drawable.consult_pay_ali);
                    viewHolder.layout.setPadding(6, 0, 0, 0);
                }
            }

            // Both the checkbox and the row's selected state follow selectedIndex, so only the row
            // at that position is marked.
            viewHolder.check.setChecked(selectedIndex == position);
            viewHolder.layout.setSelected(selectedIndex == position);
            return view;
        }

    }
}
