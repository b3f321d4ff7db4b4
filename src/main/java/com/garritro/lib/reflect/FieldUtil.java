package com.garritro.lib.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reflection helpers that read and write fields by name or by Field, with one process-wide cache
 * for lookups through the class hierarchy.
 */
public class FieldUtil {

    /**
     * the cache which speed up repeat reflect progress.
     */
    private static Map<String, Field> fieldCache = new HashMap<String, Field>();

    /**
     * get Field which declared on the class....
     *
     * @return if field cannot be accessible and cannot be ignore access restriction
     *         or during any exception get Field, null will be return
     */
    public static Field findField(Class<?> clazz,
                                  String fieldName,
                                  boolean ignoreAccessRestrictions) {
        Field declaredField;
        try {
            // Only fields declared directly on clazz are found, so inherited fields give null. A
            // missing field also gives null, but a SecurityException from setAccessible is not
            // caught.
            declaredField = clazz.getDeclaredField(fieldName);
            // isPublicMember treats synthetic fields as non-public. Such fields are opened only
            // when ignoreAccessRestrictions is set.
            if (!MemberUtil.isPublicMember(declaredField)) {
                if (ignoreAccessRestrictions) {
                    declaredField.setAccessible(true);
                } else {
                    return null;
                }
            }
            return declaredField;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * get Field from the target Class
     */
    public static Field findFieldFromClassName(String className,
                                               String fieldName,
                                               boolean ignoreAccessRestrictions) {
        try {
            // Any failure, whether loading the class or finding the field, is printed and turned
            // into null.
            Class<?> targetClass = Class.forName(className);
            return findField(targetClass, fieldName, ignoreAccessRestrictions);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * get the specified field which ignore all the access restrictions.
     *
     * @see Field#setAccessible(boolean)
     */
    public static Field findAccessibleField(Class<?> clazz, String fieldName) {
        return findFieldInHierarchy(clazz, fieldName, true);
    }

    /**
     * find field in whole hierarchy,
     * <p>
     * basically it use Class#getDeclaredField(String) method
     * to get field, then falls back to the public fields of all interfaces
     * </p>
     *
     * @see {@link com.garritro.lib.reflect.FieldUtil#writeField(Field, Object, Object, boolean)}
     */
    public static Field findFieldInHierarchy(Class<?> clazz, String fieldName, boolean forceAccessible) {
        // Example key: "class com.example.Foo#count#true", which is the class toString, "#", the
        // field name, "#", and forceAccessible.
        String cacheKey = cacheKey(clazz, fieldName) + "#" + forceAccessible;
        Field field = null;
        // Reads and writes lock on the map because HashMap must not be used from several threads
        // without locking.
        synchronized (fieldCache) {
            field = fieldCache.get(cacheKey);
        }
        // Forced and unforced lookups are cached under separate keys. Access is only raised here,
        // never lowered.
        if (field != null) {
            if (forceAccessible && !field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        // Walks from clazz up to Object, and the first declaration found wins. A subclass field
        // therefore shadows a superclass field of the same name. When not forcing, non-public
        // declarations are skipped and the search goes on to the superclass.
        for (Class<?> searchType = clazz; searchType != null; searchType = searchType.getSuperclass()) {
            try {
                Field declaredField = searchType.getDeclaredField(fieldName);
                if (!Modifier.isPublic(declaredField.getModifiers())) {
                    if (!forceAccessible) {
                        continue;
                    }
                    declaredField.setAccessible(true);
                }
                synchronized (fieldCache) {
                    fieldCache.put(cacheKey, declaredField);
                    return declaredField;
                }
            } catch (NoSuchFieldException e) {
                // not declared here, try the superclass
            }
        }
        // Falls back to the public fields of every interface of clazz and its superclasses. The
        // loop does not break, so if several interfaces declare the name, the last one in the list
        // wins.
        List<Class<?>> allInterfaces = ReflectUtil.getAllInterfaces(clazz);
        for (Class<?> ic : allInterfaces) {
            try {
                field = ic.getField(fieldName);
            } catch (NoSuchFieldException e) {
                // not declared on this interface
            }
        }
        // A null result is stored too. It reads back exactly like a missing key, so a miss is
        // searched again on every call.
        synchronized (fieldCache) {
            fieldCache.put(cacheKey, field);
        }
        return field;
    }

    /**
     * find field in target className
     */
    public static Field findFieldInClassName(String className, String fieldName) {
        try {
            Class<?> targetClass = Class.forName(className);
            // Always forces access. Class loading failures are printed and give null.
            return findFieldInHierarchy(targetClass, fieldName, true);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String cacheKey(Class<?> clazz, String fieldName) {
        return clazz.toString() + "#" + fieldName;
    }

    /**
     * retrieve field value from specific instance's field name...
     *
     * @see com.garritro.lib.reflect.FieldUtil#getFieldValueWithAccess(Object, String, boolean)
     */
    public static Object getFieldValue(Object instance,
                                       String fieldName) throws IllegalAccessException {
        // instance must be non-null. If no field is found, closestField is null and the read
        // throws NullPointerException.
        Class<?> clazz = instance.getClass();
        Field closestField = findFieldInHierarchy(clazz, fieldName, true);
        return readFieldValue(closestField, instance, false);
    }

    /**
     * retrieve field value from specific instance's field name...
     *
     * @param forceAccessible if the field is private or final,we should ignore access restrictions
     * @see java.lang.reflect.Field#setAccessible(boolean)
     */
    public static Object getFieldValueWithAccess(Object instance,
                                                 String fieldName,
                                                 boolean forceAccessible) throws IllegalAccessException {
        Class<?> clazz = instance.getClass();
        // With forceAccessible false, non-public fields are skipped during lookup, so they can
        // resolve to a public one higher up or to null.
        Field closestField = findFieldInHierarchy(clazz, fieldName, forceAccessible);
        return readFieldValue(closestField, instance, forceAccessible);
    }

    /**
     * get field value from field which can be accessible.
     *
     * @see {@link #getFieldValue(Object, String)}
     * @see Field#setAccessible(boolean)
     */
    public static Object readField(Field field, Object instance) throws IllegalAccessException {
        return readFieldValue(field, instance, true);
    }

    /**
     * get field value from field which maybe accessible.
     *
     * @see #getFieldValue(Object, String)
     * @see Field#setAccessible(boolean)
     */
    public static Object readFieldValue(Field field, Object instance, boolean forceAccessible) throws IllegalAccessException {
        // When not forcing, trySetAccessible only opens public members of package-private classes.
        // A null instance reads a static field.
        if (forceAccessible && !field.isAccessible()) {
            field.setAccessible(true);
        } else {
            MemberUtil.trySetAccessible(field);
        }
        return field.get(instance);
    }

    /**
     * get static field value
     *
     * @see {@link FieldUtil#getFieldValue(Object, String)}
     */
    public static Object getStaticFieldValue(Class<?> clazz, String fieldName) throws IllegalAccessException {
        Field field = findFieldInHierarchy(clazz, fieldName, true);
        // Static fields are read with a null instance.
        return readStaticField(field, true);
    }

    /**
     * get static field value
     *
     * @see {@link FieldUtil#getFieldValue(Object, String)}
     */
    public static Object getStaticFieldValueByName(String className, String fieldName) throws IllegalAccessException {
        try {
            // Every Throwable, IllegalAccessException included, is printed here and yields null.
            // The declared exception therefore never escapes this method.
            Class<?> clazz = Class.forName(className);
            return getStaticFieldValue(clazz, fieldName);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * get static field value, and if this field is private,
     * we can ignore access restriction.
     *
     * @see Field#setAccessible(boolean)
     */
    public static Object readStaticField(Field field, boolean ignoreAccessRestrictions) throws IllegalAccessException {
        return readFieldValue(field, null, ignoreAccessRestrictions);
    }

    /**
     * set Field value... if field is final or private, please use {@link #setFieldValueAccessible(Object, String, Object)}
     *
     * @see Field#set(Object, Object)
     * @see #setFieldValueAccessible(Object, String, Object)
     */
    public static void setFieldValue(Object instance,
                                     String fieldName,
                                     Object fieldValue) throws IllegalAccessException {
        Class<?> clazz = instance.getClass();
        // This uses findField, not the hierarchy search. Only fields declared on the runtime class
        // are found, and they are opened even when private. An inherited field gives null and the
        // write then throws.
        Field closestField = findField(clazz, fieldName, true);
        writeField(closestField, instance, fieldValue, false);
    }

    /**
     * set Field value which can ignore access restrictions.
     */
    public static void setFieldValueAccessible(Object instance,
                                               String fieldName,
                                               Object fieldValue) throws IllegalAccessException {
        setFieldValueWithAccess(instance, fieldName, fieldValue, true);
    }

    /**
     * set Field value
     */
    public static void setFieldValueWithAccess(Object instance,
                                               String fieldName,
                                               Object fieldValue,
                                               boolean forceAccessible) throws IllegalAccessException {
        Class<?> clazz = instance.getClass();
        // The lookup always forces access. forceAccessible only changes how writeField handles the
        // field.
        Field closestField = findFieldInHierarchy(clazz, fieldName, true);
        writeField(closestField, instance, fieldValue, forceAccessible);
    }

    /**
     * Set Field value directly, making the field accessible if needed
     *
     * @see java.lang.reflect.Field#setAccessible(boolean)
     */
    public static void setField(Field field,
                                Object instance,
                                Object fieldValue) throws IllegalAccessException {
        writeField(field, instance, fieldValue, true);
    }

    /**
     * Set Field value directly
     *
     * @see {@link java.lang.reflect.Field#setAccessible(boolean)}
     */
    public static void writeField(Field field,
                                  Object instance,
                                  Object fieldValue,
                                  boolean forceAccessible) throws IllegalAccessException {
        // Once setAccessible(true) is applied, non-static final fields can be written. Static
        // final fields still throw IllegalAccessException.
        if (forceAccessible && !field.isAccessible()) {
            field.setAccessible(true);
        } else {
            MemberUtil.trySetAccessible(field);
        }
        field.set(instance, fieldValue);
    }

    /**
     * set static field value
     */
    public static void setStaticFieldValue(Class<?> clazz, String fieldName, Object fieldValue) throws IllegalAccessException {
        Field field = findFieldInHierarchy(clazz, fieldName, true);
        writeStaticField(field, fieldValue, true);
    }

    /**
     * set static field value
     */
    public static void setStaticFieldValueByName(String className, String fieldName, Object fieldValue) throws IllegalAccessException {
        // Failures are printed and swallowed, so callers cannot tell whether the value was
        // written.
        try {
            Class<?> clazz = Class.forName(className);
            setStaticFieldValue(clazz, fieldName, fieldValue);
        } catch (Throwable e) {
            ReflectUtil.printThrowable(e);
        }
    }

    /**
     * set static Field value
     */
    public static void writeStaticField(Field field,
                                        Object fieldValue,
                                        boolean ignoreAccessRestrictions) throws IllegalAccessException {
        // A null instance writes a static field.
        writeField(field, null, fieldValue, ignoreAccessRestrictions);
    }

}
