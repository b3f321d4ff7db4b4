/*
 * Asks an IM_BASE endpoint whether a consultation can start, and decodes the reply through a
 * nested ShowMsg object. The response class reads every alert code, jump code and text through
 * ShowMsg. When ShowMsg is absent, those reads return false, an empty string or null instead of
 * failing. ShowMsg carries a MemberInfo and an OrderInfo. AlertInfo and AuthInfo are separate
 * holders, and AuthInfo can be written to an Android Parcel.
 */
package com.garritro.babyhealth.api.collectioncase;

import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

import java.io.Serializable;

/**
 * 判断是否可发起咨询，跳转类型
 */
public class IsBeginAsk extends APIBaseRequest<IsBeginAsk.IsBeginAskResponseData> {

	/**
	 * Every getter except getShowMsg and hasBabyinfo reads through showMsg. A response without
	 * that object gives false from each type check, an empty string from the text getters, and
	 * null from getDescription and getOrderinfo.
	 */
	public static class IsBeginAskResponseData extends BaseResponseData {

		/**
		 * msg : 提示信息内容 alerttype : 参考如下提示说明 jumptype : 参考如下提示说明 ，如果是3的话url为跳转H5链接
		 * url : 跳转链接
		 *
		 * alert_type 1=无提示 2=有提示，取消按钮 3=有提示，无取消按钮
		 * jump_type 0=无操作 1=发起式咨询 2=绑定手机 3H5 4=跳聊天 5 购买会员
		 */

		private ShowMsg showMsg;
		/**
		 * Read as a flag: only the value 1 makes hasBabyinfo true, and 0 or any other number
		 * counts as no baby info.
		 */
		private int hasbabyinfo;

		public ShowMsg getShowMsg() {
			return showMsg;
		}

		/**
		 * The three alert checks compare the same alerttype against 1, 2 and 3, so at most one is
		 * true for a response. A code outside 1 to 3 makes all three false.
		 */
		public boolean isDirectNext() {
			return checkAlertType(1); // 没有提示，直接下一步；
		}

		public boolean isAlertWithCancel() {
			return checkAlertType(2); // 提示，有取消按钮；
		}

		// 提示，无取消按钮
		public boolean isAlertWithoutCancel() {
			return checkAlertType(3);
		}

		// 无操作
		public boolean noAction() {
			// The jump checks work the same way, and exactly one is true when jumptype is 0 to 5
			// and showMsg is present. A missing showMsg makes noAction false as well, even though
			// its code is 0.
			return checkJumpType(0);
		}

		public boolean isCreateConsult() {
			return checkJumpType(1); // 发起式咨询
		}

		// 跳绑定手机
		public boolean isBindPhone() {
			return checkJumpType(2);
		}

		// 跳H5
		public boolean isWap() {
			return checkJumpType(3);
		}

		// 跳聊天
		public boolean isConsultChat() {
			return checkJumpType(4);
		}

		// 购买会员
		public boolean isBuyMember() {
			return checkJumpType(5);
		}

		/**
		 * The empty string appears only when showMsg is absent. A present showMsg without a msg
		 * value still returns null, and the same holds for getNo, getYes and getShowMsgUrl.
		 */
		public String getMsg() {
			if (showMsg != null) {
				return showMsg.getMsg();
			}

			return "";
		}

		public String getNo() {
			if (showMsg != null) {
				return showMsg.getNo();
			}

			return "";
		}

		public String getYes() {
			if (showMsg != null) {
				return showMsg.getYes();
			}

			return "";
		}

		public String getShowMsgUrl() {
			if (showMsg != null) {
				return showMsg.getUrl();
			}

			return "";
		}

		public boolean hasBabyinfo() {
			return 1 == hasbabyinfo;
		}

		/**
		 * Shared by all six jump checks. A missing showMsg and a code that does not match both
		 * give false, so callers cannot tell those two cases apart here.
		 */
		private boolean checkJumpType(int type) {
			if (showMsg != null) {
				return type == showMsg.getJumptype();
			}

			return false;
		}

		private boolean checkAlertType(int type) {
			if (showMsg != null) {
				return type == showMsg.getAlerttype();
			}

			return false;
		}

		/**
		 * Returns null both when showMsg is absent and when it carries no description, so callers
		 * need a null check in either case; getOrderinfo behaves the same.
		 */
		public MemberInfo getDescription() {
			if (showMsg != null) {
				return showMsg.getDescription();
			}

			return null;
		}

        public OrderInfo getOrderinfo() {
            if (showMsg != null) {
                return showMsg.getOrderinfo();
            }

            return null;
        }

    }

	/**
	 * Holds a membership order number and status. The status codes 0 to 3 are the constants above,
	 * and isPause is the only method that interprets them.
	 */
	public static class OrderInfo implements Serializable {

        /**
         * 无效
         */
        @OmittedAnnotation
        public static final int STATUS_INVALID = 0;

	    /**
	     * 到期
	     */
	    @OmittedAnnotation
	    public static final int STATUS_STOP = 1;

	    /**
	     * 服务中
	     */
	    @OmittedAnnotation
        public static final int STATUS_DOING = 2;

        /**
         * 暂停中
         */
        @OmittedAnnotation
        public static final int STATUS_PAUSE = 3;

        /**
	     *
	     会员单号 orderNo
	     会员状态 status 0无效 1到期 2服务中 3暂停中
	     */

	    private String orderNo;

	    private int status;

		/**
		 * True only for status 3. Every other code, including values outside 0 to 3, gives false.
		 */
		public boolean isPause() {
			return STATUS_PAUSE == status;
		}

		public String getOrderNo() {
	        return orderNo;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a caller can change it locally; for example,
         * setStatus(STATUS_DOING) makes isPause return false.
         */
        public void setStatus(int status) {
            this.status = status;
        }

    }

	public static class MemberInfo implements Serializable {

		// begintime 生效时间
		// endtime 失效时间
		// numsinfo 病例份数信息
		// warn 提示信息
		// title 标签
		// babyinfo 宝宝信息

		private String babyinfo;
		private String begintime;
		private String endtime;
		private String numsinfo;
		private String title;
		private String birthday;
		private String warn;
		private int auth;
		private String pronamehtml;
		private String discrebehtml;

		/**
		 * The no-argument constructor leaves every field null or 0. The three-argument constructor
		 * fills only babyinfo, birthday and warn.
		 */
		public MemberInfo() {

		}

		public MemberInfo(String babyInfo, String birthday, String warn) {
			babyinfo = babyInfo;
			this.birthday = birthday;
			this.warn = warn;
		}

		public String getBabyinfo() {
			return babyinfo;
		}

		public void setAuth(int auth) {
			this.auth = auth;
		}

		public void setPronamehtml(String pronamehtml) {
			this.pronamehtml = pronamehtml;
		}

		public void setDiscrebehtml(String discrebehtml) {
			this.discrebehtml = discrebehtml;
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

		public String getWarn() {
			return warn;
		}

	}

	/**
	 * Plain holder with getters. alerttype and jumptype feed the response class's check helpers,
	 * and description and orderinfo back getDescription and getOrderinfo.
	 */
	public static class ShowMsg {

		private String msg;

		private int alerttype;

		private int jumptype;

		private String url;

		private String no;

		private String yes;

		// 提示信息
		private MemberInfo description;

        // 会员订单信息
        private OrderInfo orderinfo;

		public String getMsg() {
			return msg;
		}

		public String getNo() {
			return no;
		}

		public String getUrl() {
			return url;
		}

		public String getYes() {
			return yes;
		}

		public MemberInfo getDescription() {
			return description;
		}

        public OrderInfo getOrderinfo() {
            return orderinfo;
        }

        public int getAlerttype() {
			return alerttype;
		}

		public int getJumptype() {
			return jumptype;
		}
	}

	/**
	 * Holds a message with two status values, and only msg is exposed through a getter.
	 */
	public static class AlertInfo implements Serializable {

		private String msg;

		private String buystatus;

		private int askstatus;

		public String getMsg() {
			return msg;
		}
	}


	@Override
	public String getUrl() {
		// Uses the IM_BASE prefix, not the COUP_BASE or RECIPE_BASE prefixes used by the other
		// requests in this group.
		return APIConfig.IM_BASE + "/v56/collectionCase/isbegin";
	}

	/**
	 * writeToParcel and the Parcel constructor must handle all eleven fields in the same order and
	 * with matching types. If one side changes alone, every later field is read from the wrong
	 * position.
	 */
	public static class AuthInfo implements Parcelable {

		private int auid;

		private float base_money;

		private String discrebe;

		private float pay_money;

		private String proname;

		private String shortname;

		private String discrebehtml;

		private String pay_moneyhtml;

		private String pay_moneytitle;

		private String pronamehtml;

		private int sellout;

		@Override
		public int describeContents() {
			// 0 states that the parcel contains no file descriptors.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Write order: int, float, string, float, then six strings, then int. The Parcel
			// constructor below reads this exact sequence.
			dest.writeInt(this.auid);
			dest.writeFloat(this.base_money);
			dest.writeString(this.discrebe);
			dest.writeFloat(this.pay_money);
			dest.writeString(this.proname);
			dest.writeString(this.shortname);
			dest.writeString(this.discrebehtml);
			dest.writeString(this.pay_moneyhtml);
			dest.writeString(this.pay_moneytitle);
			dest.writeString(this.pronamehtml);
			dest.writeInt(this.sellout);
		}

		public AuthInfo() {
		}

		protected AuthInfo(Parcel in) {
			this.auid = in.readInt();
			this.base_money = in.readFloat();
			this.discrebe = in.readString();
			this.pay_money = in.readFloat();
			this.proname = in.readString();
			this.shortname = in.readString();
			this.discrebehtml = in.readString();
			this.pay_moneyhtml = in.readString();
			this.pay_moneytitle = in.readString();
			this.pronamehtml = in.readString();
			this.sellout = in.readInt();
		}

		/**
		 * Android uses this to rebuild an AuthInfo from a parcel and to allocate arrays of it.
		 */
		public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
			@Override
			public AuthInfo createFromParcel(Parcel source) {
				return new AuthInfo(source);
			}

			@Override
			public AuthInfo[] newArray(int size) {
				return new AuthInfo[size];
			}
		};

		public int getAuid() {
			return auid;
		}

		public float getBase_money() {
			return base_money;
		}

		public String getDiscrebe() {
			return discrebe;
		}

		public float getPay_money() {
			return pay_money;
		}

		public String getProname() {
			return proname;
		}

		public String getShortname() {
			return shortname;
		}

		public String getDiscrebehtml() {
			return discrebehtml;
		}

		public String getPay_moneyhtml() {
			return pay_moneyhtml;
		}

		public String getPay_moneytitle() {
			return pay_moneytitle;
		}

		public String getPronamehtml() {
			return pronamehtml;
		}

		/**
		 * sellout is stored as an int flag. Only 1 reads as sold out, and setIsSellout writes back
		 * 1 or 0.
		 */
		public boolean isSellout() {
			return 1 == sellout;
		}

		public void setIsSellout(boolean isSellout) {
			sellout = isSellout ? 1 : 0;
		}

	}
}
