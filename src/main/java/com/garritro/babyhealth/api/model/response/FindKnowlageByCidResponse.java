/*
 * Knowledge search result: FindKnowlageByCidResponseData lists KnowledgeInfor entries, each a
 * knowledge point id and title.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 知识库搜索
 *
 */
public class FindKnowlageByCidResponse extends BaseResponse<FindKnowlageByCidResponse.FindKnowlageByCidResponseData> {

	/**
	 * Also serves as the element type of the by-month knowledge response.
	 */
	public static class KnowledgeInfor {
		/**
		 * 知识点Id
		 */
		private int kid;

		/**
		 * 知识点标题
		 */
		private String ktitle;

		public int getKid() {
			return kid;
		}

		public String getKtitle() {
			return ktitle;
		}
	}

	public static class FindKnowlageByCidResponseData extends BaseResponseData {
		/**
		 * 知识点列表
		 */
		private List<KnowledgeInfor> ks;

		public List<KnowledgeInfor> getKnowledgeList() {
			return ks;
		}
	}
}
