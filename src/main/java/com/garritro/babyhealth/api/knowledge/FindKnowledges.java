/*
 * Requests knowledge points for a category id and month from APIConfig.KNOWLEDGE_MONTH_LIST. The
 * answer, KnowledgeMonths, groups the points into KnowledgeMonth sections by category id and
 * title, and FindPregnancyKnowledge reuses the same response type.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class FindKnowledges extends APIBaseRequest<FindKnowledges.KnowledgeMonths> {
	
	public static class KnowledgeMonths extends BaseResponseData {
		
		private String month;
		
		private List<KnowledgeMonth> bs;
		
		public List<KnowledgeMonth> getBs() {
			return bs;
		}

		public String getMonth() {
			return month;
		}
		
		@Override
		public boolean isEmpty() {
			// Only the bs section list decides emptiness; the month string is not consulted.
			return Util.getCount(bs) == 0;
		}
	}
	
	public static class KnowledgeMonth {
		
		private int cid;
		
		private String ctitle;
		
		private List<GetKnowledgeDetail.KnowledgePoint> ks;

		/**
		 * @return the cid
		 */
		public int getCid() {
			return cid;
		}

		/**
		 * @return the ctitle
		 */
		public String getCtitle() {
			return ctitle;
		}

		/**
		 * @return the ks
		 */
		public List<GetKnowledgeDetail.KnowledgePoint> getKs() {
			return ks;
		}
	}
	
	private int cid;
	
	private int month;
	

	
	public FindKnowledges(int cid, int month) {
		super();
		this.cid = cid;
		this.month = month;
	}

	/**
	 * Passes -1 as month when the caller has no month to give.
	 */
	public FindKnowledges(int cid) {
		this(cid, -1);
	}

	@Override
	public String getUrl() {
		return APIConfig.KNOWLEDGE_MONTH_LIST;
	}

}
