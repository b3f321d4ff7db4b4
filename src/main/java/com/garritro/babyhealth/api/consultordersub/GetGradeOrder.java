/*
 * Fetches the grade saved for one consultation group. The constructor keeps the group id, and
 * getUrl appends "/getGradeOrder" to APIConfig.IM_BASE. The reply is read into
 * GetGradeOrderResponseData, whose order holds the order number, mobile number, evaluation text
 * and two integer scores.
 */
package com.garritro.babyhealth.api.consultordersub;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

public class GetGradeOrder extends APIBaseRequest<GetGradeOrder.GetGradeOrderResponseData> {

	private String groupid;

	public GetGradeOrder(String groupid) {
		this.groupid = groupid;
	}

	@Override
	public String getUrl() {
		return APIConfig.IM_BASE + "/getGradeOrder";
	}

	/**
	 * Has getters only, so its values come from the parsed reply and not from any code here.
	 */
	public static class OrderInfo implements Serializable {
		private String orderNo;
		private String mobile_no;
		private String evaluate;
		private int attitudeScore;
		private int usefulScore;

		public int getAttitudeScore() {
			return attitudeScore;
		}

		public String getEvaluate() {
			return evaluate;
		}

		public String getMobile_no() {
			return mobile_no;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public int getUsefulScore() {
			return usefulScore;
		}
	}

	public static class GetGradeOrderResponseData extends BaseResponseData {
		private OrderInfo order;

		public OrderInfo getOrder() {
			return order;
		}
	}
}
