/*
 * Request that sends a member's profile edits (sex, nickname, birthday, signature, avatar and
 * background images, province and city) to the user-centre update endpoint. It is typed to answer
 * with UpdateMemberInfoResponse, which carries the updated Member plus a business code and
 * message.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Member;

/**
 * 用户更改头像、性别、生日等信息
 * 
 */
public class UpdateMemberInfo extends APIBaseRequest<UpdateMemberInfo.UpdateMemberInfoResponse> {

	private String sex;
	private String nickName;
	private String birthday;
	private String signature;
	private String ico;
	private String backIco;
	private String province;
	private String city;

	public static final int SCCUESS_CODE = 1;
	public static final int OCCUPY_CODE = 2;
	public static final int SENTIVIVE_CODE = 3;

	/**
	 * Argument order differs from field order: backIco comes last, after province and city, not
	 * beside ico. All eight parameters are String, so a misplaced argument still compiles.
	 */
	public UpdateMemberInfo(String sex,String nickName, String birthday, String signature, String ico,
							String province, String city, String backIco) {
		this.sex = sex;
		this.nickName = nickName;
		this.birthday = birthday;
		this.signature = signature;
		this.ico = ico;
		this.province = province;
		this.city = city;
		this.backIco = backIco;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/userCenter/updateMemberInfo";
	}

	public static class UpdateMemberInfoResponse extends BaseResponseData {
		private Member member;
		private int bizCode;
		private String bizMessage;

		public int getBizCode() {
			return bizCode;
		}

		public String getBizMessage() {
			return bizMessage;
		}

		public Member getMember() {
			return member;
		}
	}
}
