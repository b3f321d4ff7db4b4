/*
 * Shows a bottom purchase bar for content that can be bought through membership or as a single
 * item, and sends its button tap to one of several flows. updateBottomUIByType stores the buy
 * info, type and url in fields. It then either hides the price area and returns true, or, for the
 * VIP-and-single-sell type, fills the prices through updateViews. The click handler set up in init
 * reads those same fields later, so a tap acts on whatever the last update call stored. The static
 * openPay and getPriceString are shared with ComposePayPrepareView.
 */
package com.garritro.biz.vip;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.biz.vip.model.OtherInfoBean;
import com.garritro.lib.R;
import com.garritro.lib.api.pay.PayControlInfo;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.databinding.ComposeBuyBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.text.DecimalFormat;

/**
 * 组合购买提示
 */
public class ComposeBuyView extends BaseFrameLayout {

	private ComposeBuyBinding binding;
	/**
	 * Format string from R.string.price_info; each price is placed into it after getPriceString
	 * has formatted it.
	 */
	private String priceFormat;
	/**
	 * type, url and buyInfo hold the values from the last updateBottomUIByType call and are read
	 * by the click handler; type stays TYPE_NORMAL (0) until that first call.
	 */
	private int type;
	private String url;
	private ComposeBuyInfo buyInfo;
	/**
	 * Set only by the six-argument update overload and kept across later five-argument calls; when
	 * it is non-null it decides price visibility and button text in updateViews.
	 */
	private OtherInfoBean otherInfo;

	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_VIP_ONLY = 1;
	public static final int TYPE_VIP_AND_SINGLE_SELL = 2;

	public interface BtnClickListener {
		void onButtonClick();
	}

	/**
	 * When set, it takes over the tap for every type except single-sell, and for single-sell
	 * content that is already bought or has no buy info.
	 */
	private BtnClickListener btnClickListener;

	public void setBtnClickListener(BtnClickListener btnClickListener) {
		this.btnClickListener = btnClickListener;
	}

	/**
	 * Always gives two decimals with a leading digit, e.g. 9.5f gives "9.50" and 0.2f gives
	 * "0.20"; the decimal sign follows the default locale.
	 */
	public static String getPriceString(float price) {
		return new DecimalFormat("0.00").format(price);
	}

	public ComposeBuyView(Context context) {
		this(context, null);
	}

	public ComposeBuyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ComposeBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Inflated with attachToParent set to false and then added with addView, so the layout
		// root becomes a child of this frame.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.compose_buy, this, false);
		if (binding != null) {
			addView(binding.getRoot());
			binding.btnView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                // Single-sell type: a bought item or missing info goes to the listener, if there
                // is one. Otherwise the tap logs a buy event, then sends guests to registration,
                // members to the single-item payment and non-members to the payment choice screen.
                if (isVipSingleSellType(type)) {
                    if (buyInfo == null || buyInfo.isBuy()) {
					    if (btnClickListener != null) {
							btnClickListener.onButtonClick();
						}
					} else {
                        StatisticsUtil.onGioEvent(buyInfo.getStatisticEventNamePrefix() + "_buy",
                                "contentID", buyInfo.getStatisticEventContentId());
                        if (UserInforUtil.isGuest()) {
                            RouterUtil.openRegisterDefault(true);
                        } else {
                            if (buyInfo.isVip()) {
								//去补差价
                                StatisticsUtil.onGioEvent(buyInfo.getStatisticEventNamePrefix() + "_deblocking",
                                        "contentID", buyInfo.getStatisticEventContentId());
                                // The context passed is null, so if the single-buy details or
                                // their bizArgs are missing, no toast is shown and the tap does
                                // nothing.
                                openPay(null, buyInfo, true);

							} else {
								//去开通会员
								RouterUtil.openPayPrepare(buyInfo);
							}
                        }
					}
				} else {
					if (btnClickListener != null) {
						btnClickListener.onButtonClick();
					} else {
						// Without a listener, the tap opens the membership purchase for the url
						// stored by the last update.
						RouterUtil.openVipBuyByQuery(url);
					}
				}
			}));
		}

		priceFormat = context.getResources().getString(R.string.price_info);
	}

	/**
	 * isOneBuy picks the single-item details, otherwise the membership-combo details. Payment
	 * opens only when those details have non-empty bizArgs, and it carries the after-pay jump
	 * parsed from JSON. A null buyInfo does nothing.
	 */
	public static void openPay(Context context, ComposeBuyInfo buyInfo, boolean isOneBuy) {
		if (buyInfo != null) {
            PayControlInfo payControlInfo = new PayControlInfo();
            ComposeBuyInfo.ComposeBuyInfoDetail info;
			if (isOneBuy) {
                info = buyInfo.getSingleBuyInfo();
			} else {
				info = buyInfo.getComposeVipBuyInfo();
			}
            if (info == null || TextUtils.isEmpty(info.getBizArgs())) {
                if (context != null) {
                    ToastUtil.show(context, R.string.invalid_params);
                }
            } else {
                payControlInfo.setBizArgs(info.getBizArgs());
                payControlInfo.setAfterPayModel(Util.parseJson(info.getAfterPay(), SkipModel.class));
                RouterUtil.openPayOrderWithCallback(context, payControlInfo, buyInfo.isBindPhone());
            }
		}
	}

	/**
	 * 更新底部提示文字
	 */
	public boolean updateBottomUIByType(ComposeBuyInfo composeBuyInfo, int type,
										boolean isPreview, boolean isVip, String url, OtherInfoBean otherInfo) {
		this.otherInfo = otherInfo;
		return updateBottomUIByType(composeBuyInfo, type, isPreview, isVip, url);
	}

	/**
     * 更新底部提示文字
     */
    public boolean updateBottomUIByType(ComposeBuyInfo composeBuyInfo, int type,
                             boolean isPreview, boolean isVip, String url) {
		// Fields are saved before any early return, so the click handler uses the new values even
		// when the price area is hidden.
		this.buyInfo = composeBuyInfo;
		this.type = type;
		this.url = url;

		// Returns true and hides only the price view for the normal type, a preview, a member
		// viewing member-only content, or content already bought. E.g. type 2, not a preview, not
		// bought: updateViews fills the prices and false is returned.
		if(type == TYPE_NORMAL || isPreview || (type == TYPE_VIP_ONLY && isVip)
				|| (composeBuyInfo != null && composeBuyInfo.isBuy())) {
			if (binding.priceView != null) {
				binding.priceView.setVisibility(GONE);
			}
            return true;
		}
        if (type == TYPE_VIP_AND_SINGLE_SELL) {
            updateViews(type, isVip);
        }
        return false;
	}

	public TextView getTipView() {
		return binding.tip;
	}

	public void setTwoLineBtnInfo(String info) {
		setTwoLineBtnInfo(info, null);
	}

	public void setTwoLineBtnInfo(String info, GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarnInfo) {
		if (binding.btnView != null) {
			binding.btnView.setText(info, vipWarnInfo);
		}
	}

	public void setBtnBackgroundResource(int backgroundResource) {
		if (binding.btnView != null) {
			binding.btnView.setBackgroundResource(backgroundResource);
		}
	}

	private void updateViews(int type, boolean vip) {
        boolean buy = isVipSingleSellType(type);
		if (binding == null) {
			return;
		}
		if (binding.tip != null && buy) {
			binding.tip.setVisibility(GONE);
		}
		String btnInfo = "";
		if (binding.priceView != null) {
			if (otherInfo != null) {
				// With otherInfo, the price area is shown only for button style 1, and its button
				// text replaces the default; an empty text keeps "立即购买".
				binding.priceView.setVisibility(otherInfo.getButtonStyleType() == 1 && buy ? VISIBLE : GONE);
				if (buy) {
					btnInfo = otherInfo.getButtonText();
				}
			} else {
				binding.priceView.setVisibility(buy ? VISIBLE : GONE);
			}
		}
		if (buy) {
			binding.btnView.setText(Util.isNotEmpty(btnInfo) ? btnInfo : "立即购买", null);
		}
		if (buyInfo != null) {
			ComposeBuyInfo.ComposeBuyInfoDetail buyInfo = this.buyInfo.getSingleBuyInfo();
			if (buy && buyInfo != null) {
				if (binding.sellPrice != null) {
					// Members see the member price plus the normal price struck through; others
					// see the normal price and a member-price hint. E.g. price 30, vipPrice 20,
					// discount 10, member: 20.00, struck 30.00, and "会员已减" with 10.00.
					binding.sellPrice.setText(Util.getFormatString(priceFormat, getPriceString(vip ? buyInfo.getVipPrice() : buyInfo.getPrice())));
				}
				if (binding.normalPrice != null) {
					binding.normalPrice.setVisibility(vip ? VISIBLE : GONE);
					binding.normalPrice.setText(Util.getFormatString(priceFormat, getPriceString(buyInfo.getPrice())));
					binding.normalPrice.getPaint().setAntiAlias(true);
					binding.normalPrice.getPaint().setFlags(binding.normalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
				if (binding.bottomInfo != null) {
					binding.bottomInfo.setText(vip ? ("会员已减 " + Util.getFormatString(priceFormat, getPriceString(buyInfo.getDiscount()))) : ("会员价 " + Util.getFormatString(priceFormat, getPriceString(buyInfo.getVipPrice()))));
					binding.bottomInfo.setVisibility(VISIBLE);
				}
			}
		}
	}

	private boolean isVipSingleSellType(int type) {
		return type == TYPE_VIP_AND_SINGLE_SELL;
	}
}
