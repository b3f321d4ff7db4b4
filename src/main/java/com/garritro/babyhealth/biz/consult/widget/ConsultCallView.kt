/*
 * Hosts a data-bound call panel whose layout reads its state from a ConsultCallViewModel passed to
 * setData, while callers wire five click listeners, each onto one fixed child of the binding. The
 * view keeps no state of its own: a later setData call swaps the model the layout reads, and each
 * setter replaces any listener set before on its child.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.util.AttributeSet
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel
import com.garritro.babyhealth.databinding.ConsultCallViewBinding
import com.garritro.lib.ui.view.BaseLazyLinearlayout

class ConsultCallView : BaseLazyLinearlayout<ConsultCallViewBinding> {
    override fun getRootViewIds(): Int {
        return R.layout.consult_call_view
    }

    // Views are reached through dataBinding; nothing to pick out here.
    override fun initChildView(rootView: android.view.View?) {}

    override fun isUseDataBinding(): Boolean {
        return true
    }

    public constructor(context: Context) : this(context, null)

    public constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    public constructor(context: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(
        context,
        attributeSet,
        defaultStyle
    )

    /**
     * Assigning the model lets the layout's binding expressions read from it, so passing a new
     * instance rebinds the whole panel at once.
     */
    fun setData(consultCallViewModel: ConsultCallViewModel) {
        dataBinding.model=consultCallViewModel
    }

    fun setSpeakerOnClick(l: OnClickListener) {
        dataBinding.bottomDivider.setOnClickListener(l)
    }

    fun setMacOnClick(l: OnClickListener) {
        dataBinding.divider.setOnClickListener(l)
    }

    fun setAnswerOnClick(l: OnClickListener) {
        dataBinding.headerText.setOnClickListener(l)
    }

    fun setHangUpOnClick(l: OnClickListener) {
        dataBinding.thirdText.setOnClickListener(l)
    }

    fun setFoldOnClick(l: OnClickListener) {
        dataBinding.actionButton.setOnClickListener(l)
    }
}
