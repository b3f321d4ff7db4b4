/*
 * Describes the request for the reasons a user can give when quitting a course. getUrl appends
 * "/getquitresean" to APIConfig.COURSE_BASE, and the nested response type returns the reasons as a
 * list of strings through getList.
 */
package com.garritro.babyhealth.api.coursequit;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 获取各种课程下的所有退订理由的接口
 */
public class GetQuitCourseReason extends APIBaseRequest<GetQuitCourseReason.GetQuitCourseReasonResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/getquitresean";
    }

    public class GetQuitCourseReasonResponseData extends BaseResponseData  implements Serializable {

        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
