package com.garritro.lib.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method (or class, or field) as the implementation of a call that the target class
 * makes (replace = true: instead of target's own method of that name). The target calls the
 * marked member where it stands; the mark names that caller.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Insert {
    /** The class whose call this implements. */
    Class<?> target() default Object.class;

    /** Same as target, for class-level marks. */
    Class<?> value() default Object.class;

    /** Name of target's method, when it differs from the marked one. */
    String name() default "";

    /** true: replaces target's own method of that name. */
    boolean replace() default false;

    /** The result may be cached by the caller. */
    boolean cache() default false;

    /** Class name of the field type the call works on. */
    String fieldClzName() default "";

    /** The target is a Kotlin object (its calls go through INSTANCE). */
    boolean sorceInKotlinObject() default false;
}
