/*
 * Response for liking something; its data payload carries only the new like's id, read through
 * getPraiseId.
 */
package com.garritro.babyhealth.api.model.response;

/**
 * 点赞
 *
 */
public class PraiseResponse extends BaseResponse<PraiseResponse.AddPraiseResponseData> {

	public static class AddPraiseResponseData extends BaseResponseData {

		/**
		 * 点赞Id
		 */
		private int praiseId;

		public int getPraiseId() {
			return praiseId;
		}
	}
}
