/*
 * An empty final class with no fields or methods.
 */
package com.garritro.lib.api;

public final class ApiConstantsHolder {
}
