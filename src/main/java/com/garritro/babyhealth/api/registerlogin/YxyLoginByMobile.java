/*
 * Mobile-and-password login that forwards the dial code, mobile and password to LoginByMobile and
 * fixes the reply type to Login.LoginResponseData.
 */
package com.garritro.babyhealth.api.registerlogin;

import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.usercenter.LoginByMobile;

/**
 * 
 * 手机和密码登录
 * 
 */
public class YxyLoginByMobile extends LoginByMobile<Login.LoginResponseData>{
	
	public YxyLoginByMobile(String dialCode, String mobile, String password) {
		super(dialCode, mobile, password);
	}

}
