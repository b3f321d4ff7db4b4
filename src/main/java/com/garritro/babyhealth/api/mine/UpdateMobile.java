/*
 * Request that rebinds the member's mobile number to the user-centre update-mobile endpoint, using
 * a dialling code, the number and an SMS verification code. Its response bundles the business code
 * and message with the member, an ExistsMember record, a dialog string and the member's children.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.usercenter.BindMobile;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;

import java.util.List;

/**
 * 更新绑定手机号码
 * 
 */
public class UpdateMobile extends APIBaseRequest<UpdateMobile.UpdateMobileResponse> {

	private String dialCode;
	private String mobile;
	private String smsVerifyCode;

	public UpdateMobile(String dialCode, String mobile, String smsVerifyCode) {
		super();
		this.dialCode = dialCode;
		this.mobile = mobile;
		this.smsVerifyCode = smsVerifyCode;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/userCenter/updateMobile";
	}

	/**
	 * Declared without static, so each instance needs an enclosing UpdateMobile object, unlike the
	 * static response classes in the sibling requests.
	 */
	public class UpdateMobileResponse extends BaseResponseData {
		private int bizCode;
		private String bizMessage;
		private Member member;
		private BindMobile.ExistsMember existsMember;
		private String dialog;
		private List<Child> memberChilds;

		public int getBizCode() {
			return bizCode;
		}

		public String getBizMessage() {
			return bizMessage;
		}

		public String getDialog() {
			return dialog;
		}

		public BindMobile.ExistsMember getExistsMember() {
			return existsMember;
		}

		public Member getMember() {
			return member;
		}

		public List<Child> getMemberChilds() {
			return memberChilds;
		}

	}
}
