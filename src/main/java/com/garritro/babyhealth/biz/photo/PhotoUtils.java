/*
 * Declares an empty final class with no members or behavior.
 */
package com.garritro.babyhealth.biz.photo;

public final class PhotoUtils {
}
