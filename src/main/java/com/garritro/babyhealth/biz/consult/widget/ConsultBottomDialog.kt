/*
 * A bottom sheet with two tappable rows: one reports cancelling the current consult to a
 * CancelConsultListener, the other closes the sheet. Views are found and wired in initChildView,
 * and the listener and rows are lateinit. So setCancelConsultListener must be called, and the view
 * created, before a row is tapped or updateText is called.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.garritro.babyhealth.R
import com.garritro.lib.ui.dialog.BottomSheetDialogBase
import com.garritro.lib.util.StatisticsUtil

class ConsultBottomDialog @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BottomSheetDialogBase(context, attr, defStyleAttr),
        View.OnClickListener {
    private lateinit var mCancelCurView: TextView
    private lateinit var mCancelCurConsult: TextView

    private lateinit var mCancelConsultListener: CancelConsultListener

    interface CancelConsultListener {
        fun onCancelConsult()
    }

    override fun getRootViewIds(): Int {
        return R.layout.consult_bottom_dialog_view
    }

    override fun initChildView(view: View?) {
        view?.let {
            mCancelCurConsult = view.findViewById(R.id.cancel_cur_consult)
            mCancelCurView = view.findViewById(R.id.cancel_cur_view)
            mCancelCurConsult.setOnClickListener(this)
            mCancelCurView.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        // Every click, null included, is passed to StatisticsUtil before anything else.
        StatisticsUtil.onClick(v)
        if (null == v) {
            return
        }

        when (v.id) {
            R.id.cancel_cur_consult -> {
                // This branch does not dismiss the sheet.
                mCancelConsultListener.onCancelConsult()
            }
            R.id.cancel_cur_view -> {
                dismiss()
            }
        }
    }

    fun setCancelConsultListener(cancelConsultListener: CancelConsultListener) {
        mCancelConsultListener = cancelConsultListener
    }

    fun updateText(cancelText: String) {
        // An empty string keeps the row's current text.
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelCurConsult.text = cancelText
        }
    }
}
