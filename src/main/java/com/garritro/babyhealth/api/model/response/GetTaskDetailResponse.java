/*
 * Task detail response: the data object combines the task itself (TaskInfor: id, description, time
 * info) with the knowledge category and knowledge point it belongs to. Those two types come from
 * FindKnowlageByKidRequest.
 */
package com.garritro.babyhealth.api.model.response;

import com.garritro.babyhealth.api.knowledge.FindKnowlageByKidRequest;

/**
 * 任务详情
 *
 */
public class GetTaskDetailResponse extends BaseResponse<GetTaskDetailResponse.GetTaskDetailResponseData> {

	public static class TaskInfor {
		/**
		 * 任务描述
		 */
		private String discribe;

		/**
		 * 任务Id
		 */
		private int tid;

		/**
		 * 任务时间
		 */
		private String timeinfo;

		public String getDiscribe() {
			return discribe;
		}

		public int getTid() {
			return tid;
		}

		public String getTimeinfo() {
			return timeinfo;
		}
	}

	/**
	 * bc, kb and task are read through getKnowledgeCategory, getKnowledgePoint and getTask; the
	 * task field is declared after the getters, which makes no difference to how it behaves.
	 */
	public static class GetTaskDetailResponseData extends BaseResponseData {

		/**
		 * 任务所属的大类别
		 */
		private FindKnowlageByKidRequest.KnowledgeCategoryInfor bc;
		/**
		 * 任务知识点
		 */
		private FindKnowlageByKidRequest.KnowledgePoint kb;

		public FindKnowlageByKidRequest.KnowledgeCategoryInfor getKnowledgeCategory() {
			return bc;
		}

		public FindKnowlageByKidRequest.KnowledgePoint getKnowledgePoint() {
			return kb;
		}

		/**
		 * 任务详情
		 */
		private TaskInfor task;

		public TaskInfor getTask() {
			return task;
		}

	}
}
