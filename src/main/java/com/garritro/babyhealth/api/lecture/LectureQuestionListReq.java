/*
 * Requests the question list of one lecture from the getQuestionList endpoint under
 * APIConfig.LECTURE_BASE. The reply is typed as a list of questions, each a chat message paired
 * with an int reply value.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class LectureQuestionListReq extends APIBaseRequest<LectureQuestionListReq.LectureQuestionListRsp> {

    private int lectureId;

    public LectureQuestionListReq(int lectureId) {
        this.lectureId = lectureId;
    }

    /**
     * One entry: the question as a LectureChatMessage and a reply value that callers can change
     * with setReply.
     */
    public static class LectureQuestion {
        private LectureChatMessage question;

        private int reply;

        public LectureChatMessage getQuestion() {
            return question;
        }

        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }
    }

    public static class LectureQuestionListRsp extends BaseResponseData {
        private List<LectureQuestion> questionList;

        public List<LectureQuestion> getQuestionList() {
            return questionList;
        }

        /**
         * Reports empty when Util.getCount of the question list returns 0.
         */
        @Override
        public boolean isEmpty() {
            return Util.getCount(questionList) == 0;
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.LECTURE_BASE + "/getQuestionList";
    }
}
