/*
 * Requests an entry test or a chapter test by its id. getUrl names the endpoint, and the response
 * carries the questions as a GoInCourse.QuestionList, an over flag and a TestResult.
 */
package com.garritro.babyhealth.api.bcoursechapter;

import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 入口测试、课程章节测试
 */
public class FindCourseChapterTest  extends APIBaseRequest<FindCourseChapterTest.FindCourseChapterTestResponseData> {

    private int cptid;

    public FindCourseChapterTest(int cptid) {
        this.cptid = cptid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/findChapterTestById";
    }

    public class FindCourseChapterTestResponseData extends BaseResponseData implements Serializable {

        private GoInCourse.QuestionList bt;
        private int isover;
        private TestResult trt;
        public GoInCourse.QuestionList getBt() {
            return bt;
        }

        public TestResult getTrt() {
            return trt;
        }

        public boolean isOver() {
            return 1 == isover;
        }

        /**
         * Title and content of a finished test; AddCourseChapterTestAnswer also uses this inner
         * class as the type of its trt field.
         */
        public class TestResult implements Serializable {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
