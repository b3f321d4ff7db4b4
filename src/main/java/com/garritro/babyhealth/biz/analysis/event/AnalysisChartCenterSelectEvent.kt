/*
 * A mutable payload of three Int fields: selectedIndex starts at -1, while centerIndex and
 * analysisType start at 0.
 */
package com.garritro.babyhealth.biz.analysis.event

class AnalysisChartCenterSelectEvent {
    var selectedIndex = -1


    var centerIndex = 0

    var analysisType = 0
}
