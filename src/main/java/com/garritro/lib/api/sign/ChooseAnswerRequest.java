/*
 * Request for the sign endpoint's choose-answer path that carries the chosen answer string. Its
 * nested response type exposes a feedback image, a yuandou count and a boolean answer result.
 */
package com.garritro.lib.api.sign;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class ChooseAnswerRequest extends NewAPIBaseRequest<ChooseAnswerRequest.ChooseAnswerRequestResponseData> {
    /**
     * The answer is fixed at construction; no setter exists.
     */
    private String chooseAnswer;

    public ChooseAnswerRequest(String chooseAnswer) {
        this.chooseAnswer = chooseAnswer;
    }

    @Override
    public String getUrl() {
        // The path is appended to APIConfig.BASE on every call, so changing BASE moves this
        // endpoint as well.
        return APIConfig.BASE + "/sign/chooseAnswer";
    }

    /**
     * Mutable response holder; answerResult defaults to false until it is set.
     */
    public static class ChooseAnswerRequestResponseData extends BaseResponseData {

        private String feedbackImg;

        private int yuandou;

        private boolean answerResult;

        public String getFeedbackImg() {
            return feedbackImg;
        }

        public int getYuandou() {
            return yuandou;
        }

        public boolean isAnswerResult() {
            return answerResult;
        }

        public void setAnswerResult(boolean answerResult) {
            this.answerResult = answerResult;
        }

        public void setFeedbackImg(String feedbackImg) {
            this.feedbackImg = feedbackImg;
        }

        public void setYuandou(int yuandou) {
            this.yuandou = yuandou;
        }
    }
}
