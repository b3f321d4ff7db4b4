/*
 * A plain mutable payload that pairs a visible flag, false by default, with a Long time that
 * starts at 0.
 */
package com.garritro.babyhealth.biz.analysis.event

/**
 * 日期选择事件
 */
class AnalysisChartCalendarEvent {
    var visible = false

    var time = 0L

}
