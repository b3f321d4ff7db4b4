/*
 * Holds one mutable position field, defaulting to 0, as the payload of this event object.
 */
package com.garritro.babyhealth.biz.analysis.event

class AnalysisChartCalendarCenterSelectEvent {
    var position = 0
}
