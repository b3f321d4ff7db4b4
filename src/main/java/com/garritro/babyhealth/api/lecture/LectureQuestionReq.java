/*
 * Builds an add, delete or answer request for one lecture question, identified by lectureId and
 * msgId, and picks the endpoint from mType.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

public class LectureQuestionReq extends APIBaseRequest<APIEmptyResponseData> {

    public static final int ADD = 0;
    public static final int DELETE = 1;
    public static final int ANSWER = 2;

    private int lectureId;

    private String msgId;

    /**
     * Marked with OmittedAnnotation, unlike lectureId and msgId; in this class it is read only to
     * choose the URL.
     */
    @OmittedAnnotation
    private int mType;

    public LectureQuestionReq(int lectureId, String msgId, int mType) {
        this.lectureId = lectureId;
        this.msgId = msgId;
        this.mType = mType;
    }

    @Override
    public String getUrl() {
        // An mType other than ADD, DELETE or ANSWER, for example 3, gives a null URL.
        switch(mType) {
            case ADD:
                return APIConfig.LECTURE_BASE + "/addQuestion";
            case DELETE:
                return APIConfig.LECTURE_BASE + "/delQuestion";
            case ANSWER:
                return APIConfig.LECTURE_BASE + "/replyQuestion";
            default:
                return null;
        }
    }
}
