/*
 * Shows a filter bar whose reset button notifies the listener and whose time button opens a
 * single-choice picker over timeArray. setListener decides the mode once. When the listener
 * reports an active filter, the choices are half-year labels starting at minYear, with matching
 * timestamps in list. Otherwise the choices are ranges fetched from GetMoonRanges. The picker
 * exists only after the choices are ready, so taps before that, or after a failed fetch, show
 * nothing. A pick is reported either as a start/end timestamp pair or as the chosen range.
 */
package com.garritro.babyhealth.biz.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.garritro.babyhealth.api.coup.GetMoonRanges
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.databinding.CoupFilterBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.SingleTextPickerUtil
import com.garritro.lib.util.Util

class UserCoupFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var listener: CoupFilterListener? = null
    var picker: SingleTextPickerUtil? = null
    var timeArray: ArrayList<String> = ArrayList()
    /**
     * Starting picker position; only the range mode moves it, to the range flagged current.
     */
    var curIndex = 0
    var curRange: GetMoonRanges.MoonRange? = null
    var list: ArrayList<Long>? = null

    private val minYear: Int = 2021

    var ranges: List<GetMoonRanges.MoonRange>? = null

    init {
        val view = CoupFilterBinding.inflate(LayoutInflater.from(context))
        addView(view.root)
        view.search.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                listener?.onFilterReset()
            }
        }
        view.time.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                listener?.onFilterDismissed()
                // The mode is read on each tap and captured by the selection callback registered
                // below.
                val isCustomMod = listener?.isFilterActive() == true
                picker?.showSinglePicker(it.context, curIndex,
                        0, timeArray.size - 1, if (!isCustomMod) "适龄月龄" else "时间段",
                        Util.dpToPixel(it.context, 150)
                )
                picker?.setListener { index, _ ->
                    view.time.text = timeArray[index]
                    if (isCustomMod) {
                        // Index 0 reports (0, 0) instead of a timestamp pair.
                        if (index > 0) {
                            val endTime = list?.get(index) ?: 0L
                            // Keeps updateIndex + 1 inside list: with five entries, index 4 reads
                            // the start from list[4], the same entry as the end.
                            val updateIndex = if (index == (list?.size ?: 0) - 1) {
                                index - 1    // 选择最后一项时，下标前移一位
                            } else {
                                index
                            }
                            val startTime = list?.get(updateIndex + 1) ?: 0L
                            listener?.onCustomRangeChanged(startTime, endTime)
                        } else {
                            listener?.onCustomRangeChanged(0, 0)
                        }
                    } else {
                        // ranges and timeArray are filled in the same loop, so the picker index
                        // maps directly to a range.
                        listener?.onRangeSelected(ranges?.get(index))
                    }
                }
            }
        }
    }

    fun setListener(l: CoupFilterListener?) {
        // Only the first non-null listener is kept; later calls change neither the listener nor
        // the choices.
        if (listener == null && l != null) {
            listener = l
            if (l.isFilterActive()) {
                list = MineUtil.buildHalfYearTimestamps(minYear)
                timeArray = MineUtil.buildHalfYearLabels(minYear, list)
                // Inserted after the labels are built, which shifts every timestamp one slot up.
                list?.add(0, System.currentTimeMillis())

                if (picker == null) {
                    picker = SingleTextPickerUtil(timeArray.toTypedArray())
                }
            } else {
                GetMoonRanges(0, 1, 0).requestWithoutLoading(object : APIBase.ResponseListener<GetMoonRanges.GetMoonRangesRsp?> {
                    override fun onSuccess(data: GetMoonRanges.GetMoonRangesRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
                        if (isBusinessSuccess && data != null) {
                            ranges = data.moonRanges
                            // Names are appended to timeArray, which is not cleared first.
                            ranges?.forEachIndexed { index, range ->
                                timeArray.add(range.getName())
                                if (range.isCurrent()) {
                                    curRange = range
                                    curIndex = index
                                }
                            }

                            if (picker == null) {
                                picker = SingleTextPickerUtil(timeArray.toTypedArray())
                            }
                        }
                    }

                    override fun onFailure(code: Int, result: String?) {}
                })
            }
        }
    }
}
