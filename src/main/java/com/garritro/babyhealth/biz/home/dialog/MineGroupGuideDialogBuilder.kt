/*
 * Builds a bottom-anchored, full-width guide dialog. Chained setters collect the title, content,
 * button text and two click listeners, and createContentView copies them into the views, so the
 * setters must be called before the content view is created. Cancelling the dialog dismisses it
 * and then calls the positive listener with the close view, so a cancel reaches the same callback
 * as tapping the close icon. Each listener's view carries the dialog as its tag, which lets the
 * listener find and dismiss it.
 */
package com.garritro.babyhealth.biz.home.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garritro.babyhealth.databinding.DialogMineGroupGuideBinding
import com.garritro.lib.ui.dialog.BaseDialogBuilder

/**
 * 群组指引提示弹窗
 */
class MineGroupGuideDialogBuilder(context: Context?) : BaseDialogBuilder(context) {
    private var title: String? = null
    private var content: String? = null
    private var buttonText: String? = null
    private var binding: DialogMineGroupGuideBinding? = null
    private var negativeListener: View.OnClickListener? = null//按钮点击回调
    private var positiveListener: View.OnClickListener? = null//右上角关闭回调

    init {
        setGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setOnCancelListener { dialog: DialogInterface ->
            onGuideDismiss(dialog)
        }
    }

    /**
     * Dismissal is wrapped so that an exception from dismiss does not stop the close callback from
     * running.
     */
    private fun onGuideDismiss(di: DialogInterface) {
        try {
            di.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // If createContentView never ran, binding is null and the listener receives a null view.
        positiveListener?.onClick(binding?.closeView)
    }

    /**
     * Every setter returns this so calls can be chained.
     */
    fun setTitle(title: String?): MineGroupGuideDialogBuilder {
        this.title = title
        return this
    }

    fun setContent(content: String?): MineGroupGuideDialogBuilder {
        this.content = content
        return this
    }

    fun setButtonText(buttonText: String?): MineGroupGuideDialogBuilder {
        this.buttonText = buttonText
        return this
    }

    fun setPositiveListener(positiveListener: View.OnClickListener?): MineGroupGuideDialogBuilder {
        this.positiveListener = positiveListener
        return this
    }

    fun setNegativeListener(negativeListener: View.OnClickListener?): MineGroupGuideDialogBuilder {
        this.negativeListener = negativeListener
        return this
    }

    override fun createContentView(dialog: Dialog): View {
        // The layout is inflated without a parent, and its root is returned for the base builder
        // to place in the dialog.
        val binding = DialogMineGroupGuideBinding.inflateWithGroup(LayoutInflater.from(context), null, false)
        this.binding = binding
        binding.titleView.text = title
        binding.contentView.text = content
        binding.buttonView.text = buttonText
        // Listeners are attached only when set, so an unset listener leaves that view with no
        // click action of its own.
        positiveListener?.also {
            binding.closeView.tag = dialog
            binding.closeView.setOnClickListener(it)
        }
        negativeListener?.also {
            binding.buttonView.tag = dialog
            binding.buttonView.setOnClickListener(it)
        }
        return binding.root
    }


}
