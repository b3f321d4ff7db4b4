/*
 * Requests the user's consultation account state. The response data turns integer flags into
 * booleans (unfinished order, membership) and exposes an order with status codes, a list of
 * purchasable permission items, a prompt text and member details. OrderInfo and MemberInfo are
 * Serializable, while AuthInfo is Parcelable with a hand-written field order, so lists of it can
 * pass through Intents. TriageOrder reuses this response type.
 */
package com.garritro.babyhealth.api.nbcode;

import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.OmittedAnnotation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 获取用户账户信息，是否成为过会员
 */
public class IsBeginAsk extends APIBaseRequest<IsBeginAsk.IsBeginAskResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.IM_BASE + "/v41/nbCode/isbegin";
	}

	public static class IsBeginAskResponseData extends com.garritro.lib.api.BaseResponseData {
		/**
		 * isOrderUnfinish tests for exactly 1; 0, a missing field (default 0) or any other number
		 * reads as no unfinished order.
		 */
		private int isconsult; // 1 为有未完成的订单
		/**
		 * isMember also tests for exactly 1, so an absent field leaves 0 and reads as not a
		 * member.
		 */
		private int vip; // 0 为不是会员，1 为已经是会员权限
		private OrderInfo orderinfo; // 订单信息
		private ArrayList<AuthInfo> authlist; // 订单权限信息
		private String prompt; // 提示文本信息
		private MemberInfo description; // 会员信息
		private ArrayList<String> txtlist;

		public OrderInfo getOrder() {
			return orderinfo;
		}

		/**
		 * Returns an empty string rather than null when no order object came back, but returns
		 * null if the order exists without a number.
		 */
		public String getOrderNo() {
			return orderinfo == null ? "" : orderinfo.getOrderNo();
		}

		/**
		 * @return 订单是否未完成
		 */
		public boolean isOrderUnfinish() {
			return 1 == isconsult;
		}

		/**
		 * @return the vip
		 */
		public boolean isMember() {
			return 1 == vip;
		}

		public ArrayList<AuthInfo> getAuthlist() {
			return authlist;
		}

		/**
		 * Returns the prompt field; the getter name differs from the field name.
		 */
		public String getPayInfo() {
			return prompt;
		}

		/**
		 * Backed by the field named description, which holds the member details object, not text.
		 */
		public MemberInfo getMemberInfo() {
			return description;
		}

		public ArrayList<String> getTxtlist() {
			return txtlist;
		}
	}

	/**
	 * Serializable, so it can travel in Intent extras; status holds one of the STATUS_ constants
	 * below.
	 */
	public static class OrderInfo implements Serializable {
		private String orderNo; // 订单号
		@OmittedAnnotation
		public final static int STATUS_INVALID = 0; // 无效的订单
		@OmittedAnnotation
		public final static int STATUS_STOP = 1; // 订单止损
		@OmittedAnnotation
		public final static int STATUS_DOING = 2; // 订单正向进行中
		@OmittedAnnotation
		public final static int STATUS_PAUSE = 3; // 订单暂停
		/**
		 * Defaults to 0, equal to STATUS_INVALID, when the field is absent.
		 */
		private int status;

		/**
		 * @return the isPause
		 */
		public boolean isPause() {
			// True only for STATUS_PAUSE (3); every other value, including STATUS_STOP and
			// STATUS_DOING, gives false.
			return STATUS_PAUSE == status;
		}

		/**
		 * @return the orderNo
		 */
		public String getOrderNo() {
			return orderNo;
		}

		/**
		 * @return the status
		 */
		public int getStatus() {
			return status;
		}

		/**
		 * @param status
		 *            the status to set
		 */
		public void setStatus(int status) {
			this.status = status;
		}
	}

	/**
	 * 会员信息详情
	 */
	public static class MemberInfo implements Serializable {
		private String title;
		private String babyinfo;
		private String begintime;
		private String birthday;
		private String numsinfo;
		private String endtime;

		public String getBabyinfo() {
			return babyinfo;
		}

		public String getBegintime() {
			return begintime;
		}

		public String getBirthday() {
			return birthday;
		}

		public String getEndtime() {
			return endtime;
		}

		public String getNumsinfo() {
			return numsinfo;
		}

		public String getTitle() {
			return title;
		}
	}

	/**
	 * Parcelable so a list of these can go through putParcelableArrayListExtra, as the member
	 * introduce page does.
	 */
	public static class AuthInfo implements Parcelable {
		private int auid; // auid 权限id
		private float base_money; // 提供权限金额
		private String discrebe; // 描述信息
		private float pay_money; // 支付价格
		private String proname; // 权限名称
		private String shortname; // 权限短名称
		private String discrebehtml;
		private String pay_moneyhtml;
		private String pay_moneytitle;
		private String pronamehtml;
		/**
		 * Only 1 means sold out; isSellout and setIsSellout convert between this int and a
		 * boolean.
		 */
		private int sellout; // 0 为可售 1 为售完

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The write order must match the read order in the Parcel constructor field for field; for
		 * example, swapping the two floats on one side would give base_money the pay price.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(auid);
			dest.writeFloat(base_money);
			dest.writeString(discrebe);
			dest.writeFloat(pay_money);
			dest.writeString(proname);
			dest.writeString(shortname);
			dest.writeString(discrebehtml);
			dest.writeString(pay_moneyhtml);
			dest.writeString(pay_moneytitle);
			dest.writeString(pronamehtml);
			dest.writeInt(sellout);
		}

		/**
		 * Parcelable requires this static field; the platform uses it to rebuild instances from a
		 * Parcel.
		 */
		public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
			@Override
			public AuthInfo createFromParcel(Parcel in) {
				return new AuthInfo(in);
			}

			@Override
			public AuthInfo[] newArray(int size) {
				return new AuthInfo[size];
			}
		};

		/**
		 * Reads an int, a float, a string, a float, six strings and a final int, in the same
		 * sequence writeToParcel writes them.
		 */
		protected AuthInfo(Parcel in) {
			auid = in.readInt();
			base_money = in.readFloat();
			discrebe = in.readString();
			pay_money = in.readFloat();
			proname = in.readString();
			shortname = in.readString();
			discrebehtml = in.readString();
			pay_moneyhtml = in.readString();
			pay_moneytitle = in.readString();
			pronamehtml = in.readString();
			sellout = in.readInt();
		}

		/**
		 * Creates an instance without a Parcel; the fields keep their defaults (0, 0f, null).
		 */
		public AuthInfo() {
		}

		/**
		 * @return the auid
		 */
		public int getAuid() {
			return auid;
		}

		/**
		 * @return the base_money
		 */
		public float getBase_money() {
			return base_money;
		}

		/**
		 * @return the discrebe
		 */
		public String getDiscrebe() {
			return discrebe;
		}

		/**
		 * @return the pay_money
		 */
		public float getPay_money() {
			return pay_money;
		}

		/**
		 * @return the proname
		 */
		public String getProname() {
			return proname;
		}

		/**
		 * @return the shortname
		 */
		public String getShortname() {
			return shortname;
		}

		/**
		 * @return the discrebehtml
		 */
		public String getDiscrebehtml() {
			return discrebehtml;
		}

		/**
		 * @return the pay_moneyhtml
		 */
		public String getPay_moneyhtml() {
			return pay_moneyhtml;
		}

		/**
		 * @return the pay_moneytitle
		 */
		public String getPay_moneytitle() {
			return pay_moneytitle;
		}

		/**
		 * @return the pronamehtml
		 */
		public String getPronamehtml() {
			return pronamehtml;
		}

		/**
		 * @return the sellout
		 */
		public boolean isSellout() {
			return 1 == sellout;
		}

		/**
		 * @param isSellout
		 *            the sellout to set
		 */
		public void setIsSellout(boolean isSellout) {
			// Stores true as 1 and false as 0, so isSellout returns the value that was set.
			sellout = isSellout ? 1 : 0;
		}
	}
}
