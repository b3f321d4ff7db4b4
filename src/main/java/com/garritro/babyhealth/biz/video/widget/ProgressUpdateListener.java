/*
 * Lets an outer controller take over the next position and report a paused state.
 */
package com.garritro.babyhealth.biz.video.widget;

public interface ProgressUpdateListener {
    boolean update(int key);
    boolean isPaused2();
}
