/*
 * Submits the answers to a chapter or course test. The constructor fixes every request value, and
 * getUrl names the endpoint. The response returns the test result, using the TestResult type from
 * FindCourseChapterTest, along with where to continue next.
 */
package com.garritro.babyhealth.api.bcoursechapter;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 添加章节、课程测验答案
 */
public class AddCourseChapterTestAnswer extends APIBaseRequest<AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData> {

    private String aswers;
    private int cid;
    private int cpid;
    private int prescore;
    private int testid;
    private int type;

    /**
     * The answers string is stored as given in the field aswers. The boolean becomes type 1 for
     * true and 0 for false, so passing true yields type 1.
     */
    public AddCourseChapterTestAnswer(String answers, int cid, int cpid, int prescore, int testid, boolean isUseful) {
        aswers = answers;
        this.cid = cid;
        this.cpid = cpid;
        this.prescore = prescore;
        this.testid = testid;
        type = isUseful ? 1 : 0;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/addChapterTestAswer";
    }

    /**
     * Position of the next chapter; unlike most response fields it has setters, so callers may
     * fill or adjust it.
     */
    public class NextChapterInfo implements Serializable {
        private int dayIndex;
        private int nextChapterId;
        private int periodIndex;

        public int getDayIndex() {
            return dayIndex;
        }

        public int getNextChapterId() {
            return nextChapterId;
        }

        public int getPeriodIndex() {
            return periodIndex;
        }

        public void setDayIndex(int dayIndex) {
            this.dayIndex = dayIndex;
        }

        public void setNextChapterId(int nextChapterId) {
            this.nextChapterId = nextChapterId;
        }

        public void setPeriodIndex(int periodIndex) {
            this.periodIndex = periodIndex;
        }
    }

    public class AddCourseChapterTestAnswerResponseData extends BaseResponseData implements Serializable {
        private int isover;
        private NextChapterInfo nextChapterInfo;
        private String sendageinfo;
        private FindCourseChapterTest.FindCourseChapterTestResponseData.TestResult trt;

        public NextChapterInfo getNextChapterInfo() {
            return nextChapterInfo;
        }

        public String getSendageinfo() {
            return sendageinfo;
        }

        public FindCourseChapterTest.FindCourseChapterTestResponseData.TestResult getTrt() {
            return trt;
        }

        /**
         * Overrides the base check, so a response counts as empty exactly when no trt result came
         * back, whatever the other fields hold.
         */
        @Override
        public boolean isEmpty() {
            return null == trt;
        }

        public boolean isOver() {
            return 1 == isover;
        }

        /**
         * Lets the caller replace the next-chapter info after the response arrives.
         */
        public void setNextChapterInfo(NextChapterInfo nextChapterInfo) {
            this.nextChapterInfo = nextChapterInfo;
        }
    }
}
