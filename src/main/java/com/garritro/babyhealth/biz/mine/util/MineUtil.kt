/*
 * Builds half-year filter labels and their boundary timestamps, shows three bottom dialogs, shows
 * a link-copy notice dialog, shares a homepage poster and sends a click event. buildHalfYearLabels
 * expects the newest-first list that buildHalfYearTimestamps returns. Given that list, label i + 1
 * names timestamp i, after a leading all-time label. Each bottom dialog wires its close listener
 * both to its dismissal and to its view's close button.
 */
package com.garritro.babyhealth.biz.mine.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.MoreIconInfo
import com.garritro.babyhealth.biz.mine.view.FollowTipView
import com.garritro.babyhealth.biz.mine.view.ShareUserEditView
import com.garritro.babyhealth.biz.mine.view.ShareUserView
import com.garritro.babyhealth.biz.mine.view.UserHomePageBottomView
import com.garritro.babyhealth.databinding.DialogPcNoticeBinding
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BottomDialog
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ShareUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import java.util.Calendar

object MineUtil {

    /**
     * Labels alternate between second half and first half, starting from the half of the year that
     * holds now, so timestamps must come newest first, one per half-year. Example: minYear Y, now
     * in the first half of Y + 1, and the list from buildHalfYearTimestamps. The labels are all
     * time, Y+1 first half, Y second half, Y first half, before Y.
     */
    @JvmStatic
    fun buildHalfYearLabels(minYear: Int, timestamps: ArrayList<Long>?): ArrayList<String> {
        val labels = ArrayList<String>()
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        val currentTime = cal.timeInMillis

        // July 1st of the current year splits the two halves
        cal.set(cal.get(Calendar.YEAR), 6, 1, 0, 0, 0)
        // True from the cut-off onward, and then the newest timestamp is labelled second half.
        var currentHalfYearOdd = currentTime >= cal.timeInMillis

        labels.add("所有时间")
        if (null != timestamps) {
            for (ts in timestamps) {
                cal.timeInMillis = ts
                val year = cal.get(Calendar.YEAR)

                // A timestamp before minYear gets one catch-all label and does not flip the
                // alternation.
                if (year < minYear) {
                    labels.add("${minYear}年以前")
                } else {
                    if (currentHalfYearOdd) {
                        labels.add("${year}下半年")
                        currentHalfYearOdd = false
                    } else {
                        labels.add("${year}上半年")
                        currentHalfYearOdd = true
                    }
                }
            }
        }

        return labels
    }

    /**
     * Returns the last millisecond of each half-year, newest first. The list runs from the
     * half-year ending at or after now back to the end of the year before minYear. Example:
     * minYear Y with now in the first half of Y + 1 gives the ends of Y+1's first half, of Y, of
     * Y's first half, and of Y - 1. A minYear after the current year yields only one value.
     */
    @JvmStatic
    fun buildHalfYearTimestamps(minYear: Int): ArrayList<Long> {
        val cal = Calendar.getInstance()
        cal.set(minYear, 0, 1, 0, 0, 0)
        cal.set(Calendar.MILLISECOND, 0)

        var endTimeStamp = cal.timeInMillis - 1

        val timestamps = ArrayList<Long>()
        timestamps.add(endTimeStamp)

        val currentTime = System.currentTimeMillis()
        while (endTimeStamp < currentTime) {
            cal.add(Calendar.MONTH, 6)
            endTimeStamp = cal.timeInMillis - 1
            // Inserting at index 0 keeps the list newest first.
            timestamps.add(0, endTimeStamp)
        }

        return timestamps
    }

    private fun onFollowTipDismiss(closeListener: View.OnClickListener?, dialogInterface: DialogInterface?) {
        closeListener?.onClick(null)
    }

    private fun onFollowTipClick(dialog: BottomDialog?, onCloseListener: View.OnClickListener?, v: View?) {
        // An exception from dismiss is printed and swallowed, and onCloseListener then runs directly.
        try {
            // dismiss() returns Unit, which is never null, so the elvis branch runs only when
            // dialog is null. With a dialog, onCloseListener is called here only if dismiss
            // throws.
            dialog?.dismiss() ?: onCloseListener?.onClick(v)
        } catch (e: Throwable) {
            e.printStackTrace()
            onCloseListener?.onClick(v)
        }
    }

    private fun onCopyLinkClick(context: Context, info: MoreIconInfo?, v: View?) {
        // Fast repeated taps are ignored. Otherwise the link, which may be null, is copied, and
        // DialogUtil.cancelDialog gets the tapped button, whose tag holds the dialog.
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            Util.copyToClipBoard(context, info?.linkUrl)
            DialogUtil.cancelDialog(v)
        }
    }

    /**
     * Sends userhome_click with alternating key and value arguments; a null user sends null values
     * and the viewing-others type.
     */
    fun trackUserHomeClick(user: GetUserCreatorInfoReq.CreatorUserInfoData?, position: String) {
        StatisticsUtil.onGioEvent("userhome_click",
            "contentID", user?.memberId,
            "content", user?.nickName,
            "role", user?.identifyName,
            "type", if (user?.isYourself == true) "看自己" else "看他人",
            "position", position)
    }

    fun showFollowTipDialog(context: Context, user: GetUserCreatorInfoReq.CreatorUserInfoData?, closeListener: View.OnClickListener?) {
        if (user != null) {
            val view = FollowTipView(context)
            view.setUserInfo(user)

            // closeListener is wired twice: to the dialog's dismissal with a null view, and
            // through onFollowTipClick to the view's close button.
            val dialog = BottomDialog.Builder(context)
                .setAnimated(true)
                .setCanceledOnTouchOutside(true)
                .setBodyView(view)
                .setDismissListener { dialog -> onFollowTipDismiss(closeListener, dialog) }
                .build()
            view.setCloseOnClickListener { v -> onFollowTipClick(dialog, closeListener, v) }
            dialog.show()
        }
    }

    fun showPcNoticeDialog(context: Context, info: MoreIconInfo?) {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pc_notice, null, false) as DialogPcNoticeBinding
        val dialog = Dialog(context, R.style.CustomDialog)
        binding.info = info
        // The dialog is stored in the button's tag before the listener is set, and onCopyLinkClick
        // passes that button on.
        binding.button.tag = dialog
        binding.button.setOnClickListener { v -> onCopyLinkClick(context, info, v) }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    fun sharePoster(context: Context, view: ShareUserView, self: Boolean) {
        val item = ShareUtil.ShareSnapshootInfo(
                ShareUtil.ShareSnapshootType.Image, null, false, null)
        // The view is drawn to a bitmap and saved as a JPEG under a fixed name. The returned path
        // serves both as the shown content and as the shared image.
        val bitmap = ImageUtil.getViewBitmap(context, view)
        val snapShootFilePath = ImageUtil.saveImageFile(context,
                bitmap, "tempsnapshootshow", Bitmap.CompressFormat.JPEG)
        item.setShowContent(snapShootFilePath)
        item.setShareImage(snapShootFilePath)
        // self only chooses the source label: own homepage poster or another user's homepage
        // poster.
        item.setShareFrom(if (self) "自己主页海报" else "他人主页海报")

        RouterUtil.openShareWithPlatforms(item, R.layout.share_user_poster, ShareUtil.getPlatformsForUserPoster(), null, null)
    }

    /**
     * Same dialog pattern as showFollowTipDialog, with the data center info also passed to the
     * view; a null user shows nothing.
     */
    fun showShareUserEditDialog(context: Context, user: GetUserCreatorInfoReq.CreatorUserInfoData?, center: GetUserCreatorInfoReq.UserDataCenterInfoData?, closeListener: View.OnClickListener?) {
        if (user != null) {
            val view = ShareUserEditView(context)
            view.setUser(user, center)

            val dialog = BottomDialog.Builder(context)
                .setAnimated(true)
                .setCanceledOnTouchOutside(true)
                .setBodyView(view)
                .setDismissListener { dialog -> onShareEditDismiss(closeListener, dialog) }
                .build()
            view.setCloseOnClickListener { v -> onShareEditClick(dialog, closeListener, v) }
            dialog.show()
        }
    }

    /**
     * The DialogInterface is ignored, and closeListener gets a null view.
     */
    private fun onShareEditDismiss(closeListener: View.OnClickListener?, dialogInterface: DialogInterface?) {
        closeListener?.onClick(null)
    }

    private fun onShareEditClick(dialog: BottomDialog?, onCloseListener: View.OnClickListener?, v: View?) {
        try {
            dialog?.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Unlike onFollowTipClick, this calls onCloseListener after every click, whether dismiss
        // succeeded, threw or dialog was null.
        onCloseListener?.onClick(v)
    }

    /**
     * Mirrors showShareUserEditDialog, using the homepage bottom view and its own dismiss and
     * click handlers.
     */
    fun showUserHomePageDialog(context: Context, user: GetUserCreatorInfoReq.CreatorUserInfoData?, center: GetUserCreatorInfoReq.UserDataCenterInfoData?, closeListener: View.OnClickListener?) {
        if (user != null) {
            val view = UserHomePageBottomView(context)
            view.setUserInfo(user, center)

            val dialog = BottomDialog.Builder(context)
                .setAnimated(true)
                .setCanceledOnTouchOutside(true)
                .setBodyView(view)
                .setDismissListener { dialog -> onHomeBottomDismiss(closeListener, dialog) }
                .build()
            view.setCloseOnClickListener { v -> onHomeBottomClick(dialog, closeListener, v) }
            dialog.show()
        }
    }

    private fun onHomeBottomDismiss(closeListener: View.OnClickListener?, dialogInterface: DialogInterface?) {
        closeListener?.onClick(null)
    }

    private fun onHomeBottomClick(dialog: BottomDialog?, onCloseListener: View.OnClickListener?, v: View?) {
        try {
            dialog?.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // As in onShareEditClick, onCloseListener runs after every click, whatever the dismiss
        // outcome.
        onCloseListener?.onClick(v)
    }

}
