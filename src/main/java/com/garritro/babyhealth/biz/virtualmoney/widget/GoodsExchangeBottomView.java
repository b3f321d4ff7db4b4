/*
 * Drives the bottom bar of a goods exchange screen. It shows the bean price, an optional cash
 * price, the remaining stock, and either the exchange button or the pay action for a pending
 * order; when the goods are offline it shows an offline panel instead. updateContentView stores
 * the goods id and the button response that the click handlers and requests read later. Tapping
 * the main button passes its skip model to ComponentModelUtil with this view as callback, and
 * dynamicButtonClick then runs pre-exchange for code "10001" or exchange for "10003". Exchange
 * sets a refresh flag that the host reads and clears through isNeedRefresh and setIsNeedRefresh.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.virtualmoney.GoodsDetailDialog;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentClickListener;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.ymall.ExchangeGoods;
import com.garritro.lib.api.ymall.GetGoodsButton;
import com.garritro.lib.api.ymall.PreExchangeGoods;
import com.garritro.lib.api.ymallorder.CancelOrder;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.ManualOperation;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 兑换底部
 */
public class GoodsExchangeBottomView extends BaseRelativeLayout implements WithoutDoubleClickCheckListener.OnClickListener, ComponentClickListener {
	private View mPriceRootView;
	private TextView mBtn;
	private TextView mPrice;
	private TextView mPlus;
	private TextView mBeanCount;
	private TextView mUnit;
	private TextView mLeftCount;
	private TextView mCancelView;
	private TextView mPayView;

	private int mGoodsId;
	/**
	 * Holds the last non-offline response. It stays null until one arrives and keeps its earlier
	 * value when an offline response is bound.
	 */
	private GetGoodsButton.GetGoodsButtonRsp mInfo;

	/**
	 * Becomes true on the first updateContentView call, even when that call passes null info.
	 */
	private boolean mIsAdded = false;
	/**
	 * Set only when an exchange response opened a follow-up page.
	 */
	private boolean mIsNeedRefresh = false;

	private View mOfflineView;


	/**
	 * Replaces the bean count text with the VIP amount from the stored response. It leaves the
	 * text size as updateContentView set it and does nothing before a response has been stored.
	 */
	public void updateVipBeanCount() {
		if (mBeanCount != null && mInfo != null) {
			mBeanCount.setText(String.valueOf(mInfo.getVipYuanDou()));
		}
	}


	public GoodsExchangeBottomView(Context context) {
		this(context, null);
	}

	public GoodsExchangeBottomView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoodsExchangeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// With attachToRoot true, inflate returns this layout itself, so the lookups below search
		// the freshly added children.
		View view = LayoutInflater.from(context).inflate(R.layout.exchange_bottom_view, this, true);
		if (view != null) {
			mPriceRootView = view.findViewById(R.id.price_root_view);
			mPrice = (TextView) view.findViewById(R.id.price);
			mPlus = (TextView) view.findViewById(R.id.plus);
			mBeanCount = (TextView) view.findViewById(R.id.bean_count);
			mUnit = (TextView) view.findViewById(R.id.unit);
			mLeftCount = (TextView) view.findViewById(R.id.left_count);
			mBtn = (TextView) view.findViewById(R.id.btn);
			// The main, cancel and pay views all route taps through the wrapper into
			// onClickWithoutDoubleCheck, which tells them apart by id.
			mBtn.setOnClickListener(new WithoutDoubleClickCheckListener(this));

			mOfflineView = view.findViewById(R.id.offline);
			mCancelView = (TextView) view.findViewById(R.id.cancel_pay);
			mCancelView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
			mPayView = (TextView) view.findViewById(R.id.to_pay);
			mPayView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
		}
	}

	public void updateContentView(GetGoodsButton.GetGoodsButtonRsp info, int goodsId) {
		// The goods id and the added flag are updated even when info is null; in that case no view
		// is touched.
		mGoodsId = goodsId;
		mIsAdded = true;
		if (info != null) {
			// Offline hides the price area and shows the offline panel, and the rest of the
			// binding is skipped.
			int priceRootVisibility = info.isOffline() ? View.GONE : View.VISIBLE;
			mPriceRootView.setVisibility(priceRootVisibility);
			VdsAgent.onSetViewVisibility(mPriceRootView, priceRootVisibility);
			int offlineVisibility = info.isOffline() ? View.VISIBLE : View.GONE;
			mOfflineView.setVisibility(offlineVisibility);
			VdsAgent.onSetViewVisibility(mOfflineView, offlineVisibility);
			if (!info.isOffline()) {
				mInfo = info;
				// With otherPrice "9.9", the bar shows "¥9.9" followed by the plus sign, and the
				// bean count and unit drop to 12sp. With an empty otherPrice, the price and plus
				// sign are hidden, the bean count becomes 17sp and the unit 14sp.
				boolean showPrice = !TextUtils.isEmpty(info.getOtherPrice());
				if (showPrice) {
					mPrice.setText("¥" + info.getOtherPrice());
					mPrice.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(mPrice, View.VISIBLE);
				} else {
					mPrice.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(mPrice, View.GONE);
				}
				int plusVisibility = showPrice ? View.VISIBLE : View.GONE;
				mPlus.setVisibility(plusVisibility);
				VdsAgent.onSetViewVisibility(mPlus, plusVisibility);
				mBeanCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, showPrice ? 12 : 17);
				mBeanCount.setText(String.valueOf(info.getYuanDou()));
				mBeanCount.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mBeanCount, View.VISIBLE);
				mUnit.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mUnit, View.VISIBLE);
				mUnit.setTextSize(TypedValue.COMPLEX_UNIT_SP, showPrice ? 12 : 14);
				mLeftCount.setText(Util.getFormatString(getContext().getResources().getString(R.string.left_count_format), info.getStock()));
				ComponentModelUtil.applyComponentStyle(info.getPreExchangeButton(), mBtn);
				// Order status 0 together with a non-empty order code counts as a pending payment.
				// The pay view appears and the main button turns INVISIBLE, which keeps its space
				// in the layout; any other state hides the pay view and shows the button.
				if (info.getOrderStatus() == 0 && !TextUtils.isEmpty(info.getOrderCode())) {
					mPayView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(mPayView, View.VISIBLE);
					mBtn.setVisibility(View.INVISIBLE);
					VdsAgent.onSetViewVisibility(mBtn, View.INVISIBLE);
				} else {
					mPayView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(mPayView, View.GONE);
					mBtn.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(mBtn, View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void dynamicButtonClick(String code) {
		// Without a network connection only a toast is shown; codes other than the two listed do
		// nothing.
		if (Util.hasNetwork(getContext())) {
			switch (code) {
				case "10001":
					preExchange();
					break;
				case "10003":
					exchange();
					break;
			}
		} else {
			ToastUtil.show(getContext(), R.string.no_network);
		}
	}

	@Override
	public void onClickWithoutDoubleCheck(View v) {
		int id = v.getId();
		// When Util.needLogin returns true, every tap is dropped before its id is checked.
		if (Util.needLogin(getContext())) {
			return;
		}
		if (id == R.id.btn) {
			// The main button acts only when a response with a pre-exchange button is stored.
			if (mInfo != null && mInfo.getPreExchangeButton() != null) {
				ComponentModelUtil.skipByModelType(getContext(), mInfo.getPreExchangeButton().getSkipModel(), true, this);
			}
		} else if (id == R.id.cancel_pay) {
			// The cancel request is sent only after the user confirms in this dialog; the second
			// button just closes it.
			DialogUtil.showCustomAlertDialog(getContext(), "确认要取消兑换吗？取消后将返还园豆", null, "确认取消", new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					DialogUtil.cancelDialog(v);
					// The request reads the order code from mInfo without a null check, so it
					// relies on a non-offline response having been bound first.
					new CancelOrder(mGoodsId, mInfo.getOrderCode()).request(getContext(), new APIBase.ResponseListener<APIEmptyResponseData>() {
						@Override
						public void onSuccess(APIEmptyResponseData data, String url, String errorCode, String errorDescription, boolean success) {
							if (success) {
								((Activity) getContext()).finish();
								BaseBroadcastUtil.sendCancelOrderBroadcast(getContext(), mGoodsId, mInfo.getOrderCode());
							}
						}

						@Override
						public void onFailure(int e, String errorMsg) {

						}

						// Plain failures are ignored here; only exception failures are reported
						// through ResponseErrorNotifier.
						@Override
						public void onFailureWithException(String tag, Exception e) {
							ResponseErrorNotifier.notifyError(this, tag, e);
						}
					});
				}
			}, "我再想想", new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					StatisticsUtil.onClick(v);
					DialogUtil.cancelDialog(v);
				}
			}, true);
		} else if (id == R.id.to_pay) {
			// The pay view is only made visible in the branch that also stores mInfo, so mInfo is
			// set whenever this view can be tapped.
			if (mInfo.getPaySkipModel() != null) {
				EventBusUtil.post(new ManualOperation());
				ComponentModelUtil.openSkip(getContext(), mInfo.getPaySkipModel());
			}
		}
	}

	/**
	 * 	兑换
	 */
	private void exchange() {
		new ExchangeGoods(mGoodsId).request(getContext(), new APIBase.ResponseListener<ExchangeGoods.ExchangeGoodsRsp>() {
			@Override
			public void onSuccess(ExchangeGoods.ExchangeGoodsRsp data, String url, String errorCode, String errorDescription, boolean success) {
				if (data != null) {
					// The refresh flag is raised only when the response carries a page to open.
					if (data.getSkipModel() != null) {
						ComponentModelUtil.openSkip(getContext(), data.getSkipModel());
						mIsNeedRefresh = true;
					}
				}
			}

			@Override
			public void onFailure(int e, String errorMsg) {

			}

			@Override
			public void onFailureWithException(String tag, Exception e) {
				ResponseErrorNotifier.notifyError(this, tag, e);
			}
		});
	}

	/**
	 * 	预兑换
	 */
	private void preExchange() {
		new PreExchangeGoods(mGoodsId).request(getContext(), new APIBase.ResponseListener<PreExchangeGoods.PreExchangeGoodsRsp>() {
			@Override
			public void onSuccess(PreExchangeGoods.PreExchangeGoodsRsp data, String url, String errorCode, String errorDescription, boolean success) {
				if (data != null) {
					// A returned dialog takes precedence; it receives this view as its
					// ComponentClickListener. Only without a dialog does an ok response lead to
					// the payment page, and only when a pay skip model was stored.
					if (data.getDialog() != null) {
						GoodsDetailDialog.showGoodsDetailDialog(getContext(), data.getDialog(), GoodsExchangeBottomView.this);
					} else if (data.isOk() && mInfo.getPaySkipModel() != null) {
						ComponentModelUtil.openSkip(getContext(), mInfo.getPaySkipModel());
					}
				}
			}

			@Override
			public void onFailure(int e, String errorMsg) {

			}

			@Override
			public void onFailureWithException(String tag, Exception e) {
				ResponseErrorNotifier.notifyError(this, tag, e);
			}
		});
	}

	public boolean isAdded() {
		return mIsAdded;
	}

	public boolean isNeedRefresh() {
		return mIsNeedRefresh;
	}

	public void setIsNeedRefresh(boolean isNeedRefresh) {
		this.mIsNeedRefresh = isNeedRefresh;
	}
}
