/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.garritro.lib.third.zxing.client.android;

public final class ReservedHolderB {
}
