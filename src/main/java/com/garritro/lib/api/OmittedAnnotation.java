/*
 * Marker annotation for fields, kept at runtime so reflection can find it.
 */
package com.garritro.lib.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OmittedAnnotation {
}
