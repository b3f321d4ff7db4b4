/*
 * Request to the user-task endpoint under APIConfig.BASE, built from a task code and answered with
 * a response carrying an integer task status.
 */
package com.garritro.lib.api.usertask;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class DoUserTaskApi extends APIBaseRequest<DoUserTaskApi.DoUserTaskApiResponse> {

	private String taskCode;

	public DoUserTaskApi(String taskCode) {
		this.taskCode = taskCode;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/userTask/doUserTask";
	}

	public static class DoUserTaskApiResponse extends BaseResponseData {
		/**
		 * Task status from the server; as an int it reads 0 when the field was never set.
		 */
		private int taskStatus;

		public int getTaskStatus() {
			return taskStatus;
		}

		public void setTaskStatus(int taskStatus) {
			this.taskStatus = taskStatus;
		}
	}
}
