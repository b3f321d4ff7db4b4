/*
 * Event giving a reason code for a destroyed service, plus a finished flag that receivers can set.
 */
package com.garritro.babyhealth.biz.events;

public class ServiceDestroyEvent {

    public static final int REASON_UNBIND = 1;

    private int reason;

    /**
     * False until setFinished is called.
     */
    private boolean finished;

    public ServiceDestroyEvent(int reason){
        this.reason = reason;
    }

    public int getReason(){
        return reason;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
