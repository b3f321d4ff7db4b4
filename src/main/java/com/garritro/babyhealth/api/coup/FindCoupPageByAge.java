/*
 * Requests a page of same-stage coups, sending an age in days, a pregnancy flag and a page size of
 * 30.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.scouprecom.GetsCoupRecom;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;

public class FindCoupPageByAge extends APIBaseRequest<GetsCoupRecom.GetsCoupRecomResponseData> {

	private int ageday;
	private int id;
	private int pageSize = 30;
	private int isgestation;

	public FindCoupPageByAge(int id) {
		this.id = id;
		// Both times are cut to the start of their day, and their difference is divided by the
		// 86400000 ms in a day. For example, a birth day that starts ten days before today gives
		// ageday 10, and a future due date gives a negative value.
		long curTime = BabyDateUtil.getDayStartTime(System.currentTimeMillis());
		long birthTime;
		if (ProfileUtil.isPregnant(BaseApplication.getContext())) {
			isgestation = 1;
			birthTime = ProfileUtil.getPreBirthday();
			if (birthTime <= 0) { // 没有预产期时使用宝宝生日
				birthTime = UserInforUtil.getBabyBirthdayTimestamp();
			}
		} else {
			isgestation = 0;
			birthTime = UserInforUtil.getBabyBirthdayTimestamp();
		}
		birthTime = BabyDateUtil.getDayStartTime(birthTime);
		ageday = (int) ((curTime - birthTime) / 86400000L);
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v612/coup/findCoupPageByAge";
	}

}
