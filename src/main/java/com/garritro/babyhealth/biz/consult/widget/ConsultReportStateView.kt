/*
 * Shows a consultation's progress as four step labels, a missed-call notice and two report links.
 * A ConsultCallViewModel set through setViewModel drives the layout, and setData restyles the step
 * labels only when that model says the state layout is shown, so setViewModel has to be called
 * first. Each listener setter attaches one caller listener to a report text view, replacing any
 * earlier one.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.ConsultDetailsReq
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel
import com.garritro.babyhealth.databinding.ConsultReportStateViewBinding
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.LogUtil

class ConsultReportStateView : BaseLazyLinearlayout<ConsultReportStateViewBinding> {

    companion object {
        private val TAG = ConsultReportStateView::class.java.simpleName
    }

    /**
     * 构造函数
     * @param context
     */
    public constructor(context: Context) : this(context, null)

    /**
     * 构造函数
     * @param context
     * @param attributeSet attributeSet
     */
    public constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * 构造函数
     * @param context
     * @param attributeSet attributeSet
     * @param defaultStyle defaultStyle
     */
    public constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    )


    override fun getRootViewIds(): Int {
        return R.layout.consult_report_state_view
    }

    override fun initChildView(view: View?) {
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    fun setReportGrowOnClickListener(l: OnClickListener) {
        dataBinding.growReportText.setOnClickListener(l)
    }

    fun setReportDevOnClickListener(l: OnClickListener) {
        dataBinding.devReportText.setOnClickListener(l)
    }

    fun setData(consultData: ConsultDetailsReq.ExpertConsultData) {
        // The flag is logged before the check; with no view model set it logs null and the step
        // styling below is skipped.
        LogUtil.i(TAG, "setData isShowStateLayout[${dataBinding.viewModel?.isShowStateLayout}]")
        if (dataBinding.viewModel?.isShowStateLayout == true) {
            // Status 101 marks the first three steps done with white text and leaves the last step
            // in its undone style with a fixed RGB text color, while 102 and 105 mark all four
            // done. Any other status leaves the steps as an earlier call styled them.
            when (consultData.status) {
                101 -> {
                    dataBinding.state1View.setBackgroundResource(R.drawable.flow_state_start_done)
                    dataBinding.state1View.setTextColor(resources.getColor(R.color.white))
                    dataBinding.state2View.setBackgroundResource(R.drawable.flow_state_middle_done)
                    dataBinding.state2View.setTextColor(resources.getColor(R.color.white))
                    dataBinding.state3View.setBackgroundResource(R.drawable.flow_state_middle_done)
                    dataBinding.state3View.setTextColor(resources.getColor(R.color.white))
                    dataBinding.state4View.setBackgroundResource(R.drawable.flow_state_end_undone)
                    dataBinding.state4View.setTextColor(Color.rgb(58, 58, 58))
                }
                102, 105 -> {
                    dataBinding.state1View.setBackgroundResource(R.drawable.flow_state_start_done)
                    dataBinding.state1View.setTextColor(resources.getColor(R.color.white))
                    dataBinding.state2View.setBackgroundResource(R.drawable.flow_state_middle_done)
                    dataBinding.state2View.setTextColor(resources.getColor(R.color.white))
                    dataBinding.state3View.setBackgroundResource(R.drawable.flow_state_middle_done)
                    dataBinding.state3View.setTextColor(resources.getColor(R.color.white))
                    dataBinding.state4View.setBackgroundResource(R.drawable.flow_state_end_done)
                    dataBinding.state4View.setTextColor(resources.getColor(R.color.white))
                }
            }
        }

        // A null or empty string hides the notice with GONE, so it takes no space; otherwise the
        // text is shown as given.
        val missedCallString: String? = consultData.missedCallString
        if (TextUtils.isEmpty(missedCallString)) {
            dataBinding.missedCallView.visibility = View.GONE
        } else {
            dataBinding.missedCallView.visibility = View.VISIBLE
            dataBinding.missedCallView.text = missedCallString
        }
    }

    /**
     * Also feeds the layout's binding expressions; setData reads isShowStateLayout from this same
     * object.
     */
    fun setViewModel(consultCallViewModel: ConsultCallViewModel) {
        dataBinding.viewModel = consultCallViewModel
    }
}
