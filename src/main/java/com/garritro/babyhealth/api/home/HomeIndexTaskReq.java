/*
 * Requests only the home task list from BASE plus "/v63/home/indexts" and returns it as
 * HomeIndexRequest.TaskInfor items, so task entries share one model with the full home response.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 首页主request
 * 
 */
public class HomeIndexTaskReq extends APIBaseRequest<HomeIndexTaskReq.HomeIndexTaskResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/v63/home/indexts";
	}

	/**
	 * 首页返回结果model
	 * 
	 */
	public static class HomeIndexTaskResponseData extends BaseResponseData {
		/**
		 * 首页宝宝过程任务
		 */
		private List<HomeIndexRequest.TaskInfor> bts;

		/**
		 * Returns bts by reference; it is null when nothing has filled it.
		 */
		public List<HomeIndexRequest.TaskInfor> getTaskList() {
			return bts;
		}

		public void setBts(List<HomeIndexRequest.TaskInfor> bts) {
			this.bts = bts;
		}
	}

}
