/*
 * Shared helpers for the reflection package: collecting every interface in a type's hierarchy,
 * comparing and normalising argument arrays, and deriving runtime classes from argument values.
 * The empty-array constants are handed back by the normalising methods in place of null or
 * zero-length input.
 */
package com.garritro.lib.reflect;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class ReflectUtil {

    static final Object[] EMPTY_ARGS = {};

    static final Class<?>[] EMPTY_TYPES = {};

    /**
     * Get the class of all interfaces implemented by the given classes and super classes
     *
     * @param clazz the class to introspect
     * @return list of interfaces or null
     */
    public static List<Class<?>> getAllInterfaces(Class<?> clazz) {

        if (clazz == null) {
            return null;
        }
        // The LinkedHashSet keeps discovery order and drops duplicates: each class's direct
        // interfaces come first, each followed depth-first by its superinterfaces, then those of
        // the superclass.
        LinkedHashSet<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
        collectInterfaces(clazz, interfaces);
        return new ArrayList<Class<?>>(interfaces);
    }

    private static void collectInterfaces(Class<?> clazz, HashSet<Class<?>> interfaces) {

        while (clazz != null) {
            Class<?>[] ifaces = clazz.getInterfaces();
            for (Class<?> iface : ifaces) {
                // add returns false for an interface already seen, so shared superinterfaces are
                // walked once; for an interface getSuperclass is null, so the outer loop runs
                // once.
                if (interfaces.add(iface)) {
                    collectInterfaces(iface, interfaces);
                }
            }
            clazz = clazz.getSuperclass();
        }
    }

    public static boolean isEmpty(CharSequence cs) {

        return cs == null || cs.length() == 0;
    }

    /**
     * Null and an empty array count as matching; null against a non-empty array, or two arrays of
     * different lengths, do not.
     */
    static boolean hasMatchingLength(Object[] defaultArguments, Object[] arguments) {

        return !(defaultArguments == null && arguments != null && arguments.length > 0)
                && !(arguments == null && defaultArguments != null && defaultArguments.length > 0)
                && (defaultArguments == null || arguments == null || defaultArguments.length == arguments.length);
    }

    static Class<?>[] emptyIfNullTypes(Class<?>[] argTypes) {

        return argTypes == null || argTypes.length == 0 ? EMPTY_TYPES : argTypes;
    }

    static Object[] emptyIfNullArgs(Object[] argTypes) {

        return argTypes == null || argTypes.length == 0 ? EMPTY_ARGS : argTypes;
    }

    public static void printThrowable(Throwable t) {

        if (t != null){

            t.printStackTrace();
        }
    }

    /**
     * Null yields null and an empty array yields EMPTY_TYPES; a null element gives a null entry,
     * which isParamAssignable lets match any reference parameter.
     */
    static Class<?>[] getArgTypes(Object... args) {

        if (args == null) {

            return null;
        }

        if (args.length == 0) {

            return EMPTY_TYPES;
        }

        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {

            types[i] = args[i] == null ? null : args[i].getClass();
        }
        return types;
    }
}
