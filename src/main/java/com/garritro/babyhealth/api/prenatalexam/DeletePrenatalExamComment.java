/*
 * Deletes one of the user's prenatal exam comments by id, with an empty response.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除我的评论
 */
public class DeletePrenatalExamComment extends APIBaseRequest<APIEmptyResponseData> {

    private int id;

    /**
     * The id is fixed at construction, and no setter follows.
     */
    public DeletePrenatalExamComment(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.PRENATAL_EXAM_DEL_COMMENT;
    }
}
