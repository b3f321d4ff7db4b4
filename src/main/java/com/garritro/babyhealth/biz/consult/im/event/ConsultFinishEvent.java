package com.garritro.babyhealth.biz.consult.im.event;

/**
 * Posted when a consultation was finished (appraised), so the chat and appraisal screens close.
 */
public class ConsultFinishEvent {

    private final boolean finish;

    public ConsultFinishEvent(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
