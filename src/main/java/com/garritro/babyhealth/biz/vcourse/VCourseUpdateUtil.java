/*
 * Static helpers taking an UpdateListener; as written, getUpdateState returns 0 for any listener
 * and the other two do nothing.
 */
package com.garritro.babyhealth.biz.vcourse;

public final class VCourseUpdateUtil {

    public static void applyUpdate(UpdateListener listener, int from, int to, int postponeVersion) {
    }

    public static int getUpdateState(UpdateListener listener) {
        return 0;
    }

    public static void setUpdateState(UpdateListener listener, int state) {
    }
}
