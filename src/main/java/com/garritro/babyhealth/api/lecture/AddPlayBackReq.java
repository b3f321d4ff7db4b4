/*
 * Records a playback of one lecture by sending its id to LECTURE_PLAYBACK_ADD; the reply carries
 * no data.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class AddPlayBackReq extends APIBaseRequest<APIEmptyResponseData> {
    private int lectureId;
    public AddPlayBackReq(int lectureId) {
        this.lectureId = lectureId;
    }

    @Override
    public String getUrl() {
        return APIConfig.LECTURE_PLAYBACK_ADD;
    }
}
