/*
 * Request that holds a comment's text with cid and pid and targets the addComment path under
 * APIConfig.COUP_BASE. Its nested AddCommentResponseData holds the reply and picks one id from
 * three candidate fields.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 添加一个评论
 */
public class AddComment extends APIBaseRequest<AddComment.AddCommentResponseData> {

	private String cid;
	private int pid;
	private String bcmContent;

	/**
	 * The type argument is stored as pid and id is stored as cid, so callers must pass them in
	 * that order.
	 */
	public AddComment(String id, int type, String content) {
		this.cid = id;
		this.pid = type;
		this.bcmContent = content;
	}

	@Override
	public String getUrl() {
        return APIConfig.COUP_BASE + "/v50/comment/addComment";
	}

	/**
	 * @Introduction: 评论返回数据信息
	 */
	public static class AddCommentResponseData extends BaseResponseData
			implements Serializable {

		private int bcm_id;
		private int repuid;

		private String repnickname;
		private String createTime;
		private int id;

		private int cm_id;

		private int count;

		public int getCm_id() {
			return cm_id;
		}

		public int getCount() {
			return count;
		}

		public String getCreateTime() {
			return createTime;
		}

		// first positive of bcm_id, id; otherwise cm_id
		public int getId() {
			// Example: bcm_id 0, id 7 and cm_id 3 yields 7; when all three are 0 the result is 0.
			if (bcm_id > 0) {
				return bcm_id;
			} else if (id > 0) {
				return id;
			}
			return cm_id;
		}

		public String getRepnickname() {
			return repnickname;
		}

		public int getRepuid() {
			return repuid;
		}

	}
}
