/*
 * Requests a list of daily knowledge titles for a birthday string and a gestation flag from a
 * fixed versioned path under APIConfig.COUP_BASE, and answers with DayKnowledges.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetEveryDayTostDays extends APIBaseRequest<GetEveryDayTostDays.DayKnowledges> {
	
	public static class DayKnowledges extends BaseResponseData {
		
		private List<DayKnowledge> ks;

		public List<DayKnowledge> getDayKonwledgeList() {
			return ks;
		}
		
		@Override
		public boolean isEmpty() {
			return Util.getCount(ks) == 0;
		}
	}
	
	/**
	 * Separate from FindDayKnowledgeReq.DayKnowledge, this type holds just a title, an int id and
	 * an int type.
	 */
	public static class DayKnowledge {

		private String title;

		private int id;

		private int type;

		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}
	}
	
	
	/**
	 * bday is passed as a String, unlike the long birthday used by FindDayKnowledgeReq.
	 */
	private String bday;
	
	private int isgestation;
	

	public GetEveryDayTostDays(String bday, int isgestation) {
		super();
		this.bday = bday;
		this.isgestation = isgestation;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v50/knowledge/getEveryDayTostDays";
	}
}
