/*
 * Typed response for filing a report: BaseResponse is parameterised with a data class that carries
 * only the id of the new report.
 */
package com.garritro.babyhealth.api.model.response;

/**
 * 举报
 *
 */
public class AddAccusationResponse extends BaseResponse<AddAccusationResponse.AddAccusationResponseData> {

	public static class AddAccusationResponseData extends BaseResponseData {
		/**
		 * 举报Id
		 */
		private int accusationId;

		public int getAccusationId() {
			return accusationId;
		}
	}
}
