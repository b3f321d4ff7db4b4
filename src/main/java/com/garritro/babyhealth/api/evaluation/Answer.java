/*
 * Plain holder that pairs a list of Question entries with five int results, one each for
 * cognition, fine motor, gross motor, language and social. Every field has a getter and a setter,
 * and no method computes or checks anything. The results stay 0 and the list stays null until they
 * are set.
 */
package com.garritro.babyhealth.api.evaluation;

import java.util.List;

public class Answer {
    /**
     * getQuestion returns this list and setQuestion stores the passed list, neither of them
     * copying.
     */
    private List<Question> question;

    private int cognitionReturn;

    private int fineMotorReturn;

    private int grossMotorReturn;

    private int languageReturn;

    private int socialReturn;

    public int getCognitionReturn() {
        return cognitionReturn;
    }

    public void setCognitionReturn(int cognitionReturn) {
        this.cognitionReturn = cognitionReturn;
    }

    public int getFineMotorReturn() {
        return fineMotorReturn;
    }

    public void setFineMotorReturn(int fineMotorReturn) {
        this.fineMotorReturn = fineMotorReturn;
    }

    public int getGrossMotorReturn() {
        return grossMotorReturn;
    }

    public void setGrossMotorReturn(int grossMotorReturn) {
        this.grossMotorReturn = grossMotorReturn;
    }

    public int getLanguageReturn() {
        return languageReturn;
    }

    public void setLanguageReturn(int languageReturn) {
        this.languageReturn = languageReturn;
    }

    public int getSocialReturn() {
        return socialReturn;
    }

    public void setSocialReturn(int socialReturn) {
        this.socialReturn = socialReturn;
    }

    public List<Question> getQuestion() {
        return question;
    }

    public void setQuestion(List<Question> question) {
        this.question = question;
    }
}
