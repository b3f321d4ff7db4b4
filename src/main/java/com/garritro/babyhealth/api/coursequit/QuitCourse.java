/*
 * Builds the request to quit a course, carrying the course ID, the last finished chapter ID and a
 * reason; getUrl appends "/quit" to APIConfig.COURSE_BASE.
 */
package com.garritro.babyhealth.api.coursequit;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 用户退订课程的接口
 */
public class QuitCourse extends APIBaseRequest<APIEmptyResponseData> {

    /**
     * The three fields are set only by the constructor and have no setters or getters, so the
     * request is fixed once it is built.
     */
    private int courseId;
    private int lastFinishChapterId;
    private String reason;

    public QuitCourse(int courseId,int lastFinishChapterId,String reason) {
        this.courseId = courseId;
        this.lastFinishChapterId = lastFinishChapterId;
        this.reason = reason;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/quit";
    }
}
