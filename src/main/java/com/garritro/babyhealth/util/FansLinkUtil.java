/*
 * Builds web addresses for the fans and clinic pages from the stored user profile, appending the
 * fans number and user id, plus an MD5 signature of "uid_fansNo" in two of them. Missing values
 * become empty strings so no parameter reads as null.
 */
package com.garritro.babyhealth.util;

import android.text.TextUtils;

import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.UserInforUtil;

import java.net.URLEncoder;

public class FansLinkUtil {
	public static String getFansLink() {
		String num = UserInforUtil.getFansNo();
		String birthday = UserInforUtil.getBabyBirthday();
		String province = UserInforUtil.getUserProvince();
		String city = UserInforUtil.getUserCity();
		String name = UserInforUtil.getBabyName();
		// Gender code: 1 for boy, 2 for girl, 0 when neither is set; boy is tested first.
		int geg = 0;
		if (UserInforUtil.isBoy()) {
			geg = 1;
		} else if (UserInforUtil.isGirl()) {
			geg = 2;
		}

		String userId = "" + UserInforUtil.getUserId();
		// Hashed from the raw values before the defaults below, so a null fans number enters the
		// hash as the text "null".
		String sign = Util.getMD5Str(UserInforUtil.getUserId() + "_" + UserInforUtil.getFansNo());

		if (TextUtils.isEmpty(num))
			num = "";
		if (TextUtils.isEmpty(birthday))
			birthday = "";
		if (TextUtils.isEmpty(province))
			province = "";
		if (TextUtils.isEmpty(city))
			city = "";
		if (TextUtils.isEmpty(name))
			name = "";
		if (TextUtils.isEmpty(userId))
			userId = "";
		if (TextUtils.isEmpty(sign))
			sign = "";

		// Only birthday, province, city and nickname pass through URLEncoder; the other values are
		// appended as they are.
		return APIConfig.FANS_BASE + "/fansRegister/toJoin?" + "fansNo=" + num + "&babyBirthday=" + URLEncoder.encode(birthday) + "&province=" + URLEncoder.encode(province)
				+ "&city=" + URLEncoder.encode(city) + "&isPregnancy=" + ProfileUtil.isPregnant(BabyHealthApplication.getAppContext()) + "&babyNickname=" + URLEncoder.encode(name) + "&babyGender=" + geg + "&uid=" + userId
				+ "&sign=" + sign;

	}

	/**
	 * 诊所开通传入自定义参数
	 */
	public static String getHospitalLink(String link) {
		String num = UserInforUtil.getFansNo();
		String userId = "" + UserInforUtil.getUserId();
		String sign = Util.getMD5Str(UserInforUtil.getUserId() + "_" + UserInforUtil.getFansNo());

		if (TextUtils.isEmpty(num))
			num = "";

		if (TextUtils.isEmpty(userId))
			userId = "";
		if (TextUtils.isEmpty(sign))
			sign = "";
		// Parameters are added with a leading &, so link must already hold a query: "page?a=1"
		// becomes "page?a=1&fansNo=...".
		return link + "&fansNo=" + num + "&uid=" + userId + "&sign=" + sign;
	}

	public static String getFansCode(){
		String num = UserInforUtil.getFansNo();
		String userId = "" + UserInforUtil.getUserId();

		if (TextUtils.isEmpty(num))
			num = "";
		if (TextUtils.isEmpty(userId))
			userId = "";
		// Unlike the other links, this one carries no signature and spells the parameter fansno in
		// lower case.
		return APIConfig.VIP_BASE+"/vipUser/ewm?fansno=" + num + "&uid=" + userId;
	}

}
