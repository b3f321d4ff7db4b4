/*
 * Time-related knowledge response whose data holds a list of
 * FindKnowlageByCidResponse.KnowledgeInfor, reusing that id and title entry rather than defining
 * its own.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 查询时间相关知识库
 *
 */
public class FindKnowlageByMonthResponse extends BaseResponse<FindKnowlageByMonthResponse.FindKnowlageByMonthResponseData> {

	public static class FindKnowlageByMonthResponseData extends BaseResponseData {
		/**
		 * 知识点列表
		 */
		private List<FindKnowlageByCidResponse.KnowledgeInfor> ks;

		public List<FindKnowlageByCidResponse.KnowledgeInfor> getKnowledgeList() {
			return ks;
		}
	}
}
