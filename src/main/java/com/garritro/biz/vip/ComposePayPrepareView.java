/*
 * Lets the user choose between joining membership and buying the single item, and both choices go
 * through ComposeBuyView.openPay. initContent stores the buy info and fills in prices and texts.
 * Each choice tap logs an event and then starts payment from that stored info. Tapping outside the
 * content, or on the close view, finishes the hosting screen.
 */
package com.garritro.biz.vip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.garritro.lib.R;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.databinding.ComposePayPrepareBinding;
import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 组合购买之支付选择
 */
public class ComposePayPrepareView extends BaseFrameLayout {

	private ComposePayPrepareBinding binding;
	private String priceFormat;
	private ComposeBuyInfo buyInfo;

	public ComposePayPrepareView(Context context) {
		this(context, null);
	}

	public ComposePayPrepareView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ComposePayPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.compose_pay_prepare, this, false);
		if (binding != null) {
			addView(binding.getRoot());
			binding.rootLayout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> exit(context)));
			// The empty listener consumes taps inside the content, so they do not reach the root
			// layout, whose tap closes the screen.
			binding.contentLayout.setOnClickListener(v -> {});
			binding.closeView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> exit(context)));
			// buyInfo is dereferenced, so a tap is ignored until initContent has set a non-null
			// value.
			binding.vipInfoView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
				if (buyInfo == null) {
					return;
				}
				StatisticsUtil.onGioEvent(buyInfo.getStatisticEventNamePrefix() + "_joinvip",
						"contentID", buyInfo.getStatisticEventContentId());
				// false picks the membership-combo details; because a context is passed here,
				// missing bizArgs shows a toast.
				ComposeBuyView.openPay(context, buyInfo, false);
			}));
			binding.buyInfoView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
				if (buyInfo == null) {
					return;
				}
				StatisticsUtil.onGioEvent(buyInfo.getStatisticEventNamePrefix() + "_buyclass",
						"contentID", buyInfo.getStatisticEventContentId());
				ComposeBuyView.openPay(context, buyInfo, true);
			}));
		}

		priceFormat = context.getResources().getString(R.string.price_info);
	}

	private void exit(Context context) {
		Util.finish(context);
	}


	/**
	 * Each detail block is filled only when it is present. E.g. a single price of 12 puts 12.00 in
	 * the price format and appends " 购买单课" on the button.
	 */
	public void initContent(ComposeBuyInfo buyInfo) {
		this.buyInfo = buyInfo;
		if (buyInfo != null) {
			ComposeBuyInfo.ComposeBuyInfoDetail buyInfoDetail1 = buyInfo.getSingleBuyInfo();
			ComposeBuyInfo.ComposeBuyInfoDetail buyInfoDetail = buyInfo.getComposeVipBuyInfo();
			if (buyInfoDetail1 != null) {
				binding.priceView.setText(Util.getFormatString(priceFormat, ComposeBuyView.getPriceString(buyInfoDetail1.getPrice())));
				binding.buyInfoView.setText(Util.getFormatString(priceFormat, ComposeBuyView.getPriceString(buyInfoDetail1.getPrice())) + " 购买单课");
			}
			ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.vip_des), binding.desImageView);
			if (buyInfoDetail != null) {
				binding.discountView.setText(buyInfoDetail.getDiscountInfo());
				binding.vipInfoView.setText(buyInfoDetail.getBtnText());
			}
		}
	}
}
