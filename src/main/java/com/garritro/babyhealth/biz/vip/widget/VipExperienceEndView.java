/*
 * Builds the overlay shown when a trial playback ends, offering either a membership button or
 * purchase buttons for the course. The layout is inflated in onFinishInflate, so dataBinding
 * exists only after inflation. Callers then set the listener and jump target, and may pass a
 * ComposeBuyInfo to updateUIBy, which switches the view from the membership prompt to price
 * buttons. Click handlers read paySkipModel, payUrl, buyInfo and listener when the click happens,
 * so values set later still apply. The background height follows orientation through
 * onConfigurationChanged.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.lecture.widget.PlayerControlView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.VipExperienceEndBinding;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VipExperienceEndView extends BaseRelativeLayout {

    /**
     * Null until onFinishInflate runs; setVipText skips its work while it is null.
     */
    private VipExperienceEndBinding dataBinding;

    /**
     * JSON jump description; when it is non-empty it wins over payUrl for the membership button.
     */
    private String paySkipModel;

    /**
     * Only checked for emptiness here: a non-empty value makes the membership button pass the
     * click to listener instead of opening anything itself.
     */
    private String payUrl;

    private PlayerControlView.PlayControlViewListener listener;

    /**
     * Last value given to updateUIBy, possibly null; the purchase buttons pass it unchanged to
     * ComposeBuyView.openPay.
     */
    private ComposeBuyInfo buyInfo;

    /**
     * Format resource read once in the constructor and filled with a price string for every price
     * label.
     */
    private String priceFormat;

    public VipExperienceEndView(Context context) {
        this(context, null);
    }

    public VipExperienceEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipExperienceEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        priceFormat = context.getResources().getString(R.string.price_info);
    }

    /**
     * Landscape uses the real screen height; portrait uses a 16:9 strip of the real width, e.g. a
     * 1080 px wide screen gives 1080*9/16 = 607 px with integer division. The params object is
     * changed in place, and this method requests no layout itself.
     */
    private void updateBgLayoutParams(boolean landscape) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataBinding.vipExperienceBg.getLayoutParams();
        if (null != params) {
            params.height = landscape ? ScreenUtil.getRealHight(getContext()) : ScreenUtil.getRealWidth(getContext()) * 9 / 16;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateBgLayoutParams(landscape);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.vip_experience_end, this, false);
        if (null != dataBinding) {
            addView(dataBinding.getRoot());
            // Starts with the portrait 16:9 height; only onConfigurationChanged changes it
            // afterwards.
            updateBgLayoutParams(false);
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.vip_play_bg), dataBinding.vipExperienceBg);
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.vip_xiaoyuanzi), dataBinding.icLogo);
            // Membership button: a skip model opens its jump directly; otherwise a non-empty
            // payUrl hands the click to listener.onTipViewClick; with neither set, the click does
            // nothing.
            dataBinding.beVip.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if (!TextUtils.isEmpty(paySkipModel)) {
                    ComponentModelUtil.openSkipFromJson(getContext(), paySkipModel);
                } else if (!TextUtils.isEmpty(payUrl)) {
                    if (null != listener) {
                        listener.onTipViewClick(v);
                    }
                }
            }));
            // Purchase button shown to members; it passes true, as singleBuy below does, while
            // composeBuyView passes false.
            dataBinding.vipSingleBuy.setOnClickListener(new WithoutDoubleClickCheckListener(v -> ComposeBuyView.openPay(null, buyInfo, true)));
            dataBinding.singleBuy.setOnClickListener(new WithoutDoubleClickCheckListener(v -> ComposeBuyView.openPay(null, buyInfo, true)));
            // Combined offer: opens payment with false, then tells listener the play tip was
            // dismissed, which the single-buy buttons do not do.
            dataBinding.composeBuyView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                ComposeBuyView.openPay(null, buyInfo, false);
                if (null != listener) {
                    listener.onPlayTipDismissed();
                }
            }));
        }
        // the overlay consumes clicks on itself
        setOnClickListener(v -> VdsAgent.lambdaOnClick(v));
    }

    public void setListener(PlayerControlView.PlayControlViewListener listener) {
        this.listener = listener;
    }

    /**
     * Both values are stored as given, including null or empty; the beVip handler chooses between
     * them at click time.
     */
    public void setPaySkipModel(String paySkipModel, String paySkipUrl) {
        this.paySkipModel = paySkipModel;
        payUrl = paySkipUrl;
    }

    /**
     * Empty text is ignored so the current label stays; calls made before inflation are dropped
     * too.
     */
    public void setVipText(String vipText) {
        if (!TextUtils.isEmpty(vipText) && null != dataBinding) {
            dataBinding.beVip.setText(vipText);
        }
    }

    /**
     * A null composeBuyInfo clears buyInfo but leaves all visibility as it was. A non-null one
     * hides the logo and membership button and shows composeView. Members then see only
     * vipSingleBuy at the member price; non-members see composeBuyView and singleBuy. Each
     * visibility change is also reported to VdsAgent.
     */
    public void updateUIBy(ComposeBuyInfo composeBuyInfo) {
        this.buyInfo = composeBuyInfo;
        if (null != composeBuyInfo) {
            dataBinding.icLogo.setVisibility(View.GONE);
            dataBinding.beVip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dataBinding.beVip, View.GONE);
            dataBinding.tipText.setText("试看结束，观看完整版请");
            dataBinding.composeView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.composeView, View.VISIBLE);
            if (composeBuyInfo.isVip()) {
                ComposeBuyInfo.ComposeBuyInfoDetail singleBuyInfo = composeBuyInfo.getSingleBuyInfo();
                dataBinding.vipSingleBuy.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dataBinding.vipSingleBuy, View.VISIBLE);
                dataBinding.composeBuyView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.composeBuyView, View.GONE);
                dataBinding.singleBuy.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.singleBuy, View.GONE);
                // Without single-buy details vipSingleBuy keeps the text it already had.
                if (null != singleBuyInfo) {
                    dataBinding.vipSingleBuy.setText(Util.getFormatString(priceFormat, ComposeBuyView.getPriceString(singleBuyInfo.getVipPrice())) + " 购买单课");
                }
            } else {
                ComposeBuyInfo.ComposeBuyInfoDetail composeBuyInfoDetail = composeBuyInfo.getComposeVipBuyInfo();
                dataBinding.vipSingleBuy.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(dataBinding.vipSingleBuy, View.GONE);

                dataBinding.composeBuyView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dataBinding.composeBuyView, View.VISIBLE);
                if (null != composeBuyInfoDetail) {
                    // Discount label built from the combined detail's discount value.
                    dataBinding.composeInfoView.setText("加入会员，立减 " + Util.getFormatString(priceFormat, ComposeBuyView.getPriceString(composeBuyInfoDetail.getDiscount())));
                    ComposeBuyInfo.ComposeBuyInfoDetail singleBuyInfo = composeBuyInfo.getSingleBuyInfo();
                    // The struck-through price comes from the single-buy detail when present,
                    // otherwise from the combined detail; discountView gets getPrice directly,
                    // while singleBuy gets it through getPriceString.
                    if (null != singleBuyInfo) {
                        dataBinding.discountView.setText(Util.getFormatString(priceFormat, singleBuyInfo.getPrice()));
                        dataBinding.singleBuy.setText(Util.getFormatString(priceFormat, ComposeBuyView.getPriceString(singleBuyInfo.getPrice())) +  " 购买单课");
                    } else {
                        dataBinding.discountView.setText(Util.getFormatString(priceFormat, composeBuyInfoDetail.getPrice()));
                        dataBinding.singleBuy.setText(Util.getFormatString(priceFormat, ComposeBuyView.getPriceString(composeBuyInfoDetail.getPrice())) +  " 购买单课");
                    }
                    // OR-ing STRIKE_THRU_TEXT_FLAG keeps the flags already on the paint, and
                    // repeated calls leave it set just once.
                    dataBinding.discountView.getPaint().setAntiAlias(true);
                    dataBinding.discountView.getPaint().setFlags(dataBinding.discountView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // singleBuy is shown even when composeBuyInfoDetail is null, keeping its earlier
                // text in that case.
                dataBinding.singleBuy.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dataBinding.singleBuy, View.VISIBLE);
            }
        }
    }
}
