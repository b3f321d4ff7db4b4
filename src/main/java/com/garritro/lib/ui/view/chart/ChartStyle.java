/*
 * Lists the three chart styles: histogram, linear and law.
 */
package com.garritro.lib.ui.view.chart;

/**
 * 图表样式
 */
public enum ChartStyle {
    histogram,
    linear,
    law
}
