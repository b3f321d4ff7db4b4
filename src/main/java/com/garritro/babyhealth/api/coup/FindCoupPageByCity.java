/*
 * Requests a page of coups for the user's province and city, 30 per page, reading both values from
 * UserInforUtil when the request is built; the reply uses the GetsCoupRecom response type.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.scouprecom.GetsCoupRecom;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.util.UserInforUtil;

public class FindCoupPageByCity extends APIBaseRequest<GetsCoupRecom.GetsCoupRecomResponseData> {

	private int id;

	private int pageSize = 30;

	private String province;

	private String city;

	public FindCoupPageByCity(int id) {
		this.id = id;
		province = UserInforUtil.getUserProvince();
		city = UserInforUtil.getUserCity();
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v612/coup/findCoupPageByCity";
	}

}
