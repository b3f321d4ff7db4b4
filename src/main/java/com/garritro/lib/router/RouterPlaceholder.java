/*
 * Declares an empty final class with no fields or methods that cannot be subclassed.
 */
package com.garritro.lib.router;

public final class RouterPlaceholder {
}
