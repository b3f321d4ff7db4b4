/*
 * Mutable event holding a finished flag, set at construction and changeable afterwards through
 * setFinished.
 */
package com.garritro.babyhealth.biz.mine.events;

public class UnbindFinishEvent {
    private boolean finished;

    public UnbindFinishEvent(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
