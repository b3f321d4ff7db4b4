/*
 * Requests the prime-food guide with no parameters and reads back one Entity holding summary,
 * title and skipModel.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetPrimeFoodGuide extends APIBaseRequest<GetPrimeFoodGuide.GetPrimeFoodGuideRsp> {

	@Override
	public String getUrl() {
		return APIConfig.NEW_API_BASE + "/knowledge/getPrimeFoodGuide";
	}

	public class Entity {
		private String summary;
		private String title;
		private String skipModel;

		public String getSkipModel() {
			return skipModel;
		}

		public String getSummary() {
			return summary;
		}

		public String getTitle() {
			return title;
		}
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing GetPrimeFoodGuide; it
	 * adds only the entity field to BaseResponseData.
	 */
	public class GetPrimeFoodGuideRsp extends BaseResponseData {
		private Entity entity;

		public Entity getEntity() {
			return entity;
		}
	}
}
