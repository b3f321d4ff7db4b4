/*
 * Sends an entry request for the given lecture id to the entry endpoint under
 * APIConfig.LECTURE_BASE and expects an empty response.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class LectureRegister extends APIBaseRequest<APIEmptyResponseData>{

    private int lectureId;

    public LectureRegister(int lectureId) {
        this.lectureId = lectureId;
    }

    @Override
    public String getUrl() {
        return APIConfig.LECTURE_BASE + "/entry";
    }
}
