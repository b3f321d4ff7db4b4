/*
 * Fetches recommended talents from BASE + "/talent/getRecommendTalents" with no request fields,
 * and reads the reply as a list of GetChoicenessReq.TalentListData.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.home.GetChoicenessReq;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetCoupTalent extends APIBaseRequest<GetCoupTalent.ChoicenessResponse> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/talent/getRecommendTalents";
	}

	public class ChoicenessResponse extends BaseResponseData {

		private List<GetChoicenessReq.TalentListData> talentList;

		public List<GetChoicenessReq.TalentListData> getTalentList() {
			return talentList;
		}
	}

}
