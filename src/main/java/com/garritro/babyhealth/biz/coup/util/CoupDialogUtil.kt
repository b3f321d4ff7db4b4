/*
 * Builds and shows bottom-sheet dialogs for a feed's comments, a feed's content, an
 * original-content statement and a user's info card. Each method that takes data returns null at
 * once when the context or data is null. Each method also catches any Throwable, prints it and
 * returns null or nothing. After show(), each reports the dialog to VdsAgent. Close buttons
 * dismiss the dialog and then forward the clicked view to the caller's listener, while the
 * builder's dismiss listener calls the same listener with a null view. showContentDialog clears
 * the shared Feed's ugcLink while its dialog is built and puts it back on close or dismiss.
 */
package com.garritro.babyhealth.biz.coup.util

import android.app.Dialog
import android.content.Context
import android.view.View

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.view.CoupBottomUserInfoView
import com.garritro.babyhealth.biz.coup.view.video.CoupBottomContentView
import com.garritro.babyhealth.biz.coup.view.video.CoupVideoCommentView
import com.garritro.lib.ui.view.BottomDialog
import com.growingio.android.sdk.autoburry.VdsAgent

object CoupDialogUtil {

    /**
     * 根据feed 弹出评论框
     * @param context
     * @param feed
     * @param closeOnClickListener
     */
    fun showCommentDialog(
        context: Context?,
        feed: Feed?,
        closeOnClickListener: View.OnClickListener?
    ): BottomDialog? {
        // A null context or feed builds nothing, so callers get null, the same result as when
        // construction throws.
        if (context == null || feed == null)
            return null
        try {
            val coupBottomVideoCommentView = CoupVideoCommentView(context)
            coupBottomVideoCommentView.feed = feed
            val bottomDialog =
                BottomDialog.Builder(context)
                    .setAnimated(true)
                    .setCanceledOnTouchOutside(true)
                    .setBodyView(coupBottomVideoCommentView)
                    .setDismissListener { closeOnClickListener?.onClick(null) }
                    .build()
            // Attached after build() because the lambda needs the built dialog in order to dismiss
            // it.
            coupBottomVideoCommentView.setCloseOnClickListener {
                VdsAgent.lambdaOnClick(it)
                // A failing dismiss is printed and swallowed so the caller's listener on the next
                // line still runs.
                try {
                    bottomDialog.dismiss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                closeOnClickListener?.onClick(it)
            }
            bottomDialog.show()
            // The dialog is reported to VdsAgent only after show() has returned.
            VdsAgent.showDialog(bottomDialog)
            return bottomDialog
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    fun showContentDialog(
        context: Context?,
        feed: Feed?,
        closeOnClickListener: View.OnClickListener?
    ): Dialog? {
        if (context == null || feed == null)
            return null
        try {
            val coupBottomContentView = CoupBottomContentView(context)
            // The link is saved before clearing so that both close paths can restore it.
            val originUgcLink = feed.content?.ugcLink
            feed.content?.ugcLink = null//  弹框不需要展示商品link
            // The view is bound while ugcLink is null, so the bound content carries no product
            // link.
            coupBottomContentView.bindData(feed)

            val dialog =
                BottomDialog.Builder(context)
                    .setAnimated(true)
                    .setCanceledOnTouchOutside(true)
                    .setBodyView(coupBottomContentView)
                    .setDismissListener {
                        // Restores the link on every dismissal, not only the close-button path.
                        feed.content?.ugcLink = originUgcLink
                        closeOnClickListener?.onClick(null)
                    }
                    .build()
            coupBottomContentView.setCloseOnClickListener {
                VdsAgent.lambdaOnClick(it)
                try {
                    // Restored before dismiss(), so the feed gets its link back even if dismiss()
                    // throws.
                    feed.content?.ugcLink = originUgcLink
                    dialog.dismiss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                closeOnClickListener?.onClick(it)
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
            return dialog
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * 弹出原创声明弹框
     * @param context
     */
    fun showOriginalDialog(context: Context?) {
        // Unlike the other methods, context is not null-checked here, and any failure inside the
        // try is printed with nothing returned.
        try {
            val dialog =
                BottomDialog.Builder(context)
                    .setAnimated(true)
                    .setCanceledOnTouchOutside(true)
                    .setLayoutId(R.layout.dialog_coup_bottom_original)
                    .build()
            // The close view is looked up in the built dialog's layout, and if none is found the
            // next call throws and the outer catch prints it.
            val close = dialog.findViewById<View>(R.id.close)
            close.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                try {
                    dialog.dismiss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    /**
     * 用户信息弹框
     * @param context
     * @param user
     * @param closeOnClickListener
     * @param followOnClickListener
     */
    fun showUserInfoDialog(
        context: Context?,
        user: Feed.SimpleUserTagBean?,
        closeOnClickListener: View.OnClickListener?,
        followOnClickListener: View.OnClickListener?
    ): Dialog? {
        // A null context or user returns null without building a view.
        if (context == null || user == null)
            return null
        try {
            val coupBottomUserInfoView = CoupBottomUserInfoView(context)
            coupBottomUserInfoView.setUser(user)
            val dialog =
                BottomDialog.Builder(context)
                    .setAnimated(true)
                    .setCanceledOnTouchOutside(true)
                    .setBodyView(coupBottomUserInfoView)
                    .setDismissListener { closeOnClickListener?.onClick(null) }
                    .build()
            coupBottomUserInfoView.setCloseOnClickListener {
                VdsAgent.lambdaOnClick(it)
                try {
                    dialog.dismiss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                closeOnClickListener?.onClick(it)
            }
            // The follow listener is handed over unchanged, and following does not dismiss the
            // dialog here.
            coupBottomUserInfoView.setFollowOnClickListener(followOnClickListener)
            // Opening the personal page only dismisses the dialog and does not call the caller's
            // close listener directly.
            coupBottomUserInfoView.gotoPersonalListener = View.OnClickListener {
                VdsAgent.lambdaOnClick(it)
                try {
                    dialog.dismiss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
            return dialog
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

}
