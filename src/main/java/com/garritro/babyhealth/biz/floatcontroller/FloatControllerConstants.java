/*
 * Final holder for float controller constants; it declares no members.
 */
package com.garritro.babyhealth.biz.floatcontroller;

public final class FloatControllerConstants {
}
