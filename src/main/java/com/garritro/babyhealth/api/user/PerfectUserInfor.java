/*
 * Request holding a nickname, a baby name, a birthday string and a sex code, sent to
 * APIConfig.PERFECT_USERINFOR with APIEmptyResponseData as its response type.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class PerfectUserInfor extends APIBaseRequest<APIEmptyResponseData>{

	private String nickname;
	private String babyname;
	private String birthday;
	private int sex;

	public PerfectUserInfor(String nickname, String babyname, String birthday, int sex) {
		this.nickname = nickname;
		this.babyname = babyname;
		this.birthday = birthday;
		this.sex = sex;
	}

	/**
	 * The setters replace values given to the constructor and check nothing: null or empty strings
	 * are kept as given, and sex takes any int with no range check.
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setBabyname(String babyname) {
		this.babyname = babyname;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	@Override
	public String getUrl() {
		return APIConfig.PERFECT_USERINFOR;
	}
}
