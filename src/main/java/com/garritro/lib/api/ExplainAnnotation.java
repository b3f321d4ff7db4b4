/*
 * Field annotation holding a text description; SOURCE retention drops it at compile time, so
 * reflection never sees it.
 */
package com.garritro.lib.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface ExplainAnnotation {
    String desc() default "";
}
