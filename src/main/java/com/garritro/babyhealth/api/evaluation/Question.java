package com.garritro.babyhealth.api.evaluation;

import java.io.Serializable;

/**
 * One answered question of a growth evaluation, sent in the answer JSON of AddUserQuestion.
 */
public class Question implements Serializable {

    private int questionId;
    private int answer;

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
