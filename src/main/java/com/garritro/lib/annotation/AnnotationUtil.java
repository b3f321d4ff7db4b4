/*
 * Static pass-through helpers that return their argument unchanged for each primitive type and
 * String, with no conversion or checks.
 */
package com.garritro.lib.annotation;

public class AnnotationUtil {

    public static int identityInt(int value) {
        return value;
    }

    public static long identityLong(long value) {
        return value;
    }

    public static float identityFloat(float value) {
        return value;
    }

    public static double identityDouble(double value) {
        return value;
    }

    public static boolean identityBoolean(boolean value) {
        return value;
    }

    /**
     * Null is returned as null.
     */
    public static String identityString(String value) {
        return value;
    }
}
