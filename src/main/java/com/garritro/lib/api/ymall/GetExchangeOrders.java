/*
 * Fetches one page of exchange orders from APIConfig.GET_EXCHANGE_ORDERS and models both the page
 * reply and each order record. A caller builds the request for a page and can reuse it for other
 * pages through setPageNo, while the page size stays at 30. The reply gives that page's records, a
 * total count and a hasNext flag for deciding whether to load more. ExchangeRecord is also the
 * order type read by GetGoodsOrder, so any change to it affects both replies.
 */
package com.garritro.lib.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;
import java.util.List;

public class GetExchangeOrders extends NewAPIBaseRequest<GetExchangeOrders.GetExchangeOrdersRsp> {

	private int pageNumber;
	/**
	 * Fixed at 30 with no setter, so every page request asks for 30 records.
	 */
	private int pageSize = 30;

	public GetExchangeOrders(int page) {
		pageNumber = page;
	}

	@Override
	public String getUrl() {
		return APIConfig.GET_EXCHANGE_ORDERS;
	}

	/**
	 * Lets one request object be reused for another page; only pageNumber changes, so call it
	 * before each send.
	 */
	public void setPageNo(int page) {
		pageNumber = page;
	}

	public static class GetExchangeOrdersRsp extends BaseResponseData implements Serializable {

		private List<ExchangeRecord> list;
		private int payExchangeSwitch;
		private int totalSize;
		private boolean hasNext;

		public List<ExchangeRecord> getList() {
			return list;
		}

		public int getPayExchangeSwitch(){
			return payExchangeSwitch;
		}

		public int getTotalSize() {
			return totalSize;
		}

		public boolean hasNext() {
			return hasNext;
		}
	}

	public static class ExchangeRecord implements Serializable {
		private String cancelReason; // 取消原因
		private String commercialPrice;//商品价格
		private int couponStatus;
		private String coverPic;//商品封面
		private String date;
		private int goodsId;
		private String goodsName;//商品名称
		private int goodsType; // 商品类型
		private String goodsUrl;
		private String jumpUrl;		// 兑换成功页面需要跳转的兑换链接
		private String orderCode;
		private SkipModel paySkipModel;	// 支付参数
		private String payUrl;	// 支付链接地址
		private int status;
		private ComponentModel statusButton; // 状态按钮
		private long validityEndTime;
		private long validityStartTime;
		private int virtualType;
		private int yuandou;

		public String getCancelReason() {
			return cancelReason;
		}

		public String getCommercialPrice() {
			return commercialPrice;
		}

		public int getCouponStatus() {
			return couponStatus;
		}

		public String getCoverPic() {
			return coverPic;
		}

		public String getDate() {
			return date;
		}

		/**
		 * Returns the statusButton field; there is no separate detail-button field.
		 */
		public ComponentModel getDetailButton() {
			return statusButton;
		}

		public int getGoodsId() {
			return goodsId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public int getGoodsType() {
			return goodsType;
		}

		public String getJumpUrl() {
			return jumpUrl;
		}

		public String getOrderCode() {
			return orderCode;
		}

		public SkipModel getPaySkipModel() {
			return paySkipModel;
		}

		public String getPayUrl() {
			return payUrl;
		}

		public int getStatus() {
			return status;
		}

		/**
		 * Returns goodsUrl, the goods link held in the record, not a request endpoint.
		 */
		public String getUrl() {
			return goodsUrl;
		}

		public long getValidityEndTime() {
			return validityEndTime;
		}

		public long getValidityStartTime() {
			return validityStartTime;
		}

		public int getVirtualType() {
			return virtualType;
		}

		public int getYuanDou() {
			return yuandou;
		}

		/**
		 * The setters change only this local copy of the record; nothing here sends the change to
		 * the server.
		 */
		public void setCancelReason(String cancelReason) {
			this.cancelReason = cancelReason;
		}

		public void setCouponStatus(int couponStatus) {
			this.couponStatus = couponStatus;
		}

		public void setPaySkipModel(SkipModel model) {
			paySkipModel = model;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}

}
