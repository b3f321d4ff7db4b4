/*
 * Declares an empty final class with no members or behaviour.
 */
package com.garritro.babyhealth.biz.consult.im.ry;

public final class RyIMHelper {
}
