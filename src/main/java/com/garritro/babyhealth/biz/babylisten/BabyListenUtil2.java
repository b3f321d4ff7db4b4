/*
 * Declares a final class with no fields or methods.
 */
package com.garritro.babyhealth.biz.babylisten;

public final class BabyListenUtil2 {
}
