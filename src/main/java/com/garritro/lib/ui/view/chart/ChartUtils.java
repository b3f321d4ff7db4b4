/*
 * Declares an empty final class in the chart package with no members.
 */
package com.garritro.lib.ui.view.chart;

public final class ChartUtils {
}
