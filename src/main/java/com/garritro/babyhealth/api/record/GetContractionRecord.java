/*
 * Request for contraction records, sent to APIConfig.BASE plus /tools/getContractionRecord and
 * built from one expected-date long; its reply carries a list of UcTimerData entries.
 */
package com.garritro.babyhealth.api.record;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetContractionRecord extends APIBaseRequest<GetContractionRecord.ContractionRecordResponse>{
	
	private long expectDate;

	public GetContractionRecord(long expectDate) {
		this.expectDate = expectDate;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/tools/getContractionRecord";
	}
	
	public static class ContractionRecordResponse extends BaseResponseData {
		/**
		 * Stays null until setInfoList or the filling of the response sets it, so callers should
		 * check it before iterating.
		 */
		List<UcTimerData> infoList;

		public List<UcTimerData> getInfoList() {
			return infoList;
		}

		public void setInfoList(List<UcTimerData> infoList) {
			this.infoList = infoList;
		}
	}

}
