/*
 * Ranks and checks Java type compatibility for reflective lookups, and switches members to
 * accessible. isParamAssignable decides whether a supplied type fits a target type, using the two
 * wrapper maps for boxing and the language's widening primitive conversions; areParamsAssignable
 * applies it position by position. compareByDistance orders two candidate parameter lists by
 * totalDistance, which sums inheritanceDistance and primitiveDistance per argument, so the lower
 * total is the closer match. trySetAccessible relies on isPackagePrivate and ACCESS_MASK to decide
 * when to raise access.
 */
package com.garritro.lib.reflect;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class MemberUtil {

    /**
     * Widening order scanned by primitiveDistance: each step from one entry to the next adds 0.1,
     * so byte reaches int in three steps for 0.3.
     */
    private static final Class<?>[] PRIMITIVE_TYPES = {byte.class, short.class, char.class, int.class, long.class, float.class, double.class};
    /**
     * Primitive to wrapper, with void mapped to itself; filled by the static block below and
     * inverted into PRIMITIVE_TYPES_BY_WRAPPER.
     */
    private static final Map<Class<?>, Class<?>> WRAPPER_TYPES = new HashMap<Class<?>, Class<?>>();

    static {

        WRAPPER_TYPES.put(boolean.class, Boolean.class);
        WRAPPER_TYPES.put(byte.class, Byte.class);
        WRAPPER_TYPES.put(char.class, Character.class);
        WRAPPER_TYPES.put(short.class, Short.class);
        WRAPPER_TYPES.put(int.class, Integer.class);
        WRAPPER_TYPES.put(long.class, Long.class);
        WRAPPER_TYPES.put(double.class, Double.class);
        WRAPPER_TYPES.put(float.class, Float.class);
        WRAPPER_TYPES.put(void.class, void.class);
    }

    /**
     * Covers the public, private and protected bits of java.lang.reflect.Modifier; a class with
     * none of them set is package-private.
     */
    private static final int ACCESS_MASK = 0x7;
    private static final Map<Class<?>, Class<?>> PRIMITIVE_TYPES_BY_WRAPPER = new HashMap<Class<?>, Class<?>>();

    static {

        // Builds the reverse map; the void entry is skipped because it maps to itself, so
        // toPrimitiveType returns null for void and for any non-wrapper class.
        for (Class<?> primitive : WRAPPER_TYPES.keySet()) {

            Class<?> wrapper = WRAPPER_TYPES.get(primitive);
            if (!primitive.equals(wrapper)) {

                PRIMITIVE_TYPES_BY_WRAPPER.put(wrapper, primitive);
            }
        }
    }

    /**
     * Returns -1 when targetClasses1 is nearer to searchArgTypes, 1 when targetClasses2 is, and 0
     * on a tie, so it can order candidate overloads. Both candidate arrays need at least as many
     * entries as searchArgTypes.
     */
    static int compareByDistance(Class<?>[] targetClasses1, Class<?>[] targetClasses2, Class<?>[] searchArgTypes) {

        float distanceA = totalDistance(searchArgTypes, targetClasses1);
        float distanceB = totalDistance(searchArgTypes, targetClasses2);

        return distanceA < distanceB ? -1 : distanceB < distanceA ? 1 : 0;
    }

    /**
     * Counts superclass steps from searchType up to ofType, so String to Object is 1. An interface
     * target implemented along the way adds 0.25 and stops, so ArrayList to List is 0.25. If
     * ofType is never reached every step counts and 1.5 is added: String to Integer gives 1 + 1 +
     * 1.5 = 3.5. A null searchType against a reference type scores 1.5.
     */
    private static float inheritanceDistance(Class<?> searchType, Class<?> ofType) {

        if (ofType.isPrimitive()) {

            return primitiveDistance(searchType, ofType);
        }
        float distance = 0f;
        for (; searchType != null && !ofType.equals(searchType); searchType = searchType.getSuperclass()) {

            if (ofType.isInterface() && isAssignable(searchType, ofType)) {

                distance += 0.25f;
                break;
            }
            distance += 1f;
        }
        if (searchType == null) {

            distance += 1.5f;
        }
        return distance;
    }

    private static float primitiveDistance(Class<?> searchType, Class<?> ofType) {

        float distance = 0f;
        if (!searchType.isPrimitive()) {

            // A wrapper argument is unboxed first at a cost of 0.1, so Integer to long totals 0.1
            // + 0.1 = 0.2.
            searchType = toPrimitiveType(searchType);
            distance += 0.1f;
        }
        // Walks PRIMITIVE_TYPES once, moving searchType one entry along each time it matches,
        // until it equals ofType; int to long matches at int, adds 0.1 and stops. If ofType is
        // never reached, the loop ends at the array's length with the steps taken so far.
        for (int i = 0; searchType != ofType && i < MemberUtil.PRIMITIVE_TYPES.length; i++) {

            if (searchType == MemberUtil.PRIMITIVE_TYPES[i]) {

                distance += 0.1f;
                if (i < MemberUtil.PRIMITIVE_TYPES.length - 1) {

                    searchType = MemberUtil.PRIMITIVE_TYPES[i + 1];
                }
            }
        }

        return distance;
    }

    /**
     * fromTypes drives the loop, so toTypes must be at least as long.
     */
    private static float totalDistance(Class<?>[] fromTypes, Class<?>[] toTypes) {

        float distance = 0f;
        for (int i = 0; i < fromTypes.length; i++) {

            distance += inheritanceDistance(fromTypes[i], toTypes[i]);
        }
        return distance;
    }

    /**
     * True only for a non-null public member that the compiler did not generate.
     */
    static boolean isPublicMember(Member member) {

        return member != null
                && Modifier.isPublic(member.getModifiers())
                && !member.isSynthetic();
    }

    static boolean isAssignable(Class<?> actualType, Class<?> sameType) {

        return isParamAssignable(actualType, sameType, true);
    }

    /**
     * methodType is the type being supplied and candidateType the type that must accept it. A null
     * candidateType never matches, while a null methodType, as produced for a null argument,
     * matches any reference type.
     */
    static boolean isParamAssignable(Class<?> methodType,
                                    Class<?> candidateType,
                                    boolean autoboxing) {

        if (candidateType == null) {
            return false;
        }

        if (methodType == null) {
            return !candidateType.isPrimitive();
        }

        // With autoboxing, int against Integer becomes Integer against Integer, and int against
        // Object becomes Integer, which Object accepts; Integer against long unboxes to int and
        // then widens. A wrapper lookup returning null rejects the pair.
        if (autoboxing) {

            if (methodType.isPrimitive() && !candidateType.isPrimitive()) {

                methodType = toWrapperType(methodType);
                if (methodType == null) {

                    return false;
                }
            }
            if (candidateType.isPrimitive() && !methodType.isPrimitive()) {

                methodType = toPrimitiveType(methodType);
                if (methodType == null) {

                    return false;
                }
            }
        }

        if (methodType.equals(candidateType)) {

            return true;
        }
        // Primitive-to-primitive cases follow the widening primitive conversions of the Java
        // language, so byte to double is allowed but double to float, or anything from boolean, is
        // not.
        if (methodType.isPrimitive()) {

            if (!candidateType.isPrimitive()) {

                return false;
            }

            if (int.class.equals(methodType)) {

                return long.class.equals(candidateType)
                        || float.class.equals(candidateType)
                        || double.class.equals(candidateType);
            }
            if (long.class.equals(methodType)) {

                return float.class.equals(candidateType)
                        || double.class.equals(candidateType);
            }
            if (boolean.class.equals(methodType)) {

                return false;
            }
            if (double.class.equals(methodType)) {

                return false;
            }
            if (float.class.equals(methodType)) {

                return double.class.equals(candidateType);
            }
            if (char.class.equals(methodType)) {

                return int.class.equals(candidateType)
                        || long.class.equals(candidateType)
                        || float.class.equals(candidateType)
                        || double.class.equals(candidateType);
            }
            if (short.class.equals(methodType)) {

                return int.class.equals(candidateType)
                        || long.class.equals(candidateType)
                        || float.class.equals(candidateType)
                        || double.class.equals(candidateType);
            }
            if (byte.class.equals(methodType)) {

                return short.class.equals(candidateType)
                        || int.class.equals(candidateType)
                        || long.class.equals(candidateType)
                        || float.class.equals(candidateType)
                        || double.class.equals(candidateType);
            }
            return false;
        }

        // Reference types use ordinary subtype assignability.
        return candidateType.isAssignableFrom(methodType);
    }

    /**
     * Null arrays count as empty once the length check passes, so null against an empty array
     * matches while null against {int.class} fails.
     */
    static boolean areParamsAssignable(Class<?>[] fromTypes, Class<?>[] toTypes, boolean autoboxing) {

        if (!ReflectUtil.hasMatchingLength(fromTypes, toTypes)) {

            return false;
        }

        fromTypes = fromTypes == null ? ReflectUtil.EMPTY_TYPES : fromTypes;
        toTypes = toTypes == null ? ReflectUtil.EMPTY_TYPES : toTypes;
        for (int i = 0; i < fromTypes.length; i++) {

            if (!MemberUtil.isParamAssignable(fromTypes[i], toTypes[i], autoboxing)) {

                return false;
            }
        }
        return true;
    }

    static Class<?> toWrapperType(Class<?> clazz) {

        return clazz != null && clazz.isPrimitive() ? WRAPPER_TYPES.get(clazz) : clazz;
    }

    /**
     * Returns true only when this call made the object accessible: it must not be accessible yet,
     * must be a public member, and must be declared in a package-private class. The object must
     * implement Member, as Field, Method and Constructor do, or the cast fails. Null input or a
     * SecurityException from setAccessible yields false.
     */
    public static boolean trySetAccessible(AccessibleObject object) {

        if (object != null) {

            if (object.isAccessible()) {

                return false;
            }
            Member member = (Member) object;
            if (!object.isAccessible()
                    && Modifier.isPublic(member.getModifiers())
                    && isPackagePrivate(member.getDeclaringClass().getModifiers())) {

                try {

                    object.setAccessible(true);
                    return true;
                } catch (SecurityException e) {

                    // access not permitted
                }
            }
        }
        return false;
    }

    private static boolean isPackagePrivate(int classModifiers) {

        return (classModifiers & ACCESS_MASK) == 0;
    }

    /**
     * Returns null for anything that is not one of the eight wrapper classes.
     */
    static Class<?> toPrimitiveType(Class<?> wrapperType) {

        return PRIMITIVE_TYPES_BY_WRAPPER.get(wrapperType);
    }
}
