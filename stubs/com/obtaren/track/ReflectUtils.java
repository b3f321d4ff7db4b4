/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   calls a public method of an object by name. */
package com.obtaren.track;

import java.lang.reflect.Method;

public final class ReflectUtils {

    private ReflectUtils() {
    }

    /** The method's result, or null when there is no such method or it throws. */
    public static Object invokeInstanceTyped(Object target, String methodName, Class<?>[] types, Object[] args) {
        if (target == null || methodName == null || methodName.isEmpty()) {
            return null;
        }
        try {
            Method m = target.getClass().getMethod(methodName, types);
            return m.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
