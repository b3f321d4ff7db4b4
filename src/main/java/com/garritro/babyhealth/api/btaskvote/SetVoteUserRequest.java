/*
 * Submits one vote answer: the questionnaire id, a single option id and the knowledge point id,
 * with no response data expected.
 */
package com.garritro.babyhealth.api.btaskvote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 提交投票答案
 */
public class SetVoteUserRequest extends APIBaseRequest<APIEmptyResponseData> {

	/**
	 * 问卷ID
	 */
	private int vid;

	/**
	 * 选项ID
	 */
	private int opids;

	/**
	 * 知识点ID
	 */
	private int kid;

    /**
     * opids is a single int, so each request carries exactly one chosen option.
     */
    public SetVoteUserRequest(int vid, int opids, int kid) {
        this.vid = vid;
        this.opids = opids;
        this.kid = kid;
    }

    @Override
	public String getUrl() {
		return APIConfig.VOTE_SET_OPTS;
	}
}
