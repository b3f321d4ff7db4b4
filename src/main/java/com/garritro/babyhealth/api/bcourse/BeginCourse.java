/*
 * Targets the course "/begincourse" endpoint with the pre-test answers, course id, pre-test score
 * and test id, all given to the single constructor. The reply pairs a GetAllCourses.CourseInfo
 * with a list of FindCourse.ChapterList entries.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 开始课程
 */
public class BeginCourse extends APIBaseRequest<BeginCourse.BeginCourseResponseData> {

    /**
     * 前测答案集
     */
    private String aswers;
    /**
     * 课程Id
     */
    private int cid;
    /**
     * 前测试卷得分
     */
    private int prescore;
    /**
     * 前测试卷Id
     */
    private int testid;

    public BeginCourse(String aswers, int cid, int prescore, int testid) {
        this.aswers = aswers;
        this.cid = cid;
        this.prescore = prescore;
        this.testid = testid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/begincourse";
    }

    public class BeginCourseResponseData extends BaseResponseData implements Serializable {
        private GetAllCourses.CourseInfo bc;

        private List<FindCourse.ChapterList> bcces;

        public GetAllCourses.CourseInfo getBc() {
            return bc;
        }

        public List<FindCourse.ChapterList> getBcces() {
            return bcces;
        }

        /**
         * The reply counts as empty when the chapter list counts zero, even if bc holds a course.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(bcces) == 0;
        }
    }
}
