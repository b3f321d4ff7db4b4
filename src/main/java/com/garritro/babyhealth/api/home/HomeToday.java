/*
 * Bundles the home-page today data. HomeTodayResponseData wraps a list of HomeTodayResult. Each
 * result packs one ad list response, one added-course entry, the HomeIndexKsReq and
 * HomeIndexTaskReq responses, one lecture response, and two success flags for the task and course
 * parts. All members are plain getters and setters with no checks, so a part that was never set
 * reads as null or false.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;

import java.util.List;

/**
 * 获取首页今天数据：任务、孕育知识、广告等
 */
public class HomeToday {

    public static class HomeTodayResponseData extends BaseResponseData {

        /**
         * Each element is a separate bundle, so the list can hold several results, each with its
         * own pair of success flags.
         */
        private List<HomeToday.HomeTodayResult> homeTodayDatas;

        public List<HomeToday.HomeTodayResult> getHomeTodayDatas() {
            return homeTodayDatas;
        }

        public void setHomeTodayDatas(List<HomeToday.HomeTodayResult> homeTodayDatas) {
            this.homeTodayDatas = homeTodayDatas;
        }
    }

    public static class HomeTodayResult {
        private GetAdList.GetAdListResponseData homeAdList;

        private GetAddedCourse.AddedCourseInfo courseInfo;

        /**
         * Despite the Req suffix in the field name, it stores the response data type, not a
         * request.
         */
        private HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsReq;

        private HomeIndexTaskReq.HomeIndexTaskResponseData homeIndexTaskReq;

        private HomeLecture.HomeLectureResponseData homeLecture;

        /**
         * Read through isTaskSuccess() and written through setTaskSuccess(); both flags are
         * primitives and default to false.
         */
        private boolean isTaskSuccess;

        private boolean isCourseSuccess;

        public GetAddedCourse.AddedCourseInfo getCourseInfo() {
            return courseInfo;
        }

        public GetAdList.GetAdListResponseData getHomeAdList() {
            return homeAdList;
        }

        public HomeIndexKsReq.HomeIndexKsResponseData getHomeIndexKsReq() {
            return homeIndexKsReq;
        }

        public HomeIndexTaskReq.HomeIndexTaskResponseData getHomeIndexTaskReq() {
            return homeIndexTaskReq;
        }

        public HomeLecture.HomeLectureResponseData getHomeLecture() {
            return homeLecture;
        }

        public boolean isCourseSuccess() {
            return isCourseSuccess;
        }

        public boolean isTaskSuccess() {
            return isTaskSuccess;
        }

        public void setCourseInfo(GetAddedCourse.AddedCourseInfo courseInfo) {
            this.courseInfo = courseInfo;
        }

        /**
         * Assigns without this. because the parameter name courseSuccess differs from the field
         * name isCourseSuccess.
         */
        public void setCourseSuccess(boolean courseSuccess) {
            isCourseSuccess = courseSuccess;
        }

        public void setHomeAdList(GetAdList.GetAdListResponseData homeAdList) {
            this.homeAdList = homeAdList;
        }

        public void setHomeIndexKsReq(HomeIndexKsReq.HomeIndexKsResponseData homeIndexKsReq) {
            this.homeIndexKsReq = homeIndexKsReq;
        }

        public void setHomeIndexTaskReq(HomeIndexTaskReq.HomeIndexTaskResponseData homeIndexTaskReq) {
            this.homeIndexTaskReq = homeIndexTaskReq;
        }

        public void setHomeLecture(HomeLecture.HomeLectureResponseData homeLecture) {
            this.homeLecture = homeLecture;
        }

        public void setTaskSuccess(boolean taskSuccess) {
            isTaskSuccess = taskSuccess;
        }
    }

}
