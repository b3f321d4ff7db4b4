/*
 * Final class with no declared fields, methods or constructors.
 */
package com.garritro.babyhealth.biz.push;

public final class PushKeys {
}
