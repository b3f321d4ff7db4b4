/*
 * Describes the request that checks whether a lesson, named by activity, course and lesson ids, is
 * unlocked for the user, at APIConfig.COURSE_CHECK_UNLOCK. Its response reuses
 * GetCourseActivityInfo.UserCourseActivityBean, so helpers such as isVip and isAllUnlock read the
 * result the same way as in that request.
 */
package com.garritro.babyhealth.api.vcourse;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

// 判断用户是不是解锁课程

public class CheckUserCourseUnlock extends NewAPIBaseRequest<CheckUserCourseUnlock.CheckUserCourseUnlockRsp> {

    private String courseActivityId;    // 课程活动Id
    private String courseId;            // 课程Id
    private String courseLessonId;      // 课程课时Id

    public CheckUserCourseUnlock(String courseActivityId, String courseId, String courseLessonId) {
        this.courseActivityId = courseActivityId;
        this.courseId = courseId;
        this.courseLessonId = courseLessonId;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_CHECK_UNLOCK;
    }

    public static class CheckUserCourseUnlockRsp extends BaseResponseData {
        private GetCourseActivityInfo.UserCourseActivityBean userCourseActivityInfo; // 用户课程解锁信息

        /**
         * Returns userCourseActivityInfo despite the shorter name.
         */
        public GetCourseActivityInfo.UserCourseActivityBean getCourseActivityInfo() {
            return userCourseActivityInfo;
        }
    }
}
