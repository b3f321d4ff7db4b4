/*
 * Renders each exchange record as a list row. A row shows the cover image, the name, an optional
 * cash price plus the bean count, the exchange time, a status label, a coupon badge, and pay or
 * cancel buttons chosen by order status and goods type. Rows reuse a ViewHolder kept in the view
 * tag. Each clickable view carries the record in its tag (the cancel button carries the item
 * layout, which carries the record), so one shared click handler can act on it. Cancel and delete
 * requests go to the server, and on success they update or remove the matching record in the
 * adapter's item list.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.ymall.GetExchangeOrders;
import com.garritro.lib.api.ymall.GetExchangeOrders.ExchangeRecord;
import com.garritro.lib.api.ymallorder.CancelOrder;
import com.garritro.lib.api.ymallorder.DeleteGoodsOrderRecord;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.Iterator;

/**
 * Implements the debounced click callback, so the three listener wrappers all route into
 * onClickWithoutDoubleCheck, which chooses the action by view id.
 */
public class VirtualMoneyExchangeAdapter extends BaseRefreshAdapter<GetExchangeOrders.ExchangeRecord> implements
		WithoutDoubleClickCheckListener.OnClickListener {

	/**
	 * Order status codes compared with ExchangeRecord.getStatus(). They are public because the
	 * fragment writes STATUS_CANCELLED and STATUS_SUCCESS into records when it receives
	 * broadcasts.
	 */
	public static final int STATUS_PENDING_PAY = 0;
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_CANCELLED = 2;

	/**
	 * Coupon status codes. Any value above 0 first makes the coupon badge visible in
	 * getContentView, and then the goods-type rule may hide it again.
	 */
	private static final int COUPON_STATUS_NONE = 0;
	public static final int COUPON_UNUSED = 1;
	public static final int COUPON_USED = 2;
	private static final int COUPON_EXPIRED = 3;

	/**
	 * Goods type codes. getGoodsTypeName maps them to analytics labels, and any other value
	 * becomes a labelled "undefined" string that includes the number.
	 */
	private static final int GOODS_TYPE_REAL = 1;
	private static final int GOODS_TYPE_VIRTUAL = 2;

	/**
	 * Value of getVirtualType() for which the coupon badge is hidden regardless of coupon status.
	 */
	private static final int VIRTUAL_ITEM_TYPE = 2;
	private WithoutDoubleClickCheckListener clickListener;

	private int payExchangeSwitch;

	/**
	 * Pixel size read from dimens and passed to Util.getCropImageUrl, so the cover is requested at
	 * the row's image size.
	 */
	private int imageSize;

	/**
	 * One debounced wrapper per clickable view, all delegating to this adapter; the clicked view's
	 * id, not the wrapper, selects the action.
	 */
	private WithoutDoubleClickCheckListener detailClickListener;
	private WithoutDoubleClickCheckListener cancelPayClickListener;
	private WithoutDoubleClickCheckListener toPayClickListener;

	public VirtualMoneyExchangeAdapter(Context context) {
		super(context);
		imageSize = context.getResources().getDimensionPixelSize(R.dimen.virtual_money_exchange_item_image);
		detailClickListener = new WithoutDoubleClickCheckListener(this);
		cancelPayClickListener = new WithoutDoubleClickCheckListener(this);
		toPayClickListener = new WithoutDoubleClickCheckListener(this);
	}

	/**
	 * True only for GOODS_TYPE_REAL, so virtual and unknown types both count as non-physical.
	 */
	private boolean isPhysicalGoods(int goodsType) {
		return goodsType == GOODS_TYPE_REAL;
	}

	/**
	 * Opens the record's pay skip model when present; without one this does nothing. The
	 * fragment's refreshOrder fills this model from a fetched order.
	 */
	private void skipToPay(ExchangeRecord record) {
		if (record.getPaySkipModel() != null) {
			ComponentModelUtil.openSkip(context, record.getPaySkipModel());
		}
	}

	/**
	 * Inflates and caches the child views on first use, then rebinds visibilities, texts, tags and
	 * listeners on every call, because a recycled row still holds the previous record's state.
	 */
	@Override
	public View getContentView(int position, View contentView, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (contentView == null) {
			contentView = LayoutInflater.from(context).inflate(R.layout.virtual_money_exchange_item, viewGroup,
					false);
			viewHolder = new ViewHolder();

			viewHolder.topView = contentView.findViewById(R.id.top_view);
			viewHolder.bottomView = contentView.findViewById(R.id.bottom_view);
			viewHolder.image = (ImageView) contentView.findViewById(R.id.image);
			viewHolder.desc = (TextView) contentView.findViewById(R.id.desc);
			viewHolder.money = (TextView) contentView.findViewById(R.id.money);
			viewHolder.plus = (TextView) contentView.findViewById(R.id.plus);
			viewHolder.beanCount = (TextView) contentView.findViewById(R.id.bean_count);
			viewHolder.beanCountUnit = (TextView) contentView.findViewById(R.id.bean_count_unit);
			viewHolder.time = (TextView) contentView.findViewById(R.id.time);

			viewHolder.itemContentView = (RelativeLayout) contentView.findViewById(R.id.item_content_view);
			viewHolder.frame = contentView.findViewById(R.id.frame);
			viewHolder.expired = (TextView) contentView.findViewById(R.id.expired);

			viewHolder.cancelPay = (TextView) contentView.findViewById(R.id.cancel_pay);
			viewHolder.toPay = (TextView) contentView.findViewById(R.id.to_pay);
			viewHolder.exchangeStatus = (TextView) contentView.findViewById(R.id.exchange_status);
			viewHolder.detailView = contentView.findViewById(R.id.detail_view);

			contentView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) contentView.getTag();
		}

		// A null item returns the row without rebinding it.
		ExchangeRecord orders = getItem(position);

		if (orders != null) {
			ImageUtil.displayImage(Util.getCropImageUrl(orders.getCoverPic(), imageSize), viewHolder.image,
					R.drawable.goods_default_image);

			viewHolder.desc.setText(orders.getGoodsName());

			// Everything shown conditionally is reset to hidden first, so the record's rules below
			// start from a known state on a recycled row.
			viewHolder.money.setVisibility(View.GONE);
			viewHolder.plus.setVisibility(View.GONE);
			viewHolder.beanCount.setVisibility(View.GONE);
			viewHolder.beanCountUnit.setVisibility(View.GONE);

			viewHolder.topView.setVisibility(View.GONE);
			// The bottom separator is hidden only on the last row; with 5 items, only position 4
			// hides it.
			viewHolder.bottomView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
			viewHolder.frame.setVisibility(View.INVISIBLE);
			viewHolder.expired.setVisibility(View.INVISIBLE);

			viewHolder.cancelPay.setVisibility(View.INVISIBLE);
			viewHolder.toPay.setVisibility(View.INVISIBLE);
			// Only these three codes set the status text; a pending order shows both buttons, and
			// a successful one may show only the pay button.
			switch (orders.getStatus()) {
			case STATUS_SUCCESS:
				viewHolder.exchangeStatus.setText("兑换成功");
				// 实物商品且券未使用时才显示该按钮
				if (isPhysicalGoods(orders.getGoodsType()) && orders.getCouponStatus() == COUPON_UNUSED) {
					viewHolder.toPay.setVisibility(View.VISIBLE);
				}
				break;
			case STATUS_PENDING_PAY:
				viewHolder.cancelPay.setVisibility(View.VISIBLE);
				viewHolder.toPay.setVisibility(View.VISIBLE);
				viewHolder.exchangeStatus.setText("待付款");
				break;
			case STATUS_CANCELLED:
				viewHolder.exchangeStatus.setText("兑换取消");
				break;
			}

			// Any positive coupon status shows the badge frame and label; the next switch sets the
			// label text.
			if (orders.getCouponStatus() > 0) {
				viewHolder.frame.setVisibility(View.VISIBLE);
				viewHolder.expired.setVisibility(View.VISIBLE);
			}

			switch (orders.getCouponStatus()) {
			case COUPON_EXPIRED:
				viewHolder.expired.setText("已过期");
				break;
			case COUPON_UNUSED:
				viewHolder.expired.setText("未使用");
				break;
			case COUPON_USED:
				viewHolder.expired.setText("已使用");
				break;
			}

			// The badge is hidden again for physical goods unless the coupon expired, and for
			// virtual type 2 regardless of coupon state. Examples: physical goods with
			// COUPON_UNUSED show no badge, physical goods with COUPON_EXPIRED keep it, and
			// non-physical goods with COUPON_USED and another virtual type keep it with the used
			// text.
			if ((isPhysicalGoods(orders.getGoodsType()) && orders.getCouponStatus() != COUPON_EXPIRED)
					|| orders.getVirtualType() == VIRTUAL_ITEM_TYPE) {
				viewHolder.frame.setVisibility(View.GONE);
				viewHolder.expired.setVisibility(View.GONE);
			}

			// The cash price and the plus sign appear only when the commercial price string is
			// non-empty. A price of 29.9 shows ¥29.9, the plus sign and the beans, while an empty
			// price shows the beans alone.
			boolean hasMoneyDesc = false;
			if (!TextUtils.isEmpty(orders.getCommercialPrice())) {
				hasMoneyDesc = true;
				viewHolder.money.setText("¥" + orders.getCommercialPrice());
				viewHolder.money.setVisibility(View.VISIBLE);
			}

			if (hasMoneyDesc) {
				viewHolder.plus.setVisibility(View.VISIBLE);
			}

			// The bean count is always shown, even when it is 0.
			viewHolder.beanCount.setText(String.valueOf(orders.getYuanDou()));
			viewHolder.beanCount.setVisibility(View.VISIBLE);
			viewHolder.beanCountUnit.setVisibility(View.VISIBLE);
			viewHolder.time.setText("兑换时间：" + orders.getDate());

			// The tags carry the record for the click handler. cancelPay instead carries the item
			// layout, whose own tag is the record, so cancelOrder can later check that the row
			// still shows the same record before editing its views.
			viewHolder.detailView.setTag(orders);
			viewHolder.detailView.setOnClickListener(detailClickListener);

			viewHolder.toPay.setTag(orders);
			viewHolder.toPay.setOnClickListener(toPayClickListener);
			viewHolder.itemContentView.setTag(orders);
			viewHolder.cancelPay.setTag(viewHolder.itemContentView);
			viewHolder.cancelPay.setOnClickListener(cancelPayClickListener);

		}
		return contentView;
	}

	public void setPayExchangeSwitch(int payExchangeSwitch) {
		this.payExchangeSwitch = payExchangeSwitch;
	}

	/**
	 * Views with no tag are ignored, so a row whose item was null reacts to no clicks.
	 */
	@Override
	public void onClickWithoutDoubleCheck(final View view) {
		if (view.getTag() == null) {
			return;
		}

		// Dispatches on the clicked view's id, and each case casts the tag to what getContentView
		// stored for that id.
		switch (view.getId()) {
		case R.id.detail_view:
			// The checks run in order: the expired-coupon dialog, then the cancelled-order dialog,
			// then navigation. An expired coupon wins even when the order is also cancelled.
			final ExchangeRecord goods = (ExchangeRecord) view.getTag();
			// 优惠券已经过期
			if (goods.getCouponStatus() == COUPON_EXPIRED) {
				// The message is the validity window; formatValidityText replaces a zero start or
				// end with the current time.
				DialogUtil.singleCenterBtnDialog(context, "兑换已过期",
						formatValidityText(goods.getValidityStartTime(), goods.getValidityEndTime()),
						"我知道了", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								StatisticsUtil.onClick(v);
								DialogUtil.cancelDialog(v);
							}
						});
				return;
			} else if (goods.getStatus() == STATUS_CANCELLED) {
				// Uses the record's cancel reason if present, otherwise a default text. The delete
				// button removes the record on the server and, on success, from the list.
				DialogUtil.showCustomAlertDialog(context,
						TextUtils.isEmpty(goods.getCancelReason()) ? "本次兑换已被您取消。" : goods.getCancelReason(), null,
						"删除该记录", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								StatisticsUtil.onClick(v);
								DialogUtil.cancelDialog(v);
								deleteOrderRecord(goods);
							}
						}, "我知道了", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								StatisticsUtil.onClick(v);
								DialogUtil.cancelDialog(v);
							}
						}, true);
				return;
			}

			// Navigation takes the first target that applies: physical goods with a jump URL open
			// that URL; otherwise a successful order with a detail button opens its skip model;
			// otherwise the goods detail page opens if a URL exists, and nothing opens if none
			// does.
			if (goods.getGoodsType() == GOODS_TYPE_REAL && !TextUtils.isEmpty(goods.getJumpUrl())) {
				// 如果是实物单，直接打开跳转链接
				RouterUtil.openYouzanLoad(context, goods.getGoodsName(), goods.getJumpUrl(), null, -1);
			} else if (goods.getStatus() == STATUS_SUCCESS && goods.getDetailButton() != null) {
				ComponentModelUtil.openSkip(context, goods.getDetailButton().getSkipModel());
			} else {
				if (!TextUtils.isEmpty(goods.getUrl())) {
					RouterUtil.openGoodsDetail(goods.getGoodsId(), goods.getGoodsName(), goods.getUrl(),
							goods.getOrderCode());
				}
			}
			return;
		case R.id.status:
			ExchangeRecord statusGoods = (ExchangeRecord) view.getTag();
			if (statusGoods.getDetailButton() != null) {
				ComponentModelUtil.openSkip(context, statusGoods.getDetailButton().getSkipModel());
			}
			return;
		// The tag is the item layout set in getContentView, and the record is read from that
		// layout's tag; either one being null returns without a dialog.
		case R.id.cancel_pay:
			final RelativeLayout layout = (RelativeLayout) view.getTag();
			if (layout == null) {
				return;
			}
			final ExchangeRecord ordersInfo = (ExchangeRecord) layout.getTag();
			if (ordersInfo == null) {
				return;
			}

			// The analytics event is logged before the confirmation dialog, so it fires even if
			// the user chooses not to cancel.
			StatisticsUtil.onGioEvent(new GIOInfo("yd_exchange_remove", getGoodsTypeName(ordersInfo.getGoodsType()),
					ordersInfo.getGoodsName(), false));

			DialogUtil.showCustomAlertDialog(context, "确认要取消兑换吗？取消后将返还园豆", null,
					"确认取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							StatisticsUtil.onClick(v);
							DialogUtil.cancelDialog(v);
							// The layout is passed along so the row can be updated in place once
							// the server confirms.
							cancelOrder(layout, ordersInfo);
						}
					}, "我再想想", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							StatisticsUtil.onClick(v);
							DialogUtil.cancelDialog(v);
						}
					}, true);
			return;
		case R.id.to_pay:
			final ExchangeRecord toPayGoods = (ExchangeRecord) view.getTag();

			StatisticsUtil.onGioEvent(new GIOInfo("yd_exchange_pay", getGoodsTypeName(toPayGoods.getGoodsType()),
					toPayGoods.getGoodsName(), false));

			// Physical goods with an unused coupon and a jump URL open that URL with the order
			// code; every other case falls back to skipToPay.
			if (isPhysicalGoods(toPayGoods.getGoodsType()) && toPayGoods.getCouponStatus() == COUPON_UNUSED
					&& !TextUtils.isEmpty(toPayGoods.getJumpUrl())) {
				RouterUtil.openYouzanLoad(context, toPayGoods.getGoodsName(), toPayGoods.getJumpUrl(),
						toPayGoods.getOrderCode(), 1000);
				return;
			}
			skipToPay(toPayGoods);
			return;
		}
	}

	/**
	 * Formats both ends with the same date pattern resource. A zero start or end is replaced by
	 * the current time, so a record with no validity data shows now to now.
	 */
	private String formatValidityText(long start, long end) {
		if (start == 0) start = System.currentTimeMillis();

		if (end == 0) end = System.currentTimeMillis();

		return "有效期：" + Util.getFormatDateString(context.getResources().getString(R.string.year_month_day_time_format)
				, start) + "至" + Util.getFormatDateString(context.getResources()
				.getString(R.string.year_month_day_time_format),end);
	}

	/**
	 * Sends the cancel request. On success it marks the first record with the same goods id and
	 * order code as cancelled, with the default reason, so a later detail click offers deletion;
	 * it then edits the row's views directly instead of rebinding the list.
	 */
	private void cancelOrder(final RelativeLayout layout, final ExchangeRecord orders) {
		new CancelOrder(orders.getGoodsId(), orders.getOrderCode()).request(context,
				new APIBase.ResponseListener<APIEmptyResponseData>() {
					@Override
					public void onSuccess(APIEmptyResponseData data, String url, String tag, String id, boolean success) {
						if (success && layout != null) {
							try {
								for (ExchangeRecord order : getItems()) {
									if (order.getGoodsId() == orders.getGoodsId()
											&& TextUtils.equals(order.getOrderCode(), orders.getOrderCode())) {
										order.setStatus(STATUS_CANCELLED);
										order.setCancelReason("本次兑换已被您取消。");
										break;
									}
								}
								// This is a reference comparison: the views are edited only if the
								// row is still bound to this exact record. If the row was recycled
								// for another item, the changed record shows on its next rebind.
								if (layout.getTag() == orders) {
									TextView status = (TextView) layout.findViewById(R.id.exchange_status);
									status.setText("兑换取消");
									View cancelPay = layout.findViewById(R.id.cancel_pay);
									cancelPay.setVisibility(View.INVISIBLE);
									View toPay = layout.findViewById(R.id.to_pay);
									toPay.setVisibility(View.INVISIBLE);
								}
							} catch (Throwable e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFailure(int code, String data) {
					}

					@Override
					public void onFailureWithException(String url, Exception e) {
						// Network exceptions go to the shared error notifier; the failure-code
						// callback has no body.
						ResponseErrorNotifier.notifyError(this, url, e);
					}
				});
	}

	private String getGoodsTypeName(int goodsType) {
		switch (goodsType) {
		case GOODS_TYPE_VIRTUAL:
			return "虚拟";
		case GOODS_TYPE_REAL:
			return "实物";
		default:
			return "未定义类型-" + goodsType;
		}
	}

	/**
	 * On success it removes the first record with the same goods id and a non-null, equal order
	 * code, then refreshes the list. Removing through the iterator avoids a
	 * ConcurrentModificationException from the loop.
	 */
	private void deleteOrderRecord(final ExchangeRecord orders) {
		new DeleteGoodsOrderRecord(orders.getGoodsId(), orders.getOrderCode()).request(context,
				new APIBase.ResponseListener<APIEmptyResponseData>() {
					@Override
					public void onSuccess(APIEmptyResponseData data, String url, String tag, String id, boolean success) {
						if (success) {
							for (Iterator<ExchangeRecord> iter = getItems().iterator(); iter.hasNext(); ) {
								ExchangeRecord history = iter.next();
								if (history != null && history.getGoodsId() == orders.getGoodsId()
										&& history.getOrderCode() != null && history.getOrderCode().equals(orders.getOrderCode())) {
									iter.remove();
									notifyDataSetChanged();
									break;
								}
							}
						}
					}

					@Override
					public void onFailure(int code, String data) {
					}

					@Override
					public void onFailureWithException(String url, Exception e) {
						ResponseErrorNotifier.notifyError(this, url, e);
					}
				});
	}

	/**
	 * Caches the row's child views, so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder {
		RelativeLayout itemContentView;
		View topView;
		View bottomView;
		View detailView;
		ImageView image;
		TextView desc;
		TextView money;
		TextView plus;
		TextView beanCount;
		TextView beanCountUnit;
		TextView time;
		TextView statusText;
		View frame;
		TextView expired;
		TextView exchangeStatus;

		TextView toPay;
		TextView cancelPay;
	}
}
