/*
 * Response for completing a task, whose data payload extends BaseResponseData with just the
 * completed task's id, read through getTaskId.
 */
package com.garritro.babyhealth.api.model.response;

/**
 * 完成任务
 *
 */
public class CompleteTaskResponse extends BaseResponse<CompleteTaskResponse.CompleteTaskResponseData> {

	public static class CompleteTaskResponseData extends BaseResponseData {
		/**
		 * 任务Id
		 */
		private int taskId;

		public int getTaskId() {
			return taskId;
		}

	}

}
