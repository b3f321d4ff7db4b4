/*
 * Declares an empty final class in the exposure package.
 */
package com.garritro.lib.util.exposure;

public final class ExposureMarkerUtil {
}
