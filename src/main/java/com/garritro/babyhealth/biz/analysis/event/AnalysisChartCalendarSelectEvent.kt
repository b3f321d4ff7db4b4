/*
 * Carries a single mutable Long timestamp, which stays 0 until a sender sets it.
 */
package com.garritro.babyhealth.biz.analysis.event

class AnalysisChartCalendarSelectEvent {

    var timestamp = 0L
}
