/*
 * Declares a final class that holds no fields or methods.
 */
package com.garritro.lib.util;

public final class EmptyHolderUtil {

}
