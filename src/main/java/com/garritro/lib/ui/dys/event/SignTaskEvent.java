/*
 * Event carrying a sign-in task count and an enabled flag, both of which can be changed after
 * construction.
 */
package com.garritro.lib.ui.dys.event;

/**
 * 签到任务事件
 */
public class SignTaskEvent {
    /**
     * 任务数
     */
    private int taskCount;

    /**
     * Starts as true, so an event built with only a count stays enabled until setEnabled(false) is
     * called.
     */
    private boolean enabled = true;

    public SignTaskEvent(int taskCount){
        this.taskCount = taskCount;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public boolean getEnabled(){
        return enabled;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }
}
