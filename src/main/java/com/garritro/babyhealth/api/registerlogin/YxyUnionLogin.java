/*
 * Union login request that replies with Login.LoginResponseData and overrides the URL to the
 * specialUnionLogin path on the new API base; every constructor forwards to UnionLogin.
 */
package com.garritro.babyhealth.api.registerlogin;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.usercenter.UnionLogin;

public class YxyUnionLogin extends UnionLogin<Login.LoginResponseData> {

	/**
	 * Passes null as unionId and puts the access token in the openId position; for example, (2,
	 * token) becomes super(2, null, token).
	 */
	public YxyUnionLogin(int type, String accessToken) {
		this(type, null, accessToken);
	}

	@Override
	public String getUrl() {
		return APIConfig.NEW_API_BASE + "/userCenter/specialUnionLogin";
	}

	public YxyUnionLogin(int type) {
		super(type);
	}

	public YxyUnionLogin(int type, String unionId, String openId) {
		super(type, unionId, openId);
	}

	public YxyUnionLogin(String unionId, String openId, int sex, String nickname, String headImageUrl, int type, String token) {
		super(unionId, openId, sex, nickname, headImageUrl, type, token);
	}

	public YxyUnionLogin(String unionId, String openId, int sex, String nickname, String headImageUrl, int type, String token, String push) {
		super(unionId, openId, sex, nickname, headImageUrl, type, token, push);
	}
}
