/*
 * Builds the consult dialog from a Combination. createContentView sets the title, the description
 * and up to two purchase buttons. Each button click dismisses the dialog and asks the server
 * through IsToBuy whether to go on buying, then either opens the button's skip target or hands the
 * response to the CallbackListener. withCombination must be called before the dialog is created,
 * because combination is lateinit and read there; withClickListener is optional.
 */
package com.garritro.babyhealth.biz.consult

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.IsToBuy
import com.garritro.babyhealth.api.consult.IsToBuyRsp
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.DialogConsultBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.ResponseErrorNotifier
import com.garritro.lib.api.collectioncase.IsBeginAsk
import com.garritro.lib.ui.dialog.BaseDialogBuilder
import com.garritro.lib.util.GIOInfo
import com.garritro.lib.util.StatisticsUtil

class ConsultDialogBuilder(context: Context?) : BaseDialogBuilder(context) {
    lateinit var combination: IsBeginAsk.Combination
    lateinit var binding : DialogConsultBinding
    lateinit var clickListener : CallbackListener

    private fun bindButton(textView: TextView?, button: IsBeginAsk.ButtonSkipModel) {
        if (binding == null || textView == null) {
            return
        }
        textView.text = button.text
        textView.setOnClickListener {
            // Both buttons share this handler, so the tapped one is told apart by comparing it
            // with joinVipButton. The VIP button logs consult_vip and sends 1; the direct-buy
            // button logs consult_buy and sends 0.
            StatisticsUtil.onGioEvent(GIOInfo(if (textView == binding.joinVipButton) "consult_vip" else "consult_buy"))
            dismiss()
            IsToBuy(if (textView == binding.joinVipButton) 1 else 0)
                .request(context, object : APIBase.ResponseListener<IsToBuyRsp> {
                    override fun onSuccess(
                        data: IsToBuyRsp?,
                        result: String?,
                        code: String?,
                        msg: String?,
                        isBusinessSuccess: Boolean
                    ) {
                        if (data != null) {
                            // When toBuy is true, the skip model carried by the tapped button is
                            // opened. When it is false, the response goes to the listener, but
                            // only if one was set, since reading an unset lateinit would throw.
                            if (data.toBuy) {
                                ComponentModelUtil.openSkipFromJson(context, button.skipModel)
                            } else {
                                if (this@ConsultDialogBuilder::clickListener.isInitialized) {
                                    clickListener.onToBuyChecked(data)
                                }
                            }
                        }
                    }

                    override fun onFailure(code: Int, result: String?) {}

                    override fun onFailureWithException(s: String?, e: Exception?) {
                        ResponseErrorNotifier.notifyError(this, s, e)
                    }
                })
        }
    }

    fun withCombination(data: IsBeginAsk.Combination): ConsultDialogBuilder {
        this.combination = data
        return this
    }

    fun withClickListener(listener: CallbackListener): ConsultDialogBuilder {
        this.clickListener = listener
        return this
    }

    override fun createContentView(dialog: Dialog): View {
        // Logged each time the content view is built, before any button is tapped.
        StatisticsUtil.onGioEvent(GIOInfo("consult_nonvip"))
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_consult, null, false)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.titleView.text = combination.title
        binding.contentView.text = combination.desc

        val buttons = combination.buttons
        // payType 1 binds the direct-buy button and payType 2 the VIP button. Null entries and
        // other pay types are skipped, and a later entry with the same pay type overwrites the
        // earlier one's text and listener.
        for (index in buttons.indices) {
            val button = buttons[index]
            if (button != null && button.payType == 1){
                bindButton(binding.directBuyButton, button)
            } else if (button != null && button.payType == 2) {
                bindButton(binding.joinVipButton, button)
            }
        }

        return binding.root
    }

    interface CallbackListener {
        fun onToBuyChecked(data: IsToBuyRsp)
    }
}
