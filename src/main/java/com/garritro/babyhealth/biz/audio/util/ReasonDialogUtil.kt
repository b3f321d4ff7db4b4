/*
 * Builds and shows a bottom dialog around a ReasonConfigView, initialised with the reason type,
 * the config item and the view model. Every dismissal goes through the dismiss listener, which
 * reports to the caller's close listener with a null view. The close button also forwards its own
 * click.
 */
package com.garritro.babyhealth.biz.audio.util

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel
import com.garritro.babyhealth.biz.audio.widget.ReasonConfigView
import com.garritro.lib.api.liked.LikeReasonListItem
import com.garritro.lib.ui.view.BottomDialog

object ReasonDialogUtil {

    /**
     * The dialog interface argument is ignored, and the listener always receives null as the
     * clicked view.
     */
    private fun notifyCloseListener(listener: View.OnClickListener?, di: DialogInterface?) {
        listener?.onClick(null)
    }

    fun showReasonDialog(
        context: Context, type: Int,
        vm: LikeOrNotViewModel?,
        data: LikeReasonListItem?,
        closeListener: View.OnClickListener?
    ) {
        // Without reason data, nothing is built or shown and closeListener is not called.
        if (null == data) {
            return
        }
        val view = ReasonConfigView(context)
        view.init(type, data, vm)

        val dialog = BottomDialog.Builder(context)
            .setAnimated(true)
            .setCanceledOnTouchOutside(true)
            .setBodyView(view)
            .setDismissListener {
                notifyCloseListener(closeListener, it)
            }.build()

        // OK only dismisses the dialog, and the caller learns of it through the dismiss listener.
        // Dismiss errors are printed rather than thrown, so a failing dismiss cannot crash the
        // click handler.
        view.setOkOnClickListener {
            try {
                dialog.dismiss()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        view.setCloseOnClickListener {
            try {
                dialog.dismiss()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // This runs after dismissal, so the close listener receives the button's view here in
            // addition to the null call from the dismiss listener.
            closeListener?.onClick(it)
        }
        dialog.show()
    }
}
