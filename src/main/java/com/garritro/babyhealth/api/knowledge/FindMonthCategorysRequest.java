/*
 * Requests the list of month-age categories, each with an id, a month value and a title. getUrl
 * picks the endpoint on every call from the stored profile: pregnant profiles get the pregnancy
 * category endpoint and all others the knowledge category list.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.babyhealth.util.ProfileUtil;

import java.util.List;

/**
 * 月龄栏目
 */
public class FindMonthCategorysRequest extends APIBaseRequest<FindMonthCategorysRequest.FindCategorysResponseData> {

	public static class CategoryInfor {
		private int bmcid; // 栏目id
		private int bmmonth; // 栏目月龄
		private String bmtitle; // 栏目名称

		public int getBmcid() {
			return bmcid;
		}

		public int getBmmonth() {
			return bmmonth;
		}

		public String getBmtitle() {
			return bmtitle;
		}
		
	}
	public static class FindCategorysResponseData extends com.garritro.lib.api.BaseResponseData {
		private List<CategoryInfor> bms; // 栏目列表

		public List<CategoryInfor> getCategoryList() {
			return bms;
		}
	}

	@Override
	public String getUrl() {
		// The profile is read each time the URL is built, so a change of pregnancy state affects
		// the next request without creating a new request object.
		return ProfileUtil.isPregnant(BabyHealthApplication.getContext()) ? APIConfig.PREGNANCY_KNOWLEDGE_CATEGORY : APIConfig.KNOWLEDGE_CATEGORY_LIST;
	}


}
