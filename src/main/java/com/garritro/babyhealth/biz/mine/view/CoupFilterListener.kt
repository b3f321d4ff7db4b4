/*
 * Callbacks for a filter: preset or custom date range selection, reset and dismissal;
 * isFilterActive defaults to false.
 */
package com.garritro.babyhealth.biz.mine.view

import com.garritro.babyhealth.api.coup.GetMoonRanges

interface CoupFilterListener {
    fun isFilterActive(): Boolean = false
    fun onRangeSelected(range: GetMoonRanges.MoonRange?)
    fun onCustomRangeChanged(startDate: Long, endDate: Long)
    fun onFilterReset()
    fun onFilterDismissed()
}
