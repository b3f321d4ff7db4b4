/*
 * Login callback: success receives typed response data, failure a description and code.
 */
package com.garritro.biz.login;

import com.garritro.lib.api.user.Login;

public interface LoginResultListener<T extends Login.LoginResponseData>{
	void success(T response);
	void failure(String desc, String code);
}
