/*
 * Fetches the list of knowledge categories, choosing between the pregnancy category endpoint and
 * the baby category endpoint from the flag given to the constructor.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.Util;

import java.util.List;

public class FindMonthCategoryRequest extends APIBaseRequest<FindMonthCategoryRequest.FindCategoryResponseData> {
	
	public static class FindCategoryResponseData extends BaseResponseData {
		
		private List<CategoryInfor> bms;

		private List<CategoryInfor> zc;

		public List<CategoryInfor> getCategoryList() {
			return bms;
		}

		public List<CategoryInfor> getZc() {
			return zc;
		}

		@Override
		public boolean isEmpty() {
			// Only bms is counted, so a response that has entries in zc but none in bms still
			// reports empty.
			return Util.getCount(bms) == 0;
		}
	}

	public static class CategoryInfor {

		private int bmcid;

		private int bmmonth;

		private String bmtitle;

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

	/**
	 * isPregnant carries OmittedAnnotation, and getUrl reads it to pick the endpoint.
	 */
	@OmittedAnnotation
	private boolean isPregnant;

	public FindMonthCategoryRequest(boolean isPregnant) {
		this.isPregnant = isPregnant;
	}

	@Override
	public String getUrl() {
		return isPregnant ? APIConfig.PREGNANCY_KNOWLEDGE_CATEGORY : APIConfig.KNOWLEDGE_CATEGORY_LIST;
	}
}
